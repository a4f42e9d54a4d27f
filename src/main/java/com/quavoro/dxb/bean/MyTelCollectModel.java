/*
 * Holds one collected contact record and carries it between Android components as a Parcelable.
 * The record has a phone number, a name, a star rating, tags, several int flags, string
 * timestamps, a creator id, and nested lists of audio and follow-up models. CREATOR passes an
 * incoming Parcel to the protected constructor. That constructor has to read values in exactly the
 * order and types that writeToParcel writes them. The getters and setters each touch a single
 * field and validate nothing.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyTelCollectModel implements Parcelable {
    private int Id;
    private String Tel;
    private String Name;
    /**
     * StarNum is a double and is parceled with writeDouble and readDouble, so changing its type
     * means changing both parcel methods.
     */
    private double StarNum;
    private String Tags;
    /**
     * The Is* fields are ints, not booleans, and nothing here limits their values; a new instance
     * holds 0 in each until it is set.
     */
    private int IsText;
    private int IsClock;
    private int IsPic;
    private int IsTag;
    private int IsAudio;
    private int IsTelAudio;
    private String LastTipTime;
    private String CreateTime;
    private String theme;
    /**
     * IsSecurecall is a String, reached through getIsSecureCall and setIsSecureCall, whose
     * capitalisation differs from the field name.
     */
    private String IsSecurecall;

    private int CreateMan;
    /**
     * Either list may be null: writeTypedList writes a null list as a marker, and
     * createTypedArrayList turns that marker back into null, not into an empty list.
     */
    private List<MyTelAudioModel> AudioList;
    private List<MyTelFollowModel> FollowList;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String tags) {
        Tags = tags;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getCreateMan() {
        return CreateMan;
    }

    public void setCreateMan(int createMan) {
        CreateMan = createMan;
    }

    public List<MyTelAudioModel> getAudioList() {
        return AudioList;
    }

    public void setAudioList(List<MyTelAudioModel> audioList) {
        AudioList = audioList;
    }

    public List<MyTelFollowModel> getFollowList() {
        return FollowList;
    }

    public void setFollowList(List<MyTelFollowModel> followList) {
        FollowList = followList;
    }

    public double getStarNum() {
        return StarNum;
    }

    public void setStarNum(double starNum) {
        StarNum = starNum;
    }

    public int getIsText() {
        return IsText;
    }

    public void setIsText(int isText) {
        IsText = isText;
    }

    public int getIsClock() {
        return IsClock;
    }

    public void setIsClock(int isClock) {
        IsClock = isClock;
    }

    public int getIsPic() {
        return IsPic;
    }

    public void setIsPic(int isPic) {
        IsPic = isPic;
    }

    public int getIsTag() {
        return IsTag;
    }

    public void setIsTag(int isTag) {
        IsTag = isTag;
    }

    public int getIsAudio() {
        return IsAudio;
    }

    public void setIsAudio(int isAudio) {
        IsAudio = isAudio;
    }

    public int getIsTelAudio() {
        return IsTelAudio;
    }

    public void setIsTelAudio(int isTelAudio) {
        IsTelAudio = isTelAudio;
    }


    public String getLastTipTime() {
        return LastTipTime;
    }

    public void setLastTipTime(String lastTipTime) {
        LastTipTime = lastTipTime;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getIsSecureCall() {
        return IsSecurecall;
    }

    public void setIsSecureCall(String isSecureCall) {
        IsSecurecall = isSecureCall;
    }

    /**
     * Parcel-reading code looks up CREATOR to rebuild instances, and newArray only allocates an
     * array of the given size filled with nulls.
     */
    public static final Creator<MyTelCollectModel> CREATOR = new Creator<MyTelCollectModel>() {
        @Override
        public MyTelCollectModel createFromParcel(Parcel in) {
            return new MyTelCollectModel(in);
        }

        @Override
        public MyTelCollectModel[] newArray(int size) {
            return new MyTelCollectModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format, and the constructor below reads the same sequence.
        // Adding, removing or reordering a field must be done in both places, or every later value
        // is read from the wrong position.
        dest.writeInt(this.Id);
        dest.writeString(this.Tel);
        dest.writeString(this.Name);
        dest.writeDouble(this.StarNum);
        dest.writeString(this.Tags);
        dest.writeInt(this.IsText);
        dest.writeInt(this.IsClock);
        dest.writeInt(this.IsPic);
        dest.writeInt(this.IsTag);
        dest.writeInt(this.IsAudio);
        dest.writeInt(this.IsTelAudio);
        dest.writeString(this.LastTipTime);
        dest.writeString(this.CreateTime);
        dest.writeString(this.theme);
        dest.writeString(this.IsSecurecall);
        dest.writeInt(this.CreateMan);
        // writeTypedList calls each element's own writeToParcel, so the audio and follow-up models
        // must write data that their CREATOR fields, used in the constructor below, can read back.
        dest.writeTypedList(this.AudioList);
        dest.writeTypedList(this.FollowList);
    }

    /**
     * Leaves every number at 0 and every reference, including both lists, at null.
     */
    public MyTelCollectModel() {
    }

    /**
     * Reads values back in the order writeToParcel wrote them; for example StarNum, the fourth
     * value written, is the fourth value read, and CreateMan is read as an int just before the two
     * lists.
     */
    protected MyTelCollectModel(Parcel in) {
        this.Id = in.readInt();
        this.Tel = in.readString();
        this.Name = in.readString();
        this.StarNum = in.readDouble();
        this.Tags = in.readString();
        this.IsText = in.readInt();
        this.IsClock = in.readInt();
        this.IsPic = in.readInt();
        this.IsTag = in.readInt();
        this.IsAudio = in.readInt();
        this.IsTelAudio = in.readInt();
        this.LastTipTime = in.readString();
        this.CreateTime = in.readString();
        this.theme = in.readString();
        this.IsSecurecall = in.readString();
        this.CreateMan = in.readInt();
        this.AudioList = in.createTypedArrayList(MyTelAudioModel.CREATOR);
        this.FollowList = in.createTypedArrayList(MyTelFollowModel.CREATOR);
    }
}
