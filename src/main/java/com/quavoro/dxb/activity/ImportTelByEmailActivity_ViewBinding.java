/*
 * Stores ImportTelByEmailActivity's refresh layout and list in its fields. No listeners are
 * added here; the activity sets them itself in initView. unbind nulls both fields and may
 * run only once.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;

public class ImportTelByEmailActivity_ViewBinding implements Unbinder {
    private ImportTelByEmailActivity target;

    @UiThread
    public ImportTelByEmailActivity_ViewBinding(ImportTelByEmailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImportTelByEmailActivity_ViewBinding(ImportTelByEmailActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.import_srl, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.import_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportTelByEmailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
