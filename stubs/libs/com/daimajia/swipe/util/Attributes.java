/*
 * Stand-in for AndroidSwipeLayout's Attributes.
 */
package com.daimajia.swipe.util;

public class Attributes {
    /**
     * Mode: Single lets one row be open at a time, Multiple lets several.
     */
    public enum Mode {
        Single, Multiple
    }
}
