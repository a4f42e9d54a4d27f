/*
 * Shows a ranking of employees or teams by call statistics for one of three periods, sorted in
 * descending order by a metric the user picks with four radio buttons. getInitData picks the mode,
 * and initView sets the titles and calls initData, which wires the listeners, the list and the
 * refresh layout and then starts an automatic refresh. The refresh callback fetches all records
 * through mHelper.getRank. The RankData holder keeps the fetched records and sorts them in place,
 * and resetData copies them into the adapter's list. Switching the period or the metric only
 * re-sorts records already loaded, and the adapter reads mCountFlag and mSortFlag on every bind.
 */
package com.quavoro.dxb.group.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EmployeeUserBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.group.base.BaseGroupCommenActivity;
import com.quavoro.dxb.group.bean.RankBean;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.group.widget.GroupMainDecoration;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmployeeRankActivity extends BaseGroupCommenActivity {

    public static final String FLAG = "flag";
    public static final String MODEL = "model";
    /**
     * Values for MODEL. Only Model_COMPANY_TEAM switches the screen to team names; the other two
     * rank employees.
     */
    public static final String Model_TEAM_EMPLOYE = "1";
    public static final String Model_COMPANY_EMPLOYEE = "2";
    public static final String Model_COMPANY_TEAM = "3";

    private static final String NUM = "(个)";
    /**
     * Metric keys used by the comparator, the adapter and setCountText. SORT_FLAG_BY_ALL is only
     * ever sent to the server.
     */
    private static final String SORT_FLAG_BY_CALL_COUNT = "0";
    private static final String SORT_FLAG_BY_CONNECTION_COUNT = "1";
    private static final String SORT_FLAG_BY_COLLECTION_COUNT = "2";
    private static final String SORT_FLAG_BY_CALL_LENGTH = "3";
    private static final String SORT_FLAG_BY_ALL = "4";


    /**
     * The period flags are also indexes into each RankBean's statistics list, read with
     * get(mCountFlag). mCountFlag is also sent as the selecttype request parameter.
     */
    private static final int COUNT_FLAG_BY_DAY = 0;
    private static final int COUNT_FLAG_BY_WEEK = 1;
    private static final int COUNT_FLAG_BY_MONTH = 2;

    @BindView(a = R.id.swipe_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(a = R.id.swipe_rv)
    RecyclerView mRv;

    @BindView(a = R.id.title_tv)
    TextView mTitleTv;
    @BindView(a = R.id.employee_title_tv)
    TextView mEmployeeTitleTv;

    @BindView(a = R.id.count_by_day_tv)
    TextView mCountByDayTv;
    @BindView(a = R.id.count_by_week_tv)
    TextView mCountByWeekTv;
    @BindView(a = R.id.count_by_month_tv)
    TextView mCountByMonthTv;


    @BindView(a = R.id.employee_des_tv)
    TextView mCountTv;

    @BindView(a = R.id.connection_count_arb)
    AppCompatRadioButton mConnectRb;
    @BindView(a = R.id.call_count_arb)
    AppCompatRadioButton mCallRb;
    @BindView(a = R.id.collect_count_arb)
    AppCompatRadioButton mCollectRb;
    @BindView(a = R.id.call_length_arb)
    AppCompatRadioButton mCalllengthRb;


    /**
     * Holds the last fetched records, which sort reorders in place. mDatas below is a separate
     * list that the adapter owns.
     */
    private RankData mData;
    private String model;
    // 数据相关
    private List<RankBean> mDatas;
    private MyAdapter mAdapter;
    private boolean mIsEmployeeRank;

    /**
     * The screen starts on the day period, ranked by call length.
     */
    private int mCountFlag = COUNT_FLAG_BY_DAY;
    private String mSortFlag = SORT_FLAG_BY_CALL_LENGTH;

    @Override
    public void getInitData(Bundle data) {
        super.getInitData(data);
        // If MODEL is missing, the screen falls back to team-employee mode. The value is sent
        // unchanged as the Model request parameter.
        model = data.getString(MODEL, Model_TEAM_EMPLOYE);
        // For example, MODEL "2" still gives an employee ranking with nicknames; only "3" gives
        // team names.
        mIsEmployeeRank = !Model_COMPANY_TEAM.equals(model);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_employee_rank;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString(mIsEmployeeRank ? getString(R.string.employee_rank) : getString(R.string.team_rank));
        mTitleTv.setText(mIsEmployeeRank ? getString(R.string.employee_rank) : getString(R.string.team_rank));
        mEmployeeTitleTv.setText(mIsEmployeeRank ? "员工" : "团队");
        initData();
    }

    private void initData() {
        // The listeners are attached before setSortFlagRbStyle checks the call-length button. That
        // callback returns early because mSortFlag already equals its flag, which matters because
        // mData is only created a few lines later.
        initSortListener();
        setCountFlagTvStyle();
        setSortFlagRbStyle();
        mDatas = new ArrayList<>();
        mData = new RankData();
        mData.setDatas(new ArrayList<RankBean>());
        mAdapter = new MyAdapter(mDatas);
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mRv.setLayoutManager(new MyLinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(new GroupMainDecoration(new GroupMainDecoration.Builder(this)
                .size(1)
                .showLastDivider(true)
                .color(R.color.color_dc)));
        // There is no paging: each refresh replaces the whole list, and the content ignores
        // touches while a refresh runs.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDatas();
            }
        });
        // Triggers the first load: the refresh runs onRefresh, which calls getDatas.
        mRefreshLayout.autoRefresh();
    }


    private void initSortListener() {

        mCallRb.setOnCheckedChangeListener(new SortCheckListener(SORT_FLAG_BY_CALL_COUNT));
        mConnectRb.setOnCheckedChangeListener(new SortCheckListener(SORT_FLAG_BY_CONNECTION_COUNT));
        mCollectRb.setOnCheckedChangeListener(new SortCheckListener(SORT_FLAG_BY_COLLECTION_COUNT));
        mCalllengthRb.setOnCheckedChangeListener(new SortCheckListener(SORT_FLAG_BY_CALL_LENGTH));

    }


    private void setSortFlagRbStyle() {

        // Checks exactly one button. The unchecked callbacks this causes on the others are ignored
        // by SortCheckListener.
        mCallRb.setChecked(SORT_FLAG_BY_CALL_COUNT.equals(mSortFlag));
        mConnectRb.setChecked(SORT_FLAG_BY_CONNECTION_COUNT.equals(mSortFlag));
        mCollectRb.setChecked(SORT_FLAG_BY_COLLECTION_COUNT.equals(mSortFlag));
        mCalllengthRb.setChecked(SORT_FLAG_BY_CALL_LENGTH.equals(mSortFlag));

        setCountText();
    }

    private void setCountFlagTvStyle() {
        mCountByDayTv.setTextColor(ContextCompat.getColor(this, (mCountFlag == COUNT_FLAG_BY_DAY ? R.color.colorPrimary : R.color.color_black)));
        mCountByWeekTv.setTextColor(ContextCompat.getColor(this, (COUNT_FLAG_BY_WEEK == mCountFlag ? R.color.colorPrimary : R.color.color_black)));
        mCountByMonthTv.setTextColor(ContextCompat.getColor(this, (COUNT_FLAG_BY_MONTH == mCountFlag ? R.color.colorPrimary : R.color.color_black)));

    }

    /**
     * The header suffix follows the metric: counts get NUM and call length gets a seconds suffix.
     * An unknown flag leaves the text unchanged.
     */
    private void setCountText() {
        switch (mSortFlag) {
            case SORT_FLAG_BY_CALL_COUNT:
                mCountTv.setText(mCallRb.getText().toString() + NUM);
                break;
            case SORT_FLAG_BY_CONNECTION_COUNT:
                mCountTv.setText(mConnectRb.getText().toString() + NUM);
                break;
            case SORT_FLAG_BY_COLLECTION_COUNT:
                mCountTv.setText(mCollectRb.getText().toString() + NUM);
                break;
            case SORT_FLAG_BY_CALL_LENGTH:
                mCountTv.setText(mCalllengthRb.getText().toString() + "(秒)");
                break;
            default:
                break;
        }
    }


    private void getDatas() {

        Map<String, String> params = new HashMap<>();
        params.put("userId", mUserBean.getId());
        params.put("Model", model);
        // OrderType is always the "all" value. Ordering by the chosen metric happens locally in
        // RankData.sort, so changing the metric needs no request.
        params.put("OrderType", SORT_FLAG_BY_ALL);
        params.put("selecttype", String.valueOf(mCountFlag));

        mHelper.getRank(mTag, params, new HttpCallBack<NetBean<RankBean, RankBean>>() {
            @Override
            public void onSuccess(NetBean<RankBean, RankBean> result) {
                if (result.isOk()) {
                    List<RankBean> datas = result.getDatas();
                    // An empty result keeps the list already shown and only stops the refresh
                    // indicator.
                    if (DataUtils.isEmpty(datas)) {
                        finishGetData();
                        return;
                    }
                    for (RankBean data : datas) {
                        List<RankBean.TelStatisticsListBean> list = data.getTelStatisticsList();
                        if (list == null) {
                            list = new ArrayList<>();
                            data.setTelStatisticsList(list);
                        }
                        if (list.isEmpty()) {
                            // A record without statistics gets three blank entries, so
                            // get(mCountFlag) for any period from 0 to 2 finds an element in the
                            // comparator and the adapter.
                            for (int i = 0; i < 3; i++) {
                                list.add(new RankBean.TelStatisticsListBean());
                            }
                        }
                    }

                    // The new records replace the old ones and are sorted by the current metric
                    // and period before being copied into the adapter.
                    mData.setDatas(datas);
                    mData.sort(mSortFlag);
                    resetData(mData.getDatas());

                }
                // Reached for both ok and non-ok results, so the indicator always stops; onError
                // does the same.
                finishGetData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finishGetData();
            }
        });

    }

    private void finishGetData() {
        // mRefreshLayout is null after the binding's unbind has run, so a response that arrives
        // later stops here.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefresh();
    }

    @OnClick(a = {R.id.count_by_day_tv, R.id.count_by_week_tv, R.id.count_by_month_tv})
    void onCountTvClick(View v) {

        int newFlag = COUNT_FLAG_BY_DAY;

        switch (v.getId()) {
            case R.id.count_by_day_tv:
                newFlag = COUNT_FLAG_BY_DAY;
                break;
            case R.id.count_by_week_tv:
                newFlag = COUNT_FLAG_BY_WEEK;
                break;
            case R.id.count_by_month_tv:
                newFlag = COUNT_FLAG_BY_MONTH;
                break;
        }

        // Clicking the period that is already selected does nothing.
        if (mCountFlag == newFlag) {
            return;
        }

        mCountFlag = newFlag;
        setCountFlagTvStyle();
        // Re-sorts the records already loaded instead of fetching new ones. The comparator and the
        // adapter read the entry at index mCountFlag in each record's statistics list.
        mData.sort(mSortFlag);
        resetData(mData.getDatas());

    }

    /**
     * Copies rather than shares, so the adapter's list stays a separate object from RankData's
     * list. Clearing it first keeps earlier rows from piling up.
     */
    private void resetData(List<RankBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    private class RankData {

        private List<RankBean> mDatas;

        public List<RankBean> getDatas() {
            return mDatas;
        }

        public void setDatas(List<RankBean> datas) {
            this.mDatas = datas;
        }


        /**
         * The record's statistics for the current period, blank when it has fewer periods.
         */
        private RankBean.TelStatisticsListBean statsOf(RankBean bean) {
            List<RankBean.TelStatisticsListBean> list = bean.getTelStatisticsList();
            return list.size() <= mCountFlag ? new RankBean.TelStatisticsListBean() : list.get(mCountFlag);
        }

        /**
         * Sorts the stored list in place by the chosen metric within the current period.
         */
        public void sort(final String sortFlag) {

            Collections.sort(mDatas, new Comparator<RankBean>() {
                @Override
                public int compare(RankBean o1, RankBean o2) {

                    RankBean.TelStatisticsListBean data1 = statsOf(o1);
                    RankBean.TelStatisticsListBean data2 = statsOf(o2);

                    // Call time is the default, so SORT_FLAG_BY_CALL_LENGTH, which has no case in
                    // the switch, compares by getCallTime.
                    int result = data1.getCallTime() - data2.getCallTime();


                    switch (sortFlag) {
                        case SORT_FLAG_BY_CALL_COUNT:
                            result = data1.getCallTotal() - data2.getCallTotal();
                            break;
                        case SORT_FLAG_BY_CONNECTION_COUNT:
                            result = data1.getCallGood() - data2.getCallGood();
                            break;
                        case SORT_FLAG_BY_COLLECTION_COUNT:
                            result = data1.getCallCollect() - data2.getCallCollect();
                            break;

                    }


                    // The sign is inverted to give descending order. For example, if o1 has
                    // callTime 120 and o2 has 90, result is 30, the method returns -1, and o1
                    // comes first. Collections.sort is stable, so ties keep their fetched order.
                    if (result > 0) {
                        return -1;
                    } else if (result < 0) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
    }

    private class MyAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {

        public MyAdapter(@Nullable List<RankBean> data) {
            super(R.layout.activity_employee_rank_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RankBean item) {

            // Skips rows it cannot fill. For mCountFlag 2 the list needs at least 3 entries, so a
            // record with 2 entries leaves the row's views unchanged.
            if (item == null || item.getUsermodel() == null || DataUtils.isEmpty(item.getTelStatisticsList()) || item.getTelStatisticsList().size() < mCountFlag + 1) {
                return;
            }
            // The rank comes from the list position. Positions 0 to 2 get their own backgrounds
            // and the rest get bg_rank_4; for example, position 4 shows bg_rank_4 and the text
            // "5".
            int position = holder.getAdapterPosition();
            EmployeeUserBean user = item.getUsermodel();
            RankBean.TelStatisticsListBean data = item.getTelStatisticsList().get(mCountFlag);

            int standardBg = R.drawable.bg_rank_4;
            if (position == 0) {
                standardBg = R.drawable.bg_rank_1;
            } else if (position == 1) {
                standardBg = R.drawable.bg_rank_2;
            } else if (position == 2) {
                standardBg = R.drawable.bg_rank_3;
            }

            String countText = "";

            // Call length goes through CommenUtils.formatCallLength, while the other metrics show
            // the raw count. count starts as the call total, so a flag that matches no case shows
            // the total.
            if (SORT_FLAG_BY_CALL_LENGTH.equals(mSortFlag)) {
                countText = CommenUtils.formatCallLength(data.getCallTime());
            } else {
                int count = data.getCallTotal();
                switch (mSortFlag) {
                    case SORT_FLAG_BY_CALL_COUNT:
                        count = data.getCallTotal();
                        break;
                    case SORT_FLAG_BY_CONNECTION_COUNT:
                        count = data.getCallGood();
                        break;
                    case SORT_FLAG_BY_COLLECTION_COUNT:
                        count = data.getCallCollect();
                        break;

                }
                countText = String.valueOf(count);
            }

            holder.setBackgroundRes(R.id.rank_tv, standardBg)
                    .setText(R.id.rank_tv, String.valueOf(position + 1))
                    .setText(R.id.name_tv, mIsEmployeeRank ? CompanyUserHelper.getUserNickName(user) : user.getTeamname())
                    .setText(R.id.count_tv, countText);

        }
    }

    /**
     * One instance per radio button, each carrying the metric key that its button selects.
     */
    private class SortCheckListener implements CompoundButton.OnCheckedChangeListener {
        private String sortFlag;

        public SortCheckListener(String sortFlag) {
            this.sortFlag = sortFlag;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Ignores uncheck events and re-selection of the current metric. mSortFlag is updated
            // before setSortFlagRbStyle, so the setChecked calls it makes end up in this early
            // return.
            if (mSortFlag.equals(sortFlag) || !isChecked) {
                return;
            }

            mSortFlag = sortFlag;
            setSortFlagRbStyle();
            mData.sort(sortFlag);
            resetData(mData.getDatas());

        }

    }
}
