package top.dorlatec.common.constant;

public class Constants {
    /**
     * WeChat open platform app id used by the share SDK.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
