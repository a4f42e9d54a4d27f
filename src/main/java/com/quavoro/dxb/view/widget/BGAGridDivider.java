/*
 * Even gaps for a grid list: every item gets half the horizontal space on its left and right and
 * half the vertical space above and below, so neighbouring items end up one full space apart and
 * the grid's outer edge gets half a space. Built with the spaces in dp.
 */
package com.quavoro.dxb.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavoro.dxb.utils.ScreenUtils;

public class BGAGridDivider extends RecyclerView.ItemDecoration {
    private final int mHalfHorizontal;
    private final int mHalfVertical;

    private BGAGridDivider(int horizontalPx, int verticalPx) {
        mHalfHorizontal = horizontalPx / 2;
        mHalfVertical = verticalPx / 2;
    }

    /**
     * A divider with horizontalDp between columns and verticalDp between rows.
     */
    public static BGAGridDivider newInstanceWithSpaceDp(int horizontalDp, int verticalDp) {
        return new BGAGridDivider(ScreenUtils.dp2px(horizontalDp), ScreenUtils.dp2px(verticalDp));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mHalfHorizontal, mHalfVertical, mHalfHorizontal, mHalfVertical);
    }
}
