/*
 * A dialog with one text field, a note under it and cancel/confirm buttons (e.g. naming a task
 * before it is saved). The setters fill the field, the note and the confirm text; each click goes
 * to the listener. Like SendEmailDialog, confirm leaves the dialog open so the caller can check
 * getText and close it; cancel closes it.
 */
package com.quavoro.dxb.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavoro.dxb.R;

public class EditDialog extends BaseDialog implements View.OnClickListener {
    private ViewListener mViewListener;
    private String mEditString;
    private String mContentString;
    private String mNextString;
    private EditText mEditText;

    public interface ViewListener {
        void clickView(View view);
    }

    public EditDialog(@NonNull Context context) {
        super(context, R.layout.dialog_edit);
        width(310);
    }

    @Override
    protected void bindView(View view) {
        mEditText = (EditText) view.findViewById(R.id.et_content);
        TextView contentTv = (TextView) view.findViewById(R.id.message);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancle);
        TextView confirmTv = (TextView) view.findViewById(R.id.confirm);

        mEditText.setText(mEditString);
        // The cursor goes after the given text, so the user can edit it straight away.
        mEditText.setSelection(mEditText.getText().length());
        contentTv.setText(mContentString);
        if (!TextUtils.isEmpty(mNextString)) {
            confirmTv.setText(mNextString);
        }
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mViewListener != null) {
            mViewListener.clickView(view);
        }
        if (view.getId() != R.id.confirm && isShowing()) {
            dismiss();
        }
    }

    public EditDialog setEditText(String text) {
        mEditString = text;
        return this;
    }

    public EditDialog setContentText(String text) {
        mContentString = text;
        return this;
    }

    public EditDialog setNextText(String text) {
        mNextString = text;
        return this;
    }

    public EditDialog setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Trimmed text of the field; empty before the dialog has been shown.
     */
    public String getText() {
        return mEditText == null ? "" : mEditText.getText().toString().trim();
    }
}
