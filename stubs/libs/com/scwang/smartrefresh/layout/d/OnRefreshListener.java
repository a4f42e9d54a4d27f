/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener under the obfuscated package `d`, taking the
 * layout as `a.RefreshLayout`; it hands on to listener.OnRefreshListener.
 */
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    void onRefresh(com.scwang.smartrefresh.layout.a.RefreshLayout refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        onRefresh((com.scwang.smartrefresh.layout.a.RefreshLayout) refreshLayout);
    }
}
