/*
 * The paged pull-to-refresh list of swipe_recyclerview that MoneyDetailActivity and
 * WorkCountActivity show: the adapter with its empty text, the one-based page (1 on a refresh,
 * one more for each load-more) and what an answered page does to the rows and the gesture. The
 * screens set up the gestures and ask for the pages themselves.
 */
package com.quavoro.dxb.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

class PagedList<T> {
    final SmartRefreshLayout mRefreshLayout;
    final BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    /**
     * The adapter's rows.
     */
    final List<T> mDatas;
    private int mPage;

    /**
     * Shows adapter in the activity's swipe_rv, with an empty text while it has no rows.
     */
    PagedList(Activity activity, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        mRefreshLayout = (SmartRefreshLayout) activity.findViewById(R.id.swipe_srl);
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.swipe_rv);
        mAdapter = adapter;
        mDatas = adapter.getData();
        View view = LayoutInflater.from(activity).inflate(R.layout.empty_view, (ViewGroup) rv.getParent(), false);
        ((TextView) view.findViewById(R.id.empty_tv)).setText("oh~,还没有记录哟");
        adapter.setEmptyView(view);
        rv.setLayoutManager(new MyLinearLayoutManager(activity));
        rv.setAdapter(adapter);
    }

    /**
     * The page to ask for: 1 on a refresh, which also forgets an end found before, else the one
     * after the last.
     */
    int nextPage(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            mRefreshLayout.setNoMoreData(false);
        } else {
            mPage++;
        }
        return mPage;
    }

    /**
     * Shows an answered page: a refresh replaces the rows, a load-more adds to them, and an
     * empty page is the end of the list; a refusal shows the server's text.
     */
    void onPage(boolean isRefresh, NetBean<?, T> bean) {
        boolean isNoMoreData = false;
        if (bean.isOk()) {
            if (isRefresh) {
                mDatas.clear();
            }
            if (DataUtils.isEmpty(bean.getDatas())) {
                isNoMoreData = true;
            } else {
                mDatas.addAll(bean.getDatas());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(bean.getInfo());
            onFailed(isRefresh);
            return;
        }
        finish(isRefresh, isNoMoreData);
    }

    /**
     * Ends the gesture of a refused or failed request; a load-more steps the page back, so the
     * next one asks for the same page again.
     */
    void onFailed(boolean isRefresh) {
        if (!isRefresh) {
            mPage--;
        }
        finish(isRefresh, false);
    }

    /**
     * Ends the gesture; a load-more that found nothing steps the page back and marks the end.
     */
    void finish(boolean isRefresh, boolean noMoreData) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else if (noMoreData) {
            mPage--;
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }
}
