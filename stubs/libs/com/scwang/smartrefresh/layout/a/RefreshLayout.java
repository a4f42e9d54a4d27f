/*
 * Stand-in for SmartRefreshLayout's RefreshLayout under the obfuscated package `a`; all members
 * come from api.RefreshLayout.
 */
package com.scwang.smartrefresh.layout.a;

public interface RefreshLayout extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
