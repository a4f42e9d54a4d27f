/*
 * Home of a company master (and of a team leader, whom LoginActivity and AdsActivity send here
 * too). The HeaderView shows the company; under it stand this month's call log of the company
 * (or of the leader's team) from getCompanyCallLog, a row with up to three employee avatars that
 * opens the employee management, and a grid of rows that open the other management screens. The
 * system message row shows the unread count from getCountOfNotReadNews. Events from the screens
 * it opens keep it current: 10 (the user's company changed), 36 (a recharge was paid, so the user
 * is fetched again), 39 (the company information was saved) and 40 (a message was read).
 */
package com.quavoro.dxb.group.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.EmployeeBean;
import com.quavoro.dxb.bean.EmployeeUserBean;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.SimItemBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.group.base.BaseGroupCommenActivity;
import com.quavoro.dxb.group.bean.GroupTelLogBean;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.group.widget.AvatarListLayout;
import com.quavoro.dxb.group.widget.GroupMainDecoration;
import com.quavoro.dxb.group.widget.HeaderView;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.sunfusheng.glideimageview.GlideImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群组——企业负责人首页
 */
@BindEventBus
public class GroupMainActivity extends BaseGroupCommenActivity {

    /**
     * Row ids stored in SimItemBean and compared in the click handler.
     */
    private static final int ID_TASK = 0;               //任务管理
    private static final int ID_EMPLOYEE_CALL = 1;      //员工通话详情
    private static final int ID_MESSAGE = 2;            //系统消息
    private static final int ID_COMPANY_INFO = 3;       //企业信息
    private static final int ID_RECHARGE = 4;           //充值
    private static final int ID_SECURITY_CENTER = 5;    //安全中心
    private static final int ID_IMPORT_SETTING = 6;     //导入设置

    private HeaderView mHeaderView;
    private TextView mMonthLogTv;
    private AvatarListLayout mAvatarListLayout;
    private MyAdapter mAdapter;
    /**
     * Unread system messages; the message row shows it while it is above 0.
     */
    private int mNoReadCount;

