/*
 * Lets the user pick a home area from the local area table (AreaModel rows that MainActivity
 * downloads through CommenUtils.getAreaData); the current area is drawn in the primary colour.
 * When the table is still empty the screen downloads it itself and lists it once it is saved.
 * A tap saves the area's name and code through NetOptionHelper.updateArea; once the server takes
 * it, the stored user carries the new area, event 8 with false has MainActivity refresh its user
 * and area label, and the screen closes with RESULT_OK. MainActivity starts it for result 103
 * and checks the area again on return, so closing without a choice brings its area dialog back.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.AreaModel;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.dao.BaseDao;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonAreaSelectActivity extends BaseCommenActivity {

    private final List<AreaModel> mAreas = new ArrayList<>();
    private BaseQuickAdapter<AreaModel, BaseViewHolder> mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_person_area_select;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString("选择地区");
        RecyclerView rv = findViewById(R.id.area_rv);
        mAdapter = new BaseQuickAdapter<AreaModel, BaseViewHolder>(R.layout.item_list_dialog, mAreas) {
            @Override
            protected void convert(BaseViewHolder helper, AreaModel item) {
                boolean isCurrent = item.getName() != null && item.getName().equals(mUserBean.getAreaName());
                helper.setText(R.id.item_list_dialog_tv, item.getName())
                        .setTextColor(R.id.item_list_dialog_tv, ContextCompat.getColor(PersonAreaSelectActivity.this,
                                isCurrent ? R.color.colorPrimary : R.color.color_33));
            }
        };
        mAdapter.setEmptyView(mEmptyTv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                saveArea(mAreas.get(position));
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        if (!showAreas()) {
            CommenUtils.getAreaData(mTag, mHelper, new BaseDao.AsyncOptionListener() {
                @Override
                public void onComplete(org.greenrobot.greendao.async.AsyncOperation asyncOperation) {
                    // Called on greenDAO's thread once the rows are written.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDestroyed()) {
                                showAreas();
                            }
                        }
                    });
                }

                @Override
                public void onOptionRunning(int position) {

                }
            });
        }
    }

    /**
     * Lists the stored areas.
     *
     * @return false when the table holds none
     */
    private boolean showAreas() {
        List<AreaModel> areas = DaoUtils.getAreaDao().findAll(AreaModel.class);
        mAreas.clear();
        if (areas != null) {
            mAreas.addAll(areas);
        }
        mAdapter.notifyDataSetChanged();
        return !mAreas.isEmpty();
    }

    private void saveArea(final AreaModel area) {
        showProgressDialog("请稍后。。。");
        Map<String, Object> params = new HashMap<>(2);
        params.put("AreaName", area.getName());
        params.put("AreaCode", area.getCode());
        mHelper.updateArea(mTag, params, new HttpCallBack<NetBean<UserBean, UserBean>>() {
            @Override
            public void onSuccess(NetBean<UserBean, UserBean> result) {
                if (isDestroyed()) {
                    return;
                }
                hideProgressDialog();
                if (!result.isOk()) {
                    ToastUtils.showShort(result.getInfo());
                    return;
                }
                mUserBean.setAreaName(area.getName());
                mUserBean.setAreaCode(area.getCode());
                BaseApplication.getInstance().setUser(mUserBean);
                EventBusHelper.sendEvent(new EventBean<>(8, false));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroyed()) {
                    return;
                }
                hideProgressDialog();
                super.onError(e);
            }
        });
    }
}
