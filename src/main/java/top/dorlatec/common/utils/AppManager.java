/*
 * A single static stack, shared through one lazily made instance, holds the live activities.
 * getTaskTop walks it from the newest end.
 */
package top.dorlatec.common.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 在 onCreate 时加入，onDestroy 时移除
 */
public class AppManager {

    /**
     * Duplicates are allowed, and remove drops only the first occurrence.
     */
    private static Stack<Activity> activityStack = new Stack<>();

    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除Activity（不会finish它）
     */
    public void killActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 获取栈顶的Activity：最后加入且没有在结束中的那个。全部都在结束中时返回最后加入的，栈为空时返回null
     */
    public Activity getTaskTop() {
        // With [A, B, C] where C is finishing, the result is B.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        // Reached only when every activity is finishing, or when the stack is empty.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}
