/*
 * Two independent calls set up the status bar. setUseStatusBarColor colours the bar from API 21
 * and can swap in a different colour below API 23. setSystemStatus changes only the layout flags
 * and the light-bar flag on the decor view and keeps the other flags already set.
 */
package top.dorlatec.common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类：状态栏颜色和状态栏图标的深浅
 */
public class StatusUtil {

    /**
     * 设置状态栏颜色
     *
     * @param color           状态栏颜色
     * @param underAPI23Color API 23 以下使用的颜色，-1 表示和 color 相同。API 23 以下状态栏图标只能是白色，
     *                        浅色状态栏会看不清图标，可以在这里给一个深一点的颜色
     */
    public static void setUseStatusBarColor(Activity activity, int color, int underAPI23Color) {
        // setStatusBarColor exists only from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status bar would hide the colour, and the bar background is drawn by the
        // window only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // On API 22 with underAPI23Color set, that colour is used. On API 23 or later, or when it
        // is -1, color is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && underAPI23Color != -1) {
            window.setStatusBarColor(underAPI23Color);
        } else {
            window.setStatusBarColor(color);
        }
    }

    /**
     * 设置状态栏的显示方式
     *
     * @param fitSystemWindow true：内容布局在状态栏下方；false：内容延伸到状态栏后面
     * @param isLightStatusBar true：状态栏图标和文字为深色（用于浅色状态栏），false：为白色。API 23 起有效
     */
    public static void setSystemStatus(Activity activity, boolean fitSystemWindow, boolean isLightStatusBar) {
        View decorView = activity.getWindow().getDecorView();
        // Starting from the current value keeps the flags that this method does not touch.
        int flags = decorView.getSystemUiVisibility();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (fitSystemWindow) {
            // Clearing both layout flags makes the content start below the status bar. Setting
            // them lets the content run behind it.
            flags &= ~layoutFlags;
        } else {
            flags |= layoutFlags;
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so isLightStatusBar has no
        // effect earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isLightStatusBar) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decorView.setSystemUiVisibility(flags);
    }
}
