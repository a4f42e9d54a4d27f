package com.quavoro.dxb.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.config.Constants;
import com.quavoro.dxb.group.GroupFixture;
import com.quavoro.dxb.group.activity.GroupMyCustomerServiceActivity;
import com.quavoro.dxb.utils.CommenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The helpdesk chat: reached after the chat login, it keeps what is sent; a leave message from it is listed. */
@RunWith(AppTestRunner.class)
public class MyChatActivityTest {

    @Test
    public void theOnlineServiceLogsInAndTheChatKeepsWhatIsSent() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.worker);
        GroupMyCustomerServiceActivity cs = AppDriver.launch(GroupMyCustomerServiceActivity.class, null);
        assertFalse(ChatClient.getInstance().isLoggedInBefore());
        ((RecyclerView) cs.findViewById(R.id.my_cs_rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        MyChatActivity chat = AppDriver.follow(MyChatActivity.class);
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
        assertTrue(AppDriver.texts(chat).contains(Constants.DEFAULT_CUSTOMER_NAME));

        EditText input = chat.findViewById(R.id.chat_input_et);
        input.setText("请问怎么续费？");
        chat.findViewById(R.id.chat_send_tv).performClick();
        AppDriver.settle();
        assertTrue(AppDriver.texts(chat).contains("请问怎么续费？"));
        assertEquals("", input.getText().toString());
        List<Message> kept = ChatClient.getInstance().chatManager().getConversation("KEFU_IM_NUMBER_PLACEHOLDER").messages();
        assertEquals(1, kept.size());
        assertEquals("请问怎么续费？", kept.get(0).text());
        assertEquals(f.id(f.worker), kept.get(0).from());
    }

    @Test
    public void aLeaveMessageIsKeptAndListed() {
        GroupFixture f = new GroupFixture();
        UserBean me = f.signIn(f.worker);
        CommenUtils.loginToHx("test", me, null);
        MyChatActivity chat = AppDriver.launch(MyChatActivity.class, new IntentBuilder(RuntimeEnvironment.getApplication())
                .setTitleName(Constants.DEFAULT_CUSTOMER_NAME).setServiceIMNumber("KEFU_IM_NUMBER_PLACEHOLDER")
                .setTargetClass(MyChatActivity.class).build());
        ((ViewGroup) chat.findViewById(R.id.chat_title_bar)).getChildAt(1).performClick();
        NewLeaveMessageActivity leave = AppDriver.follow(NewLeaveMessageActivity.class);
        leave.findViewById(R.id.submit_tv).performClick();
        assertEquals(leave.getString(R.string.new_leave_item_empty_value_toast), ShadowToast.getTextOfLatestToast());
        AppDriver.settle();
        ((EditText) leave.findViewById(R.id.et_new_leave_content)).setText("请回电话给我");
        leave.findViewById(R.id.submit_tv).performClick();
        AppDriver.settle();
        assertEquals(View.GONE, leave.findViewById(R.id.root_layout).getVisibility());
        assertEquals(View.VISIBLE, leave.findViewById(R.id.after_success_ll).getVisibility());

        LeaveMsgListActivity list = AppDriver.launch(LeaveMsgListActivity.class, null);
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("请回电话给我"));
        assertTrue(AppDriver.texts(list).contains("待处理"));
    }
}
