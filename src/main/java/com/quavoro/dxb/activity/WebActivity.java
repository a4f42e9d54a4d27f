/*
 * Shows one web page (the "data_url" extra) in the app's X5 WebView below the title bar, which
 * carries the "data_title" extra. The page's own title takes the bar's place once it loads, except
 * for pages from the app's own server ("data_url_from" true) and for callers that ask to keep
 * their title ("data_is_show_title" true). Pulling down at the top of the page reloads it, Back
 * steps back through the pages opened inside and then closes the screen. AdsActivity starts it for
 * a result and goes on whatever the result is, so none is set.
 */
package com.quavoro.dxb.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.view.MyX5WebView;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class WebActivity extends BaseCommenActivity {

    private MyX5WebView mWebView;
    private SwipeRefreshLayout mRefreshLayout;
    private String mUrl;
    private String mTitle;
    /**
     * True when the bar keeps mTitle: the page comes from the app's own server or the caller asked
     * for its title to be shown.
     */
    private boolean mKeepTitle;

    @Override
    public void getInitData(Bundle bundle) {
        mUrl = bundle.getString("data_url");
        mTitle = bundle.getString("data_title");
        mKeepTitle = bundle.getBoolean("data_url_from") || bundle.getBoolean("data_is_show_title");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString(mTitle);
        mRefreshLayout = findViewById(R.id.web_srl);
        mWebView = findViewById(R.id.web_view);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mWebView.reload();
            }
        });
        // The WebView lets the pull start only while the page is scrolled to its top.
        mWebView.setRefreshLayout(mRefreshLayout);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this screen.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingShow();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingHide();
                mRefreshLayout.finishRefresh();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page without a title reports its address instead, which is not shown.
                if (!mKeepTitle && !TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    mTopView.setLeftString(title);
                }
            }
        });
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of the window before it is destroyed.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
