/*
 * One comment on an exchange-circle post, from the backend inside ExchargeModel's CommentList
 * (field names are the JSON keys): who wrote it, whom it answers (ReplyNickName, empty for a
 * comment on the post itself) and its text. The feed shows it as "A 回复 B: text" and a tap on it
 * answers its writer. writeToParcel and the Parcel constructor keep the same order.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchargeCommentModel implements Parcelable {

    private String CreateMan;
    private String NickName;
    private String ReplyNickName;
    private String MtContent;

    public String getCreateMan() {
        return CreateMan;
    }

    public String getNickName() {
        return NickName;
    }

    public String getReplyNickName() {
        return ReplyNickName;
    }

    public String getMtContent() {
        return MtContent;
    }

    public static final Creator<ExchargeCommentModel> CREATOR = new Creator<ExchargeCommentModel>() {
        @Override
        public ExchargeCommentModel createFromParcel(Parcel in) {
            return new ExchargeCommentModel(in);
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
        dest.writeString(this.CreateMan);
        dest.writeString(this.NickName);
        dest.writeString(this.ReplyNickName);
        dest.writeString(this.MtContent);
    }

    protected ExchargeCommentModel(Parcel in) {
        this.CreateMan = in.readString();
        this.NickName = in.readString();
        this.ReplyNickName = in.readString();
        this.MtContent = in.readString();
    }
}
