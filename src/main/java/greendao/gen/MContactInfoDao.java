/*
 * Maps MContactInfo objects to rows of their SQLite table through greenDAO, in the form of
 * TelModelDao: columns Id, Name and PhoneNum.
 */
package greendao.gen;

import android.database.Cursor;

import com.quavoro.dxb.bean.MContactInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MContactInfoDao
  extends AbstractDao<MContactInfo, Long>
{
  public static final String TABLENAME = "com_quavoro_dxb_bean_MContactInfo";
  
  public MContactInfoDao(DaoConfig config)
  {
    super(config);
  }
  
  public MContactInfoDao(DaoConfig config, DaoSession daoSession)
  {
    super(config, daoSession);
  }
  
  public static void createTable(Database db, boolean ifNotExists)
  {
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    db.execSQL("CREATE TABLE " + constraint + "\"com_quavoro_dxb_bean_MContactInfo\" (\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"Name\" TEXT," + "\"PhoneNum\" TEXT);");
  }
  
  public static void dropTable(Database db, boolean ifExists)
  {
    String constraint = ifExists ? "IF EXISTS " : "";
    db.execSQL("DROP TABLE " + constraint + "\"com_quavoro_dxb_bean_MContactInfo\"");
  }
  
  protected final void bindValues(DatabaseStatement stmt, MContactInfo entity)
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
    String phoneNum = entity.getPhoneNum();
    if (phoneNum != null) {
      stmt.bindString(3, phoneNum);
    }
  }
  
  public Long readKey(Cursor cursor, int offset)
  {
    return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
  }
  
  public Long getKey(MContactInfo entity)
  {
    if (entity != null) {
      return entity.getId();
    }
    return null;
  }
  
  public boolean hasKey(MContactInfo entity)
  {
    return entity.getId() != null;
  }
  
  @Override
  protected final boolean isEntityUpdateable()
  {
    return true;
  }
  
  public MContactInfo readEntity(Cursor cursor, int offset)
  {
    Long id = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    String name = cursor.isNull(1 + offset) ? null : cursor.getString(1 + offset);
    String phoneNum = cursor.isNull(2 + offset) ? null : cursor.getString(2 + offset);
    return new MContactInfo(id, name, phoneNum);
  }
  
  public void readEntity(Cursor cursor, MContactInfo entity, int offset)
  {
    entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    entity.setName(cursor.isNull(1 + offset) ? null : cursor.getString(1 + offset));
    entity.setPhoneNum(cursor.isNull(2 + offset) ? null : cursor.getString(2 + offset));
  }
  
  protected final Long updateKeyAfterInsert(MContactInfo entity, long rowId)
  {
    entity.setId(Long.valueOf(rowId));
    return Long.valueOf(rowId);
  }
  
  public static class Properties
  {
    public static final Property id = new Property(0, Long.class, "id", true, "Id");
    public static final Property name = new Property(1, String.class, "name", false, "Name");
    public static final Property phoneNum = new Property(2, String.class, "phoneNum", false, "PhoneNum");
  }
}
