package com.quavoro.dxb.group.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavoro.dxb.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

/** Exporting rows to an .xls: a header row on each sheet, the rows under it; a failed write leaves no file. */
@RunWith(AppTestRunner.class)
public class ExcelHelperTest {

    @Test
    public void writesRowsUnderTheHeader() throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "export.xls").getPath();
        ExcelHelper.initExcel(path, new String[]{"Name", "Tel"}, 2);
        List<List<String>> rows = Arrays.asList(Arrays.asList("Ann", "13800000001"), Arrays.asList("Lee", "13800000002"));
        assertTrue(ExcelHelper.writeObjListToExcel(rows, path));
        Workbook book = Workbook.getWorkbook(new File(path));
        Sheet sheet = book.getSheet(0);
        assertEquals(1, book.getNumberOfSheets());
        assertEquals("收藏客户", sheet.getName());
        assertEquals(Arrays.asList("Name", "Tel", "Ann", "13800000001", "Lee", "13800000002"), Arrays.asList(sheet.getCell(0, 0).getContents(),
                sheet.getCell(1, 0).getContents(), sheet.getCell(0, 1).getContents(), sheet.getCell(1, 1).getContents(),
                sheet.getCell(0, 2).getContents(), sheet.getCell(1, 2).getContents()));
    }

    @Test
    public void aFailedWriteDeletesTheFile() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.xls");
        try (FileWriter w = new FileWriter(file)) {
            w.write("not a workbook");
        }
        assertFalse(ExcelHelper.writeObjListToExcel(Collections.singletonList(Arrays.asList("Ann")), file.getPath()));
        assertFalse(file.exists());
    }
}
