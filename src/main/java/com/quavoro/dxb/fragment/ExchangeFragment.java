/*
 * The industry exchange feed (tab 2 of MainActivity): a paged, pull-to-refresh list of posts for
 * the user's area, pinned posts first. Each post shows its writer, time, text (long texts fold
 * behind 全文), pictures (a tap opens MainActivity's picture viewer), areas, likes and comments.
 * A tap on 赞 likes or unlikes the post; 评论 or a tap on a comment opens the comment bar at the
 * bottom (the field MainActivity lets touches through to), which MainActivity's keyboard listener
 * closes when the keyboard hides. The server's reply to a like or a comment replaces the post.
 * 发布 opens PublishActivity, whose event 20 refreshes the list. The right-side drawer, which
 * getDrawer hands to MainActivity's pager, lists the unread likes and comments on the user's own
 * posts; the 消息 label counts them, and a tap on one fetches that post to the top of the list.
 */
package com.quavoro.dxb.fragment;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.MainActivity;
import com.quavoro.dxb.activity.PublishActivity;
import com.quavoro.dxb.base.BaseFragment;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.ExchargeCommentModel;
import com.quavoro.dxb.bean.ExchargeModel;
import com.quavoro.dxb.bean.ExchargeModelPic;
import com.quavoro.dxb.bean.ExchargeZanModel;
import com.quavoro.dxb.bean.IndustryExchargeTipModel;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.config.Constants;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.ScreenUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.glideimageview.GlideImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行业交流
 */
@BindEventBus
public class ExchangeFragment extends BaseFragment {
    /**
     * Texts longer than this fold to CONTENT_LINES lines behind 全文.
     */
    private static final int CONTENT_MAX_LENGTH = 100;
    private static final int CONTENT_LINES = 4;

    private DrawerLayout mDrawer;
    private SwipeRefreshLayout mRefreshLayout;
    private TextView mMsgTv;
    private View mCommentLayout;
    private EditText mCommentEt;
    private RecyclerView mRecyclerView;
    private final List<ExchargeModel> mDatas = new ArrayList<>();
    private final List<IndustryExchargeTipModel> mTips = new ArrayList<>();
    private MyAdapter mAdapter;
    private BaseQuickAdapter<IndustryExchargeTipModel, BaseViewHolder> mTipAdapter;
    /**
     * 1-based number of the last page asked for.
     */
    private int mPage;
    /**
     * The post the comment bar writes to, and the user a comment answers ("" for the post itself).
     */
    private String mCommentId;
    private String mReplyUserId;

