/*
 * Base of the app's ordinary screens that show a title bar above their own layout. The frame
 * (title bar mTopView with its left and right click hooks, the loading views and the container
 * for the screen's layout) is the same one the team screens use, so this class only gives it
 * its app-wide name.
 */
package com.quavoro.dxb.base;

import com.quavoro.dxb.group.base.BaseGroupCommenActivity;

/**
 * 带标题栏的动态布局基类
 */
public abstract class BaseCommenActivity extends BaseGroupCommenActivity {
}
