/*
 * Holds four int call statistics, calltime, totalnum, tongnum and yxsnum, through plain getters
 * and setters. All start at 0, and nothing here checks that they are non-negative or consistent
 * with each other.
 */
package com.quavoro.dxb.group.bean;

/**
 * @function: 电话统计 统计
 */

public class GroupTelLogBean {

    private int calltime;
    private int totalnum;
    private int tongnum;
    private int yxsnum;

    public int getCalltime() {
        return calltime;
    }

    public void setCalltime(int calltime) {
        this.calltime = calltime;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public int getTongnum() {
        return tongnum;
    }

    public void setTongnum(int tongnum) {
        this.tongnum = tongnum;
    }

    public int getYxsnum() {
        return yxsnum;
    }

    public void setYxsnum(int yxsnum) {
        this.yxsnum = yxsnum;
    }
}
