/*
 * Shows a paged, pull-to-refresh list of system messages for the current user and opens a detail
 * screen for the one tapped. initView builds the adapter over the shared mDatas list, points the
 * refresh and load-more listeners at getDatas, and starts a refresh so the first page loads on
 * open. getDatas moves mPage, requests that page through mHelper, merges the result into mDatas
 * and then calls finishGetData to stop the matching indicator. A tapped row is marked read in
 * place before it is passed as a Parcelable to GroupMessageDetailActivity.
 */
package com.quavoro.dxb.group.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import com.quavoro.dxb.group.bean.GroupMessageBean;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupMessageActivity extends BaseGroupCommenActivity {
    @BindView(a = R.id.group_message_rv)
    RecyclerView mGroupMessageRv;
    @BindView(a = R.id.group_message_srl)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * getDatas clears and appends to this list in place and then notifies the adapter that was
     * built on it in initView.
     */
    private List<GroupMessageBean> mDatas;
    private Set<Integer> mReadItems;
    private MyAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_group_message;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        mTopView.setLeftString("系统消息");
        mDatas = new ArrayList<>();
        mReadItems = new HashSet<>();
        mAdapter = new MyAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is flagged read and put back at the same position, so the row rebinds
                // and convert updates its unread tip before the detail screen opens.
                GroupMessageBean messageBean = (GroupMessageBean) adapter.getItem(position);
                messageBean.setRead(true);
                adapter.setData(position, messageBean);
                mReadItems.add(messageBean.getId());

                Bundle bundle = new Bundle();
                bundle.putParcelable(GroupMessageDetailActivity.GROUP_MESSAGE_ITEM, messageBean);
                ActivityUtils.skipActivity(mActivity, GroupMessageDetailActivity.class, bundle);
            }
        });
        mGroupMessageRv.setLayoutManager(new MyLinearLayoutManager(mContext));

        // The RecyclerView's parent is passed only for layout params; false keeps the view
        // unattached so the adapter can show it while mDatas is empty.
        View emptyView = mInflater.inflate(R.layout.empty_view, (ViewGroup) mGroupMessageRv.getParent(), false);
        TextView emptyTv = (TextView) emptyView.findViewById(R.id.empty_tv);
        emptyTv.setText("oh~,还没有消息哟");
        mAdapter.setEmptyView(emptyView);
        mGroupMessageRv.setAdapter(mAdapter);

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
        // Starts a refresh on open, so page 1 is fetched without a pull gesture.
        mRefreshLayout.autoRefresh();
    }

    /**
     * 1-based number of the last page requested: refresh resets it to 1, load-more raises it, and
     * an empty page steps it back.
     */
    private int mPage;

    private void getDatas(final boolean isRefresh) {
        if (mHelper == null) return;
        if (isRefresh) {
            mPage = 1;
            if(mRefreshLayout != null){
                // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
                mRefreshLayout.setNoMoreData(false);
            }
        } else {
            mPage++;
        }
        Map params = new HashMap<>();
        params.put("userId", mUserBean.getId());
        params.put("Page", "" + mPage);

        //********** 请求数据 **********//
        mHelper.getListOfNotReadNews(mTag, params, new HttpCallBack<NetBean<GroupMessageBean, GroupMessageBean>>() {
            @Override
            public void onSuccess(NetBean<GroupMessageBean, GroupMessageBean> netBean) {
                // Drops responses that arrive after the activity is gone, when its views and
                // adapter are no longer in use.
                if(isDestroyed()) return;
                boolean noMoreData = false;
                if (netBean.isOk()) {
                    ArrayList<GroupMessageBean> messageBeans = netBean.getDatas();
                    if(isRefresh){
                        // The list is cleared only once a refresh succeeds, so old rows stay on
                        // screen if the request fails.
                        mDatas.clear();
                    }
                    if (DataUtils.isEmpty(messageBeans)) {
                        // Undoes the increment so the same page is asked for again; e.g. load-more
                        // requests page 3, gets nothing, mPage drops back to 2 and the next
                        // load-more asks for 3 again.
                        mPage--;
                        noMoreData = true;
                    } else {
                        mDatas.addAll(messageBeans);
                    }
                    notifyDataSetChanged();
                } else {
                    if (!isRefresh) mPage--;
                    ToastUtils.showShort(netBean.getInfo());
                }
                // Runs for both ok and failed results so the indicator always stops.
                finishGetData(isRefresh, noMoreData);
            }

            @Override
            public void onError(Throwable e) {
                if(isDestroyed()) return;
                super.onError(e);
                if (!isRefresh) mPage--;
                finishGetData(isRefresh, false);
            }
        });
    }

    /**
     * noMoreData only matters for load-more; a refresh just finishes, whatever the result.
     */
    private void finishGetData(boolean isRefresh, boolean noMoreData) {
        if(mRefreshLayout == null) return;
        if (!isRefresh) {
            if(noMoreData) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                mRefreshLayout.finishLoadMore();
            }
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    private void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Text shown instead of the title on rows whose infotype is the feedback type.
     */
    private static final String OPTION_TITLE = "您的反馈有新回复了，请注意查看！";

    private static class MyAdapter extends BaseQuickAdapter<GroupMessageBean, BaseViewHolder> {
        public MyAdapter(@Nullable List<GroupMessageBean> data) {
            super(R.layout.activity_group_message_rv_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupMessageBean item) {
            String createTime = item.getCreatetime();
            if (TextUtils.isEmpty(createTime)) createTime = "";
            String infotype = item.getInfotype();
            // Only rows of the literal "意见反馈" type get OPTION_TITLE; every other type shows its
            // own title.
            switch (infotype) {
                case "意见反馈":
                    helper.setText(R.id.tv_content, OPTION_TITLE);
                    break;
                default:
                    helper.setText(R.id.tv_content, item.getTitle());
                    break;
            }
            // The tip icon's visibility follows !isRead, so it changes once the click handler
            // marks the row read.
            helper.setGone(R.id.message_tip_iv, !item.isRead());
            // A null or empty time is turned into "" first, so TimeUtils.toLong never gets null.
            helper.setText(R.id.tv_create_time, TimeUtils.millis2String(TimeUtils.toLong(createTime)));
        }
    }
}
