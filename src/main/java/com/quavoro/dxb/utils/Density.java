/*
 * Screen adaptation by density: every screen is laid out as if it were DESIGN_WIDTH_DP wide. The
 * application's display metrics are set once in setDensity, and each activity gets the same
 * metrics when it is created; text keeps the user's font scale.
 */
package com.quavoro.dxb.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class Density {
    private static final float DESIGN_WIDTH_DP = 360f;

    public static void setDensity(Application application) {
        final DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        final float fontScale = appMetrics.scaledDensity / appMetrics.density;
        final float density = Math.min(appMetrics.widthPixels, appMetrics.heightPixels) / DESIGN_WIDTH_DP;
        apply(appMetrics, density, fontScale);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                apply(activity.getResources().getDisplayMetrics(), density, fontScale);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void apply(DisplayMetrics metrics, float density, float fontScale) {
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
