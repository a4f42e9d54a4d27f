/*
 * Opens the phone's settings so the user can grant the app's permissions: GoToSetting tries the
 * maker's permission manager (Xiaomi, Huawei, Meizu) and ApplicationInfo the system's app info
 * page, which every phone has. GoToSetting throws when the maker's screen is missing; callers then
 * fall back to ApplicationInfo.
 */
package com.quavoro.dxb.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class GoSettingUtil {

    public static void GoToSetting(Activity activity) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        Intent intent = new Intent();
        if (maker.contains("xiaomi")) {
            intent.setAction("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", activity.getPackageName());
        } else if (maker.contains("huawei")) {
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
        } else if (maker.contains("meizu")) {
            intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", activity.getPackageName());
        } else {
            ApplicationInfo(activity);
            return;
        }
        activity.startActivity(intent);
    }

    public static void ApplicationInfo(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
