/*
 * Quad-mode counterpart of Region: a four-corner box and its PolyTextLines in response order. The
 * list stays empty when the response omits lines or sets it to null.
 */
package com.youdao.ocr;

import java.util.ArrayList;
import java.util.List;

public class PolyRegion {
    private Quad quad;

    private List<PolyTextLine> lines = new ArrayList<>();

    public Quad getQuad() {
        return quad;
    }

    public void setQuad(Quad quad) {
        this.quad = quad;
    }

    public List<PolyTextLine> getLines() {
        return lines;
    }

    public void setLines(List<PolyTextLine> lines) {
        this.lines = lines;
    }
}
