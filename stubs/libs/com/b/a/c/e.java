/*
 * Stand-in for OkGo's StringCallback under its obfuscated name: the reply body as a String.
 */
package com.b.a.c;

import com.b.a.d.d_2;

import okhttp3.Response;

public abstract class e extends a<String> {
    @Override
    public String a(Response response) throws Throwable {
        return new d_2().a(response);
    }
}
