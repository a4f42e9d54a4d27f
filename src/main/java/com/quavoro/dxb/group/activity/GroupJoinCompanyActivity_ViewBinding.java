/*
 * Fills GroupJoinCompanyActivity's annotated view fields from a given root view, hooks its next
 * button to onNextBtnClick, and undoes all of this in unbind. The two-argument constructor does
 * the work, while the one-argument form uses the activity window's decor view as the root. The
 * button is kept in nextBtnView only so that unbind can remove its listener.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class GroupJoinCompanyActivity_ViewBinding implements Unbinder {
  private GroupJoinCompanyActivity target;

  private View nextBtnView;

  @UiThread
  public GroupJoinCompanyActivity_ViewBinding(GroupJoinCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupJoinCompanyActivity_ViewBinding(final GroupJoinCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.mCompanyIdEtv = Utils.findRequiredViewAsType(source, R.id.company_id_etv, "field 'mCompanyIdEtv'", EditText.class);
    target.mTeamMasterEtv = Utils.findRequiredViewAsType(source, R.id.team_master_etv, "field 'mTeamMasterEtv'", EditText.class);
    target.mCompanyManagerMobileEtv = Utils.findRequiredViewAsType(source, R.id.company_manager_mobile_etv, "field 'mCompanyManagerMobileEtv'", EditText.class);
    target.mNickNameEtv = Utils.findRequiredViewAsType(source, R.id.nick_name_etv, "field 'mNickNameEtv'", EditText.class);
    // The description names both the field and the method because this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mSureBtn' and method 'onNextBtnClick'");
    target.mSureBtn = Utils.castView(view, R.id.next_btn, "field 'mSureBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextBtnClick(clicked);
      }
    });
    target.mCompanyIdGr = Utils.findRequiredViewAsType(source, R.id.company_id_gr, "field 'mCompanyIdGr'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupJoinCompanyActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyIdEtv = null;
    target.mTeamMasterEtv = null;
    target.mCompanyManagerMobileEtv = null;
    target.mNickNameEtv = null;
    target.mSureBtn = null;
    target.mCompanyIdGr = null;

    // Clearing the listener drops the anonymous listener's reference to the activity, which the
    // button would otherwise keep.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
