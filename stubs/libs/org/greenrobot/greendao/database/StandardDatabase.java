/*
 * Stand-in for greenDAO's StandardDatabase: the Database interface over Android's SQLiteDatabase.
 */
package org.greenrobot.greendao.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class StandardDatabase implements Database {
    private final SQLiteDatabase mDelegate;

    public StandardDatabase(SQLiteDatabase delegate) {
        mDelegate = delegate;
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return mDelegate.rawQuery(sql, selectionArgs);
    }

    @Override
    public void execSQL(String sql) {
        mDelegate.execSQL(sql);
    }

    @Override
    public void beginTransaction() {
        mDelegate.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        mDelegate.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        mDelegate.endTransaction();
    }

    @Override
    public DatabaseStatement compileStatement(String sql) {
        final SQLiteStatement statement = mDelegate.compileStatement(sql);
        return new DatabaseStatement() {
            @Override
            public void bindLong(int index, long value) {
                statement.bindLong(index, value);
            }

            @Override
            public void bindString(int index, String value) {
                statement.bindString(index, value);
            }

            @Override
            public void clearBindings() {
                statement.clearBindings();
            }

            @Override
            public void execute() {
                statement.execute();
            }

            @Override
            public long executeInsert() {
                return statement.executeInsert();
            }

            @Override
            public void close() {
                statement.close();
            }
        };
    }
}
