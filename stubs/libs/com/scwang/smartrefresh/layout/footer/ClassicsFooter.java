/*
 * Stand-in for SmartRefreshLayout's ClassicsFooter: a row with a spinner and a text that tells the
 * load-more state. c(sp) sets the text size, a(dp) the spinner size and b(dp) the gap between them.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar mProgress;
    private final TextView mTitle;
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = dp(15);
        setPadding(0, pad, 0, pad);
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams(dp(20), dp(20)));
        mTitle = new TextView(context);
        addView(mTitle);
        showState(RefreshState.None);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Title text size in sp.
     */
    public ClassicsFooter c(float size) {
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /**
     * Spinner width and height in dp.
     */
    public ClassicsFooter a(float size) {
        LayoutParams lp = (LayoutParams) mProgress.getLayoutParams();
        lp.width = lp.height = dp(size);
        mProgress.setLayoutParams(lp);
        return this;
    }

    /**
     * Gap between spinner and text in dp.
     */
    public ClassicsFooter b(float margin) {
        LayoutParams lp = (LayoutParams) mProgress.getLayoutParams();
        lp.rightMargin = dp(margin);
        mProgress.setLayoutParams(lp);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        showState(RefreshState.None);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        showState(newState);
    }

    private void showState(RefreshState state) {
        boolean loading = state == RefreshState.Loading && !mNoMoreData;
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        mTitle.setText(mNoMoreData ? "没有更多数据了" : loading ? "正在加载..." : "上拉加载更多");
    }
}
