/*
 * Connects CMFragment's view fields to views found by id in source and sends clicks on search_tv
 * and search_del_iv to target.onViewClick. The constructor runs on the UI thread and must finish
 * before the fragment uses these fields. unbind reverses the binding: it nulls every field,
 * removes both click listeners, and throws IllegalStateException if called a second time.
 */
package com.quavoro.dxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;

public class CMFragment_ViewBinding implements Unbinder {
  private CMFragment target;

  /**
   * Views with click listeners are kept here so unbind can detach those listeners.
   */
  private View view2131297145;

  private View view2131297134;

  @UiThread
  public CMFragment_ViewBinding(final CMFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.moudule_cm_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.moudule_cm_sml, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.rgSort = Utils.findRequiredViewAsType(source, R.id.rg_sort, "field 'rgSort'", RadioGroup.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTV' and method 'onViewClick'");
    target.mSearchTV = Utils.castView(view, R.id.search_tv, "field 'mSearchTV'", TextView.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_del_iv, "field 'mSearchDel' and method 'onViewClick'");
    target.mSearchDel = view;
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTopView = Utils.findRequiredView(source, R.id.title_bar, "field 'mTopView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CMFragment target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.rgSort = null;
    target.mSearchEdit = null;
    target.mSearchTV = null;
    target.mSearchDel = null;
    target.mTopView = null;

    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
  }
}
