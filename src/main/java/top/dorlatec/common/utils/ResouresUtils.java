package top.dorlatec.common.utils;

import top.dorlatec.common.base.BaseApplication;

/**
 * 资源工具类，通过 Application 取资源
 */
public class ResouresUtils {

    /**
     * Needs the Application to exist, as BaseApplication.getContext is null before that.
     */
    public static String getString(int id) {
        return BaseApplication.getContext().getResources().getString(id);
    }
}
