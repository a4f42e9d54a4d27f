/*
 * Stand-in for Gson's internal $Gson$Types under its obfuscated name; it hands on to the served
 * com.google.gson.internal.$Gson$Types. d(type) is canonicalize.
 */
package com.google.c.b;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public final class b_2 {
    private b_2() {
    }

    /** canonicalize */
    public static Type d(Type type) {
        return $Gson$Types.canonicalize(type);
    }
}
