/*
 * One follow-up entry kept with a customer: its kind (0 for a text note, as the detail list's row
 * types go), when it was written and its text. It comes from the backend inside
 * MyTelCollectModel's FollowList (field names are the JSON keys) and travels with that model as a
 * Parcelable; writeToParcel and the Parcel constructor keep the same order.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyTelFollowModel implements Parcelable {

    private int Type;
    private String CreateTime;
    private String MtContent;

    public int getType() {
        return Type;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getMtContent() {
        return MtContent;
    }

    public static final Creator<MyTelFollowModel> CREATOR = new Creator<MyTelFollowModel>() {
        @Override
        public MyTelFollowModel createFromParcel(Parcel in) {
            return new MyTelFollowModel(in);
        }

        @Override
        public MyTelFollowModel[] newArray(int size) {
            return new MyTelFollowModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Type);
        dest.writeString(this.CreateTime);
        dest.writeString(this.MtContent);
    }

    protected MyTelFollowModel(Parcel in) {
        this.Type = in.readInt();
        this.CreateTime = in.readString();
        this.MtContent = in.readString();
    }
}
