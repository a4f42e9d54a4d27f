/*
 * Stand-in for jxl's format.Colour (jexcelapi) under its obfuscated name; it holds the served
 * constant. T is LIGHT_BLUE (a font colour), O is VERY_LIGHT_YELLOW and am is GRAY_25 (cell
 * backgrounds).
 */
package c.d;

import jxl.format.Colour;

public final class f {
    public static final f T = new f(Colour.LIGHT_BLUE);
    public static final f O = new f(Colour.VERY_LIGHT_YELLOW);
    public static final f am = new f(Colour.GRAY_25);

    public final Colour colour;

    private f(Colour colour) {
        this.colour = colour;
    }
}
