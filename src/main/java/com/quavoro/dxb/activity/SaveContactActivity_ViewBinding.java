/*
 * Connects a SaveContactActivity to its views: the two-argument constructor looks up each required
 * view by id under the given root and stores it in the activity's fields. It also attaches
 * listeners that pass finished text edits to onEtvTextChanged and clicks on five views to
 * onItemClick. The views that carry listeners are kept in this object's own fields, so that unbind
 * can detach exactly those listeners and then null every activity field. Create it once, after the
 * activity's content is set, and call unbind only once, because a second call throws.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class SaveContactActivity_ViewBinding implements Unbinder {
  private SaveContactActivity target;

  private View view2131296836;

  private TextWatcher view2131296836TextWatcher;

  private View view2131296837;

  private View view2131296508;

  private View view2131296377;

  private View view2131297114;

  private View view2131296561;

  @UiThread
  public SaveContactActivity_ViewBinding(SaveContactActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be in
    // place or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveContactActivity_ViewBinding(final SaveContactActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the failure message when the id is missing or the
    // view has another type.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.tel_num_rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lead_num_etv, "field 'mNumEtv' and method 'onEtvTextChanged'");
    target.mNumEtv = Utils.castView(view, R.id.lead_num_etv, "field 'mNumEtv'", EditText.class);
    // The raw view is kept so that unbind can remove this same watcher instance from it.
    view2131296836 = view;
    // Only afterTextChanged forwards anything, so the activity gets the whole Editable once per
    // edit, and the other two callbacks are left empty.
    view2131296836TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onEtvTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296836TextWatcher);
    view = Utils.findRequiredView(source, R.id.lead_num_method_tv, "field 'mMethodTv' and method 'onItemClick'");
    target.mMethodTv = Utils.castView(view, R.id.lead_num_method_tv, "field 'mMethodTv'", TextView.class);
    view2131296837 = view;
    // All five clickable views call the same onItemClick, which has to tell them apart by the id
    // of the view passed in; the debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    // mTotalTv is only stored, with no listener, so unbind has no extra reference to clear for it.
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total_num_tv, "field 'mTotalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_all_tv, "field 'mClearTv' and method 'onItemClick'");
    target.mClearTv = Utils.castView(view, R.id.clear_all_tv, "field 'mClearTv'", TextView.class);
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_add_wx_tv, "field 'mAutoAddWxTv' and method 'onItemClick'");
    target.mAutoAddWxTv = Utils.castView(view, R.id.auto_add_wx_tv, "field 'mAutoAddWxTv'", TextView.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_all_tv, "field 'mSaveTv' and method 'onItemClick'");
    target.mSaveTv = Utils.castView(view, R.id.save_all_tv, "field 'mSaveTv'", TextView.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_tv, "field 'mDelTv' and method 'onItemClick'");
    target.mDelTv = Utils.castView(view, R.id.del_tv, "field 'mDelTv'", TextView.class);
    view2131296561 = view;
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
    SaveContactActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing views that were
    // cleared before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the guard above still holds if a later step throws.
    this.target = null;

    target.mRv = null;
    target.mNumEtv = null;
    target.mMethodTv = null;
    target.mTotalTv = null;
    target.mClearTv = null;
    target.mAutoAddWxTv = null;
    target.mSaveTv = null;
    target.mDelTv = null;

    ((TextView) view2131296836).removeTextChangedListener(view2131296836TextWatcher);
    // The watcher has to be the same object that was added at binding time, or
    // removeTextChangedListener above would leave the old one attached.
    view2131296836TextWatcher = null;
    view2131296836 = null;
    // The anonymous click listeners capture target, so clearing them means the views no longer
    // reach the activity through them.
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
