package top.dorlatec.common.constant;

import android.text.TextUtils;

import top.dorlatec.common.R;
import top.dorlatec.common.base.BaseApplication;

/**
 * The server address. It comes from the string resource server_base_url, unless the system
 * property westylewin.server is set (a run or a test pointing the app at its own server). The API
 * and the H5 pages share that base, which always ends in "/".
 */
public class HttpConfig {
    private static final String SERVER_PROPERTY = "westylewin.server";

    /**
     * 用户协议
     */
    public static final String API_H5_AGREE_URL = "h5/agreement.html";
    /**
     * 隐私政策
     */
    public static final String API_H5_HIDE_URL = "h5/privacy.html";

    public static String getBaseUrl() {
        String baseUrl = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = BaseApplication.getContext().getString(R.string.server_base_url);
        }
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public static String getH5BaseUrl() {
        return getBaseUrl();
    }
}
