/*
 * A row of five stars that shows a customer's level: the stars up to the rating are drawn orange,
 * the rest grey, and a fraction fills part of a star (3.5 gives three and a half orange stars).
 * It only shows the rating; taps do not change it.
 */
package com.quavoro.dxb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class SimpleRatingBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final int mStarSize;
    private final int mStarGap;
    private float mRating;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mStarGap = mStarSize / 4;
        // A five-pointed star in a mStarSize square, outer points on a circle of half its size.
        double outer = mStarSize / 2.0;
        double inner = outer * 0.4;
        for (int i = 0; i < 10; i++) {
            double radius = i % 2 == 0 ? outer : inner;
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float x = (float) (outer + radius * Math.cos(angle));
            float y = (float) (outer + radius * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    /**
     * Stars to fill, 0..5; values outside are clamped.
     */
    public void setRating(double rating) {
        mRating = (float) Math.max(0, Math.min(rating, STAR_COUNT));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarGap + getPaddingLeft() + getPaddingRight();
        int height = mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (mStarSize + mStarGap), getPaddingTop());
            mPaint.setColor(0xFFDCDCDC);
            canvas.drawPath(mStar, mPaint);
            float fill = Math.max(0, Math.min(mRating - i, 1));
            if (fill > 0) {
                canvas.clipRect(0, 0, mStarSize * fill, mStarSize);
                mPaint.setColor(0xFFFFA500);
                canvas.drawPath(mStar, mPaint);
            }
            canvas.restore();
        }
    }
}
