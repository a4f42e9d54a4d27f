/*
 * Ties seven entity DAOs to one database schema at version 10 through greenDAO. A DaoMaster built
 * on an open database registers each DAO class, and newSession passes the collected configuration
 * to a DaoSession. The nested OpenHelper creates every table when the database is new.
 * DevOpenHelper also handles an upgrade by dropping all tables and recreating them empty.
 */
package greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster
  extends AbstractDaoMaster
{
  /**
   * The DaoMaster constructor, both OpenHelper constructors and the onCreate log text use a
   * literal 10 instead of this constant. Raising the version means changing all of them together.
   */
  public static final int SCHEMA_VERSION = 10;
  
  public DaoMaster(SQLiteDatabase sqliteDatabase)
  {
    this(new StandardDatabase(sqliteDatabase));
  }
  
  public DaoMaster(Database db)
  {
    // Each registration adds that DAO's configuration to daoConfigMap, which both newSession
    // overloads pass to DaoSession.
    super(db, 10);
    registerDaoClass(AreaModelDao.class);
    registerDaoClass(ClockBeanDao.class);
    registerDaoClass(ConfigModelDao.class);
    registerDaoClass(MContactInfoDao.class);
    registerDaoClass(TelModelDao.class);
    registerDaoClass(TelPositionModelDao.class);
    registerDaoClass(TemplateModelDao.class);
  }
  
  public static void createAllTables(Database db, boolean ifNotExists)
  {
    AreaModelDao.createTable(db, ifNotExists);
    ClockBeanDao.createTable(db, ifNotExists);
    ConfigModelDao.createTable(db, ifNotExists);
    MContactInfoDao.createTable(db, ifNotExists);
    TelModelDao.createTable(db, ifNotExists);
    TelPositionModelDao.createTable(db, ifNotExists);
    TemplateModelDao.createTable(db, ifNotExists);
  }
  
  public static void dropAllTables(Database db, boolean ifExists)
  {
    AreaModelDao.dropTable(db, ifExists);
    ClockBeanDao.dropTable(db, ifExists);
    ConfigModelDao.dropTable(db, ifExists);
    MContactInfoDao.dropTable(db, ifExists);
    TelModelDao.dropTable(db, ifExists);
    TelPositionModelDao.dropTable(db, ifExists);
    TemplateModelDao.dropTable(db, ifExists);
  }
  
  /**
   * Opens or creates the named database through DevOpenHelper, so any schema version bump wipes
   * all stored rows.
   */
  public static DaoSession newDevSession(Context context, String name)
  {
    Database db = new DevOpenHelper(context, name).getWritableDb();
    return new DaoMaster(db).newSession();
  }
  
  @Override
  public DaoSession newSession()
  {
    // Defaults to IdentityScopeType.Session; the overload below lets the caller pick another
    // scope.
    return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
  }
  
  @Override
  public DaoSession newSession(IdentityScopeType type)
  {
    return new DaoSession(db, type, daoConfigMap);
  }
  
  public static class DevOpenHelper
    extends DaoMaster.OpenHelper
  {
    public DevOpenHelper(Context context, String name)
    {
      super(context, name);
    }
    
    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
    {
      super(context, name, factory);
    }
    
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion)
    {
      Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
      // Uses IF EXISTS so that tables absent from the older schema do not make the drop fail. The
      // onCreate that follows recreates every table empty, so all previous rows are lost.
      DaoMaster.dropAllTables(db, true);
      onCreate(db);
    }
  }
  
  public static abstract class OpenHelper
    extends DatabaseOpenHelper
  {
    public OpenHelper(Context context, String name)
    {
      super(context, name, 10);
    }
    
    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
    {
      super(context, name, factory, 10);
    }
    
    @Override
    public void onCreate(Database db)
    {
      Log.i("greenDAO", "Creating tables for schema version 10");
      // Passes false because this runs either on a new database or, from DevOpenHelper.onUpgrade,
      // right after every table was dropped, so none exist yet.
      DaoMaster.createAllTables(db, false);
    }
  }
}
