/*
 * Shows the company menu for the signed-in user as a single-column list and routes each tap to the
 * matching screen. The visible rows depend on the user's team id and data-master role. initView
 * sets the title and builds the header, then initData reads the company and team ids from
 * mUserBean, fills mDatas and wires the adapter and RecyclerView. That order matters because
 * getItemDatas reads mTeamId. The two common-number pool rows run a background count query before
 * any screen opens. Any child screen that returns RESULT_OK also closes this screen.
 */
package com.quavoro.dxb.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.WorkCountActivity;
import com.quavoro.dxb.bean.SimItemBean;
import com.quavoro.dxb.bean.SysDataARecord;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TableStoreDao;
import com.quavoro.dxb.group.base.BaseGroupCommenActivity;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.group.widget.GroupMainDecoration;
import com.quavoro.dxb.group.widget.HeaderView;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组——我的公司
 *
 */
public class GroupMyCompanyActivity extends BaseGroupCommenActivity{

    @BindView(a = R.id.swipe_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(a = R.id.swipe_rv)
    RecyclerView       mRv;

    private MyAdapter          mAdapter;
    /**
     * Rows in display order, built once by getItemDatas and handed to the adapter; the click
     * handler reads each row's id from it.
     */
    private List<SimItemBean>  mDatas;
    private HeaderView         mHeaderView;
    private TableStoreDao      mTableStoreDao;
    /**
     * Empty or null when the user has no team, which hides the group pool row and shows the
     * join-team row instead.
     */
    private String             mTeamId;
    private String             mCompanyId;
    /**
     * Only one count query is kept: starting a new one first passes the old one to cancleTask, and
     * onDestroy does the same for the last one.
     */
    private MyAsyncTask        mGetCommonTelNumTask;

    /**
     * Blocks double taps on the pool rows; judgeIfCanGoAt sets it and only onPostExecute clears
     * it.
     */
    private boolean mIsClicked;

    /**
     * Both codes are only passed to the child screens; onActivityResult ignores requestCode and
     * closes on any RESULT_OK.
     */
    private static final int REQUEST_CODE_GO_TASK       = 100;  //进入我的任务界面请求码
    private static final int REQUEST_CODE_GO_COMMON_TEL = 101;  //进入公海列表界面请求码


    /**
     * Row ids stored in SimItemBean and compared in the click handler; they are not list
     * positions, because rows are shown or hidden per user.
     */
    private static final int ID_COMMON_TEL_COMPANY = 0;         //公司海
    private static final int ID_COMMON_TEL_GROUP   = 1;         //组内海
    private static final int ID_MY_TASK            = 2;         //我的任务
    private static final int ID_WORK_STATISTICS    = 3;         //工作统计
    private static final int ID_EMPLOYEE_RANK      = 4;         //员工排行榜
    private static final int ID_JOIN_TEAM          = 5;         //加入团队
    private static final int ID_COMMON_TEL_EXPORT_LOG      = 6;         //导出日志
    private static final int ID_TEAM_RANK      = 7;         //团队排行榜

    @Override
    public int bindLayout() {
        return R.layout.swipe_recyclerview;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mTopView.setLeftString(getString(R.string.my_company));

        // The header is built here but attached to the adapter in initData, so it sits above the
        // first row with its head part hidden.
        mHeaderView = new HeaderView(this);
        mHeaderView.init(mUserBean);
        mHeaderView.setHeadVis(false);
        initData();
    }

    private void initData() {
        // Both ids must be set before getItemDatas runs, since it tests mTeamId to choose the
        // group pool and join-team rows.
        mCompanyId = mUserBean.getCompanyid();
        mTeamId = mUserBean.getTeamid();

        mTableStoreDao = DaoUtils.getTableStoreDao();

        getItemDatas();

        mAdapter = new MyAdapter(mDatas);
        mAdapter.addHeaderView(mHeaderView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SimItemBean item = (SimItemBean) adapter.getItem(position);
                if(item == null){
                    return;
                }
                int id = item.getId();
                Class target = null;
                Bundle bundle = null;

                // Each branch picks a target and optional extras; the shared skipActivity call at
                // the end runs only when a target was set.
                if(ID_WORK_STATISTICS == id){
                    bundle = new Bundle();
                    // Company data masters send "2" and all other users send "1".
                    bundle.putString("flag",CompanyUserHelper.isCompanyDataMaster((mUserBean))?
                            "2":"1");
                    target = WorkCountActivity.class;
                }else if(ID_EMPLOYEE_RANK == id){
                    bundle = new Bundle();
                    bundle.putString("model",CompanyUserHelper.isCompanyDataMaster((mUserBean))?
                            "2":"1");
                    target = EmployeeRankActivity.class;
                } else if (ID_TEAM_RANK == id) {//团队排行榜
                    bundle = new Bundle();
                    // Team ranking always sends model "3", while employee ranking sends "2" or "1"
                    // by role; both open the same activity.
                    bundle.putString("model","3");
                    target = EmployeeRankActivity.class;
                } else if(ID_MY_TASK == id){
                    bundle = new Bundle();
                    bundle.putBoolean("is_can_export_tel",true);
                    // My task opens for a result and leaves target null, so the generic skip below
                    // does not open a second screen.
                    ActivityUtils.skipActivityForResult(mActivity,GroupTaskActivity.class,bundle,REQUEST_CODE_GO_TASK);
                }else if(ID_JOIN_TEAM == id){
                    target = GroupJoinCompanyActivity.class;
                }else if(ID_COMMON_TEL_EXPORT_LOG == id){
                    target = CommonTelRecordActivity.class;
                    bundle  = new Bundle();
                    // The flag is 2 for a company data master, 1 for a data master only and 0
                    // otherwise; the company check runs first, so a user who is both gets 2.
                    int flag = 0;
                    if(CompanyUserHelper.isCompanyDataMaster(mUserBean)){
                        flag = 2;
                    }else if(CompanyUserHelper.isDataMaster(mUserBean)){
                        flag = 1;
                    }
                    bundle.putInt("flag", flag);
                } else {
                    // Only the two pool ids reach this branch, because every other id has its own
                    // case; the number count is needed before any screen opens.
                    judgeIfCanGoAt(id);

                }

                if(target != null){
                    ActivityUtils.skipActivity(GroupMyCompanyActivity.this,target,bundle);
                }
            }
        });
        ((SimpleItemAnimator)mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mRv.setLayoutManager(new MyLinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(new GroupMainDecoration(new GroupMainDecoration.Builder(this)
                .size(1)
                .showLastDivider(true)
                .color(R.color.color_dc)));
    }

    /**
     * Ignores a tap while a count query is pending, and taps work again once its result arrives.
     */
    private void judgeIfCanGoAt(int id) {
        if(mIsClicked){
            return;
        }
        mIsClicked = true;
        startGetCommonTelNumTask(id);
    }

    /**
     * 是否有号码可拨打判断
     */
    private void startGetCommonTelNumTask(int id) {
        // The company pool queries with an empty team id and the group pool uses the user's team:
        // id 0 queries (companyId, ""), id 1 queries (companyId, mTeamId).
        String teamId = "";
        if (id!=ID_COMMON_TEL_COMPANY) {//如果是团队海
            teamId = mTeamId;
        }

        cancleTask(mGetCommonTelNumTask);
        mGetCommonTelNumTask = new MyAsyncTask();
        // Copied into a final local so the background and result callbacks can read it.
        final String finalTeamId = teamId;
        mGetCommonTelNumTask.init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public Object doInBackground(Object[] params) {
                //获取公海信息
                return mTableStoreDao.getCommonTelInfo(mCompanyId, finalTeamId);
            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(Object[] values) {

            }

            @Override
            public void onPostExecute(Object data) {
                // Cleared before the null check, so a missing result still unlocks the pool rows.
                mIsClicked = false;
                SysDataARecord sumInfo = (SysDataARecord) data;
                if (sumInfo == null) {
                    return;
                }
                long totalNum = sumInfo.getTotalNum();
                // A count of -10086 is treated as zero, so it ends in the toast branch like an
                // empty pool.
                if (totalNum == -10086){
                    totalNum = 0;
                }
                // With numbers left, the count, current id and queried team id go to
                // GroupCommonTelActivity; for example, totalNum 50 opens it and 0 shows the toast.
                if (totalNum > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("city_total_num", totalNum);
                    bundle.putLong("city_cuttent_id", sumInfo.getCurrentId());
                    bundle.putString("teamId",finalTeamId);
                    ActivityUtils.skipActivityForResult(GroupMyCompanyActivity.this,GroupCommonTelActivity.class,
                            bundle,REQUEST_CODE_GO_COMMON_TEL);
                } else {
                    ToastUtils.showShort("公海号码数量不足，请联系公司负责人导入！");
                }
            }
        }).execute();
    }

