/*
 * Attaches ChooseEmployeeActivity's views by id to its fields, sends clicks and search text
 * changes to its methods, and releases all of it in unbind. The constructor looks up each view
 * under a root view. It keeps its own references to the views that got listeners, so unbind can
 * detach those listeners after the target's fields are cleared. unbind may be called only once,
 * and a second call throws.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.quavoro.dxb.group.widget.HeaderView;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;

public class ChooseEmployeeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that as the marker that bindings are
   * already cleared.
   */
  private ChooseEmployeeActivity target;

  /**
   * The views with listeners are held here so unbind can detach them after the target's own fields
   * are set to null.
   */
  private View titleTvView;

  private View confirmTvView;

  private View checkAllTvView;

  private View searchIvView;

  private View searchDelIvView;

  private View searchEtView;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher searchEtTextWatcher;

  @UiThread
  public ChooseEmployeeActivity_ViewBinding(ChooseEmployeeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseEmployeeActivity_ViewBinding(final ChooseEmployeeActivity target, View source) {
    this.target = target;

    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // Five clickable views all call the single onViewClicked(View), which must tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'mTitleTv' and method 'onViewClicked'");
    target.mTitleTv = Utils.castView(view, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'mConfirmTv' and method 'onViewClicked'");
    target.mConfirmTv = Utils.castView(view, R.id.confirm_tv, "field 'mConfirmTv'", Button.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_all_tv, "field 'mCheckAllTv' and method 'onViewClicked'");
    target.mCheckAllTv = Utils.castView(view, R.id.check_all_tv, "field 'mCheckAllTv'", TextView.class);
    checkAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mTitleFl and mSearchLayout are bound as plain views with no listener.
    target.mTitleFl = Utils.findRequiredView(source, R.id.title_fl, "field 'mTitleFl'");
    target.mSearchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'mSearchIv' and method 'onViewClicked'");
    target.mSearchIv = Utils.castView(view, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_del_iv, "field 'mSearchDelIv' and method 'onViewClicked'");
    target.mSearchDelIv = Utils.castView(view, R.id.search_del_iv, "field 'mSearchDelIv'", ImageView.class);
    searchDelIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_et, "field 'mSearchEt' and method 'onSearchTextChanged'");
    target.mSearchEt = Utils.castView(view, R.id.search_et, "field 'mSearchEt'", EditText.class);
    searchEtView = view;
    // Only afterTextChanged forwards anything. It passes the whole Editable after each edit, so
    // the target sees the full current search text.
    searchEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onSearchTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(searchEtTextWatcher);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", TextView.class);
    target.mActivityGroupEmployeeRv = Utils.findRequiredViewAsType(source, R.id.activity_group_employee_rv, "field 'mActivityGroupEmployeeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseEmployeeActivity target = this.target;
    // A second call fails fast instead of clearing already-null bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mRefreshLayout = null;
    target.mTitleTv = null;
    target.mConfirmTv = null;
    target.mCheckAllTv = null;
    target.mTitleFl = null;
    target.mSearchLayout = null;
    target.mSearchIv = null;
    target.mSearchDelIv = null;
    target.mSearchEt = null;
    target.mTipTv = null;
    target.mActivityGroupEmployeeRv = null;

    // The anonymous listeners capture target, so detaching them from the views stops the views
    // from keeping the activity reachable after unbind.
    titleTvView.setOnClickListener(null);
    titleTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    checkAllTvView.setOnClickListener(null);
    checkAllTvView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    searchDelIvView.setOnClickListener(null);
    searchDelIvView = null;
    ((TextView) searchEtView).removeTextChangedListener(searchEtTextWatcher);
    searchEtTextWatcher = null;
    searchEtView = null;
  }
}
