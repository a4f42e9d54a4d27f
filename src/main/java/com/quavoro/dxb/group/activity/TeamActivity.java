/*
 * Lets the user pick either a role or a team for the UserBean passed in the launch bundle, and
 * returns the edited UserBean as "result_data" when the confirm button is tapped. Role mode shows
 * fixed rows built locally. Team mode starts from a list delivered by a sticky event and can be
 * reloaded by pull-to-refresh through a network request. Item clicks write the choice into mUser,
 * and the adapter's convert marks the row whose id matches mUser and records that row's position
 * in mInitPos. initView reads mFlag, which getInitData sets, so the mode is fixed before any list
 * is built.
 */
package com.quavoro.dxb.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EmployeeBean;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.group.base.BaseGroupCommenActivity;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.group.widget.GroupMainDecoration;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.ParseUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/****************************
 * 功能说明:  选择团队或者角色
 ******************************/

@BindEventBus
public class TeamActivity extends BaseGroupCommenActivity {

    public static final String DATA = "data";
    public static final String FLAG = "flag";
    public static final int FLAG_CHOOSE_ROLE = 1;//1：选择角色
    public static final int FLAG_CHOOSE_TEAM =  2;//2：选择团队

    @BindView(a = R.id.swipe_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(a = R.id.swipe_rv)
    RecyclerView mRv;

    private MyAdapter mAdapter;
    /**
     * This is the same list object handed to MyAdapter, so it is always cleared and refilled in
     * place, followed by notifyDataSetChanged.
     */
    private List<EmployeeBean> mDatas;
    /**1：选择角色  2：选择团队*/
    private int mFlag;
    private UserBean mUser;
    /**
     * True only when mFlag equals FLAG_CHOOSE_TEAM; any other value, including a missing flag,
     * gives role mode.
     */
    private boolean mIsChooseTeam;
    /**选择之前的位置*/
    private int mInitPos;
    /**
     * Team rows built from the sticky event, with mDefaultBean first; getDatas copies them into
     * mDatas.
     */
    private List<EmployeeBean> mOldDatas;
    /**
     * The "不选择" placeholder row, which is also put first by refreshData.
     */
    private EmployeeBean mDefaultBean;

    @Override
    public int bindLayout() {
        return R.layout.swipe_recyclerview;
    }

    @Override
    public void getInitData(Bundle bundle) {
        super.getInitData(bundle);
        // getInt gives 0 when the key is absent, which selects role mode.
        mFlag = bundle.getInt(FLAG);
        mUser = bundle.getParcelable(DATA);
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        mIsChooseTeam = FLAG_CHOOSE_TEAM == mFlag;
        mTopView.setLeftString(getString(mIsChooseTeam ? R.string.choose_team : R.string.choose_role))
                .setRightString(getString(R.string.sure));
        initData();
    }

    private void initData() {
        // A null user is replaced so that clicks and convert always have an object to read and
        // write.
        if (mUser == null) {
            mUser = new UserBean();
        }
        if (mIsChooseTeam) {
            // Pull-to-refresh is switched on and load-more off only in team mode; role mode keeps
            // the layout's defaults.
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnablePureScrollMode(false);
            mRefreshLayout.setEnableRefresh(true);
        }
        mDatas  = new ArrayList<>();
        mAdapter = new MyAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mInitPos is moved only in convert, so refreshing the old and new rows lets
                // convert recompute the mark. For example, with the mark at 0, a click on row 2
                // sets the team id, notifies rows 0 and 2, and binding row 2 sets mInitPos to 2.
                if (mInitPos == position && isChecked((EmployeeBean) adapter.getItem(position))) {//选择相同的项不处理
                    return;
                }
                EmployeeBean bean = (EmployeeBean) adapter.getItem(position);
                if (null != bean) {
                    if (mIsChooseTeam) {
                        mUser.setTeamid(bean.getId());
                        mUser.setTeamname(bean.getTeamname());
                    } else {
                        // Role ids are numeric strings; they are stored as an int here and
                        // compared back as text in convert.
                        mUser.setCompanymanger(ParseUtils.parseInt(bean.getId()));
                    }
                    adapter.notifyItemChanged(mInitPos);
                    adapter.notifyItemChanged(position);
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
        // Pulling down reloads the team list from the server through refreshData.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // The first fill is local only; no request is made until the user pulls to refresh.
        getDatas();
    }

    /**
     * In team mode a row is checked when its id equals the team id. In role mode its id is
     * compared with companymanger as text; for example, companymanger 2 becomes "2" and matches
     * the admin row.
     */
    private boolean isChecked(EmployeeBean item) {
        if (item == null) {
            return false;
        }
        return mIsChooseTeam ? item.getId().equals(mUser.getTeamid())
                : item.getId().equals(mUser.getCompanymanger() + "");
    }

    private void getDatas() {
        clearDatas();
        if (mIsChooseTeam) {
            // If no sticky event arrived, mOldDatas stays null and the team list is shown empty.
            if (!DataUtils.isEmpty(mOldDatas)) {
                mDatas.addAll(mOldDatas);
                mAdapter.notifyDataSetChanged();
            }
        } else {//如果是选择角色，下面是固定数据
            EmployeeBean member = new EmployeeBean();
            EmployeeBean admin = new EmployeeBean();
            EmployeeBean teamMaster = new EmployeeBean();
            member.setId("3");member.setTeamname("员工");
            admin.setId("2");admin.setTeamname("管理员");
            teamMaster.setId("4");teamMaster.setTeamname("团队负责人");
            mDatas.add(member);
            mDatas.add(admin);
            // The team-lead row is added only when isCompanyMaster holds for mUserBean and
            // isNoTeamCompanyUser is false for mUser.
            if (CompanyUserHelper.isCompanyMaster(mUserBean) && !CompanyUserHelper.isNoTeamCompanyUser(mUser)) {
                mDatas.add(teamMaster);
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Creates the list only if it is missing and otherwise clears it, so the adapter keeps the
     * same object.
     */
    private void clearDatas() {
        if (mDatas==null) {
            mDatas = new ArrayList<>();
        } else {
            mDatas.clear();
        }
    }

    /**刷新数据*/
    private void refreshData(){
        // Without a user there is nothing to query, so the refresh animation is ended at once.
        if (mUser == null) {
            finishGetData();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("CompanyId", mUser.getCompanyid());
        mHelper.getGroupEmployeeList(false, mTag, map, new HttpCallBack<NetBean<EmployeeBean, EmployeeBean>>() {
            @Override
            public void onSuccess(NetBean<EmployeeBean, EmployeeBean> bean) {
                // Results that arrive after the activity is destroyed are dropped so that no views
                // are touched.
                if (isDestroyed()) {
                    return;
                }
                if (bean.isOk()) {
                    ArrayList<EmployeeBean> datas = bean.getDatas();
                    // Server rows replace the current rows with the placeholder first; unlike the
                    // sticky-event list, no trailing item is dropped here.
                    mDatas.clear();
                    if (mDefaultBean == null) {
                        mDefaultBean = new EmployeeBean();mDefaultBean.setId("");mDefaultBean.setTeamname("不选择");
                    }
                    mDatas.add(mDefaultBean);
                    if (!DataUtils.isEmpty(datas)) {
                        mDatas.addAll(datas);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // On a failed response the server message is shown, and the refresh is still
                    // finished below.
                    ToastUtils.showShort(bean.getInfo());
                }
                finishGetData();
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroyed()) {
                    return;
                }
                super.onError(e);
                finishGetData();
            }
        });
    }

    private void finishGetData(){
        if (null == mRefreshLayout) {//控件已解绑时不处理
            return;
        }
        mRefreshLayout.finishRefresh();
    }

    @Override
    protected void receiveStickyEvent(EventBean eventBean) {
        super.receiveStickyEvent(eventBean);
        // The event is removed so that it is not delivered again later.
        EventBusHelper.removeStickyEvent(eventBean);
        if (eventBean.getCode() == 49) {
            mOldDatas = new ArrayList<>();
            mDefaultBean = new EmployeeBean();mDefaultBean.setId("");mDefaultBean.setTeamname("不选择");
            mOldDatas.add(mDefaultBean);
            mOldDatas.addAll((List<EmployeeBean>) eventBean.getData());
            // Example: the placeholder plus 3 received items gives 4 rows, and after the removal 3
            // remain. With nothing received the size is 1 and nothing is removed.
            if (mOldDatas.size() > 1) {//去掉最后一项
                mOldDatas.remove(mOldDatas.size() - 1);
            }
        }
    }

    @Override
    protected void onTopLeftClick(TextView leftTV) {
        super.onTopLeftClick(leftTV);
    }

    @Override
    protected void onTopRightClick(TextView rightTv) {//确定
        // The result always carries mUser, changed or not.
        Intent intent = new Intent();
        intent.putExtra("result_data", mUser);
        setResult(RESULT_OK, intent);
        finish();
    }

    private class MyAdapter extends BaseQuickAdapter<EmployeeBean, BaseViewHolder> {

        public MyAdapter(@Nullable List<EmployeeBean> data) {
            super(R.layout.activity_group_my_company_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EmployeeBean item) {
            TextView itemTv = helper.getView(R.id.item_tv);
            itemTv.setText(item.getTeamname());
            int layoutPos = helper.getAdapterPosition();
            int im = isChecked(item) ? R.drawable.icon_check_01 : 0;
            if (im != 0) {//选中的位置
                // mInitPos follows the most recently bound checked row, which the click handler
                // uses to skip re-clicks and to refresh the old row.
                mInitPos = layoutPos;
            }
            itemTv.setCompoundDrawablesWithIntrinsicBounds(0,0,im,0);
        }
    }

}
