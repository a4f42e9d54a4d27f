/*
 * Stand-in for greenDAO's WhereCondition: one SQL condition with its values, which are bound as
 * parameters when the query runs.
 */
package org.greenrobot.greendao.query;

import java.util.Arrays;
import java.util.List;

public class WhereCondition {
    final String mSql;
    final List<Object> mValues;

    /**
     * @param sql    the condition, with one "?" for each value
     * @param values the values, in order
     */
    public WhereCondition(String sql, Object... values) {
        mSql = sql;
        mValues = Arrays.asList(values);
    }
}
