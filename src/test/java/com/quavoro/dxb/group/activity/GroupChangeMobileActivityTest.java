package com.quavoro.dxb.group.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.AdsActivity;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.group.GroupFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Changing the account's mobile: a code to the old number first, then one to the new number. */
@RunWith(AppTestRunner.class)
public class GroupChangeMobileActivityTest {

    @Test
    public void verifiesTheOldMobileThenBindsTheNewOne() {
        GroupFixture f = new GroupFixture();
        String old = (String) f.worker.get("Mobile");
        String fresh = String.format("138%08d", f.st.nextId());
        f.signIn(f.worker);
        GroupChangeMobileActivity a = AppDriver.launch(GroupChangeMobileActivity.class, null);
        a.findViewById(R.id.change_tel_timer_tv).performClick();
        AppDriver.waitFor(() -> f.st.smsCodes.containsKey(old));
        code(a, "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        code(a, f.st.smsCodes.get(old));
        assertEquals("确认绑定", ((TextView) a.findViewById(R.id.next_btn)).getText().toString());

        ((EditText) a.findViewById(R.id.change_tel_content_etv)).setText(fresh);
        a.findViewById(R.id.change_tel_timer_tv).performClick();
        AppDriver.waitFor(() -> f.st.smsCodes.containsKey(fresh));
        code(a, f.st.smsCodes.get(fresh));
        assertEquals(fresh, f.worker.get("Mobile"));
        assertEquals(fresh, BaseApplication.getInstance().getUser_2().getMobile());
        assertEquals(AdsActivity.class.getName(), AppDriver.nextStarted(1000).getComponent().getClassName());
    }

    private static void code(GroupChangeMobileActivity a, String code) {
        ((EditText) a.findViewById(R.id.get_verification_code_etv)).setText(code);
        a.findViewById(R.id.next_btn).performClick();
        AppDriver.waitFor(() -> a.findViewById(R.id.next_btn).isEnabled());
        AppDriver.settle();
    }
}
