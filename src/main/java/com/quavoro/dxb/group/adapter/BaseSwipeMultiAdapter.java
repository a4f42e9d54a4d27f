/*
 * Adds swipe-to-reveal rows to a list adapter that supports several item types. Every open, close
 * and mode call from SwipeAdapterInterface and SwipeItemMangerInterface is passed on to one shared
 * MySwipeItemMangerImpl. Subclasses supply the item types and bind the rows. The swipe layout id
 * given to the constructor is returned for every position.
 */
package com.quavoro.dxb.group.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.quavoro.dxb.swipe.MySwipeItemMangerImpl;
import com.quavoro.dxb.swipe.MySwipeItemRecyclerMangerImpl;

import java.util.List;

/**
 * @function: 滑动删除
 */

public abstract class BaseSwipeMultiAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> implements SwipeAdapterInterface, SwipeItemMangerInterface {
    /**
     * Created during field initialization with a reference to this adapter, so all open and closed
     * swipe state lives in this one object and every forwarding method below reads or changes it.
     */
    public MySwipeItemMangerImpl mItemManger = new MySwipeItemRecyclerMangerImpl(this);

    @LayoutRes
    private int mSwipeLayoutResId;

    public BaseSwipeMultiAdapter(int swipeLayoutResId, @Nullable List<T> data) {
        super(data);
        this.mSwipeLayoutResId = swipeLayoutResId;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return mSwipeLayoutResId;
    }

    @Override
    public void openItem(int position) {
        mItemManger.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return mItemManger.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mItemManger.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mItemManger.isOpen(position);
    }

    @Override
    public com.daimajia.swipe.util.Attributes.Mode getMode() {
        return mItemManger.getMode();
    }

    @Override
    public void setMode(com.daimajia.swipe.util.Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }

    @Override
    public void notifyDatasetChanged() {
        super.notifyDataSetChanged();
    }
}
