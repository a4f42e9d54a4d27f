/*
 * Stand-in for OkGo's AbsCallback: the hooks a request calls on the main thread, in the order
 * onStart, then onSuccess or onCacheSuccess or onError, then onFinish; downloadProgress while a
 * file arrives. As a converter, it also turns the raw reply into T on a worker thread.
 */
package com.b.a.c;

import com.b.a.d.b;
import com.b.a.j.f;

public abstract class a<T> implements b<T> {
    public void onStart(com.b.a.k.a.e<T, ? extends com.b.a.k.a.e> request) {
    }

    public abstract void onSuccess(f<T> response);

    public void onCacheSuccess(f<T> response) {
    }

    public void onError(f<T> response) {
        if (response.f() != null) {
            response.f().printStackTrace();
        }
    }

    public void onFinish() {
    }

    public void downloadProgress(com.b.a.j.e progress) {
    }
}
