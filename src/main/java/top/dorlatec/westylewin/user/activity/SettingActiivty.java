/*
 * Settings screen with links to the privacy policy and user agreement web pages, the feedback form
 * and a logout flow. Logout asks for confirmation in a dialog, then sends the request through
 * SetupP with a loading dialog showing. On success, showData clears the stored user and opens the
 * login screen. Failures go to showError, which only hides the dialog and shows the message.
 */
package top.dorlatec.westylewin.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.HashMap;

import top.dorlatec.common.base.mvp.BaseMvpActivity;
import top.dorlatec.common.constant.HttpConfig;
import top.dorlatec.common.model.base.BaseBean;
import top.dorlatec.common.utils.toast.ToastUtil;
import top.dorlatec.common.utils.user.UserUtil;
import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.R;
import top.dorlatec.westylewin.databinding.ActivitySettingBinding;
import top.dorlatec.westylewin.login.activity.LoginActivity;
import top.dorlatec.westylewin.user.presenter.SetupP;

public class SettingActiivty extends BaseMvpActivity<SetupP, ActivitySettingBinding> {


    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActiivty.class);
        context.startActivity(starter);
    }

    @Override
    protected void initClick() {
        // Both page URLs are the H5 base URL from HttpConfig with a fixed path appended by plain
        // string concatenation.
        mViewBinding.llPolicy.setOnClickListener(view -> WebViewActivity.start(mContext, HttpConfig.getH5BaseUrl() + HttpConfig.API_H5_HIDE_URL));
        mViewBinding.llUserTreaty.setOnClickListener(view -> WebViewActivity.start(mContext, HttpConfig.getH5BaseUrl() + HttpConfig.API_H5_AGREE_URL));
        mViewBinding.llFankui.setOnClickListener(view -> FeedBackActivity.start(mContext));
        // Tapping logout only opens the confirmation dialog; nothing is sent until submit is
        // pressed.
        mViewBinding.llLogout.setOnClickListener(view -> showDialog());
        mViewBinding.title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                onBackPressed();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected SetupP bindPresenter() {
        return new SetupP();
    }

    /**
     * Confirmation dialog built on the shared two-button layout. The submit button is tinted with
     * the theme color, and cancel simply dismisses the dialog.
     */
    private void showDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_common_item_two)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_content, "确定要退出吗？");
                        holder.setText(R.id.tv_cancel, R.string.common_btn_negative);
                        holder.setText(R.id.tv_submit, R.string.common_btn_positive);
                        holder.setTextColor(R.id.tv_submit, getResources().getColor(R.color.main_theme_color));
                        holder.setOnClickListener(R.id.tv_submit, view -> {
                            // The loading dialog stays up until showData or showError dismisses it
                            // after the response.
                            showLoadDialog();
                            // The logout request carries an empty parameter map.
                            HashMap<String, String> map = new HashMap<>();
                            getP().getLoginout(map);
                            // The confirmation dialog closes right after the request starts,
                            // without waiting for its result.
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
                    }
                })
                .setDimAmount(0.5f)
                .setShowBottom(false)
                .setMargin(40)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    @Override
    protected ActivitySettingBinding getViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initWidget() {

    }

    @Override
    public void initRequest() {

    }

    @Override
    protected void processLogic() {

    }

    public void showData(BaseBean data) {
        // The response body is not read. Any success clears the saved user through UserUtil and
        // then starts the login screen.
        dissDialog();
        UserUtil.RemoveData.removeUser();
        LoginActivity.start(mContext);
    }

    @Override
    public void showError(String msg) {
        dissDialog();
        ToastUtil.showToast(msg);
    }
}
