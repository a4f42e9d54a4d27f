package com.quavoro.dxb.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.Importing;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.dao.DaoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

/** The company's shared number pool: a batch is reserved on the backend and read from TableStore. */
@RunWith(AppTestRunner.class)
public class GroupCommonTelActivityTest {

    /**
     * Makes the signed-in user the head of a new company whose shared pool holds 300 numbers, the
     * backend having handed out those before currentId; returns the pool.
     */
    private static List<String> poolOfANewCompany(Store st, Map<String, Object> me, int currentId) {
        String company = (String) st.addCompany("公司" + me.get("Id"), me, 10).get("Id");
        Importing.save(me);
        List<String> pool = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            pool.add(String.valueOf(13700000000L + i));
        }
        assertEquals(300, DaoUtils.getTableStoreDao().butchputRowToCommonTel(pool, company, ""));
        st.pools.put("c" + company, Store.row("CurrentId", currentId, "TotalNum", 300 - currentId));
        return pool;
    }

    private static GroupCommonTelActivity open() {
        return AppDriver.launch(GroupCommonTelActivity.class, new Intent()
                .putExtra("city_total_num", 300L).putExtra("city_cuttent_id", 0L).putExtra("teamId", ""));
    }

    @Test
    public void importsTheReservedBatchOfThePoolAndCountsIt() {
        Store st = AppDriver.server().store;
        Map<String, Object> me = Importing.signIn("");
        List<String> pool = poolOfANewCompany(st, me, 0);
        Importing bus = Importing.listen();
        GroupCommonTelActivity a = open();

        Importing.tap(a, "500条");
        a.findViewById(R.id.btn_input_by_place).performClick();
        AppDriver.settle();
        assertEquals("最多可导出300个号码，请重新选择或输入", ShadowToast.getTextOfLatestToast());

        Importing.tap(a, "100条");
        a.findViewById(R.id.btn_input_by_place).performClick();
        assertEquals(pool.subList(0, 100), bus.numbers(7));
        TelDataBean got = (TelDataBean) bus.events.get(0).getData();
        assertEquals(0, got.getCurrentId());
        assertEquals(TelDataBean.INPORT_BY_COMPANY_COMMON_TEL, got.getFlag());
        assertTrue(((TextView) a.findViewById(R.id.total_num_tv)).getText().toString().contains("剩余200条"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(100, st.telRecords.get(0).get("Totalnum"));
        assertEquals(me.get("Id"), String.valueOf(st.telRecords.get(0).get("Userid")));
    }

    @Test
    public void aShortBatchIsHandedOnWithTheIdItWasReadFrom() {
        List<String> pool = poolOfANewCompany(AppDriver.server().store, Importing.signIn(""), 250);
        Importing bus = Importing.listen();
        GroupCommonTelActivity a = open();

        Importing.tap(a, "100条");
        a.findViewById(R.id.btn_input_by_place).performClick();
        assertEquals(pool.subList(250, 300), bus.numbers(7));
        assertEquals(250, ((TelDataBean) bus.events.get(0).getData()).getCurrentId());
    }
}
