/*
 * Connects a MainActivity to its views: it fills many activity fields from a root view and routes
 * clicks from twenty-two views into target.onTopViewClick. Some views are bound only as fields,
 * some only as click targets, and some as both. Each click target is also kept in a field of this
 * class so unbind can detach its listener after the activity's fields are nulled. unbind must be
 * called exactly once; a second call throws because target is already null. onTopViewClick
 * receives the clicked View and must distinguish all twenty-two sources by it.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.SuperTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.quavoro.dxb.R;
import com.quavoro.dxb.view.MyViewPager;
import com.quavoro.dxb.view.imageWatcher.ImageWatcher;
import com.sunfusheng.glideimageview.GlideImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * One field per click target; most of these views have no activity field, so these are their
   * only references for unbind.
   */
  private View fabtnBinding;
  private View workCountStvBinding;
  private View bindingEmailStvBinding;
  private View settingHangYeStvBinding;
  private View headSculptureIvBinding;
  private View nickNameTvBinding;
  private View leadLocationBinding;
  private View icLeadWxTvBinding;
  private View icLeadWbTvBinding;
  private View icLeadEmailTvBinding;
  private View icLeadPhotoTvBinding;
  private View icLeadContactTvBinding;
  private View icLeadTaskTvBinding;
  private View drawerLeftHelpBinding;
  private View llMoneyBinding;
  private View tvExitBinding;
  private View settingAreaStvBinding;
  private View settingFanbenStvBinding;
  private View settingGongnengStvBinding;
  private View goShareStvBinding;
  private View helpStvBinding;
  private View customerServiceClBinding;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Resolves every id against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Field-only bindings: Utils.findRequiredViewAsType is given the expected class, and nothing
    // here needs cleanup beyond nulling the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", MyViewPager.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", CommonTabLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The floating button is both a field (passed through Utils.castView with ImageView.class) and
    // a click source.
    view = Utils.findRequiredView(source, R.id.fabtn, "field 'mFabtn' and method 'onTopViewClick'");
    target.mFabtn = Utils.castView(view, R.id.fabtn, "field 'mFabtn'", ImageView.class);
    fabtnBinding = view;
    // The anonymous listener captures the final target, so the view references the activity until
    // unbind replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.cv_jindou, "field 'mCountdownView'", CountdownView.class);
    // These lookups pass no class, so the drawer, help and content fields are typed as plain View.
    target.mDrawerLeft = Utils.findRequiredView(source, R.id.drawer_left, "field 'mDrawerLeft'");
    target.mDrawerLeftCopy = Utils.findRequiredView(source, R.id.drawer_left_copy, "field 'mDrawerLeftCopy'");
    target.mDrawerLeftDes = Utils.findRequiredView(source, R.id.drawer_left_des, "field 'mDrawerLeftDes'");
    target.mDrawerLeftHelpIv = Utils.findRequiredView(source, R.id.drawer_left_help_iv, "field 'mDrawerLeftHelpIv'");
    target.mDrawerLeftHelpTv = Utils.findRequiredView(source, R.id.drawer_left_help_tv, "field 'mDrawerLeftHelpTv'");
    target.mDrawerLeftHelpCopy = Utils.findRequiredView(source, R.id.drawer_left_help_copy, "field 'mDrawerLeftHelpCopy'");
    target.mContentLayout = Utils.findRequiredView(source, R.id.activity_main_content, "field 'mContentLayout'");
    // Field-plus-click bindings follow one pattern: fetch the view once, store its typed form on
    // the activity, keep the raw view here, and attach a listener forwarding to onTopViewClick.
    view = Utils.findRequiredView(source, R.id.work_count_stv, "field 'mWorkCountStv' and method 'onTopViewClick'");
    target.mWorkCountStv = Utils.castView(view, R.id.work_count_stv, "field 'mWorkCountStv'", SuperTextView.class);
    workCountStvBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    // The id is used as spelled, bingding_email_stv.
    view = Utils.findRequiredView(source, R.id.bingding_email_stv, "field 'mBindingEmailStv' and method 'onTopViewClick'");
    target.mBindingEmailStv = Utils.castView(view, R.id.bingding_email_stv, "field 'mBindingEmailStv'", SuperTextView.class);
    bindingEmailStvBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    // This field comes from setting_area_tv, while the click listener further down is attached to
    // setting_area_stv, a different id; onTopViewClick receives the setting_area_stv view.
    target.mSettingAreaStv = Utils.findRequiredViewAsType(source, R.id.setting_area_tv, "field 'mSettingAreaStv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_hangye_stv, "field 'mSettingHangYeStv' and method 'onTopViewClick'");
    target.mSettingHangYeStv = Utils.castView(view, R.id.setting_hangye_stv, "field 'mSettingHangYeStv'", SuperTextView.class);
    settingHangYeStvBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTitleView'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_sculpture, "field 'mHeadSculptureIv' and method 'onTopViewClick'");
    // The avatar is stored as a GlideImageView and is also clickable.
    target.mHeadSculptureIv = Utils.castView(view, R.id.iv_head_sculpture, "field 'mHeadSculptureIv'", GlideImageView.class);
    headSculptureIvBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'mNickNameTv' and method 'onTopViewClick'");
    target.mNickNameTv = Utils.castView(view, R.id.tv_nick_name, "field 'mNickNameTv'", TextView.class);
    nickNameTvBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
    view = Utils.findRequiredView(source, R.id.ic_lead_location_tv, "field 'mLeadLocationView' and method 'onTopViewClick'");
    // Stored as a plain View, since no class argument is given.
    target.mLeadLocationView = view;
    leadLocationBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    // Field-only views with no listener; unbind just nulls them.
    target.mTipIv = Utils.findRequiredView(source, R.id.tip_iv, "field 'mTipIv'");
    target.ivMainFirstEliminate = Utils.findRequiredViewAsType(source, R.id.iv_main_first_eliminate, "field 'ivMainFirstEliminate'", ImageView.class);
    // The six lead entries below are click-only; they have no activity field, and only these
    // binding fields reference them.
    view = Utils.findRequiredView(source, R.id.ic_lead_wx_tv, "method 'onTopViewClick'");
    icLeadWxTvBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_lead_wb_tv, "method 'onTopViewClick'");
    icLeadWbTvBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_lead_email_tv, "method 'onTopViewClick'");
    icLeadEmailTvBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_lead_photo_tv, "method 'onTopViewClick'");
    icLeadPhotoTvBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_lead_contact_tv, "method 'onTopViewClick'");
    icLeadContactTvBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_lead_task_tv, "method 'onTopViewClick'");
    icLeadTaskTvBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    // The help entry, money row and exit control are click-only as well.
    view = Utils.findRequiredView(source, R.id.drawer_left_help, "method 'onTopViewClick'");
    drawerLeftHelpBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onTopViewClick'");
    llMoneyBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onTopViewClick'");
    tvExitBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    // Click target for setting_area_stv, distinct from the setting_area_tv view held in
    // mSettingAreaStv.
    view = Utils.findRequiredView(source, R.id.setting_area_stv, "method 'onTopViewClick'");
    settingAreaStvBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    // The remaining settings, share, help and customer-service views are click-only and forward to
    // the same handler.
    view = Utils.findRequiredView(source, R.id.setting_fanben_stv, "method 'onTopViewClick'");
    settingFanbenStvBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_gongneng_stv, "method 'onTopViewClick'");
    settingGongnengStvBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_share_stv, "method 'onTopViewClick'");
    goShareStvBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_stv, "method 'onTopViewClick'");
    helpStvBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_cl, "method 'onTopViewClick'");
    customerServiceClBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before clearing, so the field nulling below still has the activity.
    MainActivity target = this.target;
    // A second unbind lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-three activity fields are nulled, including field-only views that have no binding
    // field here.
    target.mViewPager = null;
    target.mBottomBar = null;
    target.mDrawerLayout = null;
    target.mFabtn = null;
    target.mCountdownView = null;
    target.mDrawerLeft = null;
    target.mDrawerLeftCopy = null;
    target.mDrawerLeftDes = null;
    target.mDrawerLeftHelpIv = null;
    target.mDrawerLeftHelpTv = null;
    target.mDrawerLeftHelpCopy = null;
    target.mContentLayout = null;
    target.mWorkCountStv = null;
    target.mBindingEmailStv = null;
    target.mSettingAreaStv = null;
    target.mSettingHangYeStv = null;
    target.mTitleView = null;
    target.mHeadSculptureIv = null;
    target.mNickNameTv = null;
    target.mImageWatcher = null;
    target.mLeadLocationView = null;
    target.mTipIv = null;
    target.ivMainFirstEliminate = null;

    // Each click target gets a null listener, releasing the listener that captured the activity,
    // and its reference is then dropped.
    fabtnBinding.setOnClickListener(null);
    fabtnBinding = null;
    workCountStvBinding.setOnClickListener(null);
    workCountStvBinding = null;
    bindingEmailStvBinding.setOnClickListener(null);
    bindingEmailStvBinding = null;
    settingHangYeStvBinding.setOnClickListener(null);
    settingHangYeStvBinding = null;
    headSculptureIvBinding.setOnClickListener(null);
    headSculptureIvBinding = null;
    nickNameTvBinding.setOnClickListener(null);
    nickNameTvBinding = null;
    leadLocationBinding.setOnClickListener(null);
    leadLocationBinding = null;
    icLeadWxTvBinding.setOnClickListener(null);
    icLeadWxTvBinding = null;
    icLeadWbTvBinding.setOnClickListener(null);
    icLeadWbTvBinding = null;
    icLeadEmailTvBinding.setOnClickListener(null);
    icLeadEmailTvBinding = null;
    icLeadPhotoTvBinding.setOnClickListener(null);
    icLeadPhotoTvBinding = null;
    icLeadContactTvBinding.setOnClickListener(null);
    icLeadContactTvBinding = null;
    icLeadTaskTvBinding.setOnClickListener(null);
    icLeadTaskTvBinding = null;
    drawerLeftHelpBinding.setOnClickListener(null);
    drawerLeftHelpBinding = null;
    llMoneyBinding.setOnClickListener(null);
    llMoneyBinding = null;
    tvExitBinding.setOnClickListener(null);
    tvExitBinding = null;
    settingAreaStvBinding.setOnClickListener(null);
    settingAreaStvBinding = null;
    settingFanbenStvBinding.setOnClickListener(null);
    settingFanbenStvBinding = null;
    settingGongnengStvBinding.setOnClickListener(null);
    settingGongnengStvBinding = null;
    goShareStvBinding.setOnClickListener(null);
    goShareStvBinding = null;
    helpStvBinding.setOnClickListener(null);
    helpStvBinding = null;
    customerServiceClBinding.setOnClickListener(null);
    customerServiceClBinding = null;
  }
}
