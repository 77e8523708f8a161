package top.dorlatec.westylewin.util;

import android.content.Context;

import top.dorlatec.westylewin.WestylewinApp;

/**
 * 三方SDK初始化步骤，只在用户同意隐私政策后调用
 */
public class ThirdPartyStep {

    /**
     * Starts the analytics, crash report and X5 SDKs on the application, whichever context is
     * passed in.
     */
    public static void init(Context context) {
        WestylewinApp app = (WestylewinApp) context.getApplicationContext();
        app.initUM(app);
        app.initBugly(app);
        app.initX5Engine(app);
    }
}
