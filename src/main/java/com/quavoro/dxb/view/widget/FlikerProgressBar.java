/*
 * The download button of the update dialog, which is its own progress bar. It starts showing the
 * init text; setStart(false) turns it into a bar that fills with the primary colour as
 * setProgress reports 0..100 and shows the percentage; finishLoad fills it and shows the finish
 * text. The text is drawn white over the filled part and in the primary colour elsewhere.
 * setProgress may be called from any thread.
 */
package com.quavoro.dxb.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.quavoro.dxb.R;

public class FlikerProgressBar extends View {
    private String mInitText = "";
    private String mFinishText = "";
    /**
     * True until setStart(false): the bar still waits for the tap that starts the download.
     */
    private boolean mStart = true;
    private boolean mFinish;
    private volatile float mProgress;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mColor;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mColor = ContextCompat.getColor(context, R.color.colorPrimary);
        mBarPaint.setColor(mColor);
        mBarPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setInitText(String text) {
        mInitText = text;
        invalidate();
    }

    public void setFinishText(String text) {
        mFinishText = text;
        invalidate();
    }

    public boolean isStart() {
        return mStart;
    }

    public void setStart(boolean start) {
        mStart = start;
        invalidate();
    }

    public boolean isFinish() {
        return mFinish;
    }

    /**
     * Percent done, 0..100; larger values count as 100.
     */
    public void setProgress(float progress) {
        mProgress = Math.max(0, Math.min(progress, 100));
        postInvalidate();
    }

    /**
     * Marks the download done: the bar is full and shows the finish text.
     */
    public void finishLoad() {
        mFinish = true;
        mProgress = 100;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mBarPaint.getStrokeWidth() / 2;
        float radius = getHeight() / 2f;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mBarPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(mRect, radius, radius, mBarPaint);

        String text;
        float fill;
        if (mFinish) {
            text = mFinishText;
            fill = 1;
        } else if (mStart) {
            text = mInitText;
            fill = 0;
        } else {
            text = (int) mProgress + "%";
            fill = mProgress / 100;
        }
        float textY = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        mTextPaint.setColor(mColor);
        canvas.drawText(text, getWidth() / 2f, textY, mTextPaint);
        if (fill > 0) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth() * fill, getHeight());
            mBarPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(mRect, radius, radius, mBarPaint);
            mTextPaint.setColor(0xFFFFFFFF);
            canvas.drawText(text, getWidth() / 2f, textY, mTextPaint);
            canvas.restore();
        }
    }
}
