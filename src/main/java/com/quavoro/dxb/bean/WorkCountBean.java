/*
 * One row of the call statistics that WorkCountActivity lists: a day (yyyy-MM-dd) of the user's
 * calls from API.USER.GET_CALL_HIS_RECORD, or a month of a team's or company's calls made from
 * the company call log. The counts are the calls made, the calls answered, the call time in
 * seconds and the numbers collected. Field names are the JSON keys.
 */
package com.quavoro.dxb.bean;

public class WorkCountBean {

    private String Day;
    private int CallTotal;
    private int CallGood;
    private int CallTime;
    private int CallCollect;

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public int getCallTotal() {
        return CallTotal;
    }

    public void setCallTotal(int callTotal) {
        CallTotal = callTotal;
    }

    public int getCallGood() {
        return CallGood;
    }

    public void setCallGood(int callGood) {
        CallGood = callGood;
    }

    public int getCallTime() {
        return CallTime;
    }

    public void setCallTime(int callTime) {
        CallTime = callTime;
    }

    public int getCallCollect() {
        return CallCollect;
    }

    public void setCallCollect(int callCollect) {
        CallCollect = callCollect;
    }
}
