package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.ChargeLogModel;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.config.api.API;
import com.quavoro.dxb.helper.httpHelper.NetOptionHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The charge log lists the user's orders in yuan, none of them paid. */
@RunWith(AppTestRunner.class)
public class MoneyDetailActivityTest {

    private static void order(String url, String fen) {
        final boolean[] done = new boolean[1];
        Map<String, String> params = new HashMap<>();
        params.put("Tel", "13911000081");
        params.put("ColdNum", fen);
        NetOptionHelper.getsInstance().sendOrder("t", url, params, new HttpCallBack<NetBean<ChargeLogModel, ChargeLogModel>>() {
            @Override
            public void onSuccess(NetBean<ChargeLogModel, ChargeLogModel> result) {
                done[0] = result.isOk();
            }
        });
        AppDriver.waitFor(() -> done[0]);
    }

    @Test
    public void listsTheOrdersMadeAsUnpaid() {
        Map<String, Object> row = AppDriver.server().store.addUser("13911000081", "secret1");
        BaseApplication.getInstance().setUser(GsonUtils.gsonToBean(new Gson().toJson(row), UserBean.class));
        order(API.COMMEN.CHARGE_MONEY, "5000");
        order(API.COMMEN.URL_TO_TOP, "1550");

        MoneyDetailActivity activity = AppDriver.launch(MoneyDetailActivity.class, null);
        AppDriver.waitFor(() -> AppDriver.texts(activity).contains("15.50元"));
        List<String> texts = AppDriver.texts(activity);
        assertTrue(texts.toString(), texts.contains("50.00元"));
        assertEquals(2, texts.stream().filter("支付结果确认中"::equals).count());
        assertFalse(texts.contains("支付成功"));
    }
}
