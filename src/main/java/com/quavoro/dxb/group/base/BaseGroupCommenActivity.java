/*
 * Base screen that wraps a subclass's layout inside a shared frame with a title bar, a progress
 * bar and a loading view. setBaseView inflates the frame, routes left and right taps on the title
 * bar to hooks that subclasses can override, and places the subclass layout in the container. The
 * show and hide methods check their view for null, so they do nothing until setBaseView has looked
 * those views up. onDestroy hides both indicators before the superclass finishes.
 */
package com.quavoro.dxb.group.base;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseActivity;
import com.quavoro.dxb.utils.StatusBarUtil;
import com.quavoro.dxb.view.materialprogress.CircleProgressBar;
import com.quavoro.dxb.view.widget.TitlebarView;
import com.zhihu.matisse.ui.LoadingView;

/**
 * @function: 团队 动态布局基类
 */

public abstract class BaseGroupCommenActivity extends BaseActivity {
    private LoadingView mLoadingView;
    protected TitlebarView mTopView;
    private CircleProgressBar progressBar;
    protected FrameLayout mContainer;

    @Override
    protected void setBaseView(@LayoutRes int layoutId) {
        // The frame is inflated with no parent and set as the whole content view; the caller's
        // layoutId is added to the container afterwards instead of replacing the content.
        contentView = LayoutInflater
                .from(BaseGroupCommenActivity.this)
                .inflate(R.layout.activity_base_commen, null);
        setContentView(contentView);

        mTopView = findViewById(R.id.top_view);
        mTopView.setVisibility(View.VISIBLE);
        mTopView.setLeftIcon(R.drawable.arrow_return_left);
        mTopView.setILeftViewClickListener(new TitlebarView.ILeftViewClickListener() {
            @Override
            public void onLeftViewClick(TextView leftView) {
                onTopLeftClick(leftView);
            }
        }).setIRightViewClickListener(new TitlebarView.IRightViewClickListener() {
            @Override
            public void onRightViewClick(TextView rightView) {
                onTopRightClick(rightView);
            }
        });
        mContainer = findViewById(R.id.activity_base_container_layout);
        // Inflating with the container as parent but attachToRoot false keeps the layout params
        // from the child's XML, and addView then attaches the child explicitly.
        mContainer.addView(LayoutInflater.from(BaseGroupCommenActivity.this).inflate(layoutId, mContainer, false));
        progressBar = findViewById(R.id.progressBar_loading);
        mLoadingView = findViewById(R.id.loading_view);

        StatusBarUtil.immersive(BaseGroupCommenActivity.this);
        StatusBarUtil.setPaddingSmart(BaseGroupCommenActivity.this, mTopView);
    }


    protected void onTopRightClick(TextView rightView) {
    }

    /**
     * By default a tap on the left of the title bar acts like the back button; subclasses may
     * override this.
     */
    protected void onTopLeftClick(TextView leftView) {
        onBackPressed();
    }

    public void loadingShow() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void loadingHide() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showLoadingView(String hint) {
        if (mLoadingView != null) {
            // The hint is passed unchanged to the loading view's a; nothing happens before the
            // view has been found.
            mLoadingView.a(hint);
        }
    }

    public void showLoadingView() {
        // Supplies a fixed default hint text, so callers that need no custom message can use this
        // overload.
        this.showLoadingView("请稍后。。。");
    }

    public void hideLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.b();
        }
    }

    @Override
    protected void onDestroy() {
        loadingHide();
        hideLoadingView();
        super.onDestroy();
    }
}
