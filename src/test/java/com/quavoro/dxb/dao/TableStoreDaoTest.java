package com.quavoro.dxb.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alicloud.openservices.tablestore.model.ColumnValue;
import com.alicloud.openservices.tablestore.model.GetRangeRequest;
import com.alicloud.openservices.tablestore.model.PrimaryKeyBuilder;
import com.alicloud.openservices.tablestore.model.PrimaryKeyColumn;
import com.alicloud.openservices.tablestore.model.PrimaryKeyValue;
import com.alicloud.openservices.tablestore.model.PutRowRequest;
import com.alicloud.openservices.tablestore.model.RangeRowQueryCriteria;
import com.alicloud.openservices.tablestore.model.Row;
import com.alicloud.openservices.tablestore.model.RowPutChange;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.KongTelBean;
import com.quavoro.dxb.bean.SysDataARecord;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.bean.UserBean;
import com.quavoro.dxb.helper.TableStoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The cloud tables behind the number pools, the saved tasks and the empty-number check. */
@RunWith(AppTestRunner.class)
public class TableStoreDaoTest {
    private final TableStoreDao mDao = DaoUtils.getTableStoreDao();

    @Test
    public void areaPoolGivesItsCurrentIdAndDeletesOnlyTheTakenRange() {
        put("Sys_Data_A_Record", key("PkCityCode", "0755"), "CurrentId", 100L, "TotalNum", 1000L);
        for (long id = 98; id <= 103; id++) {
            put("Sys_Data_A_Tel", key("PkId", id, "PkCityCode", "0755"), "Tel", "138" + id);
        }
        put("Sys_Data_A_Tel", key("PkId", 100L, "PkCityCode", "0756"), "Tel", "139100");

        SysDataARecord record = mDao.getCityNumInfo("0755");
        assertEquals("0755", record.getPkCityCode());
        assertEquals(100, record.getCurrentId());
        assertEquals(1000, record.getTotalNum());
        mDao.deleteRow(100, 102, "0755");

        assertEquals(Arrays.asList("98:0755", "99:0755", "100:0756", "102:0755", "103:0755"),
                keys("Sys_Data_A_Tel", "PkId", "PkCityCode"));
    }

    @Test
    public void sharedPoolsDeleteTheTakenRangeOfTheTeamOrTheCompany() {
        for (long id = 0; id < 3; id++) {
            put("Sys_Group_Team_Common_Tel", key("PkId", id, "PkTeamId", "7"), "Tel", "137" + id);
            put("Sys_Group_Common_Tel", key("PkId", id, "PkCompanyId", "5"), "Tel", "136" + id);
        }

        assertTrue(mDao.deleteCommonTelRow(0, 2, "5", "7"));
        assertEquals(Arrays.asList("2:7"), keys("Sys_Group_Team_Common_Tel", "PkId", "PkTeamId"));
        assertEquals(3, keys("Sys_Group_Common_Tel", "PkId", "PkCompanyId").size());
        assertTrue(mDao.deleteCommonTelRow(1, 3, "5", ""));
        assertEquals(Arrays.asList("0:5"), keys("Sys_Group_Common_Tel", "PkId", "PkCompanyId"));
    }

    @Test
    public void taskIsSavedUnderItsNameReadBackAndDeleted() {
        setUser("2001");
        List<TelModel> tels = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            TelModel tel = new TelModel();
            tel.setId((long) i + 1);
            tel.setTel("1380000000" + i);
            tel.setIsSafeCall(i == 0 ? "1" : null);
            tels.add(tel);
        }

        assertFalse(mDao.isInTaskName("2001", "Leads"));
        assertEquals(3, mDao.butchputRowToTask(tels, "Leads", "0"));
        assertTrue(mDao.isInTaskName("2001", "Leads"));
        assertFalse(mDao.isInTaskName("2002", "Leads"));
        List<KongTelBean> read = mDao.getTaskdata(2001);
        List<TelModel> saved = new ArrayList<>();
        List<String> numbers = new ArrayList<>();
        for (KongTelBean bean : read) {
            TelModel tel = bean.getTelModel();
            saved.add(tel);
            numbers.add(tel.getTel() + "/" + tel.getGroupName() + "/" + tel.getIsSafeCall());
            assertTrue(tel.getPkTimestamp() > 0);
        }
        numbers.sort(null);
        assertEquals(Arrays.asList("13800000000/Leads/1", "13800000001/Leads/0", "13800000002/Leads/0"), numbers);

