/*
 * The charge log ("我的账单", from the recharge screens' title bar): a paged, pull-to-refresh list
 * of the user's orders from API.COMMEN.CHARGE_LOG (NetOptionHelper.getMoneyDetail), each with its
 * order number, amount (ColdNum in fen, shown in yuan), payment status (PayStatus's text) and time.
 * Refresh and load-more go through getDatas in the way of CommonTelRecordActivity; PagedList
 * keeps the page and shows what came.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.ChargeLogModel;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.annotation.PayStatus;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 账单明细
 */
public class MoneyDetailActivity extends BaseCommenActivity {

    private PagedList<ChargeLogModel> mList;

    @Override
    public int bindLayout() {
        return R.layout.swipe_recyclerview;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString(getString(R.string.my_zhangdan));
        mList = new PagedList<>(this, new MyAdapter(new ArrayList<ChargeLogModel>()));
        SmartRefreshLayout srl = mList.mRefreshLayout;
        srl.setEnableLoadMore(true);
        srl.setEnableRefresh(true);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDatas(true);
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDatas(false);
            }
        });
        srl.autoRefresh();
    }

    private void getDatas(final boolean isRefresh) {
        Map<String, String> params = new HashMap<>(1);
        params.put("Page", String.valueOf(mList.nextPage(isRefresh)));
        mHelper.getMoneyDetail(mTag, params, new HttpCallBack<NetBean<ChargeLogModel, ChargeLogModel>>() {
            @Override
            public void onSuccess(NetBean<ChargeLogModel, ChargeLogModel> bean) {
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                mList.onPage(isRefresh, bean);
            }

            @Override
            public void onError(Throwable e) {
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                super.onError(e);
                mList.onFailed(isRefresh);
            }
        });
    }

    private static class MyAdapter extends BaseQuickAdapter<ChargeLogModel, BaseViewHolder> {

        public MyAdapter(@Nullable List<ChargeLogModel> data) {
            super(R.layout.item_money_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChargeLogModel item) {
            helper.setText(R.id.tv_order_no, "订单号：" + item.getOrderNo())
                    .setText(R.id.tv_money, String.format(Locale.getDefault(), "%.2f元", item.getColdNum() / 100.0))
                    .setText(R.id.tv_status, PayStatus.getDes(item.getStatus()))
                    .setText(R.id.tv_time, item.getCreateTime());
        }
    }
}
