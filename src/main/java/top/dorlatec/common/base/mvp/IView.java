package top.dorlatec.common.base.mvp;

/**
 * Description: 所有View接口必须继承自此接口
 */
public interface IView<P> {
    /**
     * 显示错误
     */
    void showError(String msg);
}
