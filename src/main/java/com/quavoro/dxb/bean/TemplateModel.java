/*
 * One SMS template of the user: a title, the text, when it was saved (epoch milliseconds), the id
 * of its user and whether it was made from the settings screen. It is stored through greenDAO,
 * passes between screens as a Parcelable and is kept as JSON by BaseApplication for the current
 * template; writeToParcel, the Parcel constructor and the full constructor list the fields in one
 * order.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateModel implements Parcelable {

    private Long id;
    private String title;
    private String content;
    private long creatTime;
    private String userId;
    private boolean fromSetting;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isFromSetting() {
        return fromSetting;
    }

    public void setFromSetting(boolean fromSetting) {
        this.fromSetting = fromSetting;
    }

    public static final Creator<TemplateModel> CREATOR = new Creator<TemplateModel>() {
        @Override
        public TemplateModel createFromParcel(Parcel in) {
            return new TemplateModel(in);
        }

        @Override
        public TemplateModel[] newArray(int size) {
            return new TemplateModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeLong(this.creatTime);
        dest.writeString(this.userId);
        dest.writeByte(this.fromSetting ? (byte) 1 : (byte) 0);
    }

    protected TemplateModel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.content = in.readString();
        this.creatTime = in.readLong();
        this.userId = in.readString();
        this.fromSetting = in.readByte() != 0;
    }

    /**
     * Takes every column in table order; the DAO builds rows read from the database with it.
     */
    public TemplateModel(Long id, String title, String content, long creatTime, String userId, boolean fromSetting) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.creatTime = creatTime;
        this.userId = userId;
        this.fromSetting = fromSetting;
    }

    public TemplateModel() {
    }
}
