/*
 * Connects RechargeActivity's annotated fields and handlers to its views. Each view is looked up
 * by id under the given root and assigned to the activity field. Clicks on the pay button and both
 * payment options go to onItemClick, and edits to the account field go to onTelAccpuntChanged.
 * Views that got listeners are kept in fields so unbind can remove those listeners. unbind also
 * nulls the activity's fields and can run only once.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Each of these fields keeps a view that received a listener, so unbind can detach it later.
   */
  private View view2131297414;

  private View view2131296463;

  private View view2131296462;

  private View view2131296616;

  private TextWatcher mTextWatcher;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The window's decor view is used as the root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onItemClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", Button.class);
    view2131297414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wx, "field 'cb_wx' and method 'onItemClick'");
    target.cb_wx = Utils.castView(view, R.id.cb_wx, "field 'cb_wx'", CheckedTextView.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_zfb, "field 'cb_zfb' and method 'onItemClick'");
    target.cb_zfb = Utils.castView(view, R.id.cb_zfb, "field 'cb_zfb'", CheckedTextView.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_acount, "field 'etAcount' and method 'onTelAccpuntChanged'");
    target.etAcount = Utils.castView(view, R.id.et_acount, "field 'etAcount'", EditText.class);
    view2131296616 = view;
    // Only afterTextChanged forwards, so the handler sees the updated text once per edit. The
    // instance is kept so unbind removes this same watcher.
    mTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onTelAccpuntChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(mTextWatcher);
    // The list and the WeChat layout get no listeners, so they are not kept for unbind.
    target.gvRecharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'gvRecharge'", RecyclerView.class);
    target.mWxPayView = Utils.findRequiredView(source, R.id.method_wx_layout, "field 'mWxPayView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws IllegalStateException because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay = null;
    target.cb_wx = null;
    target.cb_zfb = null;
    target.etAcount = null;
    target.gvRecharge = null;
    target.mWxPayView = null;

    // Removing the listeners drops the anonymous handlers that still reference the activity.
    view2131297414.setOnClickListener(null);
    view2131297414 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    ((TextView) view2131296616).removeTextChangedListener(mTextWatcher);
    mTextWatcher = null;
    view2131296616 = null;
  }
}
