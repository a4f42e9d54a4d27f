/*
 * Imports the numbers of dialling tasks the user saved earlier from the dial list ("保存任务",
 * TableStoreDao.butchputRowToTask). getTaskdata reads the creator's rows of the task table on a
 * background task; they are grouped by task name into PhoneTask entries, newest first. The user
 * ticks tasks (the search field filters them by name), and the button hands the ticked tasks'
 * numbers, each with its own safe-call flag, to AfterInputTel as task data (event 7, saved by
 * MainActivity). A task can also be deleted (TableStoreDao.delFromTask). ImportTelByTaskActivity1
 * is the same screen for a creator id typed in by hand.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.KongTelBean;
import com.quavoro.dxb.bean.PhoneTask;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.listener.AfterInputTel;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.dialog.CommenDialogFragment;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：从保存的任务导入号码
 */
public class ImportTelByTaskActivity extends AfterInputTel {
    @BindView(a = R.id.moudule_impo_call_his_sml)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(a = R.id.tv_num)
    TextView mTvNum;
    @BindView(a = R.id.btn_sure)
    Button mBtnAdd;
    @BindView(a = R.id.activity_import_by_task_ry)
    RecyclerView mRecyclerView;
    @BindView(a = R.id.search_et)
    EditText mSearchEdit;
    @BindView(a = R.id.search_del_iv)
    View mDel;

    /**
     * Every task of the creator; mTasks is the part whose name matches the search text.
     */
    private List<PhoneTask> mAllTasks = new ArrayList<>();
    private List<PhoneTask> mTasks = new ArrayList<>();
    private BaseQuickAdapter<PhoneTask, BaseViewHolder> mAdapter;
    private MyAsyncTask mTask;

