/*
 * Stand-in for Gson's GsonBuilder under its obfuscated name; it hands on to the served
 * com.google.gson.GsonBuilder. d() is serializeNulls, j() is create.
 */
package com.google.c;

import com.google.gson.GsonBuilder;

public final class g {
    private final GsonBuilder mBuilder = new GsonBuilder();

    /** serializeNulls */
    public g d() {
        mBuilder.serializeNulls();
        return this;
    }

    /** create */
    public f j() {
        return new f(mBuilder.create());
    }
}
