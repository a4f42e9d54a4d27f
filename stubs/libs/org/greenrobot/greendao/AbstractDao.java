/*
 * Stand-in for greenDAO's AbstractDao: the base of the generated DAOs. It writes and reads one
 * entity table over Android SQLite through the subclass's bindValues and readEntity, with every
 * value bound as a statement parameter. The session's insert, update and delete calls come here.
 */
package org.greenrobot.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDao<T, K> {
    protected final DaoConfig config;
    private final String mTable;
    private final String mPkColumn;

    public AbstractDao(DaoConfig config) {
        this.config = config;
        mTable = '"' + config.tablename + '"';
        mPkColumn = config.pkProperty == null ? null : '"' + config.pkProperty.columnName + '"';
    }

    public AbstractDao(DaoConfig config, AbstractDaoSession daoSession) {
        this(config);
    }

    protected abstract T readEntity(Cursor cursor, int offset);

    protected abstract void bindValues(DatabaseStatement stmt, T entity);

    protected abstract K updateKeyAfterInsert(T entity, long rowId);

    protected abstract K getKey(T entity);

    protected abstract boolean isEntityUpdateable();

    public String getTablename() {
        return config.tablename;
    }

    public Database getDatabase() {
        return config.db;
    }

    public QueryBuilder<T> queryBuilder() {
        return new QueryBuilder<T>(this);
    }

    public List<T> loadAll() {
        return queryRaw("");
    }

    /**
     * load: the entity whose primary key is key, or null when there is none.
     */
    public T a(K key) {
        if (key == null) {
            return null;
        }
        List<T> list = queryRaw("WHERE " + mPkColumn + "=?", String.valueOf(key));
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * deleteByKey.
     */
    public void i(K key) {
        DatabaseStatement stmt = config.db.compileStatement("DELETE FROM " + mTable + " WHERE " + mPkColumn + "=?");
        try {
            bindKey(stmt, 1, key);
            stmt.execute();
        } finally {
            stmt.close();
        }
        if (config.identityScope != null) {
            synchronized (config.identityScope) {
                config.identityScope.remove(key);
            }
        }
    }

    /**
     * Reads the entities of "SELECT all columns FROM table " + where, binding the arguments.
     */
    public List<T> queryRaw(String where, String... selectionArgs) {
        Cursor cursor = config.db.rawQuery("SELECT " + config.allColumns + " FROM " + mTable + " " + where, selectionArgs);
        try {
            List<T> list = new ArrayList<T>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(attach(readEntity(cursor, 0), false));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    long insert(T entity) {
        return insert(entity, "INSERT INTO ");
    }

    long insertOrReplace(T entity) {
        return insert(entity, "INSERT OR REPLACE INTO ");
    }

    void update(T entity) {
        StringBuilder sql = new StringBuilder("UPDATE ").append(mTable).append(" SET ");
        for (int i = 0; i < config.properties.length; i++) {
            sql.append(i == 0 ? "" : ",").append('"').append(config.properties[i].columnName).append("\"=?");
        }
        sql.append(" WHERE ").append(mPkColumn).append("=?");
        DatabaseStatement stmt = config.db.compileStatement(sql.toString());
        try {
            bindValues(stmt, entity);
            bindKey(stmt, config.properties.length + 1, requireKey(entity));
            stmt.execute();
        } finally {
            stmt.close();
        }
        attach(entity, true);
    }

    void delete(T entity) {
        i(requireKey(entity));
    }

    void deleteAll() {
        config.db.execSQL("DELETE FROM " + mTable);
        config.clearIdentityScope();
    }

    private long insert(T entity, String verb) {
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < config.properties.length; i++) {
            marks.append(i == 0 ? "?" : ",?");
        }
        DatabaseStatement stmt = config.db.compileStatement(verb + mTable + " (" + config.allColumns + ") VALUES (" + marks + ")");
        try {
            bindValues(stmt, entity);
            long rowId = stmt.executeInsert();
            updateKeyAfterInsert(entity, rowId);
            attach(entity, true);
            return rowId;
        } finally {
            stmt.close();
        }
    }

    /**
     * With an identity scope, gives the object the scope already holds for the entity's key (a row
     * read again), or makes entity that object when there is none or when replace is set (an entity
     * just written).
     */
    @SuppressWarnings("unchecked")
    private T attach(T entity, boolean replace) {
        K key = config.identityScope == null ? null : getKey(entity);
        if (key == null) {
            return entity;
        }
        synchronized (config.identityScope) {
            WeakReference<Object> held = config.identityScope.get(key);
            Object old = held == null ? null : held.get();
            if (old != null && !replace) {
                return (T) old;
            }
            config.identityScope.put(key, new WeakReference<Object>(entity));
            return entity;
        }
    }

    private K requireKey(T entity) {
        K key = getKey(entity);
        if (key == null) {
            throw new IllegalArgumentException("Entity has no key: " + entity);
        }
        return key;
    }

    private static void bindKey(DatabaseStatement stmt, int index, Object key) {
        if (key instanceof Number) {
            stmt.bindLong(index, ((Number) key).longValue());
        } else {
            stmt.bindString(index, String.valueOf(key));
        }
    }
}
