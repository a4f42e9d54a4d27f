/*
 * The swipe-state keeper for a RecyclerView adapter: the adapter passes each bound row's item view
 * with its position, and the swipe layout is looked up in it by the id the adapter gives for that
 * position (the row view itself when it carries that id). A row without that layout is left alone.
 */
package com.quavoro.dxb.swipe;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

public class MySwipeItemRecyclerMangerImpl extends MySwipeItemMangerImpl {

    public MySwipeItemRecyclerMangerImpl(SwipeAdapterInterface adapter) {
        super(adapter);
    }

    @Override
    public void bindView(View target, int position) {
        View layout = target.findViewById(mSwipeAdapterInterface.getSwipeLayoutResourceId(position));
        if (layout instanceof SwipeLayout) {
            bind((SwipeLayout) layout, position);
        }
    }
}
