/*
 * Loads vector drawables on every API level (VectorDrawableCompat), for backgrounds set in code.
 */
package com.quavoro.dxb.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;

public class SVGUtils {

    /**
     * The drawable of resId; a resource that is not a vector is loaded as an ordinary drawable.
     */
    public static Drawable getVectorDrawableCompat(int resId) {
        Context context = Utils.getContext();
        Drawable drawable = VectorDrawableCompat.create(context.getResources(), resId, context.getTheme());
        return drawable != null ? drawable : ContextCompat.getDrawable(context, resId);
    }
}
