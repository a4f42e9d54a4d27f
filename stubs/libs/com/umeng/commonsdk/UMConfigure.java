/*
 * Stand-in for UMeng's common SDK set-up (com.umeng.commonsdk.UMConfigure). A plain stand-in:
 * initialising reaches no host.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    /** Device type of a phone, as passed to init. */
    public static final int DEVICE_TYPE_PHONE = 1;

    /** Starts the SDK for a device type; pushSecret may be null. Nothing is sent anywhere. */
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
