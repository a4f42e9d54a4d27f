/*
 * First page of the dial book (DXBFragment): the numbers not called yet, read from TelDao 50 at a
 * time (the footer loads the next page). A fling on a row asks BaseCallFragment.onTouchItem for a
 * call or an SMS; once the call ends, the number is marked called, moved to the history and taken
 * off this list, and with continuous dialing on the next number is called after the set interval.
 * Edit mode shows check boxes and a bar to delete the checked numbers (CallListFragment holds
 * what the history page does alike). Lists loaded off the main thread (resetData, updateData)
 * wait in mNewDatas until notifyDataSetChanged shows them.
 */
package com.quavoro.dxb.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.dao.TelDao;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.utils.CallAudioUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.FileUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@BindEventBus
public class NotCallFragment extends CallListFragment {
    private MyAdapter mAdapter;
    /**
     * The adapter's own list; mPage is the last page of TelDao held in it.
     */
    private List<TelModel> mDatas;
    private int mPage;
    private volatile List<TelModel> mNewDatas;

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
    public void initView(Bundle savedInstanceState, View view) {
        mDatas = new ArrayList<>();
        mAdapter = new MyAdapter(mDatas);
        initList(view, mAdapter, "请选择要删除的号码");
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        getData(true);
    }

    public void getData(boolean isRefresh) {
        getData(isRefresh, null);
    }

    @Override
    void getNextPage() {
        getData(false);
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
        final int shown = isRefresh ? 0 : mDatas.size();
        cancleTask(mGetDataTask);
        mGetDataTask = new MyAsyncTask();
        mGetDataTask.init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public Object doInBackground(Object[] params) {
                int start = shown % TelDao.PAGESIZE;
                List<TelModel> rows = new ArrayList<>();
                for (int i = shown / TelDao.PAGESIZE; rows.size() < start + TelDao.PAGESIZE; i++) {
                    List<TelModel> pageRows = mTelDao.getTelModelWithPage(i);
                    rows.addAll(pageRows);
                    if (pageRows.size() < TelDao.PAGESIZE) break;
                }
                return new ArrayList<>(rows.subList(Math.min(start, rows.size()),
                        Math.min(start + TelDao.PAGESIZE, rows.size())));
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

    @Override
    public BaseQuickAdapter<TelModel, BaseViewHolder> getAdapter() {
        return mAdapter;
    }

    @Override
    List<TelModel> getAllRows() {
        return mDatas;
    }

    @Override
    boolean deleteRows(List<TelModel> rows) {
        if (!mTelDao.delete(rows)) return false;
        mDatas.removeAll(rows);
        return true;
    }

    @Override
    void onCallGranted(int flag) {
        mRecyclerView.removeCallbacks(mNextCallRunnable);
        misCanRecord = flag == PERMISSION_CALL_PHONE_AND_CALL_HIS_AND_RECORD;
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

    /**
     * A row: its place, how often the number was called before, and what CallListFragment.bindRow
     * shows of every number.
     */
    private class MyAdapter extends BaseQuickAdapter<TelModel, BaseViewHolder> {

        MyAdapter(List<TelModel> data) {
            super(R.layout.item_call_tel, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TelModel item) {
            bindRow(helper, item, String.valueOf(helper.getAdapterPosition() + 1),
                    item.getRecentCallNum() > 0 ? "已拨" + item.getRecentCallNum() + "次" : "", "");
        }
    }
}
