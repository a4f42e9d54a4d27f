/*
 * Gives every RecyclerView item the same gap below it, mBottomSpace pixels, and none on the other
 * sides; the gap is 0 until setBottomSpace is called.
 */
package com.quavoro.dxb.group.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mBottomSpace;

    public void setBottomSpace(int bottomSpace) {
        mBottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        parent.getChildAdapterPosition(view);
        parent.getAdapter().getItemCount();
        outRect.set(0, 0, 0, mBottomSpace);
    }
}
