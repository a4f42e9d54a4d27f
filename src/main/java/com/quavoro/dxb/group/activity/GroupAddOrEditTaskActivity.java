/*
 * Screen for creating a group task, editing it, or deleting it when nothing was changed, and for
 * attaching phone numbers to it. When editing, the task comes from a sticky event with code 47,
 * and initData copies its fields into "original" values and "new" values. Member choice arrives as
 * event 35, and numbers arrive as event 38 or from the paste dialog, collected in mSplitDatas. The
 * confirm button sends an add, edit or delete request. After an add or edit, setupTask removes
 * duplicate numbers and stores them in a background task, then posts event 48 and finishes.
 */
package com.quavoro.dxb.group.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.ImportTelByEmailActivity;
import com.quavoro.dxb.bean.CallPopBean;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TableStoreDao;
import com.quavoro.dxb.group.base.BaseGroupCommenActivity;
import com.quavoro.dxb.group.bean.EditTaskBean;
import com.quavoro.dxb.group.bean.GroupTaskBean;
import com.quavoro.dxb.group.helper.CompanyUserHelper;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.ocr.OcrActivity;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.PermissionUtils;
import com.quavoro.dxb.utils.RegexUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.dialog.ListDialog;
import com.quavoro.dxb.view.dialog.PicDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 新建/编辑任务
 */
@BindEventBus
public class GroupAddOrEditTaskActivity extends BaseGroupCommenActivity {


    @BindView(R.id.task_name_et)
    EditText mTaskNameEt;
    @BindView(R.id.remark_et)
    EditText mRemarkEt;
    @BindView(R.id.member_count_tv)
    TextView mMemberCountTv;
    @BindView(R.id.sure_tv)
    TextView mSureTv;
    @BindView(R.id.task_tel_count_tv)
    TextView mTaskTelCountTv;

    /**
     * Bundle key for the mode; when it is missing, getBoolean yields false and the screen edits an
     * existing task.
     */
    public static final String IS_ADD_TASK = "is_add_task";
    /**
     * mTaskName, mTaskRemark and mTaskEmployeeId keep the values loaded at start, while
     * mNewTaskEmployeeId tracks the current choice; isDataChanged compares the two sets.
     */
    private String mTitle, mTaskName, mTaskRemark, mTaskEmployeeId, mNewTaskEmployeeId;
    private GroupTaskBean mTaskData;
    private String mEmployeeTitle;
    /**
     * mIsDeleteTask is rewritten by every setSureTvText call and is true whenever nothing differs
     * from the loaded task; it picks the delete branch in onViewClicked.
     */
    private boolean mIsAddTask, mIsDeleteTask;
    /**
     * Holds only numbers added during this session, not the task's existing ones.
     */
    private List<String> mSplitDatas;
    private MyAsyncTask mSetupGroupTaskTask;
    /**
     * mTelCount is the loaded total; mNewTelCount is mTelCount plus the added numbers, minus those
     * setupTask finds already stored.
     */
    private int mIsCallCount, mTelCount, mNewTelCount;
    private boolean mIsClearHasImportTel;

    @BindView(R.id.task_member_tv)
    TextView mMemberCountTitleTv;

    @Override
    public void getInitData(Bundle bundle) {
        super.getInitData(bundle);
        // Runs before initView, so the title prefix and mode are set before any view text is
        // written.
        mIsAddTask = bundle.getBoolean(IS_ADD_TASK);
        mEmployeeTitle = mIsAddTask ? "添加" : "修改";
        mEmployeeTitle += "任务成员";
    }

