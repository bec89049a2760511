/*
 * Groups the values for a withdrawal: usable sum, count, rate, tips, a set of quick-withdraw
 * limits and rates, a link, a nested CgtResult and a nested BankCardBean. Values are kept as
 * strings exactly as set, with no parsing or checks between them, so any arithmetic or comparison
 * on the limits must happen in the caller. toString prints both nested objects through their own
 * toString methods and then every string field.
 */
package com.mirito.common.entities;

public class WithdrawResult {


	/**
	 * Unlike the other string getters, this one can return null, because its field has no
	 * initializer.
	 */
	public String getQuickWithdrawEachLimit() {
		return quickWithdrawEachLimit;
	}

	public void setQuickWithdrawEachLimit(String quickWithdrawEachLimit) {
		this.quickWithdrawEachLimit = quickWithdrawEachLimit;
	}

	public String getQuickCurrentLimit() {
		return quickCurrentLimit;
	}

	public void setQuickCurrentLimit(String quickCurrentLimit) {
		this.quickCurrentLimit = quickCurrentLimit;
	}

	public String getWithdrawLink() {
		return withdrawLink;
	}

	public void setWithdrawLink(String withdrawLink) {
		this.withdrawLink = withdrawLink;
	}

	/**
	 * The nested result starts null and stays null until setCgt is called.
	 */
	public CgtResult getCgt() {
		return cgt;
	}

	public void setCgt(CgtResult cgt) {
		this.cgt = cgt;
	}

	/**
	 * Returns null until a BankCardBean has been set.
	 */
	public BankCardBean getBankCard() {
		return bankCard;
	}

	public void setBankCard(BankCardBean bankCard) {
		this.bankCard = bankCard;
	}

	public String getUsableSum() {
		return usableSum;
	}

	public void setUsableSum(String usableSum) {
		this.usableSum = usableSum;
	}

	/**
	 * The count is a string, so a caller must convert it before doing any arithmetic.
	 */
	public String getWithdrawCount() {
		return withdrawCount;
	}

	public void setWithdrawCount(String withdrawCount) {
		this.withdrawCount = withdrawCount;
	}

	public String getWithdrawRate() {
		return withdrawRate;
	}

	public void setWithdrawRate(String withdrawRate) {
		this.withdrawRate = withdrawRate;
	}

	public String getNormalWithdrawTips() {
		return normalWithdrawTips;
	}

	public void setNormalWithdrawTips(String normalWithdrawTips) {
		this.normalWithdrawTips = normalWithdrawTips;
	}

	public String getQuickWithdrawFreeLimit() {
		return quickWithdrawFreeLimit;
	}

	public void setQuickWithdrawFreeLimit(String quickWithdrawFreeLimit) {
		this.quickWithdrawFreeLimit = quickWithdrawFreeLimit;
	}

	public String getQuickWithdrawRate() {
		return quickWithdrawRate;
	}

	public void setQuickWithdrawRate(String quickWithdrawRate) {
		this.quickWithdrawRate = quickWithdrawRate;
	}

	public String getQuickWithdrawTips() {
		return quickWithdrawTips;
	}

	public void setQuickWithdrawTips(String quickWithdrawTips) {
		this.quickWithdrawTips = quickWithdrawTips;
	}

	public String getQuickWithdrawTodayLimit() {
		return quickWithdrawTodayLimit;
	}

	public void setQuickWithdrawTodayLimit(String quickWithdrawTodayLimit) {
		this.quickWithdrawTodayLimit = quickWithdrawTodayLimit;
	}

	@Override
	public String toString() {
		// Nested objects that are still null print as "null" here, and so does
		// quickWithdrawEachLimit while it is unset.
		return "WithdrawResult{" +
				"cgt=" + cgt +
				", bankCard=" + bankCard +
				", usableSum='" + usableSum + '\'' +
				", withdrawCount='" + withdrawCount + '\'' +
				", withdrawLink='" + withdrawLink + '\'' +
				", withdrawRate='" + withdrawRate + '\'' +
				", normalWithdrawTips='" + normalWithdrawTips + '\'' +
				", quickWithdrawFreeLimit='" + quickWithdrawFreeLimit + '\'' +
				", quickWithdrawRate='" + quickWithdrawRate + '\'' +
				", quickWithdrawTips='" + quickWithdrawTips + '\'' +
				", quickWithdrawTodayLimit='" + quickWithdrawTodayLimit + '\'' +
				", quickWithdrawEachLimit='" + quickWithdrawEachLimit + '\'' +
				", quickCurrentLimit='" + quickCurrentLimit + '\'' +
				'}';
	}

	/**
	 * Neither nested object is created here, so both start null.
	 */
	private CgtResult cgt;
	private BankCardBean bankCard;
	/**
	 * The string fields from here on start as the empty string, except quickWithdrawEachLimit.
	 */
	private String usableSum="";
	private String withdrawCount="";
	private String withdrawLink="";
	private String withdrawRate="";
	private String normalWithdrawTips="";
	private String quickWithdrawFreeLimit="";
	private String quickWithdrawRate="";
	private String quickWithdrawTips="";
	private String quickWithdrawTodayLimit="";
	/**
	 * No initializer, so this field starts null rather than "".
	 */
	private String quickWithdrawEachLimit;
	private String quickCurrentLimit="";

	/**
	 * Static nested class, so a BankCardBean can exist without any enclosing WithdrawResult.
	 */
	public static class BankCardBean {

		/**
		 * Every card field starts empty, so toString on a new card prints five empty quoted
		 * values.
		 */
		private String bankCode="";
		private String bankName="";
		private String bankPhone="";
		private String cardNo="";
		private String cardType="";

		public String getBankCode() {
			return bankCode;
		}

		public void setBankCode(String bankCode) {
			this.bankCode = bankCode;
		}

		public String getBankName() {
			return bankName;
		}

		public void setBankName(String bankName) {
			this.bankName = bankName;
		}

		public String getBankPhone() {
			return bankPhone;
		}

		public void setBankPhone(String bankPhone) {
			this.bankPhone = bankPhone;
		}

		public String getCardNo() {
			return cardNo;
		}

		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}

		public String getCardType() {
			return cardType;
		}

		public void setCardType(String cardType) {
			this.cardType = cardType;
		}

		@Override
		public String toString() {
			return "BankCardBean{" +
					"bankCode='" + bankCode + '\'' +
					", bankName='" + bankName + '\'' +
					", bankPhone='" + bankPhone + '\'' +
					", cardNo='" + cardNo + '\'' +
					", cardType='" + cardType + '\'' +
					'}';
		}
	}
}
