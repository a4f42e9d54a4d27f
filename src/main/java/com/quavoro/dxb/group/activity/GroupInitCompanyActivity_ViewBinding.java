/*
 * Binds the refresh layout and recycler fields of GroupInitCompanyActivity from a view tree, and
 * nulls them in unbind. No listeners are involved, and unbind may run only once.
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

public class GroupInitCompanyActivity_ViewBinding implements Unbinder {
  private GroupInitCompanyActivity target;

  @UiThread
  public GroupInitCompanyActivity_ViewBinding(GroupInitCompanyActivity target) {
    // The activity's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInitCompanyActivity_ViewBinding(GroupInitCompanyActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.swipe_rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInitCompanyActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRv = null;
  }
}
