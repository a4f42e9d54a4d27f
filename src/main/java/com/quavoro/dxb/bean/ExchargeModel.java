/*
 * Models one post in the exchange feed: author, content, pin flag with its time window, areas,
 * display flags, and lists of likes, comments and pictures. getItemType returns whatever setType
 * stored, so a multi-type adapter can choose a layout for each post. The Parcel methods write and
 * read every field except state, in one shared order.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ExchargeModel implements Parcelable, MultiItemEntity {
    /**
     * Stays 0 until setType is called, and getItemType returns it unchanged.
     */
    private int mType;
    /**
     * Starts as "0" and is not written to the Parcel. A post rebuilt from a Parcel therefore has
     * state "0" again, because this initializer also runs in the Parcel constructor.
     */
    private String state="0";

    private int DelFlag;
    private String Id;
    private String MtContent;
    private String IsTop;
    private String TopBeginTime;
    private String TopEndTime;
    private String CreateMan;
    private String NickName;
    private String CreateTime;
    private String imgHead;
    private String AreaNames;
    private String AreaCodes;
    /**
     * These view flags are written to the Parcel as single bytes, 1 for true and 0 for false.
     */
    private boolean isShowComment;
    private boolean isShowCheckAll;
    private boolean isShowPraise;
    private boolean isExpanded;
    private boolean IsZan;
    /**
     * Likes are written with writeList, which stores each element as a generic value, while
     * comments and pictures use typed lists rebuilt through their CREATORs.
     */
    private List<ExchargeZanModel> ZanList;
    private List<ExchargeCommentModel> CommentList;
    private List<ExchargeModelPic> PicList;

    public ExchargeModel() {
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getMtContent() {
        return MtContent;
    }

    public void setMtContent(String mtContent) {
        MtContent = mtContent;
    }

    public String getIsTop() {
        return IsTop;
    }

    public void setIsTop(String isTop) {
        IsTop = isTop;
    }

    public String getTopBeginTime() {
        return TopBeginTime;
    }

    public void setTopBeginTime(String topBeginTime) {
        TopBeginTime = topBeginTime;
    }

    public String getTopEndTime() {
        return TopEndTime;
    }

    public void setTopEndTime(String topEndTime) {
        TopEndTime = topEndTime;
    }

    public String getCreateMan() {
        return CreateMan;
    }

    public void setCreateMan(String createMan) {
        CreateMan = createMan;
    }

    public boolean isShowComment() {
        return isShowComment;
    }

    public void setShowComment(boolean showComment) {
        isShowComment = showComment;
    }

    public boolean isShowCheckAll() {
        return isShowCheckAll;
    }

    public void setShowCheckAll(boolean showCheckAll) {
        isShowCheckAll = showCheckAll;
    }

    public boolean isShowPraise() {
        return isShowPraise;
    }

    public void setShowPraise(boolean showPraise) {
        isShowPraise = showPraise;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public List<ExchargeZanModel> getZanList() {
        return ZanList;
    }

    public void setZanList(List<ExchargeZanModel> zanList) {
        ZanList = zanList;
    }

    public List<ExchargeCommentModel> getCommentList() {
        return CommentList;
    }

    public void setCommentList(List<ExchargeCommentModel> commentList) {
        CommentList = commentList;
    }

    public List<ExchargeModelPic> getPicList() {
        return PicList;
    }

    public void setPicList(List<ExchargeModelPic> picList) {
        PicList = picList;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getImgHead() {
        return imgHead;
    }

    public void setImgHead(String imgHead) {
        this.imgHead = imgHead;
    }

    public int getDelFlag() {
        return DelFlag;
    }

    public void setDelFlag(int delFlag) {
        DelFlag = delFlag;
    }

    public boolean isZan() {
        return IsZan;
    }

    public void setZan(boolean zan) {
        IsZan = zan;
    }

    public String getAreaNames() {
        return AreaNames;
    }

    public void setAreaNames(String areaNames) {
        AreaNames = areaNames;
    }

    public String getAreaCodes() {
        return AreaCodes;
    }

    public void setAreaCodes(String areaCodes) {
        AreaCodes = areaCodes;
    }

    /**
     * Sets the value that getItemType reports; no other getter exposes it.
     */
    public void setType(int type) {
        mType = type;
    }

    @Override
    public int getItemType() {
        return mType;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor field for field: two ints, eleven strings,
     * five flag bytes, then the three lists. A null comment or picture list is written as a typed
     * list of length -1 and comes back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mType);
        dest.writeInt(this.DelFlag);
        dest.writeString(this.Id);
        dest.writeString(this.MtContent);
        dest.writeString(this.IsTop);
        dest.writeString(this.TopBeginTime);
        dest.writeString(this.TopEndTime);
        dest.writeString(this.CreateMan);
        dest.writeString(this.NickName);
        dest.writeString(this.CreateTime);
        dest.writeString(this.imgHead);
        dest.writeString(this.AreaNames);
        dest.writeString(this.AreaCodes);
        dest.writeByte(this.isShowComment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowCheckAll ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowPraise ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExpanded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsZan ? (byte) 1 : (byte) 0);
        // A null ZanList is written as length -1. readList then adds nothing to the fresh list the
        // constructor creates, so it comes back as an empty list rather than null.
        dest.writeList(this.ZanList);
        dest.writeTypedList(this.CommentList);
        dest.writeTypedList(this.PicList);
    }

    /**
     * Mirrors writeToParcel step by step; any byte other than 0 reads back as true.
     */
    protected ExchargeModel(Parcel in) {
        this.mType = in.readInt();
        this.DelFlag = in.readInt();
        this.Id = in.readString();
        this.MtContent = in.readString();
        this.IsTop = in.readString();
        this.TopBeginTime = in.readString();
        this.TopEndTime = in.readString();
        this.CreateMan = in.readString();
        this.NickName = in.readString();
        this.CreateTime = in.readString();
        this.imgHead = in.readString();
        this.AreaNames = in.readString();
        this.AreaCodes = in.readString();
        this.isShowComment = in.readByte() != 0;
        this.isShowCheckAll = in.readByte() != 0;
        this.isShowPraise = in.readByte() != 0;
        this.isExpanded = in.readByte() != 0;
        this.IsZan = in.readByte() != 0;
        // readList fills a list that already exists, so one is created first; its elements are
        // loaded with ExchargeZanModel's class loader.
        this.ZanList = new ArrayList<ExchargeZanModel>();
        in.readList(this.ZanList, ExchargeZanModel.class.getClassLoader());
        // Returns null when the stored length is -1, so a null comment or picture list stays null.
        this.CommentList = in.createTypedArrayList(ExchargeCommentModel.CREATOR);
        this.PicList = in.createTypedArrayList(ExchargeModelPic.CREATOR);
    }

    /**
     * Parcelable needs this to rebuild posts and arrays of posts.
     */
    public static final Parcelable.Creator<ExchargeModel> CREATOR = new Parcelable.Creator<ExchargeModel>() {
        @Override
        public ExchargeModel createFromParcel(Parcel source) {
            return new ExchargeModel(source);
        }

        @Override
        public ExchargeModel[] newArray(int size) {
            return new ExchargeModel[size];
        }
    };
}
