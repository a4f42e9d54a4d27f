/*
 * Connects the view fields of EmployeeCMInfoActivity to views under a root view, sends clicks on
 * four of those views to its onItemClick, and undoes all of this in unbind. The constructor fills
 * the target's fields and keeps each clickable view in its own field, so that unbind can later
 * remove the listener from exactly those views. unbind is meant to run once, after the
 * constructor; a second call throws IllegalStateException.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.quavoro.dxb.view.SimpleRatingBar;

public class EmployeeCMInfoActivity_ViewBinding implements Unbinder {
  private EmployeeCMInfoActivity target;

  /**
   * Holds the view for khxq_tel_tv so unbind can detach its click listener. The next three fields
   * do the same for khxq_duanxin_tv, khxq_weixin_tv and khxq_yuyin_tv, in that order.
   */
  private View view2131296822;

  private View view2131296821;

  private View view2131296823;

  private View view2131296824;

  @UiThread
  public EmployeeCMInfoActivity_ViewBinding(EmployeeCMInfoActivity target) {
    // Passes the window's decor view as the root, so binding covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeCMInfoActivity_ViewBinding(final EmployeeCMInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_3, "field 'tvTag3'", TextView.class);
    target.tvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag_4, "field 'tvTag4'", TextView.class);
    // Each clickable view is fetched once and used for both the typed field and the listener. All
    // four listeners call the same onItemClick, so that method must tell the clicks apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.khxq_tel_tv, "field 'tvTelCall' and method 'onItemClick'");
    target.tvTelCall = Utils.castView(view, R.id.khxq_tel_tv, "field 'tvTelCall'", TextView.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.khxq_duanxin_tv, "field 'tvSmsSend' and method 'onItemClick'");
    target.tvSmsSend = Utils.castView(view, R.id.khxq_duanxin_tv, "field 'tvSmsSend'", TextView.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.khxq_weixin_tv, "field 'tvGoWx' and method 'onItemClick'");
    target.tvGoWx = Utils.castView(view, R.id.khxq_weixin_tv, "field 'tvGoWx'", TextView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.khxq_yuyin_tv, "field 'tvGoWxYy' and method 'onItemClick'");
    target.tvGoWxYy = Utils.castView(view, R.id.khxq_yuyin_tv, "field 'tvGoWxYy'", TextView.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbLevel = Utils.findRequiredViewAsType(source, R.id.rb_level, "field 'rbLevel'", SimpleRatingBar.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.moudule_cm_info_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeCMInfoActivity target = this.target;
    // Reading and clearing target at the start makes a repeated call fail at once, before any
    // field is touched a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.tvTag4 = null;
    target.tvTelCall = null;
    target.tvSmsSend = null;
    target.tvGoWx = null;
    target.tvGoWxYy = null;
    target.tvName = null;
    target.rbLevel = null;
    target.tvTel = null;
    target.mRecyclerView = null;

    // The listeners are removed through the retained views, because the activity's fields are
    // already null by this point. Removing them drops the anonymous listeners' references to the
    // activity.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
