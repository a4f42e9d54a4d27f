/*
 * Sends one image for recognition using a fixed set of OcrParams. recognize reads the shared SDK
 * context and passes the image, callback, params and context to OcrHelper.send, which posts the
 * request and reports back through the callback.
 */
package com.youdao.ocr;

import android.content.Context;

import com.youdao.ocr.internal.OcrHelper;
import com.youdao.sdk.core.SdkEnvironment;
import com.youdao.sdk.util.SdkLog;

public class OcrRequest {
    OcrParams params;

    private OcrRequest(OcrParams params) {
        this.params = params;
    }

    public static OcrRequest of(OcrParams params) {
        return new OcrRequest(params);
    }

    public void recognize(String base64Img, OcrCallback callback) {
        // A null callback or null context only logs a warning; the send below still goes ahead.
        if (callback == null) {
            SdkLog.warn("translate result callback is null listener!");
        }
        Context context = SdkEnvironment.getContext();
        if (context == null) {
            SdkLog.warn("This application may be not init,please use YouDaoApplication init");
        }
        OcrHelper.send(base64Img, callback, params, context);
    }
}
