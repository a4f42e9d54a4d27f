/*
 * The drawer's function settings: a list of rows (FunctionSettingAdapter, as in the security
 * centres) that open the settings screens of dialling: continuous dialling (SettingCallActivity),
 * the IP-dialling prefix (IpConfigActivity), the employee's security centre
 * (SecurityCenterActivity) and, for a company creator or team leader only
 * (CompanyUserHelper.isMaster, the same test the login worker makes before it reads the flag),
 * clearing duplicate numbers before an import (TelImportSettingActivity).
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavoro.dxb.R;
import com.quavoro.dxb.adapter.FunctionSettingAdapter;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.FunctionSettingItemBean;
import com.quavoro.dxb.group.activity.TelImportSettingActivity;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能设置
 */
public class FunctionSettingActivity extends BaseCommenActivity {

    //常量：连拨设置
    private static final int ID_SETTING_CALL = 0;
    //常量：IP拨号
    private static final int ID_IP_CONFIG = 1;
    //常量：导入前清除重号
    private static final int ID_TEL_IMPORT = 2;
    //常量：安全中心
    private static final int ID_SECURITY_CENTER = 3;

    private RecyclerView mRv;
    private List<FunctionSettingItemBean> mDatas;

    @Override
    public int bindLayout() {
        return R.layout.swipe_recyclerview;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString("功能设置");
        mRv = (RecyclerView) findViewById(R.id.swipe_rv);

        mDatas = new ArrayList<>();
        mDatas.add(FunctionSettingItemBean.getInstance().setId(ID_SETTING_CALL).setLeftTitle(getString(R.string.con_set)));
        mDatas.add(FunctionSettingItemBean.getInstance().setId(ID_IP_CONFIG).setLeftTitle(getString(R.string.set_ip)));
        mDatas.add(FunctionSettingItemBean.getInstance().setId(ID_SECURITY_CENTER).setLeftTitle(getString(R.string.security_center)));
        // Only a master may change the company's duplicate-clearing flag.
        if (CompanyUserHelper.isMaster(mUserBean)) {
            mDatas.add(FunctionSettingItemBean.getInstance().setId(ID_TEL_IMPORT).setLeftTitle("导入前清除重号"));
        }

        FunctionSettingAdapter adapter = new FunctionSettingAdapter(mDatas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FunctionSettingItemBean item = (FunctionSettingItemBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                Class clazz = null;
                switch (item.getId()) {
                    case ID_SETTING_CALL:
                        clazz = SettingCallActivity.class;
                        break;
                    case ID_IP_CONFIG:
                        clazz = IpConfigActivity.class;
                        break;
                    case ID_TEL_IMPORT:
                        clazz = TelImportSettingActivity.class;
                        break;
                    case ID_SECURITY_CENTER:
                        clazz = SecurityCenterActivity.class;
                        break;
                }
                if (clazz != null) {
                    ActivityUtils.skipActivity(mActivity, clazz);
                }
            }
        });
        mRv.setLayoutManager(new MyLinearLayoutManager(this));
        mRv.setAdapter(adapter);
    }
}
