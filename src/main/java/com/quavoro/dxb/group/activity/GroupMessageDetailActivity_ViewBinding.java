/*
 * Ties GroupMessageDetailActivity's three TextView fields to views in its layout and clears them
 * again, as a ButterKnife Unbinder. The one-argument constructor looks them up from the window's
 * decor view; the other assigns each field from Utils.findRequiredViewAsType with its id,
 * description and TextView class.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class GroupMessageDetailActivity_ViewBinding implements Unbinder {
  private GroupMessageDetailActivity target;

  @UiThread
  public GroupMessageDetailActivity_ViewBinding(GroupMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMessageDetailActivity_ViewBinding(GroupMessageDetailActivity target, View source) {
    this.target = target;

    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMessageDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCreateTime = null;
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
