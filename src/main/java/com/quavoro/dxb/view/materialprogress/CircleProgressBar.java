/*
 * A spinning loading circle: a white disc with an arc in the primary colour that turns once a
 * second while the view is shown. It is 40dp square unless its layout sizes it.
 */
package com.quavoro.dxb.view.materialprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.quavoro.dxb.R;

public class CircleProgressBar extends View {
    private final Paint mDiscPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final int mDefaultSize;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mDefaultSize = (int) (40 * density);
        mDiscPaint.setColor(0xFFFFFFFF);
        mDiscPaint.setShadowLayer(2 * density, 0, density, 0x40000000);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        mArcPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * The arc's colour.
     */
    public void setColor(int color) {
        mArcPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mDefaultSize, widthMeasureSpec), resolveSize(mDefaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, size / 2 - mArcPaint.getStrokeWidth(), mDiscPaint);
        float radius = size / 4;
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float start = SystemClock.uptimeMillis() % 1000 * 0.36f;
        canvas.drawArc(mArcRect, start, 270, false, mArcPaint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
