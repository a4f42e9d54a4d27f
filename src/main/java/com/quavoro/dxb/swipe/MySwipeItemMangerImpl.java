/*
 * Remembers which rows of a swipe list are open, by adapter position, so a row shows the same
 * state when its view is bound again, and in Single mode lets only one row stay open: opening (or
 * starting to open) a row closes the others. Each swipe layout handed to bind gets one listener
 * that keeps the state in step with the user's swipes. openItem and closeItem change the state and
 * let the adapter bind its rows again. Subclasses find the swipe layout inside a row in bindView.
 */
package com.quavoro.dxb.swipe;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MySwipeItemMangerImpl implements SwipeItemMangerInterface {
    protected final SwipeAdapterInterface mSwipeAdapterInterface;
    private com.daimajia.swipe.util.Attributes.Mode mMode = com.daimajia.swipe.util.Attributes.Mode.Single;
    private final Set<Integer> mOpenPositions = new HashSet<>();
    /**
     * Layouts bound and not removed, which closeAllExcept and closeAllItems close.
     */
    private final Set<SwipeLayout> mShownLayouts = new HashSet<>();
    private final Set<SwipeLayout> mOpenLayouts = new HashSet<>();
    /**
     * The position each layout was last bound to; a layout in here already has the listener.
     */
    private final Map<SwipeLayout, Integer> mLayoutPositions = new HashMap<>();
    /**
     * True while bind opens or closes a layout to match the state, so that change is not taken
     * for a swipe of the user.
     */
    private boolean mBinding;

    protected MySwipeItemMangerImpl(SwipeAdapterInterface swipeAdapterInterface) {
        this.mSwipeAdapterInterface = swipeAdapterInterface;
    }

    /**
     * Called by the adapter for each bound row view with its position.
     */
    public abstract void bindView(View target, int position);

    protected void bind(SwipeLayout layout, int position) {
        if (!mLayoutPositions.containsKey(layout)) {
            layout.addSwipeListener(new com.daimajia.swipe.SimpleSwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    if (!mBinding && mMode == com.daimajia.swipe.util.Attributes.Mode.Single) {
                        closeAllExcept(layout);
                    }
                }

                @Override
                public void onOpen(SwipeLayout layout) {
                    mOpenLayouts.add(layout);
                    if (mBinding) {
                        return;
                    }
                    if (mMode == com.daimajia.swipe.util.Attributes.Mode.Single) {
                        closeAllExcept(layout);
                        mOpenPositions.clear();
                    }
                    mOpenPositions.add(mLayoutPositions.get(layout));
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    mOpenLayouts.remove(layout);
                    if (!mBinding) {
                        mOpenPositions.remove(mLayoutPositions.get(layout));
                    }
                }
            });
        }
        mLayoutPositions.put(layout, position);
        mShownLayouts.add(layout);
        mBinding = true;
        try {
            if (isOpen(position)) {
                layout.open();
            } else {
                layout.close();
            }
        } finally {
            mBinding = false;
        }
    }

    @Override
    public void openItem(int position) {
        if (mMode == com.daimajia.swipe.util.Attributes.Mode.Single) {
            mOpenPositions.clear();
        }
        mOpenPositions.add(position);
        mSwipeAdapterInterface.notifyDatasetChanged();
    }

    @Override
    public void closeItem(int position) {
        mOpenPositions.remove(position);
        mSwipeAdapterInterface.notifyDatasetChanged();
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout shown : new ArrayList<>(mShownLayouts)) {
            if (shown != layout) {
                shown.close();
            }
        }
    }

    @Override
    public void closeAllItems() {
        mOpenPositions.clear();
        for (SwipeLayout shown : new ArrayList<>(mShownLayouts)) {
            shown.close();
        }
    }

    @Override
    public List<Integer> getOpenItems() {
        return new ArrayList<>(mOpenPositions);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return new ArrayList<>(mOpenLayouts);
    }

    /**
     * Forgets a layout whose row is gone, so closing the others no longer touches it.
     */
    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mShownLayouts.remove(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mOpenPositions.contains(position);
    }

    @Override
    public com.daimajia.swipe.util.Attributes.Mode getMode() {
        return mMode;
    }

    /**
     * Changing the mode forgets which rows were open.
     */
    @Override
    public void setMode(com.daimajia.swipe.util.Attributes.Mode mode) {
        this.mMode = mode;
        mOpenPositions.clear();
    }
}
