/*
 * Maps ClockBean objects to rows of their SQLite table through greenDAO, in the form of
 * TelModelDao: the column order (Id, Theme, Phone, Content, Time, Year, Month, Day, Hour, Minute,
 * Status, CreatMan) is the same in the CREATE TABLE text, the bind indices, the cursor indices and
 * the Properties ordinals.
 */
package greendao.gen;

import android.database.Cursor;

import com.quavoro.dxb.bean.ClockBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ClockBeanDao
  extends AbstractDao<ClockBean, Long>
{
  public static final String TABLENAME = "com_quavoro_dxb_bean_ClockBean";
  
  public ClockBeanDao(DaoConfig config)
  {
    super(config);
  }
  
  public ClockBeanDao(DaoConfig config, DaoSession daoSession)
  {
    super(config, daoSession);
  }
  
  public static void createTable(Database db, boolean ifNotExists)
  {
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    db.execSQL("CREATE TABLE " + constraint + "\"com_quavoro_dxb_bean_ClockBean\" (\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"Theme\" TEXT," + "\"Phone\" TEXT," + "\"Content\" TEXT," + "\"Time\" TEXT," + "\"Year\" INTEGER NOT NULL ," + "\"Month\" INTEGER NOT NULL ," + "\"Day\" INTEGER NOT NULL ," + "\"Hour\" INTEGER NOT NULL ," + "\"Minute\" INTEGER NOT NULL ," + "\"Status\" TEXT," + "\"CreatMan\" TEXT);");
  }
  
  public static void dropTable(Database db, boolean ifExists)
  {
    String constraint = ifExists ? "IF EXISTS " : "";
    db.execSQL("DROP TABLE " + constraint + "\"com_quavoro_dxb_bean_ClockBean\"");
  }
  
  protected final void bindValues(DatabaseStatement stmt, ClockBean entity)
  {
    stmt.clearBindings();
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id.longValue());
    }
    String theme = entity.getTheme();
    if (theme != null) {
      stmt.bindString(2, theme);
    }
    String phone = entity.getPhone();
    if (phone != null) {
      stmt.bindString(3, phone);
    }
    String content = entity.getContent();
    if (content != null) {
      stmt.bindString(4, content);
    }
    String time = entity.getTime();
    if (time != null) {
      stmt.bindString(5, time);
    }
    stmt.bindLong(6, entity.getYear());
    stmt.bindLong(7, entity.getMonth());
    stmt.bindLong(8, entity.getDay());
    stmt.bindLong(9, entity.getHour());
    stmt.bindLong(10, entity.getMinute());
    String status = entity.getStatus();
    if (status != null) {
      stmt.bindString(11, status);
    }
    String creatMan = entity.getCreatMan();
    if (creatMan != null) {
      stmt.bindString(12, creatMan);
    }
  }
  
  public Long readKey(Cursor cursor, int offset)
  {
    return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
  }
  
  public Long getKey(ClockBean entity)
  {
    if (entity != null) {
      return entity.getId();
    }
    return null;
  }
  
  public boolean hasKey(ClockBean entity)
  {
    return entity.getId() != null;
  }
  
  @Override
  protected final boolean isEntityUpdateable()
  {
    return true;
  }
  
  public ClockBean readEntity(Cursor cursor, int offset)
  {
    Long id = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    String theme = cursor.isNull(1 + offset) ? null : cursor.getString(1 + offset);
    String phone = cursor.isNull(2 + offset) ? null : cursor.getString(2 + offset);
    String content = cursor.isNull(3 + offset) ? null : cursor.getString(3 + offset);
    String time = cursor.isNull(4 + offset) ? null : cursor.getString(4 + offset);
    int year = cursor.getInt(5 + offset);
    int month = cursor.getInt(6 + offset);
    int day = cursor.getInt(7 + offset);
    int hour = cursor.getInt(8 + offset);
    int minute = cursor.getInt(9 + offset);
    String status = cursor.isNull(10 + offset) ? null : cursor.getString(10 + offset);
    String creatMan = cursor.isNull(11 + offset) ? null : cursor.getString(11 + offset);
    return new ClockBean(id, theme, phone, content, time, year, month, day, hour, minute, status, creatMan);
  }
  
  public void readEntity(Cursor cursor, ClockBean entity, int offset)
  {
    entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    entity.setTheme(cursor.isNull(1 + offset) ? null : cursor.getString(1 + offset));
    entity.setPhone(cursor.isNull(2 + offset) ? null : cursor.getString(2 + offset));
    entity.setContent(cursor.isNull(3 + offset) ? null : cursor.getString(3 + offset));
    entity.setTime(cursor.isNull(4 + offset) ? null : cursor.getString(4 + offset));
    entity.setYear(cursor.getInt(5 + offset));
    entity.setMonth(cursor.getInt(6 + offset));
    entity.setDay(cursor.getInt(7 + offset));
    entity.setHour(cursor.getInt(8 + offset));
    entity.setMinute(cursor.getInt(9 + offset));
    entity.setStatus(cursor.isNull(10 + offset) ? null : cursor.getString(10 + offset));
    entity.setCreatMan(cursor.isNull(11 + offset) ? null : cursor.getString(11 + offset));
  }
  
  protected final Long updateKeyAfterInsert(ClockBean entity, long rowId)
  {
    entity.setId(Long.valueOf(rowId));
    return Long.valueOf(rowId);
  }
  
  public static class Properties
  {
    public static final Property id = new Property(0, Long.class, "id", true, "Id");
    public static final Property theme = new Property(1, String.class, "theme", false, "Theme");
    public static final Property phone = new Property(2, String.class, "phone", false, "Phone");
    public static final Property content = new Property(3, String.class, "content", false, "Content");
    public static final Property time = new Property(4, String.class, "time", false, "Time");
    public static final Property year = new Property(5, Integer.TYPE, "year", false, "Year");
    public static final Property month = new Property(6, Integer.TYPE, "month", false, "Month");
    public static final Property day = new Property(7, Integer.TYPE, "day", false, "Day");
    public static final Property hour = new Property(8, Integer.TYPE, "hour", false, "Hour");
    public static final Property minute = new Property(9, Integer.TYPE, "minute", false, "Minute");
    public static final Property status = new Property(10, String.class, "status", false, "Status");
    public static final Property creatMan = new Property(11, String.class, "creatMan", false, "CreatMan");
  }
}
