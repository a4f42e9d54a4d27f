/*
 * Stand-in for GlideImageView (com.sunfusheng): an ImageView that loads URLs through b_2 and can
 * draw a border of a given colour and width around itself.
 */
package com.sunfusheng.glideimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public class GlideImageView extends ImageView {
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderWidth;

    public GlideImageView(Context context) {
        this(context, null);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Loads the URL with the options.
     */
    public void a(String url, RequestOptions options) {
        b_2.a(this).a(url, options);
    }

    /**
     * Loads the URL, showing the placeholder while loading and when it fails.
     */
    public void c(String url, int placeholderResId) {
        b_2.a(this).a(url, placeholderResId);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        mBorderWidth = width;
        mBorderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBorderWidth > 0) {
            float half = mBorderWidth / 2f;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mBorderPaint);
        }
    }
}
