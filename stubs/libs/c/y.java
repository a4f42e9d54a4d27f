/*
 * Stand-in for jxl's Workbook (jexcelapi) under its obfuscated name; it wraps the served
 * jxl.Workbook. a(stream) is getWorkbook, a(file, workbook) and b(file) are createWorkbook,
 * a() is getSheets.
 */
package c;

import c.f.z;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class y {
    private final Workbook mWorkbook;

    private y(Workbook workbook) {
        mWorkbook = workbook;
    }

    /** getWorkbook(InputStream) */
    public static y a(InputStream is) throws IOException, BiffException {
        return new y(Workbook.getWorkbook(is));
    }

    /** createWorkbook(File, Workbook): a writable copy of in that is written to file. */
    public static z a(File file, y in) throws IOException {
        return new z(Workbook.createWorkbook(file, in.mWorkbook));
    }

    /** createWorkbook(File) */
    public static z b(File file) throws IOException {
        return new z(Workbook.createWorkbook(file));
    }

    /** getSheets */
    public Sheet[] a() {
        return mWorkbook.getSheets();
    }
}
