package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.dao.DaoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** The paid number optimisation: refused to an expired account; paid for, it ends unpaid and filters nothing. */
@RunWith(AppTestRunner.class)
public class FilterTelActivityTest {

    private static void pay() {
        DaoUtils.getTelDao().saveData(new TelDataBean(Arrays.asList("13900000001", "13900000002"), -1), null);
        FilterTelActivity a = AppDriver.launch(FilterTelActivity.class, new Intent().putExtra("ColdNum", 2L));
        a.findViewById(R.id.tv_pay).performClick();
        AppDriver.waitFor(() -> a.findViewById(R.id.tv_pay).isEnabled());
        assertEquals(2, DaoUtils.getTelDao().findAllNotCall().size());
    }

    @Test
    public void anExpiredAccountGetsNoOrder() {
        Map<String, Object> me = Importing.signIn("");
        Importing bus = Importing.listen();
        pay();
        assertTrue(bus.events.isEmpty());
        assertEquals("您的账号已到期，请充值后使用", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.server().store.orders.stream().noneMatch(o -> me.get("Id").equals(o.get("UserId"))));
    }

    @Test
    public void aPaidAccountsOrderStaysUnpaidAndNothingIsFiltered() {
        Map<String, Object> me = Importing.signIn("");
        me.put("ExpireTime", "2099-01-01 00:00:00");
        Importing bus = Importing.listen();
        pay();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = AppDriver.server().store.orders.get(0);
        assertEquals(me.get("Id"), order.get("UserId"));
        assertEquals("IntelligentMoney", order.get("Type"));
        assertEquals(1, bus.events.size());
        assertEquals(25, bus.events.get(0).getCode());
    }
}
