/*
 * Fills an OcrResult from a quadrilateral-mode response in the same way as RectJsonParser. parse
 * reads errorCode and Result, then walks regions, lines and words, turning each eight-number
 * boundingBox into a Quad. Lines carry their own text, and words take their text from the word
 * key. The result's language is the requested langType, not a value from the response. Each value
 * is written as soon as it is read, so a failure keeps whatever was already parsed.
 */
package com.youdao.ocr.internal;

import android.graphics.Point;
import android.util.Log;

import com.youdao.ocr.OcrParams;
import com.youdao.ocr.OcrResult;
import com.youdao.ocr.PolyRegion;
import com.youdao.ocr.PolyTextLine;
import com.youdao.ocr.Quad;
import com.youdao.ocr.Word;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuadJsonParser {

    public static void parse(OcrResult result, String langType) {
        try {
            /**
             * "SDKResultCode": "000101"
             * "errorCode": "0",
             *     "Result": {
             *         "language": "JAP",
             *         "orientation": "Up",
             *         "regions": [
             *             {
             *                 "boundingBox": "469,159,342,202,327,257,436,214",
             *                 "lines": [
             *                     {
             *                         "boundingBox": "469,159,342,202,327,257,436,214",
             *                         "words": [
             *                             {
             *                                 "boundingBox": "476,160,421,159,418,187,473,188",
             *                                 "word": "Coming",
             *                             }
             *                         ],
             *                         "text": "Coming"
             *                     }
             *                 ]
             *             }
             *         ]
             *     }
             */
            JSONObject resultObject = new JSONObject(result.getJson());
            // errorCode is set first, so a failure response without Result still reports its code.
            // The exception from the following lines is swallowed below.
            result.setErrorCode(Integer.parseInt(resultObject.getString("errorCode")));
            String resultStr = resultObject.getString("Result");
            JSONObject resultInObject = new JSONObject(resultStr);
            // The language comes from the request, for example auto when none was set, because no
            // language is read from the response.
            result.setLanguage(langType);
            // No textAngle is read, so quad results keep 0.
            result.setOrientation(resultInObject.getString("orientation"));
            result.setType(OcrParams.TYPE_QUAD);
            // Regions are appended in response order; if a later region fails, the earlier ones
            // stay in the list.
            JSONArray regionArray = resultInObject.getJSONArray("regions");
            for (int i = 0; i < regionArray.length(); i++) {
                JSONObject region =  regionArray.getJSONObject(i);
                PolyRegion r = new PolyRegion();
                parseRegion(r, region);
                result.getPolyRegions().add(r);
            }
        } catch (Exception e) {
            Log.w("ocr parse", e);
        }
    }

    /**
     * The boundingBox is required. A missing or JSON-null lines key leaves the region with an
     * empty line list.
     */
    private static void parseRegion(PolyRegion region, JSONObject jsonObject) throws JSONException {
        String boundingBox = jsonObject.getString("boundingBox");
        Quad quad = parseQuad(boundingBox);
        region.setQuad(quad);

        if (!jsonObject.isNull("lines")) {
            JSONArray lineArray = jsonObject.getJSONArray("lines");
            for (int i = 0; i < lineArray.length(); i++) {
                JSONObject line = lineArray.getJSONObject(i);
                PolyTextLine textLine = parseLine(line);
                region.getLines().add(textLine);
            }
        }
    }

    /**
     * boundingBox, text and words are all required here; if any is missing, the exception ends the
     * whole parse.
     */
    private static PolyTextLine parseLine(JSONObject jsonObject) throws JSONException {
        PolyTextLine textLine = new PolyTextLine();
        //行矩形
        String boundingBox = jsonObject.getString("boundingBox");
        String text = jsonObject.getString("text");
        textLine.setText(text);
        textLine.setQuad(parseQuad(boundingBox));
        //行文本
        JSONArray words = jsonObject.getJSONArray("words");
        for (int i = 0; i < words.length(); i++) {
            JSONObject word = words.getJSONObject(i);
            Word w = parseWord(word);
            textLine.getWords().add(w);
        }
        return textLine;
    }


    private static Word parseWord(JSONObject word) throws JSONException {
        Word w = new Word();
        String boundingBox = word.getString("boundingBox");
        // Quad responses name the word's text word, not text as in rectangle mode.
        String text = word.getString("word");
        w.setText(text);
        w.setQuad(parseQuad(boundingBox));
        return w;
    }

    /**
     * Reads eight integers as x,y pairs for top-left, top-right, bottom-right and bottom-left, in
     * that order. For example, 476,160,421,159,418,187,473,188 gives topLeft (476,160) and
     * bottomLeft (473,188). Fewer than eight values throw ArrayIndexOutOfBoundsException, which
     * parse catches.
     */
    private static Quad parseQuad(String quadStr) {
        Quad quad = new Quad();
        String[] split = quadStr.split(",");
        int topLeftX = Integer.parseInt(split[0]);
        int topLeftY = Integer.parseInt(split[1]);
        int topRightX = Integer.parseInt(split[2]);
        int topRightY = Integer.parseInt(split[3]);
        int bottomRightX = Integer.parseInt(split[4]);
        int bottomRightY = Integer.parseInt(split[5]);
        int bottomLeftX = Integer.parseInt(split[6]);
        int bottomLeftY = Integer.parseInt(split[7]);
        Point topLeft = new Point(topLeftX, topLeftY);
        Point topRight = new Point(topRightX, topRightY);
        Point bottomRight = new Point(bottomRightX, bottomRightY);
        Point bottomLeft = new Point(bottomLeftX, bottomLeftY);

        quad.setTopLeft(topLeft);
        quad.setTopRight(topRight);
        quad.setBottomRight(bottomRight);
        quad.setBottomLeft(bottomLeft);
        return quad;
    }
}
