/*
 * Main screen with a bottom bar of four tabs. Each tab switches the content area to one of four
 * fragments that are created once in initWidget and then kept alive. A tab click goes to onClick,
 * which clears the old tab's selected look, sets the new one, and calls changeFragment.
 * changeFragment hides the current fragment and shows or adds the target, tracking it in
 * mCurrentFragment. initRequest asks the MainP presenter for update data. Given that data,
 * showUpdate opens an UpdateDialog when the version comparison returns 1. Back needs two presses
 * within two seconds to close the screen.
 */
package top.dorlatec.westylewin.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import top.dorlatec.common.base.mvp.BaseMvpActivity;
import top.dorlatec.common.dialog.UpdateDialog;
import top.dorlatec.common.model.update.UpdateBean;
import top.dorlatec.common.utils.kit.Kits;
import top.dorlatec.common.utils.toast.ToastUtil;
import top.dorlatec.westylewin.R;
import top.dorlatec.westylewin.databinding.ActivityMainBinding;
import top.dorlatec.westylewin.main.fragment.ApplyFragment;
import top.dorlatec.westylewin.main.fragment.HomeFragment;
import top.dorlatec.westylewin.main.fragment.MessageFragment;
import top.dorlatec.westylewin.main.fragment.UserFragment;
import top.dorlatec.westylewin.main.present.MainP;

/**
 * 主体界面
 */
public class MainActivity extends BaseMvpActivity<MainP, ActivityMainBinding> implements View.OnClickListener {

    //上一次选中的底部按钮ID
    private int lastId;

    /**
     * Each tab has one instance that is reused on every switch. Fragments are hidden rather than
     * removed, so a tab's state survives switching away and back.
     */
    public HomeFragment mHomeFragment = null;
    public ApplyFragment mAppleFragment = null;
    public MessageFragment mMessageFragment = null;
    public UserFragment mMeFragment = null;
    /**
     * The fragment currently shown. It is null until the first changeFragment call, and then it is
     * always one of the four tab fragments.
     */
    private Fragment mCurrentFragment = null;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always show the toast.
     */
    private long exitTime = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK wipes the existing task, so this screen becomes its
        // only activity. Back from here then leaves the app instead of returning to earlier
        // screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initClick() {
        mViewBinding.llBottom.llHome.setOnClickListener(this);
        mViewBinding.llBottom.llApple.setOnClickListener(this);
        mViewBinding.llBottom.llMessage.setOnClickListener(this);
        mViewBinding.llBottom.llMe.setOnClickListener(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }


    @Override
    public void initWidget() {
        createFragment();
    }

    @Override
    protected MainP bindPresenter() {
        return new MainP();
    }

    @Override
    public void initRequest() {
        initPushMessage();
    }

    private void createFragment() {
        //创建Fragment
        mHomeFragment = new HomeFragment();
        mAppleFragment = new ApplyFragment();
        mMessageFragment = new MessageFragment();
        mMeFragment = new UserFragment();

        //默认底部导航栏图标
        lastId = R.id.ll_home;
        // lastId is set first, so the first tab switch clears the home tab's selected look.
        setBottomButtonResource(R.id.ll_home, true);
        changeFragment(mHomeFragment);
    }

    @Override
    public void onClick(View view) {
        int checkId = view.getId();
        // Deselecting before selecting keeps the look correct when the same tab is clicked again:
        // it ends up selected, and changeFragment then returns early because that fragment is
        // already visible.
        setBottomButtonResource(lastId, false);
        setBottomButtonResource(checkId, true);
        switch (view.getId()) {
            case R.id.ll_apple:
                changeFragment(mAppleFragment);
                break;

            case R.id.ll_home:
                changeFragment(mHomeFragment);
                break;

            case R.id.ll_me:
                changeFragment(mMeFragment);
                break;

            case R.id.ll_message:
                changeFragment(mMessageFragment);
                break;
            default:
                break;
        }
        // lastId is updated after the switch, so the next click clears this tab's look.
        lastId = checkId;
    }

