/*
 * Base of the app's plain dialogs (android.app.Dialog with the app's Dialog theme). The content
 * is a layout id or a ready view given through the constructor or view(); it is inflated when
 * the dialog is first shown, then bindView lets the subclass or caller wire it up. width sets a
 * width in dp and widthDimen/heightDimen take a dimension resource; unset sizes wrap the
 * content. getCancelable and getCanceledOnTouchOutside decide the cancel behaviour and may be
 * overridden.
 */
package com.quavoro.dxb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DimenRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quavoro.dxb.R;
import com.quavoro.dxb.utils.ScreenUtils;

public class BaseDialog extends Dialog {
    @LayoutRes
    private int mLayoutId;
    private View mView;
    /**
     * Window size in pixels; WRAP_CONTENT until set.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    public BaseDialog(@NonNull Context context, @LayoutRes int layoutId) {
        this(context);
        mLayoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(mLayoutId, null);
        }
        setContentView(mView);
        setCancelable(getCancelable());
        setCanceledOnTouchOutside(getCanceledOnTouchOutside());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = mWidth;
        params.height = mHeight;
        window.setAttributes(params);
        bindView(mView);
    }

    /**
     * Hook to find views and set listeners; runs once, when the dialog is first shown.
     */
    protected void bindView(View view) {
    }

    public BaseDialog view(@LayoutRes int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public BaseDialog view(View view) {
        mView = view;
        return this;
    }

    /**
     * Width in dp, e.g. width(310) as the dialog fragments use.
     */
    public BaseDialog width(int dp) {
        mWidth = ScreenUtils.dp2px(getContext(), dp);
        return this;
    }

    public BaseDialog widthDimen(@DimenRes int dimenId) {
        mWidth = getContext().getResources().getDimensionPixelSize(dimenId);
        return this;
    }

    public BaseDialog heightDimen(@DimenRes int dimenId) {
        mHeight = getContext().getResources().getDimensionPixelSize(dimenId);
        return this;
    }

    public boolean getCancelable() {
        return true;
    }

    public boolean getCanceledOnTouchOutside() {
        return true;
    }
}
