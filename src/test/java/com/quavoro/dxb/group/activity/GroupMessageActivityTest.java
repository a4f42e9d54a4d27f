package com.quavoro.dxb.group.activity;

import static com.quavoro.dxb.group.GroupFixture.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.group.GroupFixture;
import com.quavoro.dxb.group.bean.GroupMessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.Map;

import stubs.server.Store;

/** Company messages: the list with unread marks, the detail, and the read flag that lowers the home's unread count. */
@RunWith(AppTestRunner.class)
public class GroupMessageActivityTest {

    @Test
    public void readingAMessageMarksItReadEverywhere() {
        GroupFixture f = new GroupFixture();
        Map<String, Object> news = message(f, "Meeting", false);
        message(f, "Old news", true);
        f.signIn(f.boss);
        GroupMainActivity home = AppDriver.launch(GroupMainActivity.class, null);
        AppDriver.waitFor(() -> AppDriver.texts(home).contains("系统消息(1)"));

        GroupMessageActivity list = AppDriver.launch(GroupMessageActivity.class, null);
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("Meeting"));
        View unread = row(list.findViewById(R.id.group_message_rv), o -> "Meeting".equals(((GroupMessageBean) o).getTitle()));
        assertEquals(View.VISIBLE, unread.findViewById(R.id.message_tip_iv).getVisibility());
        assertEquals(View.GONE, row(list.findViewById(R.id.group_message_rv), o -> ((GroupMessageBean) o).isRead())
                .findViewById(R.id.message_tip_iv).getVisibility());

        unread.performClick();
        GroupMessageDetailActivity detail = AppDriver.follow(GroupMessageDetailActivity.class);
        assertTrue(AppDriver.texts(detail).containsAll(Arrays.asList("Meeting", "At nine")));
        AppDriver.waitFor(() -> Boolean.TRUE.equals(news.get("IsRead")));
        assertTrue(AppDriver.texts(home).contains("系统消息"));
        assertEquals(View.GONE, row(list.findViewById(R.id.group_message_rv), o -> "Meeting".equals(((GroupMessageBean) o).getTitle()))
                .findViewById(R.id.message_tip_iv).getVisibility());
    }

    private static Map<String, Object> message(GroupFixture f, String title, boolean read) {
        Map<String, Object> m = Store.row("Id", f.st.nextId(), "Touserid", f.id(f.boss), "Title", title, "Content", "At nine",
                "Infotype", "公司消息", "Createtime", Store.now(), "IsRead", read);
        f.st.messages.add(m);
        return m;
    }
}
