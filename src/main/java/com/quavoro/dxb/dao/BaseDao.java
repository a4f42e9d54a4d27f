/*
 * Generic data-access layer over a greenDAO DaoSession taken from the DaoManager singleton;
 * subclasses fix T to one entity type. Single-entity methods call straight through the session,
 * list methods wrap their loop in runInTx so the whole list commits or rolls back together, and
 * the async variants queue the same loop on an AsyncSession instead. Failures never propagate to
 * callers: every method catches Exception and answers with false, null, an empty list or 0.
 * Because DEBUG is false, those errors are not logged anywhere except in findAll. The last two
 * methods keep per-key version strings in the application's SPUtils preferences.
 */
package com.quavoro.dxb.dao;

import android.content.Context;
import android.util.Log;

import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.utils.DataUtils;

import greendao.gen.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 数据库操作基类
 */
public class BaseDao<T> {
    public static final String TAG = BaseDao.class.getSimpleName();
    /**
     * A constant false, so every if (DEBUG) block is skipped and caught exceptions leave no trace;
     * the same value is handed to DaoManager.setDebug.
     */
    public static final boolean DEBUG = false;

    public DaoManager mDaoManager;
    public DaoSession mDaoSession;

    public BaseDao(Context context) {
        this(context, false);
    }

    public BaseDao(Context context, boolean isDevelop) {
        this(context, isDevelop, false);
    }

    /**
     * Every instance shares the DaoManager singleton, and init runs again on each construction.
     * The two flags choose which session getDaoSession returns; the shorter constructors default
     * both flags to false.
     */
    public BaseDao(Context context, boolean isDevelop, boolean isSQLLiteDataBase) {
        mDaoManager = DaoManager.getInstance();
        mDaoManager.init(context);
        mDaoSession = mDaoManager.getDaoSession(isDevelop, isSQLLiteDataBase);
        mDaoManager.setDebug(DEBUG);
    }

