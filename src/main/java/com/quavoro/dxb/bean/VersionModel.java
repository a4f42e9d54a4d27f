/*
 * Carries one version record as strings (a download location, version code and name, a remark and
 * a force-update flag) and can be passed between Android components as a Parcel. The fields are
 * public and also reachable through setters and getters, which add no checks. writeToParcel and
 * the Parcel constructor handle the nine strings in the same fixed order, and CREATOR connects
 * that constructor to Android's unparcelling.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionModel implements Parcelable {

    /**
     * Every field is a String, so VersionCode and forceUpdate are not parsed here. Comparing or
     * testing them is left to the caller, and any of them may be null.
     */
    public String Id;
    public String FileUrl;
    public String VersionCode;
    public String VersionName;
    public String Remark;
    public String forceUpdate;
    public String CreateTime;
    public String CreateMan;
    public String DelFlag;

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getId() {
        return Id;
    }

    public void setFileUrl(String FileUrl) {
        this.FileUrl = FileUrl;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setVersionCode(String VersionCode) {
        this.VersionCode = VersionCode;
    }

    public String getVersionCode() {
        return VersionCode;
    }

    public void setVersionName(String VersionName) {
        this.VersionName = VersionName;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getRemark() {
        return Remark;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateMan(String CreateMan) {
        this.CreateMan = CreateMan;
    }

    public String getCreateMan() {
        return CreateMan;
    }

    public void setDelFlag(String DelFlag) {
        this.DelFlag = DelFlag;
    }

    public String getDelFlag() {
        return DelFlag;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine strings in declaration order; flags is unused, and null values pass through
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.FileUrl);
        dest.writeString(this.VersionCode);
        dest.writeString(this.VersionName);
        dest.writeString(this.Remark);
        dest.writeString(this.forceUpdate);
        dest.writeString(this.CreateTime);
        dest.writeString(this.CreateMan);
        dest.writeString(this.DelFlag);
    }

    public VersionModel() {
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them, with forceUpdate in sixth
     * place. Changing one list without the other would shift every later field into the wrong
     * member.
     */
    protected VersionModel(Parcel in) {
        this.Id = in.readString();
        this.FileUrl = in.readString();
        this.VersionCode = in.readString();
        this.VersionName = in.readString();
        this.Remark = in.readString();
        this.forceUpdate = in.readString();
        this.CreateTime = in.readString();
        this.CreateMan = in.readString();
        this.DelFlag = in.readString();
    }

    /**
     * Found by name by the Parcelable mechanism to rebuild instances; newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<VersionModel> CREATOR = new Creator<VersionModel>() {
        @Override
        public VersionModel createFromParcel(Parcel source) {
            return new VersionModel(source);
        }

        @Override
        public VersionModel[] newArray(int size) {
            return new VersionModel[size];
        }
    };
}
