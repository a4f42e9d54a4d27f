/*
 * Stand-in for UMeng share's UMShareAPI (third-party sign-in). A plain stand-in: no platform app
 * or host is reachable here, so every sign-in request and every grant removal reports the
 * platform as unavailable through the listener's onError, on the main thread; none ever succeeds.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** Asks the platform for the user's profile: reports the platform as unavailable. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        reportUnavailable(platform, listener);
    }

    /** Removes the platform's sign-in grant: reports the platform as unavailable. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        reportUnavailable(platform, listener);
    }

    /** No platform screen is ever opened, so no result belongs to this SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void reportUnavailable(final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, 0, new IllegalStateException(platform + " is not available here"));
            }
        });
    }
}
