package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Continuous dialling: the switch and the interval between calls. */
@RunWith(AppTestRunner.class)
public class SettingCallActivityTest {

    private static void confirm(SettingCallActivity activity, String seconds) {
        ((EditText) activity.findViewById(R.id.et_set)).setText(seconds);
        activity.findViewById(R.id.btn_sure).performClick();
        AppDriver.settle();
    }

    @Test
    public void storesTheSwitchAndAnAllowedInterval() {
        SPUtils sp = SPUtils.getInstance();
        sp.putPrivate("continuity_time", 0);
        SettingCallActivity activity = AppDriver.launch(SettingCallActivity.class, null);
        assertEquals(7, sp.getIntPrivate("continuity_time", -1));
        assertEquals(View.GONE, activity.findViewById(R.id.et_set).getVisibility());

        activity.findViewById(R.id.switch_lxbd).performClick();
        assertTrue(sp.getBooleanPrivate("isContiue"));
        assertEquals("7", ((EditText) activity.findViewById(R.id.et_set)).getText().toString());
        confirm(activity, "1");
        assertEquals("根据您手机当前运行状态，请设置2秒及以上间隔时间", LoginActivityTest.toast());
        assertEquals(7, sp.getIntPrivate("continuity_time", -1));
        assertFalse(activity.isFinishing());
        confirm(activity, "99999999999");
        assertEquals("根据您手机当前运行状态，请设置2秒及以上间隔时间", LoginActivityTest.toast());
        assertEquals(7, sp.getIntPrivate("continuity_time", -1));
        confirm(activity, "12");
        assertEquals(12, sp.getIntPrivate("continuity_time", -1));
        assertTrue(activity.isFinishing());
    }
}
