/*
 * One comment on an exchange-circle post, from the backend inside ExchargeModel's CommentList,
 * parcelled through CREATOR. No field of a comment is read anywhere, so it carries none.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchargeCommentModel implements Parcelable {

    public static final Creator<ExchargeCommentModel> CREATOR = new Creator<ExchargeCommentModel>() {
        @Override
        public ExchargeCommentModel createFromParcel(Parcel in) {
            return new ExchargeCommentModel();
        }

        @Override
        public ExchargeCommentModel[] newArray(int size) {
            return new ExchargeCommentModel[size];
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
