package com.quavoro.dxb.activity;

import static com.quavoro.dxb.activity.LoginActivityTest.click;
import static com.quavoro.dxb.activity.LoginActivityTest.loginScreen;
import static com.quavoro.dxb.activity.LoginActivityTest.mobile;
import static com.quavoro.dxb.activity.LoginActivityTest.started;
import static com.quavoro.dxb.activity.LoginActivityTest.store;
import static com.quavoro.dxb.activity.LoginActivityTest.toast;
import static com.quavoro.dxb.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.group.activity.GroupInitCompanyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Registering, finding a forgotten password and binding a mobile to a QQ/WeChat Openid. */
@RunWith(AppTestRunner.class)
public class RegOrChangePassActivityTest {

    /** Asks for a code for the mobile typed and types the one the SMS stand-in sent. */
    private static void typeCode(RegOrChangePassActivity a, String mobile) {
        type(a, R.id.et_rgst_username, mobile);
        click(a, R.id.tv_rgst_reg_code);
        AppDriver.waitFor(() -> store().smsCodes.containsKey(mobile));
        type(a, R.id.et_code, store().smsCodes.get(mobile));
    }

    private static void passwords(RegOrChangePassActivity a, String pass, String again) {
        type(a, R.id.et_newpsws, pass);
        type(a, R.id.et_ensurepsw, again);
    }

    private static RegOrChangePassActivity bindScreen(String openid) {
        return AppDriver.launch(RegOrChangePassActivity.class,
                new Intent().putExtra("Openid", openid));
    }

    private static boolean shown(RegOrChangePassActivity a, int id) {
        return a.findViewById(id).isShown();
    }

    private static String text(RegOrChangePassActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void registeredUserIsLoggedIn() {
        String mobile = mobile();
        LoginActivity login = loginScreen();
        click(login, R.id.tv_reg);
        RegOrChangePassActivity a = AppDriver.follow(RegOrChangePassActivity.class);
        typeCode(a, mobile);
        AppDriver.waitFor(() -> "60s".equals(text(a, R.id.tv_rgst_reg_code)));
        assertFalse(a.findViewById(R.id.tv_rgst_reg_code).isEnabled());
        passwords(a, "secret1", "secret1");
        ((CheckBox) a.findViewById(R.id.check_xieyi)).setChecked(true);
        click(a, R.id.btn_submit);
        AppDriver.waitFor(a::isFinishing);

        assertEquals(GroupInitCompanyActivity.class.getName(), started());
        Map<String, Object> user = store().user(mobile);
        assertEquals("secret1", user.get("Password"));
        assertEquals(user.get("Id"), BaseApplication.getInstance().getUser_2().getId());
    }

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() {
        Map<String, Object> user = store().addUser(mobile(), "oldpass1");
        String mobile = (String) user.get("Mobile");
        LoginActivity login = loginScreen();
        click(login, R.id.tv_forget_pass);
        RegOrChangePassActivity a = AppDriver.follow(RegOrChangePassActivity.class);
        assertFalse(shown(a, R.id.check_xieyi));
        typeCode(a, mobile);
        passwords(a, "newpass2", "newpass2");
        click(a, R.id.btn_submit);
        AppDriver.waitFor(a::isFinishing);
        assertEquals(GroupInitCompanyActivity.class.getName(), started());
        assertEquals("newpass2", user.get("Password"));

        type(login, R.id.et_password, "oldpass1");
        click(login, R.id.btn_login);
        AppDriver.waitFor(() -> "用户名或密码错误".equals(toast()));
    }

    @Test
    public void badInputIsRefusedBeforeAnythingIsSent() {
        String mobile = mobile();
        RegOrChangePassActivity a = AppDriver.launch(RegOrChangePassActivity.class, new Intent());
        click(a, R.id.tv_rgst_reg_code);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        String[][] steps = {{"", "", "", "", "请填写手机号"}, {mobile, "", "", "", "请输入验证码"},
                {mobile, "123456", "", "", "请输入密码"}, {mobile, "123456", "secret1", "secret2", "两次输入密码不一致"},
                {mobile, "123456", "abc", "abc", "请输入6-16位密码"},
                {mobile, "123456", "secret1", "secret1", a.getString(R.string.read_and_consent_to_the_user_agreement_2)}};
        for (String[] step : steps) {
            type(a, R.id.et_rgst_username, step[0]);
            type(a, R.id.et_code, step[1]);
            passwords(a, step[2], step[3]);
            click(a, R.id.btn_submit);
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
            assertTrue(a.findViewById(R.id.btn_submit).isEnabled());
        }
        assertNull(store().user(mobile));

        String known = (String) store().addUser(mobile(), "secret1").get("Mobile");
        type(a, R.id.et_rgst_username, known);
        click(a, R.id.tv_rgst_reg_code);
        AppDriver.waitFor(() -> "该手机号已被注册！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(store().smsCodes.get(known));
    }

    @Test
    public void openidOfANewMobileIsBoundWithAPassword() {
        String mobile = mobile();
        String openid = "oid-" + mobile;
        loginScreen();
        RegOrChangePassActivity a = bindScreen(openid);
        assertTrue(shown(a, R.id.et_rgst_username));
        assertFalse(shown(a, R.id.et_newpsws));
        typeCode(a, mobile);
        ((CheckBox) a.findViewById(R.id.check_xieyi)).setChecked(true);
        click(a, R.id.btn_submit);
        AppDriver.waitFor(() -> shown(a, R.id.et_newpsws));
        assertFalse(shown(a, R.id.et_rgst_username));
        assertEquals(a.getString(R.string.skip), text(a, R.id.btn_submit));
        passwords(a, "secret1", "secret1");
        assertEquals(a.getString(R.string.sure), text(a, R.id.btn_submit));
        click(a, R.id.btn_submit);
        AppDriver.waitFor(a::isFinishing);

        Map<String, Object> user = store().user(mobile);
        assertEquals(openid, user.get("Openid"));
        assertEquals("secret1", user.get("Password"));
        assertEquals(GroupInitCompanyActivity.class.getName(), started());
        assertEquals(user.get("Id"), BaseApplication.getInstance().getUser_2().getId());
    }

    @Test
    public void openidOfARegisteredMobileIsBoundWithoutChangingThePassword() {
        Map<String, Object> user = store().addUser(mobile(), "secret1");
        String openid = "oid-" + user.get("Mobile");
        loginScreen();
        RegOrChangePassActivity a = bindScreen(openid);
        typeCode(a, (String) user.get("Mobile"));
        String code = text(a, R.id.et_code);
        ((CheckBox) a.findViewById(R.id.check_xieyi)).setChecked(true);
        type(a, R.id.et_code, "000000");
        click(a, R.id.btn_submit);
        AppDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", user.get("Openid"));

        type(a, R.id.et_code, code);
        click(a, R.id.btn_submit);
        AppDriver.waitFor(a::isFinishing);

        assertEquals(openid, user.get("Openid"));
        assertEquals("secret1", user.get("Password"));
        assertEquals(GroupInitCompanyActivity.class.getName(), started());
    }
}
