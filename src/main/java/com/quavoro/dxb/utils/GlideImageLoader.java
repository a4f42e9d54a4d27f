/*
 * Loads the banner pictures of the service station with Glide. The banner hands over its items:
 * a ServiceAdsBean shows the picture at API.BASE_URL + its picUrl, and any other item is taken as
 * the address itself.
 */
package com.quavoro.dxb.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavoro.dxb.bean.ServiceAdsBean;
import com.quavoro.dxb.config.api.API;
import com.quavoro.dxb.view.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String url = path instanceof ServiceAdsBean ? API.BASE_URL + ((ServiceAdsBean) path).getPicUrl()
                : String.valueOf(path);
        Glide.with(context).load(url).into(imageView);
    }
}
