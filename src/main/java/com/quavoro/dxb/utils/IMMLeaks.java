/*
 * Works around the InputMethodManager leak: the system keeps a reference to the last focused view
 * after its activity is gone. fixFocusedViewLeak, run when a screen is destroyed, clears the
 * manager's view fields that still point into an activity that is finishing. The fields are
 * hidden, so they are reached by reflection, and a system without them is left alone.
 */
package com.quavoro.dxb.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class IMMLeaks {
    private static final String[] FIELDS = {"mServedView", "mNextServedView", "mCurRootView"};

    public static void fixFocusedViewLeak(Application application) {
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                if (view instanceof View && isOfFinishingActivity(((View) view).getContext())) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    private static boolean isOfFinishingActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).isFinishing();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
