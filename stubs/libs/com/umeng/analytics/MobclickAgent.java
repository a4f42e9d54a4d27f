/*
 * Stand-in for UMeng analytics' MobclickAgent under the obfuscated name the app imports
 * (com.umeng.a.d_2). A plain stand-in: no analytics host is reached and nothing is recorded.
 */
package com.umeng.a;

import android.content.Context;

public class d_2 {

    /** onPause(Context): an activity leaves the front. */
    public static void a(Context context) {
    }

    /** onResume(Context): an activity comes to the front. */
    public static void b(Context context) {
    }

    /** onPageStart(String): a page (fragment) named by the caller starts. */
    public static void a(String pageName) {
    }

    /** onPageEnd(String): the page started by a(String) ends. */
    public static void b(String pageName) {
    }

    /** onProfileSignIn(String): a user signs in with the app's own account. */
    public static void c(String userId) {
    }

    /** onProfileSignIn(String, String): a user signs in through a third-party provider. */
    public static void a(String provider, String userId) {
    }
}
