/*
 * Shows one employee's call history as a list of expandable groups, where each TelHisParentBean
 * holds the TelModel records whose FORMAT6 timestamp string maps to it in mBeanMap. A plain
 * refresh reads every record for mUserId from TableStoreDao once and caches three lists: all
 * records, the "无效" records, and the rest. The filter from the host activity then picks one cached
 * list, and formatDatas pages it into mBeans, 2000 records at a time. Clicking the footer loads
 * the next page, and updateTelEnum rebuilds from the cache without a new query. mBeans is copied
 * into the adapter's mDatas only when the task finishes.
 */
package com.quavoro.dxb.group.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseFragment;
import com.quavoro.dxb.bean.TableCallHisBean;
import com.quavoro.dxb.bean.TelEnum;
import com.quavoro.dxb.bean.TelHisParentBean;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TableStoreDao;
import com.quavoro.dxb.group.activity.GroupEmployeeCallDetailActivity;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.utils.constants.TimeConstants;
import com.quavoro.dxb.view.HorizontalDividerItemDecoration;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：员工 通话记录
 */
@BindEventBus
public class EmployeeCallHisFragment extends BaseFragment {
    @BindView(a = R.id.swipe_srl)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(a = R.id.swipe_rv)
    RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    private TextView mFooter;
    private List<MultiItemEntity> mDatas;
    private List<TelHisParentBean> mBeans;
    /**
     * Keyed by the FORMAT6 time string of a record; formatDatas only files a record into a group
     * it finds here.
     */
    private Map<String, TelHisParentBean> mBeanMap;
    private View mCallEmptyView;
    private String mTelEnum;
    private String mUserId;
    private TableStoreDao mTableStoreDao;
    /**
     * Records read per page: page 0 covers indexes 0–1999 and page 1 covers 2000–3999.
     */
    private static final int PAGE_SIZE = 2000;
    private List<TelModel> mTels;//全部
    private List<TelModel> mWxTels;//无效
    /**
     * Used when the filter is neither "全部记录" nor "无效".
     */
    private List<TelModel> mScTels;
    private MyAsyncTask mGetDataTask;
    private int mPage;
    private int mCount;
    /**
     * Records filed into groups since the last refresh or filter change; paging stops once this
     * reaches mCount.
     */
    private int mNowCount;
    /**
     * Set by formatDatas when mNowCount reaches mCount; setData then treats a load-more as having
     * nothing new.
     */
    private boolean mIsHasNoMoreData;


