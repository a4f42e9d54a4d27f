/*
 * Stand-in for SmartRefreshLayout 1.x: a ViewGroup around one content view. A downward drag while
 * the content is at its top past the header's height (or 60dp) starts a refresh; an upward drag at
 * its bottom past the footer's height starts a load-more. autoRefresh starts a refresh by code.
 * Header and footer come from the static creators; the layout moves them with the content.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mPureScrollMode;
    private boolean mDisableContentWhenRefresh;
    private boolean mNoMoreData;
    /**
     * How far the content is moved down (positive) or up (negative), in pixels.
     */
    private int mSpinner;
    /**
     * Set by setPrimaryColorsId, which the header creator may call before the header exists.
     */
    private int[] mPrimaryColors;
    private float mDownY;
    private final int mTouchSlop;
    private final int mMinTrigger;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMinTrigger = (int) (60 * getResources().getDisplayMetrics().density);
        if (sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(context, this);
            addView(mHeader.getView());
            if (mPrimaryColors != null) {
                mHeader.setPrimaryColors(mPrimaryColors);
            }
        }
        if (sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(context, this);
            addView(mFooter.getView());
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        mPrimaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        if (mHeader != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
        }
        return this;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * In pure scroll mode drags only bounce the content and start nothing.
     */
    public void setEnablePureScrollMode(boolean enabled) {
        mPureScrollMode = enabled;
    }

    /**
     * Drags are taken by intercepting touches, so the content's nested scrolling needs no setting.
     */
    public void setEnableNestedScroll(boolean enabled) {
    }

    public void setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
    }

    public RefreshState getState() {
        return mState;
    }

    /**
     * Starts a refresh on the next turn of the main loop, as if the content had been pulled down.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    public void finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            moveTo(0, RefreshState.None);
        }
    }

    public void finishLoadMore() {
        if (mState == RefreshState.Loading) {
            moveTo(0, RefreshState.None);
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
    }

    private void startRefresh() {
        moveTo(Math.max(headerHeight(), 0), RefreshState.Refreshing);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        moveTo(-footerHeight(), RefreshState.Loading);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void moveTo(int spinner, RefreshState state) {
        mSpinner = spinner;
        if (state != mState) {
            RefreshState old = mState;
            mState = state;
            if (mHeader != null) {
                mHeader.onStateChanged(this, old, state);
            }
            if (mFooter != null) {
                mFooter.onStateChanged(this, old, state);
            }
        }
        requestLayout();
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
    }

    private View content() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if ((mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) {
                    mContent = child;
                    break;
                }
            }
        }
        return mContent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mDisableContentWhenRefresh && mState == RefreshState.Refreshing) {
            return true;
        }
        View content = content();
        if (content == null || mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && (mEnableRefresh || mPureScrollMode) && !content.canScrollVertically(-1)) {
                    mDownY += mTouchSlop;
                    return true;
                }
                if (dy < -mTouchSlop && (mEnableLoadMore && mLoadMoreListener != null || mPureScrollMode)
                        && !content.canScrollVertically(1)) {
                    mDownY -= mTouchSlop;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return mDisableContentWhenRefresh;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The content follows the finger at half its speed.
                int spinner = (int) ((ev.getY() - mDownY) / 2);
                if (spinner > 0 && !mEnableRefresh && !mPureScrollMode
                        || spinner < 0 && !(mEnableLoadMore && mLoadMoreListener != null) && !mPureScrollMode) {
                    spinner = 0;
                }
                moveTo(spinner, spinner > 0 ? RefreshState.PullDownToRefresh
                        : spinner < 0 ? RefreshState.PullUpToLoad : RefreshState.None);
                return true;
            case MotionEvent.ACTION_UP:
                if (!mPureScrollMode && mState == RefreshState.PullDownToRefresh
                        && mSpinner >= Math.max(headerHeight(), mMinTrigger)) {
                    startRefresh();
                } else if (!mPureScrollMode && !mNoMoreData && mState == RefreshState.PullUpToLoad
                        && -mSpinner >= Math.max(footerHeight(), mMinTrigger)) {
                    startLoadMore();
                } else {
                    moveTo(0, RefreshState.None);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveTo(0, RefreshState.None);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content()) {
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mSpinner;
        int bottom = b - t - getPaddingBottom() + mSpinner;
        View content = content();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), bottom);
        }
        if (mHeader != null) {
            View v = mHeader.getView();
            v.layout(left, top - v.getMeasuredHeight(), left + v.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            View v = mFooter.getView();
            v.layout(left, bottom, left + v.getMeasuredWidth(), bottom + v.getMeasuredHeight());
        }
    }
}
