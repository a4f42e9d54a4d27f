/*
 * Shows a dialog anchored to the top on a heavily dimmed backdrop, using whatever layout setLayRes
 * supplied. Tapping either the root view or the button closes the dialog and then hands the tapped
 * view to the listener, which can tell the two apart by id.
 */
package com.quavoro.dxb.view.dialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.quavoro.dxb.R;

public class ImageDialog extends BaseDialogFragment implements View.OnClickListener {

    private ViewListener mViewListener;
    @LayoutRes
    private int mLayId;

    public interface ViewListener {
        void clickView(View view);
    }

    /**
     * Returns the id stored by setLayRes, so that layout has to be supplied and must contain
     * view_root and button.
     */
    @Override
    public int getLayoutRes() {
        return mLayId;
    }

    @Override
    protected void initDefault() {
        setDimAmount(0.85f);
        setMyCancelable(true);
        setCanceledOnTouchOutside(true);
        setMyGravity(Gravity.TOP);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        View root = view.findViewById(R.id.view_root);
        ImageView cameraTv = (ImageView) view.findViewById(R.id.button);
        cameraTv.setOnClickListener(this);
        root.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismisses only while visible, but the listener below is called either way.
        if(isVisible()){
            dismiss();
        }
        if (mViewListener != null) {
            mViewListener.clickView(view);
        }
    }

    public ImageDialog setViewListener(ViewListener mViewListener) {
        this.mViewListener = mViewListener;
        return this;
    }
    public ImageDialog setLayRes(@LayoutRes int layId){
        this.mLayId = layId;
        return this;
    }
}
