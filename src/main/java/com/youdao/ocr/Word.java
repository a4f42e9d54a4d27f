/*
 * One recognized word. RectJsonParser sets its text and rect, and QuadJsonParser sets its text and
 * quad, so a parsed word carries only one of the two boxes.
 */
package com.youdao.ocr;

public class Word {
    private String text;
    private Rect2 rect;
    private Quad quad;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Rect2 getRect() {
        return rect;
    }

    public void setRect(Rect2 rect) {
        this.rect = rect;
    }

    public Quad getQuad() {
        return quad;
    }

    public void setQuad(Quad quad) {
        this.quad = quad;
    }
}
