/*
 * Shows a two-button confirmation dialog whose title, one or two message lines, button labels,
 * cancel-button visibility and button colours are set through chained setters before showing.
 * bindView copies these fields into the layout and uses fixed fallback labels for an empty title
 * or button text. Both buttons go through onClick, which closes the dialog and passes the clicked
 * view to the caller's ViewListener. onSaveInstanceState and resetString carry the texts and flags
 * across recreation under the same keys, while the listener lives only in memory.
 */
package com.quavoro.dxb.view.dialog;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavoro.dxb.R;

public class CommenDialogFragment extends BaseDialogFragment implements View.OnClickListener{

    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String MESSAGE1 = "message1";
    private static final String NAVI = "navi";
    private static final String NEXT = "next";
    private static final String BACK_FORWORD = "backforword";
    private static final String SHOW_NIV = "showNiv";
    /**
     * Filled by the setters; a null or empty title, navi or next falls back to a built-in label in
     * bindView, while message is shown exactly as given.
     */
    private String title, message, message1, navi, next;
    /**
     * True gives next the primary colour and navi the grey one; false reverses them.
     */
    private boolean mIsBackforword = false;
    /**
     * Starts true, so the navi button and its divider show unless setIsShowNavi(false) is called.
     */
    private boolean mIsShowNiv = true;
    private ViewListener mListener;

    @Override
    protected void initDefault() {
        setMyWidth(310);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Restores first, so after recreation the views are filled from the saved values rather
        // than from fresh, unset fields.
        resetString(savedInstanceState);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView messageView = (TextView) view.findViewById(R.id.message);
        TextView message1View = (TextView) view.findViewById(R.id.message1);
        TextView naviView = (TextView) view.findViewById(R.id.btn_navi);
        TextView nextView = (TextView) view.findViewById(R.id.btn_next);
        View divider1 = view.findViewById(R.id.divider1);

        titleView.setText(TextUtils.isEmpty(title) ? "温馨提示" : title);
        messageView.setText(message);
        message1View.setText(message1);
        // GONE rather than INVISIBLE, so an empty second line takes up no space.
        message1View.setVisibility(TextUtils.isEmpty(message1) ? View.GONE :View.VISIBLE);
        naviView.setText(TextUtils.isEmpty(navi) ? "取消" : navi);
        nextView.setText(TextUtils.isEmpty(next) ? "确定" : next);
        //控制是否显示取消按钮
        naviView.setVisibility(mIsShowNiv ? View.VISIBLE : View.GONE);
        // The divider hides together with the navi button, so no separator is left beside the lone
        // next button.
        divider1.setVisibility(mIsShowNiv ? View.VISIBLE : View.GONE);
        if(mIsBackforword){
            naviView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_99));
            nextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }else{
            naviView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            nextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_99));
        }
        naviView.setOnClickListener(this);
        nextView.setOnClickListener(this);
    }

    private void resetString(Bundle savedInstanceState) {
        // On first creation there is no bundle, and the values from the setters are kept.
        if(savedInstanceState == null)return;
        title = savedInstanceState.getString(TITLE);
        message = savedInstanceState.getString(MESSAGE);
        message1 = savedInstanceState.getString(MESSAGE1);
        navi = savedInstanceState.getString(NAVI);
        next = savedInstanceState.getString(NEXT);
        mIsBackforword = savedInstanceState.getBoolean(BACK_FORWORD);
        mIsShowNiv = savedInstanceState.getBoolean(SHOW_NIV);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(TITLE, title);
        outState.putString(MESSAGE, message);
        outState.putString(MESSAGE1, message1);
        outState.putString(NAVI, navi);
        outState.putString(NEXT, next);
        outState.putBoolean(BACK_FORWORD, mIsBackforword);
        outState.putBoolean(SHOW_NIV, mIsShowNiv);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.commen_dialog_layout;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first and the listener still gets the click; callers tell the buttons
        // apart by the view id, btn_navi or btn_next.
        if(isVisible()){
            dismiss();
        }
        // The listener is not in the bundle, so after recreation it is null until set again, and a
        // click only closes the dialog.
        if(mListener == null)return;
        mListener.clickView(v);
    }

    public CommenDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommenDialogFragment setIsShowNavi(boolean isShowNiv){
        this.mIsShowNiv = isShowNiv;
        return this;
    }

    public CommenDialogFragment setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommenDialogFragment setMessage1(String message1) {
        this.message1 = message1;
        return this;
    }

    public CommenDialogFragment setNavi(String navi) {
        this.navi = navi;
        return this;
    }

    public CommenDialogFragment setNext(String next) {
        this.next = next;
        return this;
    }

    public CommenDialogFragment setViewListener(ViewListener listener){
        this.mListener = listener;
        return this;
    }

    public CommenDialogFragment setBackforword(boolean isBackforword) {
        this.mIsBackforword = isBackforword;
        return this;
    }

    public interface ViewListener {
        void clickView(View v);
    }
}