    @Override
    protected void receiveStickyEvent(EventBean event) {
        // The sticky event is removed once consumed so that a later screen does not receive the
        // same task again.
        EventBusHelper.removeStickyEvent(event);
        int code = event.getCode();
        if (code == 47) {
            mTaskData = (GroupTaskBean) event.getData();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_or_edit_task;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle = mIsAddTask ? "新建任务" : "编辑任务";
        mSplitDatas = new ArrayList<>();
        mTopView.setLeftString(mTitle);
        mSureTv.setText(mTitle);
        mMemberCountTitleTv.setText(mEmployeeTitle);
        // Read from private preferences with default true; it decides whether setupTask removes
        // duplicates before storing.
        mIsClearHasImportTel = mSPUtils.getBooleanPrivate("is_clear_has_import_tel", true);
        // initData needs the bound views and, when editing, mTaskData already set by the sticky
        // event.
        initData();
    }


    @OnClick({R.id.sure_tv,
            R.id.task_member_ll, R.id.task_tel_ll})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.task_member_ll://选择任务成员
                // Passes the currently chosen member so the chooser can show it; the choice comes
                // back as event 35.
                bundle.putString("employeeId", mNewTaskEmployeeId);
                bundle.putBoolean("choose_only_team_data", true);
                ActivityUtils.skipActivity(this, ChooseEmployeeActivity.class, bundle);
                break;
            case R.id.task_tel_ll:
                showAddTelDialog();
                break;
            case R.id.sure_tv:
                String taskName = mTaskNameEt.getText().toString().trim();
                String remark = mRemarkEt.getText().toString().trim();
                Map<String, Object> params = new HashMap<>();
                // A delete request carries only TaskId and CreateMan, without name or comment.
                if (!mIsDeleteTask) {
                    params.put("TaskName", taskName);
                    params.put("Comment", remark);
                }
                if (!mIsAddTask) {
                    params.put("TaskId", mTaskData.getTaskId());
                    params.put("CreateMan", mUserBean.getId());
                }
                // The add check comes first, so add mode never reaches the delete branch even when
                // mIsDeleteTask was set by an unchanged form.
                if (mIsAddTask) {
                    if (!checkData()) {
                        return;
                    }
                    params.put("CreateMan", mUserBean.getId());
                    params.put("ToId", mNewTaskEmployeeId);
                    showLoadingView();
                    mHelper.addCompanyTask(mTag, params, new HttpCallBack<NetBean<GroupTaskBean, GroupTaskBean>>() {
                        @Override
                        public void onSuccess(NetBean<GroupTaskBean, GroupTaskBean> bean) {
                            // Every callback returns early once the activity is destroyed, so it
                            // never touches views of a finished screen.
                            if (GroupAddOrEditTaskActivity.this.isDestroyed()) {
                                return;
                            }
                            if (bean.isOk()) {
                                GroupTaskBean data = bean.getData();
                                if (data == null) {
                                    hideLoadingView();
                                    return;
                                }
                                // mIsAddTask is true in this branch, so the flag is always 0 here.
                                setupTask(data, mIsAddTask ? 0 : 1);
                            } else {
                                ToastUtils.showShort(bean.getInfo());
                                hideLoadingView();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (GroupAddOrEditTaskActivity.this.isDestroyed()) {
                                return;
                            }
                            super.onError(e);
                            hideLoadingView();
                        }
                    });
                } else if (mIsDeleteTask) {
                    showLoadingView();
                    // The loading view is hidden in onFinish whatever the outcome; only a
                    // successful reply ends the screen.
                    mHelper.delCompanyTask(mTag, params, new HttpCallBack<NetBean<GroupTaskBean, GroupTaskBean>>() {
                        @Override
                        public void onSuccess(NetBean<GroupTaskBean, GroupTaskBean> bean) {
                            if (GroupAddOrEditTaskActivity.this.isDestroyed()) {
                                return;
                            }
                            if (bean.isOk()) {
                                // Flag 2 marks a deletion for listeners of event 48.
                                setFinishData(mTaskData, 2);
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (GroupAddOrEditTaskActivity.this.isDestroyed()) {
                                return;
                            }
                            super.onFinish();
                            hideLoadingView();
                        }
                    });
                } else {
                    if (!checkData()) {
                        return;
                    }
                    // The edit request names the member under ToUserId, whereas the add request
                    // uses ToId.
                    params.put("ToUserId", mNewTaskEmployeeId);
                    showLoadingView();
                    mHelper.editCompanyTask(mTag, params, new HttpCallBack<NetBean<GroupTaskBean, GroupTaskBean>>() {
                        @Override
                        public void onSuccess(NetBean<GroupTaskBean, GroupTaskBean> bean) {
                            if (GroupAddOrEditTaskActivity.this.isDestroyed()) {
                                return;
                            }
                            if (bean.isOk()) {
                                GroupTaskBean data = bean.getData();
                                if (data == null) {
                                    hideLoadingView();
                                    return;
                                }
                                // Writes the locally chosen member name onto the returned task so
                                // listeners see the name shown on this screen.
                                data.setTeamNickName(mEmployeeTitle);
                                // mIsAddTask is false here, so the flag is always 1.
                                setupTask(data, mIsAddTask ? 0 : 1);
                            } else {
                                ToastUtils.showShort(bean.getInfo());
                                hideLoadingView();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (GroupAddOrEditTaskActivity.this.isDestroyed()) {
                                return;
                            }
                            super.onError(e);
                            hideLoadingView();
                        }
                    });
                }


                break;
        }
    }

    /**
     * 归还数据
     *
     * @param taskBean
     * @param flag     0 添加 1 编辑 2删除
     */
    private void setFinishData(GroupTaskBean taskBean, int flag) {
        Intent intent = new Intent();
        intent.putExtra("edit_task_data", taskBean);
        intent.putExtra("edit_task_flag", flag);
        // Event 48 carries the task and its flag (0 add, 1 edit, 2 delete) to other screens; the
        // activity closes right after.
        EventBusHelper.sendEvent(new EventBean<>(48,
                new EditTaskBean(taskBean, flag)));//发送任务变更事件
        finish();
    }

    private void setupTask(final GroupTaskBean bean, final int flag) {//分配任务
        // size[0] is the number of rows expected to be saved, first every added number and then
        // the count left after removing stored duplicates and repeats; an array lets the anonymous
        // listener write it.
        final int[] size = {mSplitDatas.size(), mSplitDatas.size()};
        // Any earlier assignment task still running is cancelled before a new one replaces the
        // field.
        cancleTask(mSetupGroupTaskTask);
        mSetupGroupTaskTask = new MyAsyncTask().init(this).build(new MyAsyncTask.MyAsyncTaskListener() {

            @Override
            public Object doInBackground(Object[] obj) {
                TableStoreDao tableStoreDao = DaoUtils.getTableStoreDao();
                // datas is the same list object as mSplitDatas, so removeAll below also shrinks
                // the field.
                List<String> datas = mSplitDatas;
                if (mIsClearHasImportTel) {
                    // Asks the local store which of the new numbers it already holds for this
                    // creator and task.
                    List<String> records = tableStoreDao.getDuplicateRecord(bean.getCreateMan(), bean.getTaskId(), 1, datas);
                    int recordSize = records == null ? 0 : records.size();
                    // Example: 10 existing plus 5 added gives mNewTelCount 15; if 2 are already
                    // stored it drops to 13.
                    mNewTelCount = mNewTelCount - recordSize;
                    if (records != null) {
                        datas.removeAll(records);
                    }
                    size[0] = datas.size();
                    if (DataUtils.isEmpty(datas)) {
                        // Returns 0 when every added number was already stored, which
                        // onPostExecute treats as nothing to add.
                        return 0;
                    }
                    // LinkedHashSet drops repeats inside the new list and keeps the order in which
                    // numbers first appeared.
                    Set<String> linkedHashSet = new LinkedHashSet<>(datas);
                    datas.clear();
                    datas.addAll(linkedHashSet);
                    mNewTelCount -= size[0] - datas.size();
                    size[0] = datas.size();
                }
                // With the preference off, all added numbers are passed on unfiltered and size[0]
                // keeps its original value.
                int size = tableStoreDao.butchputRowToGroupTask(datas, bean);

                return size;
            }

            @Override
            public void onPostExecute(Object o) {
                hideLoadingView();
                int saveSizeResult = (int) o;
                // Refreshes the count label, because the background step may have lowered
                // mNewTelCount.
                setTelCount();
                // Only add mode shows the "nothing left after deduplication" notice; in edit mode
                // a zero result meets a size[0] of 0 and counts as success.
                if (saveSizeResult == 0 && mIsAddTask) {
                    ToastUtils.showShort("去重后，您还没有待添加的号码！");
                } else {
                    // Success means at least the expected number of rows were written. Example: 5
                    // added, 2 already stored gives size[0] = 3, and 3 saved rows counts as
                    // success.
                    boolean isSave = saveSizeResult >= size[0];
                    ToastUtils.showShort((flag == 0 ? "分配" : "修改") + (isSave ? "任务成功！" : "任务失败！"));
                    if (isSave) {
                        bean.setTotalCount(mNewTelCount);
                        bean.setIsCallCount(mIsCallCount);
                        // The task is marked done once its total no longer exceeds the number
                        // already called.
                        bean.setDone(bean.getTotalCount() <= mIsCallCount);
                        setFinishData(bean, flag);
                    }

                }
            }

            @Override
            public void onProgressUpdate(Object[] obj) {

            }

            @Override
            public void onPreExecute() {

            }
        });
        mSetupGroupTaskTask.execute();
    }

    /**
     * Both text fields feed the same handler so the button label follows any edit.
     */
    @OnTextChanged(value = R.id.task_name_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTaskNameEtTextChanged(Editable editable) {
        onTextChanged();
    }

    @OnTextChanged(value = R.id.remark_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTaskRemarkEtTextChanged(Editable editable) {
        onTextChanged();
    }

    @Override
    protected void receiveEvent(EventBean event) {
        super.receiveEvent(event);
        int code = event.getCode();
        // Code 35 is the member chooser's reply; a null payload keeps the old member but still
        // refreshes the label and button.
        if (code == 35) {
            UserBean data = (UserBean) event.getData();
            if (data != null) {
                mNewTaskEmployeeId = data.getId();
                mEmployeeTitle = CompanyUserHelper.getUserNickName(data);
            }
            setMemberText();
        } else if (code == 38) {
            TelDataBean data = (TelDataBean) event.getData();
            saveData(data);
        }
    }

    /**
     * Appends the imported numbers and recomputes the total from the loaded count. Example:
     * mTelCount 10, 3 pasted earlier plus 4 imported now gives 17. An empty import changes
     * nothing.
     */
    public void saveData(TelDataBean dataBean) {
        List<String> splitDatas = dataBean.getData();
        if (DataUtils.isEmpty(splitDatas)) {
            return;
        }
        mSplitDatas.addAll(splitDatas);
        mNewTelCount = mTelCount + mSplitDatas.size();
        setTelCount();
    }

    /**
     * 初始化信息
     */
    private void initData() {
        // Only an edit with a task from the sticky event fills the form; add mode skips this.
        if (mTaskData != null) {
            mTaskName = mTaskData.getTaskName();
            mTaskRemark = mTaskData.getComment();
            mTaskEmployeeId = mTaskData.getTeamMemberId();
            mNewTaskEmployeeId = mTaskEmployeeId;
            mEmployeeTitle = mTaskData.getTeamNickName();
            mIsCallCount = mTaskData.getIsCallCount();
            mTelCount = mTaskData.getTotalCount();
            mNewTelCount = mTelCount;
            // The cursor is placed at the end of the loaded name.
            if (!TextUtils.isEmpty(mTaskName)) {
                mTaskNameEt.setText(mTaskName);
                mTaskNameEt.setSelection(mTaskName.length());
            }
            mRemarkEt.setText(mTaskRemark);
            setMemberText();
            setTelCount();
        }
        // Keeps the original member id non-null, so the equals call in isDataChanged cannot fail
        // in add mode.
        if (mTaskEmployeeId == null) {
            mTaskEmployeeId = "";
        }
        // Resets the current values to the loaded ones after the null check, so an untouched form
        // reads as unchanged.
        mNewTaskEmployeeId = mTaskEmployeeId;
        mNewTelCount = mTelCount;
        // The import options are built once here and reused each time the dialog opens.
        getAddTelDialogDatas();
    }

    private void setMemberText() {
        // An empty name shows a placeholder instead of a blank label.
        String employeeNickName = TextUtils.isEmpty(mEmployeeTitle) ? "未选择任何成员" : mEmployeeTitle;
        mMemberCountTv.setText(employeeNickName);
        setSureTvText(isDataChanged());
    }

    private void setTelCount() {
        mTaskTelCountTv.setText("共有" + mNewTelCount + "条号码");
        setSureTvText(isDataChanged());
    }

    /**
     * Checks run in order (name, then member, then number count) and each failure shows only its
     * own toast. In edit mode the count includes the task's existing numbers.
     */
    private boolean checkData() {
        String taskName = mTaskNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(taskName)) {
            ToastUtils.showShort("任务名不能为空");
            return false;
        } else if (TextUtils.isEmpty(mNewTaskEmployeeId)) {
            ToastUtils.showShort("请至少添加一个任务成员！");
            return false;
        } else if (mNewTelCount == 0) {
            ToastUtils.showShort("请至少添加一个号码！");
            return false;
        }
        return true;

    }

    /**
     * In add mode mTaskName and mTaskRemark may be null; String.equals(null) is false, so the form
     * always counts as changed there.
     */
    private boolean isDataChanged() {
        String taskName = mTaskNameEt.getText().toString().trim();
        String remark = mRemarkEt.getText().toString().trim();


        return !taskName.equals(mTaskName) || !remark.equals(mTaskRemark) || !mTaskEmployeeId.equals(mNewTaskEmployeeId) || mTelCount != mNewTelCount;
    }

    private void setSureTvText(boolean isDataChanged) {
        // Side effect: this is the only place that decides whether confirming deletes the task.
        mIsDeleteTask = !isDataChanged;
        // Add mode always shows "新建任务"; edit mode switches between edit and delete depending on
        // whether anything changed.
        String sureStr = mIsAddTask ? "新建任务" : isDataChanged ? "修改任务" : "删除任务";
        mSureTv.setText(sureStr);
    }

    private void onTextChanged() {
        // In add mode typing does not change the label, which stays on "新建任务".
        if (!mIsAddTask) {
            setSureTvText(isDataChanged());
        }
    }

    /*************************************************
     * ---------- 保存名单
     *******************************************/
    private ArrayList<CallPopBean> mAddTelDialogDatas;

    /**
     * Item order must match the positions handled in showAddTelDialog: 0 email, 1 picture, 2
     * paste.
     */
    private void getAddTelDialogDatas() {
        mAddTelDialogDatas = new ArrayList<>();
        mAddTelDialogDatas.add(new CallPopBean(new CallPopBean.Builder().title(getString(R.string.input_email)).imgRes(R.drawable.icon_lead_email)));
        mAddTelDialogDatas.add(new CallPopBean(new CallPopBean.Builder().title(getString(R.string.input_picture)).imgRes(R.drawable.icon_lead_camera)));
        mAddTelDialogDatas.add(new CallPopBean(new CallPopBean.Builder().title(getString(R.string.input_copy)).imgRes(R.drawable.icon_lead_copy)));
    }

    private void showAddTelDialog() {
        mDialogFragment = new ListDialog<>();
        ((ListDialog) mDialogFragment).init(mAddTelDialogDatas, new ListDialog.ViewListener<CallPopBean>() {
            @Override
            public void convert(TextView tvDialog, CallPopBean data) {
                tvDialog.setText(data.getTitle());
                tvDialog.setCompoundDrawablesWithIntrinsicBounds(data.getImgRes(), 0, 0, 0);
            }

            @Override
            public void onClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The importer receives code 38 so its result comes back through receiveEvent to
                // saveData.
                bundle.putInt("base_common_event_code", 38);
                Class clazz = null;
                switch (position) {
                    case 0://邮箱导入
                        clazz = ImportTelByEmailActivity.class;
                        break;
                    case 1://拍照导入
                        // Picture and paste open their own dialogs and leave clazz null, so no
                        // activity is started for them.
                        onPicture();
                        break;
                    case 2://复制内容
                        dialog();
                        break;
                }
                if (clazz != null) {
                    ActivityUtils.skipActivity(GroupAddOrEditTaskActivity.this, clazz, bundle);
                }
            }
        }).show(getSupportFragmentManager());
    }


    /**
     * Lets the user choose between the camera and the album; each choice first asks for the
     * matching permission.
     */
    public void onPicture() {

        mDialogFragment = new PicDialogFragment();
        ((PicDialogFragment) mDialogFragment).setListener(new PicDialogFragment.ViewListener() {
            @Override
            public void clickView(View view) {
                switch (view.getId()) {
                    case R.id.camera_tv:
                        getPs(1);
                        break;
                    case R.id.album_tv:
                        getPs(2);
                        break;
                }
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Type 1 is the camera and type 2 is the album; after permission is granted, OcrActivity gets
     * the type and event code 38 so its numbers reach saveData.
     */
    private void getPs(final int type) {
        PermissionUtils.RequestPermissionCallBack requestPermissionCallBack = new PermissionUtils.RequestPermissionCallBack() {
            @Override
            public void onGranted(List<String> grantedList) {
                Bundle bundle = new Bundle();
                bundle.putInt("action_type", type);
                bundle.putInt("base_common_event_code", 38);
                ActivityUtils.skipActivity(mActivity, OcrActivity.class,
                        bundle);
            }

            @Override
            public void onDenied(List<String> deniedList) {
                // A denial shows a notice that matches the permission that was refused.
                if (type == 1) {
                    ToastUtils.showShort(mStringConstonsEnum.getNoticCamera());
                } else if (type == 2) {
                    ToastUtils.showShort(mStringConstonsEnum.getNoticStorage());
                }
            }
        };
        switch (type) {
            case 1:
                PermissionUtils.requestPermissionCamera(this, requestPermissionCallBack);
                break;
            case 2:
                PermissionUtils.requestPermissionStorage(this, requestPermissionCallBack);
                break;
        }
    }

    public static List<String> result;

    /**
     * Holds the numbers last taken from the paste box; it persists between dialog openings, so
     * reopening shows the previous result.
     */
    private String telNum;

    private void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_ocr_result_layout, null);
        final EditText mEdText_input = view.findViewById(R.id.et_tel_result);
        final TextView tv_tel_num = view.findViewById(R.id.tv_tel_num);
        mEdText_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The extracted text is treated as one number per line by getResultNum and the
                // confirm button.
                telNum = RegexUtils.getPhone(s.toString());
                int resultNum = getResultNum(telNum);
                setPhoneNum(tv_tel_num, resultNum);
            }
        });
        // Shows the count for the kept telNum before the field is filled.
        int resultNum = getResultNum(telNum);
        setPhoneNum(tv_tel_num, resultNum);
        // Setting the text fires afterTextChanged, which extracts the numbers again from the kept
        // value.
        mEdText_input.setText(telNum);
        builder.setView(view);
        builder.setTitle("复制粘贴导入号码");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty extraction closes the dialog without adding anything.
                if (DataUtils.isEmpty(telNum)) {
                    return;
                }
                // Each line of the extracted text becomes one added number; the total is
                // recomputed the same way as in saveData.
                mSplitDatas.addAll(Arrays.asList(telNum.split("\n")));
                mNewTelCount = mTelCount + mSplitDatas.size();
                setTelCount();
            }
        });
        // The dialog can only be closed with its button, not by tapping outside or pressing back.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Counts non-empty lines; null or empty text gives 0. Example: "a\n\nb" splits into three
     * parts and counts 2.
     */
    private int getResultNum(String telNum) {
        if (TextUtils.isEmpty(telNum))
            return 0;
        String[] splits = telNum.split("\\n");
        int number = 0;
        int size = splits != null ? splits.length : 0;
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(splits[i])) {
                number++;
            }

        }
        return number;
    }

    private void setPhoneNum(TextView textView, int phoneNum) {
        String resultNum = "共有" + phoneNum + "条";
        SpannableString ss = new SpannableString(resultNum);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(0xff2f9cd5);
        // Colours only the number: for "共有12条" (length 5) the span covers indices 2 to 4, which is
        // "12", leaving the prefix and the trailing character plain.
        ss.setSpan(blueSpan, 2, resultNum.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any assignment task still pending so its completion cannot act on a destroyed
        // screen.
        cancleTask(mSetupGroupTaskTask);
    }
}
