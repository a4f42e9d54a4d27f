/*
 * Reads and writes rows in many Tablestore tables for the app: config values, city number pools,
 * call tasks and group-send tasks, call history with per-period and per-day statistics, shared
 * company or team number pools, a duplicate-check table and per-company settings. Each method
 * builds primary keys with PrimaryKeyBuilder from the nested TableName, TablePKName and
 * TableColumnName constants, then uses the sync client for reads and mostly the async client for
 * batch writes. Range reads share one pattern: set an inclusive start key and an exclusive end
 * key, then loop while the response carries a next start key. Bulk writes are split into batches
 * of 200 rows, and bulk lookups of duplicate or company records into batches of 100 keys. The
 * shared pools pair a data table with a record row whose TotalNum and CurrentId give the next free
 * PkId.
 */
package com.quavoro.dxb.dao;

import android.text.TextUtils;

import com.alicloud.openservices.tablestore.SyncClient;
import com.alicloud.openservices.tablestore.model.BatchGetRowRequest;
import com.alicloud.openservices.tablestore.model.BatchGetRowResponse;
import com.alicloud.openservices.tablestore.model.BatchWriteRowRequest;
import com.alicloud.openservices.tablestore.model.BatchWriteRowResponse;
import com.alicloud.openservices.tablestore.model.Column;
import com.alicloud.openservices.tablestore.model.ColumnValue;
import com.alicloud.openservices.tablestore.model.DeleteRowRequest;
import com.alicloud.openservices.tablestore.model.Direction;
import com.alicloud.openservices.tablestore.model.GetRangeRequest;
import com.alicloud.openservices.tablestore.model.GetRangeResponse;
import com.alicloud.openservices.tablestore.model.GetRowRequest;
import com.alicloud.openservices.tablestore.model.GetRowResponse;
import com.alicloud.openservices.tablestore.model.MultiRowQueryCriteria;
import com.alicloud.openservices.tablestore.model.PrimaryKey;
import com.alicloud.openservices.tablestore.model.PrimaryKeyBuilder;
import com.alicloud.openservices.tablestore.model.PrimaryKeyValue;
import com.alicloud.openservices.tablestore.model.PutRowRequest;
import com.alicloud.openservices.tablestore.model.PutRowResponse;
import com.alicloud.openservices.tablestore.model.RangeRowQueryCriteria;
import com.alicloud.openservices.tablestore.model.ReturnType;
import com.alicloud.openservices.tablestore.model.Row;
import com.alicloud.openservices.tablestore.model.RowDeleteChange;
import com.alicloud.openservices.tablestore.model.RowPutChange;
import com.alicloud.openservices.tablestore.model.RowUpdateChange;
import com.alicloud.openservices.tablestore.model.SingleRowQueryCriteria;
import com.alicloud.openservices.tablestore.model.UpdateRowRequest;
import com.alicloud.openservices.tablestore.model.filter.SingleColumnValueFilter;
import com.quavoro.dxb.addwxfriends.model.NodeModel;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.CallRecordBean;
import com.quavoro.dxb.bean.CompanyConfigBean;
import com.quavoro.dxb.bean.KongTelBean;
import com.quavoro.dxb.bean.SysDataARecord;
import com.quavoro.dxb.bean.TableCallHisBean;
import com.quavoro.dxb.bean.TelHisParentBean;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.bean.TelOptionBean;
import com.quavoro.dxb.bean.TelPositionModel;
import com.quavoro.dxb.bean.YouTuAccountBean;
import com.quavoro.dxb.group.bean.GroupTaskBean;
import com.quavoro.dxb.helper.TableStoreManager;
import com.quavoro.dxb.helper.TableStoreUtil;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.ParseUtils;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.constants.TimeConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Future;

/**
 * Ots表操作帮助类
 */
public class TableStoreDao {
    /*********************************存放全局变量的表*******************************/

