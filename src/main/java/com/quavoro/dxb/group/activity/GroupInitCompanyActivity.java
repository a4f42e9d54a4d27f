/*
 * Shows a two-row list for a user with no company: one row to create a company and one to join
 * one. Tapping the create row opens GroupRechargeActivity, and any other row opens
 * GroupJoinCompanyActivity. Pressing back calls ActivityUtils.exitAccount rather than just closing
 * the screen.
 */
package com.quavoro.dxb.group.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.SimItemBean;
import com.quavoro.dxb.group.adapter.SimItemAdapter;
import com.quavoro.dxb.group.base.BaseGroupCommenActivity;
import com.quavoro.dxb.group.widget.GroupMainDecoration;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupInitCompanyActivity extends BaseGroupCommenActivity {

    /**
     * Row ids stored in each SimItemBean and compared in the click handler.
     */
    private static final int ID_CREATE_COMPANY=0;
    private static final int ID_JOIN_COMPANY=1;

    @BindView(a = R.id.swipe_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(a = R.id.swipe_rv)
    RecyclerView mRv;
    private SimItemAdapter mAdapter;
    private List<SimItemBean> mDatas;

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mTopView.setLeftString(getString(R.string.my_company));
        initData();
    }

    private void initData() {
        getItemDatas();
        mAdapter=new SimItemAdapter(mDatas);
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SimItemBean item=(SimItemBean)adapter.getItem(position);
                if(null==item){
                    return ;
                }
                // Any id other than ID_CREATE_COMPANY, including ID_JOIN_COMPANY, opens the join
                // screen.
                Class cla=item.getId()==ID_CREATE_COMPANY?GroupRechargeActivity.class:GroupJoinCompanyActivity.class;
                ActivityUtils.skipActivity(GroupInitCompanyActivity.this,cla);
            }
        });

        mRv.setLayoutManager(new MyLinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(new GroupMainDecoration(new GroupMainDecoration.Builder(this)
                .size(1).showLastDivider(true).color(R.color.color_dc)));

    }
    private void getItemDatas() {
        // mDatas is replaced on each call, so the adapter always gets exactly the two rows added
        // below.
        mDatas=new ArrayList<>();
        List<SimItemBean> datas=new ArrayList<>();
        datas.add(new SimItemBean(ID_CREATE_COMPANY,getString(R.string.create_company)));
        datas.add(new SimItemBean(ID_JOIN_COMPANY,getString(R.string.join_company)));
        mDatas.addAll(datas);
    }

    @Override
    public int bindLayout() {
        return R.layout.swipe_recyclerview;
    }

    @Override
    public void onBackPressed() {
        // Back never simply finishes this screen; it always goes to ActivityUtils.exitAccount.
        ActivityUtils.exitAccount();
    }
}
