/*
 * Second page of the dial book (DXBFragment): the call history from TelHisDao, 2000 records a
 * page (the footer loads the next), newest first and grouped by day under TelHisParentBean
 * headers that open and close on a tap. Only records whose status matches the parent's filter
 * (DXBFragment.getmTelEnum: 全部记录, 无效 or 收藏) are shown. A fling on a record calls or texts
 * the number again; the call is stored as a new record, so the shown one keeps its values. Edit
 * mode shows check boxes and a bar to delete the checked records.
 */
package com.quavoro.dxb.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.b_2;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.TelEnum;
import com.quavoro.dxb.bean.TelHisParentBean;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.GsonUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.utils.constants.TimeConstants;
import com.quavoro.dxb.view.HorizontalDividerItemDecoration;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindEventBus
public class CallHisFragment extends BaseCallFragment implements DXBFragment.IphoneListener {
    private static final int PAGE_SIZE = 2000;
    private RecyclerView mRecyclerView;
    private View mAlphaView;
    private View mEditLayout;
    private TextView mFooter;
    private MyAdapter mAdapter;
    /**
     * The adapter's list: each day header, followed by its records while it is open.
     */
    private List<MultiItemEntity> mDatas;
    private List<TelHisParentBean> mBeans;
    private Map<String, TelHisParentBean> mBeanMap;
    private List<TelModel> mCheckedDatas;
    private String mTelEnum = "全部记录";
    private int mPage;
    private boolean mIsEdit;
    private MyAsyncTask mGetDataTask;

