/*
 * Stand-in for OkGo's Converter: turns the raw OkHttp reply into the value a request returns.
 * a(response) is convertResponse.
 */
package com.b.a.d;

import okhttp3.Response;

public interface b<T> {
    T a(Response response) throws Throwable;
}
