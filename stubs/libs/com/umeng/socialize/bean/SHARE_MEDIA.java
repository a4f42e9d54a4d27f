/*
 * Stand-in for UMeng share's SHARE_MEDIA under its plain name, which one screen imports. The
 * platforms are those of com.umeng.socialize.b.c_2 (the name the rest of the code uses); the SDK
 * calls hand these on to it by name.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN
}
