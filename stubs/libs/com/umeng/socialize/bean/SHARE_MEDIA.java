/*
 * Stand-in for UMeng share's SHARE_MEDIA platform enum. It names the platforms the app signs in
 * with and shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE
}
