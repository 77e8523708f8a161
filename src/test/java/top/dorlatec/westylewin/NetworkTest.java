/*
 * Checks the network layer against the stub server. A sign computed over one set of parameters is
 * refused when the request body carries another value. An unreachable server reaches
 * ApiSubscriber.onFail as a fixed service-error text. An error inside a bean answer reaches
 * CustomerDetailActivity as a toast carrying the server's own message.
 */
package top.dorlatec.westylewin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import io.reactivex.disposables.Disposable;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import top.dorlatec.common.constant.HttpConfig;
import top.dorlatec.common.model.home.PartnerIndexBean;
import top.dorlatec.common.net.ApiSubscriber;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.common.net.cover.NetErrorException;
import top.dorlatec.common.utils.RxUtils;
import top.dorlatec.westylewin.main.activity.CustomerDetailActivity;

/** The network layer's rules: signed requests, and errors reaching the screens with their text. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void parametersChangedAfterSigningAreRefused() throws Exception {
        // The same timestamp goes into the signed map and the header, so the server recomputes the
        // sign over the value that was signed.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> signed = new HashMap<>();
        signed.put("phone", TestSupport.PARTNER);
        signed.put("timestamp", timestamp);
        // The sign covers phone=PARTNER, while the first request's body below sends NOT_PARTNER,
        // so the sign the server recomputes will not match.
        String sign = Sign.INSTANCE.getSign(signed);

        Request request = new Request.Builder()
                .url(HttpConfig.getBaseUrl() + "api/sms/code")
                .header("timestamp", timestamp)
                .header("sign", sign)
                .post(new FormBody.Builder().add("phone", TestSupport.NOT_PARTNER).build())
                .build();
        // A fresh OkHttpClient has no interceptors, so only the hand-set timestamp and sign
        // headers travel with the request.
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        assertTrue(answer, answer.contains("签名错误"));

        // Same headers, but now the body matches the signed map, so success proves the first
        // refusal came from the changed parameter alone.
        request = request.newBuilder().post(new FormBody.Builder().add("phone", TestSupport.PARTNER).build()).build();
        answer = new OkHttpClient().newCall(request).execute().body().string();
        assertTrue(answer, answer.contains("\"hasError\":false"));
    }

    @Test
    public void unreachableServerGivesTheServiceErrorText() throws Exception {
        // Binding port 0 gets a free port from the system, and closing the socket leaves nothing
        // listening there, so connections to it are refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The previous address is saved so the finally block restores it and later tests still
        // reach the stub server.
        String server = System.getProperty("westylewin.server");
        System.setProperty("westylewin.server", "http://127.0.0.1:" + closedPort + "/");
        AtomicReference<String> failure = new AtomicReference<>();
        try {
            WestyleinRepository.getWestyleApi().getHomeInfo(new HashMap<>())
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new ApiSubscriber<PartnerIndexBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(PartnerIndexBean data) {
                            // A success is recorded as text, so the final assert fails with a
                            // readable value instead of timing out.
                            failure.set("success");
                        }

                        @Override
                        protected void onFail(NetErrorException e) {
                            failure.set(e.getMessage());
                        }
                    });
            // waitFor idles the main looper between polls, so a callback delivered there can run.
            TestSupport.waitFor(() -> failure.get() != null);
        } finally {
            System.setProperty("westylewin.server", server);
        }
        // The connection failure arrives as the generic service-error text, not the underlying
        // socket exception's message.
        assertEquals("系统接口服务异常", failure.get());
    }

    @Test
    public void beanAnswersCarryTheServersErrorToTheScreen() {
        // A logged-in partner is needed so the detail request carries a valid session and the
        // error below comes from the unknown customer.
        TestSupport.login(TestSupport.PARTNER);
        // The id is unknown to the stub server, so its answer is a bean carrying an error.
        Intent intent = new Intent().putExtra("customerUserId", "no-such-customer");
        Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup();
        TestSupport.waitFor(() -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
