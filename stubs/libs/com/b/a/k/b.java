/*
 * Stand-in for OkGo's GetRequest under its obfuscated name: the text params go into the query.
 */
package com.b.a.k;

import com.b.a.k.a.e;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class b<T> extends e<T, b<T>> {
    public b(String url) {
        super(url);
    }

    @Override
    protected void fill(Request.Builder builder) {
        HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
        for (Map.Entry<String, String> param : mParams.urlParamsMap.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        builder.url(url.build()).get();
    }
}
