/*
 * Builds a spreadsheet file in two steps through static methods that share the format fields.
 * initExcel must run first: it calls format(), recreates the file, and adds one sheet per MAX_NUM
 * rows with header cells in row 0. writeObjListToExcel then reopens that file and fills each
 * existing sheet with its slice of rows from row 1 on. If anything fails during writing, it
 * deletes the file.
 */
package com.quavoro.dxb.group.helper;


import com.quavoro.dxb.utils.FileUtils;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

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
    public static WritableCellFormat arial14format = null;
    public static WritableCellFormat arial12format;
    public static WritableCellFormat arial10format = null;
    public static final String UTF8_ENCODING = "UTF-8";
    public static final String GBK_ENCODING = "GBK";
    public static WritableFont arial12font = null;
    public static WritableFont arial10font = null;
    public static WritableFont arial14font = null;
    private static final int MAX_NUM = 65535;

    public static void format() {
        try {
            arial14font = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
            arial14font.setColour(Colour.LIGHT_BLUE);
            arial14format = new WritableCellFormat(arial14font);
            arial14format.setAlignment(Alignment.CENTRE);
            arial14format.setBorder(Border.ALL, BorderLineStyle.THIN);
            arial14format.setBackground(Colour.VERY_LIGHT_YELLOW);
            arial10font = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            arial10format = new WritableCellFormat(arial10font);
            arial10format.setAlignment(Alignment.CENTRE);
            arial10format.setBorder(Border.ALL, BorderLineStyle.THIN);
            arial10format.setBackground(Colour.GRAY_25);
            arial12font = new WritableFont(WritableFont.ARIAL, 10);
            arial12format = new WritableCellFormat(arial12font);
            arial12format.setAlignment(Alignment.CENTRE);
            arial12format.setBorder(Border.ALL, BorderLineStyle.THIN);

        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    public static boolean writeObjListToExcel(List<List<String>> objList,
                                              String fileName) {
        // A null or empty list counts as success and leaves the file untouched.
        if (objList == null || objList.size() <= 0) {
            return true;
        }
        WritableWorkbook book = null;
        InputStream is = null;
        try {
            WorkbookSettings s = new WorkbookSettings();
            s.setEncoding(UTF8_ENCODING);
            is = new FileInputStream(new File(fileName));
            Workbook wb = Workbook.getWorkbook(is);
            book = Workbook.createWorkbook(new File(fileName), wb);
            // Only sheets already present in the file are filled, so rows past sheetCount times
            // MAX_NUM are skipped; initExcel needs a count of at least objList.size().
            for (int i = 0; i < wb.getSheets().length; i++) {
                WritableSheet sheet = book.getSheet(i);
                int index = i * MAX_NUM;
                for (int j = index; j < index + MAX_NUM && j < objList.size(); j++) {
                    int tempRow = 65535 - j > 65535 ? j / 65535 : j;
                    // For any non-negative j, tempRow equals j, so row j lands at j mod 65535 plus
                    // one: j = 65535 in sheet 1 goes to row 1, keeping row 0 for the header.
                    int tempIndex = tempRow % MAX_NUM + 1;
                    List<String> list = objList.get(j);
                    for (int k = 0; k < list.size(); k++) {
                        sheet.addCell(new Label(k, tempIndex, list.get(k),
                                arial12format));

                        // The value passed follows the text length: 3 characters give 3 + 8 = 11,
                        // and 10 characters give 10 + 5 = 15.
                        if (list.get(k).length() <= 5) {
                            sheet.setColumnView(k, list.get(k).length() + 8);
                        } else {
                            sheet.setColumnView(k, list.get(k).length() + 5);
                        }
                    }
                    sheet.setRowView(tempIndex, 500);
                }
            }
            book.write();

            return true;
        } catch (Exception e) {
            // On any failure the partly written file is deleted and false is returned; the book
            // and stream are still closed in finally.
            FileUtils.deleteFile(fileName);
            return false;
        } finally {
            if (book != null) {
                try {
                    book.close();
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
        WritableWorkbook workbook = null;
        try {
            FileUtils.createFileByDeleteOldFile(fileName);
            workbook = Workbook.createWorkbook(new File(fileName));
            // Sheet count is the ceiling of totlePageCount / MAX_NUM, so 70000 gives 1 + 1 = 2
            // sheets, the first with no suffix and the second with 1; a count of 0 creates no
            // sheet.
            for (int i = 0; i < totlePageCount / MAX_NUM + (totlePageCount % MAX_NUM > 0 ? 1 : 0); i++) {
                WritableSheet sheet = workbook.createSheet("收藏客户" + (i == 0 ? "" : i), i);
                sheet.addCell(new Label(0, 0, fileName, arial14format));
                for (int col = 0; col < colName.length; col++) {
                    sheet.addCell(new Label(col, 0, colName[col], arial10format));
                }
                sheet.setRowView(0, 340);
            }
            workbook.write();
        } catch (Exception e) {
            // Errors are only printed, and the method returns normally either way.
            e.printStackTrace();
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
