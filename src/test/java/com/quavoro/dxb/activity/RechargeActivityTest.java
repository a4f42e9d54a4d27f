package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.utils.GsonUtils;
import com.quavoro.dxb.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.server.Store;

/** Topping up: the price list, an order in fen, then Alipay or WeChat, neither of which pays. */
@RunWith(AppTestRunner.class)
public class RechargeActivityTest {

    private static void click(RechargeActivity activity, RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.settle();
    }

    private static void pay(RechargeActivity activity, int method, String toast) {
        activity.findViewById(method).performClick();
        AppDriver.settle();
        activity.findViewById(R.id.tv_pay).performClick();
        AppDriver.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The top-up screen of a new user, with two prices and WeChat Pay on or off. */
    private static RechargeActivity launch(boolean wxPay) {
        Store store = AppDriver.server().store;
        store.prices.clear();
        store.prices.add(Store.row("ConfigType", "cfg2", "Value", "50元", "Key", "热门"));
        store.prices.add(Store.row("ConfigType", "cfg0", "Value", "12.5元", "Key", "普通"));
        Map<String, Object> row = store.addUser("13911000061", "secret1");
        BaseApplication.getInstance().setUser(GsonUtils.gsonToBean(new Gson().toJson(row), UserBean.class));
        SPUtils.getInstance().put("if_can_use_wx_pay", wxPay);
        RechargeActivity activity = AppDriver.launch(RechargeActivity.class, null);
        RecyclerView rv = activity.findViewById(R.id.rv_recharge);
        AppDriver.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        return activity;
    }

    @Test
    public void ordersTheChosenPriceAndEndsUnpaid() {
        Store store = AppDriver.server().store;
        RechargeActivity activity = launch(true);
        RecyclerView rv = activity.findViewById(R.id.rv_recharge);
        assertEquals("13911000061", ((EditText) activity.findViewById(R.id.et_acount)).getText().toString());
        click(activity, rv, 1);
        assertEquals(3, rv.getAdapter().getItemCount());
        click(activity, rv, 2);

        pay(activity, R.id.cb_zfb, "支付已取消");
        Map<String, Object> order = store.orders.get(0);
        assertEquals(1250, order.get("ColdNum"));
        assertEquals("13911000061", order.get("Tel"));
        assertTrue(activity.findViewById(R.id.tv_pay).isEnabled());

        pay(activity, R.id.cb_wx, "未安装微信或微信版本过低");
        assertTrue(store.orders.get(0) != order);
        assertEquals(1, store.orders.get(0).get("Status"));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_acount)).setText("1234");
        assertFalse(activity.findViewById(R.id.tv_pay).isEnabled());
        ((ViewGroup) activity.findViewById(R.id.top_view)).getChildAt(1).performClick();
        assertEquals(MoneyDetailActivity.class.getName(), AppDriver.nextStarted(0).getComponent().getClassName());
    }

    @Test
    public void withoutWeChatPayAlipayIsTheMethod() {
        RechargeActivity activity = launch(false);
        assertFalse(activity.findViewById(R.id.method_wx_layout).isShown());
        activity.findViewById(R.id.tv_pay).performClick();
        AppDriver.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
    }
}
