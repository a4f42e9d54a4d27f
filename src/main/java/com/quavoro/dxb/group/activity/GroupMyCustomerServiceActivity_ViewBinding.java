/*
 * Assigns GroupMyCustomerServiceActivity's refresh layout and RecyclerView fields from a source
 * view, which defaults to the activity window's decor view. unbind nulls them again.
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

public class GroupMyCustomerServiceActivity_ViewBinding implements Unbinder {
  private GroupMyCustomerServiceActivity target;

  @UiThread
  public GroupMyCustomerServiceActivity_ViewBinding(GroupMyCustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMyCustomerServiceActivity_ViewBinding(GroupMyCustomerServiceActivity target,
      View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_cs_srl, "field 'mRefreshLayout'",
        SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.my_cs_rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMyCustomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRv = null;
  }
}
