/*
 * Groups one page of debt list results: a paging descriptor, a list of items and a for-sale count,
 * each behind plain accessors. The item type is an inner class, so every item is tied to an
 * instance of this outer class. Neither the page entity nor the list has a default, so both read
 * as null until set, while the count starts as an empty string.
 */
package com.mirito.common.entities;

import java.util.ArrayList;

public class FindDebtListEntity {
	private PageEntity pageEntity;
	/**
	 * Stored and returned as the same reference and never copied, so edits made to the returned
	 * list change this entity's contents.
	 */
	private ArrayList<FindDebtListItem> debtEntityList;
	private String forSaleCount="";

	public PageEntity getPageEntity() {
		return pageEntity;
	}

	public void setPageEntity(PageEntity pageEntity) {
		this.pageEntity = pageEntity;
	}

	public ArrayList<FindDebtListItem> getDebtEntityList() {
		return debtEntityList;
	}

	public void setDebtEntityList(ArrayList<FindDebtListItem> debtEntityList) {
		this.debtEntityList = debtEntityList;
	}

	public String getForSaleCount() {
		return forSaleCount;
	}

	public void setForSaleCount(String forSaleCount) {
		this.forSaleCount = forSaleCount;
	}

	/**
	 * Not static: creating one needs an enclosing instance, as in outer.new FindDebtListItem(),
	 * and each item keeps a reference to that outer object.
	 */
	public class FindDebtListItem {
		/**
		 * Null until setLabels is called, unlike the string fields below, which default to empty.
		 */
		private ArrayList<String> labels;
		private String annualrate="";
		private String auctionhighprice="";
		private String auctionmode="";
		private String borrowId="";
		private String borrowtitle="";
		private String debtId="";
		private String debtlimit="";
		private String debtlimitDesc="";//剩余期限描述
		private String debtstatus="";

		public ArrayList<String> getLabels() {
			return labels;
		}

		public void setLabels(ArrayList<String> labels) {
			this.labels = labels;
		}

		public String getAnnualrate() {
			return annualrate;
		}

		public void setAnnualrate(String annualrate) {
			this.annualrate = annualrate;
		}

		public String getAuctionhighprice() {
			return auctionhighprice;
		}

		public void setAuctionhighprice(String auctionhighprice) {
			this.auctionhighprice = auctionhighprice;
		}

		public String getAuctionmode() {
			return auctionmode;
		}

		public void setAuctionmode(String auctionmode) {
			this.auctionmode = auctionmode;
		}

		public String getBorrowId() {
			return borrowId;
		}

		public void setBorrowId(String borrowId) {
			this.borrowId = borrowId;
		}

		public String getBorrowtitle() {
			return borrowtitle;
		}

		public void setBorrowtitle(String borrowtitle) {
			this.borrowtitle = borrowtitle;
		}

		public String getDebtId() {
			return debtId;
		}

		public void setDebtId(String debtId) {
			this.debtId = debtId;
		}

		public String getDebtlimit() {
			return debtlimit;
		}

		public void setDebtlimit(String debtlimit) {
			this.debtlimit = debtlimit;
		}

		public String getDebtlimitDesc() {
			return debtlimitDesc;
		}

		public void setDebtlimitDesc(String debtlimitDesc) {
			this.debtlimitDesc = debtlimitDesc;
		}

		public String getDebtstatus() {
			return debtstatus;
		}

		public void setDebtstatus(String debtstatus) {
			this.debtstatus = debtstatus;
		}

	}

}
