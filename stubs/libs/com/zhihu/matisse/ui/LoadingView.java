/*
 * Stand-in for the LoadingView the code names under com.zhihu.matisse.ui: a spinner with a hint
 * text, hidden until a(hint) shows it and b() hides it again.
 */
package com.zhihu.matisse.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingView extends LinearLayout {
    private final TextView mHint;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        mHint = new TextView(context);
        addView(mHint);
        // While shown it takes the touches meant for the views under it.
        setClickable(true);
        setVisibility(GONE);
    }

    /**
     * Shows the view with the hint.
     */
    public void a(String hint) {
        mHint.setText(hint);
        setVisibility(VISIBLE);
    }

    /**
     * Hides the view.
     */
    public void b() {
        setVisibility(GONE);
    }
}
