/*
 * Picks the icon shown beside a call record for its status: a star for a collected number, a
 * cross for an invalid one and a down arrow for one moved to the bottom. Other statuses have no
 * icon and give 0. The icons are Android's own drawables.
 */
package com.quavoro.dxb.bean;

public class TelEnum {

    public int getImgRes(String status) {
        if (DxbEnum.SC.equals(status)) {
            return android.R.drawable.btn_star_big_on;
        }
        if (DxbEnum.WX.equals(status)) {
            return android.R.drawable.ic_delete;
        }
        if (DxbEnum.ZD.equals(status)) {
            return android.R.drawable.arrow_down_float;
        }
        return 0;
    }
}
