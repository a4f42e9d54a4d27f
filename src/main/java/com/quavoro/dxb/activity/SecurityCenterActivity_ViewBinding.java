/*
 * Binds the account-deletion button of SecurityCenterActivity from the given view, using the
 * window's decor view by default, and sets the field back to null on unbind.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
    private SecurityCenterActivity target;

    @UiThread
    public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target, View source) {
        this.target = target;

        target.mUnRegButton = Utils.findRequiredViewAsType(source, R.id.btn_unreg, "field 'mUnRegButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecurityCenterActivity target = this.target;
        // A second unbind throws instead of clearing the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUnRegButton = null;
    }
}
