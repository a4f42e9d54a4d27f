/*
 * Builds a spreadsheet file in two steps through static methods that share the format fields.
 * initExcel must run first: it calls format(), recreates the file, and adds one sheet per MAX_NUM
 * rows with header cells in row 0. writeObjListToExcel then reopens that file and fills each
 * existing sheet with its slice of rows from row 1 on. If anything fails during writing, it
 * deletes the file.
 */
package com.quavoro.dxb.group.helper;

import c.d.a_2;
import c.d.c_2;
import c.d.d_2;
import c.d.f;
import c.f.aa;
import c.f.m;
import c.f.u;
import c.f.v;
import c.f.z;
import c.y;

import com.quavoro.dxb.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 说明: Excel 表格操作辅助类
 */

public class ExcelHelper {
    /**
     * Shared, mutable fields set by format(); arial12format stays null until format() runs, so a
     * write before initExcel passes a null format to every cell.
     */
    public static u arial14format = null;
    public static u arial12format;
    public static u arial10format = null;
    public static final String UTF8_ENCODING = "UTF-8";
    public static final String GBK_ENCODING = "GBK";
    public static v arial12font = null;
    public static v arial10font = null;
    public static v arial14font = null;
    private static final int MAX_NUM = 65535;

    public static void format() {
        try {
            arial14font = new v(v.o_4, 14, v.t);
            arial14font.a(f.T);
            arial14format = new u(arial14font);
            arial14format.b(a_2.c);
            arial14format.a(c_2.b, d_2.b);
            arial14format.a(f.O);
            arial10font = new v(v.o_4, 10, v.t);
            arial10format = new u(arial10font);
            arial10format.b(a_2.c);
            arial10format.a(c_2.b, d_2.b);
            arial10format.a(f.am);
            arial12font = new v(v.o_4, 10);
            arial12format = new u(arial12font);
            arial12format.b(a_2.c);
            arial12format.a(c_2.b, d_2.b);

        } catch (aa e) {
            e.printStackTrace();
        }
    }

    public static boolean writeObjListToExcel(List<List<String>> objList,
                                              String fileName) {
        // A null or empty list counts as success and leaves the file untouched.
        if (objList == null || objList.size() <= 0) {
            return true;
        }
        z book = null;
        InputStream is = null;
        try {
            c.z s = new c.z();
            s.a(UTF8_ENCODING);
            is = new FileInputStream(new File(fileName));
            y wb = y.a(is);
            book = y.a(new File(fileName), wb);
            // Only sheets already present in the file are filled, so rows past sheetCount times
            // MAX_NUM are skipped; initExcel needs a count of at least objList.size().
            for (int i = 0; i < wb.a().length; i++) {
                c.f.y sheet = book.a(i);
                int index = i * MAX_NUM;
                for (int j = index; j < index + MAX_NUM && j < objList.size(); j++) {
                    int tempRow = 65535 - j > 65535 ? j / 65535 : j;
                    // For any non-negative j, tempRow equals j, so row j lands at j mod 65535 plus
                    // one: j = 65535 in sheet 1 goes to row 1, keeping row 0 for the header.
                    int tempIndex = tempRow % MAX_NUM + 1;
                    List<String> list = objList.get(j);
                    for (int k = 0; k < list.size(); k++) {
                        sheet.a(new m(k, tempIndex, list.get(k),
                                arial12format));

                        // The value passed follows the text length: 3 characters give 3 + 8 = 11,
                        // and 10 characters give 10 + 5 = 15.
                        if (list.get(k).length() <= 5) {
                            sheet.b(k, list.get(k).length() + 8);
                        } else {
                            sheet.b(k, list.get(k).length() + 5);
                        }
                    }
                    sheet.c(tempIndex, 500);
                }
            }
            book.f();

            return true;
        } catch (Exception e) {
            // On any failure the partly written file is deleted and false is returned; the book
            // and stream are still closed in finally.
            FileUtils.deleteFile(fileName);
            return false;
        } finally {
            if (book != null) {
                try {
                    book.e();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static void initExcel(String fileName, String[] colName, int totlePageCount) {
        format();
        z workbook = null;
        try {
            FileUtils.createFileByDeleteOldFile(fileName);
            workbook = y.b(new File(fileName));
            // Sheet count is the ceiling of totlePageCount / MAX_NUM, so 70000 gives 1 + 1 = 2
            // sheets, the first with no suffix and the second with 1; a count of 0 creates no
            // sheet.
            for (int i = 0; i < totlePageCount / MAX_NUM + (totlePageCount % MAX_NUM > 0 ? 1 : 0); i++) {
                c.f.y sheet = workbook.a("收藏客户" + (i == 0 ? "" : i), i);
                sheet.a(new m(0, 0, fileName, arial14format));
                for (int col = 0; col < colName.length; col++) {
                    sheet.a(new m(col, 0, colName[col], arial10format));
                }
                sheet.c(0, 340);
            }
            workbook.f();
        } catch (Exception e) {
            // Errors are only printed, and the method returns normally either way.
            e.printStackTrace();
        } finally {
            if (workbook != null) {
                try {
                    workbook.e();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
