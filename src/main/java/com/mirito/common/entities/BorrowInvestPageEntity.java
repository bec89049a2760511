/*
 * Holds the data for one loan's investment page as flat String fields: protocol text and links,
 * pre-investment risk-assessment and custody-activation flags, and the loan's rate, term, amounts,
 * status and voucher details. Every field starts as the empty string, so getters return "" until a
 * setter runs, and return null only if a caller sets null. Status flags, amounts and counts are
 * all text, which leaves comparison and number parsing to the code that reads them. No method
 * validates or derives anything; each getter returns exactly what its setter stored.
 */
package com.mirito.common.entities;

/**
 * 借款详情页面
 */
public class BorrowInvestPageEntity {

    /**
     * Protocol content is held in two forms, inline text here and two separate link fields below;
     * nothing ties them to each other.
     */
    private String protocolText="";//协议文本（产品协议）
    private String investProtocolLink="";//出借协议地址
    private String authProtocolLink="";//服务授权协议地址

    /**
     * The risk-assessment status and URL are independent strings; nothing in this class keeps them
     * consistent with each other.
     */
    private String riskAssessStatus = "";//	风评状态标识（投资前）
    private String riskAssessUrl = "";//	风评地址（投资前）

    public String getRiskAssessUrl() {
        return riskAssessUrl;
    }

    public void setRiskAssessUrl(String riskAssessUrl) {
        this.riskAssessUrl = riskAssessUrl;
    }

    public String getRiskAssessStatus() {
        return riskAssessStatus;
    }

    public void setRiskAssessStatus(String riskAssessStatus) {
        this.riskAssessStatus = riskAssessStatus;
    }

    public String getProtocolText() {
        return protocolText;
    }

    public void setProtocolText(String protocolText) {
        this.protocolText = protocolText;
    }

    public String getInvestProtocolLink() {
        return investProtocolLink;
    }

    public void setInvestProtocolLink(String investProtocolLink) {
        this.investProtocolLink = investProtocolLink;
    }

    public String getAuthProtocolLink() {
        return authProtocolLink;
    }

    public void setAuthProtocolLink(String authProtocolLink) {
        this.authProtocolLink = authProtocolLink;
    }

    /**
     * These accessors come before the yhStatus declaration; Java instance fields are visible
     * throughout the class body, so the order has no effect.
     */
    public String getYhStatus() {
        return yhStatus;
    }

    public void setYhStatus(String yhStatus) {
        this.yhStatus = yhStatus;
    }

    /**
     * Compare against the text "1" or "2", not integers; the "" default matches neither, so
     * callers need a branch for an unset flag.
     */
    private String yhStatus = "";//	存管激活状态标识（投资前）1：未激活，2：激活

    /**
     * The fields from here on follow the same rule: default "", no validation, and values stored
     * verbatim.
     */
    private String actiTips = "";
    private String annualRate = "";//年化收益率
    private String aqbz = "";//安全保障
    private String guaranteeUrl = "";
    private String borrowId = "";
    private String borrowProtocolUrl = "";
    private String borrowStatus = "";
    private String borrowTitle = "";
    private String deadLine = "";
    private String deadLineDesc = "";
    private String defaultUnit = "";
    private String fundraisingTime = "";
    private String isDay = "";
    /**
     * Kept as a String flag, so a caller must compare text rather than test a boolean.
     */
    private String isvoucher = "";//是否使用优惠券
    private String lowestIvstAmount = "";
    private String paymentMode = "";
    private String paymentModeDesc = "";
    /**
     * The count is text; parse it before comparing with zero, and treat "" as no value rather than
     * as zero.
     */
    private String propsNum = "";//优惠券可用张数
    private String remainingAmount = "";
    private String tips = "";
    private String unit = "";
    private String usableAmount = "";//可用优惠券金额/张

    public String getActiTips() {
        return actiTips;
    }

    public void setActiTips(String actiTips) {
        this.actiTips = actiTips;
    }

    public String getAnnualRate() {
        return annualRate;
    }

    public void setAnnualRate(String annualRate) {
        this.annualRate = annualRate;
    }

    public String getAqbz() {
        return aqbz;
    }

    public void setAqbz(String aqbz) {
        this.aqbz = aqbz;
    }

    public String getGuaranteeUrl() {
        return guaranteeUrl;
    }

    public void setGuaranteeUrl(String guaranteeUrl) {
        this.guaranteeUrl = guaranteeUrl;
    }

    public String getBorrowId() {
        return borrowId;
    }

    public void setBorrowId(String borrowId) {
        this.borrowId = borrowId;
    }

    public String getBorrowProtocolUrl() {
        return borrowProtocolUrl;
    }

    public void setBorrowProtocolUrl(String borrowProtocolUrl) {
        this.borrowProtocolUrl = borrowProtocolUrl;
    }

    public String getBorrowStatus() {
        return borrowStatus;
    }

    public void setBorrowStatus(String borrowStatus) {
        this.borrowStatus = borrowStatus;
    }

    public String getBorrowTitle() {
        return borrowTitle;
    }

    public void setBorrowTitle(String borrowTitle) {
        this.borrowTitle = borrowTitle;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public String getDeadLineDesc() {
        return deadLineDesc;
    }

    public void setDeadLineDesc(String deadLineDesc) {
        this.deadLineDesc = deadLineDesc;
    }

    public String getDefaultUnit() {
        return defaultUnit;
    }

    public void setDefaultUnit(String defaultUnit) {
        this.defaultUnit = defaultUnit;
    }

    public String getFundraisingTime() {
        return fundraisingTime;
    }

    public void setFundraisingTime(String fundraisingTime) {
        this.fundraisingTime = fundraisingTime;
    }

    /**
     * Returns the flag exactly as stored; no conversion to boolean happens here.
     */
    public String getIsDay() {
        return isDay;
    }

    public void setIsDay(String isDay) {
        this.isDay = isDay;
    }

    public String getIsvoucher() {
        return isvoucher;
    }

    public void setIsvoucher(String isvoucher) {
        this.isvoucher = isvoucher;
    }

    /**
     * Returns lowestIvstAmount as stored text; checking an entered amount against it needs parsing
     * first and must allow for the "" default.
     */
    public String getLowestIvstAmount() {
        return lowestIvstAmount;
    }

    public void setLowestIvstAmount(String lowestIvstAmount) {
        this.lowestIvstAmount = lowestIvstAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    /**
     * paymentMode and paymentModeDesc are set separately, so nothing keeps the description in step
     * with the mode.
     */
    public String getPaymentModeDesc() {
        return paymentModeDesc;
    }

    public void setPaymentModeDesc(String paymentModeDesc) {
        this.paymentModeDesc = paymentModeDesc;
    }

    public String getPropsNum() {
        return propsNum;
    }

    public void setPropsNum(String propsNum) {
        this.propsNum = propsNum;
    }

    /**
     * remainingAmount and usableAmount are separate strings, and neither is computed from other
     * fields of this bean.
     */
    public String getRemainingAmount() {
        return remainingAmount;
    }

    public void setRemainingAmount(String remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUsableAmount() {
        return usableAmount;
    }

    public void setUsableAmount(String usableAmount) {
        this.usableAmount = usableAmount;
    }

}
