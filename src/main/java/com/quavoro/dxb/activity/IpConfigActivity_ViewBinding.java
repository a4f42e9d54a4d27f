/*
 * Connects an IpConfigActivity to its layout: it fills the four view fields, forwards the switch's
 * checked state to target.onCheckedChanged, and forwards each completed edit of et_ip_call to
 * target.onTextChanged. The switch and the edit view are kept here, together with the watcher, so
 * that unbind can remove both listeners after clearing the activity's fields. unbind must be
 * called only once.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class IpConfigActivity_ViewBinding implements Unbinder {
  private IpConfigActivity target;

  /**
   * Kept so unbind can clear the switch's checked-change listener.
   */
  private View switchIpCallView;

  private View etIpCallView;

  /**
   * The same watcher instance is needed later to remove it from the edit field.
   */
  private TextWatcher etIpCallTextWatcher;

  @UiThread
  public IpConfigActivity_ViewBinding(IpConfigActivity target) {
    // Uses the decor view as root, so the four ids must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpConfigActivity_ViewBinding(final IpConfigActivity target, View source) {
    this.target = target;

    View view;
    target.mIpCallTv = Utils.findRequiredViewAsType(source, R.id.ip_call_tv, "field 'mIpCallTv'", TextView.class);
    // The view is later cast to CompoundButton for the listener, so the id must name a
    // CompoundButton subclass such as the SwitchCompat stored here.
    view = Utils.findRequiredView(source, R.id.switch_ip_call, "field 'mSwitchIpCall' and method 'onCheckedChanged'");
    target.mSwitchIpCall = Utils.castView(view, R.id.switch_ip_call, "field 'mSwitchIpCall'", SwitchCompat.class);
    switchIpCallView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the new checked state is passed on; the button argument is dropped.
        target.onCheckedChanged(isChecked);
      }
    });
    target.mTvIpCallContent = Utils.findRequiredViewAsType(source, R.id.tv_ip_call_content, "field 'mTvIpCallContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_ip_call, "field 'mEtIpCall' and method 'onTextChanged'");
    target.mEtIpCall = Utils.castView(view, R.id.et_ip_call, "field 'mEtIpCall'", EditText.class);
    etIpCallView = view;
    etIpCallTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Forwards the Editable after each change; the activity then trims and saves it.
        target.onTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etIpCallTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    IpConfigActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; the listeners are then removed through this
    // object's own view references.
    target.mIpCallTv = null;
    target.mSwitchIpCall = null;
    target.mTvIpCallContent = null;
    target.mEtIpCall = null;

    ((CompoundButton) switchIpCallView).setOnCheckedChangeListener(null);
    switchIpCallView = null;
    ((TextView) etIpCallView).removeTextChangedListener(etIpCallTextWatcher);
    etIpCallTextWatcher = null;
    etIpCallView = null;
  }
}
