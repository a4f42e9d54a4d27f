/*
 * Rows of the security-center settings lists (FunctionSettingItemBean): the row's title on the
 * left and its current value (e.g. the bound account) on the right.
 */
package com.quavoro.dxb.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.FunctionSettingItemBean;

import java.util.List;

public class FunctionSettingAdapter extends BaseQuickAdapter<FunctionSettingItemBean, BaseViewHolder> {

    public FunctionSettingAdapter(@Nullable List<FunctionSettingItemBean> data) {
        super(R.layout.item_function_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionSettingItemBean item) {
        helper.setText(R.id.left_tv, item.getLeftTitle())
                .setText(R.id.right_tv, item.getRightTitle());
    }
}
