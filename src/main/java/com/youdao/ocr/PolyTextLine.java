/*
 * Holds one line from quadrilateral-mode parsing: the line's full text, its four-corner box, and
 * its words in response order, each with its own quad, as QuadJsonParser fills them.
 */
package com.youdao.ocr;

import java.util.ArrayList;
import java.util.List;

public class PolyTextLine {

    private String text;
    private List<Word> words = new ArrayList<>();
    private Quad quad;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Word> getWords() {
        return words;
    }

    public void setWords(List<Word> words) {
        this.words = words;
    }

    public Quad getQuad() {
        return quad;
    }

    public void setQuad(Quad quad) {
        this.quad = quad;
    }
}
