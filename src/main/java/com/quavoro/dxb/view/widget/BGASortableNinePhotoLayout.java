/*
 * The photo grid of a post: the picked photos as square tiles, three to a row, each with a delete
 * mark in its corner, followed by an add tile while fewer than the maximum (9 unless set) are
 * picked. The photos are file paths or URLs, shown with Glide. A tap on the add tile, on a photo
 * or on a delete mark goes to the delegate; a delete mark first removes its photo.
 */
package com.quavoro.dxb.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    private final ArrayList<String> mData = new ArrayList<>();
    private int mMaxItemCount = 9;
    private Delegate mDelegate;
    /**
     * Gap between tiles, in pixels.
     */
    private final int mSpace;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpace = dp(4);
        refresh();
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the photos; paths beyond the maximum are dropped.
     */
    public void setData(ArrayList<String> data) {
        mData.clear();
        addMoreData(data);
    }

    /**
     * Appends photos up to the maximum.
     */
    public void addMoreData(ArrayList<String> data) {
        if (data != null) {
            for (String path : data) {
                if (mData.size() < mMaxItemCount) {
                    mData.add(path);
                }
            }
        }
        refresh();
    }

    /**
     * The photos shown, in order; a copy.
     */
    public ArrayList<String> getData() {
        return new ArrayList<>(mData);
    }

    public void setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
        while (mData.size() > mMaxItemCount) {
            mData.remove(mData.size() - 1);
        }
        refresh();
    }

    public int getMaxItemCount() {
        return mMaxItemCount;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Rebuilds the tiles from mData.
     */
    private void refresh() {
        removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            addView(createPhotoTile(i, mData.get(i)));
        }
        if (mData.size() < mMaxItemCount) {
            TextView addTile = new TextView(getContext());
            addTile.setText("+");
            addTile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            addTile.setTextColor(0xFF999999);
            addTile.setGravity(Gravity.CENTER);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(dp(1), 0xFFCDCDCD);
            addTile.setBackground(border);
            addTile.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this);
                    }
                }
            });
            addView(addTile);
        }
    }

    private View createPhotoTile(final int position, final String path) {
        FrameLayout tile = new FrameLayout(getContext());
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(path).into(imageView);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, position, path);
                }
            }
        });
        tile.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(0xFFFFFFFF);
        delete.setBackgroundColor(0x99000000);
        delete.setGravity(Gravity.CENTER);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mData.remove(position);
                refresh();
                if (mDelegate != null) {
                    mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, position, path);
                }
            }
        });
        tile.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
        return tile;
    }

    private int cellSize() {
        return (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * mSpace) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, 0);
        int cell = Math.max(cellSize(), 0);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = rows * cell + Math.max(rows - 1, 0) * mSpace + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize();
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + i % COLUMNS * (cell + mSpace);
            int top = getPaddingTop() + i / COLUMNS * (cell + mSpace);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    /**
     * Told of taps on the grid. onClickDeleteNinePhotoItem comes after the photo is removed.
     */
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, int position, String path);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, int position, String path);
    }
}
