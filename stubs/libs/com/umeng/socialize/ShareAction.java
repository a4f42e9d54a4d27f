/*
 * Stand-in for UMeng share's ShareAction. A plain stand-in: no platform is reachable here, so
 * share() reports the platform as unavailable through the callback's onError, on the main
 * thread; a share never succeeds.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private UMWeb mMedia;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb media) {
        mMedia = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public void share() {
        final UMShareListener callback = mCallback;
        final SHARE_MEDIA platform = mPlatform;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(platform, new IllegalStateException(platform + " is not available here"));
            }
        });
    }
}
