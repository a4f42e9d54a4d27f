/*
 * Axis-aligned box that RectJsonParser builds from four comma-separated integers, read in order as
 * left, top, right, bottom. For example, 496,3392,1630,3456 gives left 496, top 3392, right 1630
 * and bottom 3456.
 */
package com.youdao.ocr;

public class Rect2 {

    private int left;
    private int top;
    private int right;
    private int bottom;

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

}
