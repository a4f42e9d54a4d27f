/*
 * Fills LeaveMsgListActivity's mRefreshLayout and mRecyclerView from a view tree, using the ids
 * activity_msg_list_srl and activity_msg_list_rv. The one-argument constructor passes the window's
 * decor view as that tree. unbind nulls both fields and the stored target, so the activity no
 * longer holds those views. Because the target is cleared, calling unbind a second time throws
 * IllegalStateException.
 */
package com.quavoro.dxb.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;

public class LeaveMsgListActivity_ViewBinding implements Unbinder {
  private LeaveMsgListActivity target;

  @UiThread
  public LeaveMsgListActivity_ViewBinding(LeaveMsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveMsgListActivity_ViewBinding(LeaveMsgListActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_msg_list_srl, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_msg_list_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveMsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
