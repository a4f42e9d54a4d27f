/*
 * Stand-in for jxl's write.WritableWorkbook (jexcelapi) under its obfuscated name; it wraps the
 * served one. a(index) is getSheet, a(name, index) createSheet, f() write, e() close.
 */
package c.f;

import java.io.IOException;

import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class z {
    private final WritableWorkbook mBook;

    public z(WritableWorkbook book) {
        mBook = book;
    }

    /** getSheet(int) */
    public y a(int index) {
        return new y(mBook.getSheet(index));
    }

    /** createSheet(String, int) */
    public y a(String name, int index) {
        return new y(mBook.createSheet(name, index));
    }

    /** write */
    public void f() throws IOException {
        mBook.write();
    }

    /** close */
    public void e() throws IOException, WriteException {
        mBook.close();
    }
}
