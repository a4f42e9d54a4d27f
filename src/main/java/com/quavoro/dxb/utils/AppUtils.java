/*
 * Versions of this app and of WeChat, and installing a downloaded update.
 */
package com.quavoro.dxb.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.quavoro.dxb.BuildConfig;

import java.io.File;

public class AppUtils {

    public static int getAppVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getAppVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * WeChat's version name, or null when WeChat is not installed.
     */
    public static String getWeChatAppVersionName() {
        try {
            return Utils.getContext().getPackageManager().getPackageInfo("com.tencent.mm", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Opens the system installer on the apk.
     */
    public static void installApp(File apk) {
        Context context = Utils.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUtils.getUriForFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
