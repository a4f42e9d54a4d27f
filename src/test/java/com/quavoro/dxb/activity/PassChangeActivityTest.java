package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.Gson;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.helper.httpHelper.NetOptionHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Changing the password from the security centre. */
@RunWith(AppTestRunner.class)
public class PassChangeActivityTest {

    private static Map<String, Object> signIn(String mobile) {
        Map<String, Object> row = AppDriver.server().store.addUser(mobile, "secret1");
        BaseApplication.getInstance().setUser(GsonUtils.gsonToBean(new Gson().toJson(row), UserBean.class));
        return row;
    }

    private static void submit(PassChangeActivity activity, String old, String pass, String again) {
        ((EditText) activity.findViewById(R.id.old_pass_et)).setText(old);
        ((EditText) activity.findViewById(R.id.new_pass_et)).setText(pass);
        ((EditText) activity.findViewById(R.id.new_pass_again_et)).setText(again);
        activity.findViewById(R.id.btn_submit).performClick();
        AppDriver.settle();
    }

    @Test
    public void changedPasswordIsStoredAndLogsIn() {
        Map<String, Object> row = signIn("13911000001");
        PassChangeActivity activity = AppDriver.launch(PassChangeActivity.class, null);
        submit(activity, "secret1", "newpass9", "newpass9");
        AppDriver.waitFor(activity::isFinishing);

        assertEquals("newpass9", BaseApplication.getInstance().getUser_2().getPassword());
        assertEquals("newpass9", row.get("Password"));
        final boolean[] ok = new boolean[2];
        Map<String, String> login = new HashMap<>();
        login.put("LoginName", "13911000001");
        login.put("Password", "newpass9");
        NetOptionHelper.getsInstance().logIn("t", login, new HttpCallBack<NetBean<UserBean, UserBean>>() {
            @Override
            public void onSuccess(NetBean<UserBean, UserBean> result) {
                ok[0] = true;
                ok[1] = result.isOk();
            }
        });
        AppDriver.waitFor(() -> ok[0]);
        assertTrue(ok[1]);
    }

    @Test
    public void rejectsBadInputAndAWrongOldPassword() {
        Map<String, Object> row = signIn("13911000002");
        PassChangeActivity activity = AppDriver.launch(PassChangeActivity.class, null);
        submit(activity, "secret1", "12345", "12345");
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
        submit(activity, "secret1", "12345678901234567", "12345678901234567");
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
        submit(activity, "secret1", "newpass9", "newpass8");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        submit(activity, "wrong11", "newpass9", "newpass9");
        AppDriver.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("secret1", row.get("Password"));
    }
}
