package com.mirito.common.entities;

import java.util.Map;

import org.greenrobot.greendao.c.a_2;
import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Session holding one DAO instance per entity type of the schema.
 */
public class DaoSession extends c_2 {

    private final a_2 continueToInvestSwitchEntityDaoConfig;
    private final a_2 userDaoConfig;
    private final a_2 noticeItemEntityDaoConfig;
    private final a_2 userInfoDaoConfig;
    private final a_2 loginEntityDaoConfig;

    private final ContinueToInvestSwitchEntityDao continueToInvestSwitchEntityDao;
    private final UserDao userDao;
    private final NoticeItemEntityDao noticeItemEntityDao;
    private final UserInfoDao userInfoDao;
    private final LoginEntityDao loginEntityDao;

    public DaoSession(org.greenrobot.greendao.b.a_2 db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>, a_2>
            daoConfigMap) {
        super(db);

        // Each config is looked up in the map by DAO class. A class missing from the map gives
        // null, and the call on it throws NullPointerException. The map must therefore come from a
        // DaoMaster that registered all five DAO classes.
        continueToInvestSwitchEntityDaoConfig = daoConfigMap.get(ContinueToInvestSwitchEntityDao.class).a();
        // The scope type is applied to each config before any DAO is built from it below.
        continueToInvestSwitchEntityDaoConfig.a(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).a();
        userDaoConfig.a(type);

        noticeItemEntityDaoConfig = daoConfigMap.get(NoticeItemEntityDao.class).a();
        noticeItemEntityDaoConfig.a(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).a();
        userInfoDaoConfig.a(type);

        loginEntityDaoConfig = daoConfigMap.get(LoginEntityDao.class).a();
        loginEntityDaoConfig.a(type);

        // Every DAO receives this session. The configs must all be set up before this point, so
        // this block comes after them.
        continueToInvestSwitchEntityDao = new ContinueToInvestSwitchEntityDao(continueToInvestSwitchEntityDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        noticeItemEntityDao = new NoticeItemEntityDao(noticeItemEntityDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        loginEntityDao = new LoginEntityDao(loginEntityDaoConfig, this);

        // Entities are registered by their own class, not the DAO class. A sixth entity needs a
        // config, a DAO field, a registration, a line in clear() and a getter.
        registerDao(ContinueToInvestSwitchEntity.class, continueToInvestSwitchEntityDao);
        registerDao(User.class, userDao);
        registerDao(NoticeItemEntity.class, noticeItemEntityDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(LoginEntity.class, loginEntityDao);
    }
    
    /**
     * Works on all five configs. A DAO added to the session must also be added here, or its
     * entries survive clear().
     */
    public void clear() {
        continueToInvestSwitchEntityDaoConfig.c();
        userDaoConfig.c();
        noticeItemEntityDaoConfig.c();
        userInfoDaoConfig.c();
        loginEntityDaoConfig.c();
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
