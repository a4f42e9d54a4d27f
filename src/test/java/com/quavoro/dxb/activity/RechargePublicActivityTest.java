package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;

import com.google.gson.Gson;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.PayConfigBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Paying the pin-to-top fee: only the enabled methods are offered, and neither pays. */
@RunWith(AppTestRunner.class)
public class RechargePublicActivityTest {

    private static RechargePublicActivity launch(String mobile) {
        Map<String, Object> row = AppDriver.server().store.addUser(mobile, "secret1");
        BaseApplication.getInstance().setUser(GsonUtils.gsonToBean(new Gson().toJson(row), UserBean.class));
        return AppDriver.launch(RechargePublicActivity.class, new Intent().putExtra(RechargePublicActivity.PAY_NUM, 1550));
    }

    private static List<Map<String, Object>> pay(RechargePublicActivity activity, String toast) {
        activity.findViewById(R.id.tv_pay).performClick();
        AppDriver.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.findViewById(R.id.tv_pay).isEnabled());
        assertFalse(activity.isFinishing());
        return AppDriver.server().store.orders;
    }

    @Test
    public void alipayByDefaultOrdersTheFeeAndIsCancelled() {
        RechargePublicActivity activity = launch("13911000071");
        assertTrue(AppDriver.texts(activity).contains("15元"));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_wx).getVisibility());
        assertTrue(((CheckedTextView) activity.findViewById(R.id.cb_zfb)).isChecked());

        Map<String, Object> order = pay(activity, "支付已取消").get(0);
        assertEquals(1550, order.get("ColdNum"));
        assertEquals("IndustryExchargeMoney", order.get("Type"));
        assertEquals("13911000071", order.get("Tel"));
        assertEquals(1, order.get("Status"));
    }

    @Test
    public void weChatOnlyTellsItIsNotInstalled() {
        PayConfigBean config = BaseApplication.getInstance().getConfigBean();
        config.setAliPay(0);
        config.setWxPay(1);
        BaseApplication.getInstance().setConfigBean(config);
        RechargePublicActivity activity = launch("13911000072");
        assertEquals(View.GONE, activity.findViewById(R.id.rl_zfb).getVisibility());
        assertTrue(((CheckedTextView) activity.findViewById(R.id.cb_wx)).isChecked());
        pay(activity, "您还未未安装微信或微信版本过低");
    }
}
