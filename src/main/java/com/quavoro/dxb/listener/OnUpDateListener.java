/*
 * Told by CommenUtils.getUpdate when the server offers a newer version, so the screen can start
 * the download.
 */
package com.quavoro.dxb.listener;

import com.quavoro.dxb.bean.VersionModel;

public interface OnUpDateListener {
    void onStartUpdate(VersionModel versionModel);
}
