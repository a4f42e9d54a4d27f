/*
 * A line below every item of a vertical list, drawn across the list's width in one colour. The
 * Builder sets the colour and the thickness (in pixels or dp); the last item gets no line unless
 * showLastDivider is called.
 */
package com.quavoro.dxb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavoro.dxb.utils.ScreenUtils;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mSize;
    private final boolean mShowLastDivider;

    public HorizontalDividerItemDecoration(Builder builder) {
        mPaint.setColor(builder.mColor);
        mSize = builder.mSize;
        mShowLastDivider = builder.mShowLastDivider;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION
                && (mShowLastDivider || position < parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? mSize : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                int top = child.getBottom() + (int) child.getTranslationY();
                canvas.drawRect(left, top, right, top + mSize, mPaint);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mColor = 0xFFDCDCDC;
        /**
         * Thickness in pixels, 1 unless set.
         */
        private int mSize = 1;
        private boolean mShowLastDivider;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder colorResId(int colorResId) {
            mColor = ContextCompat.getColor(mContext, colorResId);
            return this;
        }

        /**
         * Thickness in pixels.
         */
        public Builder size(int size) {
            mSize = size;
            return this;
        }

        /**
         * Thickness in dp.
         */
        public Builder sizeDP(int sizeDp) {
            mSize = ScreenUtils.dp2px(mContext, sizeDp);
            return this;
        }

        public Builder showLastDivider() {
            mShowLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
