/*
 * Fills an OcrResult from a rectangle-mode response. parse reads the top-level errorCode and the
 * Result object, then walks regions, lines and words through parseRegion, parseLine and parseWord,
 * and each box goes through parseRect. Every value is written into the result as soon as it is
 * read, so anything set before an exception stays set.
 */
package com.youdao.ocr.internal;

import android.util.Log;

import com.youdao.ocr.OcrParams;
import com.youdao.ocr.OcrResult;
import com.youdao.ocr.Rect2;
import com.youdao.ocr.Region;
import com.youdao.ocr.TextLine;
import com.youdao.ocr.Word;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RectJsonParser {

    public static void parse(OcrResult result) {
        try {
            /**
             * "errorCode": "0",
             *     "Result": {
             *         "textAngle": 0,
             *         "language": "JAP",
             *         "orientation": "Up",
             *         "regions": [
             *             {
             *                 "boundingBox": "496,3392,1630,3456",
             *                 "lines": [
             *                     {
             *                         "boundingBox": "496,3392,1630,3456"，
             *                         "words": [
             *                             {
             *                                 "boundingBox": "416,5784,658,5810",
             *                                 "text": "sharks."
             *                             }
             *                         ]
             *                     }
             *                 ]
             *             }
             *         ]
             *    }
             */
            JSONObject resultObject = new JSONObject(result.getJson());
            // errorCode arrives as a string and is converted; if it is missing or not numeric, the
            // parse throws before any field is set.
            result.setErrorCode(Integer.parseInt(resultObject.getString("errorCode")));
            // Result is read after errorCode, so a failure response that lacks Result throws here
            // but keeps its code, and ResponseHandler can still map it. org.json's getString also
            // accepts a nested object by returning its JSON text, which is then parsed again.
            String resultStr = resultObject.getString("Result");
            JSONObject resultInObject = new JSONObject(resultStr);
            result.setLanguage(resultInObject.getString("language"));
            result.setOrientation(resultInObject.getString("orientation"));
            result.setTextAngle(resultInObject.getInt("textAngle"));
            result.setType(OcrParams.TYPE_RECT);
            // Regions are appended to the result's list in response order; if a later region
            // fails, the earlier ones stay in the list.
            JSONArray regionArray = resultInObject.getJSONArray("regions");
            for (int i = 0; i < regionArray.length(); i++) {
                JSONObject region =  regionArray.getJSONObject(i);
                Region r = new Region();
                parseRegion(r, region);
                result.getRegions().add(r);
            }
        } catch (Exception e) {
            Log.w("ocr parse", e);
        }
    }

    /**
     * The region's box must be present. A missing or JSON-null lines key leaves an empty line list
     * instead of failing.
     */
    private static void parseRegion(Region region, JSONObject jsonObject) throws JSONException {
        String boundingBox = jsonObject.getString("boundingBox");
        Rect2 rect = parseRect(boundingBox);
        region.setRect(rect);

        if (!jsonObject.isNull("lines")) {
            JSONArray lineArray = jsonObject.getJSONArray("lines");
            for (int i = 0; i < lineArray.length(); i++) {
                JSONObject line = lineArray.getJSONObject(i);
                TextLine textLine = parseLine(line);
                region.getLines().add(textLine);
            }
        }
    }

    /**
     * Unlike a region, a line must have both boundingBox and words; if either is missing, a
     * JSONException aborts the whole parse.
     */
    private static TextLine parseLine(JSONObject jsonObject) throws JSONException {
        TextLine textLine = new TextLine();
        //行矩形
        String boundingBox = jsonObject.getString("boundingBox");
        textLine.setRect(parseRect(boundingBox));
        //行文本
        JSONArray words = jsonObject.getJSONArray("words");
        for (int i = 0; i < words.length(); i++) {
            JSONObject word = words.getJSONObject(i);
            Word w = parseWord(word);
            textLine.getWords().add(w);
        }
        return textLine;
    }


    /**
     * The word's text comes from the text key, and both keys are required.
     */
    private static Word parseWord(JSONObject word) throws JSONException {
        Word w = new Word();
        String boundingBox = word.getString("boundingBox");
        String text = word.getString("text");
        w.setText(text);
        w.setRect(parseRect(boundingBox));
        return w;
    }

    /**
     * Splits on commas and takes the first four integers as left, top, right, bottom; for example,
     * 416,5784,658,5810 gives left 416 and bottom 5810. Extra values are ignored. Fewer than four
     * values throw ArrayIndexOutOfBoundsException, and spaces around a number throw
     * NumberFormatException; parse catches both.
     */
    private static Rect2 parseRect(String rectStr) {
        Rect2 rect = new Rect2();
        String[] split = rectStr.split(",");
        int left = Integer.parseInt(split[0]);
        int top = Integer.parseInt(split[1]);
        int right = Integer.parseInt(split[2]);
        int bottom = Integer.parseInt(split[3]);
        rect.setLeft(left);
        rect.setTop(top);
        rect.setRight(right);
        rect.setBottom(bottom);
        return rect;
    }
}
