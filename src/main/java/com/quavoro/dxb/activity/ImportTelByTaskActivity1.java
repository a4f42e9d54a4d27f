/*
 * The task import screen for a creator id typed in by hand instead of the signed-in user's: the
 * "get task" button (or the result line) reads that creator's tasks, and the result line tells
 * how many were found. Picking and importing work as in ImportTelByTaskActivity; deleting is not
 * offered, because TableStoreDao.delFromTask only removes the signed-in user's rows.
 */
package com.quavoro.dxb.activity;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quavoro.dxb.R;
import com.quavoro.dxb.utils.ToastUtils;

public class ImportTelByTaskActivity1 extends ImportTelByTaskActivity {
    /**
     * The creator id as typed; -1 until it is a number.
     */
    private long mCreateMan = -1;

    @Override
    public int bindLayout() {
        return R.layout.activity_import_by_task1;
    }

    @Override
    protected long getCreateMan() {
        return mCreateMan;
    }

    @Override
    protected boolean isCanDelete() {
        return false;
    }

    @Override
    protected void onTaskLoaded(int count) {
        ((TextView) findViewById(R.id.get_task_result)).setText("创建人" + mCreateMan + "共有" + count + "个任务");
    }

    @OnTextChanged(a = R.id.creat_man_id, b = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChanged1(Editable s) {
        mCreateMan = toId(s.toString());
    }

    @OnClick(a = {R.id.btn_sure, R.id.search_del_iv, R.id.get_task, R.id.get_task_result})
    @Override
    void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.get_task:
            case R.id.get_task_result:
                if (mCreateMan == -1) {
                    ToastUtils.showShort("请输入正确的创建人ID");
                } else {
                    mRefreshLayout.autoRefresh();
                }
                break;
            default:
                super.onItemClick(v);
        }
    }
}
