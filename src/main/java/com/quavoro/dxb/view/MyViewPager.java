/*
 * ViewPager whose paging can be switched off, either by a fixed flag or, once a DrawerLayout is
 * attached, by whether that layout's right-side drawer is open. When a drawer is attached, both
 * touch entry points recompute the flag on every event, so the drawer state overrides an earlier
 * setCanScroll.
 */
package com.quavoro.dxb.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

/**
 *
 * 可禁止滑动的ViewPager,右侧抽屉打开时不滑动
 */
public class MyViewPager extends ViewPager {

    private boolean mCanScroll = true;// 一般来说这里是滑动属性
    private DrawerLayout mDrawerLayout;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean callOnClick() {
        return super.callOnClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (mDrawerLayout != null) {
                // Checked on every event, so opening or closing the drawer takes effect on the
                // next touch.
                mCanScroll = !mDrawerLayout.isDrawerOpen(Gravity.RIGHT);
            }
            if (mCanScroll) {
                return super.onTouchEvent(ev);
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the drawer check or from the pager's own handling
            // is swallowed, and the event is answered with the current flag.
            return mCanScroll;
        }
        // When paging is off, the event is reported as not consumed.
        return mCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (mDrawerLayout != null) {
                mCanScroll = !mDrawerLayout.isDrawerOpen(Gravity.RIGHT);
            }

            if (mCanScroll) {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (IllegalArgumentException e) {
            return mCanScroll;
        }
        return mCanScroll;
    }

    public void setDrawerLayout(DrawerLayout layout) {
        mDrawerLayout = layout;
    }

    public void setCanScroll(boolean isCanScroll) {
        mCanScroll = isCanScroll;
        // Detaching the drawer stops the next touch from overwriting the flag set here.
        mDrawerLayout = null;
    }
}
