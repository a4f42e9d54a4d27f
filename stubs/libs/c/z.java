/*
 * Stand-in for jxl's WorkbookSettings (jexcelapi) under its obfuscated name. jxl's class is final,
 * so this one wraps it; a(encoding) is setEncoding.
 */
package c;

import jxl.WorkbookSettings;

public class z {
    public final WorkbookSettings settings = new WorkbookSettings();

    /** setEncoding */
    public void a(String encoding) {
        settings.setEncoding(encoding);
    }
}
