/*
 * Pairs one EmployeeUserBean with a list of TelStatisticsListBean entries used for a ranking, each
 * entry holding four call counters. Both fields are plain references that stay null until set. The
 * getter returns the stored list itself, so a caller that changes it also changes this bean's
 * data.
 */
package com.quavoro.dxb.group.bean;

import com.quavoro.dxb.bean.EmployeeUserBean;

import java.util.List;

/**
 * @function: 排行榜对象
 */

public class RankBean {

    private EmployeeUserBean usermodel;
    private List<TelStatisticsListBean> TelStatisticsList;

    public EmployeeUserBean getUsermodel() {
        return usermodel;
    }

    public void setUsermodel(EmployeeUserBean usermodel) {
        this.usermodel = usermodel;
    }

    public List<TelStatisticsListBean> getTelStatisticsList() {
        return TelStatisticsList;
    }

    public void setTelStatisticsList(List<TelStatisticsListBean> TelStatisticsList) {
        this.TelStatisticsList = TelStatisticsList;
    }

    /**
     * Four int counters that each default to 0; no method here derives one from another or checks
     * them against each other.
     */
    public static class TelStatisticsListBean {

        private int CallTotal;//总数
        private int CallGood;//有效通话数
        private int CallTime;//通话时长
        private int CallCollect;//收藏数

        public int getCallTotal() {
            return CallTotal;
        }

        public void setCallTotal(int CallTotal) {
            this.CallTotal = CallTotal;
        }

        public int getCallGood() {
            return CallGood;
        }

        public void setCallGood(int CallGood) {
            this.CallGood = CallGood;
        }

        public int getCallTime() {
            return CallTime;
        }

        public void setCallTime(int CallTime) {
            this.CallTime = CallTime;
        }

        public int getCallCollect() {
            return CallCollect;
        }

        public void setCallCollect(int CallCollect) {
            this.CallCollect = CallCollect;
        }
    }
}
