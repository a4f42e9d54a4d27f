/*
 * Stand-in for the Youdao AI Cloud SDK's RequestParams: the fields common to every request,
 * here the application id sent as appKey.
 */
package com.youdao.sdk.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {

    private String mAppId;

    public RequestParams(Context context) {
    }

    public RequestParams setAppId(String appId) {
        mAppId = appId;
        return this;
    }

    /** A new mutable map of the common fields, to which the caller adds its own. */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("appKey", mAppId);
        return map;
    }
}
