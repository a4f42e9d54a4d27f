/*
 * One reminder clock: its theme, the phone number it is about, the note, the alert time as a "yyyy-
 * MM-dd HH:mm:ss" string and again as year, month (1 to 12), day, hour and minute, a status and the
 * id of the user who made it. It is stored through greenDAO and passes between screens as a
 * Parcelable; writeToParcel, the Parcel constructor and the full constructor list the fields in one
 * order.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClockBean implements Parcelable {

    private Long id;
    private String theme;
    private String phone;
    private String content;
    private String time;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private String status;
    private String creatMan;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatMan() {
        return creatMan;
    }

    public void setCreatMan(String creatMan) {
        this.creatMan = creatMan;
    }

    public static final Creator<ClockBean> CREATOR = new Creator<ClockBean>() {
        @Override
        public ClockBean createFromParcel(Parcel in) {
            return new ClockBean(in);
        }

        @Override
        public ClockBean[] newArray(int size) {
            return new ClockBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.theme);
        dest.writeString(this.phone);
        dest.writeString(this.content);
        dest.writeString(this.time);
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeInt(this.day);
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
        dest.writeString(this.status);
        dest.writeString(this.creatMan);
    }

    protected ClockBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.theme = in.readString();
        this.phone = in.readString();
        this.content = in.readString();
        this.time = in.readString();
        this.year = in.readInt();
        this.month = in.readInt();
        this.day = in.readInt();
        this.hour = in.readInt();
        this.minute = in.readInt();
        this.status = in.readString();
        this.creatMan = in.readString();
    }

    /**
     * Takes every column in table order; the DAO builds rows read from the database with it.
     */
    public ClockBean(Long id, String theme, String phone, String content, String time, int year, int month, int day, int hour, int minute, String status, String creatMan) {
        this.id = id;
        this.theme = theme;
        this.phone = phone;
        this.content = content;
        this.time = time;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.status = status;
        this.creatMan = creatMan;
    }

    public ClockBean() {
    }
}
