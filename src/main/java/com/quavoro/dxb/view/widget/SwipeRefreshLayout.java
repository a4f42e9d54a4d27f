/*
 * The app's pull-to-refresh container: a SmartRefreshLayout under the app's own name, so layouts
 * and screens name one class. Pulling down refreshes, pulling up loads more, and the header and
 * footer come from the creators that BaseApplication sets.
 */
package com.quavoro.dxb.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SwipeRefreshLayout extends SmartRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
