/*
 * Groups TelModel call records under one time string for an expandable list. As an
 * AbstractExpandableItem it holds TelModel children, and as a MultiItemEntity it reports item type
 * 0 and level 0.
 */
package com.quavoro.dxb.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TelHisParentBean extends AbstractExpandableItem<TelModel> implements MultiItemEntity {
    private String mTime;
    /**
     * Callers set the counts; nothing here derives them from the child list, so they can differ
     * from the number of children held.
     */
    private int mCount;
    private int mWxCount;
    private int mScCount;

    public TelHisParentBean(String time) {
        mTime = time;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public int getWxCount() {
        return mWxCount;
    }

    public void setWxCount(int wxCount) {
        this.mWxCount = wxCount;
    }

    public int getScCount() {
        return mScCount;
    }

    public void setScCount(int scCount) {
        this.mScCount = scCount;
    }

    @Override
    public int getItemType() {
        // Returns 0, the same value as TelModel.TYPE_LEVEL_0, while TelModel returns TYPE_LEVEL_1,
        // so a multi-type adapter can tell these header rows from record rows.
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 places this group at the top of the expandable tree.
        return 0;
    }
}
