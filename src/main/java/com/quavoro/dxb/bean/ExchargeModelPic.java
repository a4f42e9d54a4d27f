/*
 * One picture of an exchange-circle post, from the backend inside ExchargeModel's PicList,
 * parcelled through CREATOR. No field of a picture is read anywhere, so it carries none.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchargeModelPic implements Parcelable {

    public static final Creator<ExchargeModelPic> CREATOR = new Creator<ExchargeModelPic>() {
        @Override
        public ExchargeModelPic createFromParcel(Parcel in) {
            return new ExchargeModelPic();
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
    }
}
