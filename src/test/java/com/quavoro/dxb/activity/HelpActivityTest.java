package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.config.api.API;
import com.quavoro.dxb.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

/** The help menu: each entry opens its page in WebActivity, the instructions entry its own menu. */
@RunWith(AppTestRunner.class)
public class HelpActivityTest {

    private static Intent click(HelpActivity activity, int id) {
        activity.findViewById(id).performClick();
        AppDriver.settle();
        return AppDriver.nextStarted(0);
    }

    private static void assertPage(Intent intent, String url, String title, boolean fromServer) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("data_url"));
        assertEquals(title, intent.getStringExtra("data_title"));
        assertEquals(fromServer, intent.getBooleanExtra("data_url_from", !fromServer));
    }

    @Test
    public void entriesOpenTheirPages() {
        Map<String, Object> row = AppDriver.server().store.addUser("13911000051", "secret1");
        BaseApplication.getInstance().setUser(GsonUtils.gsonToBean(new Gson().toJson(row), UserBean.class));
        HelpActivity activity = AppDriver.launch(HelpActivity.class, null);

        assertPage(click(activity, R.id.tv_jiangli), API.COMMEN.WEB_CONTENT_1, "奖励政策", true);
        assertPage(click(activity, R.id.tv_zifei), API.COMMEN.WEB_CONTENT_2, "资费说明", true);
        assertPage(click(activity, R.id.tv_user_agreement), API.COMMEN.USER_AGREEMENT, "用户协议", true);
        Intent email = click(activity, R.id.tv_email);
        assertTrue(email.getStringExtra("data_url").startsWith("http://mp.weixin.qq.com/"));
        assertPage(email, email.getStringExtra("data_url"), "邮箱的设置与绑定", false);

        String url = click(activity, R.id.tv_phone_model).getStringExtra("data_url");
        assertTrue(url, url.startsWith(API.COMMEN.WEB_CONTENT + "?isAndroid=1&token=" + row.get("Token") + "&version="));
        assertTrue(url, url.endsWith("&Title=" + Uri.encode("推荐手机型号")));
        assertTrue(click(activity, R.id.tv_questions).getStringExtra("data_url").endsWith("&Title=" + Uri.encode("常见问题汇总")));

        Intent questions = click(activity, R.id.tv_instructions);
        assertEquals(QuestionsActivity.class.getName(), questions.getComponent().getClassName());
        assertFalse(questions.hasExtra("data_url"));
    }
}
