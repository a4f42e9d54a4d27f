package com.quavoro.dxb.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alicloud.openservices.tablestore.model.ColumnValue;
import com.alicloud.openservices.tablestore.model.PrimaryKeyBuilder;
import com.alicloud.openservices.tablestore.model.PrimaryKeyValue;
import com.alicloud.openservices.tablestore.model.PutRowRequest;
import com.alicloud.openservices.tablestore.model.RowPutChange;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.activity.AdsActivity;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.helper.TableStoreManager;
import com.quavoro.dxb.utils.ConstUtils;
import com.quavoro.dxb.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The start-up download of the service's settings that the splash screen queues. */
@RunWith(AppTestRunner.class)
public class DataInitWorkerTest {

    @Test
    public void splashStoresTheServiceSettings() {
        config(17, "1");
        config(16, "1");
        config(13, "C\\d+");
        config(14, "\\w+@\\w+");
        config(15, "1\\d{10}");
        config(11, "wx_kefu_1");
        config(4, "30");
        config(7, "2");
        config(2, "5");
        config(3, "300");
        RowPutChange youtu = new RowPutChange("Sys_You_Tu_Account", PrimaryKeyBuilder.createPrimaryKeyBuilder()
                .addPrimaryKeyColumn("PkId", PrimaryKeyValue.fromLong(1)).build());
        youtu.addColumn("AppId", ColumnValue.fromString("app1")).addColumn("QQ", ColumnValue.fromString("10001"));
        TableStoreManager.getSyncClient().putRow(new PutRowRequest(youtu));
        final SPUtils sp = SPUtils.getInstance();

        AppDriver.launch(AdsActivity.class, new Intent());
        AppDriver.waitFor(() -> sp.getInt("save_contacts_version") == 5);

        assertTrue(sp.getBoolean("if_can_use_wx_pay"));
        assertTrue(sp.getBoolean("is_use_simple_show_mode"));
        assertEquals("C\\d+", ConstUtils.REGEX_GET_COMPANY_CODE);
        assertEquals("\\w+@\\w+", ConstUtils.REGEX_EMAIL);
        assertEquals("1\\d{10}", ConstUtils.REGEX_GET_PHONE_AND_TEL);
        assertEquals("\\w+@\\w+", sp.getString("regex_email"));
        assertEquals("wx_kefu_1", sp.getString("kefuwx_account"));
        assertEquals(30, sp.getInt("auto_add_wx_friends"));
        assertEquals(2, sp.getInt("dead_tel_check_use_v3"));
        assertEquals(300, BaseApplication.getInstance().getMostNum());
        String accounts = sp.getString("you_tu_account_data");
        assertTrue(accounts, accounts.contains("app1") && accounts.contains("10001"));
    }

    private static void config(long id, String value) {
        RowPutChange change = new RowPutChange("Sys_Config", PrimaryKeyBuilder.createPrimaryKeyBuilder()
                .addPrimaryKeyColumn("PkId", PrimaryKeyValue.fromLong(id)).build());
        change.addColumn("Value", ColumnValue.fromString(value));
        TableStoreManager.getSyncClient().putRow(new PutRowRequest(change));
    }
}
