/*
 * Holds the signed-in user's session: the token plus identity and contact details. It can be built
 * empty and filled through setters, or filled in one step through the all-fields constructor.
 * Every field is independent; no method checks or derives anything.
 */
package com.mirito.common.entities;

/**
 * 登录信息, greendao的数据库实体 (表 LOGIN_ENTITY, 只存一行)
 */
public class LoginEntity {

    private String token;
    private String name;
    private String idNo;
    private String mobile;
    private String region;
    private String address;
    /**
     * A primitive int, so a bean built with the no-arg constructor and never given an id reads 0
     * rather than null.
     */
    private int userId;
    private String loginName;
    private String type;

    /**
     * Leaves every String null and userId 0 until setters run.
     */
    public LoginEntity() {
    }

    /**
     * Arguments follow the field declaration order. Eight of the nine are Strings, so swapping two
     * (say mobile and idNo) still compiles and silently stores wrong data.
     */
    public LoginEntity(String token, String name, String idNo, String mobile, String region, String address, int userId, String loginName, String type) {
        this.token = token;
        this.name = name;
        this.idNo = idNo;
        this.mobile = mobile;
        this.region = region;
        this.address = address;
        this.userId = userId;
        this.loginName = loginName;
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
