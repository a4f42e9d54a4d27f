/*
 * Four-corner box for quad-mode results. QuadJsonParser builds it from eight comma-separated
 * integers read as x,y pairs in the order top-left, top-right, bottom-right, bottom-left. For
 * example, 469,159,342,202,... gives topLeft (469,159) and topRight (342,202). The corners are
 * neither reordered nor checked.
 */
package com.youdao.ocr;

import android.graphics.Point;

public class Quad {

    private Point topLeft;
    private Point topRight;
    private Point bottomRight;
    private Point bottomLeft;

    public Point getTopLeft() {
        return topLeft;
    }

    public void setTopLeft(Point topLeft) {
        this.topLeft = topLeft;
    }

    public Point getTopRight() {
        return topRight;
    }

    public void setTopRight(Point topRight) {
        this.topRight = topRight;
    }

    public Point getBottomRight() {
        return bottomRight;
    }

    public void setBottomRight(Point bottomRight) {
        this.bottomRight = bottomRight;
    }

    public Point getBottomLeft() {
        return bottomLeft;
    }

    public void setBottomLeft(Point bottomLeft) {
        this.bottomLeft = bottomLeft;
    }

}
