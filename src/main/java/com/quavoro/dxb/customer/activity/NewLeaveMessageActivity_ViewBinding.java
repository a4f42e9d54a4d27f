/*
 * Fills NewLeaveMessageActivity's title labels, content field, submit button and the two layouts
 * from a view tree. When no tree is passed, it uses the window's decor view. The submit view is
 * kept in view2131297217 and given a click listener whose doClick forwards to
 * target.onViewClicked, so the activity's switch on R.id.submit_tv handles the tap. unbind nulls
 * every bound field, removes that listener and drops the kept view. Because unbind also clears
 * target, a second call throws IllegalStateException.
 */
package com.quavoro.dxb.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class NewLeaveMessageActivity_ViewBinding implements Unbinder {
  private NewLeaveMessageActivity target;

  /**
   * Kept only so unbind can detach the click listener it receives.
   */
  private View view2131297217;

  @UiThread
  public NewLeaveMessageActivity_ViewBinding(NewLeaveMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLeaveMessageActivity_ViewBinding(final NewLeaveMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mSubjectTitleTv = Utils.findRequiredViewAsType(source, R.id.subject_title_tv, "field 'mSubjectTitleTv'", TextView.class);
    target.mContentTitleTv = Utils.findRequiredViewAsType(source, R.id.content_title_tv, "field 'mContentTitleTv'", TextView.class);
    target.mEtNewLeaveContent = Utils.findRequiredViewAsType(source, R.id.et_new_leave_content, "field 'mEtNewLeaveContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = Utils.castView(view, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mAfterSuccessLl = Utils.findRequiredViewAsType(source, R.id.after_success_ll, "field 'mAfterSuccessLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLeaveMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubjectTitleTv = null;
    target.mContentTitleTv = null;
    target.mEtNewLeaveContent = null;
    target.mSubmitTv = null;
    target.mRootLayout = null;
    target.mAfterSuccessLl = null;

    // The listener references target, so it is removed when the bindings are cleared.
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
  }
}
