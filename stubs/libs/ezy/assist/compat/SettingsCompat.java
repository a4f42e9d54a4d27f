/*
 * Stand-in for android-assist's SettingsCompat.
 */
package ezy.assist.compat;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class SettingsCompat {
    private SettingsCompat() {
    }

    /**
     * Whether the app may draw over other apps; always so before Android 6.0.
     */
    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
