/*
 * One like on an exchange-circle post, from the backend inside ExchargeModel's ZanList: the
 * nickname of the user who liked it, which the feed lists under the post. ExchargeModel parcels
 * the list with writeList, which needs its elements to be Parcelable.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchargeZanModel implements Parcelable {

    private String NickName;

    public String getNickName() {
        return NickName;
    }

    public static final Creator<ExchargeZanModel> CREATOR = new Creator<ExchargeZanModel>() {
        @Override
        public ExchargeZanModel createFromParcel(Parcel in) {
            return new ExchargeZanModel(in);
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
        dest.writeString(this.NickName);
    }

    protected ExchargeZanModel(Parcel in) {
        this.NickName = in.readString();
    }
}
