package top.dorlatec.common.log;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    /**
     * Log.d rejects a null message, so a null one is logged as "null".
     */
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * 使用默认的TAG
     */
    public static void d(String msg) {
        d(TAG, msg);
    }
}
