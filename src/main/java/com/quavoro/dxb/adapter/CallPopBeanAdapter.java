/*
 * Rows of the drop-down action lists (CallPopBean): the title with the bean's icon on its left
 * and, for a row that has a right icon (e.g. the "分类查看" row that opens a sub-list), an arrow
 * on its right. setM6DrawableRightRes swaps that arrow (pointing left or down) while the sub-list
 * is closed or open.
 */
package com.quavoro.dxb.adapter;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.CallPopBean;

import java.util.List;

public class CallPopBeanAdapter extends BaseQuickAdapter<CallPopBean, BaseViewHolder> {
    /**
     * Right icon of the rows that have one; 0 keeps the bean's own.
     */
    @DrawableRes
    private int mM6DrawableRightRes;

    public CallPopBeanAdapter(@Nullable List<CallPopBean> data) {
        super(R.layout.item_call_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallPopBean item) {
        TextView titleTv = helper.getView(R.id.item_tv);
        titleTv.setText(item.getTitle());
        int right = item.getImgResRight();
        if (right != 0 && mM6DrawableRightRes != 0) {
            right = mM6DrawableRightRes;
        }
        titleTv.setCompoundDrawablesWithIntrinsicBounds(item.getImgRes(), 0, right, 0);
    }

    public void setM6DrawableRightRes(@DrawableRes int drawableRightRes) {
        mM6DrawableRightRes = drawableRightRes;
    }
}
