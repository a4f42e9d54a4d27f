/*
 * Stand-in for the TableStore SDK's SyncClient (the model classes are the SDK's own, from the served
 * tablestore jar). Instead of calling the cloud service it keeps every table in memory, in one
 * store shared by all clients of the process: rows by table name, ordered by primary key, each row
 * holding the latest value of each column. It evaluates the SDK's request objects (ranges,
 * directions, limits, filters, columns to get, batches, return types) and answers with the SDK's
 * response classes. A table that nothing has written to reads as empty.
 */
package com.alicloud.openservices.tablestore;

import com.alicloud.openservices.tablestore.core.utils.Pair;
import com.alicloud.openservices.tablestore.model.BatchGetRowRequest;
import com.alicloud.openservices.tablestore.model.BatchGetRowResponse;
import com.alicloud.openservices.tablestore.model.BatchWriteRowRequest;
import com.alicloud.openservices.tablestore.model.BatchWriteRowResponse;
import com.alicloud.openservices.tablestore.model.CapacityUnit;
import com.alicloud.openservices.tablestore.model.Column;
import com.alicloud.openservices.tablestore.model.ColumnValue;
import com.alicloud.openservices.tablestore.model.ConsumedCapacity;
import com.alicloud.openservices.tablestore.model.DeleteRowRequest;
import com.alicloud.openservices.tablestore.model.DeleteRowResponse;
import com.alicloud.openservices.tablestore.model.Direction;
import com.alicloud.openservices.tablestore.model.GetRangeRequest;
import com.alicloud.openservices.tablestore.model.GetRangeResponse;
import com.alicloud.openservices.tablestore.model.GetRowRequest;
import com.alicloud.openservices.tablestore.model.GetRowResponse;
import com.alicloud.openservices.tablestore.model.MultiRowQueryCriteria;
import com.alicloud.openservices.tablestore.model.PrimaryKey;
import com.alicloud.openservices.tablestore.model.PutRowRequest;
import com.alicloud.openservices.tablestore.model.PutRowResponse;
import com.alicloud.openservices.tablestore.model.RangeRowQueryCriteria;
import com.alicloud.openservices.tablestore.model.Response;
import com.alicloud.openservices.tablestore.model.ReturnType;
import com.alicloud.openservices.tablestore.model.Row;
import com.alicloud.openservices.tablestore.model.RowChange;
import com.alicloud.openservices.tablestore.model.RowDeleteChange;
import com.alicloud.openservices.tablestore.model.RowPutChange;
import com.alicloud.openservices.tablestore.model.RowQueryCriteria;
import com.alicloud.openservices.tablestore.model.RowUpdateChange;
import com.alicloud.openservices.tablestore.model.SingleRowQueryCriteria;
import com.alicloud.openservices.tablestore.model.UpdateRowRequest;
import com.alicloud.openservices.tablestore.model.UpdateRowResponse;
import com.alicloud.openservices.tablestore.model.filter.SingleColumnValueFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class SyncClient {
    /** Table name to its rows; a row is its columns by name. Guarded by itself. */
    private static final Map<String, TreeMap<PrimaryKey, Map<String, Column>>> TABLES = new HashMap<>();

    /**
     * Takes the SDK's connection settings; the in-memory store needs none of them.
     */
    public SyncClient(String endpoint, String accessKeyId, String accessKeySecret, String instanceName) {
    }

    public GetRowResponse getRow(GetRowRequest request) {
        SingleRowQueryCriteria criteria = request.getRowQueryCriteria();
        synchronized (TABLES) {
            PrimaryKey key = criteria.getPrimaryKey();
            Row row = read(key, table(criteria.getTableName()).get(key), criteria);
            return new GetRowResponse(new Response(), row, capacity());
        }
    }

    /**
     * Reads rows from the inclusive start key to the exclusive end key, backwards when the
     * direction is BACKWARD. With a limit, at most that many rows come back and the next start key
     * is the key of the first row not read.
     */
    public GetRangeResponse getRange(GetRangeRequest request) {
        RangeRowQueryCriteria criteria = request.getRangeRowQueryCriteria();
        List<Row> rows = new ArrayList<>();
        PrimaryKey next = null;
        synchronized (TABLES) {
            NavigableMap<PrimaryKey, Map<String, Column>> table = table(criteria.getTableName());
            if (criteria.getDirection() == Direction.BACKWARD) {
                table = table.descendingMap();
            }
            NavigableMap<PrimaryKey, Map<String, Column>> range = table.subMap(
                    criteria.getInclusiveStartPrimaryKey(), true, criteria.getExclusiveEndPrimaryKey(), false);
            for (Map.Entry<PrimaryKey, Map<String, Column>> entry : range.entrySet()) {
                if (criteria.getLimit() > 0 && rows.size() == criteria.getLimit()) {
                    next = entry.getKey();
                    break;
                }
                Row row = read(entry.getKey(), entry.getValue(), criteria);
                if (row != null) {
                    rows.add(row);
                }
            }
        }
        GetRangeResponse response = new GetRangeResponse(new Response(), capacity());
        response.setRows(rows);
        response.setNextStartPrimaryKey(next);
        return response;
    }

    public PutRowResponse putRow(PutRowRequest request) {
        synchronized (TABLES) {
            return new PutRowResponse(new Response(), put(request.getRowChange()), capacity());
        }
    }

    public UpdateRowResponse updateRow(UpdateRowRequest request) {
        synchronized (TABLES) {
            return new UpdateRowResponse(new Response(), update(request.getRowChange()), capacity());
        }
    }

    public DeleteRowResponse deleteRow(DeleteRowRequest request) {
        synchronized (TABLES) {
            return new DeleteRowResponse(new Response(), delete(request.getRowChange()), capacity());
        }
    }

    public BatchGetRowResponse batchGetRow(BatchGetRowRequest request) {
        BatchGetRowResponse response = new BatchGetRowResponse(new Response());
        synchronized (TABLES) {
            for (Map.Entry<String, MultiRowQueryCriteria> entry : request.getCriteriasByTable().entrySet()) {
                MultiRowQueryCriteria criteria = entry.getValue();
                TreeMap<PrimaryKey, Map<String, Column>> table = table(entry.getKey());
                for (int i = 0; i < criteria.size(); i++) {
                    PrimaryKey key = criteria.get(i);
                    Row row = read(key, table.get(key), criteria);
                    response.addResult(new BatchGetRowResponse.RowResult(entry.getKey(), row, capacity(), i));
                }
            }
        }
        return response;
    }

    public BatchWriteRowResponse batchWriteRow(BatchWriteRowRequest request) {
        BatchWriteRowResponse response = new BatchWriteRowResponse(new Response());
        synchronized (TABLES) {
            for (Map.Entry<String, List<RowChange>> entry : request.getRowChange().entrySet()) {
                List<RowChange> changes = entry.getValue();
                for (int i = 0; i < changes.size(); i++) {
                    RowChange change = changes.get(i);
                    Row row;
                    if (change instanceof RowPutChange) {
                        row = put((RowPutChange) change);
                    } else if (change instanceof RowUpdateChange) {
                        row = update((RowUpdateChange) change);
                    } else {
                        row = delete((RowDeleteChange) change);
                    }
                    response.addRowResult(new BatchWriteRowResponse.RowResult(entry.getKey(), row, capacity(), i));
                }
            }
        }
        return response;
    }

    /**
     * Nothing to release.
     */
    public void shutdown() {
    }

    private static TreeMap<PrimaryKey, Map<String, Column>> table(String name) {
        TreeMap<PrimaryKey, Map<String, Column>> table = TABLES.get(name);
        if (table == null) {
            table = new TreeMap<>();
            TABLES.put(name, table);
        }
        return table;
    }

    /**
     * The row as the criteria read it: null when it is missing or fails the filter, else its
     * primary key with the columns to get (all when none are named).
     */
    private static Row read(PrimaryKey key, Map<String, Column> columns, RowQueryCriteria criteria) {
        if (columns == null || (criteria.hasSetFilter() && !passes((SingleColumnValueFilter) criteria.getFilter(), columns))) {
            return null;
        }
        List<Column> got = new ArrayList<>();
        for (Column column : columns.values()) {
            if (criteria.getColumnsToGet().isEmpty() || criteria.getColumnsToGet().contains(column.getName())) {
                got.add(column);
            }
        }
        return new Row(key, got);
    }

    private static boolean passes(SingleColumnValueFilter filter, Map<String, Column> columns) {
        Column column = columns.get(filter.getColumnName());
        if (column == null) {
            return filter.isPassIfMissing();
        }
        ColumnValue value = column.getValue();
        ColumnValue wanted = filter.getColumnValue();
        if (value.getType() != wanted.getType()) {
            return filter.getOperator() == SingleColumnValueFilter.CompareOperator.NOT_EQUAL;
        }
        int c = value.compareTo(wanted);
        switch (filter.getOperator()) {
            case EQUAL:
                return c == 0;
            case NOT_EQUAL:
                return c != 0;
            case GREATER_THAN:
                return c > 0;
            case GREATER_EQUAL:
                return c >= 0;
            case LESS_THAN:
                return c < 0;
            default:
                return c <= 0;
        }
    }

    private static Row put(RowPutChange change) {
        Map<String, Column> columns = new TreeMap<>();
        for (Column column : change.getColumnsToPut()) {
            columns.put(column.getName(), stamped(column));
        }
        table(change.getTableName()).put(change.getPrimaryKey(), columns);
        return returned(change);
    }

    private static Row update(RowUpdateChange change) {
        TreeMap<PrimaryKey, Map<String, Column>> table = table(change.getTableName());
        Map<String, Column> columns = table.get(change.getPrimaryKey());
        if (columns == null) {
            columns = new TreeMap<>();
            table.put(change.getPrimaryKey(), columns);
        }
        for (Pair<Column, RowUpdateChange.Type> pair : change.getColumnsToUpdate()) {
            Column column = pair.getFirst();
            switch (pair.getSecond()) {
                case PUT:
                    columns.put(column.getName(), stamped(column));
                    break;
                case DELETE:
                case DELETE_ALL:
                    columns.remove(column.getName());
                    break;
                default:
                    throw new UnsupportedOperationException(pair.getSecond().name());
            }
        }
        return returned(change);
    }

    private static Row delete(RowDeleteChange change) {
        table(change.getTableName()).remove(change.getPrimaryKey());
        return returned(change);
    }

    /**
     * The row a change returns: its primary key for RT_PK, else none.
     */
    private static Row returned(RowChange change) {
        return change.getReturnType() == ReturnType.RT_PK ? new Row(change.getPrimaryKey(), new Column[0]) : null;
    }

    private static Column stamped(Column column) {
        return column.hasSetTimestamp() ? column
                : new Column(column.getName(), column.getValue(), System.currentTimeMillis());
    }

    private static ConsumedCapacity capacity() {
        return new ConsumedCapacity(new CapacityUnit(0, 0));
    }
}
