/*
 * Holds four string fields, djqRed, jxqRed, tzhbRed and zzqRed, each defaulting to empty, with
 * plain accessors.
 */
package com.mirito.common.entities;

public class MineCouponsRed {

	private String djqRed="";
	private String jxqRed="";
	private String tzhbRed="";
	private String zzqRed="";
	
	public String getDjqRed() {
		return djqRed;
	}
	public void setDjqRed(String djqRed) {
		this.djqRed = djqRed;
	}
	public String getJxqRed() {
		return jxqRed;
	}
	public void setJxqRed(String jxqRed) {
		this.jxqRed = jxqRed;
	}
	public String getTzhbRed() {
		return tzhbRed;
	}
	public void setTzhbRed(String tzhbRed) {
		this.tzhbRed = tzhbRed;
	}
	public String getZzqRed() {
		return zzqRed;
	}
	public void setZzqRed(String zzqRed) {
		this.zzqRed = zzqRed;
	}
	/**
	 * Concatenates all four fields in declaration order, each in single quotes, so a null field
	 * prints as 'null'.
	 */
	@Override
	public String toString() {
		return "MineCouponsRed{djqRed='" + djqRed + "', jxqRed='" + jxqRed + "', tzhbRed='" + tzhbRed + "', zzqRed='"
				+ zzqRed + "'}";
	}
	
	
}
