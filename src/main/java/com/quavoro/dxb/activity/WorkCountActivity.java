/*
 * Call statistics. Without a "flag" (the call-history menu of DXBFragment) it lists the user's
 * own days from API.USER.GET_CALL_HIS_RECORD, newest first, page by page. From the company menu
 * (GroupMyCompanyActivity, data masters only) flag "1" shows this month's sums of the user's team
 * and flag "2" (a data master with no team) those of the whole company, from the company call log
 * (API.COMPANY.GET_COMPANY_CALL_LOG). Each row shows the calls made, answered, the call time and
 * the numbers collected. PagedList keeps the page and shows what came.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.WorkCountBean;
import com.quavoro.dxb.group.bean.GroupTelLogBean;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作统计
 */
public class WorkCountActivity extends BaseCommenActivity {

    /**
     * Bundle key: null for the user's own statistics, FLAG_TEAM or FLAG_COMPANY.
     */
    public static final String FLAG = "flag";
    public static final String FLAG_TEAM = "1";
    public static final String FLAG_COMPANY = "2";

    private String mFlag;
    /**
     * Its page is that of the user's own days.
     */
    private PagedList<WorkCountBean> mList;

    @Override
    public void getInitData(Bundle bundle) {
        mFlag = bundle.getString(FLAG);
    }

    @Override
    public int bindLayout() {
        return R.layout.swipe_recyclerview;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString(getString(R.string.work_statistics));
        mList = new PagedList<>(this, new MyAdapter(new ArrayList<WorkCountBean>()));
        SmartRefreshLayout srl = mList.mRefreshLayout;
        // The month sums are one row, so only the user's own days page.
        srl.setEnableLoadMore(TextUtils.isEmpty(mFlag));
        srl.setEnableRefresh(true);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(mFlag)) {
                    getDays(true);
                } else {
                    getMonth();
                }
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDays(false);
            }
        });
        srl.autoRefresh();
    }

    /**
     * 个人每日统计
     */
    private void getDays(final boolean isRefresh) {
        Map<String, String> params = new HashMap<>(2);
        params.put("userId", mUserBean.getId());
        params.put("Page", String.valueOf(mList.nextPage(isRefresh)));
        mHelper.getCallHisRecord(mTag, params, new HttpCallBack<NetBean<WorkCountBean, WorkCountBean>>() {
            @Override
            public void onSuccess(NetBean<WorkCountBean, WorkCountBean> bean) {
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

    /**
     * 团队/公司本月统计: the team's sums for FLAG_TEAM, the company's for FLAG_COMPANY.
     */
    private void getMonth() {
        final String month = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM");
        final boolean isTeam = FLAG_TEAM.equals(mFlag);
        Map<String, String> params = new HashMap<>(3);
        params.put("CompanyId", mUserBean.getCompanyid());
        params.put("TeamId", isTeam ? mUserBean.getTeamid() : "");
        params.put("Month", month);
        mHelper.getCompanyCallLog(mTag, params, new HttpCallBack<NetBean<GroupTelLogBean, GroupTelLogBean>>() {
            @Override
            public void onSuccess(NetBean<GroupTelLogBean, GroupTelLogBean> bean) {
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                GroupTelLogBean log = bean.getData();
                if (bean.isOk() && log != null) {
                    WorkCountBean row = new WorkCountBean();
                    row.setDay(month + (isTeam ? " 团队" : " 公司"));
                    row.setCallTotal(log.getTotalnum());
                    row.setCallGood(log.getTongnum());
                    row.setCallTime(log.getCalltime());
                    row.setCallCollect(log.getYxsnum());
                    mList.mDatas.clear();
                    mList.mDatas.add(row);
                    mList.mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(bean.getInfo());
                }
                mList.mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                super.onError(e);
                mList.mRefreshLayout.finishRefresh();
            }
        });
    }

    private static class MyAdapter extends BaseQuickAdapter<WorkCountBean, BaseViewHolder> {

        public MyAdapter(@Nullable List<WorkCountBean> data) {
            super(R.layout.item_work_count, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkCountBean item) {
            helper.setText(R.id.tv_day, item.getDay())
                    .setText(R.id.tv_total, "拨打：" + item.getCallTotal())
                    .setText(R.id.tv_good, "接通：" + item.getCallGood())
                    .setText(R.id.tv_time, "通话时长：" + CommenUtils.formatCallLength(item.getCallTime()))
                    .setText(R.id.tv_collect, "收藏：" + item.getCallCollect());
        }
    }
}
