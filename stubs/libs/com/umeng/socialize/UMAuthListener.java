/*
 * Stand-in for UMeng share's UMAuthListener: the result of a platform sign-in or of removing a
 * sign-in grant. In this plain stand-in only onError is ever called.
 */
package com.umeng.socialize;

import com.umeng.socialize.b.c_2;

import java.util.Map;

public interface UMAuthListener {

    void onStart(c_2 platform);

    void onComplete(c_2 platform, int action, Map<String, String> data);

    void onError(c_2 platform, int action, Throwable t);

    void onCancel(c_2 platform, int action);
}
