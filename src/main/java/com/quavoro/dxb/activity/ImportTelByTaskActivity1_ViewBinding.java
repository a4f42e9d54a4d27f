/*
 * Connects an ImportTelByTaskActivity1 to its layout: the constructor takes each view from a root
 * view, stores the typed ones in the activity's fields, and attaches listeners. Clicks go to
 * target.onItemClick, and edits go to target.onTextChanged or target.onTextChanged1. Each view
 * that received a listener is also kept here, together with its TextWatcher, so that unbind can
 * later detach exactly those listeners. unbind must run once, after the constructor, and it clears
 * both the activity's fields and this object's references.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;

public class ImportTelByTaskActivity1_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ImportTelByTaskActivity1 target;

  /**
   * Views that carry listeners are held here so unbind can still reach them after it has nulled
   * the activity's fields.
   */
  private View btnSureView;

  private View searchEtView;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher searchEtTextWatcher;

  private View searchDelIvView;

  private View getTaskView;

  private View getTaskResultView;

  private View creatManIdView;

  private TextWatcher creatManIdTextWatcher;

  @UiThread
  public ImportTelByTaskActivity1_ViewBinding(ImportTelByTaskActivity1 target) {
    // Uses the window's decor view as the root, so every id bound below must be inside this
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportTelByTaskActivity1_ViewBinding(final ImportTelByTaskActivity1 target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.moudule_impo_call_his_sml, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnAdd' and method 'onItemClick'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_sure, "field 'mBtnAdd'", Button.class);
    btnSureView = view;
    // Four views share onItemClick (btn_sure, search_del_iv, get_task, get_task_result), so the
    // activity must tell them apart by the clicked view v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_import_by_task_ry, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_et, "field 'mSearchEdit' and method 'onTextChanged'");
    target.mSearchEdit = Utils.castView(view, R.id.search_et, "field 'mSearchEdit'", EditText.class);
    searchEtView = view;
    searchEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only afterTextChanged forwards, so the activity receives the whole Editable once per
        // edit and never the changed range.
        target.onTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchEtTextWatcher);
    view = Utils.findRequiredView(source, R.id.search_del_iv, "field 'mDel' and method 'onItemClick'");
    target.mDel = view;
    searchDelIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    // get_task and get_task_result have no activity field; the reference stored here is the only
    // one, kept for unbind.
    view = Utils.findRequiredView(source, R.id.get_task, "method 'onItemClick'");
    getTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_task_result, "method 'onItemClick'");
    getTaskResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    // The view bound to creat_man_id is cast to TextView when its watcher is added, so the layout
    // must give this id a TextView or a subclass, or a ClassCastException is thrown.
    view = Utils.findRequiredView(source, R.id.creat_man_id, "method 'onTextChanged1'");
    creatManIdView = view;
    creatManIdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChanged1(s);
      }
    };
    ((TextView) view).addTextChangedListener(creatManIdTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportTelByTaskActivity1 target = this.target;
    // A second call fails here instead of dereferencing view fields that the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mTvNum = null;
    target.mBtnAdd = null;
    target.mRecyclerView = null;
    target.mSearchEdit = null;
    target.mDel = null;

    // Setting the listeners to null stops the views from holding the anonymous classes, which each
    // capture the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ((TextView) searchEtView).removeTextChangedListener(searchEtTextWatcher);
    searchEtTextWatcher = null;
    searchEtView = null;
    searchDelIvView.setOnClickListener(null);
    searchDelIvView = null;
    getTaskView.setOnClickListener(null);
    getTaskView = null;
    getTaskResultView.setOnClickListener(null);
    getTaskResultView = null;
    ((TextView) creatManIdView).removeTextChangedListener(creatManIdTextWatcher);
    creatManIdTextWatcher = null;
    creatManIdView = null;
  }
}
