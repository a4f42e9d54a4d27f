/*
 * Binds a list of SimItemBean objects to rows of the activity_group_my_company_item layout and
 * writes each item's title into the item_tv text view; the base adapter creates and reuses the row
 * views.
 */
package com.quavoro.dxb.group.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.SimItemBean;

import java.util.List;

public class SimItemAdapter extends BaseQuickAdapter<SimItemBean, BaseViewHolder> {
    public SimItemAdapter(@Nullable List<SimItemBean> data) {
        super(R.layout.activity_group_my_company_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimItemBean item) {
        helper.setText(R.id.item_tv, item.getTitle());
    }
}
