/*
 * Stand-in for the Youdao AI Cloud SDK's HttpHelper: posts a form with OkHttp on a background
 * thread and gives the reply body (or the failure) to the callback on the main thread.
 */
package com.youdao.sdk.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpHelper {

    /** The outcome of a post. */
    public interface Callback {
        void onSuccess(String json);

        void onError(HttpError error);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Posts form as application/x-www-form-urlencoded to url, waiting at most timeoutMs. */
    public static void post(String url, Map<String, String> form, final Callback callback, int timeoutMs) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, HttpError.NetworkError);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        deliver(callback, response.body().string(), null);
                    } else {
                        deliver(callback, null, HttpError.HttpStatusError);
                    }
                } catch (IOException e) {
                    deliver(callback, null, HttpError.NetworkError);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final Callback callback, final String json, final HttpError error) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(json);
                } else {
                    callback.onError(error);
                }
            }
        });
    }
}
