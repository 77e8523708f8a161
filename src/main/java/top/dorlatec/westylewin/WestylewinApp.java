/*
 * Application class that provides request signing through Sign.INSTANCE. In the main process it
 * calls ThirdPartyStep.init(this) only after privacy-policy consent. It also has public helpers
 * that start the X5 WebView engine, Umeng analytics and Bugly crash reporting, and each helper
 * takes a Context.
 */
package top.dorlatec.westylewin;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import top.dorlatec.common.base.BaseApplication;
import top.dorlatec.common.utils.ProcessUtils;
import top.dorlatec.common.utils.StringUtils;
import top.dorlatec.common.utils.user.UserUtil;
import top.dorlatec.common.webview.WebViewManager;
import top.dorlatec.westylewin.util.ThirdPartyStep;

public class WestylewinApp extends BaseApplication {
    @Override
    public String sign(Map<String, String> params) {
        // The parameter map goes in and a signature string comes out; the whole computation is
        // done by the Sign singleton.
        return Sign.INSTANCE.getSign(params);
    }

    @Override
    protected void mainProcessOnCreate() {
        // Third-party SDKs are only started once the user has agreed to the privacy policy
        if (UserUtil.GetData.isAgreePrivacyPolicy()) {
            ThirdPartyStep.init(this);
        }
    }

    public void initX5Engine(Context context) {
        WebViewManager.get().initX5(context);
    }


    public void initUM(Context context) {
        // app key, channel, device type (phone), no push secret
        UMConfigure.init(context,"YOUR_UMENG_APP_KEY",StringUtils.getChannelValue(context),
                UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public void initBugly(Context context){
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = ProcessUtils.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash reports are uploaded only by the process whose name equals the package name, or by
        // a process whose name could not be read (null). For example, a process named
        // "<package>:push" would not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);

    }

}
