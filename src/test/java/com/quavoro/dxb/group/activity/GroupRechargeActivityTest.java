package com.quavoro.dxb.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.group.GroupFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import stubs.server.Store;

/** The head pays for more time for every seat; the order is made and stays unpaid. */
@RunWith(AppTestRunner.class)
public class GroupRechargeActivityTest {

    @Test
    public void renewingTheCompanyEndsUnpaid() {
        GroupFixture f = new GroupFixture();
        f.st.groupPrice = Store.row("Value", "100");
        f.signIn(f.boss);
        GroupFixture.Events events = new GroupFixture.Events();
        GroupRechargeActivity a = AppDriver.launch(GroupRechargeActivity.class, null);
        AppDriver.waitFor(() -> AppDriver.texts(a).containsAll(Arrays.asList("90元/人", "支付金额 300元")));
        assertFalse(a.findViewById(R.id.tel_company_name_etv).isEnabled());
        assertFalse(a.findViewById(R.id.counter_view).isShown());
        a.findViewById(R.id.tv_pay).performClick();
        AppDriver.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = f.st.orders.get(0);
        assertEquals(Arrays.asList("0", 30000, 1), Arrays.asList(order.get("Chargetyep"), order.get("ColdNum"), order.get("Status")));
        assertEquals("2099-01-01 00:00:00", f.boss.get("ExpireTime"));
        assertFalse(events.got.containsKey(36));
    }
}