    public String getValue(long sysConfigId) {
        // Single-row lookup in Sys_Config keyed only by the numeric PkId. updateSafeCallFlag
        // writes the Value column of this table with the same key shape. Any Throwable, including
        // a failed network call, ends in the empty-string return below.
        try {
            SingleRowQueryCriteria rowQueryCriteria = new SingleRowQueryCriteria(TableName.SYS_CONFIG);
            PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_ID, PrimaryKeyValue.fromLong(sysConfigId));
            PrimaryKey primaryKey = primaryKeyBuilder.build();
            rowQueryCriteria.setPrimaryKey(primaryKey);
            // MaxVersions 1 asks only for the newest version of each column. Every read in this
            // class uses the same setting.
            rowQueryCriteria.setMaxVersions(1);
            SyncClient client = TableStoreManager.getSyncClient();
            GetRowResponse row = client.getRow(new GetRowRequest(rowQueryCriteria));
            // Passes row.getRow() straight to TableStoreUtil, which receives null when no row
            // exists for the id.
            return TableStoreUtil.getString(row.getRow(), TableColumnName.VALUE);
        } catch (Throwable e) {
        }
        // Reached only from the catch, so callers cannot tell a failed read from a stored empty
        // value.
        return "";
    }

    /*****************************存放被叫通话记录的表   实体名为Sys_Call_Record_Time**********************************/

    @Deprecated
    public int getStatusNum(long createMman) {
        // Sums the BjCount column over every Sys_Call_Record_Time row of one user, the rows
        // upDateCallHis keeps per period. The range covers all PkTime values for the user because
        // INF_MIN and INF_MAX bracket the second key column. For example, rows with BjCount 3 and
        // 5 give 8.
        try {
            RangeRowQueryCriteria rowQueryCriteria = new RangeRowQueryCriteria(TableName.SYS_CALL_RECORD_TIME);
            PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(createMman));
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TIME, PrimaryKeyValue.INF_MIN);
            rowQueryCriteria.setInclusiveStartPrimaryKey(primaryKeyBuilder.build());
            PrimaryKeyBuilder primaryKeyBuilderEnd = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            primaryKeyBuilderEnd.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(createMman));
            // The exclusive end at INF_MAX still includes every real PkTime, because no stored
            // value equals INF_MAX.
            primaryKeyBuilderEnd.addPrimaryKeyColumn(TablePKName.PK_TIME, PrimaryKeyValue.INF_MAX);
            rowQueryCriteria.setExclusiveEndPrimaryKey(primaryKeyBuilderEnd.build());
            rowQueryCriteria.setMaxVersions(1);
            int count = 0;
            SyncClient client = TableStoreManager.getSyncClient();
            // Pages through the range. Each response may stop early and report the key to resume
            // from, and the loop ends when that key is null.
            while (true) {
                GetRangeRequest getRangeRequest = new GetRangeRequest(rowQueryCriteria);
                GetRangeResponse getRangeResponse = client.getRange(getRangeRequest);
                List<Row> rows = getRangeResponse.getRows();
                // A null row list ends the scan with 0, even when earlier pages had already added
                // to count.
                if (rows == null) {
                    return 0;
                }
                for (Row row : rows) {
                    // Takes the first value of BjCount. A row without that column throws here and
                    // ends in the -2 return.
                    count += row.getColumn(TableColumnName.BJ_COUNT).get(0).getValue().asLong();
                }
                if (getRangeResponse.getNextStartPrimaryKey() != null) {
                    rowQueryCriteria.setInclusiveStartPrimaryKey(getRangeResponse.getNextStartPrimaryKey());
                } else {
                    break;
                }
            }
            return count;
        } catch (Exception e) {
            // -2 separates a failed scan from a real total of 0.
            return -2;
        }

    }

    /*********************************Sys_Data_A_Tel 存放城市的号码段*******************************/

    /**
     * 查询表中某些字段的值并返回到List集合中
     *
     * @param cityCode 城市码
     * @param offset   偏移数量
     * @param limit    查找数量
     * @return 返回list集合
     */
    public List<String> loadCityNum(long offset, String cityCode, int limit) {
        // Returns the Tel column of Sys_Data_A_Tel rows whose PkId starts at offset and whose
        // CityCode column equals cityCode. The key is PkId first and city code second, so the
        // range alone can span other cities; the filter below keeps only the requested one. Unlike
        // most methods here it has no catch, so client errors reach the caller.
        List<String> localList = new ArrayList();
        RangeRowQueryCriteria rangeRowQueryCriteria = new RangeRowQueryCriteria(TableName.SYS_DATA_A_TEL);
        PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_ID, PrimaryKeyValue.fromLong(offset));
        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.Pk_CITY_CODE, PrimaryKeyValue.fromString(cityCode));
        rangeRowQueryCriteria.setInclusiveStartPrimaryKey(primaryKeyBuilder.build());
        // The city part of the end key is the numeric successor of cityCode, e.g. "571" gives
        // "572". Long.valueOf throws NumberFormatException for a non-numeric code.
        String endCityCode = String.valueOf(Long.valueOf(cityCode) + 1);
        PrimaryKeyBuilder endPrimaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
        // The end id is offset + limit - 1, e.g. offset 1000 and limit 200 give 1199.
        endPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_ID, PrimaryKeyValue.fromLong(offset + limit - 1));
        endPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.Pk_CITY_CODE, PrimaryKeyValue.fromString(endCityCode));
        rangeRowQueryCriteria.setExclusiveEndPrimaryKey(endPrimaryKeyBuilder.build());
        rangeRowQueryCriteria.setMaxVersions(1);
        // Without this filter, rows of other cities lying between the two composite keys would be
        // returned too.
        SingleColumnValueFilter singleColumnValueFilter = new SingleColumnValueFilter(TableColumnName.CITY_CODE, SingleColumnValueFilter.CompareOperator.EQUAL, ColumnValue.fromString(cityCode));
        rangeRowQueryCriteria.setFilter(singleColumnValueFilter);
        // Caps the rows per request. The paging below still follows each next start key.
        rangeRowQueryCriteria.setLimit(limit);
        SyncClient client = TableStoreManager.getSyncClient();
        while (true) {
            // Each iteration sends the same criteria object; only its start key changes between
            // pages.
            GetRangeRequest getRangeRequest = new GetRangeRequest(rangeRowQueryCriteria);
            GetRangeResponse getRangeResponse = client.getRange(getRangeRequest);
            List<Row> rows = getRangeResponse.getRows();
            int size = rows.size();
            for (int i = 0; i < size; i++) {
                // Adds the value as returned by TableStoreUtil.getString, with no check for empty
                // numbers.
                localList.add(TableStoreUtil.getString(rows.get(i), TableColumnName.TEL));
            }
            // Resuming from the reported key avoids re-reading rows already returned.
            if (getRangeResponse.getNextStartPrimaryKey() != null) {
                rangeRowQueryCriteria.setInclusiveStartPrimaryKey(getRangeResponse.getNextStartPrimaryKey());
            } else {
                break;
            }
        }
        return localList;
    }

    /**
     * 删除某一段row数据
     *
     * @param offset   偏移量
     * @param limit    限制数量
     * @param cityCode 城市号码
     */
    public void deleteRow(long offset, long limit, String cityCode) {
        try {
            // Splits limit into batches of 200 deletes: limit 450 gives 2 full batches plus 1 for
            // the remainder 50, so count is 3.
            long lines = limit / 200;
            long remainder = limit % 200;
            int count = (int) (lines + (remainder > 0L ? 1 : 0));
            for (int i = 0; i < count; i++) {
                BatchWriteRowRequest batchWriteRowRequest = new BatchWriteRowRequest();
                int start = i * 200;
                for (int offsetId = (int) (start + offset); (offsetId < start + 200 + offset) && (offsetId < limit); offsetId++) {
                    PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                    // Each row is keyed by its PkId and the fixed city code, the same key shape
                    // loadCityNum reads.
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_ID, PrimaryKeyValue.fromLong(offsetId));
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.Pk_CITY_CODE, PrimaryKeyValue.fromString(cityCode));
                    PrimaryKey primaryKey = primaryKeyBuilder.build();
                    RowDeleteChange rowUpdateChange = new RowDeleteChange(TableName.SYS_DATA_A_TEL, primaryKey);
                    batchWriteRowRequest.addRowChange(rowUpdateChange);
                }
                // Sent on the async client with a null callback and not awaited, so the method
                // returns before the deletes complete and never sees their results.
                TableStoreManager.getAsyncClient().batchWriteRow(batchWriteRowRequest, null);
            }
        } catch (Exception e) {
            // Only errors raised while building or submitting the batches land here.
            e.printStackTrace();
        }
    }

    /**
     * Deletes rows by PkId from the shared company pool or, when teamId is non-empty, from the
     * team pool; the second key column follows the same choice. Batches of 200 go out on the async
     * client without waiting. true means only that every batch was submitted; false means building
     * or submitting one threw.
     */
    public boolean deleteCommonTelRow(long offset, long limit, String groupCompanyId, String teamId) {
        try {
            long lines = limit / 200;
            long remainder = limit % 200;
            int count = (int) (lines + (remainder > 0L ? 1 : 0));
            // A non-empty teamId selects both the team table and the PkTeamId key column;
            // otherwise groupCompanyId keys the company table.
            boolean isTeam = !TextUtils.isEmpty(teamId);
            for (int i = 0; i < count; i++) {
                BatchWriteRowRequest batchWriteRowRequest = new BatchWriteRowRequest();
                int start = i * 200;
                for (int offsetId = (int) (start + offset); (offsetId < start + 200 + offset) && (offsetId < limit); offsetId++) {
                    PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_ID, PrimaryKeyValue.fromLong(offsetId));
                    if (isTeam) {
                        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_TEAM_ID, PrimaryKeyValue.fromString(teamId));
                    } else {
                        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_COMPANY_ID, PrimaryKeyValue.fromString(groupCompanyId));
                    }
                    PrimaryKey primaryKey = primaryKeyBuilder.build();
                    RowDeleteChange rowUpdateChange = new RowDeleteChange(isTeam ? TableName.SYS_GROUP_TEAM_COMMON_TEL : TableName.SYS_GROUP_COMMON_TEL, primaryKey);
                    batchWriteRowRequest.addRowChange(rowUpdateChange);
                }
                // Each batch is submitted without a callback; the loop does not wait for one batch
                // before building the next.
                TableStoreManager.getAsyncClient().batchWriteRow(batchWriteRowRequest, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /***********************************Sys_Data_A_Record 存放城市的信息 目前存放最后被 取走的号码信息  并存放城市号码的总记录数***********************************/
    public SysDataARecord getCityNumInfo(String cityCode) {
        // Reads the Sys_Data_A_Record row for one city code and copies its key, CurrentId and
        // TotalNum into a new SysDataARecord. When no row exists, the bean comes back with its
        // default field values.
        SysDataARecord sysDataARecord = new SysDataARecord();
        try {
            PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.Pk_CITY_CODE, PrimaryKeyValue.fromString(cityCode));
            PrimaryKey primaryKey = primaryKeyBuilder.build();
            SingleRowQueryCriteria rowQueryCriteria = new SingleRowQueryCriteria(TableName.SYS_DATA_A_RECORD, primaryKey);
            rowQueryCriteria.setMaxVersions(1);
            // A synchronous single-row read; a network error throws into the Exception handler
            // below.
            GetRowResponse rowResponse = TableStoreManager.getSyncClient().getRow(new GetRowRequest(rowQueryCriteria));
            Row row = rowResponse.getRow();
            // No row for this city, so the bean goes back untouched.
            if (row == null) return sysDataARecord;
            String pkCityCode = TableStoreUtil.getPriString(row, TablePKName.Pk_CITY_CODE);
            long currentId = TableStoreUtil.getLong(row, TableColumnName.CURRENT_ID);
            long totalNum = TableStoreUtil.getLong(row, TableColumnName.TOTAL_NUM);
            sysDataARecord.setPkCityCode(pkCityCode);
            sysDataARecord.setCurrentId(currentId);
            sysDataARecord.setTotalNum(totalNum);
            return sysDataARecord;
        } catch (Exception e) {
            // -10086 in TotalNum marks a failed read. butchputRowToCommonTel checks this same
            // value on getCommonTelInfo's result.
            sysDataARecord.setTotalNum(-10086);
            sysDataARecord.setErrorInfo("网络异常，获取地区资源信息失败！");
            return sysDataARecord;
        } catch (Throwable e) {
        }
        return sysDataARecord;
    }

    /**
     * 获取创建人的任务号码信息
     *
     * @param createMan
     * @return
     */
    public List<KongTelBean> getTaskdata(long createMan) {
        // Loads every Sys_Data_Task row of one creator as KongTelBean wrappers, ordered by
        // timestamp and then by number. On an error the trace is printed and the rows gathered so
        // far are returned.
        List<KongTelBean> kongTelBeans = new ArrayList<>();

        try {
            RangeRowQueryCriteria rangeRowQueryCriteria = new RangeRowQueryCriteria(TableName.SYS_DATA_TASK);
            PrimaryKeyBuilder startPrimaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            startPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(createMan));
            // Both trailing key columns run from INF_MIN to INF_MAX, so the range spans every task
            // row of the creator.
            startPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TIMESTAMP, PrimaryKeyValue.INF_MIN);
            startPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.INF_MIN);
            rangeRowQueryCriteria.setInclusiveStartPrimaryKey(startPrimaryKeyBuilder.build());
            PrimaryKeyBuilder endPrimaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            endPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(createMan));
            endPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TIMESTAMP, PrimaryKeyValue.INF_MAX);
            endPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.INF_MAX);
            rangeRowQueryCriteria.setExclusiveEndPrimaryKey(endPrimaryKeyBuilder.build());
            // Only these three attribute columns are fetched. The primary key columns still come
            // back and supply the number and timestamp.
            rangeRowQueryCriteria.addColumnsToGet(TableColumnName.CREATE_TIME);
            rangeRowQueryCriteria.addColumnsToGet(TableColumnName.TASK_NAME);
            rangeRowQueryCriteria.addColumnsToGet(TableColumnName.IS_SAFE_CALL);
            rangeRowQueryCriteria.setMaxVersions(1);

            SyncClient client = TableStoreManager.getSyncClient();

            // Pages through the range until the response reports no next start key.
            while (true) {
                GetRangeRequest getRangeRequest = new GetRangeRequest(rangeRowQueryCriteria);
                GetRangeResponse getRangeResponse = client.getRange(getRangeRequest);
                for (Row row : getRangeResponse.getRows()) {
                    KongTelBean kongTelBean = new KongTelBean();
                    TelModel telModel = new TelModel();
                    telModel.setCreateTime(TableStoreUtil.getString(row, TableColumnName.CREATE_TIME));
                    telModel.setGroupName(TableStoreUtil.getString(row, TableColumnName.TASK_NAME));
                    String tel = TableStoreUtil.getPriString(row, TablePKName.PK_TEL);
                    telModel.setTel(tel);
                    // "0" is the fallback when the row has no isSafeCall column.
                    String isSafeCall = TableStoreUtil.getString(row, TableColumnName.IS_SAFE_CALL, "0");
                    telModel.setIsSafeCall(isSafeCall);
                    // The stored timestamp is kept on the model because delFromTask and
                    // updateTaskData need it to rebuild the exact primary key.
                    telModel.setPkTimestamp(TableStoreUtil.getPriLong(row, TablePKName.PK_TIMESTAMP));
                    // Both flags are set to "0" whatever the stored IsDeadTel and IsGoodTel hold,
                    // because those columns are not fetched.
                    kongTelBean.setIsDeadTel("0");
                    kongTelBean.setIsGoodTel("0");
                    kongTelBean.setTelModel(telModel);
                    kongTelBeans.add(kongTelBean);
                }
                if (getRangeResponse.getNextStartPrimaryKey() != null) {
                    rangeRowQueryCriteria.setInclusiveStartPrimaryKey(getRangeResponse.getNextStartPrimaryKey());
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return kongTelBeans;

    }

    /**
     * 获取群发任务的所有数据并封装成GroupTaskTelBean然后存入GroupTaskBean中,组件List<GroupTaskBean>
     *
     * @param endTaskId   任务的结束Id
     * @param startTaskId 任务的起始Id
     */
    public boolean getGroupTaskdata(Map<String, GroupTaskBean> tasks, String createMan, String endTaskId, String startTaskId) {
        // Fills each GroupTaskBean in tasks with its number rows from Sys_Data_Group_Task and
        // recomputes its totals and done flag. An empty map returns true at once. Rows of one
        // creator are read from startTaskId through endTaskId and grouped by task id; ids that are
        // not keys of tasks are read but ignored. A failure during the scan returns false before
        // any bean is changed.
        if (DataUtils.isEmpty(tasks)) return true;

        try {
            RangeRowQueryCriteria rangeRowQueryCriteria = new RangeRowQueryCriteria(TableName.SYS_DATA_GROUP_TASK);
            PrimaryKeyBuilder startPrimaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            // Long.parseLong throws on a non-numeric createMan; the catch then returns false.
            startPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(Long.parseLong(createMan)));
            startPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_TASK_ID, PrimaryKeyValue.fromString(startTaskId));
            // Starting at (startTaskId, INF_MIN) includes every number of the first task, and
            // ending at (endTaskId, INF_MAX) includes every number of the last task, so both
            // bounding tasks are read in full.
            startPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.INF_MIN);
            rangeRowQueryCriteria.setInclusiveStartPrimaryKey(startPrimaryKeyBuilder.build());
            PrimaryKeyBuilder endPrimaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            endPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(Long.parseLong(createMan)));
            endPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_TASK_ID, PrimaryKeyValue.fromString(endTaskId));
            endPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.INF_MAX);
            rangeRowQueryCriteria.setExclusiveEndPrimaryKey(endPrimaryKeyBuilder.build());
            // Only IsCall is fetched; task id and number come from the returned primary key.
            rangeRowQueryCriteria.setMaxVersions(1);
            rangeRowQueryCriteria.addColumnsToGet(TableColumnName.IS_CALL);
            SyncClient client = TableStoreManager.getSyncClient();
            // telMaps groups the numbers read by task id. callCountMaps counts, per task, the rows
            // whose IsCall is "1".
            Map<String, List<GroupTaskBean.GroupTaskTelBean>> telMaps = new HashMap<>();
            Map<String, Integer> callCountMaps = new HashMap<>();
            while (true) {
                GetRangeRequest getRangeRequest = new GetRangeRequest(rangeRowQueryCriteria);
                GetRangeResponse getRangeResponse = client.getRange(getRangeRequest);
                for (Row row : getRangeResponse.getRows()) {
                    GroupTaskBean.GroupTaskTelBean telBean = new GroupTaskBean.GroupTaskTelBean();
                    // The task id is taken from the row's key, so rows of several tasks in one
                    // range are separated correctly.
                    String taskId = TableStoreUtil.getPriString(row, TablePKName.PK_GROUP_TASK_ID);
                    String isCall = TableStoreUtil.getString(row, TableColumnName.IS_CALL);
                    telBean.setIsCall(isCall);
                    telBean.setTel(TableStoreUtil.getPriString(row, TablePKName.PK_TEL));
                    telBean.setTaskId(taskId);
                    // ParseUtils.parseInt converts the creator id for the bean, while the key
                    // above used Long.parseLong on the same string.
                    telBean.setCreateMan(ParseUtils.parseInt(createMan));
                    if (telMaps.containsKey(taskId)) {
                        List<GroupTaskBean.GroupTaskTelBean> groupTaskTelBeans = telMaps.get(taskId);
                        if(groupTaskTelBeans==null){
                            groupTaskTelBeans = new ArrayList<>();
                        }
                        groupTaskTelBeans.add(telBean);
                    } else {
                        List<GroupTaskBean.GroupTaskTelBean> groupTaskTelBeans = new ArrayList<>();
                        groupTaskTelBeans.add(telBean);
                        telMaps.put(taskId, groupTaskTelBeans);
                    }
                    // Only the exact string "1" counts as called. updateGroupTaskData writes that
                    // value, and butchputRowToGroupTask writes "0".
                    if ("1".equals(isCall)) {
                        if (callCountMaps.containsKey(taskId)) {
                            int count = callCountMaps.get(taskId);
                            callCountMaps.put(taskId, ++count);
                        } else {
                            callCountMaps.put(taskId, 1);
                        }
                    }
                }
                if (getRangeResponse.getNextStartPrimaryKey() != null) {
                    rangeRowQueryCriteria.setInclusiveStartPrimaryKey(getRangeResponse.getNextStartPrimaryKey());
                } else {
                    break;
                }
            }
            // Walks the caller's map, not telMaps, so every requested task is updated even when
            // the range held no rows for it.
            for (Map.Entry<String, GroupTaskBean> taskEntry : tasks.entrySet()) {
                String taskId = taskEntry.getKey();
                GroupTaskBean task = taskEntry.getValue();
                // Numbers read now are appended to the task's existing list rather than replacing
                // it.
                List<GroupTaskBean.GroupTaskTelBean> oldTelBeanList = task.getTaskTelBean();
                if (oldTelBeanList == null) {
                    oldTelBeanList = new ArrayList<>();
                }

                if (telMaps.containsKey(taskId)) {
                    List<GroupTaskBean.GroupTaskTelBean> newTelBeanList = telMaps.get(taskId);
                    oldTelBeanList.addAll(newTelBeanList);
                }
                task.setTaskTelBean(oldTelBeanList);
                int callCount = 0;
                // A task with no called rows keeps a call count of 0.
                if (callCountMaps.containsKey(taskId)) callCount = callCountMaps.get(taskId);
                task.setIsCallCount(callCount);
                task.setTotalCount(oldTelBeanList.size());
                // Done when the called count reaches the total. For example, 3 numbers with 3
                // called gives done, and a task with no rows at all has 0 <= 0, so it is also
                // marked done.
                task.setDone(task.getTotalCount() <= task.getIsCallCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /*********
     * 存放需要转发的任务信息    用于任务的存放 一次性插入*********
     ************/


    /**
     * 批量插入数据到群发任务 Sys_Data_Group_Task 和 查重表 Sys_Duplicate_Tel_Record
     *
     * @param telList   列表号码
     * @param taskLines 群发任务
     */
    public Integer butchputRowToGroupTask(List<String> telList, GroupTaskBean taskLines) {
        // Writes each number as a Sys_Data_Group_Task row with IsCall "0" under the task's creator
        // and id, plus a matching Sys_Duplicate_Tel_Record row of type 1. Returns the list size
        // once all batches are submitted to the async client, 0 for an empty list and -1 if
        // building or submitting throws. The writes themselves are not awaited.
        if (DataUtils.isEmpty(telList)) return 0;

        try {
            int size = telList.size();
            // The batch count is size / 200 rounded up: 401 numbers give 2 + 1 = 3 batches holding
            // 200, 200 and 1.
            int count = size / 200 + (size % 200 > 0 ? 1 : 0);
            for (int i = 0; i < count; i++) {
                BatchWriteRowRequest batchWriteRowRequest = new BatchWriteRowRequest();
                BatchWriteRowRequest removeTelRequest = new BatchWriteRowRequest(); // 插入查重表
                int start = i * 200;
                // The inner bound j < telList.size() cuts the last batch short.
                for (int j = start; j < start + 200 && j < telList.size(); j++) {
                    String tel = telList.get(j);
                    // Null or empty numbers are stored under the empty-string key.
                    if (TextUtils.isEmpty(tel)) tel = "";
                    RowPutChange rowChange = new RowPutChange(TableName.SYS_DATA_GROUP_TASK);
                    PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                    // taskLines.getCreateMan() must parse as a long; it is parsed again for every
                    // row.
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(Long.parseLong(taskLines.getCreateMan())));
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_TASK_ID, PrimaryKeyValue.fromString(taskLines.getTaskId()));
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.fromString(tel));
                    PrimaryKey primaryKey = primaryKeyBuilder.build();
                    // RT_PK asks the service to return each written row's primary key; the
                    // response is not read here.
                    rowChange.setReturnType(ReturnType.RT_PK);
                    rowChange.setPrimaryKey(primaryKey);
                    rowChange.addColumn(new Column(TableColumnName.IS_CALL, ColumnValue.fromString("0")));
                    batchWriteRowRequest.addRowChange(rowChange);


                    // 插入至hash表以供下次查重
                    RowPutChange rowRemoveChange = new RowPutChange(TableName.SYS_DUPLICATE_TEL_RECORD);
                    PrimaryKeyBuilder putKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                    // Duplicate rows for group tasks use type 1, the creator as main id and the
                    // task id as secondary id. Shared-pool rows use type 0 with the company and
                    // team ids instead.
                    putKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_DUPLICATE_MAIN_ID, PrimaryKeyValue.fromString(taskLines.getCreateMan()));
                    putKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TYPE, PrimaryKeyValue.fromLong(1));
                    putKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_DUPLICATE_LESS_ID, PrimaryKeyValue.fromString(taskLines.getTaskId()));
                    putKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.fromString(tel));
                    rowRemoveChange.setPrimaryKey(putKeyBuilder.build());
                    removeTelRequest.addRowChange(rowRemoveChange);
                }
                // Task rows and duplicate rows go out as two separate batches, so one can succeed
                // while the other fails.
                TableStoreManager.getAsyncClient().batchWriteRow(batchWriteRowRequest, null);
                TableStoreManager.getAsyncClient().batchWriteRow(removeTelRequest, null);
            }
            return telList.size();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 从任务中删除号码
     *
     * @param telList 要删除的号码列表
     * @return
     */
    public boolean delFromTask(List<TelModel> telList, String taskName) {
        try {
            // Deletes the given numbers from Sys_Data_Task for the logged-in user, then deletes
            // that user's Sys_Data_Task_Name row for taskName. A null or empty list skips both
            // steps and returns true. The number deletes are async and not awaited; the name
            // delete is synchronous, so only its failure or a setup error returns false.
            String createMan = BaseApplication.getInstance().getUser_2().getId();
            if (telList != null && telList.size() >= 1) {
                int size = telList.size();
                int count = size / 200 + (size % 200 > 0 ? 1 : 0);
                for (int i = 0; i < count; i++) {
                    BatchWriteRowRequest batchWriteRowRequest = new BatchWriteRowRequest();
                    int start = i * 200;
                    // Batches of 200 rows, the same split used by every bulk write in this class.
                    for (int j = start; j < start + 200 && j < telList.size(); j++) {
                        TelModel telModel = telList.get(j);
                        RowDeleteChange rowUpdateChange = new RowDeleteChange(TableName.SYS_DATA_TASK);
                        PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(Long.parseLong(createMan)));
                        // The key is rebuilt from the model's stored timestamp and number, so only
                        // models read back from the table, as getTaskdata provides them, match a
                        // row.
                        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TIMESTAMP, PrimaryKeyValue.fromLong(telModel.getPkTimestamp()));
                        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.fromString(telModel.getTel()));
                        PrimaryKey primaryKey = primaryKeyBuilder.build();
                        rowUpdateChange.setPrimaryKey(primaryKey);
                        batchWriteRowRequest.addRowChange(rowUpdateChange);
                    }
                    // Submitted without a callback; the loop moves on at once.
                    TableStoreManager.getAsyncClient().batchWriteRow(batchWriteRowRequest, null);
                }
                PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(Long.parseLong(createMan)));
                primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TASK_NAME, PrimaryKeyValue.fromString(taskName));
                PrimaryKey primaryKey = primaryKeyBuilder.build();
                RowDeleteChange rowUpdateChange = new RowDeleteChange(TableName.SYS_DATA_TASK_NAME, primaryKey);
                DeleteRowRequest deleteRowRequest = new DeleteRowRequest(rowUpdateChange);
                // Runs after all number batches are submitted, not after they finish.
                TableStoreManager.getSyncClient().deleteRow(deleteRowRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 从群发任务中删除号码
     *
     * @param task 要删除的号码列表
     * @return
     */
    public boolean delFromGroupTask(GroupTaskBean task) {
        // Deletes every number row of one group task from Sys_Data_Group_Task. A null task or null
        // number list means nothing to do and returns true. Otherwise true means all batches were
        // submitted.
        if (task == null) return true;

        try {
            List<GroupTaskBean.GroupTaskTelBean> telList = task.getTaskTelBean();
            if (telList == null) return true;

            String createMan = task.getCreateMan();
            String taskId = task.getTaskId();
            // Null ids become empty strings. An empty createMan then fails Long.parseLong below
            // and the method returns false.
            if (createMan == null) createMan = "";
            if (taskId == null) taskId = "";

            int size = telList.size();
            int count = size / 200 + (size % 200 > 0 ? 1 : 0);
            for (int i = 0; i < count; i++) {
                BatchWriteRowRequest batchWriteRowRequest = new BatchWriteRowRequest();
                int start = i * 200;
                // Batches of 200, with the last batch cut short by the list size.
                for (int j = start; j < start + 200 && j < telList.size(); j++) {
                    GroupTaskBean.GroupTaskTelBean bean = telList.get(j);
                    String tel = bean.getTel();
                    if (tel == null) tel = "";
                    RowDeleteChange rowUpdateChange = new RowDeleteChange(TableName.SYS_DATA_GROUP_TASK);
                    PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(Long.parseLong(createMan)));
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_TASK_ID, PrimaryKeyValue.fromString(taskId));
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.fromString(tel));
                    PrimaryKey primaryKey = primaryKeyBuilder.build();
                    rowUpdateChange.setPrimaryKey(primaryKey);
                    batchWriteRowRequest.addRowChange(rowUpdateChange);
                }
                // Each batch goes to the async client and is not awaited.
                TableStoreManager.getAsyncClient().batchWriteRow(batchWriteRowRequest, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**********Sys_Tel_Position参数获取表**********/

    /**
     * 查询手机号归属地
     *
     * @param cityCode 城市码
     * @return
     */
    public List<TelPositionModel> getTelPostion(String cityCode) {
        // Scans all of Sys_Tel_Position and keeps rows whose City column equals cityCode. It
        // returns null on any exception and an empty list when nothing matches, so callers must
        // handle both.
        try {
            List<TelPositionModel> modelslist = new ArrayList<>();
            RangeRowQueryCriteria rangeRowQueryCriteria = new RangeRowQueryCriteria(TableName.SYS_TEL_POSITION);
            PrimaryKeyBuilder startBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            // The key has only PkId, so INF_MIN to INF_MAX covers the whole table and the filter
            // does all the narrowing.
            startBuilder.addPrimaryKeyColumn(TablePKName.PK_ID, PrimaryKeyValue.INF_MIN);
            rangeRowQueryCriteria.setInclusiveStartPrimaryKey(startBuilder.build());
            PrimaryKeyBuilder endBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            endBuilder.addPrimaryKeyColumn(TablePKName.PK_ID, PrimaryKeyValue.INF_MAX);
            rangeRowQueryCriteria.setExclusiveEndPrimaryKey(endBuilder.build());
            rangeRowQueryCriteria.setMaxVersions(1);
            SingleColumnValueFilter singleColumnValueFilter = new SingleColumnValueFilter(TableColumnName.CITY, SingleColumnValueFilter.CompareOperator.EQUAL, ColumnValue.fromString(cityCode));
            rangeRowQueryCriteria.setFilter(singleColumnValueFilter);
            SyncClient client = TableStoreManager.getSyncClient();
            while (true) {
                GetRangeRequest getRangeRequest = new GetRangeRequest(rangeRowQueryCriteria);
                GetRangeResponse getRangeResponse = client.getRange(getRangeRequest);
                // Each row becomes one model with its id, number, province and city.
                for (Row row : getRangeResponse.getRows()) {
                    TelPositionModel telPositionModel = new TelPositionModel();
                    telPositionModel.setPkId(TableStoreUtil.getPriLong(row, TablePKName.PK_ID));
                    telPositionModel.setTel(TableStoreUtil.getString(row, TableColumnName.TEL));
                    telPositionModel.setProvince(TableStoreUtil.getString(row, TableColumnName.PROVINCE));
                    telPositionModel.setCity(TableStoreUtil.getString(row, TableColumnName.CITY));
                    modelslist.add(telPositionModel);
                }
                if (getRangeResponse.getNextStartPrimaryKey() != null) {
                    rangeRowQueryCriteria.setInclusiveStartPrimaryKey(getRangeResponse.getNextStartPrimaryKey());
                } else {
                    break;
                }
            }
            return modelslist;
        } catch (Exception e) {
            return null;
        }
    }

    /**********Sys_You_Tu_Account参数获取表**********/

    /**
     * 获取所有的YouTu账号参数信息
     *
     * @return
     */
    public List<YouTuAccountBean> getYoutuAccount() {
        // Reads every row of the account table into YouTuAccountBean objects. Returns null on
        // failure and an empty list for an empty table.
        try {
            List<YouTuAccountBean> accounts = new ArrayList<>();
            RangeRowQueryCriteria rangeRowQueryCriteria = new RangeRowQueryCriteria(TableName.SYS_YOU_TU_ACCOUNT);
            PrimaryKeyBuilder startBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            startBuilder.addPrimaryKeyColumn(TablePKName.PK_ID, PrimaryKeyValue.INF_MIN);
            rangeRowQueryCriteria.setInclusiveStartPrimaryKey(startBuilder.build());
            PrimaryKeyBuilder endBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            endBuilder.addPrimaryKeyColumn(TablePKName.PK_ID, PrimaryKeyValue.INF_MAX);
            rangeRowQueryCriteria.setExclusiveEndPrimaryKey(endBuilder.build());
            rangeRowQueryCriteria.setMaxVersions(1);
            SyncClient client = TableStoreManager.getSyncClient();
            while (true) {
                GetRangeRequest getRangeRequest = new GetRangeRequest(rangeRowQueryCriteria);
                GetRangeResponse getRangeResponse = client.getRange(getRangeRequest);
                // Four string columns are copied per row; TableStoreUtil.getString decides what an
                // absent column yields.
                for (Row row : getRangeResponse.getRows()) {
                    YouTuAccountBean youTuAccountBean = new YouTuAccountBean();
                    youTuAccountBean.setApp_id(TableStoreUtil.getString(row, TableColumnName.APP_ID));
                    youTuAccountBean.setSecret_id(TableStoreUtil.getString(row, TableColumnName.SECRET_ID));
                    youTuAccountBean.setSecret_key(TableStoreUtil.getString(row, TableColumnName.SECRET_KEY));
                    youTuAccountBean.setQq(TableStoreUtil.getString(row, TableColumnName.QQ));
                    accounts.add(youTuAccountBean);
                }
                if (getRangeResponse.getNextStartPrimaryKey() != null) {
                    rangeRowQueryCriteria.setInclusiveStartPrimaryKey(getRangeResponse.getNextStartPrimaryKey());
                } else {
                    break;
                }
            }
            return accounts;
        } catch (Exception e) {
            return null;
        }
    }

    /********Sys_Data_Task_Name  用于获取任务名判断任务名从A端获取的任务名信息***********/

    /**
     * 判断任务名是否已经存在
     *
     * @param taskName
     * @return
     */
    public boolean isInTaskName(String createMan, String taskName) {
        // Checks whether a Sys_Data_Task_Name row exists for the creator and task name. A failed
        // lookup or a non-numeric createMan returns true, so an error is reported the same way as
        // an existing name.
        try {
            PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(Long.parseLong(createMan)));
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TASK_NAME, PrimaryKeyValue.fromString(taskName));
            PrimaryKey primaryKey = primaryKeyBuilder.build();
            SingleRowQueryCriteria rowQueryCriteria = new SingleRowQueryCriteria(TableName.SYS_DATA_TASK_NAME, primaryKey);
            rowQueryCriteria.setMaxVersions(1);
            SyncClient client = TableStoreManager.getSyncClient();
            GetRowRequest getRowRequest = new GetRowRequest(rowQueryCriteria);
            GetRowResponse getRowResponse = client.getRow(getRowRequest);
            Row row = getRowResponse.getRow();
            // Existence of the row is the whole answer; none of its columns are read.
            return row != null;
        } catch (Exception e) {
            return true;
        }
    }

    /********Sys_Data_Task  用于化存放要给B端拨打的号码信息***********/

    /**
     * 批量加入号码到TaskData
     */
    public int butchputRowToTask(List<TelModel> telList, String taskName, String isDeadTel) {
        // Writes each TelModel as a Sys_Data_Task row for the logged-in user, then records the
        // task name and count through saveTaskName. Returns the list size, 0 for an empty list, -1
        // when an Exception is thrown, and the size again for any other Throwable. Row writes are
        // async and not awaited; only the name row is written synchronously.
        if (DataUtils.isEmpty(telList)) return 0;

        int size = telList.size();
        try {
            int count = size / 200 + (size % 200 > 0 ? 1 : 0);
            for (int i = 0; i < count; i++) {
                BatchWriteRowRequest batchWriteRowRequest = new BatchWriteRowRequest();
                int start = i * 200;
                for (int j = start; j < start + 200 && j < telList.size(); j++) {
                    // The timestamp is taken per row and becomes the middle key column, with the
                    // number as the last one.
                    long time = System.currentTimeMillis();
                    String createTime = TimeUtils.millis2String(time);
                    TelModel telModel = telList.get(j);
                    String tel = telModel.getTel();
                    String status = telModel.getStatus();
                    String isSafeCall = telModel.getIsSafeCall();
                    if (TextUtils.isEmpty(tel)) tel = "";
                    // Defaults applied before writing: an empty status becomes "未拨打", an empty
                    // isSafeCall becomes "0" and an empty number becomes "".
                    if (TextUtils.isEmpty(status)) status = "未拨打";
                    if (TextUtils.isEmpty(isSafeCall)) isSafeCall = "0";

                    RowPutChange rowChange = new RowPutChange(TableName.SYS_DATA_TASK);
                    PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                    // The user id is read from BaseApplication and parsed for every row. A
                    // non-numeric id throws NumberFormatException, which returns -1.
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(Long.parseLong(BaseApplication.getInstance().getUser_2().getId())));
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TIMESTAMP, PrimaryKeyValue.fromLong(time));
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.fromString(tel));
                    PrimaryKey primaryKey = primaryKeyBuilder.build();
                    rowChange.setReturnType(ReturnType.RT_PK);
                    rowChange.setPrimaryKey(primaryKey);
                    rowChange.addColumn(new Column(TableColumnName.CREATE_MAN, ColumnValue.fromString(BaseApplication.getInstance().getUser_2().getId())));
                    rowChange.addColumn(new Column(TableColumnName.CREATE_TIME, ColumnValue.fromString(createTime)));
                    rowChange.addColumn(new Column(TableColumnName.Id, ColumnValue.fromLong(telModel.getId())));
                    rowChange.addColumn(new Column(TableColumnName.RECENT_CALL_NUM, ColumnValue.fromLong(telModel.getRecentCallNum())));
                    rowChange.addColumn(new Column(TableColumnName.STATUS, ColumnValue.fromString(status)));
                    rowChange.addColumn(new Column(TableColumnName.TASK_NAME, ColumnValue.fromString(taskName)));
                    rowChange.addColumn(new Column(TableColumnName.TEL, ColumnValue.fromString(tel)));
                    rowChange.addColumn(new Column(TableColumnName.IS_DEAD_TEL, ColumnValue.fromString(isDeadTel)));
                    // Every new task row starts with IsGoodTel "0"; updateTaskData later sets it
                    // to "1".
                    rowChange.addColumn(new Column(TableColumnName.IS_GOOD_TEL, ColumnValue.fromString("0")));
                    rowChange.addColumn(new Column(TableColumnName.IS_SAFE_CALL, ColumnValue.fromString(isSafeCall)));
                    batchWriteRowRequest.addRowChange(rowChange);
                }
                // Batches are submitted without a callback and not awaited before saveTaskName
                // runs.
                TableStoreManager.getAsyncClient().batchWriteRow(batchWriteRowRequest, null);
            }
            // Runs only after every batch has been submitted, with the full list size as the task
            // total.
            saveTaskName(taskName, size);
            return size;
        } catch (Exception e) {
            return -1;
        } catch (Throwable e) {
            return size;
        }
    }

    /**
     * 在Sys_Data_Task_Name保存任务名
     *
     * @param taskName
     * @param count
     */
    private void saveTaskName(String taskName, int count) {
        // Synchronously puts the Sys_Data_Task_Name row keyed by user and task name, with
        // DelectionTel "0", PerTel "0%" and count stored as text in TotalCount. It has no catch,
        // so failures propagate into butchputRowToTask's handlers. A put replaces any existing row
        // with the same key, resetting those counters.
        PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(Long.parseLong(BaseApplication.getInstance().getUser_2().getId())));
        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TASK_NAME, PrimaryKeyValue.fromString(taskName));
        PrimaryKey primaryKey = primaryKeyBuilder.build();
        RowPutChange rowChange = new RowPutChange(TableName.SYS_DATA_TASK_NAME, primaryKey);
        rowChange.addColumn(new Column(TableColumnName.DELECTION_TEL, ColumnValue.fromString("0")));
        rowChange.addColumn(new Column(TableColumnName.PER_TEL, ColumnValue.fromString("0%")));
        rowChange.addColumn(new Column(TableColumnName.TOTAL_COUNT, ColumnValue.fromString(String.valueOf(count))));
        rowChange.setReturnType(ReturnType.RT_PK);
        PutRowRequest putRowRequest = new PutRowRequest(rowChange);
        SyncClient client = TableStoreManager.getSyncClient();
        PutRowResponse putRowResponse = client.putRow(putRowRequest);
    }

    /**
     * 将空号检测的金额添加到表中
     *
     * @param minIssued 空号检测消费的金额
     */
    public void butchputRowToDeadTelCheck(int minIssued) {
        // Records one spend entry in Sys_Tel_Check for the logged-in user at the current time.
        // minIssued is scaled by 0.01 before storing, so 250 is stored as 2.5. Every exception is
        // ignored, so the caller gets no signal of failure.
        try {
            PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(Long.parseLong(BaseApplication.getInstance().getUser_2().getId())));
            // The current time is the second key column, so each call writes a new row rather than
            // updating one.
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TIMESTAMP, PrimaryKeyValue.fromLong(TimeUtils.getNowMills()));
            PrimaryKey primaryKey = primaryKeyBuilder.build();
            RowPutChange rowChange = new RowPutChange(TableName.SYS_TEL_CHECK, primaryKey);
            rowChange.addColumn(new Column(TableColumnName.CREATE_TIME, ColumnValue.fromString(TimeUtils.getNowString())));
            rowChange.addColumn(new Column(TableColumnName.MONEY, ColumnValue.fromDouble(minIssued * 0.01)));
            PutRowRequest putRowRequest = new PutRowRequest(rowChange);
            SyncClient client = TableStoreManager.getSyncClient();
            client.putRow(putRowRequest);
        } catch (Exception e) {
        }
    }

    /**************Sys_Data_B_Tel 存放用户B端进行拨打的空号信息******************/

    /**
     * 查询当前号码是否存在B端
     *
     * @param tel      当前号码的号码
     * @param cityCode 当前号码的城市标识码
     * @return true 当前号码存在 false 当前号码不存在
     */
    @Deprecated
    public boolean thisTelinB(String tel, String cityCode) {
        // Reports whether a Sys_Data_B_Tel row exists for the number and city code. Any exception
        // returns true, the same answer as a found row.
        try {
            PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.fromString(tel));
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.Pk_CITY_CODE, PrimaryKeyValue.fromString(cityCode));
            PrimaryKey primaryKey = primaryKeyBuilder.build();
            SingleRowQueryCriteria rowQueryCriteria = new SingleRowQueryCriteria(TableName.SYS_DATA_B_TEL, primaryKey);
            rowQueryCriteria.setMaxVersions(1);
            SyncClient client = TableStoreManager.getSyncClient();
            GetRowRequest getRowRequest = new GetRowRequest(rowQueryCriteria);
            GetRowResponse getRowResponse = client.getRow(getRowRequest);
            Row row = getRowResponse.getRow();
            return row != null;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * 将拨打过的号码进行存储并对B端的用量进行统计
     *
     * @param tel      当前号码的号码
     * @param cityCode 当前号码的城市标识码
     */
    public void saveThisTelInB(String tel, String cityCode) {
        // Stores the number in Sys_Data_B_Tel, then, if a Sys_Data_B_Record row exists for the
        // city, rewrites that row with TotalNum raised by one. Without a record row the method
        // returns after the first put and no count is kept. Each step is a synchronous call; an
        // exception is printed and ends the method.
        try {
            PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.fromString(tel));
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.Pk_CITY_CODE, PrimaryKeyValue.fromString(cityCode));
            PrimaryKey primaryKey = primaryKeyBuilder.build();
            // The key is number plus city code, the same shape thisTelinB looks up; putting the
            // same pair again replaces the row.
            RowPutChange rowPutChange = new RowPutChange(TableName.SYS_DATA_B_TEL, primaryKey);
            rowPutChange.addColumn(new Column(TableColumnName.CITY_CODE, ColumnValue.fromString(cityCode)));
            rowPutChange.addColumn(new Column(TableColumnName.TEL, ColumnValue.fromString(tel)));
            PutRowRequest putRowRequest = new PutRowRequest(rowPutChange);
            SyncClient client = TableStoreManager.getSyncClient();
            PutRowResponse putRowResponse = client.putRow(putRowRequest);


            PrimaryKeyBuilder primaryKeyBuilder1 = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            primaryKeyBuilder1.addPrimaryKeyColumn(TablePKName.Pk_CITY_CODE, PrimaryKeyValue.fromString(cityCode));
            PrimaryKey primaryKey1 = primaryKeyBuilder1.build();
            SingleRowQueryCriteria rowQueryCriteria = new SingleRowQueryCriteria(TableName.SYS_DATA_B_RECORD, primaryKey1);
            rowQueryCriteria.setMaxVersions(1);
            GetRowRequest getRowRequest = new GetRowRequest(rowQueryCriteria);
            // Reads the city's usage record to get the current total.
            GetRowResponse getRowResponse = client.getRow(getRowRequest);
            Row row = getRowResponse.getRow();
            // A missing city record stops here; the number row written above stays.
            if (row == null) return;

            PrimaryKeyBuilder primaryKeyBuilder2 = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            primaryKeyBuilder2.addPrimaryKeyColumn(TablePKName.Pk_CITY_CODE, PrimaryKeyValue.fromString(cityCode));
            PrimaryKey primaryKey2 = primaryKeyBuilder2.build();
            RowPutChange rowPutChange2 = new RowPutChange(TableName.SYS_DATA_B_RECORD, primaryKey2);

            // The new total is the value just read plus one, e.g. 41 becomes 42.
            long currentTotalNum = TableStoreUtil.getLong(row, TableColumnName.TOTAL_NUM);
            rowPutChange2.addColumn(new Column(TableColumnName.TOTAL_NUM, ColumnValue.fromLong(currentTotalNum + 1)));
            // CurrentId is written as 1 on every call; the put replaces the whole record row with
            // just these two columns.
            rowPutChange2.addColumn(new Column(TableColumnName.CURRENT_ID, ColumnValue.fromLong(1)));
            PutRowRequest putRowRequest2 = new PutRowRequest(rowPutChange2);
            PutRowResponse putRowResponse2 = client.putRow(putRowRequest2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*************Sys_Call_Record_CreateMan  服务器上存放用户的通话记录***************************/

    /**
     * 获取服务器上的用户云端通次记录  用于更新到本地
     *
     * @param createMan 当前用户ID
     * @return 返回的数据集合
     */
    public TelOptionBean getCallHisData(long createMan) {
        // Reads the user's whole Sys_Call_Record_CreateMan history, newest first, into TelModel
        // objects marked as called and already submitted. complete is true only when the full scan
        // finished; on an Exception it is false with an empty list. The finally block returns the
        // bean in every case.
        TelOptionBean telOptionBean = new TelOptionBean();
        List<TelModel> telModels = new ArrayList<>();
        try {
            RangeRowQueryCriteria rangeRowQueryCriteria = new RangeRowQueryCriteria(TableName.SYS_CALL_RECORD_CREATEMAN);
            PrimaryKeyBuilder startBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            startBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(createMan));
            // With Direction.BACKWARD the start key must be the larger one, so the start sits at
            // INF_MAX and the exclusive end at INF_MIN, giving rows in descending timestamp order.
            startBuilder.addPrimaryKeyColumn(TablePKName.PK_TIMESTAMP, PrimaryKeyValue.INF_MAX);
            startBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.INF_MAX);
            rangeRowQueryCriteria.setInclusiveStartPrimaryKey(startBuilder.build());
            PrimaryKeyBuilder endBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            endBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(createMan));
            endBuilder.addPrimaryKeyColumn(TablePKName.PK_TIMESTAMP, PrimaryKeyValue.INF_MIN);
            endBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.INF_MIN);
            rangeRowQueryCriteria.setExclusiveEndPrimaryKey(endBuilder.build());
            rangeRowQueryCriteria.setMaxVersions(1);
            rangeRowQueryCriteria.setDirection(Direction.BACKWARD);
            // Only these five attribute columns are fetched; creator, timestamp and number come
            // from the key.
            rangeRowQueryCriteria.addColumnsToGet(TableColumnName.CREATE_TIME);
            rangeRowQueryCriteria.addColumnsToGet(TableColumnName.CALL_TIME);
            rangeRowQueryCriteria.addColumnsToGet(TableColumnName.DEL_FLAG);
            rangeRowQueryCriteria.addColumnsToGet(TableColumnName.STATUS);
            rangeRowQueryCriteria.addColumnsToGet(TableColumnName.CALL_LENGTH);
            SyncClient client = TableStoreManager.getSyncClient();
            while (true) {
                GetRangeRequest getRangeRequest = new GetRangeRequest(rangeRowQueryCriteria);
                GetRangeResponse getRangeResponse = client.getRange(getRangeRequest);
                for (Row row : getRangeResponse.getRows()) {
                    TelModel telModel = new TelModel();
                    telModel.setCreateMan(String.valueOf(TableStoreUtil.getPriLong(row, TablePKName.PK_CREATE_MAN)));
                    telModel.setPkTimestamp(TableStoreUtil.getPriLong(row, TablePKName.PK_TIMESTAMP));
                    telModel.setTel(TableStoreUtil.getPriString(row, TablePKName.PK_TEL));
                    telModel.setCreateTime(TableStoreUtil.getString(row, TableColumnName.CREATE_TIME));
                    telModel.setCallTime(TableStoreUtil.getString(row, TableColumnName.CALL_TIME));
                    // DelFlag is a long column; its value is turned back into the string
                    // isSafeCall. upDateCallHis does the reverse, storing isSafeCall into DelFlag.
                    telModel.setIsSafeCall(String.valueOf(TableStoreUtil.getLong(row, TableColumnName.DEL_FLAG)));
                    telModel.setStatus(TableStoreUtil.getString(row, TableColumnName.STATUS));
                    telModel.setCallLength(TableStoreUtil.getString(row, TableColumnName.CALL_LENGTH));
                    // ToSubmit "0" marks the record as already on the server, the same value
                    // upDateCallHis sets after a successful upload.
                    telModel.setToSubmit("0");
                    telModel.setIsCall("1");
                    telModels.add(telModel);
                }
                if (getRangeResponse.getNextStartPrimaryKey() != null) {
                    rangeRowQueryCriteria.setInclusiveStartPrimaryKey(getRangeResponse.getNextStartPrimaryKey());
                } else {
                    break;
                }
            }
            // complete and models are set only after the last page, so a failure mid-scan discards
            // the rows gathered so far.
            telOptionBean.setComplete(true);
            telOptionBean.setModels(telModels);
        } catch (Exception e) {
            e.printStackTrace();
            telOptionBean.setComplete(false);
            telOptionBean.setModels(new ArrayList<TelModel>());
        } catch (Throwable throwable) {
        } finally {
            return telOptionBean;
        }
    }

    /**
     * 多主账号合并后 获取服务器上的用户云端通次记录  用于更新到本地
     *
     * @param createMan 当前用户ID
     * @return 返回的数据集合
     */
    public TableCallHisBean getCallHisDataByMaster(long createMan) {
        // Reads the same history as getCallHisData but keeps only rows whose IsCanExPortByMaster
        // is "1". Each kept record goes into telList, records with status "无效" also into wxTelList
        // and those with "收藏" into scTelList. A TelHisParentBean per date key counts all, invalid
        // and collected records. The map is attached before the scan and the lists in the finally,
        // so partial results are returned when a page fails, with success false.
        TableCallHisBean bean = new TableCallHisBean();
        List<TelModel> telList = new ArrayList<>();
        List<TelModel> wxTelList = new ArrayList<>();
        List<TelModel> scTelList = new ArrayList<>();
        // Capacity 30 only sizes the HashMap initially; it does not limit the number of date keys.
        final Map<String, TelHisParentBean> hisParentBeanMap = new HashMap<>(30);
        bean.setBeanMap(hisParentBeanMap);
        try {
            RangeRowQueryCriteria rangeRowQueryCriteria = new RangeRowQueryCriteria(TableName.SYS_CALL_RECORD_CREATEMAN);
            PrimaryKeyBuilder startBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            startBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(createMan));
            startBuilder.addPrimaryKeyColumn(TablePKName.PK_TIMESTAMP, PrimaryKeyValue.INF_MAX);
            startBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.INF_MAX);
            rangeRowQueryCriteria.setInclusiveStartPrimaryKey(startBuilder.build());
            PrimaryKeyBuilder endBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            endBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(createMan));
            endBuilder.addPrimaryKeyColumn(TablePKName.PK_TIMESTAMP, PrimaryKeyValue.INF_MIN);
            endBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.INF_MIN);
            rangeRowQueryCriteria.setExclusiveEndPrimaryKey(endBuilder.build());
            rangeRowQueryCriteria.setMaxVersions(1);
            // Backward direction gives newest records first, so each list is in descending
            // timestamp order.
            rangeRowQueryCriteria.setDirection(Direction.BACKWARD);
            rangeRowQueryCriteria.addColumnsToGet(TableColumnName.STATUS);
            rangeRowQueryCriteria.addColumnsToGet(TableColumnName.CALL_LENGTH);
            rangeRowQueryCriteria.addColumnsToGet(TableColumnName.IS_CAN_EXPORT_BY_MASTER);
            SyncClient client = TableStoreManager.getSyncClient();
            while (true) {
                GetRangeRequest getRangeRequest = new GetRangeRequest(rangeRowQueryCriteria);
                GetRangeResponse getRangeResponse = client.getRange(getRangeRequest);
                for (Row row : getRangeResponse.getRows()) {
                    // Rows without the flag fall back to "0" and are skipped.
                    String canExportTag = TableStoreUtil.getString(row, TableColumnName.IS_CAN_EXPORT_BY_MASTER, "0");
                    if (!"1".equals(canExportTag)) continue;

                    TelModel telModel = new TelModel();
                    String status = TableStoreUtil.getString(row, TableColumnName.STATUS);
                    long timeStamp = TableStoreUtil.getPriLong(row, TablePKName.PK_TIMESTAMP);
                    telModel.setPkTimestamp(timeStamp);
                    telModel.setTel(TableStoreUtil.getPriString(row, TablePKName.PK_TEL));
                    telModel.setStatus(status);
                    telModel.setCallLength(TableStoreUtil.getString(row, TableColumnName.CALL_LENGTH));
                    telList.add(telModel);

                    // 处理无效号及收藏的分类
                    String key = TimeUtils.millis2String(timeStamp, TimeConstants.FORMAT6);
                    // The parent bean is created on the first record of a key; timestamps that
                    // format to the same FORMAT6 string share one bean.
                    if (!hisParentBeanMap.containsKey(key)) {
                        TelHisParentBean bean1 = new TelHisParentBean(key);
                        hisParentBeanMap.put(key, bean1);
                    }
                    TelHisParentBean bean1 = hisParentBeanMap.get(key);
                    bean1.setCount(bean1.getCount() + 1);
                    // A record matches at most one of the two statuses, so the invalid and
                    // collected counts never overlap.
                    if ("无效".equals(status)) {
                        bean1.setWxCount(bean1.getWxCount() + 1);
                        wxTelList.add(telModel);
                    }
                    if ("收藏".equals(status)) {
                        bean1.setScCount(bean1.getScCount() + 1);
                        scTelList.add(telModel);
                    }
                }
                if (getRangeResponse.getNextStartPrimaryKey() != null) {
                    rangeRowQueryCriteria.setInclusiveStartPrimaryKey(getRangeResponse.getNextStartPrimaryKey());
                } else {
                    break;
                }
            }
            // Set only after the last page; any earlier Exception leaves success false.
            bean.setSuccess(true);
        } catch (Exception e) {
            bean.setSuccess(false);
        } catch (Throwable throwable) {
        } finally {
            // Runs in every outcome, so the three lists are attached even after an error.
            bean.setModels(telList, wxTelList, scTelList);
            return bean;
        }
    }

    /**
     * 更新用户通话记录
     *
     * @param list         更新列表
     * @param groupCompany 公司ID
     * @return 返回更新结果 [0]:成功数量 [1]:错误信息
     */

    public String[] upDateCallHis(List<TelModel> list, String groupCompany) {
        // Uploads call history in batches of 200. For each record it puts a row in
        // Sys_Call_Record_CreateMan, updates the per-period counts in Sys_Call_Record_Time, puts a
        // row in Sys_Call_Record_Company and adds to the per-day totals in Sys_Call_Count.
        // result[0] is the number of history rows confirmed written, as text, and result[1] the
        // message of an Exception; the finally returns result in every case. For each confirmed
        // row the local record with the same timestamp is marked ToSubmit "0".
        String[] result = new String[]{"0", ""};
        try {
            if (DataUtils.isEmpty(list)) return result;

            TelHisDao telHisDao = DaoUtils.getTelHisDao();
            List<Future<BatchWriteRowResponse>> futures = new ArrayList<>();
            // The batch count is the list size divided by 200 and rounded up, e.g. 250 records
            // give 2 batches.
            int count = list.size() / 200 + (list.size() % 200 > 0 ? 1 : 0);
            // timeCountMap keeps the counts computed for each period key across all batches. The
            // table is therefore read only for the first record of a period in this upload, and
            // later records add to the running values instead of to the stored row. dayTotalMap
            // does the same for day totals.
            Map<String, long[]> timeCountMap = new HashMap<>(); // 本次上传中各时间段的最新统计
            Map<Long, CallRecordBean> dayTotalMap = new HashMap<>(); // 本次上传中各天的最新统计
            for (int i = 0; i < count; i++) {
                BatchWriteRowRequest batchWriteRowRequest = new BatchWriteRowRequest(); // Sys_Call_Record_CreateMan 表
                BatchWriteRowRequest batchRowRequestTime = new BatchWriteRowRequest();// Sys_Call_Record_Time 表
                BatchWriteRowRequest batchRowRequestCompany = new BatchWriteRowRequest(); // 公司号码表
                BatchWriteRowRequest batchRowRequestCallCount = new BatchWriteRowRequest(); // 通话记录统计表
                // dayMap and timeChangeMap live for one batch. dayMap sums this batch's records
                // per day, and timeChangeMap keeps one update per period so the last record's
                // running totals are what gets written.
                Map<Long, CallRecordBean> dayMap = new HashMap<>();
                Map<String, RowUpdateChange> timeChangeMap = new HashMap<>();
                int start = i * 200;
                // Each record adds one row to the history batch and one to the company batch, and
                // updates one entry in the period map and one in the day map.
                for (int j = start; j < start + 200 && j < list.size(); j++) {
                    TelModel model = list.get(j);
                    String callTime = model.getCallTime();
                    String callLength = model.getCallLength();
                    String createMan = model.getCreateMan();
                    String createTime = model.getCreateTime();
                    String deleFlag = model.getIsSafeCall();
                    String status = model.getStatus();
                    String tel = model.getTel();
                    String isCanExportByMaster = model.getIsCanExportByMaster();
                    int recentCallNum = model.getRecentCallNum();
                    long pkTime = model.getPkTimestamp();
                    long id = model.getId();
                    // Missing values fall back: times to the pk timestamp formatted by TimeUtils,
                    // callLength to "00:00", createMan to the logged-in user, deleFlag to "0",
                    // status to "已拨打" and the number to "".
                    if (TextUtils.isEmpty(callTime)) callTime = TimeUtils.millis2String(pkTime);
                    if (TextUtils.isEmpty(callLength)) callLength = "00:00";
                    if (TextUtils.isEmpty(createMan))
                        createMan = BaseApplication.getInstance().getUser_2().getId();
                    if (TextUtils.isEmpty(createTime)) createTime = TimeUtils.millis2String(pkTime);
                    if (TextUtils.isEmpty(deleFlag)) deleFlag = "0";
                    if (TextUtils.isEmpty(status)) status = "已拨打";
                    if (TextUtils.isEmpty(tel)) tel = "";
                    if (TextUtils.isEmpty(isCanExportByMaster)) isCanExportByMaster = "0";

                    PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                    // createMan and deleFlag must parse as longs. A parse failure throws to the
                    // catch, so result[0] stays "0" even if earlier batches were already
                    // submitted.
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(Long.parseLong(createMan)));
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TIMESTAMP, PrimaryKeyValue.fromLong(pkTime));
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.fromString(tel));
                    PrimaryKey primaryKey = primaryKeyBuilder.build();

                    RowPutChange rowChange = new RowPutChange(TableName.SYS_CALL_RECORD_CREATEMAN, primaryKey);
                    rowChange.addColumn(new Column(TableColumnName.CALL_TIME, ColumnValue.fromString(callTime)));
                    rowChange.addColumn(new Column(TableColumnName.CALL_LENGTH, ColumnValue.fromString(callLength)));
                    rowChange.addColumn(new Column(TableColumnName.DEL_FLAG, ColumnValue.fromLong(Long.parseLong(deleFlag))));
                    rowChange.addColumn(new Column(TableColumnName.RECENT_CALL_NUM, ColumnValue.fromLong(recentCallNum)));
                    rowChange.addColumn(new Column(TableColumnName.CREATE_MAN, ColumnValue.fromLong(Long.parseLong(createMan))));
                    rowChange.addColumn(new Column(TableColumnName.CREATE_TIME, ColumnValue.fromString(createTime)));
                    rowChange.addColumn(new Column(TableColumnName.Id, ColumnValue.fromLong(id)));
                    rowChange.addColumn(new Column(TableColumnName.STATUS, ColumnValue.fromString(status)));
                    rowChange.addColumn(new Column(TableColumnName.TEL, ColumnValue.fromString(tel)));
                    rowChange.addColumn(new Column(TableColumnName.IS_CAN_EXPORT_BY_MASTER, ColumnValue.fromString(isCanExportByMaster)));
                    // RT_PK makes each succeeded row in the response carry its primary key. The
                    // loop at the end reads PkTimestamp from it to find the local record.
                    rowChange.setReturnType(ReturnType.RT_PK);
                    batchWriteRowRequest.addRowChange(rowChange);

                    // ---------------    根据时间执行对用户统计信息进行更新  start   -----------------------------------
                    String callTimeFormat = TimeUtils.millis2String(pkTime, TimeConstants.FORMAT3);
                    // The period key is the timestamp formatted with TimeConstants.FORMAT3. The
                    // statistics row is keyed by the logged-in user, not by the record's
                    // createMan.
                    PrimaryKeyBuilder primaryKeyBuilder1 = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                    primaryKeyBuilder1.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(Long.parseLong(BaseApplication.getInstance().getUser_2().getId())));
                    primaryKeyBuilder1.addPrimaryKeyColumn(TablePKName.PK_TIME, PrimaryKeyValue.fromString(callTimeFormat));
                    PrimaryKey primaryKey1 = primaryKeyBuilder1.build();
                    SingleRowQueryCriteria rowQueryCriteria = new SingleRowQueryCriteria(TableName.SYS_CALL_RECORD_TIME, primaryKey1);
                    rowQueryCriteria.setMaxVersions(1);
                    SyncClient client = TableStoreManager.getSyncClient();
                    GetRowRequest getRowRequest = new GetRowRequest(rowQueryCriteria);
                    long[] cached = timeCountMap.get(callTimeFormat);
                    // The server row is fetched only when this upload has no cached counts for the
                    // period. On a cache hit, row stays null and the cached values are used.
                    Row row = cached == null ? client.getRow(getRowRequest).getRow() : null;
                    boolean isInserted = cached != null || row != null; // 查询表

                    // An update change writes only the columns put below and keeps any other
                    // columns of the row.
                    RowUpdateChange rowUpdateChange1 = new RowUpdateChange(TableName.SYS_CALL_RECORD_TIME, primaryKey1);
                    long scCount = 0;
                    long ybdCount = 0;
                    long wxCount = 0;
                    long bjCount = 0;
                    long totalCount = 0; // 总数量
                    long pkTimeStart = 0;
                    long pkTimeEnd = 0;
                    // For an existing period the counts start from the cached or stored values and
                    // this record is added. For a new period the matching counters start at 1 and
                    // both timestamps stay 0.
                    if (isInserted) { // 表中已经存在当前时间段的
                        if (cached != null) {
                            scCount = cached[0];
                            ybdCount = cached[1];
                            wxCount = cached[2];
                            bjCount = cached[3];
                            totalCount = cached[4];
                            pkTimeStart = cached[5];
                            pkTimeEnd = cached[6];
                        } else {
                            pkTimeStart = TableStoreUtil.getLong(row, TableColumnName.PK_TIMESTAMP_START);
                            pkTimeEnd = TableStoreUtil.getLong(row, TableColumnName.PK_TIMESTAMP_END);
                            scCount = TableStoreUtil.getLong(row, TableColumnName.SC_COUNT);
                            ybdCount = TableStoreUtil.getLong(row, TableColumnName.YBD_COUNT);
                            wxCount = TableStoreUtil.getLong(row, TableColumnName.WX_COUNT);
                            bjCount = TableStoreUtil.getLong(row, TableColumnName.BJ_COUNT);
                            totalCount = TableStoreUtil.getLong(row, TableColumnName.TOTAL_COUNT); // 总数量
                        }
                        if (pkTime < pkTimeStart) {
                            pkTimeStart = pkTime;
                        } else if (pkTime > pkTimeEnd) {
                            pkTimeEnd = pkTime;
                        } else if (pkTime == pkTimeEnd) {
                            pkTimeStart = 0;
                            pkTimeEnd = 0;
                        }
                        // "已拨打" adds to YbdCount. Any other status adds to BjCount, and also to
                        // ScCount for "收藏" or WxCount for "无效". For example, wx 1, bj 3 and total
                        // 8 become wx 2, bj 4 and total 9 after one "无效" record.
                        if (!status.equals("已拨打")) {
                            bjCount++;
                            if (status.equals("收藏")) {
                                scCount++;
                            } else if (status.equals("无效")) {
                                wxCount++;
                            }
                        } else {
                            ybdCount++;
                        }
                    } else {
                        if (!status.equals("已拨打")) {
                            bjCount = 1;
                            if (status.equals("收藏")) {
                                scCount = 1;
                            } else if (status.equals("无效")) {
                                wxCount = 1;
                            }
                        } else {
                            ybdCount = 1;
                        }
                    }
                    // The total grows by one for every record whatever its status.
                    totalCount++;
                    // The values put here are absolute counts, not increments, so the row ends up
                    // holding the cumulative result computed locally.
                    rowUpdateChange1.put(TableColumnName.SC_COUNT, ColumnValue.fromLong(scCount));
                    rowUpdateChange1.put(TableColumnName.YBD_COUNT, ColumnValue.fromLong(ybdCount));
                    rowUpdateChange1.put(TableColumnName.WX_COUNT, ColumnValue.fromLong(wxCount));
                    rowUpdateChange1.put(TableColumnName.BJ_COUNT, ColumnValue.fromLong(bjCount));
                    rowUpdateChange1.put(TableColumnName.TOTAL_COUNT, ColumnValue.fromLong(totalCount));
                    rowUpdateChange1.put(TableColumnName.PK_TIMESTAMP_START, ColumnValue.fromLong(pkTimeStart));
                    rowUpdateChange1.put(TableColumnName.PK_TIMESTAMP_END, ColumnValue.fromLong(pkTimeEnd));
                    rowUpdateChange1.setReturnType(ReturnType.RT_PK);
                    // The array order is sc, ybd, wx, bj, total, start, end, the same indices read
                    // from cached above.
                    timeCountMap.put(callTimeFormat, new long[]{scCount, ybdCount, wxCount, bjCount, totalCount, pkTimeStart, pkTimeEnd});
                    // Replacing the map entry keeps one update per period per batch, holding the
                    // latest cumulative counts.
                    timeChangeMap.put(callTimeFormat, rowUpdateChange1);

                    // ---------------    根据时间执行对用户统计信息进行更新  end   -----------------------------------

                    // ---------------   更新公司号码共享表   start  -----------------------------------
                    PrimaryKeyBuilder primaryKeyBuilder2 = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                    // The company share row holds only its key, company id and number.
                    // getCompanyRecord looks rows up by this same key.
                    primaryKeyBuilder2.addPrimaryKeyColumn(TablePKName.PK_GROUP_COMPANY_ID, PrimaryKeyValue.fromString(groupCompany));
                    primaryKeyBuilder2.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.fromString(tel));
                    PrimaryKey primaryKey2 = primaryKeyBuilder2.build();

                    RowPutChange rowPutChange = new RowPutChange(TableName.SYS_CALL_RECORD_COMPANY, primaryKey2);
                    // Putting the same company and number again replaces the row, so repeat calls
                    // of a number leave one row.
                    batchRowRequestCompany.addRowChange(rowPutChange);

                    // ------------------   更新公司号码共享表   end  -----------------------------------

                    // -------    处理当日数据统计    start  ------------------//
                    long dayOfRawOffset = TimeZone.getDefault().getRawOffset();
                    long dayMillis = 1000 * 60 * 60 * 24L; // 天的毫秒数
                    long useTimeMills = pkTime + dayOfRawOffset;
                    long day = pkTime - useTimeMills % dayMillis; // 0点数据

                    // A call counts as good when its length converts to more than zero seconds;
                    // the day's call time adds up those seconds.
                    long callLengthSecond = CommenUtils.getCallLengthSecond(callLength);
                    long callGood = callLengthSecond > 0 ? 1 : 0;
                    long callCollect = "收藏".equals(status) ? 1 : 0;
                    long callBad = "无效".equals(status) ? 1 : 0;
                    CallRecordBean callRecordBean;
                    if (dayMap.containsKey(day)) {
                        callRecordBean = dayMap.get(day);
                    } else {
                        callRecordBean = new CallRecordBean();
                        dayMap.put(day, callRecordBean);
                    }
                    // Every record adds 1 to the day total; good, bad and collected add 0 or 1 as
                    // computed above.
                    callRecordBean.setCallTotal(callRecordBean.getCallTotal() + 1);
                    callRecordBean.setCallGood(callRecordBean.getCallGood() + callGood);
                    callRecordBean.setCallBad(callRecordBean.getCallBad() + callBad);
                    callRecordBean.setCallCollect(callRecordBean.getCallCollect() + callCollect);
                    callRecordBean.setCallTime(callRecordBean.getCallTime() + callLengthSecond);
                    // --------    处理当日数据统计    end  -------------------//
                }
                // 先更新公司号码共享表格
                TableStoreManager.getAsyncClient().batchWriteRow(batchRowRequestCompany, null);
                // One update per period, taken from the map rather than per record.
                for (RowUpdateChange timeChange : timeChangeMap.values()) {
                    batchRowRequestTime.addRowChange(timeChange);
                }
                TableStoreManager.getAsyncClient().batchWriteRow(batchRowRequestTime, null);
                Future<BatchWriteRowResponse> responseFuture = TableStoreManager.getAsyncClient().batchWriteRow(batchWriteRowRequest, null);
                futures.add(responseFuture);
                Set<Map.Entry<Long, CallRecordBean>> recordBeanSet = dayMap.entrySet();
                // One day row per distinct day in this batch.
                for (Map.Entry<Long, CallRecordBean> entry : recordBeanSet) {
                    CallRecordBean callRecordBeanTem = entry.getValue();
                    PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                    // Day totals are keyed by the logged-in user and the midnight timestamp.
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(Long.parseLong(BaseApplication.getInstance().getUser_2().getId())));
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TIMESTAMP, PrimaryKeyValue.fromLong(entry.getKey()));
                    PrimaryKey primaryKey = primaryKeyBuilder.build();

                    // 查询
                    SingleRowQueryCriteria rowQueryCriteria = new SingleRowQueryCriteria(TableName.SYS_CALL_COUNT, primaryKey);
                    rowQueryCriteria.setMaxVersions(1);
                    SyncClient client = TableStoreManager.getSyncClient();
                    GetRowRequest getRowRequest = new GetRowRequest(rowQueryCriteria);
                    CallRecordBean cachedDay = dayTotalMap.get(entry.getKey());
                    // The server's day row is read only the first time a day appears in this
                    // upload; later batches add to the value in dayTotalMap so the stored row is
                    // not counted twice.
                    Row row = cachedDay == null ? client.getRow(getRowRequest).getRow() : null;
                    if (cachedDay != null) {
                        // 本次上传中已统计过当天则在其结果上累加
                        callRecordBeanTem.setCallTotal(callRecordBeanTem.getCallTotal() + cachedDay.getCallTotal());
                        callRecordBeanTem.setCallGood(callRecordBeanTem.getCallGood() + cachedDay.getCallGood());
                        callRecordBeanTem.setCallBad(callRecordBeanTem.getCallBad() + cachedDay.getCallBad());
                        callRecordBeanTem.setCallCollect(callRecordBeanTem.getCallCollect() + cachedDay.getCallCollect());
                        callRecordBeanTem.setCallTime(callRecordBeanTem.getCallTime() + cachedDay.getCallTime());
                    } else if (row != null) {
                        // 已存在当天统计则在原有数据上累加
                        long total = TableStoreUtil.getLong(row, TableColumnName.CALL_TOTAL, 0L);
                        long good = TableStoreUtil.getLong(row, TableColumnName.CALL_GOOD, 0L);
                        long bad = TableStoreUtil.getLong(row, TableColumnName.CALL_BAD, 0L);
                        long collect = TableStoreUtil.getLong(row, TableColumnName.CALL_COLLECT, 0L);
                        long callTime = TableStoreUtil.getLong(row, TableColumnName.CALL_TIME_COUNT, 0L);
                        callRecordBeanTem.setCallTotal(callRecordBeanTem.getCallTotal() + total);
                        callRecordBeanTem.setCallGood(callRecordBeanTem.getCallGood() + good);
                        callRecordBeanTem.setCallBad(callRecordBeanTem.getCallBad() + bad);
                        callRecordBeanTem.setCallCollect(callRecordBeanTem.getCallCollect() + collect);
                        callRecordBeanTem.setCallTime(callRecordBeanTem.getCallTime() + callTime);
                    }
                    RowUpdateChange rowUpdateChange = new RowUpdateChange(TableName.SYS_CALL_COUNT, primaryKey);
                    // 有数据会覆盖相同的前一列
                    rowUpdateChange.put(TableColumnName.CALL_TOTAL, ColumnValue.fromLong(callRecordBeanTem.getCallTotal()));
                    rowUpdateChange.put(TableColumnName.CALL_GOOD, ColumnValue.fromLong(callRecordBeanTem.getCallGood()));
                    rowUpdateChange.put(TableColumnName.CALL_BAD, ColumnValue.fromLong(callRecordBeanTem.getCallBad()));
                    rowUpdateChange.put(TableColumnName.CALL_COLLECT, ColumnValue.fromLong(callRecordBeanTem.getCallCollect()));
                    // Written under CALL_TIME and read above under CALL_TIME_COUNT; both constants
                    // hold "CallTime", so they address the same column.
                    rowUpdateChange.put(TableColumnName.CALL_TIME, ColumnValue.fromLong(callRecordBeanTem.getCallTime()));
                    batchRowRequestCallCount.addRowChange(rowUpdateChange);
                    // Stores the cumulative bean so the next batch containing this day adds to it.
                    dayTotalMap.put(entry.getKey(), callRecordBeanTem);
                }
                // Day totals are submitted last in the batch and not awaited.
                TableStoreManager.getAsyncClient().batchWriteRow(batchRowRequestCallCount, null);
            }
            int totalCount = 0;
            // Blocks on each history batch in submission order. An interrupted or failed future
            // throws into the catch, and result[0] then stays "0".
            for (Future<BatchWriteRowResponse> future : futures) {
                BatchWriteRowResponse response = future.get();
                // Only succeeded rows are counted; failed rows in a batch lower the total without
                // raising an error.
                totalCount += response.getSucceedRows().size();
                for (int m = 0; m < response.getSucceedRows().size(); m++) {
                    BatchWriteRowResponse.RowResult rowResult = response.getSucceedRows().get(m);
                    if (rowResult != null) {
                        // The timestamp comes from the returned primary key, which RT_PK provides.
                        // The local record is found by that timestamp alone.
                        long pkTimestamp = TableStoreUtil.getPriLong(rowResult.getRow(), TablePKName.PK_TIMESTAMP);
                        // 如果上传到服务器成功则修改ToSubmit为0
                        TelModel telModel = telHisDao.findTelHisByPkTime(pkTimestamp);
                        // A confirmed row with no local match is skipped.
                        if(telModel!=null) {
                            telModel.setToSubmit("0");
                            telHisDao.saveOrUpdate(telModel);
                        }
                    }
                }
            }
            // Set only after every future has been read.
            result[0] = totalCount + "";
        } catch (Exception e) {
            result[1] = e.getLocalizedMessage();
        } catch (Throwable throwable) {
        } finally {
            return result;
        }
    }

    /**
     * 更新本地任务的好号判断
     *
     * @param list
     */
    public void updateTaskData(List<TelModel> list, String createMan) {
        // Sets IsGoodTel "1" on each given Sys_Data_Task row, keyed by createMan, the model's
        // timestamp and number. Batches of 200 are submitted asynchronously and not awaited. There
        // is no catch, so a non-numeric createMan throws NumberFormatException to the caller.
        int count = list.size() / 200 + (list.size() % 200 > 0 ? 1 : 0);
        for (int i = 0; i < count; i++) {
            BatchWriteRowRequest batchWriteRowRequest = new BatchWriteRowRequest();
            int start = i * 200;
            for (int j = start; j < start + 200 && j < list.size(); j++) {
                long createManlong = Long.valueOf(createMan);
                long pkTimestamp = list.get(j).getPkTimestamp();
                String tel = list.get(j).getTel();
                if (tel == null) tel = "";
                PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(Long.valueOf(createManlong)));
                primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TIMESTAMP, PrimaryKeyValue.fromLong(pkTimestamp));
                primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.fromString(tel));
                PrimaryKey primaryKey = primaryKeyBuilder.build();
                RowUpdateChange rowUpdateChange = new RowUpdateChange(TableName.SYS_DATA_TASK, primaryKey);
                // An update change touches only IsGoodTel; the other task columns stay as stored.
                rowUpdateChange.put(TableColumnName.IS_GOOD_TEL, ColumnValue.fromString("1"));
                batchWriteRowRequest.addRowChange(rowUpdateChange);
            }
            TableStoreManager.getAsyncClient().batchWriteRow(batchWriteRowRequest, null);
        }
    }

    /**
     * 更新本地执行群发任务数据状态
     *
     * @param list
     */
    public boolean updateGroupTaskData(List<TelModel> list) {
        // Sets IsCall "1" on the Sys_Data_Group_Task rows of the given records and waits for every
        // batch. For each row the server confirms, the local record with that task id and number
        // has its groupName cleared. An empty list returns true; false means an exception,
        // possibly after some batches were written.
        try {
            if (DataUtils.isEmpty(list)) return true;

            TelHisDao telHisDao = DaoUtils.getTelHisDao();
            List<Future<BatchWriteRowResponse>> futures = new ArrayList<>();
            int count = list.size() / 200 + (list.size() % 200 > 0 ? 1 : 0);
            for (int i = 0; i < count; i++) {
                BatchWriteRowRequest batchWriteRowRequest = new BatchWriteRowRequest();
                int start = i * 200;
                for (int j = start; j < start + 200 && j < list.size(); j++) {
                    TelModel model = list.get(j);
                    // Null entries are skipped, so the batch just holds fewer rows.
                    if (model != null) {
                        String taskCreateMan = model.getTaskCreateMan();
                        String groupName = model.getGroupName(); // 存放taskId
                        // The task creator falls back to the logged-in user when the model has
                        // none.
                        if (TextUtils.isEmpty(taskCreateMan))
                            taskCreateMan = BaseApplication.getInstance().getUser_2().getId();
                        long createManlong = Long.parseLong(taskCreateMan);
                        String tel = model.getTel();
                        if (tel == null) tel = "";
                        if (groupName == null) groupName = "";
                        PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_CREATE_MAN, PrimaryKeyValue.fromLong(createManlong));
                        // The key matches the one butchputRowToGroupTask writes: creator, task id,
                        // number.
                        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_TASK_ID, PrimaryKeyValue.fromString(groupName));
                        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.fromString(tel));
                        PrimaryKey primaryKey = primaryKeyBuilder.build();
                        RowUpdateChange rowUpdateChange = new RowUpdateChange(TableName.SYS_DATA_GROUP_TASK, primaryKey);
                        rowUpdateChange.put(TableColumnName.IS_CALL, ColumnValue.fromString("1"));
                        // RT_PK is needed because the confirmation loop reads task id and number
                        // from each returned key.
                        rowUpdateChange.setReturnType(ReturnType.RT_PK);
                        batchWriteRowRequest.addRowChange(rowUpdateChange);
                    }
                }
                // Futures are kept so that every batch can be awaited after all have been
                // submitted.
                Future<BatchWriteRowResponse> future = TableStoreManager.getAsyncClient().batchWriteRow(batchWriteRowRequest, null);
                futures.add(future);
            }
            for (Future<BatchWriteRowResponse> future : futures) {
                BatchWriteRowResponse response = future.get();
                // Only succeeded rows clear local state; rows that failed keep their groupName.
                for (int i = 0; i < response.getSucceedRows().size(); i++) {
                    BatchWriteRowResponse.RowResult rowResult = response.getSucceedRows().get(i);
                    if (rowResult != null) {
                        String taskId = TableStoreUtil.getPriString(rowResult.getRow(), TablePKName.PK_GROUP_TASK_ID);
                        String tel = TableStoreUtil.getPriString(rowResult.getRow(), TablePKName.PK_TEL);
                        // 上传成功则清除本地记录的群发任务标记
                        TelModel telModel = telHisDao.findTelByGroupNameAndTel(taskId, tel);
                        if(telModel!=null) {
                            telModel.setGroupName(null);
                            telHisDao.saveOrUpdate(telModel);
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**************Sys_Group_Common_Tel / Sys_Group_Team_Common_Tel 存放云端共享公司用户的号码信息或者团队共享信息******************/
    /**
     * 批量加入到公共号码表
     */
    public int butchputRowToCommonTel(List<String> list, String groupCompanyId, String teamId) {
        // Appends numbers with consecutive PkId values to the shared company pool, or to the team
        // pool when teamId is non-empty, and writes type 0 duplicate rows for them. It then
        // re-reads the pool record and stores TotalNum raised by the list size. Returns size, 0
        // for an empty list and -1 when the first record read fails or an exception is thrown.
        if (DataUtils.isEmpty(list)) return 0;
        int size = list.size();
        try {
            boolean isTeam = !TextUtils.isEmpty(teamId);
            // Reads the pool record first to find where new ids start; this may also request
            // creation of the record.
            SysDataARecord recordBean = getCommonTelInfo(groupCompanyId, teamId);
            long totalNum = recordBean.getTotalNum();
            long currentId = recordBean.getCurrentId();
            // -10086 is what getCommonTelInfo puts in TotalNum when its read throws.
            if (totalNum == -10086) {
                return -1;
            }
            // New ids continue after the existing ones: TotalNum 500 and CurrentId 0 give ids 500,
            // 501 and so on.
            long offsetId = totalNum + currentId;
            int count = size / 200 + (size % 200 > 0 ? 1 : 0);
            for (int i = 0; i < count; i++) {
                BatchWriteRowRequest batchWriteRowRequest = new BatchWriteRowRequest();
                BatchWriteRowRequest removeTelRequest = new BatchWriteRowRequest(); // 插入查重表
                int start = i * 200;
                for (int j = start; j < start + 200 && j < size; j++) {
                    String tel = list.get(j);
                    if (TextUtils.isEmpty(tel)) tel = "";
                    // The table and second key column follow the team choice. The team or company
                    // id is also stored as an attribute column, which loadCommonTelNum filters on.
                    RowPutChange rowChange = new RowPutChange(isTeam ? TableName.SYS_GROUP_TEAM_COMMON_TEL : TableName.SYS_GROUP_COMMON_TEL);
                    PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_ID, PrimaryKeyValue.fromLong(offsetId));
                    if (isTeam)
                        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_TEAM_ID, PrimaryKeyValue.fromString(teamId));
                    else
                        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_COMPANY_ID, PrimaryKeyValue.fromString(groupCompanyId));
                    PrimaryKey primaryKey = primaryKeyBuilder.build();
                    rowChange.setPrimaryKey(primaryKey);
                    if (isTeam)
                        rowChange.addColumn(new Column(TableColumnName.GROUP_TEAM_ID, ColumnValue.fromString(teamId)));
                    else
                        rowChange.addColumn(new Column(TableColumnName.GROUP_COMPANY_ID, ColumnValue.fromString(groupCompanyId)));
                    rowChange.addColumn(new Column(TableColumnName.TEL, ColumnValue.fromString(tel)));

                    batchWriteRowRequest.addRowChange(rowChange);
                    // Advances once per number, across batch boundaries, so ids stay consecutive
                    // over the whole list.
                    offsetId += 1;

                    // 插入至hash表以供下次查重
                    RowPutChange rowRemoveChange = new RowPutChange(TableName.SYS_DUPLICATE_TEL_RECORD);
                    PrimaryKeyBuilder putKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                    putKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_DUPLICATE_MAIN_ID, PrimaryKeyValue.fromString(groupCompanyId));
                    putKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TYPE, PrimaryKeyValue.fromLong(0));
                    // The secondary id is the team id for team pools and "-1" for company pools,
                    // the same rule getDuplicateRecord uses to look numbers up.
                    putKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_DUPLICATE_LESS_ID, PrimaryKeyValue.fromString(isTeam ? teamId : "-1"));
                    putKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.fromString(tel));
                    rowRemoveChange.setPrimaryKey(putKeyBuilder.build());
                    removeTelRequest.addRowChange(rowRemoveChange);
                }
                // Pool rows and duplicate rows are separate async batches, neither awaited.
                TableStoreManager.getAsyncClient().batchWriteRow(batchWriteRowRequest, null);
                TableStoreManager.getAsyncClient().batchWriteRow(removeTelRequest, null);
            }
            // Re-reads the record after all batches were submitted to compute the new total.
            SysDataARecord recordBeanNew = getCommonTelInfo(groupCompanyId, teamId);
            long newTotalNum = recordBeanNew.getTotalNum();
            // A failed second read counts as total 0, so the stored total becomes just size.
            newTotalNum = newTotalNum == -10086 ? 0 : newTotalNum;
            // For example, a re-read total of 500 with 120 numbers added stores 620.
            newTotalNum += size;
            updateCommonTelRecord(groupCompanyId, teamId, newTotalNum);
            return size;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 查询表中某些字段的值并返回到List集合中 注意 offset 值为当前的currentId
     *
     * @param offset 偏移量
     * @param limit  查找数量
     * @return 返回list集合
     */
    public List<String> loadCommonTelNum(long offset, String groupCompanyId, String teamId, int limit) {
        // Reads the Tel column of pool rows with PkId from offset onward for one company or team,
        // skipping empty numbers. The end key uses offset + limit - 1 and the numeric successor of
        // the id, and a filter on the stored id column keeps rows of other owners out. There is no
        // catch: client errors and non-numeric ids propagate to the caller.
        List<String> localList = new ArrayList();
        boolean isTeam = !TextUtils.isEmpty(teamId);
        RangeRowQueryCriteria rangeRowQueryCriteria = new RangeRowQueryCriteria(isTeam ? TableName.SYS_GROUP_TEAM_COMMON_TEL : TableName.SYS_GROUP_COMMON_TEL);
        PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_ID, PrimaryKeyValue.fromLong(offset));
        if (isTeam)
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_TEAM_ID, PrimaryKeyValue.fromString(teamId));
        else
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_COMPANY_ID, PrimaryKeyValue.fromString(groupCompanyId));
        rangeRowQueryCriteria.setInclusiveStartPrimaryKey(primaryKeyBuilder.build());
        PrimaryKeyBuilder endPrimaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
        endPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_ID, PrimaryKeyValue.fromLong(offset + limit - 1));
        // The successor id mirrors loadCityNum, e.g. "42" becomes "43"; Long.valueOf throws for a
        // non-numeric id.
        if (isTeam)
            endPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_TEAM_ID, PrimaryKeyValue.fromString(String.valueOf(Long.valueOf(teamId) + 1)));
        else
            endPrimaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_COMPANY_ID, PrimaryKeyValue.fromString(String.valueOf(Long.valueOf(groupCompanyId) + 1)));
        rangeRowQueryCriteria.setExclusiveEndPrimaryKey(endPrimaryKeyBuilder.build());
        rangeRowQueryCriteria.setMaxVersions(1);
        SingleColumnValueFilter singleColumnValueFilter;
        if (isTeam) {
            singleColumnValueFilter = new SingleColumnValueFilter(TableColumnName.GROUP_TEAM_ID, SingleColumnValueFilter.CompareOperator.EQUAL, ColumnValue.fromString(teamId));
        } else {
            singleColumnValueFilter = new SingleColumnValueFilter(TableColumnName.GROUP_COMPANY_ID, SingleColumnValueFilter.CompareOperator.EQUAL, ColumnValue.fromString(groupCompanyId));
        }
        rangeRowQueryCriteria.setFilter(singleColumnValueFilter);
        // Limits rows per request; paging still continues while a next start key is reported.
        rangeRowQueryCriteria.setLimit(limit);
        SyncClient client = TableStoreManager.getSyncClient();
        while (true) {
            GetRangeRequest getRangeRequest = new GetRangeRequest(rangeRowQueryCriteria);
            GetRangeResponse getRangeResponse = client.getRange(getRangeRequest);
            List<Row> rows = getRangeResponse.getRows();
            int size = rows.size();
            for (int i = 0; i < size; i++) {
                String tel = TableStoreUtil.getString(rows.get(i), TableColumnName.TEL);
                // Empty numbers, which butchputRowToCommonTel stores for null or empty input, are
                // left out.
                if (!TextUtils.isEmpty(tel)) {
                    localList.add(tel);
                }
            }
            if (getRangeResponse.getNextStartPrimaryKey() != null) {
                rangeRowQueryCriteria.setInclusiveStartPrimaryKey(getRangeResponse.getNextStartPrimaryKey());
            } else {
                break;
            }
        }
        return localList;
    }

    /**********************************Sys_Group_Common_Tel_Record 存放共享库存放信息***********************************/
    /**
     * 获取表中的总数据量
     */
    public SysDataARecord getCommonTelInfo(String groupCompanyId, String teamId) {
        // Reads the pool record of a team or company and returns its CurrentId and TotalNum. When
        // no record exists it requests a new one with both values 0 and returns zeros. On an
        // exception TotalNum is -10086 and an error message is set.
        SysDataARecord sysDataARecord = new SysDataARecord();
        try {
            boolean isTeam = !TextUtils.isEmpty(teamId);
            PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            if (isTeam)
                primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_TEAM_ID, PrimaryKeyValue.fromString(teamId));
            else
                primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_COMPANY_ID, PrimaryKeyValue.fromString(groupCompanyId));
            PrimaryKey primaryKey = primaryKeyBuilder.build();
            // Team and company records live in separate tables, chosen by the same non-empty
            // teamId test used by the data methods.
            SingleRowQueryCriteria rowQueryCriteria = new SingleRowQueryCriteria(isTeam ? TableName.SYS_GROUP_TEAM_COMMON_TEL_RECORD : TableName.SYS_GROUP_COMMON_TEL_RECORD, primaryKey);
            rowQueryCriteria.setMaxVersions(1);
            GetRowResponse rowResponse = TableStoreManager.getSyncClient().getRow(new GetRowRequest(rowQueryCriteria));
            Row row = rowResponse.getRow();
            if (row == null) {
                // Creation is asynchronous and not awaited, so the zeros returned are local
                // values, not a confirmed row.
                createCommonTelRecord(groupCompanyId, teamId); // 不存在就创建
                sysDataARecord.setPkCityCode(groupCompanyId);
                sysDataARecord.setCurrentId(0);
                sysDataARecord.setTotalNum(0);
                return sysDataARecord;
            }
            String pkCityCode = TableStoreUtil.getPriString(row, TablePKName.PK_GROUP_COMPANY_ID);
            long currentId = TableStoreUtil.getLong(row, TableColumnName.CURRENT_ID);
            long totalNum = TableStoreUtil.getLong(row, TableColumnName.TOTAL_NUM);
            sysDataARecord.setPkCityCode(pkCityCode);
            sysDataARecord.setCurrentId(currentId);
            sysDataARecord.setTotalNum(totalNum);
            return sysDataARecord;
        } catch (Exception e) {
            sysDataARecord.setTotalNum(-10086);
            sysDataARecord.setErrorInfo("网络异常，获取地区资源信息失败！");
            return sysDataARecord;
        } catch (Throwable e) {
        }
        return sysDataARecord;
    }

    /**
     * 创建公共号码表记录信息
     */
    private boolean createCommonTelRecord(String groupCompanyId, String teamId) {
        // Queues a put of a pool record row with CurrentId and TotalNum set to 0 on the async
        // client. true means only that the request was submitted.
        try {
            boolean isTeam = !TextUtils.isEmpty(teamId);
            BatchWriteRowRequest batchWriteRowRequest = new BatchWriteRowRequest();
            PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            if (isTeam)
                primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_TEAM_ID, PrimaryKeyValue.fromString(teamId));
            else
                primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_COMPANY_ID, PrimaryKeyValue.fromString(groupCompanyId));
            PrimaryKey primaryKey = primaryKeyBuilder.build();
            // A put replaces any record already stored under this key.
            RowPutChange rowPutChange = new RowPutChange(isTeam ? TableName.SYS_GROUP_TEAM_COMMON_TEL_RECORD : TableName.SYS_GROUP_COMMON_TEL_RECORD, primaryKey);
            rowPutChange.addColumn(TableColumnName.CURRENT_ID, ColumnValue.fromLong(0));
            rowPutChange.addColumn(TableColumnName.TOTAL_NUM, ColumnValue.fromLong(0));
            batchWriteRowRequest.addRowChange(rowPutChange);
            TableStoreManager.getAsyncClient().batchWriteRow(batchWriteRowRequest, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 更新公共号码表记录
     */
    public boolean updateCommonTelRecord(String groupCompanyId, String teamId, long newTotalNum) {
        // Queues an update of the pool record's TotalNum. An update change touches only the named
        // column, so CurrentId stays as stored. true means the request was submitted, not that the
        // write succeeded.
        try {
            boolean isTeam = !TextUtils.isEmpty(teamId);
            BatchWriteRowRequest batchWriteRowRequest = new BatchWriteRowRequest();
            PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            if (isTeam)
                primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_TEAM_ID, PrimaryKeyValue.fromString(teamId));
            else
                primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_COMPANY_ID, PrimaryKeyValue.fromString(groupCompanyId));
            PrimaryKey primaryKey = primaryKeyBuilder.build();
            RowUpdateChange rowUpdateChange = new RowUpdateChange(isTeam ? TableName.SYS_GROUP_TEAM_COMMON_TEL_RECORD : TableName.SYS_GROUP_COMMON_TEL_RECORD, primaryKey);
            rowUpdateChange.put(TableColumnName.TOTAL_NUM, ColumnValue.fromLong(newTotalNum));
            batchWriteRowRequest.addRowChange(rowUpdateChange);
            TableStoreManager.getAsyncClient().batchWriteRow(batchWriteRowRequest, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    /*********************************存放微信节点数据的表*******************************/

    public NodeModel getWxNodeData(String versionName) {
        // Reads the node configuration row for a version name into a NodeModel, trimming each text
        // value. Returns null when no row exists or when any exception occurs.
        try {
            SingleRowQueryCriteria queryCriteria = new SingleRowQueryCriteria(TableName.SYS_DATA_WX_NODE);
            PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_VERSION_NAME, PrimaryKeyValue.fromString(versionName));
            queryCriteria.setPrimaryKey(primaryKeyBuilder.build());
            queryCriteria.setMaxVersions(1);
            SyncClient client = TableStoreManager.getSyncClient();
            GetRowResponse row = client.getRow(new GetRowRequest(queryCriteria));
            // A missing row is reported as null before any field is read.
            if (row.getRow() == null) return null;

            Row row1 = row.getRow();
            NodeModel nodeModel = new NodeModel();
            nodeModel.setVersionName(TableStoreUtil.getString(row1, TableColumnName.VERSION_NAME).trim());
            nodeModel.setSearchNodeIdOrText(TableStoreUtil.getString(row1, TableColumnName.SEARCH_NODE_ID_OR_TEXT).trim());
            nodeModel.setInputContentNodeId(TableStoreUtil.getString(row1, TableColumnName.INPUT_CONTENT_NODE_ID).trim());
            nodeModel.setFindMobileListNodeId(TableStoreUtil.getString(row1, TableColumnName.FIND_MOBILE_LIST_NODE_ID).trim());
            nodeModel.setFindFriendNodeId(TableStoreUtil.getString(row1, TableColumnName.FIND_FRIEND_NODE_ID).trim());
            nodeModel.setAddFriendNodeText(TableStoreUtil.getString(row1, TableColumnName.ADD_FRIEND_NODE_TEXT).trim());
            nodeModel.setHadBeFriendNodeText(TableStoreUtil.getString(row1, TableColumnName.HAD_BE_FRIEND_NODE_TEXT).trim());
            nodeModel.setValidationMessageNodeId(TableStoreUtil.getString(row1, TableColumnName.VALIDATION_MESSAGE_NODE_ID).trim());
            nodeModel.setSendRequestNodeIdOrText(TableStoreUtil.getString(row1, TableColumnName.SEND_REQUEST_NODE_ID_OR_TEXT).trim());
            nodeModel.setDialogUiClickText(TableStoreUtil.getString(row1, TableColumnName.DIALOG_UI_VIEW_CONFIRM_TEXT).trim());
            nodeModel.setLauncherUIClassName(TableStoreUtil.getString(row1, TableColumnName.LAUNCHER_UI_CLASS_NAME).trim());
            nodeModel.setFTSMainUIClassName(TableStoreUtil.getString(row1, TableColumnName.FTS_MAINUI_CLASS_NAME).trim());
            nodeModel.setContactUIClassName(TableStoreUtil.getString(row1, TableColumnName.CONTACT_UI_CLASS_NAME).trim());
            nodeModel.setSendRequestUIClassName(TableStoreUtil.getString(row1, TableColumnName.SEND_REQUEST_UI_CLASS_NAME).trim());
            nodeModel.setDialogUIClassName(TableStoreUtil.getString(row1, TableColumnName.DIALOG_UI_CLASS_NAME).trim());
            // The two boolean columns are read through TableStoreUtil.getBoolean and not trimmed.
            nodeModel.setIsSearchNodeFindById(TableStoreUtil.getBoolean(row1, TableColumnName.IS_SEARCH_NODE_FIND_BY_ID));
            nodeModel.setIsSendRequestNodeFindById(TableStoreUtil.getBoolean(row1, TableColumnName.IS_SEND_REQUEST_NODE_FIND_BY_ID));
            return nodeModel;
        } catch (Exception e) {
            return null;
        }
    }
    /************************************************各种，查询表插入表的接口*****************************************************/

    /**
     * 批量查询某一些号码是否在hash表中存在
     *
     * @param companyId 公司ID
     * @param teamId    团队ID
     * @param telList   要查询的号码列表
     * @return 返回在表中存在的号码列表
     */
    public List<String> getDuplicateRecord(String companyId, String teamId, int type, List<String> telList) {
        // Returns the distinct numbers from telList that have a Sys_Duplicate_Tel_Record row under
        // companyId, type and the team id or "-1" as secondary id. Lookups go in batches of 100
        // keys as batch-get requests on the sync client. On an exception, numbers found in earlier
        // batches are still returned by the finally.
        List<String> resultTelList = new ArrayList<>();
        if (DataUtils.isEmpty(telList)) return resultTelList;
        try {
            int size = telList.size();
            boolean isTeam = !TextUtils.isEmpty(teamId);
            // "-1" as the secondary id matches what butchputRowToCommonTel writes for company
            // pools.
            String lessId = isTeam ? teamId : "-1";
            // Batches of 100 keys: 250 numbers give 2 + 1 = 3 requests.
            int count = size / 100 + (size % 100 > 0 ? 1 : 0);
            for (int i = 0; i < count; i++) {
                MultiRowQueryCriteria subRowQueryCriteria = new MultiRowQueryCriteria(TableName.SYS_DUPLICATE_TEL_RECORD);
                int start = i * 100;
                for (int j = start; j < start + 100 && j < telList.size(); j++) {
                    String tel = telList.get(j);
                    // A null number is looked up as the empty string, the key under which empty
                    // numbers are stored.
                    if (tel == null) tel = "";
                    PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_DUPLICATE_MAIN_ID, PrimaryKeyValue.fromString(companyId));
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TYPE, PrimaryKeyValue.fromLong(type));
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_DUPLICATE_LESS_ID, PrimaryKeyValue.fromString(lessId));
                    primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.fromString(tel));
                    PrimaryKey primaryKey = primaryKeyBuilder.build();
                    subRowQueryCriteria.addRow(primaryKey);
                }
                subRowQueryCriteria.setMaxVersions(1);
                BatchGetRowRequest batchGetRowRequest = new BatchGetRowRequest();
                batchGetRowRequest.addMultiRowQueryCriteria(subRowQueryCriteria);
                BatchGetRowResponse batchGetRowResponse = TableStoreManager.getSyncClient().batchGetRow(batchGetRowRequest);
                // Only succeeded lookups are read; a result whose row is null means the key does
                // not exist.
                List<BatchGetRowResponse.RowResult> rowResults = batchGetRowResponse.getSucceedRows();
                for (BatchGetRowResponse.RowResult row : rowResults) {
                    Row row1 = row.getRow();
                    if (row1 != null) {
                        String tel = TableStoreUtil.getPriString(row1, TablePKName.PK_TEL);
                        // Checks the list before adding, so a number listed twice is returned
                        // once.
                        if (!resultTelList.contains(tel)) {
                            resultTelList.add(tel);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        } finally {
            return resultTelList;
        }
    }

    /**
     * 根据公司Id 查询最新电话表中是否有存在的电话
     *
     * @param companyId 公司ID
     * @param list      要查询的电话列表
     * @return 返回查询后的电话列表
     */
    public List<TelModel> getCompanyRecord(String companyId, List<TelModel> list) {
        // Returns the models whose numbers already have a Sys_Call_Record_Company row for
        // companyId, keeping every model that shares a matching number. Models are first grouped
        // by number and then looked up in batches of 100 keys. Partial results are returned on an
        // exception.
        List<TelModel> resultTelList = new ArrayList<>();
        if (DataUtils.isEmpty(list)) return resultTelList;
        try {
            // LinkedHashMap keeps the first-seen order of numbers.
            Map<String, List<TelModel>> tel2Map= new LinkedHashMap<>(); // 号码-modelList的2级map
            for(TelModel model:list){
                String tel = model.getTel();
                List<TelModel> localModelList;
                // Models with the same number share one list, so a single hit can return several
                // models.
                if(tel2Map.containsKey(tel)){
                    localModelList = tel2Map.get(tel);
                }else{
                    localModelList = new ArrayList<>();
                }
                localModelList.add(model);
                tel2Map.put(tel,localModelList);
            }
            int size = list.size();
            int count = size / 100 + (size % 100 > 0 ? 1 : 0);
            for (int i = 0; i < count; i++) {
                MultiRowQueryCriteria subRowQueryCriteria = new MultiRowQueryCriteria(TableName.SYS_CALL_RECORD_COMPANY);
                int start = i * 100;
                for (int j = start; j < start + 100 && j < list.size(); j++) {
                    TelModel telModel= list.get(j);
                    if(telModel!=null){
                        String tel = telModel.getTel();
                        // A null number is queried as the empty string.
                        if (tel == null) tel = "";
                        PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
                        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_COMPANY_ID, PrimaryKeyValue.fromString(companyId));
                        primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_TEL, PrimaryKeyValue.fromString(tel));
                        PrimaryKey primaryKey = primaryKeyBuilder.build();
                        subRowQueryCriteria.addRow(primaryKey);
                    }
                }
                subRowQueryCriteria.setMaxVersions(1);
                BatchGetRowRequest batchGetRowRequest = new BatchGetRowRequest();
                batchGetRowRequest.addMultiRowQueryCriteria(subRowQueryCriteria);
                BatchGetRowResponse batchGetRowResponse = TableStoreManager.getSyncClient().batchGetRow(batchGetRowRequest);
                List<BatchGetRowResponse.RowResult> rowResults = batchGetRowResponse.getSucceedRows();
                for (BatchGetRowResponse.RowResult row : rowResults) {
                    Row row1 = row.getRow();
                    if (row1 != null) {
                        String tel = TableStoreUtil.getPriString(row1, TablePKName.PK_TEL);
                        if (tel2Map.containsKey(tel)) {
                            resultTelList.addAll(tel2Map.get(tel));
                            // Removing the group after a hit stops a number that appears in
                            // several batches from adding its models twice: a number listed at
                            // positions 5 and 150 is queried in both batches but its two models
                            // are added only once.
                            tel2Map.remove(tel);
                        }
                    }
                }
            }
        } catch (Exception e) { // 异常则返回已查到的结果
            e.printStackTrace();
        } catch (Throwable e) {
        } finally {
            return resultTelList;
        }
    }

    /**
     * 获取配置信息
     *
     * @param config 配置参数
     * @return 查询的对应信息 如果查询异常为空字符 未查到为-10086
     */
    public String getCompanyConfig(CompanyConfigBean config) {
        // Reads one Value from Sys_Company_Config keyed by company id, team id and key, with an
        // empty team id replaced by "-1". -10086 is passed to TableStoreUtil.getString as the
        // fallback, and any Throwable returns "".
        String teamId = TextUtils.isEmpty(config.getTeamId()) ? "-1" : config.getTeamId();
        try {
            SingleRowQueryCriteria queryCriteria = new SingleRowQueryCriteria(TableName.SYS_COMPANY_CONFIG);
            PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_COMPANY_ID, PrimaryKeyValue.fromString(config.getCompanyId()));
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_TEAM_ID, PrimaryKeyValue.fromString(teamId));
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_KEY, PrimaryKeyValue.fromString(config.getKey()));
            queryCriteria.setPrimaryKey(primaryKeyBuilder.build());
            queryCriteria.setMaxVersions(1);
            SyncClient client = TableStoreManager.getSyncClient();
            GetRowResponse row = client.getRow(new GetRowRequest(queryCriteria));
            // row.getRow() is null when no row exists for the key; the fallback argument covers
            // that case.
            return TableStoreUtil.getString(row.getRow(), TableColumnName.VALUE, "-10086");
        } catch (Throwable e) {
            return "";
        }
    }

    /*********************************更新标记表的接口*******************************/
    public boolean updateCompanyFlag(CompanyConfigBean config) {
        try {
            // Queues an update of the Value column under the same three-part key getCompanyConfig
            // reads, with the same "-1" team default. true means the request was submitted.
            String teamId = TextUtils.isEmpty(config.getTeamId()) ? "-1" : config.getTeamId();
            UpdateRowRequest updateRowRequest = new UpdateRowRequest();
            PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_COMPANY_ID, PrimaryKeyValue.fromString(config.getCompanyId()));
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_GROUP_TEAM_ID, PrimaryKeyValue.fromString(teamId));
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_KEY, PrimaryKeyValue.fromString(config.getKey()));
            RowUpdateChange rowUpdateChange = new RowUpdateChange(TableName.SYS_COMPANY_CONFIG, primaryKeyBuilder.build());
            rowUpdateChange.put(TableColumnName.VALUE, ColumnValue.fromString(config.getValue()));
            updateRowRequest.setRowChange(rowUpdateChange);
            // Not awaited; a failed write does not change the returned true.
            TableStoreManager.getAsyncClient().updateRow(updateRowRequest, null);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 更新安全拨打标记
     *
     * @param config 账号
     * @return 更新结果
     */
    public boolean updateSafeCallFlag(CompanyConfigBean config) {
        try {
            // Queues an update of Value in Sys_Config under PkId equal to the company id parsed as
            // a long, the row getValue reads for that id. A non-numeric id returns false.
            UpdateRowRequest updateRowRequest = new UpdateRowRequest();
            PrimaryKeyBuilder primaryKeyBuilder = PrimaryKeyBuilder.createPrimaryKeyBuilder();
            primaryKeyBuilder.addPrimaryKeyColumn(TablePKName.PK_ID, PrimaryKeyValue.fromLong(Long.parseLong(config.getCompanyId())));
            RowUpdateChange rowUpdateChange = new RowUpdateChange(TableName.SYS_CONFIG, primaryKeyBuilder.build());
            rowUpdateChange.put(TableColumnName.VALUE, ColumnValue.fromString(config.getValue()));
            updateRowRequest.setRowChange(rowUpdateChange);
            TableStoreManager.getAsyncClient().updateRow(updateRowRequest, null);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**************************各种内部类——表信息的管理********************************/

    /**
     * 存放表的所有列
     */
    private static class TableColumnName {
        /**
         * Attribute column names used in the rows; each string must match the stored column name
         * exactly. CALL_TIME and CALL_TIME_COUNT hold the same string and so name the same column.
         */
        private static final String CITY_CODE = "CityCode";
        private static final String TEL = "Tel";
        private static final String CURRENT_ID = "CurrentId";
        private static final String TOTAL_NUM = "TotalNum";
        private static final String BJ_COUNT = "BjCount";
        private static final String WX_COUNT = "WxCount";
        private static final String SC_COUNT = "ScCount";
        private static final String YBD_COUNT = "YbdCount";
        private static final String TOTAL_COUNT = "TotalCount";
        private static final String CREATE_TIME = "CreateTime";
        private static final String CALL_TIME = "CallTime";
        private static final String CREATE_MAN = "CreateMan";
        private static final String STATUS = "Status";
        private static final String Id = "Id";
        private static final String RECENT_CALL_NUM = "RecentCallNum";
        private static final String DEL_FLAG = "DelFlag";
        private static final String TASK_NAME = "TaskName";
        private static final String DELECTION_TEL = "DelectionTel";
        private static final String PER_TEL = "PerTel";
        private static final String IS_GOOD_TEL = "IsGoodTel";
        private static final String IS_DEAD_TEL = "IsDeadTel";
        private static final String VERSION_NAME = "VersionName";
        private static final String SEARCH_NODE_ID_OR_TEXT = "SearchNodeIdOrText";
        private static final String FIND_MOBILE_LIST_NODE_ID = "FindMobileListNodeId";
        private static final String INPUT_CONTENT_NODE_ID = "InputContentNodeId";
        private static final String FIND_FRIEND_NODE_ID = "FindFriendNodeId";
        private static final String ADD_FRIEND_NODE_TEXT = "AddFriendNodeText";
        private static final String VALIDATION_MESSAGE_NODE_ID = "ValidationMessageNodeId";
        private static final String SEND_REQUEST_NODE_ID_OR_TEXT = "SendRequestNodeIdOrText";
        private static final String DIALOG_UI_VIEW_CONFIRM_TEXT = "DialogUIViewConfirmText";
        private static final String LAUNCHER_UI_CLASS_NAME = "LauncherUIClassName";
        private static final String FTS_MAINUI_CLASS_NAME = "FTSMainUIClassName";
        private static final String CONTACT_UI_CLASS_NAME = "ContactUIClassName";
        private static final String SEND_REQUEST_UI_CLASS_NAME = "SendRequestUIClassName";
        private static final String DIALOG_UI_CLASS_NAME = "DialogUIClassName";
        private static final String IS_SEARCH_NODE_FIND_BY_ID = "IsSearchNodeFindById";
        private static final String IS_SEND_REQUEST_NODE_FIND_BY_ID = "IsSendRequestNodeFindById";
        private static final String DIALOG_UI_LEFT_NODE_ID = "DialogUILeftNodeId";
        private static final String HAD_BE_FRIEND_NODE_TEXT = "HadBeFriendNodeText";
        private static final String CALL_TOTAL = "CallTotal";
        private static final String CALL_GOOD = "CallGood";
        private static final String CALL_BAD = "CallBad";
        private static final String CALL_COLLECT = "CallCollect";
        private static final String CALL_TIME_COUNT = "CallTime";
        private static final String IS_CALL = "IsCall";
        private static final String MONEY = "Money";
        private static final String TASK_ID = "TaskId";
        private static final String TEAM_MEMBER_ID = "TeamMemberId";
        private static final String PK_TIMESTAMP_START = "PkTimestampStart";
        private static final String PK_TIMESTAMP_END = "PkTimestampEnd";
        private static final String GROUP_COMPANY_ID = "CompanyId"; // 公司ID
        private static final String GROUP_TEAM_ID = "TeamId"; // 团队ID
        private static final String KEY = "Key"; // 配置键
        private static final String VALUE = "Value"; // 配置值
        private static final String APP_ID = "AppId"; // youtuAPPID
        private static final String SECRET_ID = "SecretId"; // YoutuUSER ID
        private static final String SECRET_KEY = "SecretKey"; // Youtu秘钥
        private static final String PROVINCE = "Province"; // 号码归属
        private static final String CITY = "City";
        private static final String CALL_LENGTH = "callLength";
        private static final String QQ = "QQ";
        private static final String IS_SAFE_CALL = "isSafeCall";
        private static final String IS_CAN_EXPORT_BY_MASTER = "IsCanExPortByMaster"; // 用于主账号进行多账号统计过程标识
    }

    /**
     * 存放表名
     */
    private static class TableName {
        /**
         * Table names for every table this class uses. The team and company variants are chosen at
         * run time by whether a team id is present.
         */
        private static final String SYS_DATA_A_TEL = "Sys_Data_A_Tel";
        private static final String SYS_DATA_A_RECORD = "Sys_Data_A_Record";
        private static final String SYS_CALL_RECORD_TIME = "Sys_Call_Record_Time"; //被叫通话
        private static final String SYS_DATA_B_TEL = "Sys_Data_B_Tel"; //存储的号码
        private static final String SYS_DATA_B_RECORD = "Sys_Data_B_Record"; // 存储的号码的个数
        private static final String SYS_CALL_RECORD_CREATEMAN = "Sys_Call_Record_CreateMan";
        private static final String SYS_CONFIG = "Sys_Config";
        private static final String SYS_DATA_WX_NODE = "Sys_Data_Wx_Node";
        private static final String SYS_DATA_TASK = "Sys_Data_Task";
        private static final String SYS_DATA_TASK_NAME = "Sys_Data_Task_Name"; // 任务名
        private static final String SYS_CALL_COUNT = "Sys_Call_Count"; // 通话记录统计
        private static final String SYS_TEL_CHECK = "Sys_Tel_Check"; // 空号检测消费记录
        private static final String SYS_TEL_POSITION = "Sys_Tel_Position"; // 号码归属地
        private static final String SYS_YOU_TU_ACCOUNT = "Sys_You_Tu_Account"; // YOUTU账号
        private static final String SYS_COMPANY_CONFIG = "Sys_Company_Config"; // 公司配置表
        private static final String SYS_CALL_RECORD_COMPANY = "Sys_Call_Record_Company"; // 公司号码共享过度表
        private static final String SYS_DUPLICATE_TEL_RECORD = "Sys_Duplicate_Tel_Record"; // 号码查重表
        private static final String SYS_GROUP_TEAM_COMMON_TEL = "Sys_Group_Team_Common_Tel"; // 团队共享表
        private static final String SYS_GROUP_COMMON_TEL = "Sys_Group_Common_Tel"; // 公司共享表
        private static final String SYS_GROUP_TEAM_COMMON_TEL_RECORD = "Sys_Group_Team_Common_Tel_Record"; // 团队公共号码库存表
        private static final String SYS_GROUP_COMMON_TEL_RECORD = "Sys_Group_Common_Tel_Record"; // 公司公共号码库存表
        private static final String SYS_DATA_GROUP_TASK = "Sys_Data_Group_Task"; // 群发
    }

    /**
     * 表的主键
     */
    private static class TablePKName {
        /**
         * Primary key column names. The builders above add them in a fixed order per table, and a
         * key must list its columns in the table's key order.
         */
        private static final String Pk_CITY_CODE = "PkCityCode";  //存放城市标识码
        private static final String PK_CREATE_MAN = "PkCreateMan";
        private static final String PK_ID = "PkId"; //有序的整数
        private static final String PK_TEL = "PkTel";
        private static final String PK_TIMESTAMP = "PkTimestamp";
        private static final String PK_VERSION_NAME = "PkVersionName";// 微信版本名称
        private static final String PK_TASK_NAME = "PkTaskName"; // 任务名
        private static final String PK_TEL_NUM = "PkTelNum";
        private static final String PK_KEY = "PkKey"; // 配置字符串
        private static final String PK_GROUP_COMPANY_ID = "PkCompanyId"; // 公司ID
        private static final String PK_GROUP_TEAM_ID = "PkTeamId"; // 团队ID
        private static final String PK_DUPLICATE_MAIN_ID = "PkDuplicateMainId"; // 查重表－主Id
        private static final String PK_TYPE = "PkType"; // 查重表－类型值  0 公司  1 群发
        private static final String PK_DUPLICATE_LESS_ID = "PkDuplicateLessId"; // 查重表－次Id  非团队使用-1
        private static final String PK_GROUP_TASK_ID = "PkGroupTaskId"; // 群发任务Id
        private static final String PK_TIME = "PkTime"; // 统计用时间
    }
}
