/*
 * The user's SMS templates (TemplateDao, newest first, at most 20). The title bar's right label
 * opens TemplateActivity to add one; tapping a row opens it in delete status, where editing the
 * text turns it into a save. TemplateActivity posts event code 12 after a save or a delete, and
 * the list is read again then.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.TemplateModel;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的范本
 */
@BindEventBus
public class MyTemplateActivity extends BaseCommenActivity {

    private RecyclerView mRv;
    private MyAdapter mAdapter;
    private List<TemplateModel> mDatas;

    @Override
    public int bindLayout() {
        return R.layout.swipe_recyclerview;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString("我的范本").setRightString("新增");
        mRv = (RecyclerView) findViewById(R.id.swipe_rv);
        mDatas = new ArrayList<>();
        mAdapter = new MyAdapter(mDatas);
        View view = mInflater.inflate(R.layout.empty_view, (ViewGroup) mRv.getParent(), false);
        ((TextView) view.findViewById(R.id.empty_tv)).setText("还没有范本，点击右上角新增");
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TemplateModel item = (TemplateModel) adapter.getItem(position);
                if (item != null) {
                    skipTemplate(item, "删除");
                }
            }
        });
        mRv.setLayoutManager(new MyLinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        getDatas();
    }

    private void getDatas() {
        mDatas.clear();
        mDatas.addAll(DaoUtils.getTemplateDao().getTemplateModels());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Opens TemplateActivity with the model, its status ("新增" or "删除") and the from-settings
     * flag.
     */
    private void skipTemplate(TemplateModel model, String status) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data_model", model);
        bundle.putString("data_template_status", status);
        bundle.putBoolean("is_from_setting", true);
        ActivityUtils.skipActivity(mActivity, TemplateActivity.class, bundle);
    }

    @Override
    protected void onTopRightClick(TextView rightView) {
        skipTemplate(new TemplateModel(), "新增");
    }

    @Override
    protected void receiveEvent(EventBean event) {
        // 12: TemplateActivity saved or deleted a template.
        if (event.getCode() == 12) {
            getDatas();
        }
    }

    private static class MyAdapter extends BaseQuickAdapter<TemplateModel, BaseViewHolder> {

        public MyAdapter(@Nullable List<TemplateModel> data) {
            super(R.layout.item_my_template, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TemplateModel item) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_content, item.getContent());
        }
    }
}