    @Override
    public int bindLayout() {
        return R.layout.fragment_call_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mTelDao = DaoUtils.getTelDao();
        mTelHisDao = DaoUtils.getTelHisDao();
        mDatas = new ArrayList<>();
        mBeans = new ArrayList<>();
        mBeanMap = new HashMap<>();
        mCheckedDatas = new ArrayList<>();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.call_rv);
        mAlphaView = view.findViewById(R.id.alpha_view);
        mEditLayout = view.findViewById(R.id.edit_layout);
        View.OnClickListener editListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditClick(v);
            }
        };
        view.findViewById(R.id.edit_all_tv).setOnClickListener(editListener);
        view.findViewById(R.id.edit_cancel_tv).setOnClickListener(editListener);
        view.findViewById(R.id.edit_delete_tv).setOnClickListener(editListener);

        mFooter = (TextView) mInflater.inflate(R.layout.call_his_footer, null);
        mFooter.setText("点击加载更多");
        mFooter.setVisibility(View.GONE);
        mFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(false, false);
            }
        });
        mCallEmptyView = mInflater.inflate(R.layout.img_empty_layout, null);
        ((ImageView) mCallEmptyView.findViewById(R.id.iv)).setImageResource(R.drawable.icon_tel_empty);

        mAdapter = new MyAdapter(mDatas);
        mAdapter.addFooterView(mFooter);
        mAdapter.setEmptyView(mCallEmptyView);
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.color_dc).sizeDP(1).build());
        mRecyclerView.setAdapter(mAdapter);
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

    public BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> getAdapter() {
        return mAdapter;
    }

    public View getAlphaView() {
        return mAlphaView;
    }

    public boolean isEdit() {
        return mIsEdit;
    }

    @Override
    public void setEdit(boolean isShow) {
        mIsEdit = isShow;
        if (mAdapter == null) return;
        mCheckedDatas.clear();
        mEditLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    private void onEditClick(View v) {
        switch (v.getId()) {
            case R.id.edit_all_tv:
                mCheckedDatas.clear();
                for (TelHisParentBean bean : mBeans) {
                    mCheckedDatas.addAll(bean.getSubItems());
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.edit_cancel_tv:
                setEdit(false);
                break;
            case R.id.edit_delete_tv:
                if (mCheckedDatas.isEmpty()) {
                    ToastUtils.showShort("请选择要删除的记录");
                } else if (mTelHisDao.delete(mCheckedDatas)) {
                    delData(new ArrayList<>(mCheckedDatas));
                    setEdit(false);
                    setParentTelNum();
                } else {
                    ToastUtils.showShort("删除失败！");
                }
                break;
        }
    }

    private void setParentTelNum() {
        if (getParentFragment() instanceof DXBFragment) {
            ((DXBFragment) getParentFragment()).setTelNum();
        }
    }

    @Override
    protected void onPermissionGranted(int flag) {
        if (mItem == null) return;
        if (flag == PERMISSION_SMS_FLAG) {
            mDialogFragment = CommenUtils.createSmsDialog(mActivity, mItem.getTel());
            mDialogFragment.show(getChildFragmentManager());
            return;
        }
        // The call is dialled with a copy: it has no id (so it is no row of the dial book, nor
        // the shown record), is to be uploaded, and afterCallOption reads its time and length.
        TelModel model = GsonUtils.gsonToBean(GsonUtils.toGsonString(mItem), TelModel.class);
        model.setId(null);
        model.setToSubmit("1");
        model.setIsCallLengthRight("0");
        mItem = model;
        setPhoneListener(this);
        callPhone(true);
    }

    @Override
    protected void onPermissionDenied(int flag, List<String> listPermissions) {
        ToastUtils.showShort(flag == PERMISSION_SMS_FLAG ? mStringConstonsEnum.getNoticeSms()
                : mStringConstonsEnum.getNoticePhoneAndCallLog());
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
    public TelModel getTelModel() {
        return mItem;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancleTask(mGetDataTask);
    }

    /**
     * Type 0 is a day header (tap to open or close), type 1 a record with its number, length,
     * time and status icon; a record is flung, long-pressed or (in edit mode) checked as on the
     * first page.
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
            String tel = getIsSafeCall(item) ? DataUtils.getSafeCallNumber(item.getTel()) : item.getTel();
            int imgRes = new TelEnum().getImgRes(item.getStatus());
            helper.setText(R.id.tv_label, "")
                    .setText(R.id.tv_number, tel)
                    .setText(R.id.tv_call_num, item.getCallLength())
                    .setText(R.id.tv_call_time, TimeUtils.millis2String(item.getPkTimestamp(), TimeConstants.FORMAT4))
                    .setImageDrawable(R.id.img_status, imgRes == 0 ? null : ContextCompat.getDrawable(mContext, imgRes))
                    .setGone(R.id.check_cb, mIsEdit);
            ((CheckBox) helper.getView(R.id.check_cb)).setChecked(mCheckedDatas.contains(item));
            SwipeLayout swipeLayout = helper.getView(R.id.swipe_layout);
            swipeLayout.setSwipeEnabled(!mIsEdit);
            if (swipeLayout.getTag() != null) return;
            swipeLayout.setTag(helper);
            swipeLayout.a(new b_2() {
                @Override
                public void onHandRelease(final SwipeLayout layout, float xvel, float yvel) {
                    MultiItemEntity model = getItem(helper.getAdapterPosition());
                    if (model instanceof TelModel) {
                        onTouchItem(layout, (int) xvel, (TelModel) model, helper);
                    }
                    layout.post(new Runnable() {
                        @Override
                        public void run() {
                            layout.close();
                        }
                    });
                }
            });
            swipeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = helper.getAdapterPosition();
                    MultiItemEntity model = getItem(pos);
                    if (!mIsEdit || !(model instanceof TelModel)) return;
                    if (!mCheckedDatas.remove(model)) mCheckedDatas.add((TelModel) model);
                    notifyItemChanged(pos);
                }
            });
            swipeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = helper.getAdapterPosition();
                    if (mIsEdit || !(getItem(pos) instanceof TelModel)) return false;
                    openItemOptionMenu(mAdapter, v, pos);
                    return true;
                }
            });
        }
    }
}
