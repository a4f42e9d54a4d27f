package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.fragment.CMFragment;
import com.quavoro.dxb.fragment.DXBFragment;
import com.quavoro.dxb.fragment.ExchangeFragment;
import com.quavoro.dxb.fragment.ServiceStationFragment;
import com.quavoro.dxb.group.activity.GroupMyCompanyActivity;
import com.quavoro.dxb.group.activity.GroupMyCustomerServiceActivity;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.view.dialog.CommenDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import jakarta.mail.Multipart;
import jakarta.mail.internet.MimeMessage;
import stubs.server.Store;

/**
 * The employee's home: its tabs, its drawer's entries and gates, numbers imported into the dial
 * list and mailed out, and the customer-service mark.
 */
@RunWith(AppTestRunner.class)
public class MainActivityTest {
    private static int sNext;

    /** A company employee with an area, made paid by test code, stored as the app's logged-in user. */
    public static UserBean employee() {
        Store store = AppDriver.server().store;
        String stamp = String.format("%07d", (System.nanoTime() / 1000 + sNext++) % 10000000);
        Map<String, Object> company = store.addCompany("Co" + stamp, store.addUser("1350" + stamp, "pw"), 10);
        Map<String, Object> user = store.addUser("1351" + stamp, "pw");
        store.addMember(company, null, user, 3, "Emp");
        user.put("ExpireTime", "2099-01-01 00:00:00");
        user.put("AreaName", "杭州");
        user.put("AreaCode", "0571");
        Map<String, Object> view = new LinkedHashMap<>(user);
        view.put("CurrentTime", Store.now());
        UserBean bean = new Gson().fromJson(new Gson().toJson(view), UserBean.class);
        BaseApplication.getInstance().setUser(bean);
        BaseApplication.getInstance().getSPUtils().put("is_not_login", false);
        return bean;
    }

    /** The home screen as the employee reaches it past the expiry check. */
    public static MainActivity launchMain() {
        employee();
        return AppDriver.launch(MainActivity.class, new Intent());
    }

