/*
 * Holds an audit status, a cgt status, a tip, HTML text and data text as five strings, with
 * getters, setters and a toString that prints them all; nothing is parsed or checked.
 */
package com.mirito.common.entities;

/**
 * 充值页面异步通知数据
 */

public class RechargeCallBackResult {

    /**
     * auditStatus : 1
     * cgtHTML : <html></html>
     * cgtStatus : 1
     * cgtTip :
     * cgtData : {"head":{"method":"debitConfirmRequest","msgReqSn":"S0414510371","msgRspSn":"G0414510371","rspCode":"200.000","rspMsg":"交易处理中"}}
     */

    private String auditStatus = "";
    /**
     * cgtHTML holds markup as raw text, as in the sample <html></html>; the class does not render
     * or escape it.
     */
    private String cgtHTML = "";
    private String cgtStatus = "";
    private String cgtTip = "";

    /**
     * Declared as a String, so the nested head object in the sample stays as JSON text here, and
     * any field inside it must be read out by the caller.
     */
    private String cgtData = "";

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCgtHTML() {
        return cgtHTML;
    }

    public void setCgtHTML(String cgtHTML) {
        this.cgtHTML = cgtHTML;
    }

    public String getCgtStatus() {
        return cgtStatus;
    }

    public void setCgtStatus(String cgtStatus) {
        this.cgtStatus = cgtStatus;
    }

    public String getCgtTip() {
        return cgtTip;
    }

    public void setCgtTip(String cgtTip) {
        this.cgtTip = cgtTip;
    }

    public String getCgtData() {
        return cgtData;
    }

    public void setCgtData(String cgtData) {
        this.cgtData = cgtData;
    }

    @Override
    public String toString() {
        return "RechargeCallBackResult{" +
                "auditStatus='" + auditStatus + '\'' +
                ", cgtHTML='" + cgtHTML + '\'' +
                ", cgtStatus='" + cgtStatus + '\'' +
                ", cgtTip='" + cgtTip + '\'' +
                ", cgtData='" + cgtData + '\'' +
                '}';
    }
}
