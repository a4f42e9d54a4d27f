package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.group.activity.GroupInitCompanyActivity;
import com.quavoro.dxb.group.activity.GroupMainActivity;
import com.quavoro.dxb.group.activity.GroupRechargeActivity;
import com.quavoro.dxb.utils.SPUtils;
import com.quavoro.dxb.view.dialog.CommenDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.server.Store;

/** Logging in by mobile and password or by QQ/WeChat, and where each kind of account lands. */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {
    private static int sNext;

    static String mobile() {
        return "136" + String.format("%08d", (System.nanoTime() / 1000 + sNext++) % 100000000L);
    }

    static Store store() {
        return AppDriver.server().store;
    }

    /** A company head (role 1) or a member of a new company with the given role. */
    static Map<String, Object> member(int role) {
        Map<String, Object> boss = store().addUser(mobile(), "secret1");
        Map<String, Object> company = store().addCompany("Co" + sNext, boss, 10);
        if (role == 1) {
            return boss;
        }
        Map<String, Object> user = store().addUser(mobile(), "secret1");
        store().addMember(company, null, user, role, "Ann");
        return user;
    }

    static Map<String, Object> paid(Map<String, Object> user) {
        user.put("ExpireTime", "2099-01-01 00:00:00");
        return user;
    }

    /** Stores the row as the app's logged-in user, as a login on an earlier run left it. */
    static void storeLogin(Map<String, Object> row) {
        BaseApplication.getInstance().setUser(new Gson().fromJson(new Gson().toJson(row), UserBean.class));
    }

    static LoginActivity loginScreen() {
        return loginScreen(new Intent());
    }

    static LoginActivity loginScreen(Intent intent) {
        LoginActivity a = AppDriver.launch(LoginActivity.class, intent);
        ((CheckBox) a.findViewById(R.id.check_xieyi)).setChecked(true);
        return a;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppDriver.settle();
    }

    static LoginActivity logIn(Map<String, Object> user) {
        return logIn(user, new Intent());
    }

    static LoginActivity logIn(Map<String, Object> user, Intent intent) {
        LoginActivity a = loginScreen(intent);
        type(a, R.id.et_mobile, (String) user.get("Mobile"));
        type(a, R.id.et_password, (String) user.get("Password"));
        click(a, R.id.btn_login);
        return a;
    }

    static String started() {
        return started(10000);
    }

    static String started(long ms) {
        Intent intent = AppDriver.nextStarted(ms);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static CommenDialogFragment timeOutDialog(AppCompatActivity a) {
        AppDriver.waitFor(() -> find(a) != null);
        CommenDialogFragment dialog = find(a);
        assertEquals("您的充值时间已到期,请前去充值！",
                ((TextView) dialog.getDialog().findViewById(R.id.message)).getText().toString());
        return dialog;
    }

    /** The text of the latest toast, also of one shown with the app's own view (ToastUtils.showInfo). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        TextView v = t == null || t.getView() == null ? null : t.getView().findViewById(R.id.tv_msg);
        return v != null ? v.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static CommenDialogFragment find(AppCompatActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommenDialogFragment && ((CommenDialogFragment) f).getDialog() != null) {
                return (CommenDialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void userWithoutCompanyIsSentToCompanySetup() {
        Map<String, Object> user = store().addUser(mobile(), "secret1");
        logIn(user);
        assertEquals(GroupInitCompanyActivity.class.getName(), started());
        assertEquals(user.get("Id"), BaseApplication.getInstance().getUser_2().getId());
    }

    @Test
    public void paidUsersReachTheirMainScreens() {
        logIn(paid(member(3)));
        assertEquals(MainActivity.class.getName(), started());
        logIn(paid(member(4)));
        assertEquals(GroupMainActivity.class.getName(), started());
    }

    @Test
    public void loginAfterLoggingOutGoesThroughTheSplash() {
        logIn(paid(member(3)), new Intent().putExtra(LoginActivity.IS_EXIT, true));
        AdsActivity splash = AppDriver.follow(AdsActivity.class);
        click(splash, R.id.image1);
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void expiredHeadIsOfferedRechargeWhichStaysUnpaid() {
        Map<String, Object> boss = member(1);
        Object expiry = boss.get("ExpireTime");
        Map<String, Object> price = store().groupPrice;
        store().groupPrice = Store.row("Key", "日价格", "Value", "100");
        try {
            LoginActivity login = logIn(boss);
            assertTrue(login.findViewById(R.id.btn_login).isEnabled());
            timeOutDialog(login).getDialog().findViewById(R.id.btn_next).performClick();
            GroupRechargeActivity recharge = AppDriver.follow(GroupRechargeActivity.class);
            AppDriver.waitFor(() -> recharge.findViewById(R.id.tv_pay).isEnabled());
            click(recharge, R.id.tv_pay);
            AppDriver.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));

            Map<String, Object> order = store().orders.get(0);
            assertEquals(boss.get("Id"), order.get("UserId"));
            assertEquals(1, order.get("Status"));
            assertEquals(expiry, boss.get("ExpireTime"));
            assertFalse(recharge.isFinishing());
            assertTrue(recharge.findViewById(R.id.tv_pay).isEnabled());
        } finally {
            store().groupPrice = price;
        }
    }

    @Test
    public void expiredStaffMayNotRecharge() {
        LoginActivity login = logIn(member(3));
        timeOutDialog(login).getDialog().findViewById(R.id.btn_next).performClick();
        AppDriver.settle();
        assertEquals("企业账户已到期，请联系企业负责人前去充值！", ShadowToast.getTextOfLatestToast());
        assertNull(started(1000));
    }

    @Test
    public void loginNeedsTheAgreementAndTheRightPassword() {
        Map<String, Object> user = store().addUser(mobile(), "secret1");
        LoginActivity a = loginScreen();
        ((CheckBox) a.findViewById(R.id.check_xieyi)).setChecked(false);
        type(a, R.id.et_mobile, (String) user.get("Mobile"));
        type(a, R.id.et_password, "secret1");
        click(a, R.id.btn_login);
        assertEquals(a.getString(R.string.read_and_consent_to_the_user_agreement_2), ShadowToast.getTextOfLatestToast());

        ((CheckBox) a.findViewById(R.id.check_xieyi)).setChecked(true);
        type(a, R.id.et_password, "secret2");
        click(a, R.id.btn_login);
        AppDriver.waitFor(() -> "用户名或密码错误".equals(toast()));
        assertTrue(a.findViewById(R.id.btn_login).isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.login_Pg_layout).getVisibility());
        assertNull(started(1000));
    }

    @Test
    public void unavailableQqOrWeChatSignInLogsNobodyIn() {
        LoginActivity a = loginScreen();
        for (int id : new int[]{R.id.wx_login, R.id.qq_login}) {
            ShadowToast.reset();
            click(a, id);
            assertEquals("授权失败，请重新拉取验证信息", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, a.findViewById(R.id.login_Pg_layout).getVisibility());
            assertTrue(a.findViewById(R.id.btn_login).isEnabled());
        }
        assertNull(started(1000));
        assertTrue(SPUtils.getInstance().getStringPrivate("QQ_WX_USER").isEmpty());
        assertEquals("", BaseApplication.getInstance().getUser_2().getId());
    }
}
