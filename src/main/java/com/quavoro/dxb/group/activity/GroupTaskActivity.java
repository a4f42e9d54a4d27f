/*
 * Shows a paged list of group tasks in one of two modes, chosen by a flag read in getInitData.
 * Users who may export numbers can send a task's phone numbers to the dialing screen over the
 * event bus and upload unsent call records. Other users can open the add/edit screen.
 * Pull-to-refresh and load-more both go through getDatas, which fills mDatas from the server;
 * getTaskData then fills the new page from local storage on a background task. The edit screen
 * reports back with an event of code 48, which is applied to the row at mClickPos, and a deleted
 * task is also removed from local storage on its own thread. onDestroy cancels the background
 * tasks and flags the delete thread.
 */
package com.quavoro.dxb.group.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.MainActivity;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TableStoreDao;
import com.quavoro.dxb.dao.TelHisDao;
import com.quavoro.dxb.group.bean.EditTaskBean;
import com.quavoro.dxb.group.bean.GroupTaskBean;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.group.widget.SpaceItemDecoration;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.ScreenUtils;
import com.quavoro.dxb.utils.StatusBarUtil;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.utils.span.SpanUtils;
import com.quavoro.dxb.view.dialog.CommenDialogFragment;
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
 * Lists the group's tasks. Members who may export numbers can hand a task's numbers over for dialing
 * and upload call records; everyone else can add and edit tasks.
 */
@BindEventBus
public class GroupTaskActivity extends BaseCommenActivity {

    public static final String EDIT_TASK_FLAG = "edit_task_flag";
    public static final String EDIT_TASK_DATA = "edit_task_data";
    /**
     * Key read in getInitData; a launcher that omits it gets false, because Bundle.getBoolean
     * defaults to false, and the screen opens in add/edit mode.
     */
    public static final String IS_CAN_EXPORT_TEL = "is_can_export_tel";
    private static final String IS_CALL_TEL_NUMBER = "\u5df2\u62e8\u6253 ";
    private static final String NOT_CALL_TEL_NUMBER = "\u672a\u62e8\u6253 ";
    /**
     * Suffix appended after each of the three counts in MyAdapter.convert.
     */
    private static final String TIAO = "\u6761  ";
    private static final String TOTAL_TEL_NUMBER = "\u603b\u53f7\u7801 ";
    /**
     * These view fields are assigned and cleared by GroupTaskActivity_ViewBinding, so they are
     * null before binding and after unbind.
     */
    @BindView(a = R.id.title_tv)
    TextView mTitleTv;
    @BindView(a = R.id.title_fl)
    View mTitleFl;
    @BindView(a = R.id.add_iv)
    ImageView mAddIv;
    @BindView(a = R.id.today_task_giv)
    GlideImageView mTodayTaskGiv;
    @BindView(a = R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(a = R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * The same list instance is handed to MyAdapter, and getDatas changes it in place before
     * notifying, so it must not be replaced after initData.
     */
    private List<GroupTaskBean> mDatas;
    private MyAdapter mAdapter;
    private DelGroupTaskThread mDelGroupTaskThread;
    /**
     * Page number sent as "Page", starting at 1: a refresh resets it to 1, and each load-more adds
     * 1 before the request, so a refresh followed by two load-mores sends 1, 2, 3.
     */
    private int mPage;
    private MyAsyncTask mGetGroupTelTask;
    /**
     * Adapter position of the last tapped task; receiveEvent uses it to replace or remove that row
     * when the edit screen reports back.
     */
    private int mClickPos;
    /**
     * The three colors are resolved once in initView and reused for the count segments of every
     * row in convert.
     */
    private int mColorPrimary;
    private int mColorFFa500;
    private int mColor4D;
    /**
     * Holds first the record-check task and then the upload task; upLoadCallHis cancels the old
     * one before replacing it, and onDestroy cancels whichever is current.
     */
    private MyAsyncTask mCallRecordTask;
    private boolean mIsCanExportTel;
    private View mEmptyView;

    @Override
    public int bindLayout() {
        return R.layout.activity_group_task;
    }

    @Override
    public void getInitData(Bundle savedInstanceState) {
        super.getInitData(savedInstanceState);
        mIsCanExportTel = savedInstanceState.getBoolean(IS_CAN_EXPORT_TEL);
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mTopView.setVisibility(View.GONE);
        StatusBarUtil.setPaddingSmart(this, mTitleFl);
        mTitleFl.setVisibility(View.VISIBLE);
        mAddIv.setVisibility(View.VISIBLE);
        // The same icon starts a record upload for exporting users and a new task for everyone
        // else; onViewClicked branches on the same flag.
        mAddIv.setImageResource(mIsCanExportTel ? R.drawable.ic_upload_task : R.drawable.icon_add_task);
        mTitleTv.setText(getString(R.string.management_task));

        mColorPrimary = ContextCompat.getColor(mContext, R.color.colorPrimary);
        mColorFFa500 = ContextCompat.getColor(mContext, R.color.color_ffa500);
        mColor4D = ContextCompat.getColor(mContext, R.color.color_4d);

        // Inflated against the list's parent for layout params but not attached (false); the
        // adapter shows it whenever mDatas is empty.
        mEmptyView = mInflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyTv = (TextView) mEmptyView.findViewById(R.id.empty_tv);
        emptyTv.setText(mIsCanExportTel ? "\u8fd8\u6ca1\u6709\u7ed9\u60a8\u5206\u914d\u8fc7\u4efb\u52a1\u54df"
                : "\u60a8\u8fd8\u6ca1\u6709\u521b\u5efa\u8fc7\u4efb\u52a1\uff0c\u5feb\u53bb\u521b\u5efa\u5427\uff01");

        // Runs last because initData hands the adapter mEmptyView and starts the first load, which
        // needs the colors above when rows are drawn.
        initData();
    }

    /**
     * Looks up group call records that have not been uploaded yet and offers to upload them.
     */
    private void correctionCallRecordData() {
        TelHisDao telHisDao = DaoUtils.getTelHisDao();
        mCallRecordTask = new MyAsyncTask();
        mCallRecordTask.init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public void onPreExecute() {
                showProgressDialog("\u6b63\u5728\u4e3a\u60a8\u68c0\u6d4b\uff0c\u8bf7\u7a0d\u540e\u3002\u3002\u3002");
            }

            @Override
            public List<TelModel> doInBackground(Object[] objects) {
                // The DAO result is copied into a new list, which onPostExecute receives as an
                // Object and casts back.
                List<TelModel> datas = new ArrayList<>();
                List<TelModel> groupDatas = telHisDao.getNotUpLoadGroupDatas();
                datas.addAll(groupDatas);
                return datas;
            }

            @Override
            public void onPostExecute(Object o) {
                hideProgressDialog();
                List<TelModel> datas = (List<TelModel>) o;
                // A non-empty list opens the confirmation dialog; an empty one only shows a toast.
                if (datas.size() > 0) {
                    showUploadCallHisDialog(datas);
                } else {
                    ToastUtils.showShort("\u60a8\u8fd8\u6ca1\u6709\u672a\u4e0a\u4f20\u7684\u8bb0\u5f55");
                }
            }

            @Override
            public void onProgressUpdate(Object[] objects) {

            }
        });
        mCallRecordTask.execute();
    }

