package top.dorlatec.common.utils;

/**
 * 防止重复点击
 */
public class OnClickUtil {

    /**
     * 两次有效点击之间的最小间隔（毫秒）
     */
    private static final int MIN_DELAY_TIME = 1000;

    /**
     * Starts one interval in the past, so the very first click is accepted.
     */
    private static long lastClickTime = -MIN_DELAY_TIME;

    /**
     * Despite its name, true means the click may go ahead: the last accepted click was at least
     * MIN_DELAY_TIME ago. Only an accepted click restarts the interval.
     */
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = currentClickTime;
            return true;
        }
        return false;
    }
}
