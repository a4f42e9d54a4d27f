/*
 * Receives either the parsed result together with the submitted base64 image, or a mapped error.
 */
package com.youdao.ocr;

public interface OcrCallback {

    void onResult(OcrResult result, String imageData);

    void onError(OcrError error);
}
