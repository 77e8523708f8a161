/*
 * Base application that forces a font scale of 1.0 whenever resources are read. It exposes itself
 * through a static app reference set in the constructor. A static block, run when the class loads,
 * installs shared SmartRefreshLayout defaults. onCreate delegates to the subclass's
 * mainProcessOnCreate, and isMainProcess compares the current process name, found by matching this
 * pid, with the package name.
 */
package top.dorlatec.common.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.Map;

public abstract class BaseApplication extends Application {

    public abstract String sign(Map<String, String> maps);

    public static  boolean  GDTPermissions = false;

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // When the system font size yields a fontScale other than 1.0, say 1.3, the configuration
        // is reset to 1.0 and pushed back, so sp text sizes render at the default size. The check
        // skips the update when the scale is already 1.0.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    static {
        // The static block runs at class load, before any instance exists. The footer creator
        // reads BaseApplication.getContext() only when a layout is built, by which time the
        // constructor has set app.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        /**
         * 刷新控件公用配置
         */
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            layout.setEnableAutoLoadMore(false);                       //是否启用列表惯性滑动到底部时自动加载更多
            layout.setEnableOverScrollDrag(false);                     //是否启用越界拖动（仿苹果效果）
            layout.setEnableOverScrollBounce(true);                    //是否启用越界回弹
            layout.setEnableLoadMoreWhenContentNotFull(true);          //是否在列表不满一页时候开启上拉加载功能
            layout.setEnableScrollContentWhenRefreshed(true);          //是否在外部下拉刷新完成之后滚动内容显示新数据
            layout.setEnableFooterFollowWhenNoMoreData(true);          //是否在全部加载结束之后Footer跟随内容
        });

        /**
         * 下拉刷新头部
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));

        /**
         * 上拉刷新更多底部
         */
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                (ClassicsFooter) new ClassicsFooter(BaseApplication.getContext()).setSpinnerStyle(SpinnerStyle.Translate));
    }

    public static BaseApplication app;

    public BaseApplication() {
        // Assigned in the constructor, earlier than onCreate, so getContext works for the rest of
        // startup.
        app = this;
    }

    public static Context getContext() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Called unconditionally, in whichever process creates this application; implementations
        // can use isMainProcess to restrict work.
        mainProcessOnCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static boolean isMainProcess(){
        // Returns false when getCurrentProcessName finds no match, because TextUtils.equals(null,
        // packageName) is false.
        return TextUtils.equals(getCurrentProcessName(getContext()),getContext().getPackageName());
    }

    protected abstract void mainProcessOnCreate();

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a null or empty process list falls through to return null.
        if (mActivityManager != null && mActivityManager.getRunningAppProcesses() != null && mActivityManager.getRunningAppProcesses().size() > 0) {
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        return null;
    }
}
