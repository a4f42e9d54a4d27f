/*
 * The charge log ("我的账单", from the recharge screens' title bar): a paged, pull-to-refresh list
 * of the user's orders from API.COMMEN.CHARGE_LOG (NetOptionHelper.getMoneyDetail), each with its
 * order number, amount (ColdNum in fen, shown in yuan), payment status (PayStatus's text) and time.
 * Refresh and load-more go through getDatas in the way of CommonTelRecordActivity.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.ChargeLogModel;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.annotation.PayStatus;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.d.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 账单明细
 */
public class MoneyDetailActivity extends BaseCommenActivity {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRv;
    private MyAdapter mAdapter;
    private List<ChargeLogModel> mDatas;
    /**
     * One-based page number: 1 on refresh, one more for each load-more.
     */
    private int mPage;

    @Override
    public int bindLayout() {
        return R.layout.swipe_recyclerview;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString(getString(R.string.my_zhangdan));
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.swipe_srl);
        mRv = (RecyclerView) findViewById(R.id.swipe_rv);
        mDatas = new ArrayList<>();
        mAdapter = new MyAdapter(mDatas);
        View view = mInflater.inflate(R.layout.empty_view, (ViewGroup) mRv.getParent(), false);
        ((TextView) view.findViewById(R.id.empty_tv)).setText("oh~,还没有记录哟");
        mAdapter.setEmptyView(view);
        mRv.setLayoutManager(new MyLinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new d_2() {
            @Override
            public void onRefresh(l refreshLayout) {
                getDatas(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new b_2() {
            @Override
            public void onLoadMore(l refreshLayout) {
                getDatas(false);
            }
        });
        mRefreshLayout.autoRefresh();
    }

    private void getDatas(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            mRefreshLayout.setNoMoreData(false);
        } else {
            mPage++;
        }
        Map<String, String> params = new HashMap<>(1);
        params.put("Page", String.valueOf(mPage));
        mHelper.getMoneyDetail(mTag, params, new HttpCallBack<NetBean<ChargeLogModel, ChargeLogModel>>() {
            @Override
            public void onSuccess(NetBean<ChargeLogModel, ChargeLogModel> bean) {
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                boolean isNoMoreData = false;
                if (bean.isOk()) {
                    if (isRefresh) {
                        mDatas.clear();
                    }
                    // An empty page is the end of the log.
                    if (DataUtils.isEmpty(bean.getDatas())) {
                        isNoMoreData = true;
                    } else {
                        mDatas.addAll(bean.getDatas());
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(bean.getInfo());
                }
                finishGetData(isRefresh, isNoMoreData);
            }

            @Override
            public void onError(Throwable e) {
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                super.onError(e);
                finishGetData(isRefresh, false);
            }
        });
    }

    /**
     * Ends the gesture; a load-more that found nothing steps the page back and marks the end.
     */
    private void finishGetData(boolean isRefresh, boolean noMoreData) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else if (noMoreData) {
            mPage--;
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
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
