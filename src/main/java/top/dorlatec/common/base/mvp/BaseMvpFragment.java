/*
 * Fragment counterpart of the MVP activity base. processLogic, run from onViewCreated before
 * initRequest, lazily creates the presenter via bindPresenter and attaches this fragment.
 * onDestroy detaches it after the base cleanup.
 */
package top.dorlatec.common.base.mvp;

import androidx.viewbinding.ViewBinding;

import top.dorlatec.common.base.BaseFragment;

/**
 * 整合P到Fragment中，所有需要使用P的Fragment都要继承MvpFragment
 *
 * @param <P> 传入的P类型，必须继承自IPresent接口
 */
public abstract class BaseMvpFragment<P extends IPresent, V extends ViewBinding> extends BaseFragment<V> implements IView {
    protected P mPresenter;

    @Override
    protected void processLogic() {
        getP();
    }

    /**
     * 返回P的实例
     */
    protected P getP() {
        if (mPresenter == null) {
            mPresenter = bindPresenter();
        }
        // attachV runs only when the presenter reports no view, so repeated getP calls neither
        // rebind nor recreate it.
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
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachV();
        }
    }

}
