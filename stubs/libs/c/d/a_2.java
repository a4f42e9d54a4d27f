/*
 * Stand-in for jxl's format.Alignment (jexcelapi) under its obfuscated name; it holds the served
 * constant. c is CENTRE.
 */
package c.d;

import jxl.format.Alignment;

public final class a_2 {
    public static final a_2 c = new a_2(Alignment.CENTRE);

    public final Alignment alignment;

    private a_2(Alignment alignment) {
        this.alignment = alignment;
    }
}
