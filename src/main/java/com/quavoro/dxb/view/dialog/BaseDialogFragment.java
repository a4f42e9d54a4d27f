/*
 * Base for dialog fragments: a subclass supplies the layout and its defaults, callers set size,
 * padding, gravity, dimming and cancel behaviour through chained setters, and the class applies
 * them at fixed lifecycle points. The theme is applied in onCreate, the cancel flags in
 * onCreateView, and the window size, gravity, dim and padding in onStart. A setter therefore takes
 * effect only if it is called before its step runs. Settings other than the dim amount survive
 * recreation through the saved state, and show, dismiss and onStart swallow exceptions.
 */
package com.quavoro.dxb.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quavoro.dxb.R;
import com.quavoro.dxb.utils.ScreenUtils;

import me.jessyan.autosize.AutoSize;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Every dialog is shown under this one tag, so a FragmentManager lookup by tag cannot tell two
     * of these dialogs apart.
     */
    public static final String TAG = "dialog_fragment";


    private static final String WIDTH_PARAMS = "widthParams";
    private static final String HEIGHT_PARAMS = "HeightParams";
    private static final String WIDTH = "width";

    private static final String HEIGHT = "height";
    private static final String PADDING_LEFT = "paddingLeft";
    private static final String PADDING_TOP = "paddingTop";
    private static final String PADDING_RIGHT = "paddingRight";
    private static final String PADDING_BOTTOM = "paddingBottom";

    private static final String GRAVITY = "gravity";
    private static final String IS_DISMISSLISTEN = "isDismissListen";

    private static final String IS_CANCELED_ON_TOUCH_OUTSIDE = "isCanceledOnTouchOutside";

    private static final String CANCELABLE = "cancelable";

    protected static final String VIEW_LISTENER = "view_listener";

    private static final float DEFAULT_DIM = 0.2f;

    private int mWidthParams = ViewGroup.LayoutParams.WRAP_CONTENT;

    private int mHeightParams = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Any value of 0 or below, including this -1, means onStart uses the matching layout-params
     * constant instead.
     */
    private int mWidth = -1;
    private int mHeight = -1;


    private int mPaddingLeft = 0;

    private int mPaddingTop = 0;

    private int mPaddingRight = 0;

    private int mPaddingBottom = 0;

    private int mGravity = Gravity.CENTER;

    @StyleRes
    private int mTheme = R.style.Dialog;


    private float mDimAmount = DEFAULT_DIM;

    private boolean mIsDismissListen = false;


    private boolean mIsCanceledOnTouchOutside = false;

    private boolean mCancelable = false;


    public BaseDialogFragment() {
        // initDefault runs from the base constructor, before a subclass's own field initializers
        // and constructor body, so it cannot rely on them, and those initializers may overwrite
        // what it sets.
        initDefault();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, mTheme);
        if (savedInstanceState != null) {
            // Restoring here replaces whatever initDefault set with the values the previous
            // instance saved.
            getOnSavedData(savedInstanceState);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutRes(), container, false);
        AutoSize.autoConvertDensityOfGlobal(getActivity());
        // The title feature has to be requested before the dialog's content view is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(mIsCanceledOnTouchOutside);
        setCancelable(mCancelable);
        bindView(view, savedInstanceState);
        return view;

    }

    private void getOnSavedData(Bundle savedInstanceState) {
        // getInt and getBoolean return 0 or false for a missing key, so a bundle without these
        // keys resets every setting.
        mWidthParams = savedInstanceState.getInt(WIDTH_PARAMS);
        mHeightParams = savedInstanceState.getInt(HEIGHT_PARAMS);
        mWidth = savedInstanceState.getInt(WIDTH);
        mHeight = savedInstanceState.getInt(HEIGHT);
        mPaddingLeft = savedInstanceState.getInt(PADDING_LEFT);
        mPaddingTop = savedInstanceState.getInt(PADDING_TOP);
        mPaddingRight = savedInstanceState.getInt(PADDING_RIGHT);
        mPaddingBottom = savedInstanceState.getInt(PADDING_BOTTOM);

        mGravity = savedInstanceState.getInt(GRAVITY);

        mIsDismissListen = savedInstanceState.getBoolean(IS_DISMISSLISTEN);
        mIsCanceledOnTouchOutside = savedInstanceState.getBoolean(IS_CANCELED_ON_TOUCH_OUTSIDE);
        mCancelable = savedInstanceState.getBoolean(CANCELABLE);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(WIDTH_PARAMS, mWidthParams);
        outState.putInt(HEIGHT_PARAMS, mHeightParams);
        outState.putInt(WIDTH, mWidth);
        outState.putInt(HEIGHT, mHeight);
        outState.putInt(PADDING_LEFT, mPaddingLeft);
        outState.putInt(PADDING_TOP, mPaddingTop);
        outState.putInt(PADDING_RIGHT, mPaddingRight);
        outState.putInt(PADDING_BOTTOM, mPaddingBottom);

        outState.putInt(GRAVITY, mGravity);

        outState.putBoolean(IS_DISMISSLISTEN, mIsDismissListen);
        outState.putBoolean(IS_CANCELED_ON_TOUCH_OUTSIDE, mIsCanceledOnTouchOutside);
        outState.putBoolean(CANCELABLE, mCancelable);
        super.onSaveInstanceState(outState);

    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = mDimAmount;
            // Positive sizes are treated as dp and converted with ScreenUtils.dp2px; anything else
            // passes through as a layout-params constant. For example, setMyWidth(300) gives a 300
            // dp wide window, while leaving mWidth at -1 keeps WRAP_CONTENT.
            if (mHeight > 0) {
                layoutParams.height = ScreenUtils.dp2px(getContext(), mHeight);
            } else {
                layoutParams.height = mHeightParams;
            }
            if (mWidth > 0) {
                layoutParams.width = ScreenUtils.dp2px(getContext(), mWidth);
            } else {
                layoutParams.width = mWidthParams;
            }

            layoutParams.gravity = mGravity;
            window.setAttributes(layoutParams);
            // Padding goes to the decor view as stored: setPadding converts dp first, but the
            // single-side setters store their argument unchanged.
            window.getDecorView().setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
        } catch (Exception e) {

        }
    }

    @Override
    public void dismiss() {
        try {
            // Any exception from the framework dismiss is swallowed, and the call returns
            // normally.
            super.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwarding happens only after setDismissListen(true); the activity is tried first, and
        // the parent fragment only when the activity does not implement the listener.
        if (!mIsDismissListen) {
            return;
        }
        FragmentActivity activity = getActivity();
        Fragment fragment = getParentFragment();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        } else if (fragment instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) fragment).onDismiss(dialog);
        }

    }

    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * Hook for subclasses to find views and attach listeners; it runs after inflation and the
     * cancel flags, before the view is returned.
     */
    protected void bindView(View v, Bundle savedInstanceState) {
    }

    public void show(FragmentManager manager) {
        try {
            // A failure to show is swallowed, so the dialog simply does not appear.
            show(manager, TAG);
        } catch (Exception e) {

        }
    }


    protected abstract void initDefault();


    public BaseDialogFragment setWidthParams(int widthParams) {
        mWidthParams = widthParams;
        return this;
    }

    public BaseDialogFragment setHeightParams(int heightParams) {
        mHeightParams = heightParams;
        return this;
    }

    public BaseDialogFragment setMyWidth(int width) {
        mWidth = width;
        return this;
    }


    public BaseDialogFragment setMyHeight(int height) {
        mHeight = height;
        return this;
    }

    public BaseDialogFragment setPadding(int padding) {
        // All four sides get the same dp value converted to pixels.
        padding = ScreenUtils.dp2px(padding);
        mPaddingLeft = padding;
        mPaddingTop = padding;
        mPaddingRight = padding;
        mPaddingBottom = padding;
        return this;
    }

    public BaseDialogFragment setPaddingLeft(int paddingLeft) {
        mPaddingLeft = paddingLeft;
        return this;
    }

    public BaseDialogFragment setPaddingTop(int paddingTop) {
        mPaddingTop = paddingTop;
        return this;
    }

    public BaseDialogFragment setPaddingRight(int paddingRight) {
        mPaddingRight = paddingRight;
        return this;
    }

    public BaseDialogFragment setPaddingBottom(int paddingBottom) {
        mPaddingBottom = paddingBottom;
        return this;
    }

    public BaseDialogFragment setMyGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public BaseDialogFragment setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public BaseDialogFragment setDismissListen(boolean isDismissListen) {
        mIsDismissListen = isDismissListen;
        return this;
    }

    public BaseDialogFragment setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        mIsCanceledOnTouchOutside = isCanceledOnTouchOutside;
        return this;
    }

    public BaseDialogFragment setMyCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

}
