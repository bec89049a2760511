/*
 * Holds fifteen string fields of account, bank, protocol and status data, plus a list of
 * BankListBean entries that each give one bank's name and limit text. Both classes implement
 * Serializable, so an instance can be written with Java serialization as long as the list object
 * set in bankList is itself serializable. Values pass through the getters and setters unchanged.
 * Strings default to empty and bankList defaults to null.
 */
package com.mirito.common.entities;

import java.io.Serializable;
import java.util.List;

/**
 * 注册成功
 */

public class RegisterEntity implements Serializable {
    /**
     * bankProtocolUrl :
     * bankRegisterUrl :
     * bankTips : 即将进入**银行存管页面
     * headImg :
     * imgUrl :
     * nameStatus : 0
     * token : <TOKEN>
     * userName : sampleuser01
     * hotline :
     * registerProtocolLink : 无
     * serviceProtocolLink : 无
     * auditStatus: 0
     * cgtStatus: 1
     * successTips: 这里是文本框
     * udeskToken :
     */

    private String bankProtocolUrl = "";
    private String bankRegisterUrl = "";
    private String bankTips = "";
    private String headImg = "";
    private String imgUrl = "";
    /**
     * Status fields such as nameStatus, auditStatus and cgtStatus hold codes like 0 or 1 as
     * strings, so checks must use equals on the text and treat the empty default as unset.
     */
    private String nameStatus = "";
    private String token = "";
    private String userName = "";
    private String hotline = "";
    private String registerProtocolLink = "";
    private String serviceProtocolLink = "";
    private String auditStatus = "";
    private String cgtStatus = "";
    private String successTips = "";
    private String udeskToken = "";

    /**
     * Null until setBankList runs. Serializing this entity needs the concrete List it holds to be
     * serializable, which ArrayList is.
     */
    private List<BankListBean> bankList;

    public String getBankProtocolUrl() {
        return bankProtocolUrl;
    }

    public void setBankProtocolUrl(String bankProtocolUrl) {
        this.bankProtocolUrl = bankProtocolUrl;
    }

    public String getBankRegisterUrl() {
        return bankRegisterUrl;
    }

    public void setBankRegisterUrl(String bankRegisterUrl) {
        this.bankRegisterUrl = bankRegisterUrl;
    }

    public String getBankTips() {
        return bankTips;
    }

    public void setBankTips(String bankTips) {
        this.bankTips = bankTips;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNameStatus() {
        return nameStatus;
    }

    public void setNameStatus(String nameStatus) {
        this.nameStatus = nameStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public String getRegisterProtocolLink() {
        return registerProtocolLink;
    }

    public void setRegisterProtocolLink(String registerProtocolLink) {
        this.registerProtocolLink = registerProtocolLink;
    }

    public String getServiceProtocolLink() {
        return serviceProtocolLink;
    }

    public void setServiceProtocolLink(String serviceProtocolLink) {
        this.serviceProtocolLink = serviceProtocolLink;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCgtStatus() {
        return cgtStatus;
    }

    public void setCgtStatus(String cgtStatus) {
        this.cgtStatus = cgtStatus;
    }

    public String getSuccessTips() {
        return successTips;
    }

    public void setSuccessTips(String successTips) {
        this.successTips = successTips;
    }

    public String getUdeskToken() {
        return udeskToken;
    }

    public void setUdeskToken(String udeskToken) {
        this.udeskToken = udeskToken;
    }

    /**
     * Returns the stored list itself, so edits made through it change this entity.
     */
    public List<BankListBean> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankListBean> bankList) {
        this.bankList = bankList;
    }

    @Override
    public String toString() {
        // Prints all sixteen fields in declaration order. bankList appears through the list's
        // toString and each BankListBean's own toString, or as null when unset.
        return "RegisterEntity{" +
                "bankProtocolUrl='" + bankProtocolUrl + '\'' +
                ", bankRegisterUrl='" + bankRegisterUrl + '\'' +
                ", bankTips='" + bankTips + '\'' +
                ", headImg='" + headImg + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", nameStatus='" + nameStatus + '\'' +
                ", token='" + token + '\'' +
                ", userName='" + userName + '\'' +
                ", hotline='" + hotline + '\'' +
                ", registerProtocolLink='" + registerProtocolLink + '\'' +
                ", serviceProtocolLink='" + serviceProtocolLink + '\'' +
                ", auditStatus='" + auditStatus + '\'' +
                ", cgtStatus='" + cgtStatus + '\'' +
                ", successTips='" + successTips + '\'' +
                ", udeskToken='" + udeskToken + '\'' +
                ", bankList=" + bankList +
                '}';
    }

    /**
     * Static nested and Serializable, so entries can be created without a RegisterEntity and are
     * serialized along with it.
     */
    public static class BankListBean implements Serializable {
        /**
         * bankLimit :
         * bankName :
         */

        private String bankLimit = "";
        /**
         * Both fields start as empty strings, matching the empty sample values above, so an entry
         * read before any setter shows blank text rather than null.
         */
        private String bankName = "";

        public String getBankLimit() {
            return bankLimit;
        }

        public void setBankLimit(String bankLimit) {
            this.bankLimit = bankLimit;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        @Override
        public String toString() {
            return "BankListBean{" +
                    "bankLimit='" + bankLimit + '\'' +
                    ", bankName='" + bankName + '\'' +
                    '}';
        }
    }
}
