/*
 * Stand-in for Tencent Bugly's CrashReport. A plain stand-in: no crash report is sent anywhere.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
