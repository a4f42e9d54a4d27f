/*
 * ButterKnife binding for CustomCounterView. It looks up the number field and both buttons in the
 * given view tree and routes both button clicks to onClick. It keeps the button views so unbind
 * can detach their listeners.
 */
package com.quavoro.dxb.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class CustomCounterView_ViewBinding implements Unbinder {
  private CustomCounterView target;

  private View view7f090448;

  private View view7f09049d;

  @UiThread
  public CustomCounterView_ViewBinding(CustomCounterView target) {
    this(target, target);
  }

  @UiThread
  public CustomCounterView_ViewBinding(final CustomCounterView target, View source) {
    this.target = target;

    View view;
    // The required-lookup helpers throw when an id is missing from the inflated layout, so the
    // layout must contain tv_number, tv_add and tv_sub.
    target.mEtvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mEtvNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f090448 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // steps the counter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
    view7f09049d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCounterView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtvNumber = null;

    view7f090448.setOnClickListener(null);
    view7f090448 = null;
    view7f09049d.setOnClickListener(null);
    view7f09049d = null;
  }
}
