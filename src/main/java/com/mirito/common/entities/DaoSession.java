/*
 * Builds one DAO per entity type over a shared database and keeps their configs so that cached
 * entities can be dropped together. The constructor clones each config from the map handed in by
 * DaoMaster, sets its identity scope to the requested type, builds the DAO on the clone and
 * registers it under its entity class. clear() empties the five caches, and the getters return the
 * DAOs.
 */
package com.mirito.common.entities;

import java.util.Map;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Session holding one DAO instance per entity type of the schema.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Cloned configs owned by this session, so its identity scope is kept apart from other
     * sessions built from the same map.
     */
    private final DaoConfig continueToInvestSwitchEntityDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig noticeItemEntityDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig loginEntityDaoConfig;

    private final ContinueToInvestSwitchEntityDao continueToInvestSwitchEntityDao;
    private final UserDao userDao;
    private final NoticeItemEntityDao noticeItemEntityDao;
    private final UserInfoDao userInfoDao;
    private final LoginEntityDao loginEntityDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class missing from the map, and clone then throws
        // NullPointerException; a map built by DaoMaster holds all five classes.
        continueToInvestSwitchEntityDaoConfig = daoConfigMap.get(ContinueToInvestSwitchEntityDao.class).clone();
        continueToInvestSwitchEntityDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        noticeItemEntityDaoConfig = daoConfigMap.get(NoticeItemEntityDao.class).clone();
        noticeItemEntityDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        loginEntityDaoConfig = daoConfigMap.get(LoginEntityDao.class).clone();
        loginEntityDaoConfig.initIdentityScope(type);

        continueToInvestSwitchEntityDao = new ContinueToInvestSwitchEntityDao(continueToInvestSwitchEntityDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        noticeItemEntityDao = new NoticeItemEntityDao(noticeItemEntityDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        loginEntityDao = new LoginEntityDao(loginEntityDaoConfig, this);

        // Maps each entity class to its DAO so that the base session's operations that take an
        // entity find the right DAO.
        registerDao(ContinueToInvestSwitchEntity.class, continueToInvestSwitchEntityDao);
        registerDao(User.class, userDao);
        registerDao(NoticeItemEntity.class, noticeItemEntityDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(LoginEntity.class, loginEntityDao);
    }
    
    /**
     * Drops the cached entities in all five scopes without touching the database, so later loads
     * read rows afresh; objects already handed out stay as they are.
     */
    public void clear() {
        continueToInvestSwitchEntityDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        noticeItemEntityDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        loginEntityDaoConfig.clearIdentityScope();
    }

    public ContinueToInvestSwitchEntityDao getContinueToInvestSwitchEntityDao() {
        return continueToInvestSwitchEntityDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public NoticeItemEntityDao getNoticeItemEntityDao() {
        return noticeItemEntityDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public LoginEntityDao getLoginEntityDao() {
        return loginEntityDao;
    }

}
