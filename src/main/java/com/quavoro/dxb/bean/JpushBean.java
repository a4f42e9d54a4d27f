/*
 * Holds a push message as nine String fields, including InfoType and IsSlient, so callers compare
 * these as text, not as numbers or booleans. The bean can be written to and rebuilt from a Parcel,
 * with every field written and read in the same declared order.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JpushBean implements Parcelable{

    private String Alias;
    private String CompanyId;
    private String Content;
    private String CreateTime;
    private String Id;
    private String InfoId;
    private String InfoType;
    private String IsSlient;
    private String Title;

    public String getAlias() {
        return Alias;
    }

    public void setAlias(String alias) {
        Alias = alias;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getInfoId() {
        return InfoId;
    }

    public void setInfoId(String infoId) {
        InfoId = infoId;
    }

    public String getInfoType() {
        return InfoType;
    }

    public void setInfoType(String infoType) {
        InfoType = infoType;
    }

    public String getIsSlient() {
        return IsSlient;
    }

    public void setIsSlient(String isSlient) {
        IsSlient = isSlient;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Writes all nine strings in declaration order; a null field is written as null and reads back
     * as null.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Alias);
        dest.writeString(this.CompanyId);
        dest.writeString(this.Content);
        dest.writeString(this.CreateTime);
        dest.writeString(this.Id);
        dest.writeString(this.InfoId);
        dest.writeString(this.InfoType);
        dest.writeString(this.IsSlient);
        dest.writeString(this.Title);
    }

    /**
     * Leaves all nine fields null until the setters fill them.
     */
    public JpushBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; swapping two lines would swap those
     * fields' values, for example Content and Title.
     */
    protected JpushBean(Parcel in) {
        this.Alias = in.readString();
        this.CompanyId = in.readString();
        this.Content = in.readString();
        this.CreateTime = in.readString();
        this.Id = in.readString();
        this.InfoId = in.readString();
        this.InfoType = in.readString();
        this.IsSlient = in.readString();
        this.Title = in.readString();
    }

    /**
     * Parcelable needs this to create single messages and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<JpushBean> CREATOR = new Parcelable.Creator<JpushBean>() {
        @Override
        public JpushBean createFromParcel(Parcel source) {
            return new JpushBean(source);
        }

        @Override
        public JpushBean[] newArray(int size) {
            return new JpushBean[size];
        }
    };
}
