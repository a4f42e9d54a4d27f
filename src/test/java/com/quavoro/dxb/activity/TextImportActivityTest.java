package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Pasted text: the mobiles in it go to the dial list (event 7) or to the code the caller gave. */
@RunWith(AppTestRunner.class)
public class TextImportActivityTest {

    private static TextImportActivity paste(Intent intent, String text) {
        Importing.signIn("");
        TextImportActivity a = AppDriver.launch(TextImportActivity.class, intent);
        ((EditText) a.findViewById(R.id.edit_text_import)).setText(text);
        a.findViewById(R.id.btn_input).performClick();
        AppDriver.settle();
        return a;
    }

    @Test
    public void importsEveryMobileOfTheTextAsEvent7() {
        Importing bus = Importing.listen();
        TextImportActivity a = paste(new Intent(), "张三 13812345678，李四:8615912345678 座机0571-88886666 "
                + "单号123456789012 again13812345678 17011112222");
        assertEquals(Arrays.asList("13812345678", "8615912345678", "13812345678", "17011112222"), bus.numbers(7));
        assertTrue(MainActivity.sIsEventBus);
        assertTrue(a.isFinishing());
    }

    @Test
    public void findsPrefixedMobilesOfEveryRange() {
        Importing bus = Importing.listen();
        paste(new Intent(), "王五 8617712345678");
        assertEquals(Arrays.asList("8617712345678"), bus.numbers(7));
    }

    @Test
    public void handsTheNumbersToTheCallersEventCode() {
        Importing bus = Importing.listen();
        paste(new Intent().putExtra("base_common_event_code", 38), "13812345678");
        assertEquals(Arrays.asList("13812345678"), bus.numbers(38));
        assertFalse(MainActivity.sIsEventBus);
    }

    @Test
    public void textWithoutMobilesOrNoTextSaysSoAndStays() {
        Importing bus = Importing.listen();
        TextImportActivity a = paste(new Intent(), "电话 0571-88886666");
        assertEquals("未检测到号码信息", ShadowToast.getTextOfLatestToast());
        assertTrue(bus.events.isEmpty());
        assertFalse(a.isFinishing());
        a = paste(new Intent(), "");
        assertEquals("请正确填写手机号", LoginActivityTest.toast());
    }
}
