/*
 * Connects an EmailActivity's layout views to the activity's fields and routes their events back
 * into it. The constructor stores views into the target's fields, adds two text watchers that call
 * onEmailAcccountChanged and onEmailPasswordChanged, and adds five click listeners that all call
 * onItemClick. Every view that gets a listener is also kept in this object's own fields, so unbind
 * can remove those listeners and null the target's fields. The constructor must run once, before
 * unbind; unbind can run only once.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class EmailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it, and that is how a second unbind is
   * detected.
   */
  private EmailActivity target;

  /**
   * These fields keep the views that got listeners, so unbind can detach the listeners without
   * looking the views up again.
   */
  private View emailAccountView;

  private TextWatcher emailAccountTextWatcher;

  private View emailPasswordView;

  private TextWatcher emailPasswordTextWatcher;

  private View btnSubmitView;

  private View btnUntyingView;

  private View accountClearView;

  private View passwordClearView;

  private View pwFlView;

  @UiThread
  public EmailActivity_ViewBinding(EmailActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole window rather than one
    // subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailActivity_ViewBinding(final EmailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.email_account_et, "field 'et_email' and method 'onEmailAcccountChanged'");
    target.et_email = Utils.castView(view, R.id.email_account_et, "field 'et_email'", EditText.class);
    emailAccountView = view;
    // Only afterTextChanged forwards. The activity gets the whole current Editable after each
    // edit, not the changed range.
    emailAccountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onEmailAcccountChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(emailAccountTextWatcher);
    // mRvFl, mRv and mGroup get no listeners, so unbind only nulls them and this object keeps no
    // copy.
    target.mRvFl = Utils.findRequiredView(source, R.id.rv_fl, "field 'mRvFl'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.email_password_et, "field 'et_password' and method 'onEmailPasswordChanged'");
    target.et_password = Utils.castView(view, R.id.email_password_et, "field 'et_password'", EditText.class);
    emailPasswordView = view;
    emailPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onEmailPasswordChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(emailPasswordTextWatcher);
    target.mPwIv = Utils.findRequiredViewAsType(source, R.id.pw_iv, "field 'mPwIv'", ImageView.class);
    // All five click listeners call the same onItemClick, so the activity must tell the sources
    // apart from v, for example by its id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onItemClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_untying, "field 'btn_untying' and method 'onItemClick'");
    target.btn_untying = Utils.castView(view, R.id.btn_untying, "field 'btn_untying'", Button.class);
    btnUntyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_clear_fl, "field 'mAccountClearView' and method 'onItemClick'");
    target.mAccountClearView = view;
    accountClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_clear_fl, "field 'mPasswordClearView' and method 'onItemClick'");
    target.mPasswordClearView = view;
    passwordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    // pw_fl gets a click handler but no target field, so pwFlView is the only reference unbind has
    // to it.
    view = Utils.findRequiredView(source, R.id.pw_fl, "method 'onItemClick'");
    pwFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbind. pw_fl is absent
    // because it was never stored in the target.
    target.et_email = null;
    target.mRvFl = null;
    target.mRv = null;
    target.mGroup = null;
    target.et_password = null;
    target.mPwIv = null;
    target.btn_submit = null;
    target.btn_untying = null;
    target.mAccountClearView = null;
    target.mPasswordClearView = null;

    ((TextView) emailAccountView).removeTextChangedListener(emailAccountTextWatcher);
    // The watcher removed above must be the same instance added in the constructor, which is why
    // it was kept. A new watcher object would not match.
    emailAccountTextWatcher = null;
    emailAccountView = null;
    ((TextView) emailPasswordView).removeTextChangedListener(emailPasswordTextWatcher);
    emailPasswordTextWatcher = null;
    emailPasswordView = null;
    // Clearing the click listeners drops the anonymous listeners, which capture target, so the
    // views no longer reference the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnUntyingView.setOnClickListener(null);
    btnUntyingView = null;
    accountClearView.setOnClickListener(null);
    accountClearView = null;
    passwordClearView.setOnClickListener(null);
    passwordClearView = null;
    pwFlView.setOnClickListener(null);
    pwFlView = null;
  }
}
