/*
 * Stand-in for OkGo's base Request under its obfuscated name, over the served OkHttp. The chain
 * setters return the request itself: a(tag) tag, a(cacheMode) cacheMode, e(key) cacheKey,
 * a(params) params, a(key, value, replace...) params, a(headers) headers, a(converter) converter.
 * r() is adapt() (for a synchronous execute) and b(callback) is execute(callback): the callback's
 * onStart runs on the main thread, the request and the conversion on a worker thread, then the
 * outcome and onFinish on the main thread again.
 */
package com.b.a.k.a;

import com.b.a.b_2;
import com.b.a.d.b;
import com.b.a.j.a_2;
import com.b.a.j.c_2;
import com.b.a.j.f;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class e<T, R extends e> {
    /** Good replies of requests whose cache mode keeps them, by cache key. */
    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

    protected final String mUrl;
    protected final c_2 mParams = new c_2();
    private final a_2 mHeaders = new a_2();
    private Object mTag;
    private com.b.a.b.b_2 mCacheMode = b_2.a().getCacheMode();
    private String mCacheKey;
    private final int mRetryCount = b_2.a().getRetryCount();
    private b<T> mConverter;

    protected e(String url) {
        mUrl = url;
    }

    /** Sets the method, URL and body of the OkHttp request. */
    protected abstract void fill(Request.Builder builder);

    /** tag */
    public R a(Object tag) {
        mTag = tag;
        return (R) this;
    }

    /** cacheMode */
    public R a(com.b.a.b.b_2 cacheMode) {
        mCacheMode = cacheMode;
        return (R) this;
    }

    /** cacheKey (the URL when not set) */
    public R e(String cacheKey) {
        mCacheKey = cacheKey;
        return (R) this;
    }

    /** params(HttpParams): adds all its fields (none when null). */
    public R a(c_2 params) {
        if (params != null) {
            mParams.urlParamsMap.putAll(params.urlParamsMap);
            mParams.fileParamsMap.putAll(params.fileParamsMap);
        }
        return (R) this;
    }

    /** params(key, value, isReplace...): a later value for the key always replaces the earlier. */
    public R a(String key, String value, boolean... isReplace) {
        mParams.a(key, value);
        return (R) this;
    }

    /** headers */
    public R a(a_2 headers) {
        mHeaders.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    /** converter, used by the synchronous execute. */
    public R a(b<T> converter) {
        mConverter = converter;
        return (R) this;
    }

    public b<T> getConverter() {
        return mConverter;
    }

    /** adapt */
    public com.b.a.a.c<T> r() {
        return new com.b.a.a.c<>(this);
    }

    /**
     * Runs the request on the calling thread and converts the reply. A network failure is retried
     * as often as the retry count allows; any failure comes back as a reply holding it.
     */
    public f<T> execute(b<T> converter) {
        OkHttpClient client = b_2.a().getOkHttpClient();
        for (int attempt = 0; ; attempt++) {
            Call call = null;
            try {
                Request.Builder builder = new Request.Builder().tag(mTag);
                for (Map.Entry<String, String> header : mHeaders.headersMap.entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
                fill(builder);
                call = client.newCall(builder.build());
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        return new f<>(null, new IOException("HTTP " + response.code() + " " + response.message()));
                    }
                    T body = converter.a(response);
                    if (mCacheMode != com.b.a.b.b_2.NO_CACHE && body != null) {
                        CACHE.put(cacheKey(), body);
                    }
                    return new f<>(body, null);
                }
            } catch (IOException ex) {
                if (attempt < mRetryCount && call != null && !call.isCanceled()) {
                    continue;
                }
                return new f<>(null, ex);
            } catch (Throwable t) {
                return new f<>(null, t);
            }
        }
    }

    /** execute(callback) */
    public void b(com.b.a.c.a<?> callback) {
        final com.b.a.c.a<T> cb = (com.b.a.c.a<T>) callback;
        b_2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cb.onStart(e.this);
            }
        });
        b_2.a().getOkHttpClient().dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                final f<T> response = execute(cb);
                final Object cached = response.f() != null
                        && mCacheMode == com.b.a.b.b_2.REQUEST_FAILED_READ_CACHE ? CACHE.get(cacheKey()) : null;
                b_2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (response.f() == null) {
                                cb.onSuccess(response);
                            } else if (cached != null) {
                                cb.onCacheSuccess(new f<>((T) cached, null));
                            } else {
                                cb.onError(response);
                            }
                        } finally {
                            cb.onFinish();
                        }
                    }
                });
            }
        });
    }

    private String cacheKey() {
        return mCacheKey != null ? mCacheKey : mUrl;
    }
}
