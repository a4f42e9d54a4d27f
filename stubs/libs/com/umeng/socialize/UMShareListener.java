/*
 * Stand-in for UMeng share's UMShareListener: the result of a share. In this plain stand-in only
 * onError is ever called.
 */
package com.umeng.socialize;

import com.umeng.socialize.b.c_2;

public interface UMShareListener {

    void onStart(c_2 platform);

    void onResult(c_2 platform);

    void onError(c_2 platform, Throwable t);

    void onCancel(c_2 platform);
}
