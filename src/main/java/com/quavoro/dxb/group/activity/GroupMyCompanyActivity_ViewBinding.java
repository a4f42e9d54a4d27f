/*
 * Assigns GroupMyCompanyActivity's refresh layout and RecyclerView fields from a source view,
 * which defaults to the activity window's decor view. unbind nulls them again.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupMyCompanyActivity_ViewBinding implements Unbinder {
  private GroupMyCompanyActivity target;

  @UiThread
  public GroupMyCompanyActivity_ViewBinding(GroupMyCompanyActivity target) {
    // Passes the decor view so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMyCompanyActivity_ViewBinding(GroupMyCompanyActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_srl, "field 'mRefreshLayout'",
        SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.swipe_rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMyCompanyActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRv = null;
  }
}
