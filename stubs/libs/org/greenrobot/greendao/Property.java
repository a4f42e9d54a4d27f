/*
 * Stand-in for greenDAO's Property: one entity field mapped to a table column, as listed in a
 * generated DAO's Properties class. It makes the WHERE conditions that queries take.
 */
package org.greenrobot.greendao;

import org.greenrobot.greendao.query.WhereCondition;

public class Property {
    public final int ordinal;
    public final Class<?> type;
    public final String name;
    public final boolean primaryKey;
    public final String columnName;

    public Property(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        this.ordinal = ordinal;
        this.type = type;
        this.name = name;
        this.primaryKey = primaryKey;
        this.columnName = columnName;
    }

    /**
     * eq: the column equals the value, which is bound as a parameter.
     */
    public WhereCondition a(Object value) {
        return new WhereCondition('"' + columnName + "\"=?", value);
    }

    /**
     * isNull.
     */
    public WhereCondition a() {
        return new WhereCondition('"' + columnName + "\" IS NULL");
    }

    /**
     * isNotNull.
     */
    public WhereCondition b() {
        return new WhereCondition('"' + columnName + "\" IS NOT NULL");
    }
}
