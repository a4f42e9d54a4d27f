/*
 * The call counts of one day that TableStoreDao adds up before writing them to the call-count
 * table: all calls, calls that got through, invalid and collected numbers, and the talk time in
 * seconds.
 */
package com.quavoro.dxb.bean;

public class CallRecordBean {

    private long callTotal;
    private long callGood;
    private long callBad;
    private long callCollect;
    private long callTime;

    public long getCallTotal() {
        return callTotal;
    }

    public void setCallTotal(long callTotal) {
        this.callTotal = callTotal;
    }

    public long getCallGood() {
        return callGood;
    }

    public void setCallGood(long callGood) {
        this.callGood = callGood;
    }

    public long getCallBad() {
        return callBad;
    }

    public void setCallBad(long callBad) {
        this.callBad = callBad;
    }

    public long getCallCollect() {
        return callCollect;
    }

    public void setCallCollect(long callCollect) {
        this.callCollect = callCollect;
    }

    public long getCallTime() {
        return callTime;
    }

    public void setCallTime(long callTime) {
        this.callTime = callTime;
    }
}
