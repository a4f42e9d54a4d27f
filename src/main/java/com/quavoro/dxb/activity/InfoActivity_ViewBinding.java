/*
 * Connects an InfoActivity to its detail layout: four tag texts, the name, rating, phone text and
 * list are only stored. Eight views get click listeners that all call target.onItemClick: the
 * call, SMS, two WeChat-labelled items, the edit button, fl_clock and btn_s. et_do gets a watcher
 * that calls target.onFollowTextChanged after each edit, and mInputView is stored last with no
 * listener. unbind, run once after the constructor, clears all seventeen activity fields and then
 * detaches each listener through the views kept here.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.quavoro.dxb.view.SimpleRatingBar;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its click listener.
   */
  private View khxqTelTvView;

  private View khxqDuanxinTvView;

  private View khxqWeixinTvView;

  private View khxqYuyinTvView;

  private View imgbtnEditView;

  private View flClockView;

  private View btnSView;

  private View etDoView;

  /**
   * The exact watcher added to et_do, needed again for removeTextChangedListener.
   */
  private TextWatcher etDoTextWatcher;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    // Binds against the window's decor view, so the ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // The tag views are display-only: no listener is attached, so unbind only nulls their fields.
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_3, "field 'tvTag3'", TextView.class);
    target.tvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag_4, "field 'tvTag4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.khxq_tel_tv, "field 'tvTelCall' and method 'onItemClick'");
    target.tvTelCall = Utils.castView(view, R.id.khxq_tel_tv, "field 'tvTelCall'", TextView.class);
    khxqTelTvView = view;
    // Every click handler in this class calls the same onItemClick, so the activity must switch on
    // the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.khxq_duanxin_tv, "field 'tvSmsSend' and method 'onItemClick'");
    target.tvSmsSend = Utils.castView(view, R.id.khxq_duanxin_tv, "field 'tvSmsSend'", TextView.class);
    khxqDuanxinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.khxq_weixin_tv, "field 'tvGoWx' and method 'onItemClick'");
    target.tvGoWx = Utils.castView(view, R.id.khxq_weixin_tv, "field 'tvGoWx'", TextView.class);
    khxqWeixinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.khxq_yuyin_tv, "field 'tvGoWxYy' and method 'onItemClick'");
    target.tvGoWxYy = Utils.castView(view, R.id.khxq_yuyin_tv, "field 'tvGoWxYy'", TextView.class);
    khxqYuyinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    // tvName, rbLevel, tvTel and mRecyclerView are bound without listeners and are typed by the
    // class argument.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbLevel = Utils.findRequiredViewAsType(source, R.id.rb_level, "field 'rbLevel'", SimpleRatingBar.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.moudule_cm_info_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_edit, "field 'imgbtnEdit' and method 'onItemClick'");
    target.imgbtnEdit = Utils.castView(view, R.id.imgbtn_edit, "field 'imgbtnEdit'", ImageButton.class);
    imgbtnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_clock, "field 'img_clock' and method 'onItemClick'");
    // img_clock receives the fl_clock view object directly, with no class argument, while the
    // click listener goes on that same object.
    target.img_clock = view;
    flClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_s, "field 'btn_s' and method 'onItemClick'");
    target.btn_s = Utils.castView(view, R.id.btn_s, "field 'btn_s'", Button.class);
    btnSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    // The description string lists both the field and the method, and the view serves both
    // purposes below.
    view = Utils.findRequiredView(source, R.id.et_do, "field 'et_do' and method 'onFollowTextChanged'");
    target.et_do = Utils.castView(view, R.id.et_do, "field 'et_do'", EditText.class);
    etDoView = view;
    etDoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs once per completed change with the whole text; onTextChanged and beforeTextChanged
        // are left empty.
        target.onFollowTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etDoTextWatcher);
    // Stored with no listener and no local reference, so unbind only needs to null the activity
    // field.
    target.mInputView = Utils.findRequiredView(source, R.id.input, "field 'mInputView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    // Guards against a second unbind; the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity loses all its view references before the listeners are detached.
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
    target.imgbtnEdit = null;
    target.img_clock = null;
    target.btn_s = null;
    target.et_do = null;
    target.mInputView = null;

    // Detaching uses the references kept in this object, because the activity fields were just
    // cleared.
    khxqTelTvView.setOnClickListener(null);
    khxqTelTvView = null;
    khxqDuanxinTvView.setOnClickListener(null);
    khxqDuanxinTvView = null;
    khxqWeixinTvView.setOnClickListener(null);
    khxqWeixinTvView = null;
    khxqYuyinTvView.setOnClickListener(null);
    khxqYuyinTvView = null;
    imgbtnEditView.setOnClickListener(null);
    imgbtnEditView = null;
    flClockView.setOnClickListener(null);
    flClockView = null;
    btnSView.setOnClickListener(null);
    btnSView = null;
    ((TextView) etDoView).removeTextChangedListener(etDoTextWatcher);
    // The watcher reference is dropped only after removeTextChangedListener has used it.
    etDoTextWatcher = null;
    etDoView = null;
  }
}
