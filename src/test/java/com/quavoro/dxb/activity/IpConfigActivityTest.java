package com.quavoro.dxb.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.utils.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The IP-dialling prefix: stored by the screen, put before numbers that are dialled with it. */
@RunWith(AppTestRunner.class)
public class IpConfigActivityTest {

    private static String dialled(IpConfigActivity activity) {
        ActivityUtils.skipTelActivityNeedIp(activity, "13800138000");
        return shadowOf(activity).getNextStartedActivity().getData().getSchemeSpecificPart();
    }

    @Test
    public void prefixIsStoredAndDialledOnlyWhileOn() {
        IpConfigActivity activity = AppDriver.launch(IpConfigActivity.class, null);
        EditText prefix = activity.findViewById(R.id.et_ip_call);
        assertEquals(View.GONE, prefix.getVisibility());
        prefix.setText("12593");
        activity.findViewById(R.id.switch_ip_call).performClick();
        assertEquals(View.VISIBLE, prefix.getVisibility());
        assertEquals("13800138000", dialled(activity));

        prefix.setText(" 17951 ");
        assertEquals("1795113800138000", dialled(activity));
        activity.findViewById(R.id.switch_ip_call).performClick();
        assertEquals("13800138000", dialled(activity));

        IpConfigActivity again = AppDriver.launch(IpConfigActivity.class, null);
        assertEquals("17951", ((EditText) again.findViewById(R.id.et_ip_call)).getText().toString());
    }
}
