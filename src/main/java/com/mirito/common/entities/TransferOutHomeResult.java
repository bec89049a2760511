/*
 * Carries a single held-amount string that starts empty, with an accessor pair and a toString that
 * prints it.
 */
package com.mirito.common.entities;

public class TransferOutHomeResult {


	public String getHoldAmount() {
		return holdAmount;
	}

	public void setHoldAmount(String holdAmount) {
		this.holdAmount = holdAmount;
	}

	@Override
	public String toString() {
		return "TransferOutHomeResult{" +
				"holdAmount='" + holdAmount + '\'' +
				'}';
	}

	private String holdAmount="";
}