        assertTrue(mDao.delFromTask(saved, "Leads"));
        assertTrue(mDao.getTaskdata(2001).isEmpty());
        assertFalse(mDao.isInTaskName("2001", "Leads"));
    }

    @Test
    public void emptyNumberCheckChargeAndCalledNumbersAreRecorded() {
        setUser("2003");
        put("Sys_Data_B_Record", key("PkCityCode", "0755"), "CurrentId", 1L, "TotalNum", 7L);

        mDao.butchputRowToDeadTelCheck(150);
        mDao.saveThisTelInB("13800000009", "0755");

        List<Row> charges = rows("Sys_Tel_Check", "PkCreateMan", "PkTimestamp");
        assertEquals(1, charges.size());
        assertEquals(2003, charges.get(0).getPrimaryKey().getPrimaryKeyColumn("PkCreateMan").getValue().asLong());
        assertEquals(1.5, charges.get(0).getLatestColumn("Money").getValue().asDouble(), 1e-9);
        assertEquals(Arrays.asList("13800000009:0755"), keys("Sys_Data_B_Tel", "PkTel", "PkCityCode"));
        assertEquals(8, rows("Sys_Data_B_Record", "PkCityCode").get(0).getLatestColumn("TotalNum").getValue().asLong());
    }

    @Test
    public void callsOfOneDayAddUpInItsStatisticsAcrossBatches() {
        setUser("2004");
        List<TelModel> calls = new ArrayList<>();
        for (int i = 0; i < 201; i++) {
            TelModel call = new TelModel();
            call.setTel(String.valueOf(13800000000L + i));
            call.setId((long) i);
            call.setPkTimestamp(1700000000000L + i);
            calls.add(call);
        }
        mDao.upDateCallHis(calls, "");

        assertEquals(201, countOf(2004, "Sys_Call_Record_Time", "PkTime", "TotalCount"));
        assertEquals(201, countOf(2004, "Sys_Call_Count", "PkTimestamp", "CallTotal"));
    }

    /** The column of the user's one statistics row in the table. */
    private static long countOf(long user, String table, String timeKey, String column) {
        List<Long> counts = new ArrayList<>();
        for (Row row : rows(table, "PkCreateMan", timeKey)) {
            if (row.getPrimaryKey().getPrimaryKeyColumn("PkCreateMan").getValue().asLong() == user) {
                counts.add(row.getLatestColumn(column).getValue().asLong());
            }
        }
        assertEquals(1, counts.size());
        return counts.get(0);
    }

    private static void setUser(String id) {
        UserBean user = new UserBean();
        user.setId(id);
        BaseApplication.getInstance().setUser(user);
    }

    private static PrimaryKeyBuilder key(Object... namesAndValues) {
        PrimaryKeyBuilder key = PrimaryKeyBuilder.createPrimaryKeyBuilder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Object v = namesAndValues[i + 1];
            key.addPrimaryKeyColumn((String) namesAndValues[i],
                    v instanceof Long ? PrimaryKeyValue.fromLong((Long) v) : PrimaryKeyValue.fromString((String) v));
        }
        return key;
    }

    private static void put(String table, PrimaryKeyBuilder key, Object... columns) {
        RowPutChange change = new RowPutChange(table, key.build());
        for (int i = 0; i < columns.length; i += 2) {
            Object v = columns[i + 1];
            change.addColumn((String) columns[i],
                    v instanceof Long ? ColumnValue.fromLong((Long) v) : ColumnValue.fromString((String) v));
        }
        TableStoreManager.getSyncClient().putRow(new PutRowRequest(change));
    }

    /** Every row of the table, read as the service would give it. */
    private static List<Row> rows(String table, String... pkNames) {
        PrimaryKeyBuilder start = PrimaryKeyBuilder.createPrimaryKeyBuilder();
        PrimaryKeyBuilder end = PrimaryKeyBuilder.createPrimaryKeyBuilder();
        for (String name : pkNames) {
            start.addPrimaryKeyColumn(name, PrimaryKeyValue.INF_MIN);
            end.addPrimaryKeyColumn(name, PrimaryKeyValue.INF_MAX);
        }
        RangeRowQueryCriteria criteria = new RangeRowQueryCriteria(table);
        criteria.setInclusiveStartPrimaryKey(start.build());
        criteria.setExclusiveEndPrimaryKey(end.build());
        criteria.setMaxVersions(1);
        return TableStoreManager.getSyncClient().getRange(new GetRangeRequest(criteria)).getRows();
    }

    /** The primary keys of the table's rows, each as its values joined by ':'. */
    private static List<String> keys(String table, String... pkNames) {
        List<String> keys = new ArrayList<>();
        for (Row row : rows(table, pkNames)) {
            StringBuilder sb = new StringBuilder();
            for (PrimaryKeyColumn column : row.getPrimaryKey().getPrimaryKeyColumns()) {
                sb.append(sb.length() == 0 ? "" : ":").append(column.getValue());
            }
            keys.add(sb.toString());
        }
        return keys;
    }
}
