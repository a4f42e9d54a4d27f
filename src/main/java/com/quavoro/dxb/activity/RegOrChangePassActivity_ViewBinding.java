/*
 * Connects RegOrChangePassActivity to its layout. The constructor looks up each view by id under a
 * root view and stores it in the activity's fields. It also attaches listeners that forward
 * username edits to onUserTextChangedListener and clicks on the submit and code views to
 * onViewClick. The three views that carry listeners are also kept here, so unbind can detach those
 * listeners after clearing every field; unbind may run only once.
 */
package com.quavoro.dxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.dxb.R;

public class RegOrChangePassActivity_ViewBinding implements Unbinder {
    private RegOrChangePassActivity target;

    /**
     * Kept so that unbind detaches the watcher and click listeners from the same view instances
     * they were added to.
     */
    private View etRgstUsernameView;
    private TextWatcher etRgstUsernameTextWatcher;
    private View btnSubmitView;
    private View tvRgstRegCodeView;

    @UiThread
    public RegOrChangePassActivity_ViewBinding(RegOrChangePassActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegOrChangePassActivity_ViewBinding(final RegOrChangePassActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_rgst_username, "field 'mEtRgstUsername' and method 'onUserTextChangedListener'");
        target.mEtRgstUsername = Utils.castView(view, R.id.et_rgst_username, "field 'mEtRgstUsername'", EditText.class);
        etRgstUsernameView = view;
        // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on the
        // activity method.
        etRgstUsernameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onUserTextChangedListener(s);
            }
        };
        ((TextView) view).addTextChangedListener(etRgstUsernameTextWatcher);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mTvPass = Utils.findRequiredViewAsType(source, R.id.tv_rgst_password, "field 'mTvPass'", TextView.class);
        target.mEtNewPsws = Utils.findRequiredViewAsType(source, R.id.et_newpsws, "field 'mEtNewPsws'", EditText.class);
        target.mTvNewPass = Utils.findRequiredViewAsType(source, R.id.tv_rgst_ensurepsw, "field 'mTvNewPass'", TextView.class);
        target.mEtEnsurePsw = Utils.findRequiredViewAsType(source, R.id.et_ensurepsw, "field 'mEtEnsurePsw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
        // Both click targets forward to the same onViewClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rgst_reg_code, "field 'mTvRgstRegCode' and method 'onViewClick'");
        target.mTvRgstRegCode = Utils.castView(view, R.id.tv_rgst_reg_code, "field 'mTvRgstRegCode'", TextView.class);
        tvRgstRegCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mCheckXieyi = Utils.findRequiredViewAsType(source, R.id.check_xieyi, "field 'mCheckXieyi'", CheckBox.class);
        target.mTelGr = Utils.findRequiredViewAsType(source, R.id.tel_gr, "field 'mTelGr'", Group.class);
        target.mPassGr = Utils.findRequiredViewAsType(source, R.id.pass_gr, "field 'mPassGr'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegOrChangePassActivity target = this.target;
        // A second unbind finds target null and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first; the listeners are then removed through the stored views, which
        // do not depend on those fields.
        target.mEtRgstUsername = null;
        target.mEtCode = null;
        target.mTvPass = null;
        target.mEtNewPsws = null;
        target.mTvNewPass = null;
        target.mEtEnsurePsw = null;
        target.mBtnSubmit = null;
        target.mTvRgstRegCode = null;
        target.mCheckXieyi = null;
        target.mTelGr = null;
        target.mPassGr = null;

        ((TextView) etRgstUsernameView).removeTextChangedListener(etRgstUsernameTextWatcher);
        etRgstUsernameTextWatcher = null;
        etRgstUsernameView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvRgstRegCodeView.setOnClickListener(null);
        tvRgstRegCodeView = null;
    }
}