    @Override
    public int bindLayout() {
        return R.layout.fragment_exchange;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mDrawer = contentView.findViewById(R.id.exchange_drawer);
        mRefreshLayout = contentView.findViewById(R.id.exchange_srl);
        mRecyclerView = contentView.findViewById(R.id.exchange_rv);
        mMsgTv = contentView.findViewById(R.id.exchange_msg_tv);
        mCommentLayout = contentView.findViewById(R.id.comment_ll);
        mCommentEt = contentView.findViewById(R.id.etv_comment);

        mAdapter = new MyAdapter(mDatas);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ExchargeModel item = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.praise_tv:
                        praise(item);
                        break;
                    case R.id.comment_tv:
                        showCommentBar(item, "", null);
                        break;
                    case R.id.check_all_tv:
                        item.setExpanded(!item.isExpanded());
                        mAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
        View emptyView = mInflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("还没有人发布信息");
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mTipAdapter = new BaseQuickAdapter<IndustryExchargeTipModel, BaseViewHolder>(R.layout.item_exchange_tip, mTips) {
            @Override
            protected void convert(BaseViewHolder helper, IndustryExchargeTipModel item) {
                String title = "评论".equals(item.getType())
                        ? item.getNickName() + " 评论了你：" + item.getMtContent()
                        : item.getNickName() + " 赞了你";
                helper.setText(R.id.tip_title_tv, title)
                        .setText(R.id.tip_content_tv, item.getInfoContent())
                        .setText(R.id.tip_time_tv, item.getCreateTime());
            }
        };
        mTipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showPost(mTipAdapter.getItem(position).getInfoId());
            }
        });
        RecyclerView tipRv = contentView.findViewById(R.id.exchange_tip_rv);
        tipRv.setLayoutManager(new MyLinearLayoutManager(mContext));
        tipRv.setAdapter(mTipAdapter);
        // Opening the drawer, by the label or by a swipe, loads the notices, which reads them.
        mDrawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                getTips();
            }
        });

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.exchange_msg_tv:
                        mDrawer.openDrawer(Gravity.RIGHT);
                        break;
                    case R.id.exchange_publish_tv:
                        ActivityUtils.skipActivity(mActivity, PublishActivity.class);
                        break;
                    case R.id.comment_send_tv:
                        sendComment();
                        break;
                }
            }
        };
        setNotReadCount(0);
        mMsgTv.setOnClickListener(clickListener);
        contentView.findViewById(R.id.exchange_publish_tv).setOnClickListener(clickListener);
        contentView.findViewById(R.id.comment_send_tv).setOnClickListener(clickListener);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDatas(true);
                getNotReadCount();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDatas(false);
            }
        });
        // The keyboard hiding closes the comment bar.
        ((MainActivity) mActivity).setListener(new MainActivity.IPanelViewVisListener() {
            @Override
            public boolean isCancled() {
                return hideCommentBar();
            }
        });
    }

    @Override
    protected void initLazyData() {
        mRefreshLayout.autoRefresh();
    }

    /**
     * The drawer of the notices, for MainActivity's pager to stop paging while it is open.
     */
    public DrawerLayout getDrawer() {
        return mDrawer;
    }

    @Override
    protected void receiveEvent(EventBean eventBean) {
        // 20: a post was published.
        if (eventBean.getCode() == 20 && mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void getDatas(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            mRefreshLayout.setNoMoreData(false);
        } else {
            mPage++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("Page", String.valueOf(mPage));
        params.put(Constants.EXCHANGE.AREACODE, mUserBean.getAreaCode());
        // The first page may come from the cache when the request fails.
        mHelper.getExchangeList(isRefresh, mTag, params, new HttpCallBack<NetBean<ExchargeModel, ExchargeModel>>() {
            @Override
            public void onCacheSuccess(NetBean<ExchargeModel, ExchargeModel> result) {
                onSuccess(result);
            }

            @Override
            public void onSuccess(NetBean<ExchargeModel, ExchargeModel> result) {
                if (mActivity == null || mRefreshLayout == null) return;
                boolean noMoreData = false;
                if (result.isOk()) {
                    if (isRefresh) {
                        mDatas.clear();
                    }
                    if (DataUtils.isEmpty(result.getDatas())) {
                        mPage--;
                        noMoreData = true;
                    } else {
                        for (ExchargeModel model : result.getDatas()) {
                            mDatas.add(setFlags(model));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (!isRefresh) {
                        mPage--;
                    }
                    ToastUtils.showShort(result.getInfo());
                }
                finishGetData(isRefresh, noMoreData);
            }

            @Override
            public void onError(Throwable e) {
                if (mActivity == null || mRefreshLayout == null) return;
                super.onError(e);
                if (!isRefresh) {
                    mPage--;
                }
                finishGetData(isRefresh, false);
            }
        });
    }

    private void finishGetData(boolean isRefresh, boolean noMoreData) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else if (noMoreData) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Sets the view flags of a post from its content: the 全文 switch for long texts, and the like
     * and comment rows when there are any.
     */
    private ExchargeModel setFlags(ExchargeModel model) {
        model.setShowCheckAll(model.getMtContent() != null && model.getMtContent().length() > CONTENT_MAX_LENGTH);
        model.setShowPraise(!DataUtils.isEmpty(model.getZanList()));
        model.setShowComment(!DataUtils.isEmpty(model.getCommentList()));
        return model;
    }

    /**
     * Puts a post the server sent in place of the listed one with the same Id, keeping its folded
     * state, or first in the list when it is not listed. Returns its position.
     */
    private int replace(ExchargeModel model) {
        setFlags(model);
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getId().equals(model.getId())) {
                model.setExpanded(mDatas.get(i).isExpanded());
                mAdapter.setData(i, model);
                return i;
            }
        }
        mAdapter.addData(0, model);
        return 0;
    }

    private void getNotReadCount() {
        mHelper.getExchangeNotReadCount(mTag, null, new HttpCallBack<NetBean<IndustryExchargeTipModel, IndustryExchargeTipModel>>() {
            @Override
            public void onSuccess(NetBean<IndustryExchargeTipModel, IndustryExchargeTipModel> result) {
                if (mMsgTv == null || !result.isOk()) return;
                setNotReadCount(result.getDatas() == null ? 0 : result.getDatas().size());
            }
        });
    }

    private void setNotReadCount(int count) {
        mMsgTv.setText(count > 0 ? "消息(" + count + ")" : "消息");
    }

    /**
     * Loads the unread notices into the drawer; the server counts them read from then on.
     */
    private void getTips() {
        Map<String, String> params = new HashMap<>();
        params.put("Page", "1");
        mHelper.getExchangeMsgList(mTag, params, new HttpCallBack<NetBean<IndustryExchargeTipModel, IndustryExchargeTipModel>>() {
            @Override
            public void onSuccess(NetBean<IndustryExchargeTipModel, IndustryExchargeTipModel> result) {
                if (mMsgTv == null) return;
                if (!result.isOk()) {
                    ToastUtils.showShort(result.getInfo());
                    return;
                }
                mTips.clear();
                if (result.getDatas() != null) {
                    mTips.addAll(result.getDatas());
                }
                mTipAdapter.notifyDataSetChanged();
                if (mTips.isEmpty()) {
                    ToastUtils.showShort("暂无新消息");
                }
                setNotReadCount(0);
            }
        });
    }

    /**
     * Fetches one post, puts it in the list and scrolls to it.
     */
    private void showPost(String id) {
        mDrawer.closeDrawer(Gravity.RIGHT);
        Map<String, String> params = new HashMap<>();
        params.put(Constants.EXCHANGE.ID, id);
        mHelper.getExchargeSelfItem(mTag, params, new HttpCallBack<NetBean<ExchargeModel, ExchargeModel>>() {
            @Override
            public void onSuccess(NetBean<ExchargeModel, ExchargeModel> result) {
                if (mRecyclerView == null) return;
                if (result.isOk() && result.getData() != null) {
                    mRecyclerView.scrollToPosition(replace(result.getData()));
                } else {
                    ToastUtils.showShort(result.getInfo());
                }
            }
        });
    }

    private void praise(ExchargeModel item) {
        Map<String, String> params = new HashMap<>();
        params.put(Constants.EXCHANGE.ID, item.getId());
        mHelper.praiseOption(mTag, !item.isZan(), params, new HttpCallBack<NetBean<ExchargeModel, ExchargeModel>>() {
            @Override
            public void onSuccess(NetBean<ExchargeModel, ExchargeModel> result) {
                if (mRecyclerView == null) return;
                if (result.isOk() && result.getData() != null) {
                    replace(result.getData());
                } else {
                    ToastUtils.showShort(result.getInfo());
                }
            }
        });
    }

    /**
     * Opens the comment bar for a post; replyUserId and replyName name the commenter answered.
     */
    private void showCommentBar(ExchargeModel item, String replyUserId, String replyName) {
        mCommentId = item.getId();
        mReplyUserId = replyUserId;
        mCommentEt.setHint(replyName == null ? "评论" : "回复" + replyName);
        mCommentLayout.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftInput(mContext, mCommentEt);
    }

    /**
     * Closes the comment bar; false when it was not open.
     */
    private boolean hideCommentBar() {
        if (mCommentLayout == null || mCommentLayout.getVisibility() != View.VISIBLE) {
            return false;
        }
        mCommentLayout.setVisibility(View.GONE);
        return true;
    }

    private void sendComment() {
        String text = mCommentEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入评论内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(Constants.EXCHANGE.ID, mCommentId);
        params.put(Constants.EXCHANGE.CONTENT, text);
        params.put(Constants.EXCHANGE.REPLY_USERID, mReplyUserId);
        showProgressDialog("正在发送");
        mHelper.addComment(mTag, params, new HttpCallBack<NetBean<ExchargeModel, ExchargeModel>>() {
            @Override
            public void onSuccess(NetBean<ExchargeModel, ExchargeModel> result) {
                if (mCommentEt == null) return;
                hideProgressDialog();
                if (result.isOk() && result.getData() != null) {
                    mCommentEt.setText("");
                    KeyboardUtils.hideSoftInput(mContext, mCommentEt);
                    hideCommentBar();
                    replace(result.getData());
                } else {
                    ToastUtils.showShort(result.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgressDialog();
            }
        });
    }

    private class MyAdapter extends BaseQuickAdapter<ExchargeModel, BaseViewHolder> {
        MyAdapter(List<ExchargeModel> data) {
            super(R.layout.item_exchange, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ExchargeModel item) {
            ((GlideImageView) helper.getView(R.id.head_giv)).c(item.getImgHead(), R.drawable.icon_head_default);
            helper.setText(R.id.nick_name_tv, item.getNickName())
                    .setText(R.id.time_tv, item.getCreateTime())
                    .setGone(R.id.top_tv, "1".equals(item.getIsTop()))
                    .setText(R.id.content_tv, item.getMtContent())
                    .setGone(R.id.check_all_tv, item.isShowCheckAll())
                    .setText(R.id.check_all_tv, item.isExpanded() ? "收起" : "全文")
                    .setGone(R.id.area_tv, !TextUtils.isEmpty(item.getAreaNames()))
                    .setText(R.id.area_tv, item.getAreaNames())
                    .setText(R.id.praise_tv, item.isZan() ? "取消赞" : "赞")
                    .setGone(R.id.praise_names_tv, item.isShowPraise())
                    .setGone(R.id.comments_ll, item.isShowComment())
                    .addOnClickListener(R.id.praise_tv)
                    .addOnClickListener(R.id.comment_tv)
                    .addOnClickListener(R.id.check_all_tv);
            ((TextView) helper.getView(R.id.content_tv)).setMaxLines(item.isShowCheckAll() && !item.isExpanded()
                    ? CONTENT_LINES : Integer.MAX_VALUE);

            // Pictures: a tap shows them all in the host's viewer, from the one tapped.
            FlowLayout picsFl = helper.getView(R.id.pics_fl);
            picsFl.removeAllViews();
            final ArrayList<String> urls = new ArrayList<>();
            if (item.getPicList() != null) {
                for (ExchargeModelPic pic : item.getPicList()) {
                    urls.add(pic.getPicUrl());
                }
            }
            int size = ScreenUtils.dp2px(mContext, 80);
            for (int i = 0; i < urls.size(); i++) {
                final int index = i;
                ImageView iv = new ImageView(mContext);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setPadding(2, 2, 2, 2);
                iv.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) mActivity).getImageWatcher().show(urls, index);
                    }
                });
                Glide.with(mContext).load(urls.get(i)).into(iv);
                picsFl.addView(iv);
            }

            if (item.isShowPraise()) {
                StringBuilder names = new StringBuilder("♥ ");
                for (ExchargeZanModel zan : item.getZanList()) {
                    names.append(names.length() > 2 ? "，" : "").append(zan.getNickName());
                }
                helper.setText(R.id.praise_names_tv, names);
            }

            // Comments: "A：text" or "A 回复 B：text"; a tap answers the comment's writer.
            LinearLayout commentsLl = helper.getView(R.id.comments_ll);
            commentsLl.removeAllViews();
            if (item.isShowComment()) {
                for (final ExchargeCommentModel comment : item.getCommentList()) {
                    TextView tv = new TextView(mContext);
                    tv.setPadding(0, 4, 0, 4);
                    tv.setText(comment.getNickName()
                            + (TextUtils.isEmpty(comment.getReplyNickName()) ? "" : " 回复 " + comment.getReplyNickName())
                            + "：" + comment.getMtContent());
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showCommentBar(item, comment.getCreateMan(), comment.getNickName());
                        }
                    });
                    commentsLl.addView(tv);
                }
            }
        }
    }
}
