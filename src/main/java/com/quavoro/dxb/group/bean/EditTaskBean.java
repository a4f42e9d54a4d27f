/*
 * Pairs a GroupTaskBean with an int flag so both can travel together as one Parcelable.
 * writeToParcel stores the task first as a nested parcelable and then the flag. The Parcel
 * constructor reads them back in that same order.
 */
package com.quavoro.dxb.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EditTaskBean implements Parcelable {
    private GroupTaskBean mData;
    private int mFlag;

    public EditTaskBean(GroupTaskBean data, int flag){
        mData = data;
        mFlag = flag;
    }

    public GroupTaskBean getData() {
        return mData;
    }

    public void setData(GroupTaskBean data) {
        mData = data;
    }

    public int getFlag() {
        return mFlag;
    }

    public void setFlag(int flag) {
        mFlag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mData, flags);
        dest.writeInt(this.mFlag);
    }

    protected EditTaskBean(Parcel in) {
        // GroupTaskBean's class loader is passed so the nested parcelable can be rebuilt. Reading
        // must follow the write order, or the flag would be taken from the wrong bytes.
        this.mData = in.readParcelable(GroupTaskBean.class.getClassLoader());
        this.mFlag = in.readInt();
    }

    public static final Parcelable.Creator<EditTaskBean> CREATOR = new Parcelable.Creator<EditTaskBean>() {
        @Override
        public EditTaskBean createFromParcel(Parcel source) {
            return new EditTaskBean(source);
        }

        @Override
        public EditTaskBean[] newArray(int size) {
            return new EditTaskBean[size];
        }
    };
}
