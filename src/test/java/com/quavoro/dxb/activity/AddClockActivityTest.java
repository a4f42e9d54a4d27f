package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.ClockBean;
import com.quavoro.dxb.fragment.CMFragmentTest;
import com.quavoro.dxb.group.GroupFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

/** The reminder form: its reminder types, the time it refuses and the clock it hands on. */
@RunWith(AppTestRunner.class)
public class AddClockActivityTest {

    private static AddClockActivity open(ClockBean clock, Integer wxId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data_model", clock);
        if (wxId != null) {
            bundle.putInt(AddClockActivity.WX_ID, wxId);
        }
        return AppDriver.launch(AddClockActivity.class, new Intent().putExtras(bundle));
    }

    private static ClockBean clock(String phone, int year) {
        ClockBean clock = new ClockBean();
        clock.setPhone(phone);
        clock.setYear(year);
        clock.setMonth(3);
        clock.setDay(4);
        clock.setHour(5);
        clock.setMinute(6);
        return clock;
    }

    private static RecyclerView openTypes(AddClockActivity a) {
        a.findViewById(R.id.et_type).performClick();
        AppDriver.settle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.rv_bottom_dialog);
    }

    @Test
    public void closesWithoutAClock() {
        assertTrue(AppDriver.launch(AddClockActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void offersWeChatTypesOnlyForAWeChatContact() {
        AddClockActivity a = open(clock("13700000001", 0), -1);
        assertEquals(a.getString(R.string.clock_phone), ((TextView) a.findViewById(R.id.et_type)).getText().toString());
        RecyclerView types = openTypes(a);
        assertEquals(2, types.getAdapter().getItemCount());
        types.getChildAt(1).performClick();
        AppDriver.settle();
        assertEquals(a.getString(R.string.clock_sms), ((TextView) a.findViewById(R.id.et_type)).getText().toString());

        assertEquals(4, openTypes(open(clock("13700000001", 0), 7)).getAdapter().getItemCount());
    }

    @Test
    public void refusesAClockWithoutNumberOrInThePast() {
        GroupFixture.Events events = new GroupFixture.Events();
        AddClockActivity a = open(clock("", 2099), null);
        a.findViewById(R.id.btn_sub).performClick();
        AppDriver.settle();
        assertEquals("您还没有填写联系电话", ShadowToast.getTextOfLatestToast());

        a = open(clock("13700000002", 2020), null);
        a.findViewById(R.id.btn_sub).performClick();
        AppDriver.settle();
        assertEquals("闹钟时间必须大于当前时间", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(events.got.isEmpty());
    }

    @Test
    public void postsThePickedTimeTypeAndNote() {
        Map<String, Object> me = CMFragmentTest.signedIn();
        GroupFixture.Events events = new GroupFixture.Events();
        AddClockActivity a = open(clock("13700000003", 0), -1);
        a.findViewById(R.id.tv_date).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        firstWheel(picker.getWindow().getDecorView()).setValue(year);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        assertTrue(((TextView) a.findViewById(R.id.tv_date)).getText().toString().startsWith(year + "年"));
        openTypes(a).getChildAt(1).performClick();
        ((EditText) a.findViewById(R.id.et_input)).setText("Send the price list");
        AppDriver.settle();
        a.findViewById(R.id.btn_sub).performClick();
        AppDriver.settle();

        assertTrue(a.isFinishing());
        ClockBean clock = (ClockBean) events.got.get(4);
        assertEquals(year, clock.getYear());
        assertEquals(String.format("%d-%02d-%02d %02d:%02d:00", year, clock.getMonth(), clock.getDay(), clock.getHour(),
                clock.getMinute()), clock.getTime());
        assertEquals(a.getString(R.string.clock_sms), clock.getTheme());
        assertEquals("Send the price list", clock.getContent());
        assertEquals("1", clock.getStatus());
        assertEquals(me.get("Id"), clock.getCreatMan());
    }

    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker wheel = firstWheel(((ViewGroup) view).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }
}
