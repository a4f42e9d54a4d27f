/*
 * Stand-in for greenDAO's Database: the few calls that the generated DAOs, the DAO base classes and
 * the migration helper make on an open SQLite database.
 */
package org.greenrobot.greendao.database;

import android.database.Cursor;

public interface Database {
    Cursor rawQuery(String sql, String[] selectionArgs);

    void execSQL(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    DatabaseStatement compileStatement(String sql);
}
