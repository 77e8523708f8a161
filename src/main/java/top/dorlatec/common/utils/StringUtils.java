package top.dorlatec.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 字符串相关工具类
 */
public class StringUtils {

    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * 获取渠道名：AndroidManifest 中 application 的 meta-data UMENG_CHANNEL
     *
     * @return 渠道名，没有配置或读取失败时为null
     */
    public static String getChannelValue(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                // A value that looks like a number is stored as one, so it is read as an Object.
                Object value = metaData.get(CHANNEL_KEY);
                return value == null ? null : value.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
