package com.quavoro.dxb.group.activity;

import static com.quavoro.dxb.group.GroupFixture.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.EmailActivity;
import com.quavoro.dxb.activity.LoginActivity;
import com.quavoro.dxb.activity.MainActivity;
import com.quavoro.dxb.activity.PassChangeActivity;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.CompanyConfigBean;
import com.quavoro.dxb.bean.FunctionSettingItemBean;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.group.GroupFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;


/** The company security centre: its rows, the company-wide hidden-number switch, and unregistering. */
@RunWith(AppTestRunner.class)
public class GroupSecurityCenterActivityTest {

    @Test
    public void rowsOpenTheirScreensAndTheSwitchHidesNumbersCompanyWide() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.boss);
        GroupSecurityCenterActivity a = AppDriver.launch(GroupSecurityCenterActivity.class, null);
        Class<?>[] screens = {PassChangeActivity.class, EmailActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tap(a, i);
            assertEquals(screens[i].getName(), AppDriver.nextStarted(1000).getComponent().getClassName());
        }
        tap(a, 2);
        assertEquals("您还未绑定微信/QQ账号！", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.item_tv).performClick();
        assertTrue(BaseApplication.getInstance().getSPUtils().getBooleanPrivate("is_should_hide_mobile4_flag"));
        CompanyConfigBean key = new CompanyConfigBean();
        key.setCompanyId(f.id(f.company));
        key.setKey("Mobile4Flag");
        AppDriver.waitFor(() -> "1".equals(DaoUtils.getTableStoreDao().getCompanyConfig(key)));

        tap(a, 3);
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted(1000).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void unregisteringIsConfirmedAndRefusedToTheHead() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.boss);
        unregister(AppDriver.launch(GroupSecurityCenterActivity.class, null));
        assertEquals("请先转让或解散企业", ShadowToast.getTextOfLatestToast());
        assertNotNull(f.st.users.get(f.id(f.boss)));

        f.signIn(f.worker);
        unregister(AppDriver.launch(GroupSecurityCenterActivity.class, null));
        assertNull(f.st.users.get(f.id(f.worker)));
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(1000).getComponent().getClassName());
    }

    private static void tap(GroupSecurityCenterActivity a, int id) {
        RecyclerView rv = a.findViewById(R.id.swipe_rv);
        row(rv, o -> ((FunctionSettingItemBean) o).getId() == id).performClick();
        AppDriver.settle();
    }

    private static void unregister(GroupSecurityCenterActivity a) {
        a.findViewById(R.id.btn_unreg).performClick();
        AppDriver.settle();
        a.mDialogFragment.getDialog().findViewById(R.id.btn_next).performClick();
        AppDriver.waitFor(() -> a.findViewById(R.id.btn_unreg).isEnabled());
    }
}
