/*
 * Collects a title, body text and an optional minimum and maximum call length in a dialog of fixed
 * width. Setters store the title and initial content, and bindView copies them into the views. The
 * getters read the edited fields back after the user confirms. Confirm leaves the dialog open for
 * the caller to check the input and dismiss it; any other button closes it.
 */
package com.quavoro.dxb.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavoro.dxb.R;
import com.quavoro.dxb.utils.ParseUtils;

public class SendEmailDialog extends BaseDialog implements View.OnClickListener {
    private ViewListener mViewListener;
    private String mTitle;
    private String mContentString;
    private EditText mTitleEt;
    private EditText mContentEt;
    /**
     * When false, the group holding both call-length fields is hidden.
     */
    private boolean mIsShowFilter;
    private EditText mCallLengthEt;
    private EditText mCallLengthMaxEt;

    public interface ViewListener {
        void clickView(View view);
    }

    public SendEmailDialog(@NonNull Context context) {
        super(context, R.layout.dialog_send_email);
        width(310);
    }

    @Override
    protected void bindView(View view) {
        TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancle);
        TextView confirmTv = (TextView) view.findViewById(R.id.confirm);
        Group group = (Group) view.findViewById(R.id.call_length_gr);
        mTitleEt = (EditText) view.findViewById(R.id.send_email_title_et);
        mContentEt = (EditText) view.findViewById(R.id.send_email_content_et);
        mCallLengthEt = (EditText) view.findViewById(R.id.call_length_et);
        mCallLengthMaxEt = (EditText) view.findViewById(R.id.call_length_max_et);

        group.setVisibility(mIsShowFilter?View.VISIBLE:View.GONE);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        titleTv.setText(mTitle);
        mContentEt.setText(mContentString);
    }

    @Override
    public void onClick(View view) {
        // setViewListener must have been called before any click reaches here, because the
        // listener is invoked without a check.
        mViewListener.clickView(view);
        switch (view.getId()) {
            // Confirm returns without dismissing, so the caller can read the fields and close the
            // dialog itself; any other click closes it if it is still showing.
            case R.id.confirm: {
                return;
            }
        }
        if (isShowing()) dismiss();
    }

    /**
     * Reports false regardless of any other setting.
     */
    @Override
    public boolean getCanceledOnTouchOutside() {
        return false;
    }

    /**
     * Reports false regardless of any other setting.
     */
    @Override
    public boolean getCancelable() {
        return false;
    }

    public SendEmailDialog setViewListener(ViewListener listener) {
        this.mViewListener = listener;
        return this;
    }

    public SendEmailDialog setTitleString(String title) {
        this.mTitle = title;
        return this;
    }

    public SendEmailDialog setContentString(String content) {
        this.mContentString = content;
        return this;
    }

    public SendEmailDialog setIsShowFilter(boolean show){
        this.mIsShowFilter = show;
        return this;
    }

    /**
     * Trimmed text of the editable title field, not the mTitle passed to setTitleString, which
     * fills the separate title label.
     */
    public String getTitle() {
        return mTitleEt.getText().toString().trim();
    }
    public String getOffer() {
        return mContentEt.getText().toString().trim();
    }

    /**
     * Returns {min, max}, with -1 for an empty field; e.g. a min of "30" and a blank max give {30,
     * -1}. For non-numeric text the value is whatever ParseUtils.parseInt returns.
     */
    public Integer[] getCalllength(){
        Integer[] result = new Integer[]{-1,-1};
        String min = mCallLengthEt.getText().toString().trim();
        String max = mCallLengthMaxEt.getText().toString().trim();
        if(!TextUtils.isEmpty(min)) result[0] = ParseUtils.parseInt(min);
        if (!TextUtils.isEmpty(max)) result[1] = ParseUtils.parseInt(max);
        return result;
    }

    public EditText getTitleEt() {
        return mTitleEt;
    }

    public EditText getContentEt() {
        return mContentEt;
    }
}
