/*
 * Connects a LoginActivity to the views under a root view: it stores looked-up views in the
 * activity's fields, attaches text watchers to the mobile and password inputs, and attaches click
 * listeners to the buttons. The constructor does all of the wiring. Each view that gets a listener
 * is also kept in a field of this class, so unbind can reach it after the activity's fields are
 * cleared. unbind may run only once after construction, because a second call finds target null
 * and throws. Every click funnels into target.onViewClicked, so that method must tell the views
 * apart by the View it receives.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Listener-bearing views are held here as well as on the activity, because unbind nulls the
   * activity's fields before detaching listeners, and some views (see-password, wx, qq) have no
   * activity field at all.
   */
  private View etMobileBinding;
  /**
   * The exact watcher object is kept because removeTextChangedListener must receive the same
   * instance that was added.
   */
  private TextWatcher etMobileTextWatcher;

  private View cleanPhoneBinding;
  private View cleanPasswordBinding;

  private View etPasswordBinding;
  private TextWatcher etPasswordTextWatcher;

  private View btnLoginBinding;
  private View registBinding;
  private View forgetPasswordBinding;
  private View seePasswordBinding;
  private View wxLoginBinding;
  private View qqLoginBinding;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_mobile, "field 'mEtMobile' and method 'onUserTextChangedListener'");
    // One view serves both the mEtMobile field and the text callback, so it is fetched once and
    // then passed to Utils.castView with TextInputEditText.class before being stored.
    target.mEtMobile = Utils.castView(view, R.id.et_mobile, "field 'mEtMobile'", TextInputEditText.class);
    etMobileBinding = view;
    etMobileTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Only afterTextChanged forwards, passing the whole Editable, so onUserTextChangedListener
      // sees the complete current text rather than the changed range; typing "5" after "138"
      // delivers "1385".
      @Override
      public void afterTextChanged(Editable s) {
        target.onUserTextChangedListener(s);
      }
    };
    ((TextView) view).addTextChangedListener(etMobileTextWatcher);
    view = Utils.findRequiredView(source, R.id.fl_clean_phone, "field 'mIvCleanPhone' and method 'onViewClicked'");
    // Stored as a plain View; no class argument is given for this field.
    target.mIvCleanPhone = view;
    cleanPhoneBinding = view;
    // The anonymous listener captures the final target parameter, so the view holds a reference to
    // the activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_clean_password, "field 'mCleanPassword' and method 'onViewClicked'");
    target.mCleanPassword = view;
    cleanPasswordBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field-only binding with no listener, so no binding field is kept and unbind only nulls it.
    target.mEtPassIv = Utils.findRequiredViewAsType(source, R.id.et_pass_iv, "field 'mEtPassIv'", ImageView.class);
    // Same wiring as the mobile input, with a separate watcher that forwards to
    // onPasTextChangedListener.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'mEtPassword' and method 'onPasTextChangedListener'");
    target.mEtPassword = Utils.castView(view, R.id.et_password, "field 'mEtPassword'", TextInputEditText.class);
    etPasswordBinding = view;
    etPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onPasTextChangedListener(s);
      }
    };
    ((TextView) view).addTextChangedListener(etPasswordTextWatcher);
    // Login, register and forget-password clicks share onViewClicked with the two clear controls.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg, "field 'mRegist' and method 'onViewClicked'");
    target.mRegist = Utils.castView(view, R.id.tv_reg, "field 'mRegist'", TextView.class);
    registBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pass, "field 'mForgetPassword' and method 'onViewClicked'");
    target.mForgetPassword = Utils.castView(view, R.id.tv_forget_pass, "field 'mForgetPassword'", TextView.class);
    forgetPasswordBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mLoginTitle'", TextView.class);
    // Looked up without a class argument, so mLoginPg is typed as View.
    target.mLoginPg = Utils.findRequiredView(source, R.id.login_Pg_layout, "field 'mLoginPg'");
    target.mCheckXieyi = Utils.findRequiredViewAsType(source, R.id.check_xieyi, "field 'mCheckXieyi'", CheckBox.class);
    // The next three views exist only as click targets; the binding fields are their sole
    // references for unbind.
    view = Utils.findRequiredView(source, R.id.fl_see_password, "method 'onViewClicked'");
    seePasswordBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "method 'onViewClicked'");
    wxLoginBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'onViewClicked'");
    qqLoginBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing this.target, so the activity's fields can still be nulled
    // below.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled so the activity keeps no view references once unbound.
    target.mEtMobile = null;
    target.mIvCleanPhone = null;
    target.mCleanPassword = null;
    target.mEtPassIv = null;
    target.mEtPassword = null;
    target.mBtnLogin = null;
    target.mRegist = null;
    target.mForgetPassword = null;
    target.mLoginTitle = null;
    target.mLoginPg = null;
    target.mCheckXieyi = null;

    ((TextView) etMobileBinding).removeTextChangedListener(etMobileTextWatcher);
    etMobileTextWatcher = null;
    etMobileBinding = null;
    // Setting a null listener releases the anonymous listener and with it the captured activity.
    cleanPhoneBinding.setOnClickListener(null);
    cleanPhoneBinding = null;
    cleanPasswordBinding.setOnClickListener(null);
    cleanPasswordBinding = null;
    ((TextView) etPasswordBinding).removeTextChangedListener(etPasswordTextWatcher);
    etPasswordTextWatcher = null;
    etPasswordBinding = null;
    btnLoginBinding.setOnClickListener(null);
    btnLoginBinding = null;
    registBinding.setOnClickListener(null);
    registBinding = null;
    forgetPasswordBinding.setOnClickListener(null);
    forgetPasswordBinding = null;
    seePasswordBinding.setOnClickListener(null);
    seePasswordBinding = null;
    wxLoginBinding.setOnClickListener(null);
    wxLoginBinding = null;
    qqLoginBinding.setOnClickListener(null);
    qqLoginBinding = null;
  }
}
