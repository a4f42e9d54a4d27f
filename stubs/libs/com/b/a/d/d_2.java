/*
 * Stand-in for OkGo's StringConvert under its obfuscated name: the reply body as a String.
 */
package com.b.a.d;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class d_2 implements b<String> {
    @Override
    public String a(Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
