package top.dorlatec.westylewin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import top.dorlatec.common.base.BaseActivity;
import top.dorlatec.common.base.BaseFragment;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.common.recyclerviewbinding.base.ViewHolder;
import top.dorlatec.common.utils.OnClickUtil;
import top.dorlatec.common.utils.user.UserUtil;

/**
 * Starts the stub API server once per JVM (once per Robolectric sandbox) on a free port of 127.0.0.1
 * and points the app at it (HttpConfig reads the system property), and drives the paused main
 * looper while the app's requests run on their real threads.
 */
public final class TestSupport {
    public static final String PARTNER = "13800000001";
    public static final String NOT_PARTNER = "13800000003";
    public static final String DISABLED = "13800000004";

    private static StubServer server;

    private TestSupport() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // Each Robolectric sandbox (another @Config or graphics mode) has its own copy of this class
        // and so its own server, while system properties are the JVM's: point the app at this one.
        System.setProperty("westylewin.server", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /**
     * A fresh app state for each test: the server runs, the click throttle forgets the previous
     * test's clicks, and RxBus forgets the previous tests' subscribers.
     */
    public static StubServer reset() {
        try {
            Field lastClick = OnClickUtil.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.set(null, -1000L);
            // Screens of earlier tests stay subscribed otherwise, and would answer this test's events.
            Field subscribers = RxBus.class.getDeclaredField("callbacks");
            subscribers.setAccessible(true);
            ((Map<?, ?>) subscribers.get(RxBus.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server();
    }

    /** Runs the main looper until the condition holds, waiting for network answers in between. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** Advances the main looper's clock, running what falls due (delayed messages, timers). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lays the list out tall enough for every row to be bound, and gives the row's binding. */
    @SuppressWarnings("unchecked")
    public static <B> B row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        ViewHolder holder = (ViewHolder) list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : (B) holder.getViewBinding();
    }

    /** The view binding the screen inflated (BaseActivity / BaseFragment keep it in mViewBinding). */
    @SuppressWarnings("unchecked")
    public static <B> B binding(Object screen) {
        try {
            Class<?> type = screen instanceof BaseActivity ? BaseActivity.class : BaseFragment.class;
            Field field = type.getDeclaredField("mViewBinding");
            field.setAccessible(true);
            return (B) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in through the real API (signed requests, SMS code from the server) and stores the user. */
    public static UserInfo login(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyType", "1");
        WestyleinRepository.getWestyleApi().getSmsCode(map).blockingGet();
        map.clear();
        map.put("phone", phone);
        map.put("verifyCode", server().lastSmsCode(phone));
        UserInfo user = WestyleinRepository.getWestyleApi().getLogin(map).blockingGet().data;
        UserUtil.SaveData.setFirstShow("true");
        UserUtil.SaveData.setAgreePrivacyPolicy(true);
        UserUtil.SaveData.setUserBean(user);
        return user;
    }
}
