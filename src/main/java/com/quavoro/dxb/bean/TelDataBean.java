/*
 * Carries a batch of phone numbers to work on, plus context for that batch. The numbers come
 * either as plain strings in data or as TaskTelData entries that pair a number with its isSafeCall
 * value. The context is a current id, an int flag, and task details such as a task id, a creator,
 * and whether the batch comes from a company or a group task. Each field is set on its own, and
 * nothing here checks that they agree.
 */
package com.quavoro.dxb.bean;

import java.util.List;

public class TelDataBean {
    /**
     * 没有当前的Id
     */
    public static final int NO_CURRENT_ID = -1;
    /**
     * 按地区导入
     */
    public static final int INPORT_BY_AREA = 1;
    /**
     * 公司公共电话导入
     */
    public static final int INPORT_BY_COMPANY_COMMON_TEL = 2;
    /**
     * 小组公共电话导入
     */
    public static final int INPORT_BY_TEAM_COMMON_TEL = 3;

    private List<String> data;
    /**
     * The no-arg constructor leaves currentId at 0 rather than NO_CURRENT_ID, so callers that rely
     * on the -1 sentinel must call setCurrentId.
     */
    private long currentId;
    /**
     * flag is a plain int with no range check, and a new instance holds 0, which matches none of
     * the INPORT_BY constants.
     */
    private int flag;
    private List<TaskTelData> taskData;
    private boolean mIsTaskData;
    private boolean mIsFromCompany;
    private boolean mIsFromGroupTask;
    private String mTaskID;
    private String mTaskcreateMan;

    public TelDataBean() {
    }

    /**
     * Sets only data and currentId, so flag stays 0, taskData stays null and every boolean stays
     * false.
     */
    public TelDataBean(List<String> data, long currentId) {
        this.currentId = currentId;
        this.data = data;
    }


    public long getCurrentId() {
        return currentId;
    }

    public void setCurrentId(long currentId) {
        this.currentId = currentId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<TaskTelData> getTaskData() {
        return taskData;
    }

    /**
     * The two setTaskData overloads write different fields: this List version sets taskData, and
     * the boolean version below sets mIsTaskData, which isTaskData reads.
     */
    public void setTaskData(List<TaskTelData> taskData) {
        this.taskData = taskData;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public String getTaskcreateMan() {
        return mTaskcreateMan;
    }

    public void setTaskcreateMan(String taskcreateMan) {
        mTaskcreateMan = taskcreateMan;
    }

    public String getTaskID() {
        return mTaskID;
    }

    public void setTaskID(String taskID) {
        mTaskID = taskID;
    }

    public boolean isTaskData() {
        return mIsTaskData;
    }

    public void setTaskData(boolean taskData) {
        mIsTaskData = taskData;
    }

    public boolean isFromCompany() {
        return mIsFromCompany;
    }

    public void setFromCompany(boolean fromCompany) {
        mIsFromCompany = fromCompany;
    }

    public boolean isFromGroupTask() {
        return mIsFromGroupTask;
    }

    public void setFromGroupTask(boolean fromGroupTask) {
        mIsFromGroupTask = fromGroupTask;
    }

    /**
     * Static nested class, so it can be built without an enclosing TelDataBean; isSafeCall is kept
     * as a String, not a boolean.
     */
    public static class TaskTelData {
        private String isSafeCall;
        private String tel;

        public String getIsSafeCall() {
            return isSafeCall;
        }

        public void setIsSafeCall(String isSafeCall) {
            this.isSafeCall = isSafeCall;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

    }
}
