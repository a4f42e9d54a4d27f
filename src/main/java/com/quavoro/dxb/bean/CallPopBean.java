/*
 * Describes one entry of a pop-up action list: a numeric id, a title, three tip strings and up to
 * two drawable resources. The values are set step by step on the nested Builder and copied once
 * into the bean by the constructor; the bean has no setters afterwards. The id constants fall into
 * two ranges, and isNotCallData tells them apart by comparing the id with ID_ALL_CALL_HIS.
 */
package com.quavoro.dxb.bean;

import android.support.annotation.DrawableRes;

public class CallPopBean {

    @Deprecated
      public static final int ID_FILTER = 0;
    @Deprecated
    public static final int ID_CLEAR_KONG_TEL = 1;
    public static final int ID_CLEAR_NOT_RIGHT_PHONE_NUM = 2;
    public static final int ID_CLEAR_HAD_CALL_TEL = 3;
    public static final int ID_CLEAR_OTHER_PLACE_TEL = 4;
    public static final int ID_CLEAR_DUPLICATE = 5;
    public static final int ID_SAVE_TASK = 6;
    public static final int ID_CLEAR_TEL = 7;

    /**
     * Ids from 8 upward count as call data for isNotCallData, so a new id's number decides which
     * side of that check it lands on.
     */
    public static final int ID_ALL_CALL_HIS = 8;
    public static final int ID_HISTORY_DATA = 9;
    public static final int ID_CALL_LOG = 10;
    public static final int ID_CLEAR_CALL_HIS = 11;

    public static final int ID_FILTER_BY_CLASSIFY = 12;//分类筛选
    public static final int ID_FILTER_BY_SC = 13;// 收藏筛选
    public static final int ID_FILTER_BY_WX = 14;// 无效筛选


    private int mId;

    private String mTitle;

    private String mCompleteTip;
    private String mFailTip;
    private String mNoneTip;

    @DrawableRes
    private int mImgRes;
    @DrawableRes
    private int mImgResRight;


    /**
     * There is no build method; callers pass a filled Builder here. The fields are copied, so
     * later Builder changes do not reach this bean. A null builder leaves every field at 0 or
     * null, which gives id 0, the same value as ID_FILTER.
     */
    public CallPopBean(Builder builder) {
        if (builder == null) return;
        mId = builder.mId;
        mTitle = builder.mTitle;
        mCompleteTip = builder.mCompleteTip;
        mFailTip = builder.mFailTip;
        mNoneTip = builder.mNoneTip;
        mImgRes = builder.mImgRes;
        mImgResRight = builder.mImgResRight;
    }

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getCompleteTip() {
        return mCompleteTip;
    }

    public String getFailTip() {
        return mFailTip;
    }

    public String getNoneTip() {
        return mNoneTip;
    }

    public int getImgRes() {
        return mImgRes;
    }

    public int getImgResRight() {
        return mImgResRight;
    }

    /**
     * Works only by numeric order: ID_SAVE_TASK (6) gives true, while ID_CALL_LOG (10) and the
     * filter ids 12 to 14 give false.
     */
    public boolean isNotCallData() {
        return mId<ID_ALL_CALL_HIS;
    }

    /**
     * Each setter stores its value without checks and returns the same Builder for chaining;
     * anything not set stays 0 or null.
     */
    public static class Builder {
        private int mId;

        private String mTitle;

        private String mCompleteTip;
        private String mFailTip;
        private String mNoneTip;

        @DrawableRes
        private int mImgRes;
        @DrawableRes
        private int mImgResRight;

        public Builder id(int id) {
            mId = id;
            return this;
        }


        public Builder title(String title) {
            mTitle = title;
            return this;
        }


        public Builder completeTip(String completeTip) {
            mCompleteTip = completeTip;
            return this;
        }

        public Builder failTip(String failTip) {
            mFailTip = failTip;
            return this;
        }


        public Builder noneTip(String noneTip) {
            mNoneTip = noneTip;
            return this;
        }


        public Builder imgRes(int imgRes) {
            mImgRes = imgRes;
            return this;
        }


        public Builder imgResRight(int imgResRight) {
            mImgResRight = imgResRight;
            return this;
        }

    }


}
