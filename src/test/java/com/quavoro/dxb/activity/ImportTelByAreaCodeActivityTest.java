package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

/** Numbers of the user's own city from the number-segment service: a random amount, or a whole segment. */
@RunWith(AppTestRunner.class)
public class ImportTelByAreaCodeActivityTest {

    private static ImportTelByAreaCodeActivity open(Map<String, Object> mobile, Map<String, Object> unicom) {
        String city = "城" + System.nanoTime();
        Store st = AppDriver.server().store;
        mobile.put("city", city);
        unicom.put("city", city);
        st.segments.add(mobile);
        st.segments.add(unicom);
        Importing.signIn(city);
        MainActivity.aBoolean = "A";
        return AppDriver.launch(ImportTelByAreaCodeActivity.class, new Intent().putExtra("city_total_num", 30000L));
    }

    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.settle();
    }

    @Test
    public void importsTheChosenAmountOfRandomNumbersOfTheCity() {
        Importing bus = Importing.listen();
        ImportTelByAreaCodeActivity a = open(Store.row("num", "1381234", "operator", "移动"),
                Store.row("num", "1301234", "operator", "联通"));
        tap((RecyclerView) a.findViewById(R.id.rv_input_num), 1);
        a.findViewById(R.id.btn_input_by_place).performClick();
        List<String> numbers = bus.numbers(7);
        assertEquals(2000, new HashSet<>(numbers).size());
        for (String n : numbers) {
            assertTrue(n, n.matches("13(81|01)234\\d{4}"));
        }
        assertEquals("B", MainActivity.aBoolean);
        assertTrue(a.isFinishing());
    }

    @Test
    public void importsAllTenThousandNumbersOfTheCheckedSegment() {
        Importing bus = Importing.listen();
        Map<String, Object> unicom = Store.row("num", "1301234", "operator", "联通", "download", 150);
        ImportTelByAreaCodeActivity a = open(Store.row("num", "1381234", "operator", "移动"), unicom);
        a.findViewById(R.id.rb_area_code_operator).performClick();
        a.findViewById(R.id.rb_operator_china_unicorn).performClick();
        AppDriver.settle();
        RecyclerView segments = a.findViewById(R.id.rv_input_operator);
        assertEquals(1, segments.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(a).contains("(99+)"));
        View row = segments.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.ck_segment).performClick();
        AppDriver.settle();
        a.findViewById(R.id.btn_input_by_place).performClick();
        List<String> numbers = bus.numbers(7);
        assertEquals(10000, numbers.size());
        assertEquals("13012340000", numbers.get(0));
        assertEquals("13012349999", numbers.get(9999));
        assertEquals(151, unicom.get("download"));
    }

    @Test
    public void aSegmentCheckedBeforeTheOperatorChangedIsNotImported() {
        Importing bus = Importing.listen();
        ImportTelByAreaCodeActivity a = open(Store.row("num", "1381234", "operator", "移动"),
                Store.row("num", "1301234", "operator", "联通"));
        a.findViewById(R.id.rb_area_code_operator).performClick();
        a.findViewById(R.id.rb_operator_china_unicorn).performClick();
        AppDriver.settle();
        RecyclerView segments = a.findViewById(R.id.rv_input_operator);
        segments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ck_segment).performClick();
        a.findViewById(R.id.rb_operator_cmcc).performClick();
        AppDriver.settle();
        a.findViewById(R.id.btn_input_by_place).performClick();
        AppDriver.settle();
        assertEquals("请选择号码段", ShadowToast.getTextOfLatestToast());
        assertTrue(bus.events.isEmpty());
        assertTrue(a.findViewById(R.id.btn_input_by_place).isEnabled());
    }
}
