/*
 * Assigns the count text, confirm button, tab layout, refresh layout and pager of an
 * ImportTelByContactsActivity by resource id, and forwards confirm clicks to onItemClick. The
 * button is kept in view2131296420 so unbind can detach its listener. unbind nulls target first
 * and throws IllegalStateException on a second call. After unbind the activity's mViewPager is
 * null, which getData and setTopRightString check for.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quavoro.dxb.R;
import com.quavoro.dxb.view.MyViewPager;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;

public class ImportTelByContactsActivity_ViewBinding implements Unbinder {
  private ImportTelByContactsActivity target;

  private View view2131296420;

  @UiThread
  public ImportTelByContactsActivity_ViewBinding(ImportTelByContactsActivity target) {
    // Binds against the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportTelByContactsActivity_ViewBinding(final ImportTelByContactsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onItemClick'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    view2131296420 = view;
    // Every click on the confirm button passes the clicked view to target.onItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_import_by_contacts_srl, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportTelByContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mBtnSure = null;
    target.mTabLayout = null;
    target.mRefreshLayout = null;
    target.mViewPager = null;

    // Removing the listener releases the anonymous object that holds the activity.
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
