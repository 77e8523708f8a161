/*
 * Robolectric tests for LoginActivity against the stub server: the agreement tick, phone and code
 * checks, the send-code countdown, refused accounts and the policy links. Each test starts from
 * TestSupport.reset and builds the activity through open. sendCode waits for the send-success
 * toast, and logIn fills both fields and taps login. started returns the class of the next started
 * activity, or null if none was started. Valid codes come from the stub server's lastSmsCode for
 * that phone.
 */
package top.dorlatec.westylewin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.dorlatec.common.constant.HttpConfig;
import top.dorlatec.common.utils.user.UserUtil;
import top.dorlatec.westylewin.databinding.ActivityLoginBinding;
import top.dorlatec.westylewin.login.activity.LoginActivity;
import top.dorlatec.westylewin.main.activity.MainActivity;
import top.dorlatec.westylewin.user.activity.WebViewActivity;

/** Login by phone and SMS code against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity activity;
    private ActivityLoginBinding views;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        views = TestSupport.binding(activity);
    }

    private void sendCode(String phone) {
        views.etPhone.setText(phone);
        views.tvSend.performClick();
        // The wait ends only when the send-success toast appears, so the server has answered
        // before the caller goes on.
        TestSupport.waitFor(() -> activity.getString(R.string.account_send_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    private void logIn(String phone, String code) {
        views.etPhone.setText(phone);
        views.etCheckCode.setText(code);
        views.tvLogin.performClick();
    }

    private static String started(LoginActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, which lets the tests assert that a refused login
        // stays on this screen.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void partnerLogsInWithTheCodeTheServerSent() {
        open();
        // Ticks the agreement box, without which login stops at the agreement toast (see
        // loginChecksAgreementPhoneAndCodeBeforeAnyRequest).
        views.ivChoose.performClick();
        sendCode(TestSupport.PARTNER);
        logIn(TestSupport.PARTNER, TestSupport.server().lastSmsCode(TestSupport.PARTNER));
        // The activity finishing shows that login succeeded and the screen handed over to the main
        // screen.
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), started(activity));
        assertEquals(TestSupport.PARTNER, UserUtil.GetData.getUserInfo().phone);
        assertTrue(UserUtil.GetData.isPartner());
        assertTrue(UserUtil.GetData.getHasLogin());

        // The agreement box starts ticked once a login happened.
        open();
        assertTrue(views.ivChoose.isSelected());
    }

    @Test
    public void sendButtonCountsDownForSixtySeconds() {
        open();
        // With an empty phone field, the send button shows the enter-phone toast instead of
        // sending.
        views.tvSend.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        sendCode(TestSupport.PARTNER);
        TestSupport.idleFor(1000);
        // After one second the label reads 58 S or 59 S, depending on when the countdown's first
        // tick falls.
        assertTrue(views.tvSend.getText().toString().matches("5[89] S"));
        assertFalse(views.tvSend.isEnabled());
        // Sixty more seconds, 61 in all, end the countdown, restore the original label and enable
        // the button again.
        TestSupport.idleFor(60000);
        assertEquals(activity.getString(R.string.account_no_code), views.tvSend.getText().toString());
        assertTrue(views.tvSend.isEnabled());
    }

    @Test
    public void loginChecksAgreementPhoneAndCodeBeforeAnyRequest() {
        open();
        assertFalse(views.ivChoose.isSelected());
        // The agreement is checked first, so this attempt is refused even though the phone and
        // code are both filled in.
        logIn(TestSupport.PARTNER, "123456");
        assertEquals("请先阅读并勾选下方协议", ShadowToast.getTextOfLatestToast());
        views.ivChoose.performClick();
        logIn("", "123456");
        assertEquals(activity.getString(R.string.account_phone_error), ShadowToast.getTextOfLatestToast());
        logIn(TestSupport.PARTNER, "");
        assertEquals(activity.getString(R.string.account_code_error), ShadowToast.getTextOfLatestToast());
        // None of the refused attempts started another screen.
        assertNull(started(activity));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        open();
        views.ivChoose.performClick();
        // The code is asked for and a wrong one sent before either answer is in, each request with its loading dialog.
        views.etPhone.setText(TestSupport.PARTNER);
        views.tvSend.performClick();
        logIn(TestSupport.PARTNER, "0");
        // A disabled send button shows the code request succeeded and its countdown began; the
        // toast shows the login answer came back with the server's error.
        TestSupport.waitFor(() -> !views.tvSend.isEnabled() && ShadowToast.showedToast("验证码错误"));
        assertNull(UserUtil.GetData.getUserInfo());
        assertNull(started(activity));
        // Both answers are in, and no loading dialog is left on screen.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void nonPartnerAndDisabledAccountsAreRefused() {
        open();
        views.ivChoose.performClick();
        sendCode(TestSupport.NOT_PARTNER);
        logIn(TestSupport.NOT_PARTNER, TestSupport.server().lastSmsCode(TestSupport.NOT_PARTNER));
        TestSupport.waitFor(() -> "非合伙人不可登陆".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserUtil.GetData.getUserInfo());

        // The same activity is reused after the reset, so the agreement tick set above still
        // holds.
        TestSupport.reset();
        sendCode(TestSupport.DISABLED);
        logIn(TestSupport.DISABLED, TestSupport.server().lastSmsCode(TestSupport.DISABLED));
        // A disabled account gets a dialog with the account-disabled text instead of a toast.
        TextView content = AppStartTest.dialogView(activity).findViewById(R.id.tv_content);
        assertEquals(activity.getString(R.string.account_disable), content.getText().toString());
        assertNull(UserUtil.GetData.getUserInfo());
        assertNull(started(activity));
    }

    @Test
    public void agreementSpansOpenThePolicyPages() {
        open();
        // The agreement text holds clickable spans in order: the first opens the agreement page
        // and the second opens the HIDE_URL page, both in WebViewActivity with a url extra.
        Spanned text = (Spanned) views.tvAgree.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        spans[0].onClick(views.tvAgree);
        Intent agree = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agree.getComponent().getClassName());
        assertEquals(HttpConfig.getH5BaseUrl() + HttpConfig.API_H5_AGREE_URL, agree.getStringExtra("url"));
        spans[1].onClick(views.tvAgree);
        assertEquals(HttpConfig.getH5BaseUrl() + HttpConfig.API_H5_HIDE_URL,
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
