/*
 * Presents a list of items in a bottom dialog, and the caller fills in each row's text. Callers
 * configure it through the chained init and setter methods before it is shown. bindView then
 * builds MyAdapter over the stored list, wires the cancel row and a divider of size 1, and routes
 * row clicks to the listener. Text gravity and cancel visibility survive recreation through the
 * saved Bundle and are reapplied in bindView before the views use them.
 */
package com.quavoro.dxb.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.view.HorizontalDividerItemDecoration;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;

import java.util.List;

public class ListDialog<T> extends BaseDialogFragment {

    private static final String TEXT_GRAVITY = "textGravity";
    private static final String IS_SHOW_CANCLE = "isShowCancle";

    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    /**
     * Handed to MyAdapter in bindView, so init must set it before the view is built.
     */
    private List<T> mDatas;
    private ViewListener mListener;
    private int textGravity = Gravity.CENTER;
    private boolean mIsShowCancle = true;
    /**
     * Read on every row click; when true, the dialog closes after the listener has run.
     */
    private boolean mIsAllowDismiss = true;
    private TextView mTvItem;
    private TextView mTvCancle;

    public interface ViewListener<T>{
        void convert(TextView textView,T t);
        void onClick(BaseQuickAdapter adapter, View view, int position);
    }

    @Override
    protected void initDefault() {
        setMyGravity(Gravity.BOTTOM);
        setMyCancelable(true);
        setCanceledOnTouchOutside(true);
        setPadding(10);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(TEXT_GRAVITY,textGravity);
        outState.putBoolean(IS_SHOW_CANCLE,mIsShowCancle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Restored values overwrite the setters' values only when recreating, so the chained
        // configuration applies on first show.
        if(savedInstanceState != null){
            textGravity = savedInstanceState.getInt(TEXT_GRAVITY);
            mIsShowCancle = savedInstanceState.getBoolean(IS_SHOW_CANCLE);
        }

        mAdapter = new MyAdapter(mDatas);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_bottom_dialog);
        mTvCancle = (TextView) view.findViewById(R.id.list_dialog_cancle);
        mTvCancle.setVisibility(mIsShowCancle ? View.VISIBLE : View.GONE);

        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListDialog.this.dismiss();
            }
        });

        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.color_cd)
                .size(1)
                .showLastDivider()
                .build());

        // The listener runs before dismissal, so it still gets the adapter and position; with
        // setAllowDismiss(false) the dialog stays open for further picks.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(mListener != null){
                    mListener.onClick(adapter,view,position);
                }
                if(mIsAllowDismiss){
                    ListDialog.this.dismiss();
                }
            }
        });
    }

    public ListDialog init(List<T> datas) {
        // Passes a null listener, so calling init(list) after init(listener) clears that listener
        // and rows get no text from convert.
        return init(datas,null);
    }

    public ListDialog init(List<T> datas,ViewListener listener) {
        this.mDatas = datas;
        this.mListener = listener;
        return this;
    }

    /**
     * Keeps the current list, unlike the two-argument form.
     */
    public ListDialog init(ViewListener listener) {
        this.mListener = listener;
        return this;
    }

    public ListDialog setTextGravity(int gravity){
        this.textGravity = gravity;
        return this;
    }

    public ListDialog setShowCancle(boolean show){
        this.mIsShowCancle = show;
        return this;
    }

    public ListDialog setAllowDismiss(boolean allow){
        this.mIsAllowDismiss = allow;
        return this;
    }

    /**
     * Returns the TextView of whichever row convert bound last, or null before any row was bound.
     */
    public TextView getItem() {
        return mTvItem;
    }

    private class MyAdapter extends BaseQuickAdapter<T,BaseViewHolder>{

        public MyAdapter(@Nullable List<T> data) {
            super(R.layout.item_list_dialog,data);
        }

        /**
         * Called for each bound row; the gravity is read from the field at bind time, and the text
         * is left entirely to the listener.
         */
        @Override
        protected void convert(BaseViewHolder helper, T t) {
            mTvItem = helper.getView(R.id.item_list_dialog_tv);
            mTvItem.setGravity(textGravity);
            if(mListener != null){
                mListener.convert(mTvItem,t);
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.list_dialog_layout;
    }
}
