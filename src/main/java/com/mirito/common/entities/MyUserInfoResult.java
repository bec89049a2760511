/*
 * Carries the name, mobile number and ID number shown on the profile page. All three are plain
 * settable Strings.
 */
package com.mirito.common.entities;

/**
 * "我的" 页显示的代理人信息
 */
public class MyUserInfoResult {

    private String name;
    private String mobile;
    /**
     * Kept as a String, which preserves leading zeros or letters that a number type would lose.
     */
    private String idNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
}
