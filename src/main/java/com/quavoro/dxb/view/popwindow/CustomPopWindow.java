/*
 * A drop-down menu: a PopupWindow holding the custom_pop_window layout (a list and the two
 * category rows), sized to its content, closed by a tap outside it or by dismiss. The builder
 * hands the inflated view to the caller's ViewListener to fill, and may dim the screen behind
 * the menu while it shows (to 0.7 unless another alpha is set); the dimming ends on dismissal.
 */
package com.quavoro.dxb.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.quavoro.dxb.R;

public class CustomPopWindow {
    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final boolean mIsBackgroundDark;
    private final float mBackgroundDarkAlpha;

    private CustomPopWindow(final PopupWindowBuilder builder) {
        mContext = builder.mContext;
        mIsBackgroundDark = builder.mIsBackgroundDark;
        mBackgroundDarkAlpha = builder.mBackgroundDarkAlpha;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.custom_pop_window, null);
        if (builder.mViewListener != null) {
            builder.mViewListener.buildView(contentView);
        }
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
                if (builder.mOnDismissListener != null) {
                    builder.mOnDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * Shows the menu below the anchor, moved by the offsets in pixels.
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mIsBackgroundDark) {
            setWindowAlpha(mBackgroundDarkAlpha);
        }
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Dims (below 1) or restores (1) the window of the activity the menu belongs to.
     */
    private void setWindowAlpha(float alpha) {
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(params);
        }
    }

    public static class PopupWindowBuilder {
        private final Context mContext;
        private boolean mIsBackgroundDark;
        private float mBackgroundDarkAlpha = 0.7f;
        private ViewListener mViewListener;
        private PopupWindow.OnDismissListener mOnDismissListener;

        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mIsBackgroundDark = isDark;
            return this;
        }

        /**
         * Alpha of the window behind the menu while it is dimmed, 0..1.
         */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mBackgroundDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setViewListener(ViewListener listener) {
            mViewListener = listener;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }

        /**
         * Fills the menu's inflated view before the window is made.
         */
        public interface ViewListener {
            void buildView(View view);
        }
    }
}
