/*
 * Stand-in for Tencent X5's QbSdk. A plain stand-in: there is no X5 core, the X5 WebView is
 * Android's own WebView, so initialising only tells the callback (if any) that X5 is not in use.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    /** Told when the web core is ready; x5 is false when Android's WebView is used. */
    public interface PreInitCallback {
        void onViewInitFinished(boolean x5);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onViewInitFinished(false);
        }
    }
}
