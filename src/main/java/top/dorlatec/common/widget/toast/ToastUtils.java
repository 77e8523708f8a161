/*
 * Shows short messages through one lazily built Toast whose custom TextView is styled here. show
 * routes every call to the main thread. showNow then builds the shared Toast on first use through
 * init and swaps only the text. getView also runs init, so callers get the same view that later
 * toasts display.
 */
package top.dorlatec.common.widget.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import top.dorlatec.common.base.BaseApplication;

/**
 * 全局复用的 Toast：一个 Toast 和一个 TextView，在 Application 上创建
 */
public class ToastUtils {

    private static Toast sToast;
    private static TextView sView;
    /**
     * Bound to the main looper so posts from worker threads run where views may be touched.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * 显示短时间提示。非主线程调用时切到主线程显示
     */
    public static void show(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    showNow(text);
                }
            });
        }
    }

    /**
     * The text view every toast shows; ToastUtil casts it to TextView to change its drawables.
     */
    public static View getView() {
        init();
        return sView;
    }

    private static void showNow(CharSequence text) {
        init();
        sView.setText(text);
        sToast.setDuration(Toast.LENGTH_SHORT);
        sToast.show();
    }

    /**
     * The same Toast is shown again for each message, so a new message replaces the one on
     * screen instead of queueing behind it.
     */
    private static void init() {
        // The null check makes init a one-time setup; later calls reuse the same view and Toast.
        if (sToast != null) {
            return;
        }
        // The application context lets the shared Toast outlive any activity.
        Context context = BaseApplication.getContext();
        sView = new TextView(context);
        int paddingH = dp2px(context, 16);
        int paddingV = dp2px(context, 10);
        sView.setPadding(paddingH, paddingV, paddingH, paddingV);
        sView.setGravity(Gravity.CENTER);
        sView.setTextColor(Color.WHITE);
        sView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable background = new GradientDrawable();
        // ARGB: alpha 0xCC, about 80% opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp2px(context, 6));
        sView.setBackground(background);

        sToast = new Toast(context);
        sToast.setView(sView);
        sToast.setDuration(Toast.LENGTH_SHORT);
    }

    private static int dp2px(Context context, float dp) {
        // 10 dp at density 1.5 gives 15 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
