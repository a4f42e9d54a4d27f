package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.ClockBean;
import com.quavoro.dxb.bean.MyTelCollectModel;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.fragment.CMFragmentTest;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The card of one of the user's own customers: contact buttons, edit, follow-up note and reminder. */
@RunWith(AppTestRunner.class)
public class InfoActivityTest {

    private static Map<String, Object> customer(String tel, String name) {
        return CMFragmentTest.customer(CMFragmentTest.signedIn(), tel, name, 1);
    }

    private static InfoActivity open(Map<String, Object> customer) {
        // The card asks for the contacts a moment after it opens; granted, that asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.GET_ACCOUNTS);
        Bundle bundle = new Bundle();
        bundle.putParcelable("tel_collect_model", new Gson().fromJson(new Gson().toJson(customer), MyTelCollectModel.class));
        return AppDriver.launch(InfoActivity.class, new Intent().putExtras(bundle));
    }

    /** The newest open screen in the app's own stack (a saved change rebuilds the card). */
    private static Activity current() throws ReflectiveOperationException {
        Field field = ActivityUtils.class.getDeclaredField("sActivities");
        field.setAccessible(true);
        List<?> open = (List<?>) field.get(null);
        for (int i = open.size() - 1; ; i--) {
            if (!((Activity) open.get(i)).isFinishing()) {
                return (Activity) open.get(i);
            }
        }
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppDriver.settle();
    }

    @Test
    public void callAndSmsButtonsHandTheNumberToThePhone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
        InfoActivity a = open(customer("13712340001", "Ann"));
        click(a, R.id.khxq_tel_tv);
        Intent call = AppDriver.nextStarted(1000);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13712340001", call.getDataString());

        click(a, R.id.khxq_duanxin_tv);
        RecyclerView templates = ShadowDialog.getLatestDialog().findViewById(R.id.rv_bottom_dialog);
        assertEquals("自定义", ((TextView) templates.getChildAt(0).findViewById(R.id.item_list_dialog_tv)).getText().toString());
        templates.getChildAt(0).performClick();
        Intent sms = AppDriver.nextStarted(1000);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13712340001", sms.getDataString());
    }

    @Test
    public void weChatButtonsOpenTheChatOfALinkedContactOnly() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        shadowOf(AccountManager.get(app)).addAccount(new Account("me", "com.tencent.mm.account"));
        FakeContacts.install();
        ContentValues values = new ContentValues();
        values.put("raw_contact_id", 1);
        values.put("mimetype", "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.profile");
        values.put("data1", "137 1234 0002");
        Uri profile = app.getContentResolver().insert(Uri.parse("content://com.android.contacts/data"), values);
        InfoActivity a = open(customer("13712340002", "Bob"));
        AppDriver.settle();

        click(a, R.id.khxq_weixin_tv);
        Intent chat = AppDriver.nextStarted(1000);
        assertEquals(profile, chat.getData());
        assertEquals(values.get("mimetype"), chat.getType());
        assertEquals("com.tencent.mm.ui.LauncherUI", AppDriver.nextStarted(1000).getComponent().getClassName());

        click(a, R.id.khxq_yuyin_tv);
        assertNull(AppDriver.nextStarted(100));
        assertEquals("Ta还没在微信中绑定手机号码或他还不是您微信好友，无法直接和Ta发语音", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editSavesNameStarsAndTags() throws Exception {
        Map<String, Object> c = customer("13712340003", "Cat");
        InfoActivity a = open(c);
        click(a, R.id.imgbtn_edit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_name);
        assertEquals("Cat", name.getText().toString());
        name.setText("Cathy");
        ((RatingBar) dialog.findViewById(R.id.rb_star)).setRating(4);
        ((EditText) dialog.findViewById(R.id.et_tags)).setText("vip,hot");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(a::isDestroyed);
        assertEquals("Cathy", c.get("Name"));
        assertEquals(4.0, c.get("StarNum"));
        assertEquals("vip,hot", c.get("Tags"));
        assertTrue(AppDriver.texts(current()).containsAll(Arrays.asList("Cathy", "vip", "hot")));
    }

    @Test
    public void followUpNoteIsSavedAndShown() throws Exception {
        Map<String, Object> c = customer("13712340004", "Dan");
        InfoActivity a = open(c);
        assertFalse(a.findViewById(R.id.btn_s).isEnabled());
        ((EditText) a.findViewById(R.id.et_do)).setText("  Call back on Monday ");
        assertTrue(a.findViewById(R.id.btn_s).isEnabled());
        click(a, R.id.btn_s);
        AppDriver.waitFor(a::isDestroyed);
        List<?> notes = (List<?>) c.get("FollowList");
        assertEquals("Call back on Monday", ((Map<?, ?>) notes.get(0)).get("MtContent"));
        Activity card = current();
        assertTrue(AppDriver.texts(card).contains("Call back on Monday"));
        assertEquals("", ((EditText) card.findViewById(R.id.et_do)).getText().toString());
    }

    @Test
    public void eachReminderIsStoredGetsItsOwnAlarmAndIsSent() throws Exception {
        Map<String, Object> c = customer("13712340005", "Eve");
        open(c);
        for (int i = 0; i < 2; i++) {
            // The screen proposes the next whole minute, which must still lie ahead when it is saved.
            while (System.currentTimeMillis() % 60000 > 55000) {
                Thread.sleep(100);
            }
            Activity card = current();
            click(card, R.id.fl_clock);
            AddClockActivity add = AppDriver.follow(AddClockActivity.class);
            assertEquals("13712340005", ((TextView) add.findViewById(R.id.et_phone)).getText().toString());
            click(add, R.id.btn_sub);
            assertTrue(add.isFinishing());
            AppDriver.waitFor(card::isDestroyed);
        }
        List<ClockBean> clocks = DaoUtils.getMyClockDao().getList();
        assertEquals(2, clocks.size());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        assertEquals(2, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(TimeUtils.string2Millis(clocks.get(0).getTime()), alarm.triggerAtTime);
        assertEquals(clocks.get(1).getTime(), c.get("LastTipTime"));
        assertEquals(clocks.get(1).getTheme(), c.get("theme"));
        assertEquals(1, c.get("IsClock"));
    }
}