    @Override
    public int bindLayout() {
        return R.layout.activity_group_main;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // The root screen has nothing to go back to, so the title bar shows no arrow.
        mTopView.setLeftIcon(0);
        mTopView.setLeftString("企业管理");
        mHeaderView = findViewById(R.id.header_view);
        mMonthLogTv = findViewById(R.id.month_log_tv);
        mAvatarListLayout = findViewById(R.id.avatar_list_layout);
        findViewById(R.id.employee_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.skipActivity(mActivity, GroupEmployeeActivity.class);
            }
        });
        mHeaderView.init(mUserBean);
        initData();
        getCompanyCallLog();
        getEmployees();
        getNoReadCount();
    }

    private void initData() {
        List<SimItemBean> datas = new ArrayList<>();
        datas.add(new SimItemBean(ID_TASK, getString(R.string.management_task)));
        datas.add(new SimItemBean(ID_EMPLOYEE_CALL, getString(R.string.employee_call_detail)));
        datas.add(new SimItemBean(ID_MESSAGE, "系统消息"));
        datas.add(new SimItemBean(ID_COMPANY_INFO, getString(R.string.company_info)));
        datas.add(new SimItemBean(ID_RECHARGE, getString(R.string.repaid_payment)));
        datas.add(new SimItemBean(ID_SECURITY_CENTER, getString(R.string.security_center)));
        datas.add(new SimItemBean(ID_IMPORT_SETTING, "导入设置"));

        mAdapter = new MyAdapter(datas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SimItemBean item = (SimItemBean) adapter.getItem(position);
                if (item == null) return;
                Class target = null;
                Bundle bundle = new Bundle();
                switch (item.getId()) {
                    case ID_TASK:
                        // Without is_can_export_tel the task list opens in its add/edit mode.
                        target = GroupTaskActivity.class;
                        break;
                    case ID_EMPLOYEE_CALL:
                        // A team leader sees only the members of his team.
                        bundle.putInt(ChooseEmployeeActivity.CHOOSE_FLAG, ChooseEmployeeActivity.FLAG_EMPLOYEE_CALL_DETAIL);
                        bundle.putBoolean(ChooseEmployeeActivity.CHOOSE_ONLY_TEAM_DATA, CompanyUserHelper.isGroupMaster(mUserBean));
                        target = ChooseEmployeeActivity.class;
                        break;
                    case ID_MESSAGE:
                        target = GroupMessageActivity.class;
                        break;
                    case ID_COMPANY_INFO:
                        target = GroupPersonalInformationActivity.class;
                        break;
                    case ID_RECHARGE:
                        // Only the company master may pay, as in MainActivity.
                        if (!CompanyUserHelper.isCompanyMaster(mUserBean)) {
                            ToastUtils.showShort(R.string.company_master_pay);
                            return;
                        }
                        target = GroupRechargeActivity.class;
                        break;
                    case ID_SECURITY_CENTER:
                        target = GroupSecurityCenterActivity.class;
                        break;
                    case ID_IMPORT_SETTING:
                        target = TelImportSettingActivity.class;
                        break;
                }
                if (target != null) {
                    ActivityUtils.skipActivity(mActivity, target, bundle);
                }
            }
        });
        RecyclerView rv = findViewById(R.id.group_main_rv);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(mAdapter);
        rv.addItemDecoration(new GroupMainDecoration.Builder(this)
                .size(1)
                .color(R.color.color_dc)
                .build());
    }

    /**
     * This month's calls of the company, or of the team when the user has one.
     */
    private void getCompanyCallLog() {
        Map<String, String> params = new HashMap<>(2);
        params.put("CompanyId", mUserBean.getCompanyid());
        params.put("TeamId", mUserBean.getTeamid());
        mHelper.getCompanyCallLog(mTag, params, new HttpCallBack<NetBean<GroupTelLogBean, GroupTelLogBean>>() {
            @Override
            public void onSuccess(NetBean<GroupTelLogBean, GroupTelLogBean> netBean) {
                if (isDestroyed()) return;
                if (!netBean.isOk()) {
                    ToastUtils.showShort(netBean.getInfo());
                    return;
                }
                GroupTelLogBean log = netBean.getData();
                if (log == null) return;
                mMonthLogTv.setText("本月拨打" + log.getTotalnum() + "次，接通" + log.getTongnum()
                        + "次，意向客户" + log.getYxsnum() + "个，通话时长"
                        + CommenUtils.formatCallLength(log.getCalltime()));
            }
        });
    }

    /**
     * Loads the members (of the leader's team only, for a team leader) and shows the first three
     * avatars.
     */
    private void getEmployees() {
        Map<String, String> params = new HashMap<>(3);
        params.put("CompanyId", mUserBean.getCompanyid());
        if (CompanyUserHelper.isGroupMaster(mUserBean)) {
            params.put("TeamId", mUserBean.getTeamid());
        }
        params.put("Flag", "1");
        mHelper.getCompanyEmployeeList(false, mTag, params, new HttpCallBack<NetBean<EmployeeBean, EmployeeBean>>() {
            @Override
            public void onSuccess(NetBean<EmployeeBean, EmployeeBean> netBean) {
                if (isDestroyed() || !netBean.isOk() || netBean.getDatas() == null) return;
                final List<String> heads = new ArrayList<>();
                for (EmployeeBean team : netBean.getDatas()) {
                    if (team.getMemberList() == null) continue;
                    for (EmployeeUserBean member : team.getMemberList()) {
                        heads.add(member.getImgHead());
                    }
                }
                mAvatarListLayout.setAvatarListListener(new AvatarListLayout.ShowAvatarListener() {
                    @Override
                    public void showImageView(List<GlideImageView> imageViewList) {
                        // Filled from the leftmost view (the last one) rightwards.
                        int index = imageViewList.size() - 1;
                        for (int i = 0; i < heads.size() && index >= 0; i++, index--) {
                            GlideImageView imageView = imageViewList.get(index);
                            imageView.c(heads.get(i), R.drawable.icon_head_default);
                            imageView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    private void getNoReadCount() {
        Map<String, String> params = new HashMap<>(1);
        params.put("userId", mUserBean.getId());
        mHelper.getCountOfNotReadNews(mTag, params, new HttpCallBack<NetBean<Integer, Integer>>() {
            @Override
            public void onSuccess(NetBean<Integer, Integer> netBean) {
                if (isDestroyed() || !netBean.isOk() || netBean.getData() == null) return;
                mNoReadCount = netBean.getData();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Takes the stored user again and shows it in the header.
     */
    private void updateHeader() {
        mUserBean = BaseApplication.getInstance().getUser_2();
        mHeaderView.init(mUserBean);
    }

    @Override
    protected void receiveEvent(EventBean event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 10://员工或团队变化，用户已更新
                updateHeader();
                getEmployees();
                break;
            case 36://充值成功，更新公司
                mHelper.getUserInfo(mTag, new HttpCallBack<NetBean<UserBean, UserBean>>() {
                    @Override
                    public void onSuccess(NetBean<UserBean, UserBean> netBean) {
                        if (isDestroyed()) return;
                        if (!netBean.isOk()) {
                            ToastUtils.showShort(netBean.getInfo());
                            return;
                        }
                        if (netBean.getData() == null) return;
                        BaseApplication.getInstance().setUser(netBean.getData());
                        updateHeader();
                    }
                });
                break;
            case 39://企业信息已修改
                if (event.getData() instanceof UserBean) {
                    BaseApplication.getInstance().setUser((UserBean) event.getData());
                    updateHeader();
                }
                break;
            case 40://消息已读
                mNoReadCount = Math.max(0, mNoReadCount - (Integer) event.getData());
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    private class MyAdapter extends BaseQuickAdapter<SimItemBean, BaseViewHolder> {

        MyAdapter(@Nullable List<SimItemBean> data) {
            super(R.layout.activity_group_cs_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SimItemBean item) {
            boolean hasNew = item.getId() == ID_MESSAGE && mNoReadCount > 0;
            helper.setText(R.id.item_tv, hasNew ? item.getTitle() + "(" + mNoReadCount + ")" : item.getTitle());
            helper.setGone(R.id.tip_iv, hasNew);
        }
    }
}
