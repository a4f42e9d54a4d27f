/*
 * Holds one line from rectangle-mode parsing: its axis-aligned box and its words, which
 * RectJsonParser appends in response order.
 */
package com.youdao.ocr;

import java.util.ArrayList;
import java.util.List;

public class TextLine {

    private List<Word> words = new ArrayList<>();
    private Rect2 rect;

    public List<Word> getWords() {
        return words;
    }

    public void setWords(List<Word> words) {
        this.words = words;
    }

    public Rect2 getRect() {
        return rect;
    }

    public void setRect(Rect2 rect) {
        this.rect = rect;
    }

}
