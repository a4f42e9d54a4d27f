/*
 * Lists the user's leave messages, fetched page by page from the helpdesk SDK, inside a
 * pull-to-refresh list. A pull-down calls getDatas(true), which resets mPage to 0, and a load-more
 * calls getDatas(false), which advances it. Both reach startGetLeaveMsgList, whose callback wraps
 * the parsed entities in a Message for GetLeaveMsgListHandler. The handler holds the activity only
 * weakly and calls updateView or loadDataError. These merge results into mDatas, re-sort it newest
 * first, refresh the adapter and close the refresh or load-more indicator through finishGetData.
 * mDatas is the same list the adapter displays, so updates go through clear and addAll on it.
 */
package com.quavoro.dxb.customer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.GsonUtils;
import com.quavoro.dxb.utils.ScreenUtils;
import com.quavoro.dxb.view.HorizontalDividerItemDecoration;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.domain.TicketEntity;
import com.hyphenate.helpdesk.domain.TicketListResponse;
import com.hyphenate.helpdesk.util.ISO8601DateFormat;
import com.hyphenate.util.DateUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LeaveMsgListActivity extends BaseCommenActivity {

    /**
     * Page size sent with every getLeaveMsgs request alongside mPage.
     */
    private static final int PER_PAGE_COUNT = 20;
    /**
     * Message codes. The first two carry a page of results for a refresh or a load-more, and the
     * last two signal a failed request of the same kind; loadDataError tells the error codes apart
     * by value.
     */
    private static final int MSG_REFRESH_DATA = 0x01;
    private static final int MSG_LOAD_MORE_DATA = 0x02;
    private static final int MSG_REFRESH_ERROR = 0x03;
    private static final int MSG_LOAD_ERROR = 0x04;
    @BindView(a = R.id.activity_msg_list_srl)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(a = R.id.activity_msg_list_rv)
    RecyclerView mRecyclerView;

    /**
     * Backing list for MyAdapter, which is constructed with this very instance; updateView clears
     * and appends to it rather than replacing it.
     */
    private List<TicketEntity> mDatas;
    private MyAdapter mAdapter;

    /**
     * Private preference flag. When it is set on opening, initView clears it and sends event 45
     * with false.
     */
    private static final String sCMLeaveMsgkey = "is_received_cs_new_leave_message";
    private GetLeaveMsgListHandler mMsgListHandler;
    /**
     * Page index for the next request. A refresh sets it to 0 and each load-more adds 1 before
     * calling the SDK, so after a refresh and two load-mores it is 2.
     */
    private int mPage;

    @Override
    public int bindLayout() {
        return R.layout.activity_msg_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString("我的留言");

        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.color_d9).size(ScreenUtils.dp2px(mContext, 1.0F)).build());

        mDatas = new ArrayList<>();
        mEmptyTv.setText("您还没有发送过任何留言");

        mAdapter = new MyAdapter(mDatas);
        // The adapter shows this view while mDatas has no entries, using the text set just above.
        mAdapter.setEmptyView(mEmptyTv);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        // A pull-down starts over from the first page; the load-more listener below appends the
        // next one.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDatas(true);

            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDatas(false);
            }
        });

        // The flag is cleared and the event posted only when the flag is set, so the clearing
        // event goes out once per stored flag.
        if (mSPUtils.getBooleanPrivate(sCMLeaveMsgkey)) {
            mSPUtils.putPrivate(sCMLeaveMsgkey, false);
            //通知清除新留言标记
            EventBusHelper.sendEvent(new EventBean(45, false));
        }

        // Starts the first load through the refresh path, so opening the screen fetches page 0.
        mRefreshLayout.autoRefresh();

        // Created after the listeners are set; onSuccess drops its result while this is still
        // null.
        mMsgListHandler = new GetLeaveMsgListHandler(this);
    }

    /**
     * Sets the page for the request and starts it. The list and indicators change only later, when
     * the handler delivers the result.
     */
    private void getDatas(boolean isRefresh) {
        if (isRefresh) {
            mPage = 0;
            if (mRefreshLayout != null) {
                // Re-enables load-more after an earlier page came back empty and marked the list
                // as complete.
                mRefreshLayout.setNoMoreData(false);
            }
        } else {
            mPage++;
        }
        startGetLeaveMsgList(isRefresh);
    }

    /**
     * Requests page mPage of PER_PAGE_COUNT entries. Neither callback touches views; each sends a
     * Message to mMsgListHandler, whose handleMessage runs on the looper of the thread that built
     * it in initView. isRefresh is captured so the reply is routed as a refresh or a load-more.
     */
    private void startGetLeaveMsgList(final boolean isRefresh) {
        String tenantId = "YOUR_TENANT_ID";// 企业ID
        String mImServiceId = "YOUR_IM_SERVICE_ID";//IM服务号

        ChatClient.getInstance().leaveMsgManager().getLeaveMsgs(tenantId, mImServiceId, mPage, PER_PAGE_COUNT, new ValueCallBack<String>() {
            @Override
            public void onSuccess(String value) {
                if (mMsgListHandler == null) return;
                Message message = mMsgListHandler.obtainMessage();
                // A null response or an empty entity list leaves message.obj null, which
                // updateView reads as no more data.
                TicketListResponse response = GsonUtils.gsonToBean(value, TicketListResponse.class);
                if (response != null) {
                    List<TicketEntity> entities = response.getEntities();
                    if (!DataUtils.isEmpty(entities)) {
                        message.obj = entities;
                    }
                }

                message.what = isRefresh ? MSG_REFRESH_DATA : MSG_LOAD_MORE_DATA;
                mMsgListHandler.sendMessage(message);
            }

            @Override
            public void onError(int error, String errorMsg) {
                mMsgListHandler.sendEmptyMessage(isRefresh ? MSG_REFRESH_ERROR : MSG_LOAD_ERROR);
            }
        });

    }

    /**
     * 加载数据出错
     */
    private void loadDataError(int code) {
        // A failed refresh only closes the refresh indicator. A failed load-more closes the load
        // indicator with noMoreData false, so the user can pull up again. mDatas is left unchanged
        // either way.
        if (code == MSG_REFRESH_ERROR) {
            finishGetData(true, false);
        } else {
            if (mPage > 0) {
                mPage--;
            }
            finishGetData(false, false);
        }
    }

    /**
     * 更新界面
     */
    private void updateView(List<TicketEntity> entities, int what) {
        boolean isRefresh = what == MSG_REFRESH_DATA;
        boolean noMoreData = false;
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        if (isRefresh) {
            // A refresh replaces the whole list, so the old entries are cleared before the new
            // page is added.
            mDatas.clear();
        }

        // An empty or null page marks the end of the data. finishGetData applies that flag only to
        // load-more, so an empty refresh simply ends the refresh and leaves the empty view
        // showing.
        if (DataUtils.isEmpty(entities)) {
            noMoreData = true;
        } else {
            mDatas.addAll(entities);
        }

        //针对留言时间排序
        Collections.sort(mDatas, new Comparator<TicketEntity>() {
            @Override
            public int compare(TicketEntity o1, TicketEntity o2) {
                return o2.getUpdated_at().compareTo(o1.getUpdated_at());
            }
        });

        // Uses a full notify because sorting can move any row, not just the appended ones.
        mAdapter.notifyDataSetChanged();
        //结束刷新和加载
        finishGetData(isRefresh, noMoreData);
    }

    /**
     * Closes whichever indicator the request opened. A refresh ignores noMoreData, while a
     * load-more either closes normally or switches to the no-more-data state, which getDatas(true)
     * later clears.
     */
    private void finishGetData(boolean isRefresh, boolean noMoreData) {
        // There is nothing to close once the binding has cleared the layout field.
        if (mRefreshLayout == null) return;

        if (!isRefresh) {
            if (noMoreData) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops replies still queued so none reach updateView after destruction; the weak
        // reference in the handler covers the rest.
        if (mMsgListHandler != null) {
            mMsgListHandler.removeMessages(MSG_REFRESH_DATA);
            mMsgListHandler.removeMessages(MSG_LOAD_MORE_DATA);
            mMsgListHandler.removeMessages(MSG_REFRESH_ERROR);
            mMsgListHandler.removeMessages(MSG_LOAD_ERROR);
        }
    }

    @Override
    protected void onTopRightClick(TextView iv_right) {
    }

    private static class MyAdapter extends BaseQuickAdapter<TicketEntity, BaseViewHolder> {

        /**
         * Parses each entry's updated_at text before DateUtils formats it for the time label.
         */
        private ISO8601DateFormat dateFormat = new ISO8601DateFormat();

        public MyAdapter(@Nullable List<TicketEntity> data) {
            super(R.layout.activity_leave_msg_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TicketEntity item) {
            if (item == null) return;
            // Shows the leave_theme string and the subject, joined by a space.
            helper.setText(R.id.content_tv, String.format("%s %s", mContext.getResources().getString(R.string.leave_theme), item.getSubject()));
            helper.setText(R.id.reply_tv, item.getContent());

            TicketEntity.StatusBean entity = item.getStatus();
            // The status text is the status name, or empty when the entry has no status object.
            if (entity != null) {
                helper.setText(R.id.status_tv, entity.getName());
            } else {
                helper.setText(R.id.status_tv, "");
            }

            //按留言的更新时间显示
            try {
                helper.setText(R.id.time_tv, DateUtils.getTimestampString(dateFormat.parse(item.getUpdated_at())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 静态handler，防止内存泄漏
     */
    private static class GetLeaveMsgListHandler extends Handler {

        /**
         * Held weakly so queued messages do not keep a finished activity reachable; a cleared
         * reference makes handleMessage drop the message.
         */
        WeakReference<LeaveMsgListActivity> weakReference;

        public GetLeaveMsgListHandler(LeaveMsgListActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LeaveMsgListActivity activity = weakReference.get();
            if (activity == null) return;
            switch (msg.what) {
                case MSG_LOAD_MORE_DATA:
                case MSG_REFRESH_DATA:
                    // obj is either the non-empty List<TicketEntity> set in onSuccess or null, and
                    // updateView accepts both.
                    activity.updateView((List<TicketEntity>) msg.obj, msg.what);
                    break;
                case MSG_LOAD_ERROR:
                case MSG_REFRESH_ERROR:
                    activity.loadDataError(msg.what);
                    break;
            }
        }
    }
}
