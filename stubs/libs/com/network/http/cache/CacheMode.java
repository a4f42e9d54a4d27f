/*
 * Stand-in for com.network.http's CacheMode, the default cache mode handed on to OkGo's CacheMode
 * (com.b.a.b.b_2) of the same name.
 */
package com.network.http.cache;

public enum CacheMode {
    NO_CACHE
}
