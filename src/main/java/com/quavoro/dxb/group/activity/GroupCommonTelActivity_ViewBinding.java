/*
 * Connects GroupCommonTelActivity's annotated fields to views found by id under a root view.
 * Clicks on the import button go to onItemClick through a debouncing listener, and unbind undoes
 * all of this.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.quavoro.dxb.group.widget.HeaderView;

public class GroupCommonTelActivity_ViewBinding implements Unbinder {
  private GroupCommonTelActivity target;

  private View btnInputByPlaceView;

  @UiThread
  public GroupCommonTelActivity_ViewBinding(GroupCommonTelActivity target) {
    // Uses the window's decor view as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCommonTelActivity_ViewBinding(final GroupCommonTelActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mTotalNumTV = Utils.findRequiredViewAsType(source, R.id.total_num_tv, "field 'mTotalNumTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_input_by_place, "field 'mBtnInputByPlace' and method 'onItemClick'");
    target.mBtnInputByPlace = Utils.castView(view, R.id.btn_input_by_place, "field 'mBtnInputByPlace'", Button.class);
    btnInputByPlaceView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_input_num, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCommonTelActivity target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mTotalNumTV = null;
    target.mBtnInputByPlace = null;
    target.mRecyclerView = null;

    // Clearing the listener stops the button from holding a reference to the activity.
    btnInputByPlaceView.setOnClickListener(null);
    btnInputByPlaceView = null;
  }
}
