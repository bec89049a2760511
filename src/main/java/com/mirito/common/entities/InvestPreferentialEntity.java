/*
 * Holds an invest amount, a tips text and a tips status, all strings that start empty; nothing
 * here ties the status to the tips or validates the amount.
 */
package com.mirito.common.entities;

public class InvestPreferentialEntity {

	private String investAmount="";
	private String tips="";
	private String tipsStatus="";
	
	public String getInvestAmount() {
		return investAmount;
	}
	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}
	public String getTips() {
		return tips;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	public String getTipsStatus() {
		return tipsStatus;
	}
	public void setTipsStatus(String tipsStatus) {
		this.tipsStatus = tipsStatus;
	}
	
	
}
