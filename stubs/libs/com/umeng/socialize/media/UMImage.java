/*
 * Stand-in for UMeng share's UMImage: an image to share, here made from a drawable resource.
 * A plain stand-in (sharing always reports the platform unavailable).
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int mResId;

    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}
