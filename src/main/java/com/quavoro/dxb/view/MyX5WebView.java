/*
 * An X5 WebView that lets its SwipeRefreshLayout start a refresh only while the page is scrolled
 * to the very top, checked on every scroll change.
 */
package com.quavoro.dxb.view;

import android.content.Context;
import android.util.AttributeSet;

import com.quavoro.dxb.view.widget.SwipeRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public class MyX5WebView extends WebView{

    private SwipeRefreshLayout mRefreshLayout;


    public MyX5WebView(Context context) {
        super(context);
    }

    public MyX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(mRefreshLayout == null){
            return;
        }
        // The position is read from getView() rather than the t argument; any offset above 0 turns
        // pull-to-refresh off.
        int dy = getView().getScrollY();
        if (dy == 0) {
            mRefreshLayout.setEnableRefresh(true);
        } else {
            mRefreshLayout.setEnableRefresh(false);
        }
    }

    public void setRefreshLayout(SwipeRefreshLayout layout) {
        mRefreshLayout = layout;
    }
}
