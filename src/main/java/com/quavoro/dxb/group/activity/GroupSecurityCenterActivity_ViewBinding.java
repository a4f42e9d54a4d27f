/*
 * Binds the unregister button of GroupSecurityCenterActivity from the given view, using the
 * window's decor view by default, and sets the field back to null on unbind.
 */
package com.quavoro.dxb.group.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class GroupSecurityCenterActivity_ViewBinding implements Unbinder {
    private GroupSecurityCenterActivity target;

    @UiThread
    public GroupSecurityCenterActivity_ViewBinding(GroupSecurityCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupSecurityCenterActivity_ViewBinding(GroupSecurityCenterActivity target, View source) {
        this.target = target;

        target.mUnRegButton = Utils.findRequiredViewAsType(source, R.id.btn_unreg, "field 'mUnRegButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupSecurityCenterActivity target = this.target;
        // Each binding can be cleared only once; a second unbind call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUnRegButton = null;
    }
}
