/*
 * Stand-in for the app's bundled HTTP setup library (com.network.http), a facade over OkGo. It
 * hands every setting on to com.b.a.b_2 (OkGo), which holds the one shared client and config that
 * all requests use.
 */
package com.network.http;

import android.app.Application;

import com.b.a.b_2;
import com.network.http.cache.CacheMode;

import okhttp3.OkHttpClient;

public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /** Nothing here keeps the application: the cookie store is given its own context. */
    public HttpManager init(Application app) {
        return this;
    }

    public HttpManager setOkHttpClient(OkHttpClient client) {
        b_2.a().a(client);
        return this;
    }

    public HttpManager setCacheMode(CacheMode cacheMode) {
        b_2.a().setCacheMode(com.b.a.b.b_2.valueOf(cacheMode.name()));
        return this;
    }

    public HttpManager setRetryCount(int retryCount) {
        b_2.a().setRetryCount(retryCount);
        return this;
    }
}
