/*
 * Connects HttpHelper's callback to the caller's OcrCallback. A successful HTTP reply is parsed
 * with the request's language and detect type, then sent to onResult or onError according to its
 * errorCode. An HTTP failure is logged and reported as HTTP_REQUEST_ERROR without parsing.
 */
package com.youdao.ocr.internal;

import com.youdao.ocr.OcrCallback;
import com.youdao.ocr.OcrError;
import com.youdao.ocr.OcrParams;
import com.youdao.ocr.OcrResult;
import com.youdao.sdk.core.HttpError;
import com.youdao.sdk.core.HttpHelper;
import com.youdao.sdk.util.SdkLog;

final class ResponseHandler implements HttpHelper.Callback {

    final OcrCallback callback;
    final OcrParams params;
    final String imageData;

    ResponseHandler(OcrCallback callback, OcrParams params, String imageData) {
        this.callback = callback;
        this.params = params;
        this.imageData = imageData;
    }

    @Override
    public void onSuccess(String json) {
        // Without a callback the reply is not parsed at all, and the outcome is dropped.
        if (callback != null) {
            // getDetectType() applies the same quad default used when the query was built, so the
            // parser matches what the server was asked for.
            OcrResult result = ResultParser.parseResult(json, params.getLangType(), params.getDetectType());
            if (result.isSuccess()) {
                callback.onResult(result, imageData);
            } else {
                callback.onError(OcrHelper.toOcrError(result.getErrorCode()));
            }
        }
    }

    @Override
    public void onError(HttpError error) {
        SdkLog.error("recogniz image  http error:" + error.name());
        if (callback != null) {
            callback.onError(OcrError.HTTP_REQUEST_ERROR);
        }
    }
}
