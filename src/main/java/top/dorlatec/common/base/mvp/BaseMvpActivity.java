/*
 * Ties an IPresent presenter to the BaseActivity life cycle. processLogic, run during onCreate's
 * hook sequence, creates the presenter through bindPresenter and attaches this activity. onDestroy
 * detaches it after the base cleanup.
 */
package top.dorlatec.common.base.mvp;

import androidx.viewbinding.ViewBinding;

import top.dorlatec.common.base.BaseActivity;

/**
 * 整合P到Activity中，所有需要使用P的Activity都要继承MvpActivity
 *
 * @param <P> 传入的P类型，必须继承自IPresent以实现接口
 */
public abstract class BaseMvpActivity<P extends IPresent, V extends ViewBinding> extends BaseActivity<V> implements IView {
    protected
    P mPresenter;

    @Override
    protected void processLogic() {
        // Runs before initRequest, so requests can use mPresenter; a subclass that overrides
        // processLogic must call super or getP itself.
        getP();
    }

    /**
     * 返回P的实例
     */
    protected P getP() {
        if (mPresenter == null) {
            mPresenter = bindPresenter();
        }
        if (mPresenter != null && !mPresenter.hasV()) {
            mPresenter.attachV(this);
        }
        return mPresenter;
    }

    /**
     * 绑定Presenter
     */
    protected abstract P bindPresenter();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachV();
        }
    }

}
