/*
 * Stand-in for android-assist's SettingsCompat under its obfuscated name `ezy.assist.a.b_2`.
 */
package ezy.assist.a;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class b_2 {
    private b_2() {
    }

    /**
     * Whether the app may draw over other apps; always so before Android 6.0.
     */
    public static boolean a(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
