package top.dorlatec.common.base.mvp;

/**
 * 所有的Presenter接口必须继承自此接口
 *
 */
public interface IPresent<V> {

    /**
     * 是否已绑定过View
     */
    boolean hasV();

    /**
     * 绑定V实例
     */
    void attachV(V view);

    /**
     * 解除绑定V实例
     */
    void detachV();
}
