/*
 * Stand-in for UMeng share's UMImage under the obfuscated name the app imports
 * (com.umeng.socialize.media.d_2): an image to share, here made from a drawable resource.
 * A plain stand-in (sharing always reports the platform unavailable).
 */
package com.umeng.socialize.media;

import android.content.Context;

public class d_2 {

    private final int mResId;

    public d_2(Context context, int resId) {
        mResId = resId;
    }
}
