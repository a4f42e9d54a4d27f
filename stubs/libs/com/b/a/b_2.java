/*
 * Stand-in for OkGo's entry class (com.lzy.okgo.OkGo) under its obfuscated name, over the served
 * OkHttp. It holds the one shared setting set (client, default cache mode, retry count), which
 * com.network.http.HttpManager also sets by handing on here. a() is getInstance, a(url) get,
 * b(url) post, a(client) setOkHttpClient, a(tag) cancelTag. The client honours the JVM's proxy
 * setting (OkHttp's default ProxySelector), which is how requests reach the stand-in server.
 */
package com.b.a;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private OkHttpClient mClient;
    private com.b.a.b.b_2 mCacheMode = com.b.a.b.b_2.NO_CACHE;
    private int mRetryCount;

    private b_2() {
    }

    /** getInstance */
    public static b_2 a() {
        return INSTANCE;
    }

    /** get(url) */
    public static <T> com.b.a.k.b<T> a(String url) {
        return new com.b.a.k.b<>(url);
    }

    /** post(url) */
    public static <T> com.b.a.k.f<T> b(String url) {
        return new com.b.a.k.f<>(url);
    }

    /** setOkHttpClient: the client used by every request made after this. */
    public b_2 a(OkHttpClient client) {
        mClient = client;
        return this;
    }

    /** cancelTag: cancels the queued and running calls whose request carries tag. */
    public void a(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (mClient == null) {
            mClient = new OkHttpClient();
        }
        return mClient;
    }

    public b_2 setCacheMode(com.b.a.b.b_2 cacheMode) {
        mCacheMode = cacheMode;
        return this;
    }

    public com.b.a.b.b_2 getCacheMode() {
        return mCacheMode;
    }

    /** How many times a request that failed at the network level is sent again. */
    public b_2 setRetryCount(int retryCount) {
        mRetryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    /** Runs r on the main thread: now when already there, else through the main looper. */
    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
