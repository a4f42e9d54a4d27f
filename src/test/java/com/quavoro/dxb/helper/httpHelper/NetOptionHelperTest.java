package com.quavoro.dxb.helper.httpHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.b.a.j.c_2;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.activity.LoginActivity;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.config.api.API;
import com.quavoro.dxb.listener.http.HttpCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The gateway's failure paths: a session the server no longer knows, and a server error. */
@RunWith(AppTestRunner.class)
public class NetOptionHelperTest {

    @Test
    public void staleSessionLogsTheUserOutToTheLoginScreen() {
        UserBean user = new UserBean();
        user.setToken("stale-token");
        BaseApplication.getInstance().setUser(user);
        AppDriver.server();
        final List<String> calls = new ArrayList<>();

        NetOptionHelper.getsInstance().getUserInfo("t", new HttpCallBack<NetBean<UserBean, UserBean>>() {
            @Override
            public void onSuccess(NetBean<UserBean, UserBean> result) {
                calls.add("success");
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        });
        Intent started = AppDriver.nextStarted(10000);

        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(LoginActivity.IS_EXIT, false));
        assertTrue(BaseApplication.getInstance().getSPUtils().getBoolean("is_not_login"));
        AppDriver.waitFor(() -> calls.contains("finish"));
        assertEquals(1, calls.size());
    }

    @Test
    public void serverErrorReachesTheCallerAsAnErrorThenFinish() {
        AppDriver.server();
        final List<String> calls = new ArrayList<>();

        OkHttpHelper.getsInstance().post(API.BASE_URL + "Service/No/Such", new c_2(), "t", new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                calls.add("success");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                calls.add("error " + e.getMessage());
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        });
        AppDriver.waitFor(() -> calls.contains("finish"));

        assertEquals(2, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("error HTTP 404"));
        assertEquals("网络连接失败！", ShadowToast.getTextOfLatestToast());
    }
}
