/*
 * Stand-in for SmartRefreshLayout's OnLoadMoreListener under its obfuscated name `d.b_2`, taking
 * the layout as `a.l`; it hands on to listener.OnLoadMoreListener.
 */
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface b_2 extends com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    void onLoadMore(l refreshLayout);

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore((l) refreshLayout);
    }
}
