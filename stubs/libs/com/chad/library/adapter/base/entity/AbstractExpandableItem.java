/*
 * Stand-in for BaseRecyclerViewAdapterHelper's AbstractExpandableItem: an item holding sub items
 * that BaseQuickAdapter.expand inserts after it and collapse takes away again.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public abstract class AbstractExpandableItem<T> {
    private boolean mExpanded;
    private List<T> mSubItems;

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> subItems) {
        mSubItems = subItems;
    }

    /**
     * Depth in the tree, 0 for the top.
     */
    public abstract int getLevel();
}
