/*
 * Stand-in for greenDAO's DatabaseStatement: a compiled SQL statement whose parameters are bound by
 * 1-based index.
 */
package org.greenrobot.greendao.database;

public interface DatabaseStatement {
    void bindLong(int index, long value);

    void bindString(int index, String value);

    void clearBindings();

    void execute();

    long executeInsert();

    void close();
}
