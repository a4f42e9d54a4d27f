/*
 * Stand-in for the Youdao AI Cloud SDK's QueryEncryptor, which encrypts a request query into the
 * form fields s and et with the vendor's key. That key is not available, so this stand-in does
 * NOT encrypt: it passes the query through as s, with an empty et.
 */
package com.youdao.sdk.core;

public class QueryEncryptor {

    /** Returns {s, et}: here {query, ""} (unencrypted). */
    public static String[] encrypt(String query) {
        return new String[]{query, ""};
    }
}
