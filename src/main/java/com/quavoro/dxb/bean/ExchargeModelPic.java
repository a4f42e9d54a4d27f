/*
 * One picture of an exchange-circle post, from the backend inside ExchargeModel's PicList: the
 * address of the picture, which the feed shows as a thumbnail and in the picture viewer.
 * Parcelled through CREATOR.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchargeModelPic implements Parcelable {

    private String PicUrl;

    public String getPicUrl() {
        return PicUrl;
    }

    public static final Creator<ExchargeModelPic> CREATOR = new Creator<ExchargeModelPic>() {
        @Override
        public ExchargeModelPic createFromParcel(Parcel in) {
            return new ExchargeModelPic(in);
        }

        @Override
        public ExchargeModelPic[] newArray(int size) {
            return new ExchargeModelPic[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PicUrl);
    }

    protected ExchargeModelPic(Parcel in) {
        this.PicUrl = in.readString();
    }
}
