/*
 * Stand-in for jxl's write.WritableFont (jexcelapi) under its obfuscated name; it is the served
 * WritableFont. o_4 is ARIAL, t is BOLD (jxl's BoldStyle type is not public, so t is the flag
 * that picks WritableFont.BOLD), a(colour) is setColour.
 */
package c.f;

import c.d.f;

import jxl.write.WritableFont;
import jxl.write.WriteException;

public class v extends WritableFont {
    public static final FontName o_4 = ARIAL;
    public static final boolean t = true;

    public v(FontName name, int size) {
        super(name, size);
    }

    public v(FontName name, int size, boolean bold) {
        super(name, size, bold ? BOLD : NO_BOLD);
    }

    /** setColour */
    public void a(f colour) throws aa {
        try {
            setColour(colour.colour);
        } catch (WriteException e) {
            throw new aa(e);
        }
    }
}
