/*
 * Ties GroupMessageActivity's two view fields to views in its layout and clears them again, as a
 * ButterKnife Unbinder. Each field gets the result of Utils.findRequiredViewAsType for its id, a
 * field description and the expected class. unbind works once; after that target is null and a
 * further call throws.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;

public class GroupMessageActivity_ViewBinding implements Unbinder {
  private GroupMessageActivity target;

  @UiThread
  public GroupMessageActivity_ViewBinding(GroupMessageActivity target) {
    // Uses the window's decor view as source, so the ids are found anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMessageActivity_ViewBinding(GroupMessageActivity target, View source) {
    this.target = target;

    target.mGroupMessageRv = Utils.findRequiredViewAsType(source, R.id.group_message_rv, "field 'mGroupMessageRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.group_message_srl, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupMessageRv = null;
    target.mRefreshLayout = null;
  }
}
