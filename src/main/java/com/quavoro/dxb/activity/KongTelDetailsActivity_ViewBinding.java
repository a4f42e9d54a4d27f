/*
 * Connects the activity's recyclerView and llNotList fields to views under a root view, which is
 * the window's decor view by default; unbind clears them again. Each field is assigned the result
 * of Utils.findRequiredViewAsType for its view id.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class KongTelDetailsActivity_ViewBinding implements Unbinder {
  private KongTelDetailsActivity target;

  @UiThread
  public KongTelDetailsActivity_ViewBinding(KongTelDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KongTelDetailsActivity_ViewBinding(KongTelDetailsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_kong_tel_details, "field 'recyclerView'", RecyclerView.class);
    target.llNotList = Utils.findRequiredViewAsType(source, R.id.ll_not_list, "field 'llNotList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KongTelDetailsActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds the bound views.
    target.recyclerView = null;
    target.llNotList = null;
  }
}
