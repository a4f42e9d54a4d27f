package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.utils.GsonUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Binding and unbinding the mailbox that e-mail import uses. */
@RunWith(AppTestRunner.class)
public class EmailActivityTest {

    /** Collects the bus events the home screen would get. */
    public static class Events {
        final List<EventBean> mGot = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(EventBean event) {
            mGot.add(event);
        }
    }

    private static Map<String, Object> signIn(String mobile, String email) {
        Map<String, Object> row = AppDriver.server().store.addUser(mobile, "secret1");
        row.put("EmailAccount", email);
        BaseApplication.getInstance().setUser(GsonUtils.gsonToBean(new Gson().toJson(row), UserBean.class));
        return row;
    }

    private static void submit(EmailActivity activity, String account, String password) {
        ((EditText) activity.findViewById(R.id.email_account_et)).setText(account);
        ((EditText) activity.findViewById(R.id.email_password_et)).setText(password);
        activity.findViewById(R.id.btn_submit).performClick();
        AppDriver.settle();
    }

    @Test
    public void bindsAfterCheckingTheAddressAndPassword() {
        Map<String, Object> row = signIn("13911000031", "");
        Events events = new Events();
        EventBusHelper.register(events);
        EmailActivity activity = AppDriver.launch(EmailActivity.class, null);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_untying).getVisibility());

        submit(activity, "ann@qq", "pw1");
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        submit(activity, "ann@qq.com", " ");
        assertEquals("请输入邮箱密码", ShadowToast.getTextOfLatestToast());
        submit(activity, "ann@qq.com", "pw1");
        AppDriver.waitFor(activity::isFinishing);

        assertEquals("ann@qq.com", row.get("EmailAccount"));
        assertEquals("pw1", row.get("EmailPassword"));
        assertEquals("ann@qq.com", BaseApplication.getInstance().getUser_2().getEmailAccount());
        assertEquals(8, events.mGot.get(0).getCode());
        assertTrue((Boolean) events.mGot.get(0).getData());
    }

    @Test
    public void unbindsTheBoundMailbox() {
        Map<String, Object> row = signIn("13911000032", "bob@163.com");
        EmailActivity activity = AppDriver.launch(EmailActivity.class, null);
        assertEquals("bob@163.com", ((EditText) activity.findViewById(R.id.email_account_et)).getText().toString());
        activity.findViewById(R.id.btn_untying).performClick();
        AppDriver.waitFor(activity::isFinishing);

        assertEquals("", row.get("EmailAccount"));
        assertEquals("", BaseApplication.getInstance().getUser_2().getEmailAccount());
    }
}
