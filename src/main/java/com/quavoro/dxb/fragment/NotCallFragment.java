/*
 * First page of the dial book (DXBFragment): the numbers not called yet, read from TelDao 50 at a
 * time (the footer loads the next page). A fling on a row asks BaseCallFragment.onTouchItem for a
 * call or an SMS; once the call ends, the number is marked called, moved to the history and taken
 * off this list, and with continuous dialing on the next number is called after the set interval.
 * Edit mode shows check boxes and a bar to delete the checked numbers. Lists loaded off the main
 * thread (resetData, updateData) wait in mNewDatas until notifyDataSetChanged shows them.
 */
package com.quavoro.dxb.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.b_2;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.TelEnum;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TelDao;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.utils.CallAudioUtils;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.FileUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.HorizontalDividerItemDecoration;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@BindEventBus
public class NotCallFragment extends BaseCallFragment implements DXBFragment.IphoneListener {
    private RecyclerView mRecyclerView;
    private View mAlphaView;
    private View mEditLayout;
    private TextView mFooter;
    private MyAdapter mAdapter;
    /**
     * The adapter's own list; mPage is the last page of TelDao held in it.
     */
    private List<TelModel> mDatas;
    private int mPage;
    private volatile List<TelModel> mNewDatas;
    private List<TelModel> mCheckedDatas;
    private boolean mIsEdit;
    private MyAsyncTask mGetDataTask;

