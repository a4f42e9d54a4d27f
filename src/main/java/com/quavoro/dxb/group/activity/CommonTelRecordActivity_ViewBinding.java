/*
 * Fills CommonTelRecordActivity's refresh layout and RecyclerView fields by passing the source
 * view, each id and the field name to Utils.findRequiredViewAsType, and clears both fields again in
 * unbind. The one-argument constructor uses the window's decor view as the source.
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

public class CommonTelRecordActivity_ViewBinding implements Unbinder {
  private CommonTelRecordActivity target;

  @UiThread
  public CommonTelRecordActivity_ViewBinding(CommonTelRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonTelRecordActivity_ViewBinding(CommonTelRecordActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.swipe_rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTelRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws IllegalStateException instead of clearing
    // the fields again.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRv = null;
  }
}
