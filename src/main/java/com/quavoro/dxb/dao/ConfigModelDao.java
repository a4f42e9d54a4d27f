/*
 * Keeps the industry names the backend sends (ConfigModel rows in the main database) and the
 * version of that list, compared with the version of each reply. A version never saved reads as
 * "-1".
 */
package com.quavoro.dxb.dao;

import android.content.Context;

import com.quavoro.dxb.bean.ConfigModel;

public class ConfigModelDao extends BaseDao<ConfigModel> {
    private static final String KEY_DATA_VERSION = "config_model_data_version";

    public ConfigModelDao(Context context) {
        super(context, true);
    }

    public String getDataVersion() {
        return getDataVersion(KEY_DATA_VERSION);
    }

    public void setDataVersion(String version) {
        setDataVersion(KEY_DATA_VERSION, version);
    }
}
