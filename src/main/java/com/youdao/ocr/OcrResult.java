/*
 * Holds one recognition response: the raw JSON given at construction plus the fields a parser
 * fills from it. Rectangle parsing fills regions and quad parsing fills polyRegions, so the other
 * list stays empty. ResponseHandler uses isSuccess to choose between the result callback and the
 * error callback.
 */
package com.youdao.ocr;

import java.util.ArrayList;
import java.util.List;

public class OcrResult {
    /**
     * Both lists start empty, so the getters return null only if a setter was passed null.
     */
    private List<Region> regions = new ArrayList<>();
    private List<PolyRegion> polyRegions = new ArrayList<>();
    private String language;
    private int textAngle;
    private String orientation;
    private String type;
    /**
     * This defaults to 0, which isSuccess treats as success, until a parser sets it from the
     * response.
     */
    private int errorCode;
    private String json;

    public OcrResult(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getTextAngle() {
        return textAngle;
    }

    public void setTextAngle(int textAngle) {
        this.textAngle = textAngle;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Region> getRegions() {
        return regions;
    }

    public void setRegions(List<Region> regions) {
        this.regions = regions;
    }

    public List<PolyRegion> getPolyRegions() {
        return polyRegions;
    }

    public void setPolyRegions(List<PolyRegion> polyRegions) {
        this.polyRegions = polyRegions;
    }
}
