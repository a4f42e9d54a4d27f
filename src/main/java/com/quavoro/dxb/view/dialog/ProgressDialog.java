/*
 * A dialog with a title over a horizontal progress bar, shown while numbers are imported. The
 * title, maximum and progress may be set before show; setProgress afterwards moves the bar. It
 * cannot be cancelled: the caller closes it when the work is done.
 */
package com.quavoro.dxb.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavoro.dxb.R;

public class ProgressDialog extends BaseDialog {
    private String mTitle;
    private int mMax = 100;
    private int mProgress;
    private ProgressBar mProgressBar;

    public ProgressDialog(@NonNull Context context) {
        super(context, R.layout.dialog_progress);
        width(310);
    }

    @Override
    protected void bindView(View view) {
        ((TextView) view.findViewById(R.id.title)).setText(mTitle);
        mProgressBar = (ProgressBar) view.findViewById(R.id.pb_progress);
        mProgressBar.setMax(mMax);
        mProgressBar.setProgress(mProgress);
    }

    @Override
    public boolean getCancelable() {
        return false;
    }

    @Override
    public boolean getCanceledOnTouchOutside() {
        return false;
    }

    public ProgressDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ProgressDialog setMax(int max) {
        mMax = max;
        if (mProgressBar != null) {
            mProgressBar.setMax(max);
        }
        return this;
    }

    public ProgressDialog setProgress(int progress) {
        mProgress = progress;
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
        return this;
    }
}