    public void changeFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // The transaction is begun before these checks. An early return just drops the uncommitted
        // transaction.
        if (targetFragment == null || targetFragment.isVisible()) {
            return;
        }

        //如果当前的fragment不为空，隐藏
        if (mCurrentFragment != null) {
            if (mCurrentFragment == targetFragment) {
                return;
            }
            // Hiding instead of removing keeps the old fragment's view and state, so showing it
            // again later is cheap.
            transaction.hide(mCurrentFragment);
        }
        //添加 新界面
        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            // The first visit to a tab adds its fragment to the content container. Later visits
            // take the show branch above.
            transaction.add(R.id.content, targetFragment);
        }
        mCurrentFragment = targetFragment;

        //提交数据
        if (!isFinishing()) {
            //防止：java.lang.IllegalStateException:
            //Can not perform this action inside of onSaveInstanceState
            transaction.commitAllowingStateLoss();
            // Running pending transactions right away makes isVisible and isAdded reflect this
            // switch before the next click arrives. If the activity is finishing, nothing is
            // committed, but mCurrentFragment has already been moved to the target.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * 底部栏显示选中、未选中状态
     *
     * @param viewId     view ID
     * @param isSelected 是否被选中
     */
    public void setBottomButtonResource(int viewId, boolean isSelected) {
        // Guards against an id of 0, the int default, which matches no tab.
        if (viewId == 0) {
            return;
        }
        // The animation is loaded on every call, so each switch plays it twice: once on the tab
        // being cleared and once on the tab being selected.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.soon_in);
        switch (viewId) {
            case R.id.ll_apple:
                mViewBinding.llBottom.ivApple.setSelected(isSelected);
                mViewBinding.llBottom.tvApple.setSelected(isSelected);
                mViewBinding.llBottom.ivApple.startAnimation(animation);
                break;
            case R.id.ll_home:
                mViewBinding.llBottom.ivHome.setSelected(isSelected);
                mViewBinding.llBottom.tvHome.setSelected(isSelected);
                mViewBinding.llBottom.ivHome.startAnimation(animation);
                break;

            case R.id.ll_me:
                mViewBinding.llBottom.ivMe.setSelected(isSelected);
                mViewBinding.llBottom.tvMe.setSelected(isSelected);
                mViewBinding.llBottom.ivMe.startAnimation(animation);
                break;

            case R.id.ll_message:
                mViewBinding.llBottom.ivMessage.setSelected(isSelected);
                mViewBinding.llBottom.tvMessage.setSelected(isSelected);
                mViewBinding.llBottom.ivMessage.startAnimation(animation);
                break;

            default:
                break;
        }
    }


    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showError(String errorMsg) {
        dissDialog();
        ToastUtil.showToast(errorMsg);
    }

    private void initPushMessage() {
        getP().getUpdate();
    }

    public void showUpdate(UpdateBean updateBean) {
        String clientVersion = updateBean.clientVersion;
        // "_beta" is stripped from both the server version and the installed version before
        // comparing, so "2.0_beta" is compared as "2.0". The dialog opens only when compareVersion
        // returns 1 for the pair (server version, installed version).
        if (Kits.Package.compareVersion(clientVersion.contains("_beta") ? clientVersion.replaceAll("_beta", "") : clientVersion,
                Kits.Package.getVersionName(this).contains("_beta") ? Kits.Package.getVersionName(this).replaceAll("_beta",""):
                        Kits.Package.getVersionName(this)) == 1) {
            new UpdateDialog(this, getSupportFragmentManager(), updateBean).update();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with exitTime at 0, a press at 10000 ms shows the toast and stores 10000. A
            // second press at 11500 ms is only 1500 ms later, so the screen finishes. A press at
            // 12500 ms would instead show the toast again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(this, getString(R.string.app_exit), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // The back key is consumed in both branches, so the default back handling never runs
            // for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
