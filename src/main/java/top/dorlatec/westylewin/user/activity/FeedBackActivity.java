/*
 * Feedback form that first checks the text box. When the box is not empty, it shows a loading
 * dialog, then after a one-second delay hides it, shows a confirmation toast and closes the
 * screen. No presenter is bound, and the other lifecycle hooks are empty.
 */
package top.dorlatec.westylewin.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import top.dorlatec.common.base.BaseActivity;
import top.dorlatec.common.utils.toast.ToastUtil;
import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.databinding.ActivityFeekbackBinding;

public class FeedBackActivity extends BaseActivity<ActivityFeekbackBinding> {


    public static void start(Context context) {
        Intent starter = new Intent(context, FeedBackActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initClick() {
        mViewBinding.title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                onBackPressed();
            }

            @Override
            public void rightClick() {

            }
        });

        mViewBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fully empty string is rejected; text made only of spaces passes this
                // check.
                if (TextUtils.isEmpty(mViewBinding.etFeek.getText().toString())) {
                    ToastUtil.showToast("请输入反馈");
                    return;
                }
                // The loading dialog stays up for the whole delay and is dismissed only inside the
                // posted Runnable.
                showLoadDialog();
                // The Handler is created on the thread running the click, which is the main
                // thread, so the Runnable runs there 1000 ms later. It dismisses the dialog and
                // finishes the activity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dissDialog();
                        ToastUtil.showToast("反馈已提交");
                        finish();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected ActivityFeekbackBinding getViewBinding() {
        return ActivityFeekbackBinding.inflate(getLayoutInflater());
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
}
