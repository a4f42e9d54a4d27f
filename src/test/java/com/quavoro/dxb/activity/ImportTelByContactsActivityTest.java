package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.widget.TextView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.MContactInfo;
import com.quavoro.dxb.utils.CommenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The phone's contacts and contact groups: the picked ones go to the dial list or to the caller. */
@RunWith(AppTestRunner.class)
public class ImportTelByContactsActivityTest {

    /** Ann and Desk are in group VIP; Bob2 shares Bob's number, so it is listed once. */
    private static ImportTelByContactsActivity open(Intent intent) {
        Importing.signIn("");
        FakeContacts.install();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues group = new ContentValues();
        group.put(ContactsContract.Groups.TITLE, "VIP");
        long vip = ContentUris.parseId(resolver.insert(ContactsContract.Groups.CONTENT_URI, group));
        String[][] book = {{"Ann", "+86 138-0013-8001"}, {"Bob", "13800138002"}, {"Bob2", "138 0013 8002"}, {"Desk", "0571-8888 8888"}};
        for (String[] contact : book) {
            CommenUtils.addContact(RuntimeEnvironment.getApplication(), contact[0], contact[1]);
        }
        for (long rawContact : new long[]{1, 4}) {
            ContentValues member = new ContentValues();
            member.put(ContactsContract.Data.RAW_CONTACT_ID, rawContact);
            member.put(ContactsContract.Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE);
            member.put(GroupMembership.GROUP_ROW_ID, vip);
            resolver.insert(ContactsContract.Data.CONTENT_URI, member);
        }
        ImportTelByContactsActivity a = AppDriver.launch(ImportTelByContactsActivity.class, intent);
        AppDriver.waitFor(() -> a.getDatas().size() == 3);
        AppDriver.settle();
        return a;
    }

    private static String picked(ImportTelByContactsActivity a) {
        return ((TextView) a.findViewById(R.id.tv_num)).getText().toString();
    }

    @Test
    public void picksContactsOneByOneOrAllAndImportsTheirNumbers() {
        Importing bus = Importing.listen();
        ImportTelByContactsActivity a = open(new Intent());
        Importing.tap(a, "Desk\n057188888888");
        assertEquals("已选择1人", picked(a));
        Importing.tap(a, "全选");
        assertEquals("已选择3人", picked(a));
        Importing.tap(a, "取消全选");
        assertEquals("已选择0人", picked(a));
        assertFalse(a.findViewById(R.id.btn_sure).isEnabled());

        Importing.tap(a, "Bob\n13800138002");
        Importing.tap(a, "Ann\n13800138001");
        a.findViewById(R.id.btn_sure).performClick();
        assertEquals(Arrays.asList("13800138002", "13800138001"), bus.numbers(7));
    }

    @Test
    public void picksAGroupsMembersAndHandsThemOnAsContacts() {
        Importing bus = Importing.listen();
        ImportTelByContactsActivity a = open(new Intent().putExtra("flag_contact_info", true).putExtra("event_code", 38));
        Importing.tap(a, "联系人分组");
        AppDriver.waitFor(() -> AppDriver.texts(a).contains("VIP（2人）"));
        assertEquals("全选", AppDriver.texts(a).get(1));
        Importing.tap(a, "VIP（2人）");
        assertEquals("已选择2人", picked(a));
        assertEquals("取消全选", AppDriver.texts(a).get(1));

        a.findViewById(R.id.btn_sure).performClick();
        AppDriver.waitFor(() -> !bus.events.isEmpty());
        assertEquals(38, bus.events.get(0).getCode());
        List<MContactInfo> got = (List<MContactInfo>) bus.events.get(0).getData();
        assertEquals("Ann", got.get(0).getName());
        assertEquals("057188888888", got.get(1).getPhoneNum());
        assertTrue(a.isFinishing());
    }
}