    @Override
    public int bindLayout() {
        return R.layout.activity_import_by_task;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString("任务导入");
        mEmptyTv.setText("您还没有保存过任务");
        mAdapter = new BaseQuickAdapter<PhoneTask, BaseViewHolder>(R.layout.item_import_task, mTasks) {
            @Override
            protected void convert(BaseViewHolder helper, PhoneTask item) {
                helper.setText(R.id.task_name_tv, item.getTaskName())
                        .setText(R.id.task_info_tv, "共" + item.getTels().size() + "个号码  " + item.getCreatTime())
                        .setGone(R.id.task_del_tv, isCanDelete())
                        .addOnClickListener(R.id.task_del_tv);
                ((CheckBox) helper.getView(R.id.task_ck)).setChecked(item.isCheck());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhoneTask task = mTasks.get(position);
                task.setCheck(!task.isCheck());
                adapter.notifyItemChanged(position);
                setCheckNum();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showDelDialog(mTasks.get(position));
            }
        });
        mAdapter.setEmptyView(mEmptyTv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        mDel.setVisibility(View.GONE);
        setCheckNum();
        if (getCreateMan() != -1) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Whose tasks are read: the signed-in user here.
     */
    protected long getCreateMan() {
        return toId(mUserBean.getId());
    }

    /**
     * A user id as the task table keys it, or -1 when the text is not a number.
     */
    static long toId(String id) {
        try {
            return Long.parseLong(id.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * delFromTask removes rows of the signed-in user only, so only this screen offers it.
     */
    protected boolean isCanDelete() {
        return true;
    }

    /**
     * Reads the creator's tasks in the background and shows them newest first.
     */
    protected void getData() {
        final long createMan = getCreateMan();
        if (createMan == -1) {
            mRefreshLayout.finishRefresh();
            return;
        }
        cancleTask(mTask);
        mTask = new MyAsyncTask().init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public Object doInBackground(Object[] objects) {
                Map<String, PhoneTask> tasks = new LinkedHashMap<>();
                for (KongTelBean bean : DaoUtils.getTableStoreDao().getTaskdata(createMan)) {
                    TelModel model = bean.getTelModel();
                    PhoneTask task = tasks.get(model.getGroupName());
                    if (task == null) {
                        task = new PhoneTask();
                        task.setTaskName(model.getGroupName());
                        // Rows are read in time order, so the first row gives the task's time.
                        String time = model.getCreateTime();
                        task.setCreatTime(TextUtils.isEmpty(time) ? TimeUtils.millis2String(model.getPkTimestamp()) : time);
                        tasks.put(model.getGroupName(), task);
                    }
                    task.getTels().add(model);
                }
                // Newest first already, so tasks saved within the same minute keep that order.
                List<PhoneTask> list = new ArrayList<>(tasks.values());
                Collections.reverse(list);
                return CommenUtils.invertOrderList2(list);
            }

            @Override
            public void onPostExecute(Object o) {
                mAllTasks = (List<PhoneTask>) o;
                onTaskLoaded(mAllTasks.size());
                filter();
                mRefreshLayout.finishRefresh();
            }
        });
        mTask.execute();
    }

    /**
     * Called after each load with the number of tasks found.
     */
    protected void onTaskLoaded(int count) {
    }

    /**
     * Shows the tasks whose name contains the search text.
     */
    private void filter() {
        String key = mSearchEdit.getText().toString().trim();
        mTasks.clear();
        for (PhoneTask task : mAllTasks) {
            if (key.isEmpty() || (task.getTaskName() != null && task.getTaskName().contains(key))) {
                mTasks.add(task);
            }
        }
        mAdapter.notifyDataSetChanged();
        setCheckNum();
    }

    private void setCheckNum() {
        int count = 0;
        int telCount = 0;
        for (PhoneTask task : mAllTasks) {
            if (task.isCheck()) {
                count++;
                telCount += task.getTels().size();
            }
        }
        mTvNum.setText(Html.fromHtml("已选择<font color=\"red\">" + count + "</font>个任务，共" + telCount + "个号码"));
        mBtnAdd.setEnabled(telCount > 0);
    }

    @OnTextChanged(a = R.id.search_et, b = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChanged(Editable s) {
        mDel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        filter();
    }

    @OnClick(a = {R.id.btn_sure, R.id.search_del_iv})
    void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                List<TelDataBean.TaskTelData> datas = new ArrayList<>();
                for (PhoneTask task : mAllTasks) {
                    if (!task.isCheck()) continue;
                    for (TelModel model : task.getTels()) {
                        TelDataBean.TaskTelData data = new TelDataBean.TaskTelData();
                        data.setTel(model.getTel());
                        data.setIsSafeCall(model.getIsSafeCall());
                        datas.add(data);
                    }
                }
                if (datas.isEmpty()) return;
                v.setEnabled(false);
                TelDataBean telDataBean = new TelDataBean();
                telDataBean.setCurrentId(TelDataBean.NO_CURRENT_ID);
                telDataBean.setTaskData(true);
                telDataBean.setTaskData(datas);
                afterTelInput(telDataBean);
                break;
            case R.id.search_del_iv:
                mSearchEdit.setText("");
                break;
        }
    }

    private void showDelDialog(final PhoneTask task) {
        mDialogFragment = new CommenDialogFragment();
        ((CommenDialogFragment) mDialogFragment)
                .setMessage("确定删除任务“" + task.getTaskName() + "”吗？")
                .setNavi("取消")
                .setNext("删除")
                .setViewListener(new CommenDialogFragment.ViewListener() {
                    @Override
                    public void clickView(View v) {
                        if (v.getId() == R.id.btn_next) {
                            delTask(task);
                        }
                    }
                });
        mDialogFragment.show(getSupportFragmentManager());
    }

    private void delTask(final PhoneTask task) {
        cancleTask(mTask);
        mTask = new MyAsyncTask().init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public void onPreExecute() {
                showProgressDialog("正在删除，请稍后。。。");
            }

            @Override
            public Object doInBackground(Object[] objects) {
                return DaoUtils.getTableStoreDao().delFromTask(task.getTels(), task.getTaskName());
            }

            @Override
            public void onPostExecute(Object o) {
                hideProgressDialog();
                if ((boolean) o) {
                    mAllTasks.remove(task);
                    filter();
                } else {
                    ToastUtils.showShort("删除失败");
                }
            }
        });
        mTask.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancleTask(mTask);
    }
}
