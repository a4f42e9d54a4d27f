/*
 * Stand-in for Glide's RequestOptions (also called as its obfuscated name com.bumptech.glide.h.f):
 * placeholder, error image, transformation and disk cache choice for one load. Glide reads the
 * public fields.
 */
package com.bumptech.glide.request;

import com.bumptech.glide.d.d.a.l;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    public int mPlaceholder;
    public int mError;
    public l mTransformation;
    public DiskCacheStrategy mDiskCacheStrategy;

    /**
     * New options with nothing set.
     */
    public static RequestOptions d() {
        return new RequestOptions();
    }

    /**
     * Drawable resource shown while loading.
     */
    public RequestOptions g(int resId) {
        mPlaceholder = resId;
        return this;
    }

    /**
     * Drawable resource shown when loading fails.
     */
    public RequestOptions e(int resId) {
        mError = resId;
        return this;
    }

    public RequestOptions b(l transformation) {
        mTransformation = transformation;
        return this;
    }

    /**
     * Crops the image to a circle.
     */
    public RequestOptions t() {
        return b(new l());
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        mDiskCacheStrategy = strategy;
        return this;
    }
}
