/*
 * Stand-in for SmartRefreshLayout's RefreshLayout under its obfuscated name `a.l`; all members
 * come from api.RefreshLayout.
 */
package com.scwang.smartrefresh.layout.a;

public interface l extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
