/*
 * Stand-in for Glide's DiskCacheStrategy. `a` (ALL) keeps fetched images in the app's cache
 * folder, so a later load of the same URL is read from there.
 */
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy a = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
