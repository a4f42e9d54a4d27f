/*
 * Maps TelModel objects to and from rows of one SQLite table through greenDAO. Writes go through
 * bindValues, which fills a prepared statement by 1-based parameter index. Reads go through
 * readEntity, which takes the same fields from a cursor by 0-based index plus an offset. Column
 * order is fixed in four places that must agree: the CREATE TABLE text, the bind indices, the
 * cursor indices and the Properties ordinals. After an insert with no id, updateKeyAfterInsert
 * copies the generated row id back into the entity.
 */
package greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quavoro.dxb.bean.TelModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TelModelDao
  extends AbstractDao<TelModel, Long>
{
  /**
   * Must match the quoted table name that createTable and dropTable write out literally, because
   * those strings do not use this constant.
   */
  public static final String TABLENAME = "com_quavoro_dxb_bean_TelModel";
  
  /**
   * Both constructors only pass their arguments to AbstractDao, so this DAO holds no state of its
   * own.
   */
  public TelModelDao(DaoConfig config)
  {
    super(config);
  }
  
  public TelModelDao(DaoConfig config, DaoSession daoSession)
  {
    super(config, daoSession);
  }
  
  /**
   * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing when
   * the table already exists; with false, a second call fails.
   */
  public static void createTable(Database db, boolean ifNotExists)
  {
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    // Id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a NULL id gets a fresh row
    // id that is not reused. The sixteen TEXT columns accept NULL, while the last four INTEGER
    // columns are NOT NULL, matching the primitive getters that bindValues always binds. The
    // thirteenth column, DelFlag, holds the isSafeCall property.
    db.execSQL("CREATE TABLE " + constraint + "\"com_quavoro_dxb_bean_TelModel\" (\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"IsCollect\" TEXT," + "\"Status\" TEXT," + "\"CallTime\" TEXT," + "\"CallLength\" TEXT," + "\"IsCall\" TEXT," + "\"ToSubmit\" TEXT," + "\"UpId\" TEXT," + "\"GroupName\" TEXT," + "\"Tel\" TEXT," + "\"CreateTime\" TEXT," + "\"CreateMan\" TEXT," + "\"DelFlag\" TEXT," + "\"DeadTelFlag\" TEXT," + "\"IsCallLengthRight\" TEXT," + "\"IsCanExportByMaster\" TEXT," + "\"TaskCreateMan\" TEXT," + "\"CollectNum\" INTEGER NOT NULL ," + "\"ResetNum\" INTEGER NOT NULL ," + "\"RecentCallNum\" INTEGER NOT NULL ," + "\"PkTimestamp\" INTEGER NOT NULL );");
  }
  
  /**
   * With ifExists false, dropping a table that does not exist fails.
   */
  public static void dropTable(Database db, boolean ifExists)
  {
    String constraint = ifExists ? "IF EXISTS " : "";
    db.execSQL("DROP TABLE " + constraint + "\"com_quavoro_dxb_bean_TelModel\"");
  }
  
  /**
   * Fills parameters in column order, from index 1 for Id to index 21 for PkTimestamp. Each index
   * is one more than the column's Properties ordinal because statement parameters count from 1. A
   * null object field is skipped rather than bound, so its parameter stays NULL.
   */
  protected final void bindValues(DatabaseStatement stmt, TelModel entity)
  {
    // Sets every parameter back to NULL first, because the statement can be reused. Without this,
    // a field that is null here would keep the value bound for the previous entity.
    stmt.clearBindings();
    Long id = entity.getId();
    // A null id leaves parameter 1 NULL, so SQLite assigns the key on insert.
    if (id != null) {
      stmt.bindLong(1, id.longValue());
    }
    String isCollect = entity.getIsCollect();
    if (isCollect != null) {
      stmt.bindString(2, isCollect);
    }
    String status = entity.getStatus();
    if (status != null) {
      stmt.bindString(3, status);
    }
    String callTime = entity.getCallTime();
    if (callTime != null) {
      stmt.bindString(4, callTime);
    }
    String callLength = entity.getCallLength();
    if (callLength != null) {
      stmt.bindString(5, callLength);
    }
    String isCall = entity.getIsCall();
    if (isCall != null) {
      stmt.bindString(6, isCall);
    }
    String toSubmit = entity.getToSubmit();
    if (toSubmit != null) {
      stmt.bindString(7, toSubmit);
    }
    String upId = entity.getUpId();
    if (upId != null) {
      stmt.bindString(8, upId);
    }
    String groupName = entity.getGroupName();
    if (groupName != null) {
      stmt.bindString(9, groupName);
    }
    String tel = entity.getTel();
    if (tel != null) {
      stmt.bindString(10, tel);
    }
    String createTime = entity.getCreateTime();
    if (createTime != null) {
      stmt.bindString(11, createTime);
    }
    String createMan = entity.getCreateMan();
    if (createMan != null) {
      stmt.bindString(12, createMan);
    }
    // Parameter 13 goes into the DelFlag column, as Properties.isSafeCall declares.
    String isSafeCall = entity.getIsSafeCall();
    if (isSafeCall != null) {
      stmt.bindString(13, isSafeCall);
    }
    String deadTelFlag = entity.getDeadTelFlag();
    if (deadTelFlag != null) {
      stmt.bindString(14, deadTelFlag);
    }
    String isCallLengthRight = entity.getIsCallLengthRight();
    if (isCallLengthRight != null) {
      stmt.bindString(15, isCallLengthRight);
    }
    String isCanExportByMaster = entity.getIsCanExportByMaster();
    if (isCanExportByMaster != null) {
      stmt.bindString(16, isCanExportByMaster);
    }
    String taskCreateMan = entity.getTaskCreateMan();
    if (taskCreateMan != null) {
      stmt.bindString(17, taskCreateMan);
    }
    // These four values are primitives and never null, so they are always bound and fill the NOT
    // NULL columns.
    stmt.bindLong(18, entity.getCollectNum());
    stmt.bindLong(19, entity.getResetNum());
    stmt.bindLong(20, entity.getRecentCallNum());
    stmt.bindLong(21, entity.getPkTimestamp());
  }
  
  /**
   * Binds exactly as the DatabaseStatement overload does, but for Android's SQLiteStatement. A
   * change to one must be copied to the other, or the two write paths will store different
   * columns.
   */
  protected final void bindValues(SQLiteStatement stmt, TelModel entity)
  {
    stmt.clearBindings();
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id.longValue());
    }
    String isCollect = entity.getIsCollect();
    if (isCollect != null) {
      stmt.bindString(2, isCollect);
    }
    String status = entity.getStatus();
    if (status != null) {
      stmt.bindString(3, status);
    }
    String callTime = entity.getCallTime();
    if (callTime != null) {
      stmt.bindString(4, callTime);
    }
    String callLength = entity.getCallLength();
    if (callLength != null) {
      stmt.bindString(5, callLength);
    }
    String isCall = entity.getIsCall();
    if (isCall != null) {
      stmt.bindString(6, isCall);
    }
    String toSubmit = entity.getToSubmit();
    if (toSubmit != null) {
      stmt.bindString(7, toSubmit);
    }
    String upId = entity.getUpId();
    if (upId != null) {
      stmt.bindString(8, upId);
    }
    String groupName = entity.getGroupName();
    if (groupName != null) {
      stmt.bindString(9, groupName);
    }
    String tel = entity.getTel();
    if (tel != null) {
      stmt.bindString(10, tel);
    }
    String createTime = entity.getCreateTime();
    if (createTime != null) {
      stmt.bindString(11, createTime);
    }
    String createMan = entity.getCreateMan();
    if (createMan != null) {
      stmt.bindString(12, createMan);
    }
    String isSafeCall = entity.getIsSafeCall();
    if (isSafeCall != null) {
      stmt.bindString(13, isSafeCall);
    }
    String deadTelFlag = entity.getDeadTelFlag();
    if (deadTelFlag != null) {
      stmt.bindString(14, deadTelFlag);
    }
    String isCallLengthRight = entity.getIsCallLengthRight();
    if (isCallLengthRight != null) {
      stmt.bindString(15, isCallLengthRight);
    }
    String isCanExportByMaster = entity.getIsCanExportByMaster();
    if (isCanExportByMaster != null) {
      stmt.bindString(16, isCanExportByMaster);
    }
    String taskCreateMan = entity.getTaskCreateMan();
    if (taskCreateMan != null) {
      stmt.bindString(17, taskCreateMan);
    }
    stmt.bindLong(18, entity.getCollectNum());
    stmt.bindLong(19, entity.getResetNum());
    stmt.bindLong(20, entity.getRecentCallNum());
    stmt.bindLong(21, entity.getPkTimestamp());
  }
  
  /**
   * Reads only the key column at the given offset, and a NULL there gives null rather than a
   * number.
   */
  public Long readKey(Cursor cursor, int offset)
  {
    return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
  }
  
  /**
   * Returns null for a null entity, whereas hasKey dereferences its argument and needs it to be
   * non-null.
   */
  public Long getKey(TelModel entity)
  {
    if (entity != null) {
      return entity.getId();
    }
    return null;
  }
  
  public boolean hasKey(TelModel entity)
  {
    // True once an id is set, either by the caller or by updateKeyAfterInsert after an insert.
    return entity.getId() != null;
  }
  
  /**
   * Returning true lets the base DAO update existing TelModel instances in place, which
   * readEntity(Cursor, TelModel, int) does through the setters.
   */
  @Override
  protected final boolean isEntityUpdateable()
  {
    return true;
  }
  
  /**
   * Builds a new TelModel from a row whose entity columns start at offset. For example, with
   * offset 5 it reads Id from cursor column 5 and Tel from column 14.
   */
  public TelModel readEntity(Cursor cursor, int offset)
  {
    Long id = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    String isCollect = cursor.isNull(1 + offset) ? null : cursor.getString(1 + offset);
    String status = cursor.isNull(2 + offset) ? null : cursor.getString(2 + offset);
    String callTime = cursor.isNull(3 + offset) ? null : cursor.getString(3 + offset);
    String callLength = cursor.isNull(4 + offset) ? null : cursor.getString(4 + offset);
    String isCall = cursor.isNull(5 + offset) ? null : cursor.getString(5 + offset);
    String toSubmit = cursor.isNull(6 + offset) ? null : cursor.getString(6 + offset);
    String upId = cursor.isNull(7 + offset) ? null : cursor.getString(7 + offset);
    String groupName = cursor.isNull(8 + offset) ? null : cursor.getString(8 + offset);
    String tel = cursor.isNull(9 + offset) ? null : cursor.getString(9 + offset);
    String createTime = cursor.isNull(10 + offset) ? null : cursor.getString(10 + offset);
    String createMan = cursor.isNull(11 + offset) ? null : cursor.getString(11 + offset);
    String isSafeCall = cursor.isNull(12 + offset) ? null : cursor.getString(12 + offset);
    String deadTelFlag = cursor.isNull(13 + offset) ? null : cursor.getString(13 + offset);
    String isCallLengthRight = cursor.isNull(14 + offset) ? null : cursor.getString(14 + offset);
    String isCanExportByMaster = cursor.isNull(15 + offset) ? null : cursor.getString(15 + offset);
    String taskCreateMan = cursor.isNull(16 + offset) ? null : cursor.getString(16 + offset);
    // The last four columns are read without a NULL check because the table declares them NOT
    // NULL.
    int collectNum = cursor.getInt(17 + offset);
    int resetNum = cursor.getInt(18 + offset);
    int recentCallNum = cursor.getInt(19 + offset);
    long pkTimestamp = cursor.getLong(20 + offset);
    // Arguments must follow the column order exactly. Swapping two neighbouring String fields
    // would still compile and would silently mix their values.
    return new TelModel(id, isCollect, status, callTime, callLength, isCall, toSubmit, upId, groupName, tel, createTime, createMan, isSafeCall, deadTelFlag, isCallLengthRight, isCanExportByMaster, taskCreateMan, collectNum, resetNum, recentCallNum, pkTimestamp);
  }
  
  /**
   * Overwrites every field of an existing entity from the row, using the same offsets as the
   * constructing readEntity, so no field keeps an old value.
   */
  public void readEntity(Cursor cursor, TelModel entity, int offset)
  {
    entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    entity.setIsCollect(cursor.isNull(1 + offset) ? null : cursor.getString(1 + offset));
    entity.setStatus(cursor.isNull(2 + offset) ? null : cursor.getString(2 + offset));
    entity.setCallTime(cursor.isNull(3 + offset) ? null : cursor.getString(3 + offset));
    entity.setCallLength(cursor.isNull(4 + offset) ? null : cursor.getString(4 + offset));
    entity.setIsCall(cursor.isNull(5 + offset) ? null : cursor.getString(5 + offset));
    entity.setToSubmit(cursor.isNull(6 + offset) ? null : cursor.getString(6 + offset));
    entity.setUpId(cursor.isNull(7 + offset) ? null : cursor.getString(7 + offset));
    entity.setGroupName(cursor.isNull(8 + offset) ? null : cursor.getString(8 + offset));
    entity.setTel(cursor.isNull(9 + offset) ? null : cursor.getString(9 + offset));
    entity.setCreateTime(cursor.isNull(10 + offset) ? null : cursor.getString(10 + offset));
    entity.setCreateMan(cursor.isNull(11 + offset) ? null : cursor.getString(11 + offset));
    entity.setIsSafeCall(cursor.isNull(12 + offset) ? null : cursor.getString(12 + offset));
    entity.setDeadTelFlag(cursor.isNull(13 + offset) ? null : cursor.getString(13 + offset));
    entity.setIsCallLengthRight(cursor.isNull(14 + offset) ? null : cursor.getString(14 + offset));
    entity.setIsCanExportByMaster(cursor.isNull(15 + offset) ? null : cursor.getString(15 + offset));
    entity.setTaskCreateMan(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    entity.setCollectNum(cursor.getInt(offset + 17));
    entity.setResetNum(cursor.getInt(offset + 18));
    entity.setRecentCallNum(cursor.getInt(offset + 19));
    entity.setPkTimestamp(cursor.getLong(offset + 20));
  }
  
  /**
   * Receives the row id SQLite produced for the insert, stores it in the entity and returns it as
   * the key, so a TelModel inserted with a null id then holds its generated id.
   */
  protected final Long updateKeyAfterInsert(TelModel entity, long rowId)
  {
    entity.setId(Long.valueOf(rowId));
    return Long.valueOf(rowId);
  }
  
  /**
   * Each Property gives the ordinal (the cursor index relative to offset), the Java type, the
   * property name, the primary-key flag and the column name.
   */
  public static class Properties
  {
    /**
     * Only id is flagged as primary key, and its ordinal 0 matches offset + 0 in readKey.
     */
    public static final Property id = new Property(0, Long.class, "id", true, "Id");
    public static final Property isCollect = new Property(1, String.class, "isCollect", false, "IsCollect");
    public static final Property status = new Property(2, String.class, "status", false, "Status");
    public static final Property callTime = new Property(3, String.class, "callTime", false, "CallTime");
    public static final Property callLength = new Property(4, String.class, "callLength", false, "CallLength");
    public static final Property isCall = new Property(5, String.class, "isCall", false, "IsCall");
    public static final Property toSubmit = new Property(6, String.class, "toSubmit", false, "ToSubmit");
    public static final Property upId = new Property(7, String.class, "upId", false, "UpId");
    public static final Property groupName = new Property(8, String.class, "groupName", false, "GroupName");
    public static final Property tel = new Property(9, String.class, "tel", false, "Tel");
    public static final Property createTime = new Property(10, String.class, "createTime", false, "CreateTime");
    public static final Property createMan = new Property(11, String.class, "createMan", false, "CreateMan");
    /**
     * Property and column names differ here, so queries on isSafeCall compare against the DelFlag
     * column.
     */
    public static final Property isSafeCall = new Property(12, String.class, "isSafeCall", false, "DelFlag");
    public static final Property deadTelFlag = new Property(13, String.class, "deadTelFlag", false, "DeadTelFlag");
    public static final Property isCallLengthRight = new Property(14, String.class, "isCallLengthRight", false, "IsCallLengthRight");
    public static final Property isCanExportByMaster = new Property(15, String.class, "isCanExportByMaster", false, "IsCanExportByMaster");
    public static final Property taskCreateMan = new Property(16, String.class, "taskCreateMan", false, "TaskCreateMan");
    /**
     * Integer.TYPE and Long.TYPE stand for primitive int and long, matching the NOT NULL columns.
     */
    public static final Property collectNum = new Property(17, Integer.TYPE, "collectNum", false, "CollectNum");
    public static final Property resetNum = new Property(18, Integer.TYPE, "resetNum", false, "ResetNum");
    public static final Property recentCallNum = new Property(19, Integer.TYPE, "recentCallNum", false, "RecentCallNum");
    public static final Property pkTimestamp = new Property(20, Long.TYPE, "pkTimestamp", false, "PkTimestamp");
  }
}
