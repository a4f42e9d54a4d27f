package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.OtherUserBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.group.activity.GroupChangeMobileActivity;
import com.quavoro.dxb.utils.GsonUtils;
import com.quavoro.dxb.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The security centre's rows, its switch, unbinding QQ/WeChat and deleting the account. */
@RunWith(AppTestRunner.class)
public class SecurityCenterActivityTest {

    private static Map<String, Object> signIn(String mobile) {
        Map<String, Object> row = AppDriver.server().store.addUser(mobile, "secret1");
        BaseApplication.getInstance().setUser(GsonUtils.gsonToBean(new Gson().toJson(row), UserBean.class));
        return row;
    }

    private static Intent clickRow(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.swipe_rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.settle();
        return AppDriver.nextStarted(0);
    }

    @Test
    public void rowsOpenTheirScreensAndTheSwitchIsStored() {
        signIn("13911000011");
        SecurityCenterActivity activity = AppDriver.launch(SecurityCenterActivity.class, null);
        List<String> texts = AppDriver.texts(activity);
        assertTrue(texts.toString(), texts.contains("修改密码") && texts.contains("未绑定"));

        assertEquals(PassChangeActivity.class.getName(), clickRow(activity, 0).getComponent().getClassName());
        assertEquals(GroupChangeMobileActivity.class.getName(), clickRow(activity, 1).getComponent().getClassName());
        assertNull(clickRow(activity, 2));
        assertEquals("您还未绑定微信/QQ账号！", ShadowToast.getTextOfLatestToast());

        assertTrue(SPUtils.getInstance().getBooleanPrivate("Iscanexportbymaster", true));
        activity.findViewById(R.id.item_tv).performClick();
        assertFalse(SPUtils.getInstance().getBooleanPrivate("Iscanexportbymaster", true));
    }

    @Test
    public void unbindsTheQqAccount() {
        Map<String, Object> row = signIn("13911000012");
        row.put("Openid", "qq-13911000012");
        UserBean user = BaseApplication.getInstance().getUser_2();
        user.setOpenid("qq-13911000012");
        BaseApplication.getInstance().setUser(user);
        OtherUserBean qq = new OtherUserBean();
        qq.setPlatform("QQ");
        qq.setName("Ann Q");
        SPUtils.getInstance().putPrivate("QQ_WX_USER", GsonUtils.toGsonString(qq));

        SecurityCenterActivity activity = AppDriver.launch(SecurityCenterActivity.class, null);
        assertTrue(AppDriver.texts(activity).contains("解绑QQ账号"));
        assertTrue(AppDriver.texts(activity).contains("Ann Q"));
        clickRow(activity, 2);
        AppDriver.waitFor(() -> "".equals(row.get("Openid")) && AppDriver.texts(activity).contains("未绑定"));
        assertEquals("", BaseApplication.getInstance().getUser_2().getOpenid());
    }

    @Test
    public void deletingTheAccountLogsOut() {
        Map<String, Object> row = signIn("13911000013");
        SecurityCenterActivity activity = AppDriver.launch(SecurityCenterActivity.class, null);
        activity.findViewById(R.id.btn_unreg).performClick();
        AppDriver.settle();
        activity.mDialogFragment.getDialog().findViewById(R.id.btn_next).performClick();

        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(10000).getComponent().getClassName());
        assertFalse(AppDriver.server().store.users.containsKey(row.get("Id")));
        assertTrue(activity.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean("is_not_login"));
    }
}
