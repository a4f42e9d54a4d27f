/*
 * Connects GroupAddOrEditTaskActivity to its layout: it stores each view in the activity's field
 * and forwards text edits and taps to the activity's methods. The constructor takes a root view
 * and binds every id beneath it. For each view that gets a listener it also keeps its own
 * reference to the view and, for text fields, to the exact watcher it installed. unbind later uses
 * those references to detach the listeners and clear the activity's fields. unbind must follow
 * construction and may run only once.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

/**
 * 集团APP
 * 任务修改添加界面
 */

public class GroupAddOrEditTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private GroupAddOrEditTaskActivity target;

  /**
   * Kept only so unbind can remove the listener from this view. The paired TextWatcher field holds
   * the same instance that was added, because removeTextChangedListener needs that object.
   */
  private View view7f0802b5;
  private TextWatcher view7f0802b5TextWatcher;
  private View view7f08027b;
  private TextWatcher view7f08027bTextWatcher;
  private View view7f080367;
  private View view7f08016c;
  private View view7f0801e2;

  @UiThread
  public GroupAddOrEditTaskActivity_ViewBinding(GroupAddOrEditTaskActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAddOrEditTaskActivity_ViewBinding(final GroupAddOrEditTaskActivity target,
                                                View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.task_name_et, "field 'mTaskNameEt' and method 'onTaskNameEtTextChanged'");
    target.mTaskNameEt = Utils.castView(view, R.id.task_name_et, "field 'mTaskNameEt'", EditText.class);
    view7f0802b5 = view;
    // Only afterTextChanged forwards to the activity, so it gets the finished Editable once per
    // edit. The other two callbacks stay empty.
    view7f0802b5TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTaskNameEtTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0802b5TextWatcher);
    view = Utils.findRequiredView(source, R.id.remark_et, "field 'mRemarkEt' and method 'onTaskRemarkEtTextChanged'");
    target.mRemarkEt = Utils.castView(view, R.id.remark_et, "field 'mRemarkEt'", EditText.class);
    view7f08027b = view;
    view7f08027bTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTaskRemarkEtTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f08027bTextWatcher);
    // These three views are bound as fields only, with no listener, so no extra reference to them
    // is kept for unbind.
    target.mMemberCountTitleTv = Utils.findRequiredViewAsType(source, R.id.task_member_tv, "field 'mMemberCountTitleTv'", TextView.class);
    target.mMemberCountTv = Utils.findRequiredViewAsType(source, R.id.member_count_tv, "field 'mMemberCountTv'", TextView.class);
    target.mTaskTelCountTv = Utils.findRequiredViewAsType(source, R.id.task_tel_count_tv, "field 'mTaskTelCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'mSureTv' and method 'onViewClicked'");
    target.mSureTv = Utils.castView(view, R.id.sure_tv, "field 'mSureTv'", TextView.class);
    view7f080367 = view;
    // The sure button, the member row and the tel row all call the same onViewClicked, so the
    // activity has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row has no activity field. The stored reference is the only way unbind can reach it to
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.task_member_ll, "method 'onViewClicked'");
    view7f08016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_tel_ll, "method 'onViewClicked'");
    view7f0801e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAddOrEditTaskActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaskNameEt = null;
    target.mRemarkEt = null;
    target.mMemberCountTitleTv = null;
    target.mMemberCountTv = null;
    target.mTaskTelCountTv = null;
    target.mSureTv = null;

    ((TextView) view7f0802b5).removeTextChangedListener(view7f0802b5TextWatcher);
    view7f0802b5TextWatcher = null;
    view7f0802b5 = null;
    ((TextView) view7f08027b).removeTextChangedListener(view7f08027bTextWatcher);
    view7f08027bTextWatcher = null;
    view7f08027b = null;
    // Setting the click listener to null drops the anonymous listener, which holds the activity,
    // so the views no longer keep it reachable.
    view7f080367.setOnClickListener(null);
    view7f080367 = null;
    view7f08016c.setOnClickListener(null);
    view7f08016c = null;
    view7f0801e2.setOnClickListener(null);
    view7f0801e2 = null;
  }
}
