/*
 * Stand-in for the Youdao AI Cloud SDK's SdkEnvironment: the app id, the context and the region
 * the SDK was set up with. This app never sets up the Youdao SDK (nothing here does), so there is
 * no context, the app id stays null until a caller sets it, and the domestic host is used.
 */
package com.youdao.sdk.core;

import android.content.Context;

public class SdkEnvironment {

    /** The Youdao application id. */
    public static String appId;

    /** The context the SDK was set up with: none, since it never is. */
    public static Context getContext() {
        return null;
    }

    /** Whether requests go to the overseas host: no, the SDK is never set up for it. */
    public static boolean isOverseas() {
        return false;
    }
}
