/*
 * Opens the app's two greenDAO databases and hands out one session for each: the main file
 * (Constants.COMMEN.SP_DB_NAME, the dial list and every other table) and the call-history file
 * (SP_DB_NAME_TEL_HIS), which holds the same TelModel table for the numbers already called. A
 * database is opened on the first request for it and its session is kept until closeDataBase.
 * isDevelop picks the open helper: greenDAO's DevOpenHelper, which rebuilds the tables empty on a
 * schema upgrade, or the app's MySQLiteOpenHelper, which migrates their rows.
 */
package com.quavoro.dxb.dao;

import android.content.Context;
import android.util.Log;

import com.quavoro.dxb.config.Constants;

import greendao.gen.DaoMaster;
import greendao.gen.DaoSession;

import java.util.HashMap;
import java.util.Map;

public class DaoManager {
    private static final String TAG = DaoManager.class.getSimpleName();
    private static volatile DaoManager sInstance;

    private Context mContext;
    private boolean mDebug;
    /**
     * Keyed by helper kind and file name, so the helper and the session of one database are found
     * under the same key.
     */
    private final Map<String, DaoMaster.OpenHelper> mHelpers = new HashMap<>();
    private final Map<String, DaoSession> mSessions = new HashMap<>();

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        if (sInstance == null) {
            synchronized (DaoManager.class) {
                if (sInstance == null) {
                    sInstance = new DaoManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Keeps the application context of the first call; later calls change nothing.
     */
    public synchronized void init(Context context) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
    }

    /**
     * @param isDevelop         true for DevOpenHelper, false for MySQLiteOpenHelper
     * @param isSQLLiteDataBase true for the call-history file, false for the main file
     */
    public synchronized DaoSession getDaoSession(boolean isDevelop, boolean isSQLLiteDataBase) {
        String name = isSQLLiteDataBase ? Constants.COMMEN.SP_DB_NAME_TEL_HIS : Constants.COMMEN.SP_DB_NAME;
        String key = (isDevelop ? "dev:" : "") + name;
        DaoSession session = mSessions.get(key);
        if (session == null) {
            DaoMaster.OpenHelper helper = isDevelop ? new DaoMaster.DevOpenHelper(mContext, name, null)
                    : new MySQLiteOpenHelper(mContext, name, null);
            session = new DaoMaster(helper.getWritableDb()).newSession();
            mHelpers.put(key, helper);
            mSessions.put(key, session);
            if (mDebug) {
                Log.d(TAG, "opened " + key);
            }
        }
        return session;
    }

    /**
     * With true, each database opened from then on is logged.
     */
    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    /**
     * Clears every session and closes every database; the next getDaoSession opens them again.
     * Sessions already handed out must not be used after this.
     */
    public synchronized void closeDataBase() {
        for (DaoSession session : mSessions.values()) {
            session.clear();
        }
        for (DaoMaster.OpenHelper helper : mHelpers.values()) {
            helper.close();
        }
        mSessions.clear();
        mHelpers.clear();
    }
}
