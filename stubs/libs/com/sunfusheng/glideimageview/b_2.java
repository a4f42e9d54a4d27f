/*
 * Stand-in for GlideImageView's GlideImageLoader under its obfuscated name `b_2`: loads into one
 * ImageView through Glide.
 */
package com.sunfusheng.glideimageview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class b_2 {
    private final ImageView mImageView;

    private b_2(ImageView imageView) {
        mImageView = imageView;
    }

    /**
     * A loader for the view.
     */
    public static b_2 a(ImageView imageView) {
        return new b_2(imageView);
    }

    /**
     * Loads the URL with the options.
     */
    public void a(String url, RequestOptions options) {
        Glide.with(mImageView.getContext()).load(url).apply(options).into(mImageView);
    }

    /**
     * Loads the URL, showing the placeholder while loading and when it fails.
     */
    public void a(String url, int placeholderResId) {
        a(url, new RequestOptions().g(placeholderResId).e(placeholderResId));
    }

    /**
     * Shows the drawable resource.
     */
    public void c(int resId, int placeholderResId) {
        Glide.with(mImageView.getContext()).load(resId)
                .apply(new RequestOptions().g(placeholderResId).e(placeholderResId)).into(mImageView);
    }
}
