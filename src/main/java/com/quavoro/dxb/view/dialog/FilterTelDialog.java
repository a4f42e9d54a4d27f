/*
 * Puts a view supplied by the caller inside a dialog with navi and next buttons. setView must be
 * called before showing: bindView moves that view into the subview frame, and if none was set the
 * dialog dismisses itself. Button clicks close the dialog and then reach ViewListener, while
 * clicks on the checkbox reach it without closing. Only the next button's label is saved across
 * recreation.
 */
package com.quavoro.dxb.view.dialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavoro.dxb.R;

public class FilterTelDialog extends BaseDialogFragment implements View.OnClickListener{

    private static final String TEXT_BTN = "textBtn";

    private ViewListener mViewListener;
    @LayoutRes
    private int layoutID = R.layout.commen_dialog_layout_check;
    private View view;
    private String textBtn;

    @Override
    public int getLayoutRes() {
        return layoutID;
    }

    @Override
    protected void initDefault() {
        setMyWidth(310);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(TEXT_BTN, textBtn);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        resetData(savedInstanceState);
        TextView naviView = (TextView) view.findViewById(R.id.btn_navi);
        TextView nextView = (TextView) view.findViewById(R.id.btn_next);
        nextView.setText(TextUtils.isEmpty(textBtn) ? "确定" : textBtn);

        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.subview);
        // The supplied view is not saved, so a recreated instance finds it null here and closes at
        // once.
        if (this.view == null) {
            dismiss();
            return;
        }
        // A view can have only one parent, so it is detached from any earlier parent, such as the
        // frame of a previous showing, before addView, which would otherwise throw.
        if (this.view.getParent() != null) {
            ((ViewGroup) this.view.getParent()).removeView(this.view);
        }
        frameLayout.addView(this.view);
        // Looked up inside the frame, so the supplied view must contain R.id.checkbox or this call
        // throws a NullPointerException.
        frameLayout.findViewById(R.id.checkbox).setOnClickListener(this);

        naviView.setOnClickListener(this);
        nextView.setOnClickListener(this);
    }

    private void resetData(Bundle savedInstanceState) {
        if(savedInstanceState == null)return;
        textBtn = savedInstanceState.getString(TEXT_BTN);
    }

    @Override
    public void onClick(View v) {
        if(isVisible() && v.getId() != R.id.checkbox){
            dismiss();
        }
        if(mViewListener != null)mViewListener.clickView(v);
    }

    public FilterTelDialog setViewListener(ViewListener viewListener){
        this.mViewListener = viewListener;
        return this;
    }

    public FilterTelDialog setView(View view){
        this.view = view;
        return this;
    }

    /**
     * Takes effect only if called before the dialog builds its view; a replacement layout needs
     * btn_navi, btn_next and subview ids.
     */
    public FilterTelDialog setLayout(@LayoutRes int layoutID){
        this.layoutID = layoutID;
        return this;
    }

    public FilterTelDialog setTextBtn(String textBtn){
        this.textBtn = textBtn;
        return this;
    }


    public interface ViewListener {
        void clickView(View v);
    }
}