    /**
     * 获取条目对应数据
     */
    private void getItemDatas() {
        // Replaces the list on each call; initData hands this instance to the adapter.
        mDatas = new ArrayList<>();

        List<SimItemBean> tempList = new ArrayList<>();
        tempList.add(new SimItemBean(ID_COMMON_TEL_COMPANY,
                getString(R.string.common_tel_company)));//公司海
        // Rows are appended in a fixed order: company pool, group pool only with a team, export
        // log, my task, then statistics and employee rank for data masters. Team rank is added for
        // data masters who also pass isNoTeamCompanyUser, and join team only without a team.
        if(!TextUtils.isEmpty(mTeamId)){
            tempList.add(new SimItemBean(ID_COMMON_TEL_GROUP,
                    getString(R.string.common_tel_group)));//组内海
        }
        tempList.add(new SimItemBean(ID_COMMON_TEL_EXPORT_LOG,
                getString(R.string.export_log)));//导出日志
        tempList.add(new SimItemBean(ID_MY_TASK,
                getString(R.string.my_task)));//我的任务

        if(CompanyUserHelper.isDataMaster(mUserBean)){
            tempList.add(new SimItemBean(ID_WORK_STATISTICS,
                    getString(R.string.work_statistics)));//工作统计
            tempList.add(new SimItemBean(ID_EMPLOYEE_RANK,
                    getString(R.string.employee_rank)));//员工排行
            if (CompanyUserHelper.isNoTeamCompanyUser(mUserBean)){
                tempList.add(new SimItemBean(ID_TEAM_RANK,
                        getString(R.string.team_rank)));//团队排行
            }
        }
        if(TextUtils.isEmpty(mTeamId)){
            tempList.add(new SimItemBean(ID_JOIN_TEAM,
                    getString(R.string.join_team)));
        }

        mDatas.addAll(tempList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from either child closes this screen; other result codes keep it open.
        if(resultCode == Activity.RESULT_OK){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the last count query to cancleTask after the base teardown, the same call made
        // before a new query starts.
        cancleTask(mGetCommonTelNumTask);
    }

    private static class MyAdapter extends BaseQuickAdapter<SimItemBean,BaseViewHolder> {

        public MyAdapter(@Nullable List<SimItemBean> data) {
            super(R.layout.activity_group_my_company_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SimItemBean item) {
            // Rows show only the title; the id stays in the bean for the click handler.
            helper.setText(R.id.item_tv,item.getTitle());
        }
    }
}
