/*
 * Stand-in for greenDAO's QueryBuilder: builds a SELECT over one DAO's table from WHERE conditions
 * (joined by AND), descending orderings, limit and offset, with every value bound as a parameter.
 * The member names a, b, g are the ones the app's code calls.
 */
package org.greenrobot.greendao.query;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    private final AbstractDao<T, ?> mDao;
    private final List<WhereCondition> mConditions = new ArrayList<WhereCondition>();
    private final StringBuilder mOrderBy = new StringBuilder();
    private Integer mLimit;
    private Integer mOffset;

    public QueryBuilder(AbstractDao<T, ?> dao) {
        mDao = dao;
    }

    /**
     * Adds conditions that must all hold.
     */
    public QueryBuilder<T> where(WhereCondition cond, WhereCondition... condMore) {
        mConditions.add(cond);
        for (WhereCondition c : condMore) {
            mConditions.add(c);
        }
        return this;
    }

    /**
     * or: a condition that holds when either of the two does.
     */
    public WhereCondition b(WhereCondition cond1, WhereCondition cond2) {
        List<Object> values = new ArrayList<Object>(cond1.mValues);
        values.addAll(cond2.mValues);
        return new WhereCondition("(" + cond1.mSql + " OR " + cond2.mSql + ")", values.toArray());
    }

    /**
     * orderDesc.
     */
    public QueryBuilder<T> b(Property... properties) {
        for (Property property : properties) {
            mOrderBy.append(mOrderBy.length() == 0 ? " ORDER BY " : ",").append('"').append(property.columnName).append("\" DESC");
        }
        return this;
    }

    /**
     * limit.
     */
    public QueryBuilder<T> a(int limit) {
        mLimit = limit;
        return this;
    }

    /**
     * offset (used with a limit).
     */
    public QueryBuilder<T> b(int offset) {
        mOffset = offset;
        return this;
    }

    /**
     * list: the matching entities.
     */
    public List<T> g() {
        List<String> args = new ArrayList<String>();
        StringBuilder sql = where(args).append(mOrderBy);
        if (mLimit != null) {
            sql.append(" LIMIT ?");
            args.add(String.valueOf(mLimit));
        }
        if (mOffset != null) {
            sql.append(" OFFSET ?");
            args.add(String.valueOf(mOffset));
        }
        return mDao.queryRaw(sql.toString(), args.toArray(new String[0]));
    }

    /**
     * The number of matching rows.
     */
    public long count() {
        List<String> args = new ArrayList<String>();
        String sql = "SELECT COUNT(*) FROM \"" + mDao.getTablename() + "\" " + where(args);
        Cursor cursor = mDao.getDatabase().rawQuery(sql, args.toArray(new String[0]));
        try {
            cursor.moveToFirst();
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    private StringBuilder where(List<String> args) {
        StringBuilder sql = new StringBuilder();
        for (WhereCondition condition : mConditions) {
            sql.append(sql.length() == 0 ? "WHERE " : " AND ").append(condition.mSql);
            for (Object value : condition.mValues) {
                args.add(value == null ? null : value.toString());
            }
        }
        return sql;
    }
}
