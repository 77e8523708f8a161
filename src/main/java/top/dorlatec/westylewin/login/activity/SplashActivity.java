/*
 * Launch screen that decides where the app starts. On a first launch, with no stored first-show
 * value, it shows a consent dialog, and a second one if that is refused. Agreeing stores consent,
 * initializes third-party SDKs and posts the same delayed message that later launches post
 * directly. Two seconds later mHandler either asks the SplashP presenter to refresh user info for
 * a stored login or opens LoginActivity. showUserInfo lets only active partner accounts into
 * MainActivity, and showError falls back to login. Pending messages are cleared on back and on
 * destroy.
 */
package top.dorlatec.westylewin.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import top.dorlatec.common.base.mvp.BaseMvpActivity;
import top.dorlatec.common.constant.HttpConfig;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.utils.toast.ToastUtil;
import top.dorlatec.common.utils.user.UserUtil;
import top.dorlatec.westylewin.R;
import top.dorlatec.westylewin.databinding.ActivitySplashBinding;
import top.dorlatec.westylewin.login.presenter.SplashP;
import top.dorlatec.westylewin.main.activity.MainActivity;
import top.dorlatec.westylewin.util.ThirdPartyStep;

public class SplashActivity extends BaseMvpActivity<SplashP, ActivitySplashBinding> {

