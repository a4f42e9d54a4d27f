package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;
import android.widget.TextView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.bean.TelPositionModel;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dial list's numbers of other areas saved to the phone's contacts, no more a day than the limit. */
@RunWith(AppTestRunner.class)
public class SaveContactActivityTest {

    /** A dial list with one local number (segment 1380013) and three of other areas; a limit of 2 a day. */
    private static SaveContactActivity open() {
        Importing.signIn("杭州");
        FakeContacts.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        TelPositionModel local = new TelPositionModel();
        local.setTelSegment("1380013");
        DaoUtils.getTelPostionDao().saveOrUpdate(local);
        DaoUtils.getTelPostionDao().setDataVersion("tel_position_data_version_v4.2.1", "1");
        DaoUtils.getTelDao().saveData(new TelDataBean(Arrays.asList("13800130001", "13900000001", "13900000002",
                "13900000003"), -1), null);
        BaseApplication.getInstance().setMostNum(2);
        SaveContactActivity a = AppDriver.launch(SaveContactActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.lead_num_etv)).setText("5");
        a.findViewById(R.id.lead_num_method_tv).performClick();
        AppDriver.waitFor(() -> total(a).startsWith("共3个号码"));
        return a;
    }

    private static String total(SaveContactActivity a) {
        return ((TextView) a.findViewById(R.id.total_num_tv)).getText().toString();
    }

    private static List<String> contacts() {
        List<String> names = new ArrayList<>();
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.NUMBER);
        while (c.moveToNext()) {
            assertEquals(c.getString(0), c.getString(1));
            names.add(c.getString(1));
        }
        c.close();
        return names;
    }

    private static void tap(SaveContactActivity a, int id, String toast) {
        a.findViewById(id).performClick();
        AppDriver.settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savesOtherAreasNumbersUpToTheDailyLimitAndDeletesThemAgain() {
        SaveContactActivity a = open();
        assertEquals("共3个号码，今日已保存0/2条", total(a));
        tap(a, R.id.save_all_tv, "已保存2个号码到通讯录");
        assertEquals(Arrays.asList("13900000001", "13900000002"), contacts());
        assertEquals("共3个号码，今日已保存2/2条", total(a));
        tap(a, R.id.save_all_tv, "您今日的导入条数已经到达上限（每日2条)");

        tap(a, R.id.del_tv, "已从通讯录删除2个联系人");
        assertEquals(0, contacts().size());
    }

    @Test
    public void yesterdaysCountDoesNotHoldTodaysSaving() {
        SPUtils sp = BaseApplication.getInstance().getSPUtils();
        sp.put("save_contacts_time", "2000-01-01");
        sp.putPrivate("save_contacts_total_num", 2);
        SaveContactActivity a = open();
        assertEquals("共3个号码，今日已保存0/2条", total(a));
        tap(a, R.id.save_all_tv, "已保存2个号码到通讯录");
    }
}
