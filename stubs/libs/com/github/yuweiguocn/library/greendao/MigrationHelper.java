/*
 * Stand-in for the GreenDaoUpgradeHelper library's MigrationHelper: carries the rows of the given
 * DAOs' tables across a schema change. Each existing table is copied to a temporary table, all
 * tables are dropped and created again through the listener, the columns that the old and new
 * tables share are copied back (a new NOT NULL column gets 0) and the temporary table is dropped.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{table});
            try {
                if (cursor.moveToFirst() && cursor.getLong(0) > 0) {
                    db.execSQL("CREATE TEMP TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
                    tables.add(table);
                }
            } finally {
                cursor.close();
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : tables) {
            String temp = '"' + table + "_TEMP\"";
            List<String> oldColumns = new ArrayList<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(" + temp + ")", null);
            try {
                while (cursor.moveToNext()) {
                    oldColumns.add(cursor.getString(cursor.getColumnIndex("name")));
                }
            } finally {
                cursor.close();
            }
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
            try {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    boolean kept = oldColumns.contains(name);
                    if (kept || cursor.getInt(cursor.getColumnIndex("notnull")) != 0) {
                        into.append(into.length() == 0 ? "\"" : ",\"").append(name).append('"');
                        select.append(select.length() == 0 ? "" : ",").append(kept ? '"' + name + '"' : "0");
                    }
                }
            } finally {
                cursor.close();
            }
            db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select + " FROM " + temp);
            db.execSQL("DROP TABLE " + temp);
        }
    }
}
