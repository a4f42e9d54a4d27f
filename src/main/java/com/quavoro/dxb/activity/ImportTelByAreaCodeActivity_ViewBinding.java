/*
 * Connects an ImportTelByAreaCodeActivity's view fields to their views and its place-import button
 * to its click handler, then undoes that on unbind. The constructor assigns every field from the
 * source view by resource id and registers one click listener. It keeps that button in
 * view2131296401 so unbind can detach the listener later. unbind clears target before anything
 * else, so it works once and a second call throws IllegalStateException.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class ImportTelByAreaCodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ImportTelByAreaCodeActivity target;

  /**
   * Held only so unbind can remove the click listener registered on this button.
   */
  private View view2131296401;

  @UiThread
  public ImportTelByAreaCodeActivity_ViewBinding(ImportTelByAreaCodeActivity target) {
    // Uses the window's decor view as the source, so ids are resolved against the activity's whole
    // view tree. The content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportTelByAreaCodeActivity_ViewBinding(final ImportTelByAreaCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvInputPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'mTvInputPlace'", TextView.class);
    target.rbAlreadyCourse = Utils.findRequiredViewAsType(source, R.id.rb_area_code_amount, "field 'rbAlreadyCourse'", RadioButton.class);
    target.rbAlreadySpecialSale = Utils.findRequiredViewAsType(source, R.id.rb_area_code_operator, "field 'rbAlreadySpecialSale'", RadioButton.class);
    target.rgCourseOrder = Utils.findRequiredViewAsType(source, R.id.rg_course_order, "field 'rgCourseOrder'", RadioGroup.class);
    // The button is fetched once as a plain View, and its typed field is then taken from that same
    // view, so the field and the listener share one object.
    view = Utils.findRequiredView(source, R.id.btn_input_by_place, "field 'mBtnInputByPlace' and method 'onItemClick'");
    target.mBtnInputByPlace = Utils.castView(view, R.id.btn_input_by_place, "field 'mBtnInputByPlace'", Button.class);
    view2131296401 = view;
    // Clicks pass the clicked view straight to target.onItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_input_num, "field 'mRecyclerView'", RecyclerView.class);
    target.llAreaCodeAmount = Utils.findRequiredViewAsType(source, R.id.ll_area_code_amount, "field 'llAreaCodeAmount'", LinearLayout.class);
    target.rbOperatorAll = Utils.findRequiredViewAsType(source, R.id.rb_operator_all, "field 'rbOperatorAll'", RadioButton.class);
    target.rbOperatorCmcc = Utils.findRequiredViewAsType(source, R.id.rb_operator_cmcc, "field 'rbOperatorCmcc'", RadioButton.class);
    target.rbOperatorChinaUnicorn = Utils.findRequiredViewAsType(source, R.id.rb_operator_china_unicorn, "field 'rbOperatorChinaUnicorn'", RadioButton.class);
    target.rbOperatorChinaTelecom = Utils.findRequiredViewAsType(source, R.id.rb_operator_china_telecom, "field 'rbOperatorChinaTelecom'", RadioButton.class);
    target.rgSortOperator = Utils.findRequiredViewAsType(source, R.id.rg_sort_operator, "field 'rgSortOperator'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_input_operator, "field 'recyclerView'", RecyclerView.class);
    target.llAreaCodeOperator = Utils.findRequiredViewAsType(source, R.id.ll_area_code_operator, "field 'llAreaCodeOperator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportTelByAreaCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInputPlace = null;
    target.rbAlreadyCourse = null;
    target.rbAlreadySpecialSale = null;
    target.rgCourseOrder = null;
    target.mBtnInputByPlace = null;
    target.mRecyclerView = null;
    target.llAreaCodeAmount = null;
    target.rbOperatorAll = null;
    target.rbOperatorCmcc = null;
    target.rbOperatorChinaUnicorn = null;
    target.rbOperatorChinaTelecom = null;
    target.rgSortOperator = null;
    target.recyclerView = null;
    target.llAreaCodeOperator = null;
    // Removing the listener drops the anonymous object that holds a reference to target.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
