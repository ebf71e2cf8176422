package com.jalvavan.ota.greenDao.db;

import com.jalvavan.ota.entity.DeviceModel;
import com.jalvavan.ota.entity.HistoryBean;
import com.jalvavan.ota.entity.ModeDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session over the three DAOs. Callers use the generic AbstractDaoSession methods
 * (insert, loadAll, queryBuilder, queryRaw, ...) with the entity class.
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        registerDao(HistoryBean.class, new HistoryBeanDao(config(daoConfigMap, HistoryBeanDao.class, type), this));
        registerDao(DeviceModel.class, new DeviceModelDao(config(daoConfigMap, DeviceModelDao.class, type), this));
        registerDao(ModeDetail.class, new ModeDetailDao(config(daoConfigMap, ModeDetailDao.class, type), this));
    }

    /** A per-session copy of the master's config, with its own identity scope. */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }
}
