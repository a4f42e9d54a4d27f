/*
 * Binds the dial-list fragment's title bar, tab bar, pager and refresh layout from the inflated
 * view by id, and clears the fields on unbind.
 */
package com.quavoro.dxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quavoro.dxb.R;
import com.quavoro.dxb.view.MyViewPager;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;
import com.quavoro.dxb.view.widget.TitlebarView;

public class DXBFragment_ViewBinding implements Unbinder {
  private DXBFragment target;

  @UiThread
  public DXBFragment_ViewBinding(DXBFragment target, View source) {
    this.target = target;

    target.mTitlebarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebarView'", TitlebarView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", MyViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DXBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mRefreshLayout = null;
  }
}
