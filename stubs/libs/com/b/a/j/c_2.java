/*
 * Stand-in for OkGo's HttpParams under its obfuscated name: text fields and file fields of a
 * request. a(key, value) is put; a later value for a key replaces the earlier one.
 */
package com.b.a.j;

import java.io.File;
import java.util.LinkedHashMap;

public class c_2 {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    /** A null value is not sent (e.g. the token of a user who has not logged in). */
    public void a(String key, String value) {
        if (value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void a(String key, int value) {
        urlParamsMap.put(key, String.valueOf(value));
    }

    public void a(String key, File file) {
        fileParamsMap.put(key, file);
    }
}
