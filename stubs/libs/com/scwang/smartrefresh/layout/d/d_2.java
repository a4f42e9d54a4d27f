/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener under its obfuscated name `d.d_2`, taking the
 * layout as `a.l`; it hands on to listener.OnRefreshListener.
 */
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface d_2 extends com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    void onRefresh(l refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        onRefresh((l) refreshLayout);
    }
}
