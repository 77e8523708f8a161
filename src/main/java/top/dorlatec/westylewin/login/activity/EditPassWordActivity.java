/*
 * Screen shell that inflates the password-edit layout through view binding; every lifecycle hook
 * from the base class is left empty, so it only shows that layout and has no behavior of its own.
 */
package top.dorlatec.westylewin.login.activity;

import android.os.Bundle;

import top.dorlatec.common.base.BaseActivity;
import top.dorlatec.westylewin.databinding.ActivityEditPasswordBinding;

public class EditPassWordActivity extends BaseActivity<ActivityEditPasswordBinding> {

    @Override
    protected ActivityEditPasswordBinding getViewBinding() {
        return ActivityEditPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initWidget() {
    }

    @Override
    public void initRequest() {
    }

    @Override
    protected void initClick() {
    }

    @Override
    public void initDatas(Bundle datas) {

    }
}
