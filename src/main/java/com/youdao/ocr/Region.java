/*
 * Rectangle-mode block of text: its bounding box and its lines in response order. lines stays
 * empty when the response has no lines entry or that entry is null.
 */
package com.youdao.ocr;

import java.util.ArrayList;
import java.util.List;

public class Region {

    private Rect2 rect;

    private List<TextLine> lines = new ArrayList<>();

    public Rect2 getRect() {
        return rect;
    }

    public void setRect(Rect2 rect) {
        this.rect = rect;
    }

    public List<TextLine> getLines() {
        return lines;
    }

    public void setLines(List<TextLine> lines) {
        this.lines = lines;
    }
}
