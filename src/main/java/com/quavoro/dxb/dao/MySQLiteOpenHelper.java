/*
 * Opens the app database through greenDAO's generated DaoMaster.OpenHelper, with two changes. The
 * first readable open in the process points SQLite's temporary storage at a directory under the
 * app's databases folder. A schema upgrade migrates the listed tables rather than only dropping
 * them.
 */
package com.quavoro.dxb.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import greendao.gen.AreaModelDao;
import greendao.gen.ClockBeanDao;
import greendao.gen.ConfigModelDao;
import greendao.gen.DaoMaster;
import greendao.gen.MContactInfoDao;
import greendao.gen.TelModelDao;
import greendao.gen.TelPositionModelDao;
import greendao.gen.TemplateModelDao;

import java.io.File;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    /**
     * Static, so the temporary-directory setup runs once per process rather than once per helper
     * instance.
     */
    private static boolean mainTmpDirSet = false;

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        if (!mainTmpDirSet) {
            new File("/data/data/com.quavoro.dxb.company/databases/main").mkdirs();
            super.getReadableDatabase().execSQL("PRAGMA temp_store_directory='/data/data/com.quavoro.dxb.company/databases/main'");
            mainTmpDirSet = true;
            // The database is requested again after the flag is set; SQLiteOpenHelper caches its
            // open database, so both calls use the same connection.
            return super.getReadableDatabase();
        } else {
            return super.getReadableDatabase();
        }
    }


    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // MigrationHelper receives the seven DAO classes whose data should carry over. The
        // listener supplies DaoMaster's create-all and drop-all calls, so a version change
        // rebuilds the schema from the current entity definitions.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, AreaModelDao.class, ConfigModelDao.class, ClockBeanDao.class, TelModelDao.class, TelPositionModelDao.class, TemplateModelDao.class, MContactInfoDao.class);
    }
}
