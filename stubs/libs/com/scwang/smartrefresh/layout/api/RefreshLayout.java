/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface (api package): what a header or footer
 * creator may set on the layout it is building for.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /**
     * Colour resource ids handed on to the header as its primary colours.
     */
    RefreshLayout setPrimaryColorsId(int... colorIds);
}
