/*
 * Holds a user's login name, display name, score and a logged-in flag. It can be built empty or
 * through the all-fields constructor.
 */
package com.mirito.common.entities;

/**
 * greendao的数据库实体 (表 USER)
 */
public class User {

    private String loginName;
    private String userName;
    /**
     * A primitive int, so an unset score reads 0 and cannot be null.
     */
    private int score;
    /**
     * A primitive boolean, false until set; the getter is named getLoginStatus, not isLoginStatus.
     */
    private boolean loginStatus;

    public User() {
    }

    /**
     * Arguments follow field order; loginName and userName are both Strings and can be swapped
     * silently.
     */
    public User(String loginName, String userName, int score, boolean loginStatus) {
        this.loginName = loginName;
        this.userName = userName;
        this.score = score;
        this.loginStatus = loginStatus;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }
}
