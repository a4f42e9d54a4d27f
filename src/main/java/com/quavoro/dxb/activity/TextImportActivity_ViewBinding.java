/*
 * Stores TextImportActivity's text input and import button in its fields. No listeners are added
 * here because the activity sets the button's click listener itself in initView. unbind nulls both
 * fields and may run only once.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class TextImportActivity_ViewBinding implements Unbinder {
    private TextImportActivity target;

    @UiThread
    public TextImportActivity_ViewBinding(TextImportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextImportActivity_ViewBinding(TextImportActivity target, View source) {
        this.target = target;

        target.editTextImport = Utils.findRequiredViewAsType(source, R.id.edit_text_import, "field 'editTextImport'", EditText.class);
        target.mBtnInput = Utils.findRequiredViewAsType(source, R.id.btn_input, "field 'mBtnInput'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextImportActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextImport = null;
        target.mBtnInput = null;
    }
}