    /**
     * 保存一条数据
     */
    public boolean save(T entity) {
        try {
            // A result of -1 is reported as false, and so is any exception; any other value counts
            // as saved.
            return mDaoSession.a(entity) != -1;
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, e.toString());
            }
        }
        return false;
    }

    public void saveAsync(final List<T> objects) {
        saveAsync(objects, null);
    }

    /**
     * Shared by the sync and async batch methods. onComplete receives the AsyncOperation on async
     * runs and null from save(List, listener); onOptionRunning receives a zero-based index from
     * the synchronous loops here.
     */
    public interface AsyncOptionListener {
        /**
         * 异步操作完毕
         */
        void onComplete(org.greenrobot.greendao.async.AsyncOperation asyncOperation);

        /**
         * 正在进行数据操作
         *
         * @param position 当前已经处理到此索引位置
         */
        void onOptionRunning(int position);
    }

    /**
     * 异步令牌保存数据
     */
    public void saveAsync(final List<T> objects, AsyncOptionListener listener) {
        // A null or empty list returns at once, and the listener is never called.
        if (DataUtils.isEmpty(objects)) {
            return;
        }
        try {
            AsyncSession session = mDaoSession.startAsyncSession();
            if (listener != null) {
                // The wrapper is handed to the session through b only when a listener is given; it
                // forwards each completed AsyncOperation to onComplete.
                session.b(new AsyncOperationListener() {
                    @Override
                    public void onAsyncOperationCompleted(AsyncOperation asyncOperation) {
                        listener.onComplete(asyncOperation);
                    }
                });
            }

            // AsyncSession.runInTx queues the transaction and returns at once, so this method
            // returns before any row is written. An exception inside the loop never reaches the
            // catch below; only failures while starting the session are caught here.
            // onOptionRunning is never called on this path.
            session.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < objects.size(); i++) {
                        T obj = objects.get(i);
                        mDaoSession.a(obj);
                    }
                }
            });
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, e.toString());
            }
        }
    }

    /**
     * 批量保存数据
     */
    public boolean save(final List<T> objects) {
        return save(objects, null);
    }

    /**
     * 批量保存数据
     */
    public boolean save(final List<T> objects, final AsyncOptionListener listener) {

        // An empty list counts as success without opening a transaction.
        if (DataUtils.isEmpty(objects)) {
            return true;
        }
        try {
            // DaoSession.runInTx runs synchronously in one transaction. If any a(obj) throws, the
            // whole batch rolls back, the exception surfaces in this catch and false is returned.
            // Listener calls run inside the transaction, before the commit.
            mDaoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < objects.size(); i++) {
                        T obj = objects.get(i);

                        mDaoSession.a(obj);
                        if (listener != null) {
                            // The index is zero-based: a list of three reports 0, 1 and 2, then
                            // onComplete(null).
                            listener.onOptionRunning(i);
                        }
                    }
                    if (listener != null) {
                        listener.onComplete(null);
                    }
                }
            });
            return true;
        } catch (Exception e) {
            if (DEBUG) Log.e(TAG, e.toString());
        }
        return false;
    }

    /**
     * 如果已经存在则更新
     */
    public boolean saveOrUpdate(T entity) {
        try {
            // A null or empty entity, as judged by DataUtils.isEmpty, is reported as success
            // without touching the database.
            if (DataUtils.isEmpty(entity)) {
                return true;
            }
            mDaoSession.b(entity);
            return true;
        } catch (Exception e) {
            if (DEBUG) Log.e(TAG, e.toString());
        }
        return false;
    }

    public void saveOrUpdateAsync(final List<T> objects) {
        saveOrUpdateAsync(objects, null);
    }

    /**
     * 异步令牌保存或者更新数据
     */
    public void saveOrUpdateAsync(final List<T> objects, final AsyncOptionListener listener) {
        if (DataUtils.isEmpty(objects)) {
            return;
        }

        try {
            AsyncSession session = mDaoSession.startAsyncSession();
            if (listener != null) {
                session.b(new AsyncOperationListener() {
                    @Override
                    public void onAsyncOperationCompleted(AsyncOperation asyncOperation) {
                        listener.onComplete(asyncOperation);
                    }
                });
            }

            // The same queued pattern as saveAsync, with b called for each object instead of a.
            session.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < objects.size(); i++) {
                        T obj = objects.get(i);
                        mDaoSession.b(obj);
                    }
                }
            });
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, e.toString());
            }
        }
    }

    /**
     * 保存或者更新数据
     */
    public boolean saveOrUpdate(List<T> objects) {
        return saveOrUpdate(objects, null);
    }

    /**
     * 保存或者更新数据
     */
    public boolean saveOrUpdate(final List<T> objects, final AsyncOptionListener listener) {
        if (DataUtils.isEmpty(objects)) {
            return true;
        }
        try {
            // Unlike save(List, listener), this loop reports progress but never calls onComplete.
            mDaoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < objects.size(); i++) {

                        T obj = objects.get(i);
                        mDaoSession.b(obj);
                        if (listener != null) {
                            listener.onOptionRunning(i);
                        }
                    }
                }
            });
            return true;
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, e.toString());
            }
        }
        return false;
    }

    /**
     * 更新一条数据
     */
    public boolean update(T entity) {
        try {
            if (DataUtils.isEmpty(entity)) {
                return true;
            }
            mDaoSession.d(entity);
            return true;
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, e.toString());
            }
        }
        return false;
    }

    /**
     * 批量更新数据
     */
    public boolean update(final List<T> objects) {
        // A null or empty list returns false here, while the other batch methods return true for
        // it.
        if (DataUtils.isEmpty(objects)) {
            return false;
        }

        try {
            mDaoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (T obj : objects) {
                        mDaoSession.d(obj);
                    }
                }
            });
            return true;
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, e.toString());
            }
        }
        return false;
    }

    /**
     * 删除一条数据
     *	需要传入实体
     */
    public boolean delete(T object) {
        try {
            if (DataUtils.isEmpty(object)) {
                return true;
            }
            mDaoSession.delete(object);
            return true;
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, e.toString());
            }
        }
        return false;
    }

    /**
     * 删除所有数据
     *
     * @param clazz 数据库表对应的实体类
     */
    public boolean deleteAll(Class clazz) {
        try {
            mDaoSession.a(clazz);
            return true;
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, e.toString());
            }
        }
        return false;
    }

    /**
     * 批量删除数据
     */
    public boolean delete(final List<T> objects) {
        if (DataUtils.isEmpty(objects)) {
            return true;
        }
        try {
            // All deletes share one transaction, so a single failing delete rolls back the ones
            // before it and the method returns false.
            mDaoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (T obj : objects) {
                        mDaoSession.delete(obj);
                    }
                }
            });
            return true;
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, e.toString());
            }
        }
        return false;
    }


    /**
     * 查询某一条数据
     */
    public T findById(long id, Class clazz) {
        try {
            AbstractDao dao = mDaoSession.getDao(clazz);
            // Null comes back both when nothing is found and when getDao or a throws, so callers
            // cannot tell the two cases apart.
            return (T) dao.a(id);
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, e.toString());
            }
        }
        return null;
    }

    /**
     * 普通的查询操作
     */
    public List<T> find(Class clazz, WhereCondition... conditions) {
        // getDao sits outside the try, so an exception it throws propagates to the caller; only a
        // null DAO gives a null result.
        AbstractDao dao = mDaoSession.getDao(clazz);
        List<T> list = new ArrayList<T>();
        if (dao == null) {
            return null;
        }
        try {
            QueryBuilder<T> queryBuilder = dao.queryBuilder();
            // Each condition is added with its own where call, so all of them must hold. With no
            // conditions, every row of the table is returned.
            int size = conditions.length;
            for (int i = 0; i < size; i++) {
                queryBuilder.where(conditions[i]);
            }
            list = (List<T>) queryBuilder.g();
            return list;
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, e.toString());
            }
        }
        // After a query failure, the empty list created above is returned, so callers must handle
        // both null and empty results.
        return list;
    }

    /**
     * 根据条件查找多条数据
     * 第一个条件必须满足, 后两个条件满足其一即可
     */
    public List<T> findOr(Class clazz, WhereCondition conditionOne, WhereCondition conditionTwo,
                          WhereCondition conditionThree) {
        AbstractDao dao = mDaoSession.getDao(clazz);
        List<T> list = new ArrayList<T>();
        if (dao == null) {
            return null;
        }

        try {
            QueryBuilder<T> queryBuilder = dao.queryBuilder();
            queryBuilder.where(conditionOne);
            // conditionTwo and conditionThree are joined through b and added as one more where
            // clause beside conditionOne.
            list = (List<T>) queryBuilder.where(queryBuilder.b(conditionTwo, conditionThree)).g();
            return list;
        } catch (Exception e) {
            if (DEBUG) Log.e(TAG, e.toString());
        }
        return list;
    }

    /**
     * 查找所有数据
     */
    public List<T> findAll(Class clazz) {
        AbstractDao dao = mDaoSession.getDao(clazz);
        List<T> list = new ArrayList<T>();
        if (dao == null) {
            return null;
        }

        try {
            list = (List<T>) dao.loadAll();
            return list;
        } catch (Exception e) {
            // This is the only catch that logs without checking DEBUG.
            Log.e(TAG, e.toString());
        }
        return list;
    }

    /**
     * 统计数据
     */
    public long count(Class clazz, WhereCondition... conditions) {
        try {
            // getDao is inside the try here, so an unknown class yields 0, just like any query
            // failure; that 0 looks the same as a genuine empty match.
            AbstractDao<?, ?> daoTemp = mDaoSession.getDao(clazz);
            QueryBuilder<?> queryBuilder = daoTemp.queryBuilder();
            int size = conditions.length;
            for (int i = 0; i < size; i++) {
                queryBuilder.where(conditions[i]);
            }
            return queryBuilder.count();
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, e.toString());
            }
        }
        return 0;
    }

    /**
     * 获取表名
     */
    public String getTablename(AbstractDao dao) {
        return dao.getTablename();
    }

    /**
     * 检查是否存在数据库
     */
    public boolean isExit(long id, Class<T> clazz) {
        try {
            // Returns true only when load finds the row; a missing row or an exception gives false.
            T s = (T) mDaoSession.load(clazz, id);
            if (s != null) {
                return true;
            }
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, e.toString());
            }
        }
        return false;
    }

    /**
     * 关闭数据库
     */
    public void closeDataBase() {
        // Closes through the shared DaoManager, so it affects every BaseDao instance that uses it.
        mDaoManager.closeDataBase();
    }

    /**
     * 设置数据版本号
     */
    public void setDataVersion(String key, String version) {
        BaseApplication.getInstance().getSPUtils().put(key, version);
    }

    public String getDataVersion(String key) {
        // Missing keys read as "-1". TelDao.clearOtherPositionTel parses this value and treats any
        // negative number as data not yet collected.
        return BaseApplication.getInstance().getSPUtils().getString(key, "-1");
    }
}
