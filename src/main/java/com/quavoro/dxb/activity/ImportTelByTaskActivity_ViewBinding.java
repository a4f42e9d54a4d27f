/*
 * Connects an ImportTelByTaskActivity to its layout by filling its refresh layout, count text,
 * button, list, search field and delete view. Clicks on btn_sure and search_del_iv both go to
 * target.onItemClick, and each completed edit of search_et calls target.onTextChanged. The
 * listened-to views and the watcher are kept in this object so that unbind, called once, can
 * detach the listeners after it clears the activity's fields.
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

public class ImportTelByTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ImportTelByTaskActivity target;

  private View btnSureView;

  private View searchEtView;

  private TextWatcher searchEtTextWatcher;

  private View searchDelIvView;

  @UiThread
  public ImportTelByTaskActivity_ViewBinding(ImportTelByTaskActivity target) {
    // The decor view is the root, so all ids below are taken from the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportTelByTaskActivity_ViewBinding(final ImportTelByTaskActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.moudule_impo_call_his_sml, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnAdd' and method 'onItemClick'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_sure, "field 'mBtnAdd'", Button.class);
    btnSureView = view;
    // The same handler also serves search_del_iv, so onItemClick has to branch on the view it
    // receives.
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
        // Forwards the full Editable after each change; the two other TextWatcher callbacks do
        // nothing.
        target.onTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchEtTextWatcher);
    view = Utils.findRequiredView(source, R.id.search_del_iv, "field 'mDel' and method 'onItemClick'");
    // Receives the same view object that gets the click listener, with no class argument passed as
    // in the mBtnAdd step.
    target.mDel = view;
    searchDelIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportTelByTaskActivity target = this.target;
    // Calling unbind twice throws here, before any view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before the listeners are detached; this object's view
    // references still point at the views, so detaching works.
    target.mRefreshLayout = null;
    target.mTvNum = null;
    target.mBtnAdd = null;
    target.mRecyclerView = null;
    target.mSearchEdit = null;
    target.mDel = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ((TextView) searchEtView).removeTextChangedListener(searchEtTextWatcher);
    searchEtTextWatcher = null;
    searchEtView = null;
    searchDelIvView.setOnClickListener(null);
    searchDelIvView = null;
  }
}
