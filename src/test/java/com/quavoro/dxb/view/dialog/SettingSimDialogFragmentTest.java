package com.quavoro.dxb.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The SIM dialog of the call screen: the chosen SIM is kept and the call gets the IP prefix. */
@RunWith(AppTestRunner.class)
public class SettingSimDialogFragmentTest {

    @Test
    public void nextDialsThroughTheChosenSimWithThePrefix() {
        SPUtils sp = SPUtils.getInstance();
        sp.putPrivate("zeroHelper", true);
        sp.putPrivate("ip_call_text", "17951");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BaseDialogFragment dialog = CommenUtils.createSettingSimDialog(activity, "13800138000", true);
        dialog.show(activity.getSupportFragmentManager());
        AppDriver.settle();

        View root = dialog.getDialog().getWindow().getDecorView();
        root.findViewById(R.id.rb_sim3).performClick();
        root.findViewById(R.id.btn_next).performClick();
        AppDriver.settle();

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals("1795113800138000", call.getData().getSchemeSpecificPart());
        assertEquals(1, call.getIntExtra("com.android.phone.extra.slot", -1));
        assertEquals(1, sp.getIntPrivate("sim_default_check_config", -1));
        assertFalse(dialog.isAdded());
    }
}
