/*
 * Stand-in for SmartRefreshLayout's DefaultRefreshFooterCreator: builds the footer of every layout
 * made after it is set.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
