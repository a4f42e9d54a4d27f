/*
 * A picture carousel: a ViewPager with one page per item of its image list, shown by the image
 * loader, and a row of dots for the current page. start builds the pages; update replaces the
 * list and builds them again. While auto play runs, the next page comes every three seconds,
 * after the last one the first. A tap on a page tells the listener its index.
 */
package com.quavoro.dxb.view.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavoro.dxb.view.banner.listener.OnBannerListener;
import com.quavoro.dxb.view.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY_TIME = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<Object> mImages = new ArrayList<>();
    private final List<ImageView> mPages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private boolean mIsAutoPlay = true;
    /**
     * 0 shows no dots; any other style shows them.
     */
    private int mBannerStyle = 1;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size());
            }
            postDelayed(this, DELAY_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new BannerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        int pad = dp(8);
        mIndicator.setPadding(pad, pad, pad, pad);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    /**
     * The items to show, handed one by one to the image loader; they are shown by start.
     */
    public void setImages(List<?> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
    }

    /**
     * The page change effect, made from its class with the no-argument constructor.
     */
    public void setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mViewPager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(transformer.getName(), e);
        }
    }

    /**
     * Whether startAutoPlay turns the pages.
     */
    public void isAutoPlay(boolean isAutoPlay) {
        mIsAutoPlay = isAutoPlay;
    }

    /**
     * Where the dots sit along the bottom: 5 left, 6 centre, 7 right.
     */
    public void setIndicatorGravity(int type) {
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | (type == 5 ? Gravity.LEFT : type == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        mIndicator.setLayoutParams(params);
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    /**
     * Builds a page and a dot for every item and shows the first page.
     */
    public void start() {
        mPages.clear();
        mIndicator.removeAllViews();
        for (int i = 0; i < mImages.size(); i++) {
            final int position = i;
            ImageView page = mImageLoader.createImageView(getContext());
            mImageLoader.displayImage(getContext(), mImages.get(i), page);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            mPages.add(page);
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFFFFFFFF);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            mIndicator.addView(dot, params);
        }
        mIndicator.setVisibility(mBannerStyle != 0 && mPages.size() > 1 ? VISIBLE : GONE);
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        selectDot(0);
    }

    /**
     * Shows a new list from its first page.
     */
    public void update(List<?> images) {
        setImages(images);
        start();
    }

    public void startAutoPlay() {
        removeCallbacks(mPlayTask);
        if (mIsAutoPlay) {
            postDelayed(mPlayTask, DELAY_TIME);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(mPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void selectDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            mIndicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = mPages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Pages are rebuilt on every start, so none of the old ones is kept.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
