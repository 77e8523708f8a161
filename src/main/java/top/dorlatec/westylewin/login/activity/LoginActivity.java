/*
 * Phone-and-SMS-code login screen. An agreement toggle (ivChoose) must be ticked before login, and
 * it also dims or undims the login button. The send button asks the LogonP presenter for a code,
 * and the login button checks the inputs before asking it to log in. Results arrive in
 * showDataSms, showData and showError, and each of these first closes the loading dialog.
 * showDataSms starts a 60-second TimeCount that locks the send button, and showData opens
 * MainActivity only for active partner accounts. The countdown is cancelled in onDestroy.
 */
package top.dorlatec.westylewin.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.HashMap;
import java.util.Map;

import top.dorlatec.common.base.mvp.BaseMvpActivity;
import top.dorlatec.common.constant.HttpConfig;
import top.dorlatec.common.model.base.BaseBean;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.utils.OnClickUtil;
import top.dorlatec.common.utils.kit.Kits;
import top.dorlatec.common.utils.toast.ToastUtil;
import top.dorlatec.common.utils.user.UserUtil;
import top.dorlatec.westylewin.R;
import top.dorlatec.westylewin.databinding.ActivityLoginBinding;
import top.dorlatec.westylewin.login.presenter.LogonP;
import top.dorlatec.westylewin.main.activity.MainActivity;
import top.dorlatec.westylewin.user.activity.WebViewActivity;

public class LoginActivity extends BaseMvpActivity<LogonP, ActivityLoginBinding> {

    /**
     * Countdown for the send button. It stays null until the first code is sent, which is why
     * onDestroy checks it.
     */
    TimeCount time;

