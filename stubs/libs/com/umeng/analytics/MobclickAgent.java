/*
 * Stand-in for UMeng analytics' MobclickAgent. A plain stand-in: no analytics host is reached and
 * nothing is recorded.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /** An activity leaves the front. */
    public static void onPause(Context context) {
    }

    /** An activity comes to the front. */
    public static void onResume(Context context) {
    }

    /** A page (fragment) named by the caller starts. */
    public static void onPageStart(String pageName) {
    }

    /** The page started by onPageStart ends. */
    public static void onPageEnd(String pageName) {
    }

    /** A user signs in with the app's own account. */
    public static void onProfileSignIn(String userId) {
    }

    /** A user signs in through a third-party provider. */
    public static void onProfileSignIn(String provider, String userId) {
    }
}
