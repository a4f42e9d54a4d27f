/*
 * Lets the user choose how many common phone numbers to import: 100, 200, 500 or a typed amount.
 * It reserves that batch from the server, loads the numbers from the local table store in the
 * background and passes them on. A click on the import button checks the count against
 * MAX_EXPORT_NUM and the remaining total. getCompanyCurrentId then asks the server for a current
 * id, and startExportTelNumberTask reads the numbers just below that id off the main thread.
 * addCommonTelRecord records the count before afterTelInput receives a TelDataBean. The adapter
 * reads the shared selection index mCheckIndex, and tapping the custom cell at EDIT_POS collapses
 * the grid's top row.
 */
package com.quavoro.dxb.group.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.CityBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TableStoreDao;
import com.quavoro.dxb.group.widget.HeaderView;
import com.quavoro.dxb.listener.AfterInputTel;
import com.quavoro.dxb.listener.OnKeyBoardStateListener;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.SVGUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.utils.span.SpanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @descrip: 常用号码筛选
 */

public class GroupCommonTelActivity extends AfterInputTel {


    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.total_num_tv)
    TextView mTotalNumTV;
    @BindView(R.id.btn_input_by_place)
    Button mBtnInputByPlace;
    @BindView(R.id.rv_input_num)
    RecyclerView mRecyclerView;



    /**
     * The four option cells behind the adapter, in display order; the last one is the custom-entry
     * cell.
     */
    private List<ItemBean> mDatas;
    private List<String> mTitles;
    /**
     * Counts for the fixed options, matched to mTitles by index; it has no entry for EDIT_POS, so
     * only indexes 0 to 2 may be read from it.
     */
    private List<Integer> mTitleInts;
    /**
     * Written by the background task and read later in the record callback on the main thread.
     */
    private List<String> mDataTels;
    private MyAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    private TableStoreDao mTableStoreDao;
    private MyAsyncTask mGetTelTask;

    /**
     * Starts at the int default 0, so the 100 option is selected when the screen opens.
     */
    private int mCheckIndex;//当前选择的item

    /**
     * Lowered by the chosen count after each successful reservation, so the label and later checks
     * see the reduced total.
     */
    private long mTotalNum;//可用的号码库总量
    /**
     * Overwritten with the id the server returns; the batch is read from the ids just below it.
     */
    private long mCurrentId;//当前号码库的id
    private String mTeamId;//导入所属的队伍ID

    private int mColorPrimary;

    /**
     * Position of the custom cell, the last of the four.
     */
    private static final int EDIT_POS =3;
    private static final int MAX_EXPORT_NUM =10000;//最大可以一次性导出的数量
    /**
     * Label prefix; resetTotalNumText appends the total and a closing parenthesis.
     */
    private static final CharSequence COMMON_TEL_NUM =  "请选择或输入导入号码数量（剩余";
    /**
     * Last count that passed the checks; it is used for the server request, the local query and
     * the usage record.
     */
    private int mInputNum;
    /**
     * Looked up again on every grid click from the custom cell's view.
     */
    private EditText mInputEtv;
    public static final String TEAM_ID = "teamId";

    /**
     * Lower bound for the count: 0 itself is accepted and only negative values are rejected.
     */
    public static final int MIN_NUM_CAN_GO_AT =0;

    /**
     * 初始化传入的数据
     *
     * @param bundle
     */
    @Override
    public void getInitData(Bundle bundle) {
        // A missing extra leaves -1, and with a total of -1 every positive count fails the check
        // against mTotalNum.
        mTotalNum = bundle.getLong("city_total_num", -1);
        mCurrentId = bundle.getLong("city_cuttent_id", -1);
        mTeamId = bundle.getString(TEAM_ID, "");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_common_tel;
    }


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString(getString(R.string.import_by_common_tel));
        mColorPrimary = ContextCompat.getColor(mContext, R.color.colorPrimary);
        init();
        resetTotalNumText();

        //监听键盘的显示和隐藏
        KeyboardUtils.addOnSoftKeyBoardVisibleListener(this, new OnKeyBoardStateListener() {
            @Override
            public void onSoftKeyBoardState(boolean isShow, int keyBoardHeight) {
                // Only the hide event is handled here; showing the keyboard is driven by taps on
                // the custom cell.
                if (!isShow){
                    //当键盘不可见的时候，显示最上方的根布局
                   mAdapter.getItem(0).setCanNotShowRoot(false);
                   mAdapter.getItem(1).setCanNotShowRoot(false);
                  mAdapter.notifyItemChanged(0);
                  mAdapter.notifyItemChanged(1);

                }
            }
        }, new boolean[]{false});
    }

    /**
     * For example, a total of 350 shows the prefix, then "350条" in the primary colour, then ")".
     */
    private void resetTotalNumText() {
        mTotalNumTV.setText(new SpanUtils().append(COMMON_TEL_NUM).append(mTotalNum + "条")
                        .setForegroundColor(mColorPrimary).append(")")
                .create());
    }

    public void init() {
        mHeaderView.init(mUserBean);
        mHeaderView.setHeadVis(false);
        mTableStoreDao = DaoUtils.getTableStoreDao();
        mDatas = new ArrayList<>();
        mTitles = new ArrayList<>();
        // mTitles and mTitleInts must stay in the same order; the fourth title belongs to the
        // custom cell.
        mTitles.add(100 + "条");
        mTitles.add(200 + "条");
        mTitles.add(500 + "条");
        mTitles.add("自定义");

        mTitleInts = new ArrayList<>();
        mTitleInts.add(100);
        mTitleInts.add(200);
        mTitleInts.add(500);

        // Builds four cells whose ids 0 to 3 equal their positions.
        int size = 4;
        for (int i = 0; i < size; i++) {
            ItemBean bean = new ItemBean();
            bean.setId(i);
            bean.setTitle(mTitles.get(i));
            mDatas.add(bean);
        }

        mAdapter = new MyAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fetched before the branch because both branches and the title copy below use it.
                mInputEtv = (EditText) mAdapter.getViewByPosition(mRecyclerView, EDIT_POS, R.id.input_num_etv);
                // Tapping the custom cell collapses the top row and opens the keyboard after a 200
                // ms delay; any other cell hides the keyboard and restores the row.
                if (position == EDIT_POS) {
                    //设置当前最上部的根布局为最小的状态，即不可见
                    mAdapter.getItem(0).setCanNotShowRoot(true);
                    mAdapter.getItem(1).setCanNotShowRoot(true);

                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyboardUtils.showSoftInput(mContext, mInputEtv);
                        }
                    }, 200);
                } else {
                    KeyboardUtils.hideKeyboard(mActivity,mInputEtv);
                    //当选择的不是其自定义输入时，显示最上方的根布局，并隐藏掉软键盘
                    mAdapter.getItem(0).setCanNotShowRoot(false);
                    mAdapter.getItem(1).setCanNotShowRoot(false);

                }
                // Both top cells are redrawn on every click, so the collapse state is applied even
                // when the selection does not change.
                mAdapter.notifyItemChanged(0);
                mAdapter.notifyItemChanged(1);

                // Tapping the cell that is already selected stops here, after the keyboard and
                // collapse handling.
                if (mCheckIndex == position) {
                    return;
                }
                // Redraws the old selection so it loses its highlight.
                adapter.notifyItemChanged(mCheckIndex);
                mCheckIndex = position;

                // When selected, the custom cell shows its EditText and takes the typed text as
                // its title. Otherwise it goes back to the "自定义" label and shows its TextView.
                ItemBean item = (ItemBean) adapter.getItem(EDIT_POS);
                String inputText = mInputEtv == null ? "" : mInputEtv.getText().toString().trim();
                if (item != null) {
                    if (mCheckIndex == EDIT_POS) {
                        item.setEnabled(true);
                        item.setTitle(inputText);
                    } else {
                        item.setEnabled(false);
                        item.setTitle("自定义");
                    }
                    // Puts the item at the new position back in place, which redraws it with the
                    // highlight.
                    adapter.setData(mCheckIndex, adapter.getItem(mCheckIndex));
                }
            }
        });
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(null);
        // With two columns, the four cells form two rows, and positions 0 and 1 are the top row.
        mLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 获取ID
     *
     * @param view
     */
    @OnClick(R.id.btn_input_by_place)
    public void onItemClick(View view) {

        // The custom count is parsed from the text field; empty or non-numeric text becomes 0
        // through the catch.
        try {
            if (mCheckIndex == EDIT_POS) {
                mInputNum = Integer.parseInt(mInputEtv.getText().toString().trim());
            } else {
                mInputNum = mTitleInts.get(mCheckIndex);
            }
        } catch (NumberFormatException e) {
            mInputNum = 0;
        }
        // Because MIN_NUM_CAN_GO_AT is 0, a count of 0 passes this check.
        if (mInputNum<MIN_NUM_CAN_GO_AT){
            ToastUtils.showShort("最少导出0条号码");
            return;
        }
        // For example, typing 20000 is rejected here. mInputNum is set to 10000, but the method
        // returns, so nothing is requested.
        if (mInputNum>MAX_EXPORT_NUM){
            mInputNum = MAX_EXPORT_NUM;
            ToastUtils.showShort("最多可导出10000个号码，请重新选择或输入");
            return;
        }
        // For example, with 150 numbers left, choosing 200 is rejected with a message showing 150.
        if (mInputNum>mTotalNum){
            ToastUtils.showShort("最多可导出"+mTotalNum+"个号码，请重新选择或输入");
            return;
        }
        getCompanyCurrentId(mUserBean.getCompanyid(),mInputNum);
    }


    /*---------------------在该公司下，获取一批起始id（返回值死起始id,总量，剩余量）-----------------------*/
    private void getCompanyCurrentId(final String companyId, int addNumber) {
        // The button stays disabled while the request runs, which blocks a second reservation;
        // every failure path below turns it back on.
        showLoadingView();
        mBtnInputByPlace.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("CompanyId", companyId);
        map.put("TeamId", mTeamId);
        map.put("addNum", "" + addNumber);
        map.put("userId", mUserBean.getId());
        mHelper.getCompanyCurrentId(mTag, mTeamId, map, new HttpCallBack<NetBean<CityBean, CityBean>>() {
            @Override
            public void onSuccess(NetBean<CityBean, CityBean> netBean) {
                // The reply can arrive after the screen is closed, so UI work is skipped then.
                if (isDestroyed()) {
                    return;
                }
                if (netBean.isOk()) {
                    final CityBean d = netBean.getData();
                    // Missing data or a negative current id is reported as a lack of numbers in
                    // the shared pool.
                    if (d != null && d.getCurrentId() >= 0) {
                        startExportTelNumberTask(companyId, d);
                    } else {
                        ToastUtils.showShort("公海资源不足，请联系公司负责人导入！");
                        hideLoadingView();
                        mBtnInputByPlace.setEnabled(true);
                    }

                } else {
                    hideLoadingView();
                    mBtnInputByPlace.setEnabled(true);
                    ToastUtils.showShort(netBean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroyed()) {
                    return;
                }
                // Runs the base error handling first, then removes the loading view and turns the
                // button back on.
                super.onError(e);
                hideLoadingView();
                mBtnInputByPlace.setEnabled(true);
            }
        });

    }

    /*----------------------启动任务导入号码--------------------------*/
    private void startExportTelNumberTask(final String companyId, CityBean d) {
        // When the server-side remainder is positive, it replaces the requested count as the batch
        // size.
        final long rmaining = d.getRmaining();
        mCurrentId = d.getCurrentId();
        // The total is reduced by the requested count before the local load runs, whether or not
        // the load later succeeds.
        mTotalNum = mTotalNum - mInputNum;
        resetTotalNumText();
        // Cancels any earlier load so only one task fills mDataTels at a time.
        cancleTask(mGetTelTask);
        mGetTelTask = new MyAsyncTask();
        mGetTelTask.init(this)
                .build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
                    @Override
                    public void onPreExecute() {
                    }

                    @Override
                    public Object doInBackground(Object[] params) {
                        try {
                            // With current id 5000 and 200 requested, a zero remainder passes 4800
                            // and 200. A remainder of 150 passes 4850 and 150 instead.
                            if (rmaining <= 0) {
                                mDataTels = mTableStoreDao.loadCommonTelNum(mCurrentId - mInputNum, companyId, mTeamId, mInputNum);
                            } else {
                                mDataTels = mTableStoreDao.loadCommonTelNum(mCurrentId - rmaining, companyId, mTeamId, (int) rmaining);
                            }
                            // Returns a Boolean for onPostExecute to unbox; any exception gives
                            // false.
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }

                    @Override
                    public void onProgressUpdate(Object[] values) {
                    }

                    @Override
                    public void onPostExecute(Object o) {
                        boolean success = (boolean) o;
                        if (success) {
                            //将导出的号码统计次数并
                            Map<String, String> map = new HashMap<>(3);
                            map.put("userId", mUserBean.getId());
                            map.put("TotalNum", String.valueOf(mInputNum));
                            map.put("TeamOrCompany", TextUtils.isEmpty(mTeamId) ? "1" : "0");
                            mHelper.addCommonTelRecord(mTag, map, new HttpCallBack<NetBean<Object,Object>>() {

                                @Override
                                public void onSuccess(NetBean<Object, Object> netBean) {
                                }

                                @Override
                                public void onFinish() {
                                    // The hand-off sits in onFinish, not in the empty onSuccess.
                                    // An empty result list is passed on as null.
                                    if (DataUtils.isEmpty(mDataTels)) {
                                        mDataTels = null;
                                    }
                                    // The second argument is the same base id the numbers were
                                    // loaded from. The flag is 2 without a team id and 3 with one.
                                    TelDataBean telDataBean = new TelDataBean(mDataTels, rmaining <= 0 ? mCurrentId - mInputNum : mCurrentId - rmaining);
                                    telDataBean.setFromCompany(true);
                                    telDataBean.setFlag(DataUtils.isEmpty(mTeamId) ? 2 : 3);
                                    setResult(Activity.RESULT_OK);
                                    afterTelInput(telDataBean);
                                    hideLoadingView();

                                }
                            });

                        } else {
                            hideLoadingView();
                            mBtnInputByPlace.setEnabled(true);
                            ToastUtils.showShort("数据导入失败");
                        }

                    }
                })
                .execute();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running load once the screen is destroyed.
        cancleTask(mGetTelTask);
    }

    /**
     * Per-cell state: the title text, whether the input field is shown instead of the label, and
     * whether the cell is collapsed to zero size.
     */
    private static class ItemBean {
        private int mId;
        private String title;
        private boolean mEnabled;

        private boolean mCanNotShowRoot;

        public int getId() {
            return mId;
        }

        public void setId(int id) {
            this.mId = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isEnabled() {
            return mEnabled;
        }

        public void setEnabled(boolean enabled) {
            this.mEnabled = enabled;
        }

        public boolean isCanNotShowRoot() {
            return mCanNotShowRoot;
        }

        public void setCanNotShowRoot(boolean canNotShowRoot) {
            this.mCanNotShowRoot = canNotShowRoot;
        }
    }

    /**
     * Draws the option grid from ItemBean state and the activity's mCheckIndex.
     */
    private class MyAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {

        public MyAdapter(@Nullable List<ItemBean> data) {
            super(R.layout.iterm_group_common_tel, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemBean item) {
            TextView title = helper.getView(R.id.input_num_tv);
            EditText edit = helper.getView(R.id.input_num_etv);
            View root_fl = helper.getView(R.id.root_fl);
            title.setText(item.getTitle());
            setVisibility(root_fl,!item.isCanNotShowRoot());

            // The input field is visible only for an enabled item and the label only for a
            // disabled one, so exactly one of them shows.
            helper.setGone(R.id.input_num_etv, item.isEnabled());
            helper.setGone(R.id.input_num_tv, !item.isEnabled());
            if (mCheckIndex == helper.getAdapterPosition()) {
                title.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                title.setBackground(SVGUtils.getVectorDrawableCompat(R.drawable.ic_amount_select));
                edit.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                edit.setBackground(SVGUtils.getVectorDrawableCompat(R.drawable.ic_amount_select));

            } else {
                title.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
                title.setBackgroundResource(R.drawable.ic_amount_nor);
            }
        }

        /**
         * 让itemview的高度和宽度变为0
         *
         * @param view
         * @param visiable true为显示反之
         */
        private void setVisibility(View view, boolean visiable) {
            // The cast works only while root_fl is the item's root view, whose layout params
            // belong to the RecyclerView. Zero width and height keep the collapsed cell from
            // taking grid space.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (visiable) {
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
                layoutParams.height =0;
                layoutParams.width =0;
            }
            view.setLayoutParams(layoutParams);
        }
    }
}
