/*
 * Second page of the dial book (DXBFragment): the call history from TelHisDao, 2000 records a
 * page (the footer loads the next), newest first and grouped by day under TelHisParentBean
 * headers that open and close on a tap. Only records whose status matches the parent's filter
 * (DXBFragment.getmTelEnum: 全部记录, 无效 or 收藏) are shown. A fling on a record calls or texts
 * the number again; the call is stored as a new record, so the shown one keeps its values. Edit
 * mode shows check boxes and a bar to delete the checked records (CallListFragment holds what
 * the first page does alike).
 */
package com.quavoro.dxb.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.TelHisParentBean;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.utils.GsonUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.utils.constants.TimeConstants;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindEventBus
public class CallHisFragment extends CallListFragment {
    private static final int PAGE_SIZE = 2000;
    private MyAdapter mAdapter;
    /**
     * The adapter's list: each day header, followed by its records while it is open.
     */
    private List<MultiItemEntity> mDatas;
    private List<TelHisParentBean> mBeans;
    private Map<String, TelHisParentBean> mBeanMap;
    private String mTelEnum = "全部记录";
    private int mPage;

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mDatas = new ArrayList<>();
        mBeans = new ArrayList<>();
        mBeanMap = new HashMap<>();
        mAdapter = new MyAdapter(mDatas);
        initList(view, mAdapter, "请选择要删除的记录");
        mFooter.setVisibility(View.GONE);
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        getData(true, false);
    }

    public void getData(boolean isRefresh, SwipeRefreshLayout refreshLayout) {
        getData(isRefresh, false, refreshLayout);
    }

    /**
     * isFilter: the parent's filter changed; both it and isRefresh read page 0 again, else the
     * next page is added.
     */
    public void getData(boolean isRefresh, boolean isFilter) {
        getData(isRefresh, isFilter, null);
    }

    @Override
    void getNextPage() {
        getData(false, false);
    }

    private void getData(boolean isRefresh, final boolean isFilter, final SwipeRefreshLayout refreshLayout) {
        if (mAdapter == null) {
            if (refreshLayout != null) refreshLayout.finishRefresh();
            return;
        }
        final boolean isFirstPage = isRefresh || isFilter;
        final int page = isFirstPage ? 0 : mPage + 1;
        if (getParentFragment() instanceof DXBFragment) {
            mTelEnum = ((DXBFragment) getParentFragment()).getmTelEnum();
        }
        final String telEnum = mTelEnum;
        cancleTask(mGetDataTask);
        mGetDataTask = new MyAsyncTask();
        mGetDataTask.init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public Object doInBackground(Object[] params) {
                return mTelHisDao.getTelHisModelWithPage(telEnum, page);
            }

            @Override
            public void onPostExecute(Object result) {
                List<TelModel> models = (List<TelModel>) result;
                if (isFirstPage) {
                    clear(false);
                    mRecyclerView.scrollToPosition(0);
                } else if (models.isEmpty()) {
                    ToastUtils.showShort("没有更多数据了");
                } else {
                    mPage = page;
                }
                mFooter.setVisibility(models.size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
                updateData(models, false, false);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // A new filter changes the count shown in the parent's tab title.
                if (refreshLayout != null || isFilter) {
                    setParentTelNum();
                }
            }
        }).execute();
    }

    /**
     * Adds records of the current filter to their day groups: isInsert puts them at the top of
     * the group (a call just made), else at the end (records read in order). isSetNum refreshes
     * the parent's counts.
     */
    public void updateData(List<TelModel> models, boolean isInsert, boolean isSetNum) {
        if (mAdapter == null || models == null) return;
        for (TelModel model : models) {
            if (!"全部记录".equals(mTelEnum) && !mTelEnum.equals(model.getStatus())) continue;
            String day = TimeUtils.millis2String(model.getPkTimestamp(), TimeConstants.FORMAT6);
            TelHisParentBean bean = mBeanMap.get(day);
            if (bean == null) {
                bean = new TelHisParentBean(day);
                bean.setSubItems(new ArrayList<TelModel>());
                bean.setExpanded(true);
                mBeanMap.put(day, bean);
                mBeans.add(isInsert ? 0 : mBeans.size(), bean);
            }
            bean.getSubItems().add(isInsert ? 0 : bean.getSubItems().size(), model);
            bean.setCount(bean.getSubItems().size());
        }
        notifyDataSetChanged();
        if (isSetNum) {
            setParentTelNum();
        }
    }

    /**
     * Takes deleted records off their day groups; a group left empty goes too.
     */
    public void delData(List<TelModel> models) {
        if (mAdapter == null) return;
        for (int i = mBeans.size() - 1; i >= 0; i--) {
            TelHisParentBean bean = mBeans.get(i);
            bean.getSubItems().removeAll(models);
            bean.setCount(bean.getSubItems().size());
            if (bean.getSubItems().isEmpty()) {
                mBeanMap.remove(bean.getTime());
                mBeans.remove(i);
            }
        }
        mCheckedDatas.removeAll(models);
        notifyDataSetChanged();
    }

    /**
     * Empties the list; isNotify shows the change at once.
     */
    public void clear(boolean isNotify) {
        if (mAdapter == null) return;
        mPage = 0;
        mBeans.clear();
        mBeanMap.clear();
        mCheckedDatas.clear();
        if (isNotify) {
            mFooter.setVisibility(View.GONE);
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the adapter's list from the day groups.
     */
    private void notifyDataSetChanged() {
        mDatas.clear();
        for (TelHisParentBean bean : mBeans) {
            mDatas.add(bean);
            if (bean.isExpanded()) {
                mDatas.addAll(bean.getSubItems());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> getAdapter() {
        return mAdapter;
    }

    @Override
    List<TelModel> getAllRows() {
        List<TelModel> rows = new ArrayList<>();
        for (TelHisParentBean bean : mBeans) {
            rows.addAll(bean.getSubItems());
        }
        return rows;
    }

    @Override
    boolean deleteRows(List<TelModel> rows) {
        if (!mTelHisDao.delete(rows)) return false;
        delData(new ArrayList<>(rows));
        return true;
    }

    /**
     * The call is dialled with a copy: it has no id (so it is no row of the dial book, nor the
     * shown record), is to be uploaded, and afterCallOption reads its time and length.
     */
    @Override
    void onCallGranted(int flag) {
        TelModel model = GsonUtils.gsonToBean(GsonUtils.toGsonString(mItem), TelModel.class);
        model.setId(null);
        model.setToSubmit("1");
        model.setIsCallLengthRight("0");
        mItem = model;
    }

    @Override
    public void onPhoneSend() {
    }

    @Override
    public void onPhoneEnd() {
        if (mItem == null) return;
        callEnd();
        afterCallOption();
    }

    @Override
    protected void receiveEvent(EventBean event) {
        super.receiveEvent(event);
        // 28: a number typed on the dial pad while this page is shown.
        if (event.getCode() == 28) {
            setPhoneListener(this);
            callPhone((String) event.getData());
            // callEnd leaves this page's records as they are, so the typed number's record is
            // marked called here and afterCallOption reads its time and length.
            mItem.setStatus("已拨打");
            mItem.setIsCall("1");
            mItem.setIsCallLengthRight("0");
        }
    }

    /**
     * Type 0 is a day header (tap to open or close), type 1 a record with its number, length,
     * time and status icon (CallListFragment.bindRow); a record is flung, long-pressed or (in edit
     * mode) checked as on the first page.
     */
    private class MyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        MyAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(TelModel.TYPE_LEVEL_0, R.layout.call_his_item_expand_group);
            addItemType(TelModel.TYPE_LEVEL_1, R.layout.item_call_tel);
        }

        @Override
        protected void convert(final BaseViewHolder helper, MultiItemEntity entity) {
            if (entity instanceof TelHisParentBean) {
                final TelHisParentBean parent = (TelHisParentBean) entity;
                helper.setImageResource(R.id.img, parent.isExpanded() ? R.drawable.call_his_ex_true : R.drawable.call_his_ex)
                        .setText(R.id.expand_group_time, TimeUtils.getMyTimeToday(parent.getTime()))
                        .setText(R.id.expand_group_count, parent.getCount() + "条");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (parent.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                return;
            }
            TelModel item = (TelModel) entity;
            bindRow(helper, item, "", item.getCallLength(), TimeUtils.millis2String(item.getPkTimestamp(), TimeConstants.FORMAT4));
        }
    }
}
