/*
 * Connects TemplateActivity's layout to the activity. It stores the two TextInputLayouts, two
 * EditTexts and the save button in the activity's fields. Each EditText gets a TextWatcher whose
 * afterTextChanged calls the matching activity callback, and the save button gets a click listener
 * that calls onBtnSaveClick. The views and watcher objects are kept in fields so unbind can remove
 * exactly those listeners. unbind may run only once.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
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

public class TemplateActivity_ViewBinding implements Unbinder {
    private TemplateActivity target;

    private View view2131296642;
    /**
     * Kept because removeTextChangedListener needs the same instance that was added.
     */
    private TextWatcher view2131296642TextWatcher;
    private View view2131296618;
    private TextWatcher view2131296618TextWatcher;
    private View view2131296414;

    @UiThread
    public TemplateActivity_ViewBinding(TemplateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TemplateActivity_ViewBinding(final TemplateActivity target, View source) {
        this.target = target;

        View view;
        // The TextInputLayouts are only assigned to fields; they get no listener.
        target.mTilTitle = Utils.findRequiredViewAsType(source, R.id.til_title, "field 'mTilTitle'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.et_title, "field 'mEtTitle' and method 'onTitleChanged'");
        target.mEtTitle = Utils.castView(view, R.id.et_title, "field 'mEtTitle'", EditText.class);
        view2131296642 = view;
        // Only afterTextChanged does work; the other two methods stay empty because the interface
        // requires them.
        view2131296642TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onTitleChanged();
            }
        };
        ((TextView) view).addTextChangedListener(view2131296642TextWatcher);
        // Content is wired the same way as the title, but its watcher calls onEtContentChanged.
        target.mTilContent = Utils.findRequiredViewAsType(source, R.id.til_content, "field 'mTilContent'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'onEtContentChanged'");
        target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
        view2131296618 = view;
        view2131296618TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onEtContentChanged();
            }
        };
        ((TextView) view).addTextChangedListener(view2131296618TextWatcher);
        // Clicks reach onBtnSaveClick through the listener's doClick.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onBtnSaveClick'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
        view2131296414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnSaveClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TemplateActivity target = this.target;
        // A second unbind throws rather than clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields become null, so its callbacks must not run after this.
        target.mTilTitle = null;
        target.mEtTitle = null;
        target.mTilContent = null;
        target.mEtContent = null;
        target.mBtnSave = null;

        ((TextView) view2131296642).removeTextChangedListener(view2131296642TextWatcher);
        view2131296642TextWatcher = null;
        view2131296642 = null;
        ((TextView) view2131296618).removeTextChangedListener(view2131296618TextWatcher);
        view2131296618TextWatcher = null;
        view2131296618 = null;
        // Clearing the click listener stops taps from reaching the activity after unbind.
        view2131296414.setOnClickListener(null);
        view2131296414 = null;
    }
}
