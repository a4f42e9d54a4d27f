/*
 * Stand-in for OkGo's PostRequest under its obfuscated name. The body is the JSON given to
 * b(json) (upJson) when there is one; otherwise a multipart form when any file was added
 * (a(key, file)), else a url-encoded form of the text params.
 */
package com.b.a.k;

import com.b.a.k.a.e;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class f<T> extends e<T, f<T>> {
    private String mJson;

    public f(String url) {
        super(url);
    }

    /** params(key, file) */
    public f<T> a(String key, File file) {
        mParams.a(key, file);
        return this;
    }

    /** upJson */
    public f<T> b(String json) {
        mJson = json;
        return this;
    }

    @Override
    protected void fill(Request.Builder builder) {
        RequestBody body;
        if (mJson != null) {
            body = RequestBody.create(MediaType.get("application/json;charset=utf-8"), mJson);
        } else if (!mParams.fileParamsMap.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : mParams.urlParamsMap.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, File> param : mParams.fileParamsMap.entrySet()) {
                File file = param.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(param.getKey(), file.getName(), RequestBody.create(
                        MediaType.get(type != null ? type : "application/octet-stream"), file));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : mParams.urlParamsMap.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        }
        builder.url(mUrl).post(body);
    }
}
