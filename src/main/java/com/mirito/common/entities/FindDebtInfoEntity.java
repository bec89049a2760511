/*
 * Holds the details of one debt item as twenty-one String fields, each with a getter and setter
 * and no other logic. Every field starts as an empty string, so a getter returns "" rather than
 * null until a setter stores something else; setters accept null unchanged. Amounts, rates, flags
 * and links are all kept as text, so any parsing, formatting or comparison happens in the callers.
 */
package com.mirito.common.entities;

public class FindDebtInfoEntity {

	/**
	 * Rate, price, limit and amount fields below are strings with no format enforced here; a
	 * caller that turns them into numbers must handle the empty default.
	 */
	private String annualRate="";
	private String aqbz="";
	private String auctionMode="";
	private String auctionHighPrice="";
	private String borrowId="";
	private String borrowTitle="";
	private String debtId="";
	private String debtProtocolUrl="";
	private String guaranteeUrl="";
	private String debtLimit="";
	private String isDay="";
	private String payment="";
	private String paymentMode="";
	private String status="";
	private String tips="";
	/**
	 * Kept as text like the other fields, so an unset balance reads as an empty string, not zero.
	 */
	private String usableAmount="";//可投资的债券余额
	/**
	 * The protocol text and the two protocol link fields are separate from debtProtocolUrl, and
	 * nothing here keeps them consistent.
	 */
	private String protocolText="";
	private String investProtocolLink="";
	private String authProtocolLink="";
	private String riskAssessStatus="";
	private String riskAssessUrl="";

	
	/**
	 * These accessors do no validation or defaulting: a getter returns exactly what the last
	 * setter stored, including null.
	 */
	public String getRiskAssessStatus() {
		return riskAssessStatus;
	}
	public void setRiskAssessStatus(String riskAssessStatus) {
		this.riskAssessStatus = riskAssessStatus;
	}
	public String getRiskAssessUrl() {
		return riskAssessUrl;
	}
	public void setRiskAssessUrl(String riskAssessUrl) {
		this.riskAssessUrl = riskAssessUrl;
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
	public String getGuaranteeUrl() {
		return guaranteeUrl;
	}
	public void setGuaranteeUrl(String guaranteeUrl) {
		this.guaranteeUrl = guaranteeUrl;
	}
	public String getAnnualRate() {
		return annualRate;
	}
	public void setAnnualRate(String annualRate) {
		this.annualRate = annualRate;
	}
	public String getAuctionHighPrice() {
		return auctionHighPrice;
	}
	public void setAuctionHighPrice(String auctionHighPrice) {
		this.auctionHighPrice = auctionHighPrice;
	}
	public String getBorrowTitle() {
		return borrowTitle;
	}
	public void setBorrowTitle(String borrowTitle) {
		this.borrowTitle = borrowTitle;
	}
	public String getDebtLimit() {
		return debtLimit;
	}
	public void setDebtLimit(String debtLimit) {
		this.debtLimit = debtLimit;
	}
	public String getAqbz() {
		return aqbz;
	}
	public void setAqbz(String aqbz) {
		this.aqbz = aqbz;
	}
	public String getAuctionMode() {
		return auctionMode;
	}
	public void setAuctionMode(String auctionMode) {
		this.auctionMode = auctionMode;
	}
	public String getBorrowId() {
		return borrowId;
	}
	public void setBorrowId(String borrowId) {
		this.borrowId = borrowId;
	}
	public String getDebtId() {
		return debtId;
	}
	public void setDebtId(String debtId) {
		this.debtId = debtId;
	}
	public String getDebtProtocolUrl() {
		return debtProtocolUrl;
	}
	public void setDebtProtocolUrl(String debtProtocolUrl) {
		this.debtProtocolUrl = debtProtocolUrl;
	}
	public String getIsDay() {
		return isDay;
	}
	public void setIsDay(String isDay) {
		this.isDay = isDay;
	}
	public String getPayment() {
		return payment;
	}
	public void setPayment(String payment) {
		this.payment = payment;
	}
	public String getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getTips() {
		return tips;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	
	/**
	 * Returns the stored balance text unchanged; with no setter call it is "", which does not
	 * parse as a number.
	 */
	public String getUsableAmount() {
		return usableAmount;
	}
	public void setUsableAmount(String usableAmount) {
		this.usableAmount = usableAmount;
	}
	

}