    @OnClick(a = {R.id.title_tv, R.id.add_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv:
                onBackPressed();
                break;
            case R.id.add_iv:
                if (mIsCanExportTel) {
                    correctionCallRecordData();
                } else {
                    onClickAddOrEditTask(true, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The message shows the number of pending records; the confirm button starts upLoadCallHis
     * with the same list, and the cancel button only closes the dialog.
     */
    private void showUploadCallHisDialog(List<TelModel> datas) {
        String s1 = "\u68c0\u6d4b\u5230\u672a\u4e0a\u4f20\u8bb0\u5f55\uff1a";
        String s = s1 + datas.size() + "\u6761";
        mDialogFragment = new CommenDialogFragment();
        ((CommenDialogFragment) mDialogFragment)
                .setMessage(s)
                .setMessage1("\u662f\u5426\u4e0a\u4f20\uff1f")
                .setNavi("\u53d6\u6d88")
                .setNext("\u4e0a\u4f20")
                .setBackforword(true)
                .setViewListener(new CommenDialogFragment.ViewListener() {
                    @Override
                    public void clickView(View v) {
                        switch (v.getId()) {
                            case R.id.btn_navi:
                                cancleDialogFragment();
                                break;
                            case R.id.btn_next:
                                upLoadCallHis(datas);
                                break;
                            default:
                                break;
                        }
                    }
                });
        mDialogFragment.show(getSupportFragmentManager());
    }

    private void upLoadCallHis(List<TelModel> datas) {
        // The detection task is still referenced by this field, so it is cancelled before the
        // field is overwritten with the upload task.
        cancleTask(mCallRecordTask);
        mCallRecordTask = new MyAsyncTask();
        mCallRecordTask.init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public void onPreExecute() {
                showProgressDialog("\u6b63\u5728\u4e0a\u4f20\uff0c\u8bf7\u7a0d\u540e\u3002\u3002\u3002");
            }

            @Override
            public Boolean doInBackground(Object[] objects) {
                // The whole pending list is passed to updateGroupTaskData in one call, and its
                // Boolean result becomes the argument of onPostExecute.
                return DaoUtils.getTableStoreDao().updateGroupTaskData(datas);
            }

            @Override
            public void onPostExecute(Object o) {
                // The value from doInBackground chooses between the two toast messages.
                boolean isSuccess = (boolean) o;
                hideProgressDialog();
                ToastUtils.showShort(isSuccess ? "\u4e0a\u4f20\u6210\u529f" : "\u4e0a\u4f20\u5931\u8d25");
            }

            @Override
            public void onProgressUpdate(Object[] objects) {

            }
        });
        mCallRecordTask.execute();
    }

    /**
     * The bundle flag tells the opened screen whether it is adding or editing.
     */
    private void onClickAddOrEditTask(boolean isAdd, GroupTaskBean bean) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_add_task", isAdd);
        if (!isAdd) {
            // When editing, the chosen task is sent as a sticky event with code 47 before the
            // screen is started.
            EventBusHelper.sendStickyEvent(new EventBean<>(47, bean));
        }
        ActivityUtils.skipActivity(this, GroupAddOrEditTaskActivity.class, bundle);
    }

    /**
     * Wires the adapter, click listeners, refresh callbacks and list spacing, then requests a
     * refresh so the first page is loaded through getDatas(true).
     */
    private void initData() {
        mDatas = new ArrayList<>();
        mAdapter = new MyAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In export mode a tap on a row does nothing; only the export button inside the
                // row reacts.
                if (adapter == null || mIsCanExportTel) return;
                GroupTaskBean data = (GroupTaskBean) adapter.getItem(position);
                if (data == null) return;
                // Saved before opening the editor so a later edit or delete event changes this
                // row.
                mClickPos = position;
                onClickAddOrEditTask(false, data);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.task_export_tv) {
                    // The result is set before the checks below, so a task with no numbers still
                    // returns RESULT_OK without sending anything.
                    setResult(RESULT_OK);
                    GroupTaskBean groupTaskBean = (GroupTaskBean) adapter.getItem(position);
                    if (groupTaskBean == null) return;
                    List<GroupTaskBean.GroupTaskTelBean> dataList = groupTaskBean.getTaskTelBean();
                    if (DataUtils.isEmpty(dataList))
                        return;
                    // Hand the task's numbers over for dialing
                    List<String> phoneList = new ArrayList<>();
                    for (GroupTaskBean.GroupTaskTelBean telBean : dataList) {
                        phoneList.add(telBean.getTel());
                    }
                    // The numbers keep the task's order and are sent together with the task id and
                    // creator, marked as coming from a company group task.
                    TelDataBean telDataBean = new TelDataBean(phoneList, -1L);
                    telDataBean.setFromCompany(true);
                    telDataBean.setFromGroupTask(true);
                    telDataBean.setTaskID(groupTaskBean.getTaskId());
                    telDataBean.setTaskcreateMan(groupTaskBean.getCreateMan());
                    afterTelInput(telDataBean);
                }
            }
        });
        // Pull-to-refresh reloads from page 1, while load-more asks for the next page.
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
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration();
        // Adds 20dp below each row.
        itemDecoration.setBottomSpace(ScreenUtils.dp2px(20));
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        mAdapter.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRefreshLayout.autoRefresh();
    }

    /**
     * Loads a page of tasks; a refresh starts again from the first page.
     */
    private void getDatas(final boolean isRefresh) {
        // With no helper nothing is requested, and neither the page nor the refresh indicator is
        // touched.
        if (mHelper == null) {
            return;
        }
        if (isRefresh) {
            mPage = 1;
            if (mRefreshLayout != null) {
                // Turns load-more back on after an earlier page reported no more data.
                mRefreshLayout.setNoMoreData(false);
            }
        } else {
            mPage++;
        }

        Map<String, String> params = new HashMap<>();
        // The user's id is sent as both member and creator, and the master check is passed along
        // with the request.
        params.put("TeamMemberId", mUserBean.getId());
        params.put("CreateMan", mUserBean.getId());
        params.put("Page", "" + mPage);
        final int page = mPage;

        mHelper.getCompanyTaskList(CompanyUserHelper.isMaster(mUserBean), mTag, params, new HttpCallBack<NetBean<GroupTaskBean, GroupTaskBean>>() {

            @Override
            public void onSuccess(NetBean<GroupTaskBean, GroupTaskBean> bean) {
                // Responses can arrive after the activity is gone; returning early keeps the
                // callback away from released views.
                if (isDestroyed()) return;
                boolean isNoMoreData = false;
                if (bean.isOk()) {
                    ArrayList<GroupTaskBean> datas = bean.getDatas();
                    // The old rows are cleared only after a successful refresh, so a failed
                    // refresh leaves them on screen.
                    if (isRefresh) {
                        mDatas.clear();
                    }
                    // An empty page marks the end of the data; after a refresh this leaves mDatas
                    // empty, so the empty view appears.
                    if (DataUtils.isEmpty(datas)) {
                        isNoMoreData = true;
                    } else {
                        mDatas.addAll(datas);
                    }
                    mAdapter.notifyDataSetChanged();
                    // Only the newly loaded page is passed on for local filling, not the whole
                    // list.
                    getTaskData(datas, isRefresh, isNoMoreData);
                } else {
                    if (!isRefresh && mPage == page) mPage = page - 1;
                    ToastUtils.showShort(bean.getInfo());
                }
                finishGetData(isRefresh, isNoMoreData);
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroyed()) return;
                super.onError(e);
                if (!isRefresh && mPage == page) mPage = page - 1;
                // An error never marks the end of the data, so load-more stays available.
                finishGetData(isRefresh, false);
            }

            @Override
            public void onCacheSuccess(NetBean<GroupTaskBean, GroupTaskBean> bean) {
                super.onCacheSuccess(bean);
                // Cached responses are handled exactly like live ones.
                onSuccess(bean);
            }

        });
    }

    private void clearData(List<GroupTaskBean> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        } else {
            datas.clear();
        }
    }

    /**
     * Ends whichever indicator the request started: the refresh one, or load-more with or without
     * the no-more-data state; the check guards against the layout having been unbound.
     */
    private void finishGetData(boolean isRefresh, boolean isNoMoreData) {
        if (mRefreshLayout == null) {
            return;
        }
        if (!isRefresh) {
            if (isNoMoreData) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Fills the loaded tasks with their locally stored numbers and refreshes the list if anything changed.
     */
    private void getTaskData(final List<GroupTaskBean> datas, final boolean isRefresh, final boolean isNoMoreData) {
        // An empty or null page starts no task.
        if (DataUtils.isEmpty(datas)) return;
        final TableStoreDao tableStoreDao = DaoUtils.getTableStoreDao();
        mGetGroupTelTask = new MyAsyncTask().init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public Boolean doInBackground(Object[] objects) {
                // Passes the tasks keyed by id, the first task's creator, and the ids of the first
                // and last task in the page; the DAO returns whether it changed any task.
                return tableStoreDao.getGroupTaskdata(getMapFromList(datas),
                        datas.get(0).getCreateMan(),
                        datas.get(0).getTaskId(),
                        datas.get(datas.size() - 1).getTaskId());
            }

            @Override
            public void onPostExecute(Object o) {
                // The list is redrawn only when the DAO reports a change.
                boolean isNotify = (boolean) o;
                if (isNotify) {
                    notifyDataSetChanged();
                }
                finishGetData(isRefresh, isNoMoreData);
            }

            @Override
            public void onProgressUpdate(Object[] objects) {

            }
        });
        mGetGroupTelTask.execute();
    }

    /**
     * Maps each task by its task id.
     */
    private Map<String, GroupTaskBean> getMapFromList(List<GroupTaskBean> datas) {
        if (DataUtils.isEmpty(datas))
            return null;

        // Sized to the page so the map does not grow while filling.
        Map<String, GroupTaskBean> map = new HashMap<>(datas.size());

        for (GroupTaskBean bean : datas) {
            // With duplicate task ids the later task overwrites the earlier one, so each id maps
            // to the last task that has it.
            map.put(bean.getTaskId(), bean);
        }

        return map;
    }

    /**
     * Sets MainActivity's static flag, sends the numbers as an event with code 7, and closes this
     * screen.
     */
    protected void afterTelInput(TelDataBean telDataBean) {
        MainActivity.sIsEventBus = true;
        EventBean msg = new EventBean<>(7);
        msg.setData(telDataBean);
        EventBusHelper.sendEvent(msg);
        finish();
    }

    /**
     * Guarded because it is also called when a background task finishes.
     */
    private void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each deletion gets a fresh thread, and the previous reference is dropped, so onDestroy can
     * only flag the latest one.
     */
    private void startDelTask(GroupTaskBean bean) {
        mDelGroupTaskThread = null;
        mDelGroupTaskThread = new DelGroupTaskThread();
        mDelGroupTaskThread.setDestroy(false);
        mDelGroupTaskThread.setBean(bean);
        mDelGroupTaskThread.start();
    }

    @Override
    protected void receiveEvent(EventBean event) {
        super.receiveEvent(event);
        // Code 48 carries an EditTaskBean from the edit screen; an event without a bean or task is
        // ignored.
        if (event.getCode() == 48) {
            EditTaskBean editTaskBean = (EditTaskBean) event.getData();
            if (editTaskBean == null) return;
            GroupTaskBean data = editTaskBean.getData();
            if (data == null) return;
            // 0: added, 1: edited, 2: deleted
            switch (editTaskBean.getFlag()) {
                case 0:
                    // A new task is put at the top and the list scrolls there so it is visible.
                    mAdapter.addData(0, data);
                    mRecyclerView.scrollToPosition(0);
                    break;
                case 1:
                    // An edited task replaces the row at the position tapped before the editor
                    // opened.
                    mAdapter.setData(mClickPos, data);
                    break;
                case 2:
                    // The row disappears at once, while the local copy is deleted in the
                    // background.
                    mAdapter.remove(mClickPos);
                    startDelTask(data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The thread checks the flag only when run starts, so a deletion already in progress still
        // completes.
        if (mDelGroupTaskThread != null) {
            mDelGroupTaskThread.setDestroy(true);
        }
        // Both background tasks are cancelled so their completion callbacks do not run against a
        // closed screen.
        cancleTask(mGetGroupTelTask);
        cancleTask(mCallRecordTask);
    }


    /**
     * Removes a deleted task from local storage unless the activity has been destroyed.
     */
    private class DelGroupTaskThread extends Thread {

        private GroupTaskBean mBean;
        /**
         * Read once at the start of run; setting it later has no effect on a running deletion.
         */
        private boolean mIsDestroy;

        public void setDestroy(boolean destroy) {
            mIsDestroy = destroy;
        }

        public void setBean(GroupTaskBean bean) {
            mBean = bean;
        }

        @Override
        public void run() {
            super.run();
            if (mIsDestroy) return;
            DaoUtils.getTableStoreDao().delFromGroupTask(mBean);
        }
    }

    /**
     * Draws each task from activity_group_task_item, with colored number counts and a status
     * label.
     */
    private class MyAdapter extends BaseQuickAdapter<GroupTaskBean, BaseViewHolder> {
        public MyAdapter(List<GroupTaskBean> datas) {
            super(R.layout.activity_group_task_item, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupTaskBean item) {
            // A null item leaves the recycled row as it was.
            if (item == null) {
                return;
            }
            SpanUtils spanUtils = new SpanUtils();
            int totalCount = item.getTotalCount();
            int isCallCount = item.getIsCallCount();
            // Uncalled is total minus called: a task with 10 numbers and 4 called shows three
            // segments with 10, 4 and 6, each followed by TIAO and colored orange, primary and 4D.
            SpannableStringBuilder styledText = spanUtils.append("\u603b\u53f7\u7801 " + totalCount +
                    TIAO).setForegroundColor(mColorFFa500)
                    .append("\u5df2\u62e8\u6253 " + isCallCount +
                            TIAO).setForegroundColor(mColorPrimary)
                    .append("\u672a\u62e8\u6253 " + (totalCount - isCallCount) +
                            TIAO).setForegroundColor(mColor4D)
                    .create();
            TextView statusTv = helper.getView(R.id.task_status_tv);
            helper.setText(R.id.task_name_tv, item.getTaskName())
                    .setText(R.id.task_remark_tv, item.getComment())
                    .setText(R.id.task_tel_count_tv, styledText)
                    .setText(R.id.task_name_create_time_tv, TimeUtils.millis2String(TimeUtils.toLong(item.getAssignTime())))
                    .setGone(R.id.task_export_tv, mIsCanExportTel && totalCount > 0)
                    .addOnClickListener(R.id.task_export_tv);
            // isDone picks both the label and the icon drawn to its left.
            statusTv.setText(item.isDone() ? "\u5df2\u5b8c\u6210" : "\u8fdb\u884c\u4e2d");
            statusTv.setCompoundDrawablesWithIntrinsicBounds(item.isDone() ? R.drawable.icon_done : R.drawable.icon_is_doing, 0, 0, 0);
        }
    }
}
