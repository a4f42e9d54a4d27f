/*
 * Stand-in for greenDAO's AbstractDaoSession: the base of the generated DaoSession. Entity calls
 * go to the DAO registered for the entity's class; runInTx runs a block in one transaction.
 * The member names a, b, d are the ones the app's code calls.
 */
package org.greenrobot.greendao;

import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.database.Database;

import java.util.HashMap;
import java.util.Map;

public class AbstractDaoSession {
    private final Database mDb;
    private final Map<Class<?>, AbstractDao<?, ?>> mEntityToDao = new HashMap<Class<?>, AbstractDao<?, ?>>();

    public AbstractDaoSession(Database db) {
        mDb = db;
    }

    protected <T> void registerDao(Class<T> entityClass, AbstractDao<T, ?> dao) {
        mEntityToDao.put(entityClass, dao);
    }

    /**
     * insert: returns the new row id.
     */
    public <T> long a(T entity) {
        return daoOf(entity).insert(entity);
    }

    /**
     * insertOrReplace: returns the row id.
     */
    public <T> long b(T entity) {
        return daoOf(entity).insertOrReplace(entity);
    }

    /**
     * update by the entity's key.
     */
    public <T> void d(T entity) {
        daoOf(entity).update(entity);
    }

    public <T> void delete(T entity) {
        daoOf(entity).delete(entity);
    }

    /**
     * deleteAll rows of the entity's table.
     */
    public <T> void a(Class<T> entityClass) {
        getDao(entityClass).deleteAll();
    }

    @SuppressWarnings("unchecked")
    public <T, K> T load(Class<T> entityClass, K key) {
        return ((AbstractDao<T, K>) getDao(entityClass)).a(key);
    }

    public AbstractDao<?, ?> getDao(Class<? extends Object> entityClass) {
        AbstractDao<?, ?> dao = mEntityToDao.get(entityClass);
        if (dao == null) {
            throw new IllegalArgumentException("No DAO registered for " + entityClass);
        }
        return dao;
    }

    /**
     * Runs the block in one transaction: it commits when the block returns and rolls back when
     * it throws.
     */
    public void runInTx(Runnable runnable) {
        mDb.beginTransaction();
        try {
            runnable.run();
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
    }

    public AsyncSession startAsyncSession() {
        return new AsyncSession(this);
    }

    @SuppressWarnings("unchecked")
    private <T> AbstractDao<T, ?> daoOf(T entity) {
        return (AbstractDao<T, ?>) getDao(entity.getClass());
    }
}
