/*
 * Maps ConfigModel objects to rows of their SQLite table through greenDAO, in the form of
 * TelModelDao: columns Id and Value.
 */
package greendao.gen;

import android.database.Cursor;

import com.quavoro.dxb.bean.ConfigModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ConfigModelDao
  extends AbstractDao<ConfigModel, Long>
{
  public static final String TABLENAME = "com_quavoro_dxb_bean_ConfigModel";
  
  public ConfigModelDao(DaoConfig config)
  {
    super(config);
  }
  
  public ConfigModelDao(DaoConfig config, DaoSession daoSession)
  {
    super(config, daoSession);
  }
  
  public static void createTable(Database db, boolean ifNotExists)
  {
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    db.execSQL("CREATE TABLE " + constraint + "\"com_quavoro_dxb_bean_ConfigModel\" (\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"Value\" TEXT);");
  }
  
  public static void dropTable(Database db, boolean ifExists)
  {
    String constraint = ifExists ? "IF EXISTS " : "";
    db.execSQL("DROP TABLE " + constraint + "\"com_quavoro_dxb_bean_ConfigModel\"");
  }
  
  protected final void bindValues(DatabaseStatement stmt, ConfigModel entity)
  {
    stmt.clearBindings();
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id.longValue());
    }
    String value = entity.getValue();
    if (value != null) {
      stmt.bindString(2, value);
    }
  }
  
  public Long readKey(Cursor cursor, int offset)
  {
    return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
  }
  
  public Long getKey(ConfigModel entity)
  {
    if (entity != null) {
      return entity.getId();
    }
    return null;
  }
  
  public boolean hasKey(ConfigModel entity)
  {
    return entity.getId() != null;
  }
  
  @Override
  protected final boolean isEntityUpdateable()
  {
    return true;
  }
  
  public ConfigModel readEntity(Cursor cursor, int offset)
  {
    Long id = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    String value = cursor.isNull(1 + offset) ? null : cursor.getString(1 + offset);
    return new ConfigModel(id, value);
  }
  
  public void readEntity(Cursor cursor, ConfigModel entity, int offset)
  {
    entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    entity.setValue(cursor.isNull(1 + offset) ? null : cursor.getString(1 + offset));
  }
  
  protected final Long updateKeyAfterInsert(ConfigModel entity, long rowId)
  {
    entity.setId(Long.valueOf(rowId));
    return Long.valueOf(rowId);
  }
  
  public static class Properties
  {
    public static final Property id = new Property(0, Long.class, "id", true, "Id");
    public static final Property value = new Property(1, String.class, "value", false, "Value");
  }
}
