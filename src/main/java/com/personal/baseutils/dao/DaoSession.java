/*
 * Builds one UserObjectDao and one CateBeanDao per session from the configs DaoMaster registered.
 * Each config is cloned and given its own identity scope, so cached entities are not shared
 * between sessions. Registering each DAO by entity class lets the session's generic operations
 * find the right DAO. The getters then return these same instances for the session's lifetime.
 */
package com.personal.baseutils.dao;

import com.personal.baseutils.bean.common.CateBean;
import com.personal.baseutils.bean.member.UserObject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the account_db database, holding a DAO per entity (greenDAO 3 session form).
 */
public class DaoSession extends AbstractDaoSession {

    private final UserObjectDao userObjectDao;
    private final CateBeanDao cateBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope off the shared config in the master. get
        // returns null, and the clone call throws, if the master did not register the DAO class.
        DaoConfig userObjectDaoConfig = daoConfigMap.get(UserObjectDao.class).clone();
        userObjectDaoConfig.initIdentityScope(type);
        DaoConfig cateBeanDaoConfig = daoConfigMap.get(CateBeanDao.class).clone();
        cateBeanDaoConfig.initIdentityScope(type);

        userObjectDao = new UserObjectDao(userObjectDaoConfig, this);
        cateBeanDao = new CateBeanDao(cateBeanDaoConfig, this);

        // Maps each entity class to its DAO so the base session's generic calls, such as insert or
        // load by class, reach the right table.
        registerDao(UserObject.class, userObjectDao);
        registerDao(CateBean.class, cateBeanDao);
    }

    public UserObjectDao getUserObjectDao() {
        return userObjectDao;
    }

    public CateBeanDao getCateBeanDao() {
        return cateBeanDao;
    }
}
