/*
 * Connects GroupTaskActivity's annotated fields to views found under a source view, and sends
 * clicks on the title text and the add icon to onViewClicked. unbind reverses this, and it may be
 * called only once.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;
import com.sunfusheng.glideimageview.GlideImageView;

public class GroupTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private GroupTaskActivity target;

  /**
   * The two clickable views are kept so unbind can remove their click listeners.
   */
  private View view2131297314;

  private View view2131296345;

  @UiThread
  public GroupTaskActivity_ViewBinding(GroupTaskActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupTaskActivity_ViewBinding(final GroupTaskActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'mTitleTv' and method 'onViewClicked'");
    target.mTitleTv = Utils.castView(view, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view2131297314 = view;
    // Both listeners call the same method, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitleFl = Utils.findRequiredView(source, R.id.title_fl, "field 'mTitleFl'");
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'mAddIv' and method 'onViewClicked'");
    target.mAddIv = Utils.castView(view, R.id.add_iv, "field 'mAddIv'", ImageView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTodayTaskGiv = Utils.findRequiredViewAsType(source, R.id.today_task_giv, "field 'mTodayTaskGiv'", GlideImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupTaskActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mTitleTv = null;
    target.mTitleFl = null;
    target.mAddIv = null;
    target.mTodayTaskGiv = null;
    target.mRecyclerView = null;

    // Removing the listeners releases the views' references to the activity.
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
