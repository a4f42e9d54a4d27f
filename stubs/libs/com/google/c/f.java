/*
 * Stand-in for Gson's Gson class under its obfuscated name; it hands on to the served
 * com.google.gson.Gson. a(json, type) is fromJson, b(object) is toJson.
 */
package com.google.c;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class f {
    private final Gson mGson;

    public f() {
        this(new Gson());
    }

    f(Gson gson) {
        mGson = gson;
    }

    /** fromJson(String, Type) */
    public <T> T a(String json, Type typeOfT) {
        return mGson.fromJson(json, typeOfT);
    }

    /** toJson(Object) */
    public String b(Object src) {
        return mGson.toJson(src);
    }
}
