/*
 * The splash-screen advertisement the backend returns in NetBean.data, filled by Gson: its kind
 * ("图片" for a plain picture, anything else for a link to open), the link, the title for the web
 * page and the picture path, which the splash screen puts after API.BASE_URL. Field names are the
 * JSON keys.
 */
package com.quavoro.dxb.bean;

public class AdsBean {

    private String Type;
    private String UrlLink;
    private String Title;
    private String PicUrl;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getUrlLink() {
        return UrlLink;
    }

    public String getTitle() {
        return Title;
    }

    public String getPicUrl() {
        return PicUrl;
    }
}
