package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Choosing the SIM before a call: next keeps the choice and dials, the other button just closes. */
@RunWith(AppTestRunner.class)
public class SettingSimActivityTest {

    private static SettingSimActivity launch() {
        Intent intent = new Intent().putExtra(SettingSimActivity.PHONE_NUMBER, "13800138000");
        return AppDriver.launch(SettingSimActivity.class, intent);
    }

    @Test
    public void nextStoresTheSimAndDialsWithIt() {
        SettingSimActivity activity = launch();
        activity.findViewById(R.id.rb_sim3).performClick();
        AppDriver.settle();
        activity.findViewById(R.id.btn_next).performClick();

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals("13800138000", call.getData().getSchemeSpecificPart());
        assertEquals(1, call.getIntExtra("com.android.phone.extra.slot", -1));
        assertEquals(1, SPUtils.getInstance().getIntPrivate("sim_default_check_config"));
        assertTrue(activity.isFinishing());

        SettingSimActivity other = launch();
        other.findViewById(R.id.rb_sim1).performClick();
        AppDriver.settle();
        other.findViewById(R.id.btn_navi).performClick();
        assertNull(shadowOf(other).getNextStartedActivity());
        assertEquals(1, SPUtils.getInstance().getIntPrivate("sim_default_check_config"));
        assertTrue(other.isFinishing());
    }
}
