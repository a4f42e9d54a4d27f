package com.quavoro.dxb.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The user's leave messages: without a chat login the helpdesk list fails, so the screen ends empty. */
@RunWith(AppTestRunner.class)
public class LeaveMsgListActivityTest {

    @Test
    public void clearsTheNewMessageMarkAndEndsEmptyWhenTheListFails() {
        SPUtils sp = BaseApplication.getInstance().getSPUtils();
        sp.putPrivate("is_received_cs_new_leave_message", true);
        LeaveMsgListActivity list = AppDriver.launch(LeaveMsgListActivity.class, new Intent());
        assertFalse(sp.getBooleanPrivate("is_received_cs_new_leave_message"));
        assertTrue(AppDriver.texts(list).contains("您还没有发送过任何留言"));
        assertEquals(RefreshState.None, ((SmartRefreshLayout) list.findViewById(R.id.activity_msg_list_srl)).getState());
    }
}
