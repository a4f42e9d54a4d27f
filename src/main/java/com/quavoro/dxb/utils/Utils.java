/*
 * Holds the application context for code that has none of its own. BaseApplication.onCreate calls
 * init first, and ToastUtils, SPUtils and the other utils then reach resources, preferences and
 * system services through getContext.
 */
package com.quavoro.dxb.utils;

import android.app.Application;
import android.content.Context;

public class Utils {
    private static Context sContext;

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    /**
     * Returns null until init has run.
     */
    public static Context getContext() {
        return sContext;
    }
}
