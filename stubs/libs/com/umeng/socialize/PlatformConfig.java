/*
 * Stand-in for UMeng share's PlatformConfig, which takes the WeChat and QQ app keys. A plain
 * stand-in: the keys are not used, because every platform reports itself unavailable.
 */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