    /**
     * Only message 1 is handled; initDatas and agreeMethod post it with a 2000 ms delay. Returning
     * false also lets the Handler's own handleMessage run, which adds nothing for a plain Handler.
     */
    private Handler mHandler = new Handler(msg -> {
        if (msg.what == 1) {
            if (UserUtil.GetData.isLogin()) {
                getP().getUserInfo();
            } else {
                LoginActivity.start(mContext);
                finish();
            }
        }
        return false;
    });

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // When the launcher brings an already running task forward, the intent carries
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT. Finishing here reveals the existing screens instead of
        // running the splash flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // An empty first-show value means consent was never given. agreeMethod stores "true", so
        // later launches go straight to the delayed check.
        if (TextUtils.isEmpty(UserUtil.GetData.getFirstShow())) {
            showDialog();
        } else {
            mHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    @Override
    public void initWidget() {
        removeStatus();
    }

    @Override
    public void initRequest() {

    }

    @Override
    protected void initClick() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected SplashP bindPresenter() {
        return new SplashP();
    }


    @Override
    protected ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    /**
     * Mirrors LoginActivity.showData but does not set the login flag. Status 0 with a partner
     * grade level above 0 saves the user and opens MainActivity. A non-partner gets a toast, and
     * the splash stays open with nothing pending. Status -1 shows the disabled-account dialog, and
     * any other status does nothing.
     */
    public void showUserInfo(UserInfo userBean) {

        if (userBean.userStatus == 0) {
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dropping queued messages stops the delayed navigation from opening a screen after the
        // user has backed out.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared here too because the Handler callback refers to this activity and would
        // otherwise still fire after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showError(String msg) {
        // The stored login could not be checked, so the user logs in again.
        ToastUtil.showToast(msg);
        LoginActivity.start(mContext);
        finish();
    }

    /**
     * Same one-button failure dialog as in LoginActivity, which can also be closed by tapping
     * outside.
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

    /**
     * First consent dialog. Tapping outside does not close it, so the user must choose: OK leads
     * to agreeMethod, and cancel leads to the second dialog.
     */
    public void showDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_common_authority)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                        TextView update_content = (TextView) holder.getView(R.id.tv_update_content);
                        initArgeen(update_content);

                        // 设置点击事件
                        holder.setOnClickListener(R.id.tv_ok, view -> {
                            // 默认确定关闭弹窗
                            dialog.dismiss();
                            agreeMethod();

                        });
                        holder.setOnClickListener(R.id.tv_cancel, view -> {
                            dialog.dismiss();
                            showSecondDialog();

                        });
                    }
                })
                .setDimAmount(0.5f) // dialog 背景色 0~1
                .setShowBottom(false) // bottom 显示
                .setMargin(30) // 屏幕边距
                .setOutCancel(false) // 点击外部不可消失
                .show(getSupportFragmentManager());
    }

    /**
     * Second chance after a refusal. Agreeing follows the same path as the first dialog, while
     * refusing closes the splash, so without consent no navigation is ever scheduled.
     */
    public void showSecondDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.common_dialog_authority_second)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                        TextView update_content = (TextView) holder.getView(R.id.tv_update_content);
                        initArgeenSecond(update_content);

                        // 设置点击事件
                        holder.setOnClickListener(R.id.tv_agree, view -> {
                            dialog.dismiss();
                            agreeMethod();
                        });
                        holder.setOnClickListener(R.id.tv_refuse, view -> {
                            dialog.dismiss();
                            finish();

                        });
                    }
                })
                .setDimAmount(0.5f) // dialog 背景色 0~1
                .setShowBottom(false) // bottom 显示
                .setMargin(30) // 屏幕边距
                .setOutCancel(false) // 点击外部不可消失
                .show(getSupportFragmentManager());
    }


    /**
     * Consent path shared by both dialogs. Both flags are stored before ThirdPartyStep.init, so
     * the SDKs start only after consent. The 2000 ms message then continues the flow as on a
     * normal launch.
     */
    private void agreeMethod() {
        UserUtil.SaveData.setFirstShow("true");
        UserUtil.SaveData.setAgreePrivacyPolicy(true);
        //同意隐私政策后初始化三方SDK
        ThirdPartyStep.init(this);

        mHandler.sendEmptyMessageDelayed(1, 2000);
    }


    /**
     * Offsets 4 to 10 cover the bracketed user-terms title including its brackets (characters
     * 4–9), and 11 to 17 cover the bracketed privacy-policy title (11–16). Unlike in
     * LoginActivity, taps open the pages in an outside app through ACTION_VIEW rather than the
     * in-app web view.
     */
    public void initArgeenSecond(TextView textView) {

        SpannableString agreeProtocol = new SpannableString("你需同意《用户条款》和《隐私政策》方可使用本软件");
        ClickableSpan spanAgree = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(HttpConfig.getH5BaseUrl() + HttpConfig.API_H5_AGREE_URL);
                intent.setData(content_url);
                startActivity(intent);
            }
        };
        ClickableSpan spanHide = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //此处是点击响应事件
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(HttpConfig.getH5BaseUrl() + HttpConfig.API_H5_HIDE_URL);
                intent.setData(content_url);
                startActivity(intent);
            }
        };
        //设置文字的前景色
        agreeProtocol.setSpan(spanAgree, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeProtocol.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_text_color)), 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(agreeProtocol);
        agreeProtocol.setSpan(spanHide, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeProtocol.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_text_color)), 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(agreeProtocol);

        // Needed for the ClickableSpans to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Same span setup on the long consent text. Counting characters from the start, offsets 66 to
     * 72 cover the bracketed user-terms title, whose opening bracket is at index 66, and 73 to 79
     * cover the bracketed privacy-policy title. Any edit before them shifts both ranges.
     */
    public void initArgeen(TextView textView) {

        SpannableString agreeProtocol = new SpannableString("感谢您信任并下载使用慧赢APP。我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，您在使用慧赢APP服务前，请认真阅读《用户条款》和《隐私政策》全部内容。希望您确认以下关于用户权限说明：\n我们会根据您使用服务的具体功能需要，收集用户信息（涉及设备信息、个人信息等），并且严格遵循隐私政策收集、使用这些信息。\n请您认真阅读并同意隐私条款。您可以在慧赢客服端通过“我的-设置-隐私政策或用户条款“中查看相关政策信息。");
        ClickableSpan spanAgree = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(HttpConfig.getH5BaseUrl() + HttpConfig.API_H5_AGREE_URL);
                intent.setData(content_url);
                startActivity(intent);
            }
        };
        ClickableSpan spanHide = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //此处是点击响应事件
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(HttpConfig.getH5BaseUrl() + HttpConfig.API_H5_HIDE_URL);
                intent.setData(content_url);
                startActivity(intent);
            }
        };
        //设置文字的前景色
        agreeProtocol.setSpan(spanAgree, 66, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeProtocol.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_text_color)), 66, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(agreeProtocol);
        agreeProtocol.setSpan(spanHide, 73, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeProtocol.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_text_color)), 73, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(agreeProtocol);

        // Needed for the ClickableSpans to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
