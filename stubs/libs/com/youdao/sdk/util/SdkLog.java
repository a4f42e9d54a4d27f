/*
 * Stand-in for the Youdao AI Cloud SDK's SdkLog: writes to Android's log.
 */
package com.youdao.sdk.util;

import android.util.Log;

public class SdkLog {

    private static final String TAG = "YoudaoSdk";

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
