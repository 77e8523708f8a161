package top.dorlatec.common.base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter 的基类，持有 View 并管理请求的订阅
 *
 * @param <V> 绑定的View类型
 */
public class XPresent<V> implements IPresent<V> {

    private V v;

    /**
     * Created on first use, and dropped again in detachV, so a presenter attached again starts
     * with an empty one.
     */
    private CompositeDisposable mDisposable;

    /**
     * 获取绑定的View；detachV 之后为 null
     */
    public V getV() {
        return v;
    }

    @Override
    public boolean hasV() {
        return v != null;
    }

    @Override
    public void attachV(V view) {
        v = view;
    }

    /**
     * Disposes every subscription added with addDisposable, so no result arrives at a view that
     * has gone.
     */
    @Override
    public void detachV() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        v = null;
    }

    /**
     * 添加订阅，detachV 时统一取消
     */
    protected void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }
}
