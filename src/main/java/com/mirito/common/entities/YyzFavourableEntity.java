/*
 * Holds a list of voucher items plus four summary strings (expired, unused and used values, and a
 * unit), exposed through plain accessors. The list stays null until setVoucherListEntity is
 * called, and that setter keeps the caller's list object itself, so later changes to that list
 * show through the getter. Unlike the sibling result classes, no toString is defined, so printing
 * uses Object's default.
 */
package com.mirito.common.entities;

import java.util.ArrayList;

public class YyzFavourableEntity {

	public ArrayList<VoucherListItem> getVoucherListEntity() {
		return voucherListEntity;
	}

	/**
	 * Stores the given reference directly, so the entity and the caller share one list.
	 */
	public void setVoucherListEntity(ArrayList<VoucherListItem> voucherListEntity) {
		this.voucherListEntity = voucherListEntity;
	}

	public String getDjqExpiredValue() {
		return djqExpiredValue;
	}

	public void setDjqExpiredValue(String djqExpiredValue) {
		this.djqExpiredValue = djqExpiredValue;
	}

	public String getDjqUnusedValue() {
		return djqUnusedValue;
	}

	public void setDjqUnusedValue(String djqUnusedValue) {
		this.djqUnusedValue = djqUnusedValue;
	}

	public String getDjqUseValue() {
		return djqUseValue;
	}

	public void setDjqUseValue(String djqUseValue) {
		this.djqUseValue = djqUseValue;
	}

	public String getUseUnit() {
		return useUnit;
	}

	public void setUseUnit(String useUnit) {
		this.useUnit = useUnit;
	}

	/**
	 * No initializer, so getVoucherListEntity returns null until a list has been set.
	 */
	private ArrayList<VoucherListItem> voucherListEntity;
	/**
	 * The summary values start as empty strings and are returned exactly as they were set.
	 */
	private String djqExpiredValue="";
	private String djqUnusedValue="";
	private String djqUseValue="";
	private String useUnit="";

	/**
	 * Non-static inner class, so creating an item in Java needs an enclosing instance, as in
	 * outer.new VoucherListItem().
	 */
	public class VoucherListItem {

		/**
		 * Every item field starts as the empty string, including id, so a fresh item has no
		 * distinguishing id.
		 */
		private String amount="";
		private String id="";
		private String status="";
		private String surplusValue="";
		private String usedValue="";
		private String validTime="";

		public String getAmount() {
			return amount;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getSurplusValue() {
			return surplusValue;
		}

		public void setSurplusValue(String surplusValue) {
			this.surplusValue = surplusValue;
		}

		public String getUsedValue() {
			return usedValue;
		}

		public void setUsedValue(String usedValue) {
			this.usedValue = usedValue;
		}

		public String getValidTime() {
			return validTime;
		}

		public void setValidTime(String validTime) {
			this.validTime = validTime;
		}
	}
}
