// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this app:
// the 1.x view name used by the layouts, handing on to the served 2.x SmartRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The 2.x layout under its 1.x name. Listeners, finish calls and the static default creators are
 * the 2.x ones; the 2.x layout passes this view to its listeners, so a 1.x listener can cast it to
 * the 1.x {@link RefreshLayout}.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
