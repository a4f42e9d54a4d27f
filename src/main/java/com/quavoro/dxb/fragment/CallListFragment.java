/*
 * What the two pages of the dial book (NotCallFragment, CallHisFragment) share: the list of
 * fragment_call_list with its "load more" footer and empty picture, the row of a number
 * (item_call_tel) with its gestures, the edit bar that deletes the checked rows, and what a
 * granted or refused permission does before the page's own call handling.
 */
package com.quavoro.dxb.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.SimpleSwipeListener;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.TelEnum;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.HorizontalDividerItemDecoration;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

abstract class CallListFragment extends BaseCallFragment implements DXBFragment.IphoneListener {
    protected RecyclerView mRecyclerView;
    protected TextView mFooter;
    protected List<TelModel> mCheckedDatas;
    protected boolean mIsEdit;
    protected MyAsyncTask mGetDataTask;
    private View mAlphaView;
    private View mEditLayout;
    /**
     * The toast of the edit bar's delete with nothing checked.
     */
    private String mNoCheckedText;

    @Override
    public int bindLayout() {
        return R.layout.fragment_call_list;
    }

    /**
     * The page's adapter; null before initView.
     */
    public abstract BaseQuickAdapter<?, BaseViewHolder> getAdapter();

    /**
     * Reads the page after the last one shown (the footer's tap).
     */
    abstract void getNextPage();

    /**
     * The rows that the edit bar's "all" checks.
     */
    abstract List<TelModel> getAllRows();

    /**
     * Deletes rows from the page's table and, if the table took it, from the list.
     *
     * @return false when the table refused
     */
    abstract boolean deleteRows(List<TelModel> rows);

    /**
     * Readies mItem before a granted call permission dials it; flag is the request's.
     */
    abstract void onCallGranted(int flag);

    /**
     * Sets up fragment_call_list in view for adapter: the DAOs, the edit bar, the footer, the
     * empty picture and the list.
     */
    void initList(View view, BaseQuickAdapter<?, BaseViewHolder> adapter, String noCheckedText) {
        mTelDao = DaoUtils.getTelDao();
        mTelHisDao = DaoUtils.getTelHisDao();
        mCheckedDatas = new ArrayList<>();
        mNoCheckedText = noCheckedText;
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
                getNextPage();
            }
        });
        mCallEmptyView = mInflater.inflate(R.layout.img_empty_layout, null);
        ((ImageView) mCallEmptyView.findViewById(R.id.iv)).setImageResource(R.drawable.icon_tel_empty);

        adapter.addFooterView(mFooter);
        adapter.setEmptyView(mCallEmptyView);
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.color_dc).sizeDP(1).build());
        mRecyclerView.setAdapter(adapter);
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
        if (getAdapter() == null) return;
        mCheckedDatas.clear();
        mEditLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        getAdapter().notifyDataSetChanged();
    }

    private void onEditClick(View v) {
        switch (v.getId()) {
            case R.id.edit_all_tv:
                mCheckedDatas.clear();
                mCheckedDatas.addAll(getAllRows());
                getAdapter().notifyDataSetChanged();
                break;
            case R.id.edit_cancel_tv:
                setEdit(false);
                break;
            case R.id.edit_delete_tv:
                if (mCheckedDatas.isEmpty()) {
                    ToastUtils.showShort(mNoCheckedText);
                } else if (deleteRows(mCheckedDatas)) {
                    setEdit(false);
                    setParentTelNum();
                } else {
                    ToastUtils.showShort("删除失败！");
                }
                break;
        }
    }

    void setParentTelNum() {
        if (getParentFragment() instanceof DXBFragment) {
            ((DXBFragment) getParentFragment()).setTelNum();
        }
    }

    /**
     * Fills the row of item: label, number (hidden digits for a safe call), call text and time,
     * status icon and, in edit mode, its check box. A row's first binding gives it its gestures:
     * a fling goes to onTouchItem, a tap in edit mode checks the row, a long press outside edit
     * mode opens the delete menu.
     */
    void bindRow(final BaseViewHolder helper, TelModel item, String label, String callNum, String callTime) {
        String tel = getIsSafeCall(item) ? DataUtils.getSafeCallNumber(item.getTel()) : item.getTel();
        int imgRes = new TelEnum().getImgRes(item.getStatus());
        helper.setText(R.id.tv_label, label)
                .setText(R.id.tv_number, tel)
                .setText(R.id.tv_call_num, callNum)
                .setText(R.id.tv_call_time, callTime)
                .setImageDrawable(R.id.img_status, imgRes == 0 ? null : ContextCompat.getDrawable(helper.itemView.getContext(), imgRes))
                .setGone(R.id.check_cb, mIsEdit);
        ((CheckBox) helper.getView(R.id.check_cb)).setChecked(mCheckedDatas.contains(item));
        SwipeLayout swipeLayout = helper.getView(R.id.swipe_layout);
        swipeLayout.setSwipeEnabled(!mIsEdit);
        if (swipeLayout.getTag() != null) return;
        swipeLayout.setTag(helper);
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onHandRelease(final SwipeLayout layout, float xvel, float yvel) {
                TelModel model = rowAt(helper.getAdapterPosition());
                if (model != null) {
                    onTouchItem(layout, (int) xvel, model, helper);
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
                TelModel model = rowAt(pos);
                if (!mIsEdit || model == null) return;
                if (!mCheckedDatas.remove(model)) mCheckedDatas.add(model);
                getAdapter().notifyItemChanged(pos);
            }
        });
        swipeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = helper.getAdapterPosition();
                if (mIsEdit || rowAt(pos) == null) return false;
                openItemOptionMenu(getAdapter(), v, pos);
                return true;
            }
        });
    }

    /**
     * The number at pos, or null where pos holds none (a day header, or no row).
     */
    private TelModel rowAt(int pos) {
        Object item = getAdapter().getItem(pos);
        return item instanceof TelModel ? (TelModel) item : null;
    }

    @Override
    protected void onPermissionGranted(int flag) {
        if (mItem == null) return;
        if (flag == PERMISSION_SMS_FLAG) {
            mDialogFragment = CommenUtils.createSmsDialog(mActivity, mItem.getTel());
            mDialogFragment.show(getChildFragmentManager());
            return;
        }
        onCallGranted(flag);
        setPhoneListener(this);
        callPhone(true);
    }

    /**
     * Only NotCallFragment asks for the recording permission too.
     */
    @Override
    protected void onPermissionDenied(int flag, List<String> listPermissions) {
        ToastUtils.showShort(flag == PERMISSION_SMS_FLAG ? mStringConstonsEnum.getNoticeSms()
                : flag == PERMISSION_CALL_PHONE_AND_CALL_HIS ? mStringConstonsEnum.getNoticePhoneAndCallLog()
                : mStringConstonsEnum.getNoticePhoneCallLogAndAudio());
    }

    @Override
    public TelModel getTelModel() {
        return mItem;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancleTask(mGetDataTask);
    }
}
