/*
 * Connects AddClockActivity's view fields to views inside a source view and routes clicks on the
 * type field, the submit button and the date label to onItemClick. The constructor keeps each
 * clickable view in a field so that unbind can clear its listener later. unbind drops every
 * reference and may run only once.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class AddClockActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private AddClockActivity target;

  private View view2131296643;

  private View view2131296418;

  private View view2131297365;

  @UiThread
  public AddClockActivity_ViewBinding(AddClockActivity target) {
    // When no source is given, the activity's window decor view serves as the source view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClockActivity_ViewBinding(final AddClockActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_type, "field 'et_type' and method 'onItemClick'");
    target.et_type = Utils.castView(view, R.id.et_type, "field 'et_type'", TextView.class);
    view2131296643 = view;
    // Each listener passes the clicked view to onItemClick, which tells the three views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // The phone and input fields are bound without click listeners.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btn_sub' and method 'onItemClick'");
    target.btn_sub = Utils.castView(view, R.id.btn_sub, "field 'btn_sub'", Button.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onItemClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClockActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_type = null;
    target.et_phone = null;
    target.et_input = null;
    target.btn_sub = null;
    target.tv_date = null;

    // Listeners are removed from the kept views before the references are dropped, so the views no
    // longer call back into the activity.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
  }
}
