/*
 * Shows an image from either a resource id or a string. An Integer and a String each go through
 * their own call chain starting at b_2.a(imageView), and both pass R.mipmap.ic_launcher. Any other
 * type, or null, leaves the view untouched.
 */
package com.quavoro.dxb.helper;

import android.content.Context;
import android.widget.ImageView;

import com.quavoro.dxb.R;
import com.quavoro.dxb.view.banner.loader.ImageLoader;
import com.sunfusheng.glideimageview.b_2;

public class MyGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object imgUrl, ImageView imageView) {
        if (imgUrl instanceof Integer) {
            b_2
                    .a(imageView)
                    .c((Integer) imgUrl, R.mipmap.ic_launcher);
        } else if (imgUrl instanceof String) {
            b_2
                    .a(imageView)
                    .a((String) imgUrl, R.mipmap.ic_launcher);
        }
    }
}
