/*
 * Exercises SettingActiivty and the screens it opens, starting each test with a freshly logged-in
 * partner and a set-up settings screen. Policy rows open WebViewActivity with HttpConfig's H5
 * addresses. The web-view test feeds the clients registered on the inner WebView the callbacks a
 * real load would make, using the title the stub server serves. Feedback and logout (confirmed,
 * cancelled and failing) are checked on screen and, through direct API calls, by whether the saved
 * token still works. The last test only checks that the edit-password screen and the message tab
 * inflate their layouts.
 */
package top.dorlatec.westylewin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import top.dorlatec.common.constant.HttpConfig;
import top.dorlatec.common.model.base.BaseDataBean;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.common.utils.user.UserUtil;
import top.dorlatec.westylewin.databinding.ActivityEditPasswordBinding;
import top.dorlatec.westylewin.databinding.ActivityFeekbackBinding;
import top.dorlatec.westylewin.databinding.ActivityMainBinding;
import top.dorlatec.westylewin.databinding.ActivitySettingBinding;
import top.dorlatec.westylewin.databinding.ActivityWebviewBinding;
import top.dorlatec.westylewin.databinding.FragmentHomeMessageBinding;
import top.dorlatec.westylewin.login.activity.EditPassWordActivity;
import top.dorlatec.westylewin.login.activity.LoginActivity;
import top.dorlatec.westylewin.main.activity.MainActivity;
import top.dorlatec.westylewin.user.activity.FeedBackActivity;
import top.dorlatec.westylewin.user.activity.SettingActiivty;
import top.dorlatec.westylewin.user.activity.WebViewActivity;

