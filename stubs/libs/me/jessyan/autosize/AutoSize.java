/*
 * Stand-in for AndroidAutoSize's AutoSize: sets the density of the activity's and the
 * application's display metrics so that the screen's width (or height) is the given number of dp.
 * The global form takes the design width from the manifest meta-data design_width_in_dp, 360 when
 * the manifest gives none.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        int designWidth = 360;
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey("design_width_in_dp")) {
                designWidth = info.metaData.getInt("design_width_in_dp");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The activity's own package is always installed.
        }
        autoConvertDensityBaseOnWidth(activity, designWidth);
    }

    public static void autoConvertDensityBaseOnWidth(Activity activity, float designWidthInDp) {
        convert(activity, activity.getResources().getDisplayMetrics().widthPixels / designWidthInDp);
    }

    public static void autoConvertDensityBaseOnHeight(Activity activity, float designHeightInDp) {
        convert(activity, activity.getResources().getDisplayMetrics().heightPixels / designHeightInDp);
    }

    /**
     * Text keeps the user's font scale: scaledDensity keeps its ratio to density.
     */
    private static void convert(Activity activity, float density) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float scaledDensity = density * (system.scaledDensity / system.density);
        for (DisplayMetrics metrics : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(),
                activity.getApplication().getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.scaledDensity = scaledDensity;
            metrics.densityDpi = (int) (density * 160);
        }
    }
}
