package com.quavoro.dxb.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.group.GroupFixture;
import com.quavoro.dxb.helper.EventBusHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.Store;

/** The company head's home: header, this month's calls, unread messages, the cells and the events that keep it current. */
@RunWith(AppTestRunner.class)
public class GroupMainActivityTest {

    @Test
    public void showsCompanyMonthCallsAndUnreadMessages() {
        GroupFixture f = new GroupFixture();
        String day = Store.now().substring(0, 10);
        f.st.callStats.add(Store.row("UserId", f.id(f.worker), "Day", day, "CallTotal", 7, "CallGood", 3, "CallTime", 65, "CallCollect", 2));
        f.st.messages.add(Store.row("Id", f.st.nextId(), "Touserid", f.id(f.boss), "Title", "Hi", "Infotype", "公司消息", "IsRead", false));
        f.signIn(f.boss);
        GroupMainActivity a = AppDriver.launch(GroupMainActivity.class, null);
        AppDriver.waitFor(() -> AppDriver.texts(a).contains("系统消息(1)"));

        List<String> texts = AppDriver.texts(a);
        assertTrue(texts.toString(), texts.contains("Acme"));
        assertTrue(texts.contains("企业ID:" + String.format("%06d", Integer.parseInt(f.id(f.company)))));
        assertTrue(texts.contains("已有员工3人，还可邀请7人。"));
        assertTrue(texts.contains("本月拨打7次，接通3次，意向客户2个，通话时长1分5秒"));
    }

    @Test
    public void cellsOpenTheirScreensAndRechargeIsForTheHeadOnly() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.boss);
        GroupMainActivity a = AppDriver.launch(GroupMainActivity.class, null);
        Class<?>[] screens = {GroupTaskActivity.class, ChooseEmployeeActivity.class, GroupMessageActivity.class,
                GroupPersonalInformationActivity.class, GroupRechargeActivity.class, GroupSecurityCenterActivity.class,
                TelImportSettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            cell(a, i).performClick();
            assertEquals(screens[i].getName(), AppDriver.nextStarted(1000).getComponent().getClassName());
        }
        a.findViewById(R.id.employee_ll).performClick();
        assertEquals(GroupEmployeeActivity.class.getName(), AppDriver.nextStarted(1000).getComponent().getClassName());

        f.signIn(f.lead);
        GroupMainActivity b = AppDriver.launch(GroupMainActivity.class, null);
        cell(b, 4).performClick();
        assertNull(AppDriver.nextStarted(100));
        assertEquals(b.getString(R.string.company_master_pay), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventsUpdateHeaderAndUnreadCount() {
        GroupFixture f = new GroupFixture();
        f.st.messages.add(Store.row("Id", f.st.nextId(), "Touserid", f.id(f.boss), "Title", "Hi", "Infotype", "公司消息", "IsRead", false));
        UserBean boss = f.signIn(f.boss);
        GroupMainActivity a = AppDriver.launch(GroupMainActivity.class, null);
        AppDriver.waitFor(() -> AppDriver.texts(a).contains("系统消息(1)"));

        EventBusHelper.sendEvent(new EventBean<>(40, 1));
        boss.setCompanyName("Beta");
        EventBusHelper.sendEvent(new EventBean<>(39, boss));
        AppDriver.settle();
        assertTrue(AppDriver.texts(a).contains("系统消息"));
        assertTrue(AppDriver.texts(a).contains("Beta"));

        f.company.put("CompanyName", "Gamma");
        EventBusHelper.sendEvent(new EventBean<>(36));
        AppDriver.waitFor(() -> AppDriver.texts(a).contains("Gamma"));
    }

    private static View cell(GroupMainActivity a, int position) {
        RecyclerView rv = a.findViewById(R.id.group_main_rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
