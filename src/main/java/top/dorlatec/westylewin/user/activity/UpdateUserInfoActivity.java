/*
 * Nickname editing screen. It opens with the current name, passed as the name extra, in the text
 * box and the keyboard shown; the submit button sends the new name through UpdateInfoP. On
 * success, showUserInfo copies the returned nickname into the locally saved UserInfo, posts an
 * event on RxBus and closes the screen. On failure, showError hides the loading dialog and shows
 * the message.
 */
package top.dorlatec.westylewin.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.blankj.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

import top.dorlatec.common.base.mvp.BaseMvpActivity;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.utils.kit.Kits;
import top.dorlatec.common.utils.toast.ToastUtil;
import top.dorlatec.common.utils.user.UserUtil;
import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.R;
import top.dorlatec.westylewin.databinding.ActivityUserUpdateInfoBinding;
import top.dorlatec.westylewin.user.presenter.UpdateInfoP;

public class UpdateUserInfoActivity extends BaseMvpActivity<UpdateInfoP, ActivityUserUpdateInfoBinding> {

    public static void start(Context context, String name) {
        Intent starter = new Intent(context, UpdateUserInfoActivity.class);
        starter.putExtra("name", name);
        context.startActivity(starter);
    }

    @Override
    protected UpdateInfoP bindPresenter() {
        return new UpdateInfoP();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

        // The field is prefilled only when the extra passes Kits.Empty.check; otherwise it keeps
        // the layout's own text.
        if (!Kits.Empty.check(getIntent().getStringExtra("name"))) {
            mViewBinding.etName.setText(getIntent().getStringExtra("name"));
        }
        // Puts the cursor after the last character, or at 0 when the field is empty. For a
        // five-character name the cursor goes to 5.
        mViewBinding.etName.setSelection(TextUtils.isEmpty(mViewBinding.etName.getText()) ? 0 : mViewBinding.etName.getText().toString().length());
        mViewBinding.etName.setFocusable(true);
        mViewBinding.etName.setFocusableInTouchMode(true);
        mViewBinding.etName.requestFocus();
        // Asks the window to show the soft keyboard so that, with the focus request above, typing
        // can start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void initWidget() {

    }

    @Override
    protected void initClick() {
        mViewBinding.tvApple.setOnClickListener(view -> updateInfo(mViewBinding.etName.getText().toString()));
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

    private void updateInfo(String name) {
        // A name rejected by Kits.Empty.check shows a centered toast and sends no request.
        if (Kits.Empty.check(name)) {
            showToastCenter(getString(R.string.update_null));
            return;
        }

        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("nickName", name);
        getP().updateUserInfo(map);
    }

    @Override
    protected ActivityUserUpdateInfoBinding getViewBinding() {
        return ActivityUserUpdateInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initRequest() {

    }

    public void showUserInfo(UserInfo data) {
        dissDialog();
        ToastUtil.showToast(getString(R.string.update_success));
        // Only nickName is copied into the stored UserInfo; the other saved fields are kept.
        UserInfo userInfo = UserUtil.GetData.getUserInfo();
        userInfo.nickName = data.nickName;
        UserUtil.SaveData.setUserBean(userInfo);
        // A newly constructed UserInfo is posted, not the saved one, so listeners should re-read
        // the saved user rather than rely on the event's fields.
        RxBus.getDefault().post(new UserInfo());
        finish();
    }

    @Override
    public void showError(String msg) {
        dissDialog();
        ToastUtil.showToast(msg);
    }
}
