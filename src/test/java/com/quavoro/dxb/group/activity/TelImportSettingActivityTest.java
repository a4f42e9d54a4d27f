package com.quavoro.dxb.group.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.CompanyConfigBean;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.group.GroupFixture;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The import setting: clearing repeated numbers is on by default, and turning it off is stored for the company. */
@RunWith(AppTestRunner.class)
public class TelImportSettingActivityTest {

    @Test
    public void turningOffDuplicateClearingIsStoredForTheCompany() {
        GroupFixture f = new GroupFixture();
        f.signIn(f.boss);
        TelImportSettingActivity a = AppDriver.launch(TelImportSettingActivity.class, null);
        assertTrue(((CompoundButton) a.findViewById(R.id.item_sc)).isChecked());
        a.findViewById(R.id.item_tv).performClick();
        assertFalse(BaseApplication.getInstance().getSPUtils().getBooleanPrivate("is_clear_has_import_tel", true));
        CompanyConfigBean key = new CompanyConfigBean();
        key.setCompanyId(f.id(f.company));
        key.setKey("ClearDuplicate");
        AppDriver.waitFor(() -> "0".equals(DaoUtils.getTableStoreDao().getCompanyConfig(key)));
    }
}
