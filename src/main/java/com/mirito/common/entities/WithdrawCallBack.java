/*
 * Holds one string field, cgtData, that starts empty, with an accessor pair and a toString that
 * quotes its value.
 */
package com.mirito.common.entities;

public class WithdrawCallBack {

	public String getCgtData() {
		return cgtData;
	}

	public void setCgtData(String cgtData) {
		this.cgtData = cgtData;
	}

	@Override
	public String toString() {
		return "WithdrawCallBack{" +
				"cgtData='" + cgtData + '\'' +
				'}';
	}

	private String cgtData="";
}
