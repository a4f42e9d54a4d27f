/*
 * Connects GroupPersonalInformationActivity's head image, company-name field and modify button to
 * its fields, and sends clicks on the image and the button to onViewClicked. The one-argument
 * constructor uses the window's decor view as the source, so it needs the activity's layout
 * already set. unbind undoes every assignment and may be called only once.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.sunfusheng.glideimageview.GlideImageView;

public class GroupPersonalInformationActivity_ViewBinding implements Unbinder {
  private GroupPersonalInformationActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener, which holds a reference to
   * target.
   */
  private View view2131296712;

  private View view2131296930;

  @UiThread
  public GroupPersonalInformationActivity_ViewBinding(GroupPersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPersonalInformationActivity_ViewBinding(final GroupPersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_portrait_giv, "field 'mHeadPortraitGiv' and method 'onViewClicked'");
    target.mHeadPortraitGiv = Utils.castView(view, R.id.head_portrait_giv, "field 'mHeadPortraitGiv'", GlideImageView.class);
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCorporateNameEtv = Utils.findRequiredViewAsType(source, R.id.corporate_name_etv, "field 'mCorporateNameEtv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_information_btn, "field 'mModifyInformationBtn' and method 'onViewClicked'");
    target.mModifyInformationBtn = Utils.castView(view, R.id.modify_information_btn, "field 'mModifyInformationBtn'", Button.class);
    view2131296930 = view;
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
    GroupPersonalInformationActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here.
    target.mHeadPortraitGiv = null;
    target.mCorporateNameEtv = null;
    target.mModifyInformationBtn = null;

    // Listeners are removed as well as fields cleared, because each listener captures target.
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
  }
}
