/*
 * Stand-in for SmartRefreshLayout's RefreshHeader: the view shown above the content while it is
 * pulled down or refreshing.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    /**
     * The view the layout places above its content.
     */
    View getView();

    /**
     * Colours resolved from RefreshLayout.setPrimaryColorsId.
     */
    void setPrimaryColors(int... colors);

    /**
     * Called on every state change of the layout, e.g. None to Refreshing.
     */
    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
