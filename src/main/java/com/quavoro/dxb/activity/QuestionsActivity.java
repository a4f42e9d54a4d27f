/*
 * Help screen with four entries. A click on any entry opens WebActivity, passing it a page address
 * and a title in a Bundle. The clicks arrive through the generated binding for the ids listed in
 * the @OnClick annotation.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.utils.ActivityUtils;

/**
 * 常见问题
 */
public class QuestionsActivity extends BaseCommenActivity {


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Delegates to the private overload, which only sets the title bar's left text;
        // savedInstanceState and contentView are not used.
        initView();
    }

    private void initView() {
        mTopView.setLeftString("软件使用说明");
    }

    /**
     * Every id listed here needs a matching case below, and the same four ids are wired in
     * QuestionsActivity_ViewBinding.
     */
    @OnClick(a = {R.id.tv_import, R.id.tv_call, R.id.tv_flag, R.id.tv_index})
    void onItemClick(View v) {

        // WebActivity receives its input under the data_url and data_title keys. If an id were
        // added without a case, it would still be launched, but with an empty Bundle.
        Bundle mBun = new Bundle();
        switch (v.getId()) {
            case R.id.tv_import:
                mBun.putString("data_url", "http://help.example/questions/import");
                mBun.putString("data_title", "导入说明");
                break;
            case R.id.tv_call:
                mBun.putString("data_url", "http://help.example/questions/call");
                mBun.putString("data_title", "拨打说明");
                break;
            case R.id.tv_flag:
                mBun.putString("data_url", "http://help.example/questions/flag");
                mBun.putString("data_title", "标记说明");
                break;
            case R.id.tv_index:
                mBun.putString("data_url", "http://help.example/questions/index");
                mBun.putString("data_title", "首页说明");
                break;
        }

        ActivityUtils.skipActivity(this, WebActivity.class, mBun);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_questions;
    }
}
