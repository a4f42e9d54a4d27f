/*
 * Binds TelImportSettingActivity's four view fields and wires the label's click to onViewClicked.
 * It keeps that label view so unbind can detach the listener as well as null the fields.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class TelImportSettingActivity_ViewBinding implements Unbinder {
  private TelImportSettingActivity target;

  /**
   * Held only so unbind can remove the click listener it attached.
   */
  private View clearTvView;

  @UiThread
  public TelImportSettingActivity_ViewBinding(TelImportSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelImportSettingActivity_ViewBinding(final TelImportSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    view = Utils.findRequiredView(source, R.id.item_tv, "field 'mClearTv' and method 'onViewClicked'");
    target.mClearTv = Utils.castView(view, R.id.item_tv, "field 'mClearTv'", TextView.class);
    // The same view both fills mClearTv and receives the click listener.
    clearTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mClearSc = Utils.findRequiredViewAsType(source, R.id.item_sc, "field 'mClearSc'", SwitchCompat.class);
    target.mClearDesTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'mClearDesTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelImportSettingActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mClearTv = null;
    target.mClearSc = null;
    target.mClearDesTv = null;

    // Detaching the listener drops the listener's reference to the activity.
    clearTvView.setOnClickListener(null);
    clearTvView = null;
  }
}
