/*
 * Tiles of the service page's grid (ServiceAdsBean). Item type 1 is an entry from the backend:
 * its picture (loaded from PicUrl) and title, with a tap on the picture reported as an item-child
 * click. Item type 2 is the closing tile the page adds: just its drawable, not clickable.
 */
package com.quavoro.dxb.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.ServiceAdsBean;
import com.quavoro.dxb.helper.MyGlideImageLoader;

import java.util.List;

public class TimeLineAdapter extends BaseMultiItemQuickAdapter<ServiceAdsBean, BaseViewHolder> {
    private static final int TYPE_ADS = 1;
    private static final int TYPE_END = 2;
    private final MyGlideImageLoader mImageLoader = new MyGlideImageLoader();

    public TimeLineAdapter(@Nullable List<ServiceAdsBean> data) {
        super(data);
        addItemType(TYPE_ADS, R.layout.item_time_line);
        addItemType(TYPE_END, R.layout.item_time_line);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceAdsBean item) {
        ImageView imageView = helper.getView(R.id.item_iv);
        if (item.getItemType() == TYPE_END) {
            imageView.setImageResource(item.getImgRes());
            helper.setGone(R.id.item_tv, false);
            return;
        }
        mImageLoader.displayImage(mContext, item.getPicUrl(), imageView);
        helper.setText(R.id.item_tv, item.getTitle())
                .setGone(R.id.item_tv, true)
                .addOnClickListener(R.id.item_iv);
    }
}