/** Settings, the policy pages in the web view, feedback, logout, and the plain screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The user the login returned; later tests compare its token and save it again to replay a
     * revoked session.
     */
    private UserInfo partner;
    private SettingActiivty settings;
    private ActivitySettingBinding views;

    @Before
    public void setUp() {
        TestSupport.reset();
        partner = TestSupport.login(TestSupport.PARTNER);
        settings = Robolectric.buildActivity(SettingActiivty.class).setup().get();
        views = TestSupport.binding(settings);
    }

    /**
     * Title bars are included layouts, each with its own tv_title, so the lookup starts from the
     * given bar.
     */
    private static String title(View titleBar) {
        return ((TextView) titleBar.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Fetches the page over HTTP and cuts the text between "<title>" (7 characters long) and
     * "</title>". If either tag is missing, indexOf gives -1 and substring throws or cuts the
     * wrong span.
     */
    private static String pageTitle(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        }
    }

    /**
     * Sends whatever user is currently saved, so the answer shows whether that token is still
     * accepted.
     */
    private static BaseDataBean<UserInfo> userInfoFromServer() {
        return WestyleinRepository.getWestyleApi().getNewUserInfo(new HashMap<>()).blockingGet();
    }

    /**
     * Opens the logout confirmation, checks its question, then taps the given button: tv_submit
     * confirms and tv_cancel cancels, as the tests below use them.
     */
    private void confirmLogout(int button) {
        views.llLogout.performClick();
        View dialog = AppStartTest.dialogView(settings);
        assertEquals("确定要退出吗？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(button).performClick();
    }

    @Test
    public void policyPagesOpenInTheWebViewWhichFollowsThePage() throws Exception {
        views.llUserTreaty.performClick();
        Intent agree = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agree.getComponent().getClassName());
        assertEquals(HttpConfig.getH5BaseUrl() + HttpConfig.API_H5_AGREE_URL, agree.getStringExtra("url"));
        views.llPolicy.performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        String url = HttpConfig.getH5BaseUrl() + HttpConfig.API_H5_HIDE_URL;
        assertEquals(url, policy.getStringExtra("url"));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, policy).setup().get();
        ActivityWebviewBinding web = TestSupport.binding(page);
        // The binding holds the wrapper view; its inner Android WebView is what Robolectric
        // shadows.
        WebView inner = (WebView) web.webview.getView();
        ShadowWebView shadow = shadowOf(inner);
        assertEquals(url, shadow.getLastLoadedUrl());

        // Robolectric's WebView fetches nothing: the clients the X5 wrapper registered on it are
        // told what a real load reports, with the title of the page the server serves.
        String pageTitle = pageTitle(url);
        // The expected title checks that the stub server really serves this page.
        assertEquals("隐私政策", pageTitle);
        // A progress value below 100 makes the top progress bar visible.
        shadow.getWebChromeClient().onProgressChanged(inner, 40);
        assertEquals(View.VISIBLE, web.topProgress.getVisibility());
        shadow.getWebChromeClient().onReceivedTitle(inner, pageTitle);
        assertEquals(pageTitle, title(web.title));
        // Finishing the page hides the bar, and a late progress of 100 must not show it again.
        shadow.getWebViewClient().onPageFinished(inner, url);
        assertEquals(View.GONE, web.topProgress.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(inner, 100);
        assertEquals(View.GONE, web.topProgress.getVisibility());

        // Back walks the page history before it closes the screen.
        shadow.pushEntryToHistory(url);
        // With two history entries the shadow can go back, so the first click calls goBack once
        // and removes one entry. The second click then finds nothing to go back to and finishes
        // the screen.
        shadow.pushEntryToHistory(HttpConfig.getH5BaseUrl() + HttpConfig.API_H5_AGREE_URL);
        web.title.findViewById(R.id.layout_left).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        web.title.findViewById(R.id.layout_left).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void feedbackNeedsTextThenClosesAfterASecond() {
        views.llFankui.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        ActivityFeekbackBinding form = TestSupport.binding(feedback);

        // An empty submit only shows a hint; no loading dialog appears, so nothing was sent.
        form.tvSubmit.performClick();
        assertEquals("请输入反馈", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        form.etFeek.setText("页面很好用");
        // The loading spinner asks for frames, which would move the clock: pause them to measure the second.
        ShadowChoreographer.setPaused(true);
        // Submitting shows the spinner and schedules the close one second later.
        form.tvSubmit.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // At 999 ms the close has not run; one more millisecond brings it due, and the toast, the
        // dismissed spinner and the finishing activity appear together.
        TestSupport.idleFor(999);
        assertFalse(feedback.isFinishing());
        TestSupport.idleFor(1);
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void confirmedLogoutRevokesTheTokenAndOpensLogin() {
        // The logout request runs on a network thread, so the test waits until the stored user is
        // cleared; after that the login screen has been started.
        confirmLogout(R.id.tv_submit);
        TestSupport.waitFor(() -> UserUtil.GetData.getUserInfo() == null);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Saving the old user again replays its token; the login-needed error shows the server
        // really revoked it.
        UserUtil.SaveData.setUserBean(partner);
        BaseDataBean<UserInfo> answer = userInfoFromServer();
        assertTrue(answer.hasError);
        assertEquals("请先登录", answer.error.message);
    }

    @Test
    public void cancelledLogoutLeavesAllAsItWas() {
        confirmLogout(R.id.tv_cancel);
        // Gives the dialog's dismissal time to complete before checking that it is gone.
        TestSupport.idleFor(100);
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("NiceDialog"));
        assertNull(shadowOf(settings).getNextStartedActivity());
        // After a cancel the stored token is unchanged and the server still accepts it.
        assertEquals(partner.token, UserUtil.GetData.getUserInfo().token);
        assertFalse(userInfoFromServer().hasError);
    }

    @Test
    public void logoutErrorKeepsTheUserAndShowsTheMessage() {
        // Logging out through the API first revokes the token on the server while the app still
        // holds the user, so the in-app logout is answered with an error.
        WestyleinRepository.getWestyleApi().getLoginout(new HashMap<>()).blockingGet();
        confirmLogout(R.id.tv_submit);
        TestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // On that error the user stays stored and no login screen is started.
        assertNotNull(UserUtil.GetData.getUserInfo());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void editPasswordAndMessagesShowTheirLayouts() {
        // These screens are only checked for their inflated texts and hints, not for behaviour.
        ActivityEditPasswordBinding password = TestSupport.binding(
                Robolectric.buildActivity(EditPassWordActivity.class).setup().get());
        assertEquals("修改密码", title(password.title));
        assertEquals("请输入原密码", password.etOldPassword.getHint().toString());
        assertEquals("确定", password.tvApple.getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) TestSupport.binding(main)).llBottom.llMessage.performClick();
        // Selecting the tab shows the message fragment, whose binding is then read back through
        // BaseFragment's mViewBinding.
        assertTrue(main.mMessageFragment.isVisible());
        FragmentHomeMessageBinding messages = TestSupport.binding(main.mMessageFragment);
        assertEquals("消息", title(messages.title));
    }
}
