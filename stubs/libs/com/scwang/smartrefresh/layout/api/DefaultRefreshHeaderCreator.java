/*
 * Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreator: builds the header of every layout
 * made after it is set.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
