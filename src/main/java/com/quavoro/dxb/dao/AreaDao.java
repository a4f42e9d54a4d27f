/*
 * Keeps the area list the backend sends (AreaModel rows in the main database) and the version of
 * that list, which NetOptionHelper sends back so the backend answers only with newer data. A
 * version never saved reads as "-1".
 */
package com.quavoro.dxb.dao;

import android.content.Context;

import com.quavoro.dxb.bean.AreaModel;

import java.util.List;

public class AreaDao extends BaseDao<AreaModel> {
    private static final String KEY_DATA_VERSION = "area_data_version";

    public AreaDao(Context context) {
        super(context, true);
    }

    public String getDataVersion() {
        return getDataVersion(KEY_DATA_VERSION);
    }

    public void setDataVersion(String version) {
        setDataVersion(KEY_DATA_VERSION, version);
    }

    /**
     * Replaces the stored areas: the old rows go at once, the new ones are written on greenDAO's
     * background thread, and listener.onComplete runs when that write has finished.
     */
    public void saveArea(List<AreaModel> areas, AsyncOptionListener listener) {
        deleteAll(AreaModel.class);
        saveAsync(areas, listener);
    }
}
