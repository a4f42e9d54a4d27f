/*
 * One greenDAO session over one database: it makes the seven entity DAOs from the configurations
 * DaoMaster collected, each on its own copy of that configuration with the session's identity
 * scope, and registers each DAO for its entity class, so the inherited entity calls (insert,
 * update, delete, load, queries) reach the right table. clear drops what the identity scopes hold.
 */
package greendao.gen;

import com.quavoro.dxb.bean.AreaModel;
import com.quavoro.dxb.bean.ClockBean;
import com.quavoro.dxb.bean.ConfigModel;
import com.quavoro.dxb.bean.MContactInfo;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.bean.TelPositionModel;
import com.quavoro.dxb.bean.TemplateModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession
  extends AbstractDaoSession
{
  private final DaoConfig areaModelDaoConfig;
  private final DaoConfig clockBeanDaoConfig;
  private final DaoConfig configModelDaoConfig;
  private final DaoConfig mContactInfoDaoConfig;
  private final DaoConfig telModelDaoConfig;
  private final DaoConfig telPositionModelDaoConfig;
  private final DaoConfig templateModelDaoConfig;
  private final TelModelDao telModelDao;
  private final TemplateModelDao templateModelDao;
  
  public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap)
  {
    super(db);
    areaModelDaoConfig = config(daoConfigMap, AreaModelDao.class, type);
    clockBeanDaoConfig = config(daoConfigMap, ClockBeanDao.class, type);
    configModelDaoConfig = config(daoConfigMap, ConfigModelDao.class, type);
    mContactInfoDaoConfig = config(daoConfigMap, MContactInfoDao.class, type);
    telModelDaoConfig = config(daoConfigMap, TelModelDao.class, type);
    telPositionModelDaoConfig = config(daoConfigMap, TelPositionModelDao.class, type);
    templateModelDaoConfig = config(daoConfigMap, TemplateModelDao.class, type);
    telModelDao = new TelModelDao(telModelDaoConfig, this);
    templateModelDao = new TemplateModelDao(templateModelDaoConfig, this);
    registerDao(AreaModel.class, new AreaModelDao(areaModelDaoConfig, this));
    registerDao(ClockBean.class, new ClockBeanDao(clockBeanDaoConfig, this));
    registerDao(ConfigModel.class, new ConfigModelDao(configModelDaoConfig, this));
    registerDao(MContactInfo.class, new MContactInfoDao(mContactInfoDaoConfig, this));
    registerDao(TelModel.class, telModelDao);
    registerDao(TelPositionModel.class, new TelPositionModelDao(telPositionModelDaoConfig, this));
    registerDao(TemplateModel.class, templateModelDao);
  }
  
  /**
   * The session's own copy of the configuration DaoMaster registered for daoClass, so this
   * session's identity scope is not shared with another session's.
   */
  private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap, Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type)
  {
    DaoConfig config = daoConfigMap.get(daoClass).clone();
    config.initIdentityScope(type);
    return config;
  }
  
  public void clear()
  {
    areaModelDaoConfig.clearIdentityScope();
    clockBeanDaoConfig.clearIdentityScope();
    configModelDaoConfig.clearIdentityScope();
    mContactInfoDaoConfig.clearIdentityScope();
    telModelDaoConfig.clearIdentityScope();
    telPositionModelDaoConfig.clearIdentityScope();
    templateModelDaoConfig.clearIdentityScope();
  }
  
  public TelModelDao getTelModelDao()
  {
    return telModelDao;
  }
  
  public TemplateModelDao getTemplateModelDao()
  {
    return templateModelDao;
  }
}
