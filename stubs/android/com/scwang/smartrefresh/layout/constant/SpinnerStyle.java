// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant.SpinnerStyle),
// written for this app: holds the served 2.x spinner style constant the app uses.
package com.scwang.smartrefresh.layout.constant;

public final class SpinnerStyle {

    /** The component moves with the content while pulling. */
    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle Translate =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate;

    private SpinnerStyle() {
    }
}
