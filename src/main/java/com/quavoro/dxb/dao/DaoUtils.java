/*
 * Hands out the app's DAOs, one shared instance of each, made on first use with the application
 * as context. init, called once when the application starts, gives DaoManager that context.
 */
package com.quavoro.dxb.dao;

import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.MContactInfo;

public class DaoUtils {
    private static TelDao sTelDao;
    private static TelHisDao sTelHisDao;
    private static TelPostionDao sTelPostionDao;
    private static TemplateDao sTemplateDao;
    private static AreaDao sAreaDao;
    private static ConfigModelDao sConfigModelDao;
    private static MyClockDao sMyClockDao;
    private static BaseDao<MContactInfo> sContactsDao;
    private static TableStoreDao sTableStoreDao;

    public static void init() {
        DaoManager.getInstance().init(BaseApplication.getInstance());
    }

    public static synchronized TelDao getTelDao() {
        if (sTelDao == null) {
            sTelDao = new TelDao(BaseApplication.getInstance());
        }
        return sTelDao;
    }

    public static synchronized TelHisDao getTelHisDao() {
        if (sTelHisDao == null) {
            sTelHisDao = new TelHisDao(BaseApplication.getInstance());
        }
        return sTelHisDao;
    }

    public static synchronized TelPostionDao getTelPostionDao() {
        if (sTelPostionDao == null) {
            sTelPostionDao = new TelPostionDao(BaseApplication.getInstance());
        }
        return sTelPostionDao;
    }

    public static synchronized TemplateDao getTemplateDao() {
        if (sTemplateDao == null) {
            sTemplateDao = new TemplateDao(BaseApplication.getInstance());
        }
        return sTemplateDao;
    }

    public static synchronized AreaDao getAreaDao() {
        if (sAreaDao == null) {
            sAreaDao = new AreaDao(BaseApplication.getInstance());
        }
        return sAreaDao;
    }

    public static synchronized ConfigModelDao getConfigModelDao() {
        if (sConfigModelDao == null) {
            sConfigModelDao = new ConfigModelDao(BaseApplication.getInstance());
        }
        return sConfigModelDao;
    }

    public static synchronized MyClockDao getMyClockDao() {
        if (sMyClockDao == null) {
            sMyClockDao = new MyClockDao(BaseApplication.getInstance());
        }
        return sMyClockDao;
    }

    /**
     * The address-book contacts table has no DAO class of its own; the plain BaseDao serves it.
     */
    public static synchronized BaseDao<MContactInfo> getContactsDao() {
        if (sContactsDao == null) {
            sContactsDao = new BaseDao<>(BaseApplication.getInstance(), true);
        }
        return sContactsDao;
    }

    public static synchronized TableStoreDao getTableStoreDao() {
        if (sTableStoreDao == null) {
            sTableStoreDao = new TableStoreDao();
        }
        return sTableStoreDao;
    }
}
