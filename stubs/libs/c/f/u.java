/*
 * Stand-in for jxl's write.WritableCellFormat (jexcelapi) under its obfuscated name; it is the
 * served WritableCellFormat. b(alignment) is setAlignment, a(border, style) setBorder,
 * a(colour) setBackground.
 */
package c.f;

import c.d.a_2;
import c.d.c_2;
import c.d.d_2;
import c.d.f;

import jxl.write.WritableCellFormat;
import jxl.write.WriteException;

public class u extends WritableCellFormat {
    public u(v font) {
        super(font);
    }

    /** setAlignment */
    public void b(a_2 alignment) throws aa {
        try {
            setAlignment(alignment.alignment);
        } catch (WriteException e) {
            throw new aa(e);
        }
    }

    /** setBorder(Border, BorderLineStyle) */
    public void a(c_2 border, d_2 style) throws aa {
        try {
            setBorder(border.border, style.style);
        } catch (WriteException e) {
            throw new aa(e);
        }
    }

    /** setBackground */
    public void a(f colour) throws aa {
        try {
            setBackground(colour.colour);
        } catch (WriteException e) {
            throw new aa(e);
        }
    }
}
