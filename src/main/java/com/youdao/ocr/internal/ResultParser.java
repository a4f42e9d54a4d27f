/*
 * Chooses the JSON parser by detect type: TYPE_RECT fills regions and TYPE_QUAD fills polyRegions.
 * Any other value returns a result holding only the raw JSON, with errorCode still 0.
 */
package com.youdao.ocr.internal;

import com.youdao.ocr.OcrParams;
import com.youdao.ocr.OcrResult;

public class ResultParser {
    public static OcrResult parseResult(String json, String langType, String detectType) {

        OcrResult result = new OcrResult(json);
        if (OcrParams.TYPE_RECT.equals(detectType)) {
            RectJsonParser.parse(result);
        } else if (OcrParams.TYPE_QUAD.equals(detectType)) {
            QuadJsonParser.parse(result, langType);
        }
        return result;
    }

}
