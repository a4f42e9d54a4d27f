/*
 * One entry of the service page, from the backend's list: a title, a kind ("图片" for a plain
 * picture), a link, a picture path and a flag ("1" puts the entry in the banner, anything else in
 * the grid). Field names are the JSON keys. itemType and imgRes are set by the app alone: the grid
 * rows get item type 1, and the closing tile the page adds gets type 2 and a drawable in imgRes
 * instead of a picture path.
 */
package com.quavoro.dxb.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ServiceAdsBean implements MultiItemEntity {

    private String Title;
    private String Type;
    private String UrlLink;
    private String PicUrl;
    private String Flag;
    private int itemType;
    private int imgRes;

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return Type;
    }

    public String getUrlLink() {
        return UrlLink;
    }

    /**
     * Read by the banner's image loader and the grid adapter to show the entry's picture.
     */
    public String getPicUrl() {
        return PicUrl;
    }

    public String getFlag() {
        return Flag;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * 0 for the entries from the backend, which show PicUrl instead.
     */
    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}
