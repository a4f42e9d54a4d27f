/*
 * Stand-in for JPush's JPushInterface. A plain stand-in: no push host is reached, so no message
 * ever arrives. Nothing here stops push, so it is never reported stopped.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static boolean isPushStopped(Context context) {
        return false;
    }

    public static void resumePush(Context context) {
    }

    /** Binds an alias to this device; there is no push host, so nothing is bound. */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    /** Binds tags to this device; there is no push host, so nothing is bound. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
    }
}
