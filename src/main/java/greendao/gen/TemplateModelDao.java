/*
 * Maps TemplateModel objects to rows of their SQLite table through greenDAO, in the form of
 * TelModelDao: columns Id, Title, Content, CreatTime, UserId and FromSetting; the boolean is stored
 * as INTEGER 1 or 0.
 */
package greendao.gen;

import android.database.Cursor;

import com.quavoro.dxb.bean.TemplateModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TemplateModelDao
  extends AbstractDao<TemplateModel, Long>
{
  public static final String TABLENAME = "com_quavoro_dxb_bean_TemplateModel";
  
  public TemplateModelDao(DaoConfig config)
  {
    super(config);
  }
  
  public TemplateModelDao(DaoConfig config, DaoSession daoSession)
  {
    super(config, daoSession);
  }
  
  public static void createTable(Database db, boolean ifNotExists)
  {
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    db.execSQL("CREATE TABLE " + constraint + "\"com_quavoro_dxb_bean_TemplateModel\" (\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"Title\" TEXT," + "\"Content\" TEXT," + "\"CreatTime\" INTEGER NOT NULL ," + "\"UserId\" TEXT," + "\"FromSetting\" INTEGER NOT NULL );");
  }
  
  public static void dropTable(Database db, boolean ifExists)
  {
    String constraint = ifExists ? "IF EXISTS " : "";
    db.execSQL("DROP TABLE " + constraint + "\"com_quavoro_dxb_bean_TemplateModel\"");
  }
  
  protected final void bindValues(DatabaseStatement stmt, TemplateModel entity)
  {
    stmt.clearBindings();
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id.longValue());
    }
    String title = entity.getTitle();
    if (title != null) {
      stmt.bindString(2, title);
    }
    String content = entity.getContent();
    if (content != null) {
      stmt.bindString(3, content);
    }
    stmt.bindLong(4, entity.getCreatTime());
    String userId = entity.getUserId();
    if (userId != null) {
      stmt.bindString(5, userId);
    }
    stmt.bindLong(6, entity.isFromSetting() ? 1L : 0L);
  }
  
  public Long readKey(Cursor cursor, int offset)
  {
    return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
  }
  
  public Long getKey(TemplateModel entity)
  {
    if (entity != null) {
      return entity.getId();
    }
    return null;
  }
  
  public boolean hasKey(TemplateModel entity)
  {
    return entity.getId() != null;
  }
  
  @Override
  protected final boolean isEntityUpdateable()
  {
    return true;
  }
  
  public TemplateModel readEntity(Cursor cursor, int offset)
  {
    Long id = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    String title = cursor.isNull(1 + offset) ? null : cursor.getString(1 + offset);
    String content = cursor.isNull(2 + offset) ? null : cursor.getString(2 + offset);
    long creatTime = cursor.getLong(3 + offset);
    String userId = cursor.isNull(4 + offset) ? null : cursor.getString(4 + offset);
    boolean fromSetting = cursor.getShort(5 + offset) != 0;
    return new TemplateModel(id, title, content, creatTime, userId, fromSetting);
  }
  
  public void readEntity(Cursor cursor, TemplateModel entity, int offset)
  {
    entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    entity.setTitle(cursor.isNull(1 + offset) ? null : cursor.getString(1 + offset));
    entity.setContent(cursor.isNull(2 + offset) ? null : cursor.getString(2 + offset));
    entity.setCreatTime(cursor.getLong(3 + offset));
    entity.setUserId(cursor.isNull(4 + offset) ? null : cursor.getString(4 + offset));
    entity.setFromSetting(cursor.getShort(5 + offset) != 0);
  }
  
  protected final Long updateKeyAfterInsert(TemplateModel entity, long rowId)
  {
    entity.setId(Long.valueOf(rowId));
    return Long.valueOf(rowId);
  }
  
  public static class Properties
  {
    public static final Property id = new Property(0, Long.class, "id", true, "Id");
    public static final Property title = new Property(1, String.class, "title", false, "Title");
    public static final Property content = new Property(2, String.class, "content", false, "Content");
    public static final Property creatTime = new Property(3, Long.TYPE, "creatTime", false, "CreatTime");
    public static final Property userId = new Property(4, String.class, "userId", false, "UserId");
    public static final Property fromSetting = new Property(5, Boolean.TYPE, "fromSetting", false, "FromSetting");
  }
}
