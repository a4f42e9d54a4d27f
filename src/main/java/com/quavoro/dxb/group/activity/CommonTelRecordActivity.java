/*
 * Shows a paged, pull-to-refresh list of export records, scoped by a flag read from the launch
 * bundle. initView sets up the list, adapter and refresh listeners, then starts an automatic
 * refresh. Both refresh and load-more go through getDatas, which builds the request from
 * mUserBean, mFlag and mPage and passes the outcome to finishGetData to close the gesture. The
 * adapter holds mDatas itself, so results are written into that list in place and the adapter is
 * notified. MyAdapter words each row differently when the scope is the user alone.
 */
package com.quavoro.dxb.group.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.group.base.BaseGroupCommenActivity;
import com.quavoro.dxb.group.bean.CommonTelRecordBean;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.utils.constants.TimeConstants;
import com.quavoro.dxb.utils.span.SpanUtils;
import com.quavoro.dxb.view.HorizontalDividerItemDecoration;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonTelRecordActivity extends BaseGroupCommenActivity {

    /**
     * Bundle key for the scope; its value is one of the FLAG_ constants and is sent to the server
     * as the "Model" parameter.
     */
    public static final String FLAG = "flag";
    /**
     * 仅自己
     */
    public static final int FLAG_ONLY_USER = 0;
    /**
     * 团队
     */
    public static final int FLAG_TEAM = 1;
    /**
     * 公司
     */
    public static final int FLAG_COMPANY = 2;
    private int mFlag;

    @Override
    public void getInitData(Bundle bundle) {
        super.getInitData(bundle);
        // Read once here; a bundle without the key gives 0, which is FLAG_ONLY_USER.
        mFlag = bundle.getInt(FLAG);
    }

    @Override
    public int bindLayout() {
        return R.layout.swipe_recyclerview;
    }

    @BindView(a = R.id.swipe_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(a = R.id.swipe_rv)
    RecyclerView mRv;

    private MyAdapter mAdapter;
    private List<CommonTelRecordBean> mDatas;
    /**
     * One-based page number: set to 1 on refresh and incremented before each load-more request.
     */
    private int mPage;
    /**
     * Resolved once in initData and used to highlight names and counts in rows.
     */
    private int mColorName;

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mTopView.setLeftString(getString(R.string.export_log));
        initData();
    }

    private void initData() {
        mColorName = ContextCompat.getColor(this, R.color.colorPrimary);
        mDatas = new ArrayList<>();
        // The adapter keeps this same list, so later clear/addAll on mDatas followed by
        // notifyDataSetChanged updates the rows.
        mAdapter = new MyAdapter(mDatas);
        // Inflated against the RecyclerView's parent for its layout params but not attached; the
        // adapter shows it while mDatas is empty.
        View view = mInflater.inflate(R.layout.empty_view, (ViewGroup) mRv.getParent(), false);
        TextView emptyTv = view.findViewById(R.id.empty_tv);
        emptyTv.setText("oh~,还没有记录哟");
        mAdapter.setEmptyView(view);
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mRv.setLayoutManager(new MyLinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).sizeDP(10).colorResId(R.color.color_dc).build());
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnablePureScrollMode(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDatas(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDatas(false);
            }
        });
        // Fires the refresh listener, so the first page loads through getDatas(true) without a
        // direct call.
        mRefreshLayout.autoRefresh();
    }

    /**
     * A refresh restarts at page 1; a load-more asks for the next page, so after one refresh and
     * two load-mores mPage is 3.
     */
    private void getDatas(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            if (mRefreshLayout != null) {
                // Clears an earlier end-of-data state so load-more works again after a refresh.
                mRefreshLayout.setNoMoreData(false);
            }
        } else {
            mPage++;
        }
        Map<String, String> params = new HashMap<>(3);
        params.put("userId", mUserBean.getId());
        params.put("Model", String.valueOf(mFlag));
        params.put("Page", String.valueOf(mPage));
        mHelper.getCommonTelRecord(mTag, params, new HttpCallBack<NetBean<CommonTelRecordBean, CommonTelRecordBean>>() {
            @Override
            public void onSuccess(NetBean<CommonTelRecordBean, CommonTelRecordBean> bean) {
                // The reply can arrive after the activity is gone; returning early keeps it from
                // touching data or views of a destroyed activity.
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                boolean isNoMoreData = false;
                if (bean.isOk()) {
                    ArrayList<CommonTelRecordBean> datas = bean.getDatas();
                    if (isRefresh) {
                        // Cleared only after a successful reply, so a failed refresh leaves the
                        // old rows on screen.
                        mDatas.clear();
                    }
                    // An empty page marks the end of data; on a refresh it leaves mDatas empty,
                    // which shows the empty view.
                    if (DataUtils.isEmpty(datas)) {
                        if (!isRefresh) {
                            mPage--;
                        }
                        isNoMoreData = true;
                    } else {
                        mDatas.addAll(datas);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A failed reply shows the server's info text and leaves mDatas as it was;
                    // finishGetData still runs so the spinner stops.
                    if (!isRefresh) {
                        mPage--;
                    }
                    ToastUtils.showShort(bean.getInfo());
                }
                finishGetData(isRefresh, isNoMoreData);

            }

            @Override
            public void onError(Throwable e) {
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                // Base error handling runs only while the activity is alive, then the gesture is
                // closed with no end-of-data mark.
                super.onError(e);
                if (!isRefresh) {
                    mPage--;
                }
                finishGetData(isRefresh, false);
            }
        });
    }


    /**
     * Ends whichever gesture started the request; for a load-more that found no data it also marks
     * the end, which disables further load-more until a refresh.
     */
    private void finishGetData(boolean isRefresh, boolean nomoreData) {
        if (mRefreshLayout == null) {
            return;
        }
        if (!isRefresh) {
            if (nomoreData) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    private class MyAdapter extends BaseQuickAdapter<CommonTelRecordBean, BaseViewHolder> {


        public MyAdapter(@Nullable List<CommonTelRecordBean> data) {
            super(R.layout.activity_group_common_tel_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonTelRecordBean item) {
            int teamorcompany = item.getTeamorcompany();
            // teamorcompany 0 selects the group label; any other value selects the company label.
            boolean isTeam = teamorcompany == 0;
            boolean isSelf = mFlag == FLAG_ONLY_USER;
            String groupString = isTeam ? getString(R.string.common_tel_group) : getString(R.string.common_tel_company);
            String totalNum = String.valueOf(item.getTotalnum());
            String nickname = item.getNickname();
            // Falls back to the record's nickname when the team nickname is empty or null.
            String team = TextUtils.isEmpty(item.getTeamnickname())
                    ? nickname : item.getTeamnickname();
            // With FLAG_ONLY_USER and totalnum 25 the text is "<label>导出25条"; in other scopes it
            // starts with the team name in mColorName and reads "<team>从<label>导出25条".
            helper.setText(R.id.tv_content, isSelf ? (new SpanUtils().append(groupString + "导出" + totalNum + "条").create())
                    : (new SpanUtils()
                    .append(team).setForegroundColor(mColorName)
                    .append("从" + groupString + "导出" + totalNum + "条")
                    .create()));
            helper.setText(R.id.tv_total_num, new SpanUtils().append(groupString + "导出：").append(totalNum + "条").setForegroundColor(mColorName).create());
            // The timescapes value is turned into milliseconds by TimeUtils.toLong and then
            // formatted with FORMAT3.
            helper.setText(R.id.tv_create_time, TimeUtils.millis2String(TimeUtils.toLong(item.getTimescapes()),TimeConstants.FORMAT3));
        }

    }


}
