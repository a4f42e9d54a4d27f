/*
 * Keeps the app alive when the system's finalizer watchdog gives up on a slow finalize() and
 * throws a TimeoutException on its own daemon thread; any other uncaught exception goes on to the
 * handler that was installed before.
 */
package com.quavoro.dxb.utils;

import java.util.concurrent.TimeoutException;

public class TimeoutHandler implements Thread.UncaughtExceptionHandler {
    private static final TimeoutHandler sInstance = new TimeoutHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static TimeoutHandler getInstance() {
        return sInstance;
    }

    public void init() {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if ("FinalizerWatchdogDaemon".equals(t.getName()) && e instanceof TimeoutException) {
            return;
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}
