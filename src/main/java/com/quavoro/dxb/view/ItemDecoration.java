/*
 * Even gaps for the service station's two-column grid: every item gets half the space on each
 * side, so neighbouring items end up one space apart and the grid's edge gets half a space. The
 * space is given in dp.
 */
package com.quavoro.dxb.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavoro.dxb.utils.ScreenUtils;

public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHalfSpace;

    public ItemDecoration(Context context, int spaceDp) {
        mHalfSpace = ScreenUtils.dp2px(context, spaceDp) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mHalfSpace, mHalfSpace, mHalfSpace, mHalfSpace);
    }
}
