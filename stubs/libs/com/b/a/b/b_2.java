/*
 * Stand-in for OkGo's CacheMode under its obfuscated name. NO_CACHE: the network only.
 * REQUEST_FAILED_READ_CACHE: each good reply is kept in memory under the request's cache key, and
 * when a later request with that key fails, the kept reply is delivered through onCacheSuccess.
 */
package com.b.a.b;

public enum b_2 {
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE
}
