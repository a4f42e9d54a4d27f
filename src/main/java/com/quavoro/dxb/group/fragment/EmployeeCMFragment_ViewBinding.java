/*
 * Looks up the fragment's views in the source view and stores them in its fields, throwing if a
 * required id is missing or has the wrong type. Clicks on search_del_iv go to onViewClick through
 * a debouncing listener. unbind clears the fields and that listener, and calling it a second time
 * throws.
 */
package com.quavoro.dxb.group.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;

public class EmployeeCMFragment_ViewBinding implements Unbinder {
  private EmployeeCMFragment target;

  /**
   * Holds the delete view so unbind can remove the click listener from the same view it was set
   * on.
   */
  private View view2131297134;

  @UiThread
  public EmployeeCMFragment_ViewBinding(final EmployeeCMFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_srl, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.moudule_cm_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.rgSort = Utils.findRequiredViewAsType(source, R.id.rg_sort, "field 'rgSort'", RadioGroup.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_del_iv, "field 'mSearchDel' and method 'onViewClick'");
    target.mSearchDel = view;
    view2131297134 = view;
    // The debouncing listener ignores repeated clicks that come too quickly before it calls
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeCMFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.rgSort = null;
    target.mSearchEdit = null;
    target.mSearchDel = null;
    target.mTitleBar = null;

    view2131297134.setOnClickListener(null);
    view2131297134 = null;
  }
}
