/*
 * Screen sizes and dp conversion. Both use the application's display metrics, which
 * Density.setDensity adapts to the design width, so converted sizes match the layouts.
 */
package com.quavoro.dxb.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static int dp2px(float dp) {
        return dp2px(Utils.getContext(), dp);
    }

    /**
     * Pixels for dp, rounded: at density 3.0, 17 dp is 51 px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return Utils.getContext().getResources().getDisplayMetrics();
    }
}
