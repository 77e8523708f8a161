// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.util.DensityUtil), written
// for this app: dp to px through the served 2.x SmartUtil.
package com.scwang.smartrefresh.layout.util;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public class DensityUtil {

    /** Converts dp to pixels at the system display density. */
    public static int dp2px(float dpValue) {
        return SmartUtil.dp2px(dpValue);
    }
}
