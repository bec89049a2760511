/*
 * Keeps the current login as the single row of a greenDAO table and hands its fields to other
 * code. The DAO is opened on the first getInstance call, which needs App's instance to be set
 * already. greenDAO's DevOpenHelper drops and recreates tables on a schema upgrade, so a saved
 * login is lost then. Saves, clears and reads share the manager's lock, so a save's
 * delete-then-insert is never seen half done.
 */
package com.mirito.common.database;

import com.mirito.common.App;
import com.mirito.common.entities.DaoMaster;
import com.mirito.common.entities.LoginEntity;
import com.mirito.common.entities.LoginEntityDao;

import java.util.List;

/**
 * 登录信息的存取. The LOGIN_ENTITY table has no primary key, so it holds at most one row: a save
 * replaces the whole table, and update/delete by entity are never used (greenDAO throws for them).
 */
public class LoginManager {

    private static final String DB_NAME = "mirito.db";

    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully constructed manager.
     */
    private static volatile LoginManager instance;

    private final LoginEntityDao loginDao;

    private LoginManager() {
        loginDao = new DaoMaster(new DaoMaster.DevOpenHelper(App.getInstance(), DB_NAME).getWritableDb())
                .newSession().getLoginEntityDao();
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 保存登录信息, 替换之前的记录
     */
    public synchronized void saveLogin(LoginEntity loginEntity) {
        // Deleting first keeps at most one row, so getLogin's first row is always the latest save.
        loginDao.deleteAll();
        loginDao.insert(loginEntity);
    }

    /**
     * 清除登录信息 (没有登录时也可以调用)
     */
    public synchronized void clearLogin() {
        loginDao.deleteAll();
    }

    /**
     * @return the saved login, or null when logged out
     */
    public synchronized LoginEntity getLogin() {
        List<LoginEntity> list = loginDao.loadAll();
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean hasLogin() {
        return getLogin() != null;
    }

    /**
     * 登录名, 用作推送别名; null when logged out
     */
    public String getLoginName2() {
        LoginEntity login = getLogin();
        return login == null ? null : login.getLoginName();
    }

    /**
     * 登录凭证, 由 SignInterceptor 放进请求头; null when logged out
     */
    public String getToken() {
        LoginEntity login = getLogin();
        return login == null ? null : login.getToken();
    }
}
