/*
 * Stand-in for jxl's format.Border (jexcelapi) under its obfuscated name; it holds the served
 * constant. b is ALL.
 */
package c.d;

import jxl.format.Border;

public final class c_2 {
    public static final c_2 b = new c_2(Border.ALL);

    public final Border border;

    private c_2(Border border) {
        this.border = border;
    }
}
