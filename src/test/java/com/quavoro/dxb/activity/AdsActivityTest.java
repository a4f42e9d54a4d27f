package com.quavoro.dxb.activity;

import static com.quavoro.dxb.activity.LoginActivityTest.member;
import static com.quavoro.dxb.activity.LoginActivityTest.paid;
import static com.quavoro.dxb.activity.LoginActivityTest.started;
import static com.quavoro.dxb.activity.LoginActivityTest.store;
import static com.quavoro.dxb.activity.LoginActivityTest.storeLogin;
import static com.quavoro.dxb.activity.LoginActivityTest.timeOutDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.group.activity.GroupMainActivity;
import com.quavoro.dxb.group.activity.GroupRechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.server.Store;

/** The splash: pay config and ad, then the automatic login with the stored user and its gates. */
@RunWith(AppTestRunner.class)
public class AdsActivityTest {

    private static AdsActivity splash() {
        return AppDriver.launch(AdsActivity.class, new Intent());
    }

    @Test
    public void newUserGetsThePayConfigAndTheLoginScreen() {
        Map<String, Object> config = store().payConfig;
        store().payConfig = Store.row("AliPay", 1, "WxPay", 0, "AppId", "wx-app-from-server", "AppSecret", "s");
        try {
            splash();
            assertEquals(LoginActivity.class.getName(), started());
            assertEquals("wx-app-from-server", BaseApplication.getInstance().getConfigBean().getAppId());
        } finally {
            store().payConfig = config;
        }
    }

    @Test
    public void storedPaidHeadSeesTheAdThenTheGroupMainScreen() {
        storeLogin(paid(member(1)));
        BaseApplication.getInstance().getSPUtils().put("is_show_ads", false);
        Map<String, Object> ad = Store.row("Type", "图片", "PicUrl", "Upload/ad.png", "Title", "Ad");
        store().ads.add(ad);
        try {
            AdsActivity a = splash();
            AppDriver.waitFor(() -> a.findViewById(R.id.skip_ads).getVisibility() == View.VISIBLE);
            a.findViewById(R.id.skip_ads).performClick();
            assertEquals(GroupMainActivity.class.getName(), started());
            assertTrue(a.isFinishing());
        } finally {
            store().ads.remove(ad);
        }
    }

    @Test
    public void storedExpiredHeadMayRecharge() {
        storeLogin(member(1));
        AdsActivity a = splash();
        timeOutDialog(a).getDialog().findViewById(R.id.btn_next).performClick();
        assertEquals(GroupRechargeActivity.class.getName(), started());
    }

    @Test
    public void storedExpiredStaffIsLoggedOutOnRecharge() {
        storeLogin(member(3));
        AdsActivity a = splash();
        timeOutDialog(a).getDialog().findViewById(R.id.btn_next).performClick();
        AppDriver.settle();
        assertEquals("企业账户已到期，请联系企业负责人前去充值！", ShadowToast.getTextOfLatestToast());
        Intent next = AppDriver.nextStarted(10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(LoginActivity.IS_EXIT, false));
        assertTrue(BaseApplication.getInstance().getSPUtils().getBoolean("is_not_login"));
    }

    @Test
    public void wrongStoredPasswordLeadsToLogin() {
        Map<String, Object> user = paid(member(3));
        user.put("Password", "changed1");
        storeLogin(user);
        user.put("Password", "secret1");
        splash();
        assertEquals(LoginActivity.class.getName(), started());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
