/*
 * Stand-in for AndroidSwipeLayout's SwipeLayout: a FrameLayout whose last child is the surface and
 * whose other children are bottom views, placed at the left or right edge by their
 * android:layout_gravity (right when none is given). A horizontal drag slides the surface aside to
 * show the bottom view of that edge; on release it settles open when dragged past half that
 * view's width (or flung that way), else closed. Listeners added with addSwipeListener hear of it.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum DragEdge {
        Left, Right
    }

    private final List<SimpleSwipeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private boolean mSwipeEnabled = true;
    private DragEdge mDragEdge = DragEdge.Right;
    /**
     * Surface offset in pixels: positive shows the left bottom view, negative the right one.
     */
    private int mOffset;
    private boolean mOpen;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private int mStartOffset;
    private VelocityTracker mVelocityTracker;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
        mMinFlingVelocity = config.getScaledMinimumFlingVelocity() * 4;
    }

    /**
     * Adds a listener.
     */
    public void addSwipeListener(SimpleSwipeListener listener) {
        mListeners.add(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    /**
     * The edge whose bottom view the last drag showed.
     */
    public DragEdge getDragEdge() {
        return mDragEdge;
    }

    /**
     * Opens toward the current drag edge at once.
     */
    public void open() {
        settle(true);
    }

    /**
     * Closes at once.
     */
    public void close() {
        settle(false);
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private boolean isLeftView(View child) {
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection());
        return gravity != -1 && (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    /**
     * Width of the widest bottom view on the edge, 0 when there is none.
     */
    private int bottomWidth(DragEdge edge) {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            if (isLeftView(child) == (edge == DragEdge.Left)) {
                width = Math.max(width, child.getMeasuredWidth());
            }
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int x = isLeftView(child) ? getPaddingLeft() : right - left - getPaddingRight() - w;
            child.layout(x, child.getTop(), x + w, child.getBottom());
        }
        if (getChildCount() > 0) {
            surface().setTranslationX(mOffset);
        }
    }

    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (mVelocityTracker != null) {
                mVelocityTracker.recycle();
            }
            mVelocityTracker = VelocityTracker.obtain();
            mDownX = ev.getX();
            mDownY = ev.getY();
            mStartOffset = mOffset;
            mDragging = false;
        }
        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(ev);
        }
    }

    private boolean startsDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled || getChildCount() < 2) {
            return false;
        }
        track(ev);
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled || getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        track(ev);
        int action = ev.getActionMasked();
        if (!mDragging) {
            if (action == MotionEvent.ACTION_MOVE && startsDrag(ev)) {
                // The drag takes over, so a press that began here is not a click.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            } else {
                super.onTouchEvent(ev);
                return true;
            }
        }
        if (action == MotionEvent.ACTION_MOVE) {
            moveTo(mStartOffset + (int) (ev.getX() - mDownX));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mVelocityTracker.computeCurrentVelocity(1000);
            float xvel = mVelocityTracker.getXVelocity();
            float yvel = mVelocityTracker.getYVelocity();
            mDragging = false;
            for (SimpleSwipeListener listener : new ArrayList<>(mListeners)) {
                listener.onHandRelease(this, xvel, yvel);
            }
            int width = bottomWidth(mDragEdge);
            boolean towardOpen = mDragEdge == DragEdge.Left ? xvel > mMinFlingVelocity : xvel < -mMinFlingVelocity;
            boolean backward = mDragEdge == DragEdge.Left ? xvel < -mMinFlingVelocity : xvel > mMinFlingVelocity;
            settle(width > 0 && !backward && (towardOpen || Math.abs(mOffset) * 2 > width));
        }
        return true;
    }

    private void moveTo(int offset) {
        if (offset != 0) {
            mDragEdge = offset > 0 ? DragEdge.Left : DragEdge.Right;
        }
        int max = bottomWidth(mDragEdge);
        offset = Math.max(-max, Math.min(max, offset));
        if (mOffset == 0 && offset != 0 && !mOpen) {
            for (SimpleSwipeListener listener : new ArrayList<>(mListeners)) {
                listener.onStartOpen(this);
            }
        }
        mOffset = offset;
        if (getChildCount() > 0) {
            surface().setTranslationX(offset);
        }
    }

    private void settle(boolean open) {
        boolean wasOpen = mOpen;
        boolean wasClosed = !mOpen && mOffset == 0;
        int width = bottomWidth(mDragEdge);
        moveTo(open ? (mDragEdge == DragEdge.Left ? width : -width) : 0);
        mOpen = open;
        for (SimpleSwipeListener listener : new ArrayList<>(mListeners)) {
            if (open && !wasOpen) {
                listener.onOpen(this);
            } else if (!open && !wasClosed) {
                listener.onClose(this);
            }
        }
    }
}
