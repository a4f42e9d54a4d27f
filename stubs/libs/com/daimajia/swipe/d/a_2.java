/*
 * Stand-in for AndroidSwipeLayout's Attributes under its obfuscated name `d.a_2`.
 */
package com.daimajia.swipe.d;

public class a_2 {
    /**
     * Mode (obfuscated `a_3`): Single lets one row be open at a time, Multiple lets several.
     */
    public enum a_3 {
        Single, Multiple
    }
}
