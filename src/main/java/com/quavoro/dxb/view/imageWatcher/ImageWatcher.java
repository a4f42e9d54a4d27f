/*
 * A full-screen picture viewer laid over a screen: hidden until show, then black with the
 * pictures to swipe through, each fitted to the screen, and "2/5" for the one in view. A tap on
 * a picture hides it again, and so does the back key through handleBackPressed.
 */
package com.quavoro.dxb.view.imageWatcher;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    private final ViewPager mViewPager;
    private final TextView mIndexTv;
    private final List<String> mUrls = new ArrayList<>();

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageWatcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFF000000);
        setVisibility(GONE);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new PicturesAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexTv = new TextView(context);
        mIndexTv.setTextColor(0xFFFFFFFF);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        mIndexTv.setPadding(pad, pad, pad, pad);
        addView(mIndexTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Shows the pictures (file paths or URLs), starting at the one at position.
     */
    public void show(List<String> urls, int position) {
        mUrls.clear();
        mUrls.addAll(urls);
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(position, false);
        showIndex(position);
        setVisibility(VISIBLE);
    }

    /**
     * Hides the viewer if it is showing; returns whether it was, so the back key was used here.
     */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        setVisibility(GONE);
        return true;
    }

    private void showIndex(int position) {
        mIndexTv.setText(position + 1 + "/" + mUrls.size());
    }

    private class PicturesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(getContext()).load(mUrls.get(position)).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVisibility(GONE);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Every show may bring other pictures, so no page is kept.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
