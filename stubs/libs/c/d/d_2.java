/*
 * Stand-in for jxl's format.BorderLineStyle (jexcelapi) under its obfuscated name; it holds the
 * served constant. b is THIN.
 */
package c.d;

import jxl.format.BorderLineStyle;

public final class d_2 {
    public static final d_2 b = new d_2(BorderLineStyle.THIN);

    public final BorderLineStyle style;

    private d_2(BorderLineStyle style) {
        this.style = style;
    }
}
