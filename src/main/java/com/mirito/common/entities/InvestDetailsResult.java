/*
 * Holds the details of one investment record as twenty String fields with plain getters and
 * setters and a toString that prints all of them. Every field starts as an empty string, so an
 * unset value reads as "" and is null only if a setter stores null. Amounts, rates, times and
 * flags are all text, and converting or comparing them is left to the caller. Nothing links one
 * field to another; for example, exitFlag and exitDesc can disagree without any check here.
 */
package com.mirito.common.entities;

public class InvestDetailsResult {
    /**
     * The interest figures in this group are separate strings; this class computes no sum or total
     * from them, so any combined figure must be built by the caller.
     */
    private String activityInterest = "";
    private String annualRate = "";
    /**
     * btn1 and btn2 are stored text only; this class attaches no behaviour or ordering to them.
     */
    private String btn1 = "";
    private String btn2 = "";
    /**
     * endTime and investTime are kept as unparsed text, so ordering them as points in time
     * requires converting them first.
     */
    private String endTime = "";
    private String exitDesc = "";
    /**
     * exitFlag and exitDesc are set independently, and nothing here keeps them consistent.
     */
    private String exitFlag = "";
    private String expInterest = "";
    private String investAmount = "";
    private String investTime = "";
    private String iscontinue = "";
    private String ivstInterest = "";
    private String jxqInterest = "";
    private String lockPeriod = "";
    private String paymentMode = "";
    private String protocolLink = "";
    private String tdprId = "";
    private String webStatus = "";

  
    /**
     * These two fields are declared after the rest and appear last in toString, after webStatus.
     */
    private String allowStatus="";
    private String isOpen = "";

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * This setter is declared before its getter, unlike the other pairs; the order has no effect
     * on behaviour.
     */
    public void setAllowStatus(String allowStatus) {
        this.allowStatus = allowStatus;
    }

    public String getAllowStatus() {
        return allowStatus;
    }

    public String getActivityInterest() {
        return activityInterest;
    }

    public void setActivityInterest(String activityInterest) {
        this.activityInterest = activityInterest;
    }

    public String getAnnualRate() {
        return annualRate;
    }

    public void setAnnualRate(String annualRate) {
        this.annualRate = annualRate;
    }

    public String getBtn1() {
        return btn1;
    }

    public void setBtn1(String btn1) {
        this.btn1 = btn1;
    }

    public String getBtn2() {
        return btn2;
    }

    public void setBtn2(String btn2) {
        this.btn2 = btn2;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExitDesc() {
        return exitDesc;
    }

    public void setExitDesc(String exitDesc) {
        this.exitDesc = exitDesc;
    }

    public String getExitFlag() {
        return exitFlag;
    }

    public void setExitFlag(String exitFlag) {
        this.exitFlag = exitFlag;
    }

    public String getExpInterest() {
        return expInterest;
    }

    public void setExpInterest(String expInterest) {
        this.expInterest = expInterest;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public String getInvestTime() {
        return investTime;
    }

    public void setInvestTime(String investTime) {
        this.investTime = investTime;
    }

    public String getIscontinue() {
        return iscontinue;
    }

    public void setIscontinue(String iscontinue) {
        this.iscontinue = iscontinue;
    }

    public String getIvstInterest() {
        return ivstInterest;
    }

    public void setIvstInterest(String ivstInterest) {
        this.ivstInterest = ivstInterest;
    }

    public String getJxqInterest() {
        return jxqInterest;
    }

    public void setJxqInterest(String jxqInterest) {
        this.jxqInterest = jxqInterest;
    }

    public String getLockPeriod() {
        return lockPeriod;
    }

    public void setLockPeriod(String lockPeriod) {
        this.lockPeriod = lockPeriod;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getProtocolLink() {
        return protocolLink;
    }

    public void setProtocolLink(String protocolLink) {
        this.protocolLink = protocolLink;
    }

    public String getTdprId() {
        return tdprId;
    }

    public void setTdprId(String tdprId) {
        this.tdprId = tdprId;
    }

    public String getWebStatus() {
        return webStatus;
    }

    public void setWebStatus(String webStatus) {
        this.webStatus = webStatus;
    }

    /**
     * Builds the text by concatenating every field in declaration order, each wrapped in single
     * quotes, so an empty field shows as '' and a null field as 'null'. A new field has to be
     * added here by hand, or it will be missing from the output.
     */
    @Override
    public String toString() {
        return "InvestDetailsResult{" +
                "activityInterest='" + activityInterest + '\'' +
                ", annualRate='" + annualRate + '\'' +
                ", btn1='" + btn1 + '\'' +
                ", btn2='" + btn2 + '\'' +
                ", endTime='" + endTime + '\'' +
                ", exitDesc='" + exitDesc + '\'' +
                ", exitFlag='" + exitFlag + '\'' +
                ", expInterest='" + expInterest + '\'' +
                ", investAmount='" + investAmount + '\'' +
                ", investTime='" + investTime + '\'' +
                ", iscontinue='" + iscontinue + '\'' +
                ", ivstInterest='" + ivstInterest + '\'' +
                ", jxqInterest='" + jxqInterest + '\'' +
                ", lockPeriod='" + lockPeriod + '\'' +
                ", paymentMode='" + paymentMode + '\'' +
                ", protocolLink='" + protocolLink + '\'' +
                ", tdprId='" + tdprId + '\'' +
                ", webStatus='" + webStatus + '\'' +
                ", allowStatus='" + allowStatus + '\'' +
                ", isOpen='" + isOpen + '\'' +
                '}';
    }
}