    /**
     * Opens login as the root of a fresh task: CLEAR_TASK together with NEW_TASK removes the
     * activities already in the task, so back cannot return to a logged-in screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The toggle starts ticked if a status-0 login was recorded before (showData sets that
        // flag), so returning users need not tick it again.
        mViewBinding.ivChoose.setSelected(UserUtil.GetData.getHasLogin());

        // Alpha only signals the state; the button stays clickable, and checkParameter is what
        // blocks login while the toggle is unticked.
        mViewBinding.tvLogin.setAlpha(mViewBinding.ivChoose.isSelected() ? 1f : 0.4f); //设置背景浅色
        mViewBinding.ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewBinding.ivChoose.setSelected(!mViewBinding.ivChoose.isSelected());

                mViewBinding.tvLogin.setAlpha(mViewBinding.ivChoose.isSelected() ? 1f : 0.4f);
            }
        });
    }

    @Override
    public void initWidget() {
        removeStatus();
        initArgeen();
    }

    @Override
    public void initRequest() {
    }

    /**
     * Builds the agreement line with two tappable ranges. In this 18-character text, offsets 9 to
     * 13 cover characters 9–12, the user-agreement words, and length-4 to length (14 to 18) cover
     * the final privacy-policy words. Changing the text means recomputing both ranges. Both spans
     * open the in-app WebViewActivity on the H5 base URL plus a page path.
     */
    public void initArgeen() {

        SpannableString agreeProtocol = new SpannableString("我已阅读并同意慧赢用户协议和隐私政策");
        ClickableSpan spanAgree = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //此处是点击响应事件
                WebViewActivity.start(mContext, HttpConfig.getH5BaseUrl() + HttpConfig.API_H5_AGREE_URL);
            }
        };
        ClickableSpan spanHide = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //此处是点击响应事件
                WebViewActivity.start(mContext, HttpConfig.getH5BaseUrl() + HttpConfig.API_H5_HIDE_URL);
            }
        };
        //设置文字的前景色
        agreeProtocol.setSpan(spanAgree, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreeProtocol.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_text_color)), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBinding.tvAgree.setText(agreeProtocol);
        agreeProtocol.setSpan(spanHide, agreeProtocol.length() - 4, agreeProtocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeProtocol.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_text_color)), agreeProtocol.length() - 4, agreeProtocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBinding.tvAgree.setText(agreeProtocol);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        mViewBinding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initClick() {
        // Inputs are read and trimmed at click time, so a field holding only spaces counts as
        // empty.
        mViewBinding.tvLogin.setOnClickListener(view -> checkParameter(mViewBinding.etPhone.getText().toString().trim(), mViewBinding.etCheckCode.getText().toString().trim()));
        mViewBinding.tvSend.setOnClickListener(view -> {
            if (Kits.Empty.check(mViewBinding.etPhone.getText().toString().trim())) {
                showToastCenter("请输入手机号");
            } else {
                // The code request goes out only when OnClickUtil.isFastClick() returns true;
                // otherwise the tap does nothing.
                if (OnClickUtil.isFastClick()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", mViewBinding.etPhone.getText().toString().trim());
                    map.put("verifyType", "1");
                    getP().getSmsCode(map);
                    showLoadDialog("");
                    // Moves focus to the code field and keeps the keyboard visible, so the code
                    // can be typed as soon as it arrives.
                    mViewBinding.etCheckCode.setFocusable(true);
                    mViewBinding.etCheckCode.setFocusableInTouchMode(true);
                    mViewBinding.etCheckCode.requestFocus();
                    getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }

        });
    }

    /**
     * Checks run in order and stop at the first failure: agreement ticked, phone non-empty, code
     * non-empty. Only after all three pass is the login request sent, with a loading dialog shown.
     */
    private void checkParameter(String phone, String checkCode) {

        if (!mViewBinding.ivChoose.isSelected()) {
            Toast.makeText(this, "请先阅读并勾选下方协议", Toast.LENGTH_SHORT).show();
            return;
        }

        if (Kits.Empty.check(phone)) {
            Toast.makeText(this, getString(R.string.account_phone_error), Toast.LENGTH_SHORT).show();
            return;
        }

        if (Kits.Empty.check(checkCode)) {
            Toast.makeText(this, getString(R.string.account_code_error), Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", checkCode);
        getP().getLogin(map);
        showLoadDialog(getString(R.string.account_login));
    }

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    /**
     * After a successful code request, starts a 60 s countdown with 1 s ticks; TimeCount keeps
     * tvSend disabled until it finishes.
     */
    public void showDataSms(BaseBean sms) {
        dissDialog();
        time = new TimeCount(60000, 1000);
        time.start();
        showToastCenter(getString(R.string.account_send_success));
    }

    /**
     * Only userStatus 0 can go further, and only when partner info exists with a grade level above
     * 0; otherwise a toast is shown and the user stays here. Status -1 shows the disabled-account
     * dialog, and any other status only closes the loading dialog. setHasLogin(true) runs before
     * the partner check, so a rejected non-partner still sees the agreement pre-ticked next time.
     */
    public void showData(UserInfo userBean) {
        dissDialog();
        if (userBean.userStatus == 0) {

            UserUtil.SaveData.setHasLogin(true);
            //非合伙人不可登陆
            if (userBean.getPartnerInfo() == null || userBean.getPartnerInfo().getParterGradeLevel() <= 0) {
                ToastUtil.showToast("非合伙人不可登陆");
                return;
            }

            UserUtil.SaveData.setUserBean(userBean);
            MainActivity.start(mContext);
            finish();
        } else if (userBean.userStatus == -1) {
            noteDialog(getString(R.string.account_disable));
        }
    }

    /**
     * Shows a centred failure dialog with the given message. Its single button only dismisses it,
     * and tapping outside also closes it.
     */
    public void noteDialog(final String errorMessage) {

        NiceDialog.init()
                .setLayoutId(R.layout.common_item_dialog)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        holder.setText(R.id.tv_title, getString(R.string.account_fail));
                        holder.setText(R.id.tv_content, errorMessage);
                        holder.setTextColor(R.id.tv_submit, getResources().getColor(R.color.main_theme_color));
                        holder.setOnClickListener(R.id.tv_submit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.5f)
                .setShowBottom(false)
                .setMargin(30)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    @Override
    protected LogonP bindPresenter() {
        return new LogonP();
    }

    @Override
    public void showError(String msg) {
        dissDialog();
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the views of a destroyed screen.
        if (time != null) {
            time.cancel();
        }
    }

    //计时器
    class TimeCount extends CountDownTimer {

        /**
         * Being an inner class lets the callbacks reach mViewBinding, and it holds a reference to
         * the activity until it finishes or is cancelled.
         */
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is re-enabled with the resend label.
            mViewBinding.tvSend.setText(getText(R.string.account_no_code));
            mViewBinding.tvSend.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mViewBinding.tvSend.setEnabled(false);
            // Shows whole seconds left by integer division; for example, 45,300 ms left gives "45
            // S". Disabling on every tick keeps the button off for the whole countdown.
            mViewBinding.tvSend.setText(String.format("%s S", String.valueOf(millisUntilFinished / 1000)));
        }
    }
}