    public static DXBFragment dialBook(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DXBFragment) {
                return (DXBFragment) f;
            }
        }
        throw new AssertionError("no dial book");
    }

    /** Hands numbers to the dial list as an import screen does, and waits until they are saved. */
    public static void importNumbers(String... numbers) {
        MainActivity.sIsEventBus = true;
        EventBean<TelDataBean> event = new EventBean<>(7);
        event.setData(new TelDataBean(Arrays.asList(numbers), -1L));
        EventBusHelper.sendEvent(event);
        AppDriver.waitFor(() -> !MainActivity.sIsEventBus && ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("已成功导入"));
        AppDriver.settle();
    }

    private static void click(View view) {
        view.performClick();
        AppDriver.settle();
    }

    private static String started() {
        Intent intent = AppDriver.nextStarted(2000);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void opensOnTheDialBookAndItsTabsSwitchPages() {
        MainActivity main = launchMain();
        ViewPager pager = main.findViewById(R.id.viewpager);
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        View fab = main.findViewById(R.id.fabtn);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(adapter.getItem(0) instanceof DXBFragment);
        assertTrue(AppDriver.texts(main).contains("待拨电话(0)"));

        Class<?>[] pages = {DXBFragment.class, CMFragment.class, ExchangeFragment.class, ServiceStationFragment.class};
        for (int i = 1; i < 4; i++) {
            click(bar.getChildAt(i));
            assertEquals(i, pager.getCurrentItem());
            assertTrue(pages[i].isInstance(adapter.getItem(i)));
            assertTrue(adapter.getItem(i).getUserVisibleHint());
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, fab.getVisibility());
        }
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndGatesHold() {
        MainActivity main = launchMain();
        ViewGroup titleBar = main.findViewById(R.id.title_bar);
        click(titleBar.getChildAt(0));
        DrawerLayout drawer = main.findViewById(R.id.root_layout);
        AppDriver.waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        });

        int[] ids = {R.id.setting_fanben_stv, R.id.setting_gongneng_stv, R.id.bingding_email_stv, R.id.setting_area_stv,
                R.id.ic_lead_wb_tv, R.id.ic_lead_task_tv, R.id.ic_lead_wx_tv, R.id.work_count_stv};
        Class<?>[] screens = {MyTemplateActivity.class, FunctionSettingActivity.class, EmailActivity.class,
                PersonAreaSelectActivity.class, TextImportActivity.class, ImportTelByTaskActivity.class,
                WeChatDocumentActivity.class, GroupMyCompanyActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main.findViewById(ids[i]));
            assertEquals(screens[i].getName(), started());
        }

        click(main.findViewById(R.id.ic_lead_email_tv));
        assertEquals("请先去绑定邮箱！", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.ll_money));
        assertEquals(main.getString(R.string.company_master_pay), ShadowToast.getTextOfLatestToast());
        assertEquals(null, started());
    }

    @Test
    public void exitAsksThenLogsOut() {
        MainActivity main = launchMain();
        click(main.findViewById(R.id.tv_exit));
        CommenDialogFragment dialog = (CommenDialogFragment) main.mDialogFragment;
        assertEquals("确定退出登陆账号？", ((TextView) dialog.getDialog().findViewById(R.id.message)).getText().toString());
        click(dialog.getDialog().findViewById(R.id.btn_next));
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(BaseApplication.getInstance().getSPUtils().getBoolean("is_not_login"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void importedNumbersGoToTheDialList() {
        MainActivity main = launchMain();
        importNumbers("13800001111", "not a number", "tel 139-0000-2222");

        assertEquals(2, DaoUtils.getTelDao().getCallTelNum());
        assertEquals("已成功导入2条数据!", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.sIsEventBus);
        TextView tab = ((com.flyco.tablayout.CommonTabLayout) main.findViewById(R.id.tab_layout)).getTitleView(0);
        assertEquals("待拨电话(2)", tab.getText().toString());
        assertTrue(AppDriver.texts(main).containsAll(Arrays.asList("13800001111", "13900002222")));
    }

    @Test
    public void exportMailsThePendingNumbersToTheBoundMailbox() throws Exception {
        UserBean me = employee();
        String box = "export" + me.getId() + "@mail.example";
        me.setEmailAccount(box);
        me.setEmailPassword("pw");
        BaseApplication.getInstance().setUser(me);
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        importNumbers("13800009001", "13800009002");
        click(main.findViewById(R.id.fabtn));
        click(main.mDialogFragment.getDialog().findViewById(R.id.tel_out_tv));
        Dialog mail = ShadowDialog.getLatestDialog();
        ((EditText) mail.findViewById(R.id.send_email_title_et)).setText("今日号码");
        mail.findViewById(R.id.confirm).performClick();
        AppDriver.waitFor(() -> "导出成功".equals(ShadowToast.getTextOfLatestToast()));

        MimeMessage sent = AppDriver.server().mail().getReceivedMessagesForDomain(box)[0];
        assertEquals("今日号码", sent.getSubject());
        assertEquals(box, sent.getAllRecipients()[0].toString());
        Object records = ((Multipart) sent.getContent()).getBodyPart(1).getContent();
        assertEquals("待拨电话号码\r\n13800009001\r\n13800009002", records);
    }

    @Test
    public void theCustomerServiceMarkFollowsTheUnreadChat() {
        CommenUtils.loginToHx("test", employee(), null);
        BaseApplication.getInstance().getSPUtils().putPrivate("is_received_cs_new_message", true);
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent());
        assertEquals(View.GONE, main.findViewById(R.id.tip_iv).getVisibility());

        ChatManager chats = ChatClient.getInstance().chatManager();
        chats.deliver("YOUR_KEFU_IM_ID", "您好，有什么可以帮您？");
        AppDriver.settle();
        assertEquals(1, chats.getConversation("YOUR_KEFU_IM_ID").unreadMessagesCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tip_iv).getVisibility());
        click(main.findViewById(R.id.customer_service_cl));
        GroupMyCustomerServiceActivity cs = AppDriver.follow(GroupMyCustomerServiceActivity.class);
        View online = ((RecyclerView) cs.findViewById(R.id.my_cs_rv)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, online.findViewById(R.id.tip_iv).getVisibility());
    }
}
