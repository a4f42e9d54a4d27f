/*
 * Keeps text fields above the soft keyboard on full-screen (immersive) screens, where
 * adjustResize does not shrink the window: the content's height follows the part of the window
 * the keyboard leaves visible.
 */
package com.quavoro.dxb.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {
    private final View mChildOfContent;
    private final ViewGroup.LayoutParams mParams;
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mParams = mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect rect = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(rect);
        int usableHeight = rect.bottom;
        if (usableHeight == mUsableHeightPrevious) {
            return;
        }
        int fullHeight = mChildOfContent.getRootView().getHeight();
        // A difference of more than a quarter of the window means the keyboard is up.
        mParams.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        mChildOfContent.requestLayout();
        mUsableHeightPrevious = usableHeight;
    }
}
