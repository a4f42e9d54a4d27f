/*
 * Gives the access token of the OCR service for DataInitWorker, which stores it under
 * "ocr_baidu_token". The app holds no key of that service and names no host for it, so the token
 * is the one already stored there (empty when none has been stored).
 */
package com.quavoro.dxb.ocr.util;

import com.quavoro.dxb.base.BaseApplication;

/**
 * 百度OCR授权
 */
public class BaiDuAuthService {

    public static String getAuth() {
        return BaseApplication.getInstance().getSPUtils().getString("ocr_baidu_token");
    }
}
