/*
 * Binds the employee list screen's views into the fields of a GroupEmployeeActivity and wires its
 * event handlers. The title, search, add and search-clear views forward clicks to onViewClicked,
 * and the search field forwards its edits to onSearchTextChanged. The constructor must run on the
 * UI thread after the layout is inflated, because every lookup searches the given view tree. Each
 * view that gets a listener is also kept in a private field, so unbind can detach exactly what was
 * attached. unbind may run only once.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.quavoro.dxb.group.widget.HeaderView;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;

public class GroupEmployeeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then doubles as the flag that the bindings are already cleared.
   */
  private GroupEmployeeActivity target;

  private View view2131231641;

  private View view2131231630;

  private View view2131231623;

  private View view2131231622;

  private View view2131231640;

  /**
   * Kept so that unbind can remove this exact watcher instance, since removeTextChangedListener
   * works on the same object that was added.
   */
  private TextWatcher view2131231640TextWatcher;

  @UiThread
  public GroupEmployeeActivity_ViewBinding(GroupEmployeeActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupEmployeeActivity_ViewBinding(final GroupEmployeeActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Each view that is both a field and a click target is looked up once into view, then stored
    // typed in the field and untyped in its private field for unbind.
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'mTitleTv' and method 'onViewClicked'");
    target.mTitleTv = Utils.castView(view, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view2131231641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleFl = Utils.findRequiredView(source, R.id.title_fl, "field 'mTitleFl'");
    target.mSearchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'mSearchIv' and method 'onViewClicked'");
    target.mSearchIv = Utils.castView(view, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    view2131231630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'mAddIv' and method 'onViewClicked'");
    target.mAddIv = Utils.castView(view, R.id.add_iv, "field 'mAddIv'", ImageView.class);
    view2131231622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_del_iv, "field 'mSearchDelIv' and method 'onViewClicked'");
    target.mSearchDelIv = Utils.castView(view, R.id.search_del_iv, "field 'mSearchDelIv'", ImageView.class);
    view2131231623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_et, "field 'mSearchEt' and method 'onSearchTextChanged'");
    target.mSearchEt = Utils.castView(view, R.id.search_et, "field 'mSearchEt'", EditText.class);
    view2131231640 = view;
    // Only afterTextChanged forwards, so onSearchTextChanged gets the final Editable once per
    // edit; the other two callbacks do nothing.
    view2131231640TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onSearchTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131231640TextWatcher);
    target.mActivityGroupEmployeeRv = Utils.findRequiredViewAsType(source, R.id.activity_group_employee_rv, "field 'mActivityGroupEmployeeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupEmployeeActivity target = this.target;
    // A second unbind fails here with a clear message instead of a NullPointerException on the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mRefreshLayout = null;
    target.mTitleTv = null;
    target.mTitleFl = null;
    target.mSearchLayout = null;
    target.mSearchIv = null;
    target.mAddIv = null;
    target.mSearchDelIv = null;
    target.mSearchEt = null;
    target.mActivityGroupEmployeeRv = null;

    // Clearing the listeners means the views no longer hold the anonymous listeners, which capture
    // target.
    view2131231641.setOnClickListener(null);
    view2131231641 = null;
    view2131231630.setOnClickListener(null);
    view2131231630 = null;
    view2131231622.setOnClickListener(null);
    view2131231622 = null;
    view2131231623.setOnClickListener(null);
    view2131231623 = null;
    ((TextView) view2131231640).removeTextChangedListener(view2131231640TextWatcher);
    // The watcher is nulled only after it has been removed, because removal needs the same
    // instance.
    view2131231640TextWatcher = null;
    view2131231640 = null;
  }
}
