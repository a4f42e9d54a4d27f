package com.quavoro.dxb.group.activity;

import static com.quavoro.dxb.group.GroupFixture.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.LoginActivity;
import com.quavoro.dxb.bean.SimItemBean;
import com.quavoro.dxb.group.GroupFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import stubs.server.Store;

/** A user without a company: join one, or create one through an order that is never paid. */
@RunWith(AppTestRunner.class)
public class GroupInitCompanyActivityTest {

    @Test
    public void creatingACompanyStaysAnUnpaidOrder() {
        GroupFixture f = new GroupFixture();
        f.st.groupPrice = Store.row("Value", "100");
        Map<String, Object> me = f.user();
        f.signIn(me);
        GroupInitCompanyActivity a = AppDriver.launch(GroupInitCompanyActivity.class, null);
        tap(a, 1);
        AppDriver.follow(GroupJoinCompanyActivity.class);
        tap(a, 0);
        GroupRechargeActivity pay = AppDriver.follow(GroupRechargeActivity.class);
        AppDriver.waitFor(() -> AppDriver.texts(pay).contains("支付金额 300元"));
        ((EditText) pay.findViewById(R.id.tel_company_name_etv)).setText("Nova");
        pay.findViewById(R.id.tv_pay).performClick();
        AppDriver.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = f.st.orders.get(0);
        assertEquals(Arrays.asList("Nova", "2", "10", 30000, 1), Arrays.asList(order.get("CompanyName"), order.get("Chargetyep"),
                order.get("teamercount"), order.get("ColdNum"), order.get("Status")));
        assertEquals("", me.get("Companyid"));
        assertNull(AppDriver.nextStarted(500));

        a.onBackPressed();
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(1000).getComponent().getClassName());
    }

    private static void tap(GroupInitCompanyActivity a, int id) {
        RecyclerView rv = a.findViewById(R.id.swipe_rv);
        row(rv, o -> ((SimItemBean) o).getId() == id).performClick();
    }
}
