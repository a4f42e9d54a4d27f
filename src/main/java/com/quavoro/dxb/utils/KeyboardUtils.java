/*
 * Shows, hides and watches the soft keyboard. Whether the keyboard is up is read from the window:
 * it is taken as up when the visible part of the activity's window is more than a quarter of the
 * window's height shorter than the window.
 */
package com.quavoro.dxb.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quavoro.dxb.listener.OnKeyBoardStateListener;

public class KeyboardUtils {

    public static void showSoftInput(Context context, View view) {
        view.requestFocus();
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, View view) {
        imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard of whatever view has focus in the activity.
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(activity, view);
    }

    /**
     * Returns true when the keyboard was up and is now hidden.
     */
    public static boolean hideKeyboard(Activity activity, View view) {
        return view != null && imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True when v is a text field and the touch lies outside it, so a tap elsewhere may close
     * the keyboard.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationInWindow(location);
        float x = event.getX();
        float y = event.getY();
        return x < location[0] || x > location[0] + v.getWidth()
                || y < location[1] || y > location[1] + v.getHeight();
    }

    /**
     * For a touch on the dialog's background: a press hides the keyboard of the focused field.
     */
    public static void hideSoftInputOnTouch(DialogFragment dialogFragment, MotionEvent event) {
        Dialog dialog = dialogFragment.getDialog();
        if (event.getAction() != MotionEvent.ACTION_DOWN || dialog == null) {
            return;
        }
        View focus = dialog.getCurrentFocus();
        if (focus != null) {
            hideSoftInput(focus.getContext(), focus);
        }
    }

    /**
     * True when the keyboard is up while editText has focus.
     */
    public static boolean isSHowKeyboard(Activity activity, EditText editText) {
        return editText.hasFocus() && getKeyboardHeight(activity) > 0;
    }

    /**
     * Tells the listener each time the keyboard comes up or goes down, with its height in pixels
     * (0 when down). state[0] holds the last known state; pass {false} to start from "down".
     */
    public static void addOnSoftKeyBoardVisibleListener(final Activity activity, final OnKeyBoardStateListener listener,
                                                        final boolean[] state) {
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = getKeyboardHeight(activity);
                        boolean visible = height > 0;
                        if (visible != state[0]) {
                            state[0] = visible;
                            listener.onSoftKeyBoardState(visible, height);
                        }
                    }
                });
    }

    private static int getKeyboardHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int windowHeight = decorView.getRootView().getHeight();
        int height = windowHeight - visible.bottom;
        return height > windowHeight / 4 ? height : 0;
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
