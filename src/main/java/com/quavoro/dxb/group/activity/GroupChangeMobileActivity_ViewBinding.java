/*
 * Binds the six view fields of GroupChangeMobileActivity to its layout and routes two kinds of
 * events to it. Text changes in the number field go to onUserTextChangedListener. Taps on the
 * timer label and the next button both go to onViewClicked, which tells them apart by id. Every
 * view that gets a listener is kept, along with the watcher instance, so unbind can remove exactly
 * those listeners and then null the activity's fields. unbind throws if it runs twice.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class GroupChangeMobileActivity_ViewBinding implements Unbinder {
  private GroupChangeMobileActivity target;

  /**
   * view7f0800b0 holds the timer label, view7f0802b9 the number field and view7f0804f2 the next
   * button. They are kept only for unbind.
   */
  private View view7f0800b0;
  private View view7f0802b9;
  private TextWatcher view7f0802b9TextWatcher;
  private View view7f0804f2;

  @UiThread
  public GroupChangeMobileActivity_ViewBinding(GroupChangeMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChangeMobileActivity_ViewBinding(final GroupChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mChangeTelTitleTv = Utils.findRequiredViewAsType(source, R.id.change_tel_tv, "field 'mChangeTelTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_tel_content_etv, "field 'mChangeTelContentEtv' and method 'onUserTextChangedListener'");
    target.mChangeTelContentEtv = Utils.castView(view, R.id.change_tel_content_etv, "field 'mChangeTelContentEtv'", EditText.class);
    view7f0802b9 = view;
    // Only afterTextChanged forwards to the activity, so it reacts once per edit. This includes
    // edits the activity makes itself through setText.
    view7f0802b9TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onUserTextChangedListener(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0802b9TextWatcher);
    view = Utils.findRequiredView(source, R.id.change_tel_timer_tv, "field 'mChangeTelTimerTv' and method 'onViewClicked'");
    target.mChangeTelTimerTv = Utils.castView(view, R.id.change_tel_timer_tv, "field 'mChangeTelTimerTv'", TextView.class);
    view7f0800b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound as fields only. The activity reads the code input itself when the
    // next button is tapped.
    target.mGetVerificationCodeTv = Utils.findRequiredViewAsType(source, R.id.get_verification_code_tv, "field 'mGetVerificationCodeTv'", TextView.class);
    target.mGetVerificationCodeEtv = Utils.findRequiredViewAsType(source, R.id.get_verification_code_etv, "field 'mGetVerificationCodeEtv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClicked'");
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
    view7f0804f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChangeMobileActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangeTelTitleTv = null;
    target.mChangeTelContentEtv = null;
    target.mChangeTelTimerTv = null;
    target.mGetVerificationCodeTv = null;
    target.mGetVerificationCodeEtv = null;
    target.mNextBtn = null;

    ((TextView) view7f0802b9).removeTextChangedListener(view7f0802b9TextWatcher);
    view7f0802b9TextWatcher = null;
    view7f0802b9 = null;
    // Clearing the click listeners drops the anonymous listeners that hold the activity.
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
    view7f0804f2.setOnClickListener(null);
    view7f0804f2 = null;
  }
}
