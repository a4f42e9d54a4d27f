/*
 * Maps AreaModel objects to rows of their SQLite table through greenDAO, in the form of
 * TelModelDao: columns Id, Name, Code and CreateTime in that order in the CREATE TABLE text, the
 * bind indices, the cursor indices and the Properties ordinals.
 */
package greendao.gen;

import android.database.Cursor;

import com.quavoro.dxb.bean.AreaModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AreaModelDao
  extends AbstractDao<AreaModel, Long>
{
  public static final String TABLENAME = "com_quavoro_dxb_bean_AreaModel";
  
  public AreaModelDao(DaoConfig config)
  {
    super(config);
  }
  
  public AreaModelDao(DaoConfig config, DaoSession daoSession)
  {
    super(config, daoSession);
  }
  
  public static void createTable(Database db, boolean ifNotExists)
  {
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    db.execSQL("CREATE TABLE " + constraint + "\"com_quavoro_dxb_bean_AreaModel\" (\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"Name\" TEXT," + "\"Code\" TEXT," + "\"CreateTime\" INTEGER NOT NULL );");
  }
  
  public static void dropTable(Database db, boolean ifExists)
  {
    String constraint = ifExists ? "IF EXISTS " : "";
    db.execSQL("DROP TABLE " + constraint + "\"com_quavoro_dxb_bean_AreaModel\"");
  }
  
  protected final void bindValues(DatabaseStatement stmt, AreaModel entity)
  {
    stmt.clearBindings();
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id.longValue());
    }
    String name = entity.getName();
    if (name != null) {
      stmt.bindString(2, name);
    }
    String code = entity.getCode();
    if (code != null) {
      stmt.bindString(3, code);
    }
    stmt.bindLong(4, entity.getCreateTime());
  }
  
  public Long readKey(Cursor cursor, int offset)
  {
    return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
  }
  
  public Long getKey(AreaModel entity)
  {
    if (entity != null) {
      return entity.getId();
    }
    return null;
  }
  
  public boolean hasKey(AreaModel entity)
  {
    return entity.getId() != null;
  }
  
  @Override
  protected final boolean isEntityUpdateable()
  {
    return true;
  }
  
  public AreaModel readEntity(Cursor cursor, int offset)
  {
    Long id = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    String name = cursor.isNull(1 + offset) ? null : cursor.getString(1 + offset);
    String code = cursor.isNull(2 + offset) ? null : cursor.getString(2 + offset);
    long createTime = cursor.getLong(3 + offset);
    return new AreaModel(id, name, code, createTime);
  }
  
  public void readEntity(Cursor cursor, AreaModel entity, int offset)
  {
    entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    entity.setName(cursor.isNull(1 + offset) ? null : cursor.getString(1 + offset));
    entity.setCode(cursor.isNull(2 + offset) ? null : cursor.getString(2 + offset));
    entity.setCreateTime(cursor.getLong(3 + offset));
  }
  
  protected final Long updateKeyAfterInsert(AreaModel entity, long rowId)
  {
    entity.setId(Long.valueOf(rowId));
    return Long.valueOf(rowId);
  }
  
  public static class Properties
  {
    public static final Property id = new Property(0, Long.class, "id", true, "Id");
    public static final Property name = new Property(1, String.class, "name", false, "Name");
    public static final Property code = new Property(2, String.class, "code", false, "Code");
    public static final Property createTime = new Property(3, Long.TYPE, "createTime", false, "CreateTime");
  }
}
