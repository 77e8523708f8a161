/*
 * Static helpers that show short toast messages. Both showShortToast overloads end in
 * ToastUtils.show, and showNetError passes the network error string resource. showToast instead
 * keeps one platform Toast in a static field. It creates that Toast on the top activity's UI
 * thread on first use, and afterwards replaces the Toast's text and shows it again.
 */
package top.dorlatec.common.utils.toast;

import android.widget.TextView;
import android.widget.Toast;

import top.dorlatec.common.R;
import top.dorlatec.common.base.BaseApplication;
import top.dorlatec.common.utils.AppManager;
import top.dorlatec.common.utils.ResouresUtils;
import top.dorlatec.common.widget.toast.ToastUtils;

public class ToastUtil {
    /**
     * Shared by every showToast call: built lazily on the UI thread, then reused so each new
     * message replaces the one already shown.
     */
    private static Toast toast;
    private static boolean showDrawable;

    /**
     * 没有drawable
     */
    public static void showShortToast(String msg) {
        // When the flag is set, all four compound drawables are cleared from the shared ToastUtils
        // view so the message appears with no icon.
        if (showDrawable) {
            TextView view = (TextView) ToastUtils.getView();
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        ToastUtils.show(msg);
    }

    /**
     * 复用同一个Toast显示提示，非主线程时切到主线程
     */
    public static void showToast(final String msg) {
        if (toast == null) {
            AppManager.getInstance().getTaskTop().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast = Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT);
                    toast.show();
                }
            });
        } else {
            // The calling thread is recognised by its name; a call on "main" updates the Toast
            // directly, and any other thread posts the update to the top activity.
            if ("main".equals(Thread.currentThread().getName())) {
                toast.setText(msg);
                toast.show();
            } else {
                AppManager.getInstance().getTaskTop().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast.setText(msg);
                        toast.show();
                    }
                });
            }
        }

    }

    /**
     * 显示短时间的提示
     */
    public static void showShortToast(int resId) {
        // The resource is resolved to text first, so this follows the same path as the String
        // overload.
        ToastUtil.showShortToast(ResouresUtils.getString(resId));
    }

    /**
     * 显示网络提示
     */
    public static void showNetError() {
        ToastUtil.showShortToast(R.string.network_error_tips);
    }

}
