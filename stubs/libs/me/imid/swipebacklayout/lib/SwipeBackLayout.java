/*
 * Stand-in for SwipeBackLayout (me.imid): wraps an activity's window content. While the gesture is
 * enabled and EDGE_LEFT is tracked, a drag that starts at the left edge slides the content right;
 * let go past a third of the width (or flung right) it finishes the activity, else the content
 * slides back.
 */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;

    private Activity mActivity;
    private boolean mEnableGesture = true;
    private int mEdgeFlags = EDGE_LEFT;
    private boolean mTracking;
    private float mDownX;
    private float mDownY;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mEdgeSize;
    private final int mMinFlingVelocity;

    public SwipeBackLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 4;
        mEdgeSize = (int) (20 * getResources().getDisplayMetrics().density);
    }

    public void setEnableGesture(boolean enable) {
        mEnableGesture = enable;
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        mEdgeFlags = edgeFlags;
    }

    /**
     * Moves the window's content into this layout and this layout into the window.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    private View content() {
        return getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnableGesture || (mEdgeFlags & EDGE_LEFT) == 0 || mActivity == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTracking = mDownX < mEdgeSize;
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                }
                mVelocityTracker = VelocityTracker.obtain();
                mVelocityTracker.addMovement(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                return mTracking && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTracking || mVelocityTracker == null) {
            return false;
        }
        mVelocityTracker.addMovement(ev);
        float dx = Math.max(0, ev.getX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content().setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                mVelocityTracker.computeCurrentVelocity(1000);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && (dx * 3 > getWidth() || mVelocityTracker.getXVelocity() > mMinFlingVelocity)) {
                    mActivity.finish();
                    mActivity.overridePendingTransition(0, 0);
                } else {
                    content().setTranslationX(0);
                }
                return true;
            default:
                return true;
        }
    }
}
