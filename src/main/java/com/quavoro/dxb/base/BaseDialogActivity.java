/*
 * Base of screens shown as a dialog over the previous screen. It takes the app's Dialog theme
 * before the window is made, sizes the window to the same 310dp width as the dialog fragments,
 * keeps the screen open on touches outside it and turns off the swipe-back gesture. Subclasses
 * call super.initView first and close themselves with finishSelf.
 */
package com.quavoro.dxb.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.quavoro.dxb.R;
import com.quavoro.dxb.utils.ScreenUtils;

/**
 * 弹窗样式的Activity基类
 */
public abstract class BaseDialogActivity extends BaseActivity {

    @Override
    protected void initBeforeOnCreate() {
        // Runs before the window is created, so the dialog theme applies to it.
        setTheme(R.style.Dialog);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        getWindow().setLayout(ScreenUtils.dp2px(this, 310), ViewGroup.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);
        mSwipeBackLayout.setEnableGesture(false);
    }

    /**
     * Closes the screen without the activity transition, as a dialog disappears in place.
     */
    public void finishSelf() {
        finish();
        overridePendingTransition(0, 0);
    }
}
