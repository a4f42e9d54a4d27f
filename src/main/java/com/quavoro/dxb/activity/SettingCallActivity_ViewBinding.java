/*
 * Fills SettingCallActivity's switch, label, input field and confirm button from the given root
 * view, and sends debounced clicks on the confirm button to onViewClick. unbind clears those
 * fields, detaches the click listener and throws if it is called a second time.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class SettingCallActivity_ViewBinding implements Unbinder {
  private SettingCallActivity target;

  private View view2131296420;

  @UiThread
  public SettingCallActivity_ViewBinding(SettingCallActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingCallActivity_ViewBinding(final SettingCallActivity target, View source) {
    this.target = target;

    View view;
    target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.switch_lxbd, "field 'mSwitchCompat'", SwitchCompat.class);
    target.mTvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'mTvCallTime'", TextView.class);
    target.mSettingEt = Utils.findRequiredViewAsType(source, R.id.et_set, "field 'mSettingEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClick'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    // Kept so that unbind can remove the click listener from this view.
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.mSwitchCompat = null;
    target.mTvCallTime = null;
    target.mSettingEt = null;
    target.mBtnSure = null;

    // Detaching the listener drops its reference to the activity.
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
