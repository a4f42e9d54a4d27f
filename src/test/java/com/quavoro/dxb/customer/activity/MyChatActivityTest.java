package com.quavoro.dxb.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.utils.GsonUtils;
import com.quavoro.dxb.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The helpdesk chat, unavailable here: it says so and leads to a leave message, which needs the chat login. */
@RunWith(AppTestRunner.class)
public class MyChatActivityTest {

    @Test
    public void saysTheChatIsUnavailableAndLeadsToALeaveMessage() {
        Map<String, Object> me = AppDriver.server().store.addUser("13700000401", "pw");
        BaseApplication.getInstance().setUser(GsonUtils.gsonToBean(GsonUtils.toGsonString(me), UserBean.class));
        SPUtils sp = BaseApplication.getInstance().getSPUtils();
        sp.putPrivate("is_received_cs_new_message", true);
        MyChatActivity chat = AppDriver.launch(MyChatActivity.class, new IntentBuilder(RuntimeEnvironment.getApplication())
                .setTitleName("电销宝客服").setServiceIMNumber("KEFU_IM_NUMBER_PLACEHOLDER")
                .setTargetClass(MyChatActivity.class).build());
        assertTrue(AppDriver.texts(chat).contains("电销宝客服"));
        assertTrue(AppDriver.texts(chat).contains("客服暂时无法连接，您可以给我们留言"));
        assertFalse(sp.getBooleanPrivate("is_received_cs_new_message"));

        chat.findViewById(R.id.chat_leave_msg_tv).performClick();
        NewLeaveMessageActivity leave = AppDriver.follow(NewLeaveMessageActivity.class);
        leave.findViewById(R.id.submit_tv).performClick();
        assertEquals(leave.getString(R.string.new_leave_item_empty_value_toast), ShadowToast.getTextOfLatestToast());
        AppDriver.settle();
        ((EditText) leave.findViewById(R.id.et_new_leave_content)).setText("Please call me back");
        leave.findViewById(R.id.submit_tv).performClick();
        AppDriver.settle();
        assertEquals("登录客服平台失败，请退出登录重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, leave.findViewById(R.id.root_layout).getVisibility());
        assertEquals(View.GONE, leave.findViewById(R.id.after_success_ll).getVisibility());
    }
}
