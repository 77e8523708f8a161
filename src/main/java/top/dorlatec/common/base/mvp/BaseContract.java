/*
 * Defines a minimal MVP pair: a view that reports errors and completion, and a presenter, typed by
 * its view, that attaches and detaches it.
 */
package top.dorlatec.common.base.mvp;

/**
 * Contracts 的基类
 *
 */

public interface BaseContract {

    /**
     * 接口定义
     * View接口类
     */
    interface BaseView {
        void showError(String msg);
        void complete();
    }


    /**
     * 接口定义
     * presenter（中介者接口类）
     */
    interface BasePresenter<T> {
        void attachView(T view);
        void detachView();
    }
}
