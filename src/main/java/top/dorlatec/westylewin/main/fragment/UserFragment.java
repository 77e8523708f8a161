/*
 * Shows the signed-in user's header and links to the extend, user-info and settings screens. User
 * info is fetched on the first request, on pull-to-refresh and on every RxBus UserInfo event.
 * showUserInfo fills the header from the result, while showError stops the indicators and shows
 * the message.
 */
package top.dorlatec.westylewin.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.rxbus.RxBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import top.dorlatec.common.base.mvp.BaseMvpFragment;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.utils.glide.GlideUtils;
import top.dorlatec.common.utils.toast.ToastUtil;
import top.dorlatec.westylewin.databinding.FragmentUserBinding;
import top.dorlatec.westylewin.main.present.UserInfoP;
import top.dorlatec.westylewin.user.activity.ExtendActivity;
import top.dorlatec.westylewin.user.activity.SettingActiivty;
import top.dorlatec.westylewin.user.activity.UserInfoActivity;
import top.dorlatec.westylewin.util.LevelUtil;

/**
 * 个人中心
 */
public class UserFragment extends BaseMvpFragment<UserInfoP, FragmentUserBinding> {



    @Override
    protected UserInfoP bindPresenter() {
        return new UserInfoP();
    }

    @Override
    protected FragmentUserBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentUserBinding.inflate(inflater);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

        // Only pull-down refresh is used; load-more stays off.
        mViewBinding.srl.setEnableLoadMore(false);
    }

    @Override
    protected void initClick() {

        mViewBinding.llHead.setOnClickListener(v->{
            ExtendActivity.start(context);
        });

        mViewBinding.llUserInfo.setOnClickListener(v->{
            UserInfoActivity.start( context);
        });

        mViewBinding.llUserSetting.setOnClickListener(v->{
            SettingActiivty.start( context);
        });

        mViewBinding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getP().getNewUserInfo();
            }
        });
    }



    @Override
    protected void processLogic() {
        RxBus.getDefault().subscribe(this, new RxBus.Callback<UserInfo>() {
            @Override
            public void onEvent(UserInfo userInfo) {
                // The event payload is ignored, and each event triggers a new getNewUserInfo
                // request instead.
                getP().getNewUserInfo();
            }
        });
    }

    @Override
    protected void initRequest() {
        // showLoading here is matched by dismissLoading in showUserInfo or showError. Requests
        // triggered by refresh or events show no loading indicator.
        showLoading();
        getP().getNewUserInfo();

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    public void showUserInfo(UserInfo userInfo){
        dismissLoading();
        mViewBinding.srl.finishRefresh();
        // The indicators are stopped before the null check, so a null result ends loading but
        // leaves the previous header untouched.
        if (userInfo==null){
            return;
        }
        GlideUtils.loadHeader(context,userInfo.headPic,mViewBinding.llHeadUser.ivHome);

        // Falls back to the phone number when the nickname is null or empty; tvBottom always shows
        // the phone as well.
        if (TextUtils.isEmpty(userInfo.nickName)){
            mViewBinding.llHeadUser.tvName.setText(userInfo.phone);
        }else {
            mViewBinding.llHeadUser.tvName.setText(userInfo.nickName);
        }
        mViewBinding.llHeadUser.tvBottom.setText(userInfo.phone);

        // Without partner info, the level icon and grade name keep their previous values.
        if (userInfo.getPartnerInfo()!=null){
            mViewBinding.llHeadUser.ivLevel.setImageDrawable(getResources().getDrawable( LevelUtil.getLevelUI(userInfo.getPartnerInfo().getParterGradeLevel())));
            mViewBinding.llHeadUser.tvType.setText(userInfo.getPartnerInfo().getPartnerGradeName());
        }
    }

    @Override
    public void showError(String errMsg) {
        dismissLoading();
        mViewBinding.srl.finishRefresh();
        ToastUtil.showToast(errMsg);
    }
}
