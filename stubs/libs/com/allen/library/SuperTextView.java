/*
 * Stand-in for SuperTextView (com.allen.library): a row with a left image, a left text and a right
 * text. From XML it takes android:src for the left image (hidden when absent) and android:text for
 * the left text. h(String) sets the right text; a(j) and a(h) set the left image and left text
 * click listeners.
 */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final ImageView mLeftImage;
    private final TextView mLeftText;
    private final TextView mRightText;

    /**
     * Told when the left image is tapped.
     */
    public interface j {
        void onClickListener(ImageView imageView);
    }

    /**
     * Told when the left text is tapped.
     */
    public interface h {
        void onClickListener();
    }

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        Drawable src = a.getDrawable(0);
        CharSequence text = a.getText(1);
        a.recycle();
        mLeftImage = new ImageView(context);
        mLeftImage.setImageDrawable(src);
        mLeftImage.setVisibility(src == null ? GONE : VISIBLE);
        addView(mLeftImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mLeftText = new TextView(context);
        mLeftText.setText(text);
        addView(mLeftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightText = new TextView(context);
        addView(mRightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the right text.
     */
    public SuperTextView h(String text) {
        mRightText.setText(text);
        return this;
    }

    public String getRightString() {
        return mRightText.getText().toString();
    }

    public SuperTextView a(final j listener) {
        mLeftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(mLeftImage);
            }
        });
        return this;
    }

    public SuperTextView a(final h listener) {
        mLeftText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
            }
        });
        return this;
    }
}
