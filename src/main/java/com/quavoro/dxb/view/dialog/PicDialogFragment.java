/*
 * Offers camera, album and copy actions in a dialog of fixed width. A tap on any of the three goes
 * to the listener, which tells them apart by view id, and the dialog then closes.
 */
package com.quavoro.dxb.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavoro.dxb.R;

public class PicDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private ViewListener mListener;

    public interface ViewListener {
        void clickView(View view);
    }

    @Override
    protected void initDefault() {
        setMyWidth(310);
        setMyCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        TextView cameraTv = (TextView) view.findViewById(R.id.camera_tv);
        TextView albumTv = (TextView) view.findViewById(R.id.album_tv);
        TextView copyTv = (TextView) view.findViewById(R.id.copy_tv);
        cameraTv.setOnClickListener(this);
        albumTv.setOnClickListener(this);
        copyTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The listener runs first; dismissAllowingStateLoss then closes the dialog even if the
        // host has already saved its state, so the dismissal may be lost on restore.
        if (mListener != null) {
            mListener.clickView(view);
        }
        dismissAllowingStateLoss();
    }

    public PicDialogFragment setListener(ViewListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_picture_select;
    }
}
