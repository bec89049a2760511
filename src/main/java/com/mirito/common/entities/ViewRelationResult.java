/*
 * Holds three strings about a related contact (name, relation and telephone), each starting empty,
 * with accessors and a toString that prints all three.
 */
package com.mirito.common.entities;

public class ViewRelationResult {


	public String getDirectedName() {
		return directedName;
	}

	public void setDirectedName(String directedName) {
		this.directedName = directedName;
	}

	public String getDirectedRelation() {
		return directedRelation;
	}

	public void setDirectedRelation(String directedRelation) {
		this.directedRelation = directedRelation;
	}

	public String getDirectedTel() {
		return directedTel;
	}

	public void setDirectedTel(String directedTel) {
		this.directedTel = directedTel;
	}

	@Override
	public String toString() {
		return "ViewRelationResult{" +
				"directedName='" + directedName + '\'' +
				", directedRelation='" + directedRelation + '\'' +
				", directedTel='" + directedTel + '\'' +
				'}';
	}

	/**
	 * Starting from empty strings lets getters return "" rather than null before any setter runs.
	 */
	private String directedName="";
	private String directedRelation="";
	private String directedTel="";

}
