/*
 * A dialling task the user saved from the dial list (TableStoreDao's task tables), as the task
 * import screen shows it: its name, its creation time, "yyyy-MM-dd HH:mm", by which
 * CommenUtils.invertOrderList2 sorts tasks newest first, its numbers and whether it is picked.
 */
package com.quavoro.dxb.bean;

import java.util.ArrayList;
import java.util.List;

public class PhoneTask {

    private String creatTime;
    private String taskName;
    private List<TelModel> tels = new ArrayList<>();
    private boolean isCheck;

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public List<TelModel> getTels() {
        return tels;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
