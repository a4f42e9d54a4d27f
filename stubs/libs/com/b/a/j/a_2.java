/*
 * Stand-in for OkGo's HttpHeaders under its obfuscated name. a(name, value) is put.
 */
package com.b.a.j;

import java.util.LinkedHashMap;

public class a_2 {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /** put */
    public void a(String name, String value) {
        headersMap.put(name, value);
    }
}
