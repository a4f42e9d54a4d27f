/*
 * Runs code on the main thread after a delay, so the runnable may touch views.
 */
package com.quavoro.dxb.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    private static final long DEFAULT_DELAY = 500;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs after DEFAULT_DELAY ms.
     */
    public static void sleepRun(Runnable runnable) {
        sleepRun(runnable, DEFAULT_DELAY);
    }

    public static void sleepRun(Runnable runnable, long delayMillis) {
        sHandler.postDelayed(runnable, delayMillis);
    }
}
