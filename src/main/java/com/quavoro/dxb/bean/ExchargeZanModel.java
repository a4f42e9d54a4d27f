/*
 * One like on an exchange-circle post, from the backend inside ExchargeModel's ZanList.
 * ExchargeModel parcels the list with writeList, which needs its elements to be Parcelable; no
 * field of a like is read anywhere, so it carries none.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchargeZanModel implements Parcelable {

    public static final Creator<ExchargeZanModel> CREATOR = new Creator<ExchargeZanModel>() {
        @Override
        public ExchargeZanModel createFromParcel(Parcel in) {
            return new ExchargeZanModel();
        }

        @Override
        public ExchargeZanModel[] newArray(int size) {
            return new ExchargeZanModel[size];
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