    /**
     * Continuous dialing: calls the number that moved up into the place of the one just called.
     */
    private final Runnable mNextCallRunnable = new Runnable() {
        @Override
        public void run() {
            if (mContext == null || mDatas.isEmpty()) return;
            mTelPostion = Math.max(0, Math.min(mTelPostion, mDatas.size() - 1));
            mItem = mDatas.get(mTelPostion);
            mZhiJieBoTel = "";
            setPhoneListener(NotCallFragment.this);
            callPhone(true);
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.fragment_call_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mTelDao = DaoUtils.getTelDao();
        mTelHisDao = DaoUtils.getTelHisDao();
        mDatas = new ArrayList<>();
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
        mFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(false);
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
        getData(true);
    }

    public void getData(boolean isRefresh) {
        getData(isRefresh, null);
    }

    /**
     * Reads page 0 again (isRefresh) or the page after the last one shown, then ends the
     * refresh of refreshLayout, if one is given.
     */
    public void getData(final boolean isRefresh, final SwipeRefreshLayout refreshLayout) {
        if (mAdapter == null) {
            if (refreshLayout != null) refreshLayout.finishRefresh();
            return;
        }
        final int page = isRefresh ? 0 : mPage + 1;
        cancleTask(mGetDataTask);
        mGetDataTask = new MyAsyncTask();
        mGetDataTask.init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public Object doInBackground(Object[] params) {
                return mTelDao.getTelModelWithPage(page);
            }

            @Override
            public void onPostExecute(Object result) {
                List<TelModel> models = (List<TelModel>) result;
                if (isRefresh) {
                    mDatas.clear();
                } else if (models.isEmpty()) {
                    ToastUtils.showShort("没有更多数据了");
                }
                mDatas.addAll(models);
                mPage = isRefresh || !models.isEmpty() ? page : mPage;
                mFooter.setVisibility(models.size() < TelDao.PAGESIZE ? View.GONE : View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    setParentTelNum();
                }
            }
        }).execute();
    }

    /**
     * Reads the pages shown so far again; may run off the main thread, and the list is shown by
     * the next notifyDataSetChanged.
     */
    public List<TelModel> resetData() {
        List<TelModel> models = new ArrayList<>();
        if (mAdapter == null) return models;
        for (int i = 0; i <= mPage; i++) {
            List<TelModel> page = mTelDao.getTelModelWithPage(i);
            models.addAll(page);
            if (page.size() < TelDao.PAGESIZE) break;
        }
        mNewDatas = models;
        return models;
    }

    /**
     * Called off the main thread after numbers were imported.
     */
    public void updateData() {
        resetData();
    }

    public void notifyDataSetChanged() {
        if (mAdapter == null) return;
        List<TelModel> models = mNewDatas;
        if (models != null) {
            mNewDatas = null;
            mDatas.clear();
            mDatas.addAll(models);
            mCheckedDatas.clear();
            mFooter.setVisibility(models.size() < (mPage + 1) * TelDao.PAGESIZE ? View.GONE : View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void clear() {
        if (mAdapter == null) return;
        mPage = 0;
        mDatas.clear();
        mCheckedDatas.clear();
        mFooter.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Takes a number that was deleted or called off the list.
     */
    public void afterDataRemove(TelModel item) {
        if (mAdapter != null && mDatas.remove(item)) {
            mCheckedDatas.remove(item);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The number filter's result (event 16): FilterTelActivity has already kept only details in
     * the dial book, so the list is read again from page 0.
     */
    public void afterFilter(List<TelModel> details) {
        getData(true);
    }

    public BaseQuickAdapter<TelModel, BaseViewHolder> getAdapter() {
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
                mCheckedDatas.addAll(mDatas);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.edit_cancel_tv:
                setEdit(false);
                break;
            case R.id.edit_delete_tv:
                if (mCheckedDatas.isEmpty()) {
                    ToastUtils.showShort("请选择要删除的号码");
                } else if (mTelDao.delete(mCheckedDatas)) {
                    mDatas.removeAll(mCheckedDatas);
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
        mRecyclerView.removeCallbacks(mNextCallRunnable);
        misCanRecord = flag == PERMISSION_CALL_PHONE_AND_CALL_HIS_AND_RECORD;
        setPhoneListener(this);
        callPhone(true);
    }

    @Override
    protected void onPermissionDenied(int flag, List<String> listPermissions) {
        ToastUtils.showShort(flag == PERMISSION_SMS_FLAG ? mStringConstonsEnum.getNoticeSms()
                : flag == PERMISSION_CALL_PHONE_AND_CALL_HIS ? mStringConstonsEnum.getNoticePhoneAndCallLog()
                : mStringConstonsEnum.getNoticePhoneCallLogAndAudio());
    }

    @Override
    public void onPhoneSend() {
        if (misCanRecord && mIsAutoRecord && mItem != null) {
            mVoicePath = FileUtils.getRecordPath() + mItem.getTel() + "_" + TimeUtils.getNowMills() + ".amr";
            CallAudioUtils.startRecord(mVoicePath);
        }
    }

    @Override
    public void onPhoneEnd() {
        if (mItem == null) return;
        callEnd();
        afterCallOption();
        afterDataRemove(mItem);
        if (mIsLianXu && DataUtils.isEmpty(mZhiJieBoTel) && !mDatas.isEmpty() && mRecyclerView != null) {
            int seconds = mSPUtils.getIntPrivate("continuity_time", 7);
            ToastUtils.showShort(seconds + "秒后拨打下一个号码");
            mRecyclerView.postDelayed(mNextCallRunnable, seconds * 1000L);
        }
    }

    @Override
    public TelModel getTelModel() {
        return mItem;
    }

    @Override
    protected void receiveEvent(EventBean event) {
        super.receiveEvent(event);
        // 27: a number typed on the dial pad while this page is shown.
        if (event.getCode() == 27) {
            setPhoneListener(this);
            callPhone((String) event.getData());
        }
    }

    @Override
    public void onDestroyView() {
        if (mRecyclerView != null) {
            mRecyclerView.removeCallbacks(mNextCallRunnable);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancleTask(mGetDataTask);
    }

    /**
     * A row: its number (hidden digits for a safe call), how often it was called before and its
     * status icon. A fling goes to onTouchItem, a long press opens the delete menu, a tap in
     * edit mode checks the row.
     */
    private class MyAdapter extends BaseQuickAdapter<TelModel, BaseViewHolder> {

        MyAdapter(List<TelModel> data) {
            super(R.layout.item_call_tel, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final TelModel item) {
            String tel = getIsSafeCall(item) ? DataUtils.getSafeCallNumber(item.getTel()) : item.getTel();
            int imgRes = new TelEnum().getImgRes(item.getStatus());
            helper.setText(R.id.tv_label, String.valueOf(helper.getAdapterPosition() + 1))
                    .setText(R.id.tv_number, tel)
                    .setText(R.id.tv_call_num, item.getRecentCallNum() > 0 ? "已拨" + item.getRecentCallNum() + "次" : "")
                    .setText(R.id.tv_call_time, "")
                    .setImageDrawable(R.id.img_status, imgRes == 0 ? null : ContextCompat.getDrawable(mContext, imgRes))
                    .setGone(R.id.check_cb, mIsEdit);
            ((CheckBox) helper.getView(R.id.check_cb)).setChecked(mCheckedDatas.contains(item));
            final SwipeLayout swipeLayout = helper.getView(R.id.swipe_layout);
            swipeLayout.setSwipeEnabled(!mIsEdit);
            if (swipeLayout.getTag() == null) {
                swipeLayout.setTag(helper);
                swipeLayout.a(new b_2() {
                    @Override
                    public void onHandRelease(final SwipeLayout layout, float xvel, float yvel) {
                        int pos = helper.getAdapterPosition();
                        if (pos >= 0 && pos < mDatas.size()) {
                            onTouchItem(layout, (int) xvel, mDatas.get(pos), helper);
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
                        if (!mIsEdit || pos < 0 || pos >= mDatas.size()) return;
                        TelModel model = mDatas.get(pos);
                        if (!mCheckedDatas.remove(model)) mCheckedDatas.add(model);
                        notifyItemChanged(pos);
                    }
                });
                swipeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (mIsEdit || pos < 0 || pos >= mDatas.size()) return false;
                        openItemOptionMenu(mAdapter, v, pos);
                        return true;
                    }
                });
            }
        }
    }
}
