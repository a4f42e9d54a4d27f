package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/** Documents WeChat saved on the phone: the mobiles of a tapped .txt or .xls go to the dial list. */
@RunWith(AppTestRunner.class)
public class WeChatDocumentActivityTest {

    private static void importFrom(int position, String... expected) {
        Importing bus = Importing.listen();
        WeChatDocumentActivity a = AppDriver.launch(WeChatDocumentActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.import_rv);
        AppDriver.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        AppDriver.settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertEquals(Arrays.asList(expected), bus.numbers(7));
    }

    @Test
    public void importsTheMobilesOfATextFileAndOfEveryCellOfAWorkbook() throws Exception {
        Importing.signIn("");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/Download");
        dir.mkdirs();
        File txt = new File(dir, "名单.txt");
        Files.write(txt.toPath(), "张三 13812345678\r\n李四 13912345678".getBytes(StandardCharsets.UTF_8));
        txt.setLastModified(System.currentTimeMillis() - 60000);
        WritableWorkbook book = Workbook.createWorkbook(new File(dir, "客户.xls"));
        WritableSheet sheet = book.createSheet("一", 0);
        sheet.addCell(new Label(0, 0, "13700000001"));
        sheet.addCell(new jxl.write.Number(1, 1, 13700000002d));
        book.createSheet("二", 1).addCell(new Label(0, 0, "电话:8613700000003"));
        book.write();
        book.close();

        importFrom(0, "13700000001", "13700000002", "13700000003");
        importFrom(1, "13812345678", "13912345678");
    }
}
