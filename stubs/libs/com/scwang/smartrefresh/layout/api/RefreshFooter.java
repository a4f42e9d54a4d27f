/*
 * Stand-in for SmartRefreshLayout's RefreshFooter: the view shown below the content while it is
 * pulled up or loading more.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    /**
     * The view the layout places below its content.
     */
    View getView();

    /**
     * Told when the layout's no-more-data flag changes.
     */
    void setNoMoreData(boolean noMoreData);

    /**
     * Called on every state change of the layout, e.g. None to Loading.
     */
    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
