/*
 * One call recording kept with a customer: when it was made, its length in seconds and the URL of
 * the audio file. It comes from the backend inside MyTelCollectModel's AudioList (field names are
 * the JSON keys) and travels with that model as a Parcelable; writeToParcel and the Parcel
 * constructor keep the same order.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyTelAudioModel implements Parcelable {

    private String CreateTime;
    private int Length;
    private String FileUrl;

    public String getCreateTime() {
        return CreateTime;
    }

    public int getLength() {
        return Length;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public static final Creator<MyTelAudioModel> CREATOR = new Creator<MyTelAudioModel>() {
        @Override
        public MyTelAudioModel createFromParcel(Parcel in) {
            return new MyTelAudioModel(in);
        }

        @Override
        public MyTelAudioModel[] newArray(int size) {
            return new MyTelAudioModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CreateTime);
        dest.writeInt(this.Length);
        dest.writeString(this.FileUrl);
    }

    protected MyTelAudioModel(Parcel in) {
        this.CreateTime = in.readString();
        this.Length = in.readInt();
        this.FileUrl = in.readString();
    }
}
