/*
 * Reads single values out of TableStore rows: the latest version of an attribute column as a
 * string, long or boolean, or a primary-key column as a string or long. A missing row or column
 * gives the default: the one passed, or "", 0 and false. A column stored with another type than
 * the one asked for throws, as the SDK's value classes do.
 */
package com.quavoro.dxb.helper;

import com.alicloud.openservices.tablestore.model.Column;
import com.alicloud.openservices.tablestore.model.PrimaryKeyColumn;
import com.alicloud.openservices.tablestore.model.Row;

public class TableStoreUtil {

    public static String getString(Row row, String columnName) {
        return getString(row, columnName, "");
    }

    public static String getString(Row row, String columnName, String defaultValue) {
        Column column = getColumn(row, columnName);
        return column == null ? defaultValue : column.getValue().asString();
    }

    public static long getLong(Row row, String columnName) {
        return getLong(row, columnName, 0L);
    }

    public static long getLong(Row row, String columnName, long defaultValue) {
        Column column = getColumn(row, columnName);
        return column == null ? defaultValue : column.getValue().asLong();
    }

    public static boolean getBoolean(Row row, String columnName) {
        Column column = getColumn(row, columnName);
        return column != null && column.getValue().asBoolean();
    }

    public static String getPriString(Row row, String pkName) {
        PrimaryKeyColumn column = getPrimaryKeyColumn(row, pkName);
        return column == null ? "" : column.getValue().asString();
    }

    public static long getPriLong(Row row, String pkName) {
        PrimaryKeyColumn column = getPrimaryKeyColumn(row, pkName);
        return column == null ? 0L : column.getValue().asLong();
    }

    private static Column getColumn(Row row, String columnName) {
        return row == null ? null : row.getLatestColumn(columnName);
    }

    private static PrimaryKeyColumn getPrimaryKeyColumn(Row row, String pkName) {
        return row == null || row.getPrimaryKey() == null ? null : row.getPrimaryKey().getPrimaryKeyColumn(pkName);
    }
}
