/*
 * One row of the phone's call log as CallDurationUtilityClass reads it: the number dialled, the
 * talk time in seconds and when the call was made, in epoch milliseconds.
 */
package com.quavoro.dxb.bean;

public class RecordEntity {

    private String number;
    private long duration;
    private long lDate;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getlDate() {
        return lDate;
    }

    public void setlDate(long lDate) {
        this.lDate = lDate;
    }
}
