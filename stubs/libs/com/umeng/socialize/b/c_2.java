/*
 * Stand-in for UMeng share's SHARE_MEDIA platform enum under the obfuscated name the app imports
 * (com.umeng.socialize.b.c_2). It names the platforms; the code's other name for it,
 * com.umeng.socialize.bean.SHARE_MEDIA, hands on to this one.
 */
package com.umeng.socialize.b;

public enum c_2 {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE
}
