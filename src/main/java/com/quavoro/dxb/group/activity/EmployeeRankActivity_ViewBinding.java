/*
 * Connects the view fields of EmployeeRankActivity to views under a root view, makes the three
 * period views call onCountTvClick, and undoes this in unbind. Those three views are kept in
 * fields so unbind can remove their listeners. The radio buttons get no listener here, because the
 * activity attaches its own in initSortListener. unbind runs once; a second call throws
 * IllegalStateException, and afterwards the activity's view fields are null, which its
 * finishGetData checks for.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmployeeRankActivity_ViewBinding implements Unbinder {
  private EmployeeRankActivity target;

  /**
   * Holds the count_by_day_tv view so its listener can be removed. The next two fields hold
   * count_by_week_tv and count_by_month_tv.
   */
  private View view2131296543;

  private View view2131296545;

  private View view2131296544;

  @UiThread
  public EmployeeRankActivity_ViewBinding(EmployeeRankActivity target) {
    // Passes the window's decor view as the root, so binding covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeRankActivity_ViewBinding(final EmployeeRankActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.swipe_rv, "field 'mRv'", RecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mEmployeeTitleTv = Utils.findRequiredViewAsType(source, R.id.employee_title_tv, "field 'mEmployeeTitleTv'", TextView.class);
    // All three period views share onCountTvClick, which picks the period from the id of the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.count_by_day_tv, "field 'mCountByDayTv' and method 'onCountTvClick'");
    target.mCountByDayTv = Utils.castView(view, R.id.count_by_day_tv, "field 'mCountByDayTv'", TextView.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountTvClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_by_week_tv, "field 'mCountByWeekTv' and method 'onCountTvClick'");
    target.mCountByWeekTv = Utils.castView(view, R.id.count_by_week_tv, "field 'mCountByWeekTv'", TextView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountTvClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_by_month_tv, "field 'mCountByMonthTv' and method 'onCountTvClick'");
    target.mCountByMonthTv = Utils.castView(view, R.id.count_by_month_tv, "field 'mCountByMonthTv'", TextView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountTvClick(p0);
      }
    });
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.employee_des_tv, "field 'mCountTv'", TextView.class);
    target.mCalllengthRb = Utils.findRequiredViewAsType(source, R.id.call_length_arb, "field 'mCalllengthRb'", AppCompatRadioButton.class);
    target.mCallRb = Utils.findRequiredViewAsType(source, R.id.call_count_arb, "field 'mCallRb'", AppCompatRadioButton.class);
    target.mConnectRb = Utils.findRequiredViewAsType(source, R.id.connection_count_arb, "field 'mConnectRb'", AppCompatRadioButton.class);
    target.mCollectRb = Utils.findRequiredViewAsType(source, R.id.collect_count_arb, "field 'mCollectRb'", AppCompatRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target at the start makes a repeated call fail at once, before any
    // field is touched a second time.
    EmployeeRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRv = null;
    target.mTitleTv = null;
    target.mEmployeeTitleTv = null;
    target.mCountByDayTv = null;
    target.mCountByWeekTv = null;
    target.mCountByMonthTv = null;
    target.mCountTv = null;
    target.mCalllengthRb = null;
    target.mCallRb = null;
    target.mConnectRb = null;
    target.mCollectRb = null;

    // The listeners are removed through the retained views, because the activity's fields are
    // already null. This drops the anonymous listeners' references to the activity.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
