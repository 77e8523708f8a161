/*
 * Robolectric tests of the launch flow: the consent dialog on first start, the SDKs starting only
 * after consent, and where a stored login leads after the server check. Each test prepares stored
 * state through TestSupport and starts SplashActivity from the manifest's launcher intent via
 * launch. It then advances the clock with idleFor and waits with waitFor for asynchronous results,
 * such as dialogs and toasts, before asserting the next started activity.
 */
package top.dorlatec.westylewin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import top.dorlatec.common.constant.HttpConfig;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.common.utils.user.UserUtil;
import top.dorlatec.westylewin.login.activity.LoginActivity;
import top.dorlatec.westylewin.login.activity.SplashActivity;
import top.dorlatec.westylewin.main.activity.MainActivity;

/**
 * The app as Android starts it — WestylewinApp from the manifest, then the launcher
 * SplashActivity — against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // Tests here rely on starting without consent or a stored user unless they set one up
        // themselves.
        TestSupport.reset();
    }

    static View dialogView(FragmentActivity activity) {
        // The dialog fragment is added asynchronously, so the test waits for its tag before
        // casting it and checking that its Dialog is showing.
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("NiceDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("NiceDialog");
        assertTrue(dialog.getDialog().isShowing());
        return dialog.getView();
    }

    private static SplashActivity launch() {
        Intent launcher = launcherIntent();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        return controller.get();
    }

    private static Intent launcherIntent() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("top.dorlatec.westylewin");
        assertNotNull("the manifest names a launcher", intent);
        // Checking the launcher component ties these tests to the entry the manifest declares, not
        // just to the class.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstLaunchAsksConsentThenOpensLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WestylewinApp);
        SplashActivity splash = launch();
        // Before the dialog is answered, the crash reporter must not yet hold the app id that the
        // later check expects.
        assertNotEquals("no SDK starts before consent", "YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        View dialog = dialogView(splash);
        TextView content = dialog.findViewById(R.id.tv_update_content);
        assertTrue(content.getText().toString().contains("《用户条款》和《隐私政策》"));

        // The underlined policy names open the H5 pages of the server.
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Only the second span is clicked; it must produce an ACTION_VIEW intent whose data is the
        // H5 base URL joined to API_H5_HIDE_URL.
        spans[1].onClick(content);
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(HttpConfig.getH5BaseUrl() + HttpConfig.API_H5_HIDE_URL, view.getDataString());

        // Accepting stores the first-show flag as "true" and the agreement, and must start crash
        // reporting and analytics.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("true", UserUtil.GetData.getFirstShow());
        assertTrue(UserUtil.GetData.isAgreePrivacyPolicy());
        assertEquals("the SDKs start once consent is given", "YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        assertTrue("analytics starts once consent is given", UMConfigure.getInitStatus());
        // Routing happens between 1900 and 2100 ms after consent: nothing has started at 1900 ms,
        // and LoginActivity has at 2100 ms.
        TestSupport.idleFor(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        TestSupport.idleFor(200);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingConsentTwiceClosesWithoutRouting() {
        SplashActivity splash = launch();
        // The first refusal doesn't close the splash; 100 ms later a second dialog asks again, and
        // only refusing that one closes it.
        dialogView(splash).findViewById(R.id.tv_cancel).performClick();
        TestSupport.idleFor(100);
        View second = dialogView(splash);
        assertTrue(((TextView) second.findViewById(R.id.tv_update_content)).getText().toString().startsWith("你需同意"));
        second.findViewById(R.id.tv_refuse).performClick();
        TestSupport.idleFor(3000);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // An empty first-show flag shows that refusing saves nothing, so a later launch will ask
        // again.
        assertTrue(UserUtil.GetData.getFirstShow().isEmpty());
    }

    @Test
    public void storedPartnerIsCheckedWithServerAndOpensMain() {
        TestSupport.login(TestSupport.PARTNER);
        SplashActivity splash = launch();
        // 2000 ms lets the splash delay pass before the test waits for the server check to finish
        // the activity.
        TestSupport.idleFor(2000);
        TestSupport.waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedNonPartnerIsRefusedAndStays() {
        TestSupport.login(TestSupport.NOT_PARTNER);
        SplashActivity splash = launch();
        TestSupport.idleFor(2000);
        // A non-partner gets the refusal toast, and no next screen is started.
        TestSupport.waitFor(() -> "非合伙人不可登陆".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedUserWhoseSessionEndedGetsTheServersMessageAndLogsInAgain() {
        TestSupport.login(TestSupport.PARTNER);
        // Logging out on the stub server with a blocking call ends the stored session before
        // launch, so the splash's check fails with the server's message.
        WestyleinRepository.getWestyleApi().getLoginout(new HashMap<>()).blockingGet();
        SplashActivity splash = launch();
        TestSupport.idleFor(2000);
        TestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(splash.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedDisabledAccountGetsTheDisabledDialog() {
        TestSupport.login(TestSupport.DISABLED);
        SplashActivity splash = launch();
        TestSupport.idleFor(2000);
        View dialog = dialogView(splash);
        assertEquals(splash.getString(R.string.account_disable),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // The disabled-account dialog shows the account_disable text and keeps the user on the
        // splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchWithoutUserOpensLogin() {
        // With the first-show flag already "true", no consent dialog is needed, and without a
        // stored user the splash opens LoginActivity.
        UserUtil.SaveData.setFirstShow("true");
        SplashActivity splash = launch();
        TestSupport.idleFor(2000);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