    @Override
    public int bindLayout() {
        return R.layout.fragment_employee_call_his;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        mDatas = new ArrayList<>();
        mBeans = new ArrayList<>();
        mTableStoreDao = DaoUtils.getTableStoreDao();

        mFooter = (TextView) mInflater.inflate(R.layout.call_his_footer, null);
        mFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFooter.setText("正在加载...");
                // Neither refresh nor filter, so this reads the next page and appends it to the
                // existing groups; setData restores the footer text.
                getData(false, false);
            }
        });
        mCallEmptyView = mInflater.inflate(R.layout.img_empty_layout, null);
        ImageView iv = (ImageView) mCallEmptyView.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.icon_tel_empty);

        mAdapter = new MyAdapter(mDatas);
        mAdapter.addFooterView(mFooter);
        mAdapter.setEmptyView(mCallEmptyView);
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.color_dc).sizeDP(1).build()
        );
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh without a filter is the only path that queries the database.
                getData(true, false);
            }
        });
    }

    @Override
    protected void initLazyData() {
        // mUserId and mTelEnum are set only when the host is this activity. getData and
        // formatDatas need both to be non-null, and mUserId must parse as a long.
        if (mActivity instanceof GroupEmployeeCallDetailActivity) {
            mUserId = ((GroupEmployeeCallDetailActivity) mActivity).getUserId_2();
            mTelEnum = ((GroupEmployeeCallDetailActivity) mActivity).getTelEnum();
        }
        mRefreshLayout.autoRefresh();
    }

    private void setTelNum(int count) {
        if (mActivity instanceof GroupEmployeeCallDetailActivity) {
            ((GroupEmployeeCallDetailActivity) mActivity).setTelNum(count);
        }


    }

    protected void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * refresh resets mPage to 0, while load-more increments it. mNowCount is reset only on refresh
     * or filter, so during load-more the mCount cap counts rows across all pages.
     */
    private void getData(final boolean refresh, final boolean isFilter) {
        mIsHasNoMoreData = false;
        if (refresh) {
            mPage = 0;
        } else {
            mPage++;
        }
        if (refresh || isFilter) {
            mNowCount = 0;
        }
        // Hands the previous task to cancleTask before replacing it.
        cancleTask(mGetDataTask);
        mGetDataTask = new MyAsyncTask();
        mGetDataTask.init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public Boolean doInBackground(Object[] params) {
                // If the query fails, mBeanMap, mBeans and the cached lists are left as they were,
                // and returning false skips setData.
                if (refresh && !isFilter) {
                    TableCallHisBean callHisDataByMaster = mTableStoreDao.getCallHisDataByMaster(Long.parseLong(mUserId));
                    if (callHisDataByMaster.isSuccess()) {
                        mBeanMap = callHisDataByMaster.getBeanMap();
                        // Groups are cleared only after a successful query, so a failed refresh
                        // keeps the old rows.
                        mBeans.clear();
                        mTels = callHisDataByMaster.getModels();
                        mWxTels = callHisDataByMaster.getWxModels();
                        mScTels = callHisDataByMaster.getScModels();
                    }
                    return callHisDataByMaster.isSuccess();
                }


                return true;
            }

            @Override
            public void onProgressUpdate(Object[] values) {

            }

            @Override
            public void onPostExecute(Object o) {
                if ((Boolean) o) {
                    if (isFilter) {
                        // A filter change rebuilds the groups from page 0 of the cached lists.
                        mBeans.clear();
                    }
                    formatDatas();
                    setData(refresh, isFilter);
                } else if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        }).execute();
    }

    /**
     * Example: with filter "无效" and two groups whose wx counts are 3 and 5, mCount is 8. Records
     * are then read from mWxTels starting at index mPage*2000, until eight have been filed or the
     * page or list ends.
     */
    private void formatDatas() {
        mCount = 0;
        boolean isAll = mTelEnum.equals("全部记录");
        boolean isInvalid = "无效".equals(mTelEnum);
        if (isAll) {
            mCount = mTels.size();
        } else {
            for (TelHisParentBean bean : mBeanMap.values()) {
                mCount += isInvalid ? bean.getWxCount() : bean.getScCount();
            }
        }
        List<TelModel> tels = isAll ? mTels : isInvalid ? mWxTels : mScTels;
        if (DataUtils.isEmpty(tels)) return;
        for (int i = mPage * PAGE_SIZE; i < (mPage * PAGE_SIZE + PAGE_SIZE); i++) {
            if (mNowCount >= mCount) {
                mIsHasNoMoreData = true;
                break;
            }
            if (i >= tels.size()) break;
            TelModel model = tels.get(i);
            // Even within the chosen list, a record must have a status equal to mTelEnum unless
            // the filter is "全部记录".
            if (mTelEnum.equals("全部记录") || mTelEnum.equals(model.getStatus())) {
                String s = TimeUtils.millis2String(model.getPkTimestamp(), TimeConstants.FORMAT6);
                // A record with no matching group ends the whole page, not just this record.
                if (!mBeanMap.containsKey(s)) break;
                TelHisParentBean bean = mBeanMap.get(s);
                List<TelModel> subItems;
                // A group already in mBeans gets the record appended to its subitems. A group new
                // to mBeans gets a fresh list, which drops any subitems it held from an earlier
                // pass.
                if (mBeans.contains(bean)) {
                    bean.getSubItems().add(model);
                } else {
                    subItems = new ArrayList<>();
                    subItems.add(model);
                    bean.setSubItems(subItems);
                    mBeans.add(bean);
                }
                mNowCount++;
            }
        }
    }

    private void setData(boolean refresh, boolean isFilter) {
        // A load-more that reached the cap rolls mPage back, so the next click reads the same page
        // again, and the displayed list is not changed.
        if (!refresh && !isFilter && mIsHasNoMoreData) {
            mPage--;
            ToastUtils.showShort("没有更多数据了");
            mFooter.setText("点击加载更多");
            return;
        }
        // mDatas is the list the adapter was built with, so it is refilled in place rather than
        // replaced.
        mDatas.clear();
        mDatas.addAll(mBeans);
        notifyDataSetChanged();
        if (refresh) {
            // Refresh and filter changes both arrive here, and both open the first group and
            // scroll to the top.
            mAdapter.collapse(0, false);
            mAdapter.expand(0, false);
            mRecyclerView.scrollToPosition(0);
            if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
        } else {
            // Only a load-more reaches this branch.
            expand();
        }
        mFooter.setText("点击加载更多");
        // The host receives the total for the current filter, not the number of rows loaded so
        // far.
        setTelNum(mCount);
    }

    public void updateTelEnum(String telEnum) {
        // Choosing the same filter again does nothing. A different filter regroups the cached
        // lists from page 0.
        if (mTelEnum.equals(telEnum)) return;
        mTelEnum = telEnum;
        getData(true, true);
    }

    /**
     * Collapses and re-expands each open group, so child rows for records newly added to its
     * subitems are shown.
     */
    private void expand() {
        if (mAdapter == null || mDatas == null) return;
        for (int i = 0; i < mDatas.size(); i++) {
            MultiItemEntity itemEntity = mDatas.get(i);
            if (DataUtils.isEmpty(itemEntity)) continue;
            if (itemEntity instanceof TelHisParentBean) {
                if (((TelHisParentBean) itemEntity).isExpanded()) {
                    mAdapter.collapse(i, false);
                    mAdapter.expand(i, false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands any pending load to cancleTask when the fragment is destroyed.
        cancleTask(mGetDataTask);
    }

    /**
     * View type 0 is a TelHisParentBean group row and type 1 is a TelModel record row. Expand and
     * collapse come from the base adapter.
     */
    protected class MyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        public MyAdapter(@Nullable List<MultiItemEntity> data) {
            super(data);
            addItemType(0, R.layout.call_his_item_expand_group);
            addItemType(1, R.layout.employee_callhis_item_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            // The click handler below uses the position captured at bind time.
            final int pos = helper.getAdapterPosition();
            switch (helper.getItemViewType()) {
                case 0:
                    final TelHisParentBean parent = (TelHisParentBean) item;
                    boolean isExpanded = parent.isExpanded();
                    if (isExpanded) {
                        helper.setImageResource(R.id.img, R.drawable.call_his_ex_true);
                    } else {
                        helper.setImageResource(R.id.img, R.drawable.call_his_ex);
                    }
                    String time = TimeUtils.getMyTimeToday(parent.getTime());
                    // The group count follows the filter: all, "无效", or the other count.
                    int num = "全部记录".equals(mTelEnum) ? parent.getCount() : ("无效".equals(mTelEnum) ? parent.getWxCount() : parent.getScCount());
                    helper.setText(R.id.expand_group_time, time)
                            .setText(R.id.expand_group_count, num + "条");
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (parent.isExpanded()) {
                                MyAdapter.this.collapse(pos, false);
                            } else {
                                MyAdapter.this.expand(pos, false);
                            }
                        }
                    });
                    break;
                case 1:
                    final TelModel model = (TelModel) item;
                    if (model == null) return;
                    String status = model.getStatus();
                    // The label is a running number across all groups, starting at 1, not the
                    // position within one group.
                    helper.setText(R.id.tv_label, String.valueOf(getPos(model) + 1))
                            .setText(R.id.tv_number, model.getTel())
                            .setTextColor(R.id.tv_call_num, ContextCompat.getColor(mContext, R.color.colorPrimary))
                            .setText(R.id.tv_call_num, model.getCallLength())
                            .setText(R.id.tv_call_time, TimeUtils.millis2String(model.getPkTimestamp(), TimeConstants.FORMAT4));
                    TelEnum telEnum = new TelEnum();
                    // An image resource of 0 clears the status icon.
                    helper.setImageDrawable(R.id.img_status, telEnum.getImgRes(status) == 0 ? null : ContextCompat.getDrawable(mContext, telEnum.getImgRes(status)));
                    break;
            }
        }

        /**
         * Flattens the subitems of every group in mDatas in order, then adds any record row not
         * already included, and returns the index of model by identity. Example: if group A has 3
         * records and group B has 2, B's second record gets index 4 and label "5". A record that
         * is not found gets 0.
         */
        private int getPos(TelModel model) {
            List<TelModel> tels = new ArrayList<>();
            for (MultiItemEntity itemEntity : mDatas) {
                if (itemEntity instanceof TelHisParentBean) {
                    List<TelModel> mTels = ((TelHisParentBean) itemEntity).getSubItems();
                    tels.addAll(mTels);
                } else if (itemEntity instanceof TelModel) {
                    if (tels.contains(itemEntity)) continue;
                    tels.add((TelModel) itemEntity);
                }
            }
            int position = 0;
            for (int i = 0; i < tels.size(); i++) {
                TelModel telModel = tels.get(i);
                if (model == telModel) {
                    position = i;
                    break;
                }
            }
            return position;

        }
    }
}
