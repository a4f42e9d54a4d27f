/*
 * The common two-button prompt (title, one or two lines of message, a "navi" and a "next"
 * button) as a plain dialog, for screens that hold it in mDialog. It is the Dialog form of
 * CommenDialogFragment: same layout, same defaults, same button colours and same click handling
 * (the dialog closes, then the listener gets the clicked view). Like the fragment it cannot be
 * cancelled by back or an outside touch.
 */
package com.quavoro.dxb.view.dialog;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavoro.dxb.R;

public class CommenDialog extends BaseDialog implements View.OnClickListener {
    private String mTitle, mMessage, mMessage1, mNavi, mNext;
    private boolean mIsBackforword = false;
    private ViewListener mListener;

    public CommenDialog(Activity activity) {
        super(activity, R.layout.commen_dialog_layout);
        width(310);
    }

    @Override
    protected void bindView(View view) {
        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView messageView = (TextView) view.findViewById(R.id.message);
        TextView message1View = (TextView) view.findViewById(R.id.message1);
        TextView naviView = (TextView) view.findViewById(R.id.btn_navi);
        TextView nextView = (TextView) view.findViewById(R.id.btn_next);

        titleView.setText(TextUtils.isEmpty(mTitle) ? "温馨提示" : mTitle);
        messageView.setText(mMessage);
        message1View.setText(mMessage1);
        message1View.setVisibility(TextUtils.isEmpty(mMessage1) ? View.GONE : View.VISIBLE);
        naviView.setText(TextUtils.isEmpty(mNavi) ? "取消" : mNavi);
        nextView.setText(TextUtils.isEmpty(mNext) ? "确定" : mNext);
        // The highlighted button is "next" when backforword is set, otherwise "navi".
        int grey = ContextCompat.getColor(getContext(), R.color.color_99);
        int primary = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        naviView.setTextColor(mIsBackforword ? grey : primary);
        nextView.setTextColor(mIsBackforword ? primary : grey);
        naviView.setOnClickListener(this);
        nextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (isShowing()) {
            dismiss();
        }
        if (mListener != null) {
            mListener.clickView(v);
        }
    }

    @Override
    public boolean getCancelable() {
        return false;
    }

    @Override
    public boolean getCanceledOnTouchOutside() {
        return false;
    }

    public CommenDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public CommenDialog setMessage(String message) {
        mMessage = message;
        return this;
    }

    public CommenDialog setMessage1(String message1) {
        mMessage1 = message1;
        return this;
    }

    public CommenDialog setNavi(String navi) {
        mNavi = navi;
        return this;
    }

    public CommenDialog setNext(String next) {
        mNext = next;
        return this;
    }

    public CommenDialog setBackforword(boolean isBackforword) {
        mIsBackforword = isBackforword;
        return this;
    }

    public CommenDialog setViewListener(ViewListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * The fragment's listener type under this dialog's name: clickView(View) gets btn_navi or
     * btn_next.
     */
    public interface ViewListener extends CommenDialogFragment.ViewListener {
    }
}
