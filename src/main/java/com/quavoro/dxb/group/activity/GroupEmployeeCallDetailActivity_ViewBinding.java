/*
 * Binds the call detail activity's tab bar and pager fields from a view tree, and clears them in
 * unbind. No listeners are attached here, so unbind only has to null the two fields, and a second
 * call throws.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quavoro.dxb.R;
import com.quavoro.dxb.view.MyViewPager;

public class GroupEmployeeCallDetailActivity_ViewBinding implements Unbinder {
  private GroupEmployeeCallDetailActivity target;

  @UiThread
  public GroupEmployeeCallDetailActivity_ViewBinding(GroupEmployeeCallDetailActivity target) {
    // Uses the window's decor view as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupEmployeeCallDetailActivity_ViewBinding(GroupEmployeeCallDetailActivity target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupEmployeeCallDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
