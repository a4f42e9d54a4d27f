/*
 * Connects GroupRechargeActivity's views to its fields: two edit texts, several text views, a
 * recycler view, a counter view, a pay button and four constraint groups. Five of them are
 * clickable: the two recharge_get_more items, the two recharge_method items and the pay button.
 * All five send their clicks to the single onItemClick, which must tell them apart by the view it
 * receives. The one-argument constructor reads the window's decor view, so the layout must already
 * be set. unbind clears every field and detaches every listener, and it may run only once.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.quavoro.dxb.view.CustomCounterView;

public class GroupRechargeActivity_ViewBinding implements Unbinder {
  private GroupRechargeActivity target;

  /**
   * There is one field for each clickable view so unbind can detach its listener. Views without a
   * click handler are only assigned to target fields.
   */
  private View view2131297047;

  private View view2131297046;

  private View view2131297049;

  private View view2131297050;

  private View view2131297414;

  @UiThread
  public GroupRechargeActivity_ViewBinding(GroupRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRechargeActivity_ViewBinding(final GroupRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mTelNumETv = Utils.findRequiredViewAsType(source, R.id.tel_num_etv, "field 'mTelNumETv'", EditText.class);
    target.mCompanyNameEtv = Utils.findRequiredViewAsType(source, R.id.tel_company_name_etv, "field 'mCompanyNameEtv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recharge_get_more_time_tv, "field 'mRechargeGetMoreTimeTv' and method 'onItemClick'");
    target.mRechargeGetMoreTimeTv = Utils.castView(view, R.id.recharge_get_more_time_tv, "field 'mRechargeGetMoreTimeTv'", TextView.class);
    view2131297047 = view;
    // Every listener here forwards to the same onItemClick and passes the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_get_more_employee_tv, "field 'mRechargeGetMoreEmployeeTv' and method 'onItemClick'");
    target.mRechargeGetMoreEmployeeTv = Utils.castView(view, R.id.recharge_get_more_employee_tv, "field 'mRechargeGetMoreEmployeeTv'", TextView.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // These four views get no listener.
    target.mRechargeMoneyTv = Utils.findRequiredViewAsType(source, R.id.recharge_money_tv, "field 'mRechargeMoneyTv'", TextView.class);
    target.mEmployeeCountTv = Utils.findRequiredViewAsType(source, R.id.recharge_now_member_tv, "field 'mEmployeeCountTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_group_recharge_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mCounterView = Utils.findRequiredViewAsType(source, R.id.counter_view, "field 'mCounterView'", CustomCounterView.class);
    view = Utils.findRequiredView(source, R.id.recharge_method_wx_tv, "field 'mRechargeMethodWxTv' and method 'onItemClick'");
    target.mRechargeMethodWxTv = Utils.castView(view, R.id.recharge_method_wx_tv, "field 'mRechargeMethodWxTv'", TextView.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_method_zfb_tv, "field 'mRechargeMethodZfbTv' and method 'onItemClick'");
    target.mRechargeMethodZfbTv = Utils.castView(view, R.id.recharge_method_zfb_tv, "field 'mRechargeMethodZfbTv'", TextView.class);
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onItemClick'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", Button.class);
    view2131297414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // mGroupWx is bound to gr_vx, so the field name and the layout id differ. Renaming either one
    // means changing both the layout and this line.
    target.mGroupTitle = Utils.findRequiredViewAsType(source, R.id.gr_title, "field 'mGroupTitle'", Group.class);
    target.mGroupEmployee = Utils.findRequiredViewAsType(source, R.id.gr_employee, "field 'mGroupEmployee'", Group.class);
    target.mGroupTime = Utils.findRequiredViewAsType(source, R.id.gr_time, "field 'mGroupTime'", Group.class);
    target.mGroupWx = Utils.findRequiredViewAsType(source, R.id.gr_vx, "field 'mGroupWx'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRechargeActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the constructor: a field bound there needs a matching null here, or
    // target keeps the view after unbinding.
    target.mTelNumETv = null;
    target.mCompanyNameEtv = null;
    target.mRechargeGetMoreTimeTv = null;
    target.mRechargeGetMoreEmployeeTv = null;
    target.mRechargeMoneyTv = null;
    target.mEmployeeCountTv = null;
    target.mRecyclerView = null;
    target.mCounterView = null;
    target.mRechargeMethodWxTv = null;
    target.mRechargeMethodZfbTv = null;
    target.mTvPay = null;
    target.mGroupTitle = null;
    target.mGroupEmployee = null;
    target.mGroupTime = null;
    target.mGroupWx = null;

    // Detaching each listener drops its reference to target, and nulling the stored views releases
    // them too.
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131297414.setOnClickListener(null);
    view2131297414 = null;
  }
}
