/*
 * Stand-in for jxl's write.WritableSheet (jexcelapi) under its obfuscated name; it wraps the served
 * one. a(label) is addCell, b(col, width) setColumnView, c(row, height) setRowView.
 */
package c.f;

import jxl.write.WritableSheet;
import jxl.write.WriteException;

public class y {
    private final WritableSheet mSheet;

    y(WritableSheet sheet) {
        mSheet = sheet;
    }

    /** addCell */
    public void a(m cell) throws WriteException {
        mSheet.addCell(cell);
    }

    /** setColumnView(int, int) */
    public void b(int col, int width) {
        mSheet.setColumnView(col, width);
    }

    /** setRowView(int, int) */
    public void c(int row, int height) throws WriteException {
        mSheet.setRowView(row, height);
    }
}
