/*
 * Stand-in for com.network.http's CookieJarImpl: the OkHttp CookieJar that keeps the cookies a
 * server sets in the given store and sends back the ones that match each request.
 */
package com.network.http.cookie;

import com.network.http.cookie.store.PrefsCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieJarImpl implements CookieJar {
    private final PrefsCookieStore mStore;

    public CookieJarImpl(PrefsCookieStore store) {
        mStore = store;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        mStore.saveCookies(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return mStore.loadCookies(url);
    }
}
