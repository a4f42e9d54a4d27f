package com.quavoro.dxb.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.alicloud.openservices.tablestore.model.ColumnValue;
import com.alicloud.openservices.tablestore.model.PrimaryKeyBuilder;
import com.alicloud.openservices.tablestore.model.PrimaryKeyValue;
import com.alicloud.openservices.tablestore.model.PutRowRequest;
import com.alicloud.openservices.tablestore.model.RowPutChange;
import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.activity.MainActivity;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.ClockBean;
import com.quavoro.dxb.bean.TelPositionModel;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TelPostionDao;
import com.quavoro.dxb.fragment.BaseCallFragment;
import com.quavoro.dxb.helper.TableStoreManager;
import com.quavoro.dxb.utils.SPUtils;
import com.quavoro.dxb.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;
import java.util.Map;

import stubs.server.Store;

/** The per-user download that the home screen queues once the user has an area. */
@RunWith(AppTestRunner.class)
public class DataInitAfterLoginWorkerTest {
    private static final String VERSION = "tel_position_data_version_v4.2.1";
    private static final String AREA = "tel_position_data_area_name_v4.2.1";

    @Test
    public void employeeGetsSafeCallFlagClocksAndNewerNumberPositions() {
        UserBean user = seedUser(3);
        put("Sys_Company_Config", "1", "PkCompanyId", user.getCompanyid(), "PkTeamId", "-1", "PkKey", "Mobile4Flag");
        put("Sys_Config", "3", "PkId", 1L);
        put("Sys_Tel_Position", null, "PkId", 1L, "Tel", "1380755", "Province", "广东", "City", "深圳");
        put("Sys_Tel_Position", null, "PkId", 2L, "Tel", "1300010", "Province", "北京", "City", "北京");
        TelPostionDao positions = DaoUtils.getTelPostionDao();
        positions.save(new TelPositionModel(null, "1999999", "广东", "深圳"));
        positions.setDataVersion(VERSION, "2");
        positions.setDataVersion(AREA, "深圳");
        long now = TimeUtils.getNowMills();
        ClockBean future = clock(7L, now + 86400000L);
        ClockBean past = clock(8L, now - 86400000L);

        AppDriver.launch(MainActivity.class, new Intent());
        AppDriver.waitFor(() -> "3".equals(positions.getDataVersion(VERSION)));

        List<TelPositionModel> rows = positions.findAll(TelPositionModel.class);
        assertEquals(1, rows.size());
        assertEquals("1380755", rows.get(0).getTelSegment());
        assertTrue(SPUtils.getInstance().getBooleanPrivate("is_should_hide_mobile4_flag"));
        assertTrue(BaseCallFragment.sIsSafeCall);
        assertFalse(SPUtils.getInstance().getBooleanPrivate("is_clear_has_import_tel", false));
        assertNull(DaoUtils.getMyClockDao().findById(past.getId(), ClockBean.class));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) BaseApplication.getInstance().getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(TimeUtils.string2Millis(future.getTime()), alarms.getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void masterGetsClearDuplicateDefaultAndNumberPositionsOfANewArea() {
        UserBean user = seedUser(1);
        put("Sys_Config", "0", "PkId", Long.parseLong(user.getCompanyid()));
        put("Sys_Config", "3", "PkId", 1L);
        put("Sys_Tel_Position", null, "PkId", 1L, "Tel", "1380755", "Province", "广东", "City", "深圳");
        TelPostionDao positions = DaoUtils.getTelPostionDao();
        positions.setDataVersion(VERSION, "3");
        positions.setDataVersion(AREA, "广州");
        SPUtils.getInstance().putPrivate("is_should_hide_mobile4_flag", true);

        AppDriver.launch(MainActivity.class, new Intent());
        AppDriver.waitFor(() -> "深圳".equals(positions.getDataVersion(AREA)));

        assertEquals(1, positions.findAll(TelPositionModel.class).size());
        assertTrue(SPUtils.getInstance().getBooleanPrivate("is_clear_has_import_tel", false));
        assertFalse(SPUtils.getInstance().getBooleanPrivate("is_should_hide_mobile4_flag"));
    }

    /** A paid member of a new company in area 深圳, stored as the app's logged-in user who has
     * seen the first-run prompt. */
    private static UserBean seedUser(int role) {
        Store st = AppDriver.server().store;
        String mobile = String.valueOf(13000000000L + System.nanoTime() % 1000000000L);
        Map<String, Object> row = st.addUser(mobile, "pw");
        Map<String, Object> boss = role == 1 ? row : st.addUser(mobile + "0", "pw");
        st.addMember(st.addCompany("Co" + mobile, boss, 10), null, row, role, "Ann");
        row.put("AreaName", "深圳");
        row.put("AreaCode", "0755");
        UserBean user = AppDriver.signInPaid(row);
        BaseApplication.getInstance().getSPUtils().put("is_not_login", false);
        BaseApplication.getInstance().getSPUtils().put("is_show_tip", false);
        return user;
    }

    private static ClockBean clock(long id, long millis) {
        ClockBean clock = new ClockBean();
        clock.setId(id);
        clock.setPhone("13800000000");
        clock.setTime(TimeUtils.millis2String(millis));
        DaoUtils.getMyClockDao().save(clock);
        return clock;
    }

    /** Puts a row into a table: its Value (when given), then primary-key names and values, then columns. */
    private static void put(String table, String value, Object... keysThenColumns) {
        PrimaryKeyBuilder key = PrimaryKeyBuilder.createPrimaryKeyBuilder();
        int i = 0;
        for (; i < keysThenColumns.length && ((String) keysThenColumns[i]).startsWith("Pk"); i += 2) {
            Object v = keysThenColumns[i + 1];
            key.addPrimaryKeyColumn((String) keysThenColumns[i],
                    v instanceof Long ? PrimaryKeyValue.fromLong((Long) v) : PrimaryKeyValue.fromString((String) v));
        }
        RowPutChange change = new RowPutChange(table, key.build());
        if (value != null) {
            change.addColumn("Value", ColumnValue.fromString(value));
        }
        for (; i < keysThenColumns.length; i += 2) {
            change.addColumn((String) keysThenColumns[i], ColumnValue.fromString((String) keysThenColumns[i + 1]));
        }
        TableStoreManager.getSyncClient().putRow(new PutRowRequest(change));
    }
}
