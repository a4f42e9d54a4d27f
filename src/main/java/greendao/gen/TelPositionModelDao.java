/*
 * Maps TelPositionModel objects to rows of their SQLite table through greenDAO, in the form of
 * TelModelDao: columns PkId, TelSegment, Province and City. PkId is the TableStore row id the model
 * carries, so it is a plain INTEGER PRIMARY KEY without AUTOINCREMENT.
 */
package greendao.gen;

import android.database.Cursor;

import com.quavoro.dxb.bean.TelPositionModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TelPositionModelDao
  extends AbstractDao<TelPositionModel, Long>
{
  public static final String TABLENAME = "com_quavoro_dxb_bean_TelPositionModel";
  
  public TelPositionModelDao(DaoConfig config)
  {
    super(config);
  }
  
  public TelPositionModelDao(DaoConfig config, DaoSession daoSession)
  {
    super(config, daoSession);
  }
  
  public static void createTable(Database db, boolean ifNotExists)
  {
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    db.execSQL("CREATE TABLE " + constraint + "\"com_quavoro_dxb_bean_TelPositionModel\" (\"PkId\" INTEGER PRIMARY KEY ," + "\"TelSegment\" TEXT," + "\"Province\" TEXT," + "\"City\" TEXT);");
  }
  
  public static void dropTable(Database db, boolean ifExists)
  {
    String constraint = ifExists ? "IF EXISTS " : "";
    db.execSQL("DROP TABLE " + constraint + "\"com_quavoro_dxb_bean_TelPositionModel\"");
  }
  
  protected final void bindValues(DatabaseStatement stmt, TelPositionModel entity)
  {
    stmt.clearBindings();
    Long pkId = entity.getPkId();
    if (pkId != null) {
      stmt.bindLong(1, pkId.longValue());
    }
    String telSegment = entity.getTelSegment();
    if (telSegment != null) {
      stmt.bindString(2, telSegment);
    }
    String province = entity.getProvince();
    if (province != null) {
      stmt.bindString(3, province);
    }
    String city = entity.getCity();
    if (city != null) {
      stmt.bindString(4, city);
    }
  }
  
  public Long readKey(Cursor cursor, int offset)
  {
    return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
  }
  
  public Long getKey(TelPositionModel entity)
  {
    if (entity != null) {
      return entity.getPkId();
    }
    return null;
  }
  
  public boolean hasKey(TelPositionModel entity)
  {
    return entity.getPkId() != null;
  }
  
  @Override
  protected final boolean isEntityUpdateable()
  {
    return true;
  }
  
  public TelPositionModel readEntity(Cursor cursor, int offset)
  {
    Long pkId = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    String telSegment = cursor.isNull(1 + offset) ? null : cursor.getString(1 + offset);
    String province = cursor.isNull(2 + offset) ? null : cursor.getString(2 + offset);
    String city = cursor.isNull(3 + offset) ? null : cursor.getString(3 + offset);
    return new TelPositionModel(pkId, telSegment, province, city);
  }
  
  public void readEntity(Cursor cursor, TelPositionModel entity, int offset)
  {
    entity.setPkId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    entity.setTelSegment(cursor.isNull(1 + offset) ? null : cursor.getString(1 + offset));
    entity.setProvince(cursor.isNull(2 + offset) ? null : cursor.getString(2 + offset));
    entity.setCity(cursor.isNull(3 + offset) ? null : cursor.getString(3 + offset));
  }
  
  protected final Long updateKeyAfterInsert(TelPositionModel entity, long rowId)
  {
    entity.setPkId(Long.valueOf(rowId));
    return Long.valueOf(rowId);
  }
  
  public static class Properties
  {
    public static final Property pkId = new Property(0, Long.class, "pkId", true, "PkId");
    public static final Property telSegment = new Property(1, String.class, "telSegment", false, "TelSegment");
    public static final Property province = new Property(2, String.class, "province", false, "Province");
    public static final Property city = new Property(3, String.class, "city", false, "City");
  }
}
