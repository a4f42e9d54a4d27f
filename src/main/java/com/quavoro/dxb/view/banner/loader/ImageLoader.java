/*
 * Shows one item of a Banner's image list in a page's ImageView. Subclasses decide how an item
 * (a URL, a resource id, a bean) becomes a picture; the banner asks createImageView for the view
 * of each page.
 */
package com.quavoro.dxb.view.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /**
     * A view that fills its page, cropping the picture to it.
     */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
