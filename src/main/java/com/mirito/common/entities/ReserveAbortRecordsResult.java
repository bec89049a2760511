/*
 * Holds the details returned for a reserve-abort record: an investment id, a quit description and
 * one nested AppointmentBean with the quit figures. Every value is a String that is stored and
 * returned as given, with no parsing or checks, and toString prints the nested bean through its
 * own toString.
 */
package com.mirito.common.entities;

public class ReserveAbortRecordsResult {

	public AppointmentBean getAppointment() {
		return appointment;
	}

	public void setAppointment(AppointmentBean appointment) {
		this.appointment = appointment;
	}

	public String getInvestId() {
		return investId;
	}

	public void setInvestId(String investId) {
		this.investId = investId;
	}

	public String getQuitDesc() {
		return quitDesc;
	}

	public void setQuitDesc(String quitDesc) {
		this.quitDesc = quitDesc;
	}

	@Override
	public String toString() {
		return "ReserveAbortRecordsResult{" +
				"appointment=" + appointment +
				", investId='" + investId + '\'' +
				", quitDesc='" + quitDesc + '\'' +
				'}';
	}

	/**
	 * Has no initializer, so it stays null until setAppointment is called, and toString then
	 * prints "appointment=null".
	 */
	private AppointmentBean appointment;
	/**
	 * Starts as the empty string rather than null, so callers can read the text before any setter
	 * has run.
	 */
	private String investId="";
	private String quitDesc="";

	/**
	 * Static, so it can be created on its own without an enclosing ReserveAbortRecordsResult
	 * instance.
	 */
	public static class AppointmentBean {


		/**
		 * Each of these fields starts as the empty string, so the getters return "" rather than
		 * null on a fresh bean.
		 */
		private String deadline="";
		private String fee="";
		private String lostMoney="";
		private String quitAmount="";
		private String quitDate="";
		private String repaymentDate="";
		private String tips="";

		public String getDeadline() {
			return deadline;
		}

		public void setDeadline(String deadline) {
			this.deadline = deadline;
		}

		public String getFee() {
			return fee;
		}

		public void setFee(String fee) {
			this.fee = fee;
		}

		public String getLostMoney() {
			return lostMoney;
		}

		public void setLostMoney(String lostMoney) {
			this.lostMoney = lostMoney;
		}

		public String getQuitAmount() {
			return quitAmount;
		}

		public void setQuitAmount(String quitAmount) {
			this.quitAmount = quitAmount;
		}

		public String getQuitDate() {
			return quitDate;
		}

		public void setQuitDate(String quitDate) {
			this.quitDate = quitDate;
		}

		public String getRepaymentDate() {
			return repaymentDate;
		}

		public void setRepaymentDate(String repaymentDate) {
			this.repaymentDate = repaymentDate;
		}

		public String getTips() {
			return tips;
		}

		public void setTips(String tips) {
			this.tips = tips;
		}

		@Override
		public String toString() {
			return "AppointmentBean{" +
					"deadline='" + deadline + '\'' +
					", fee='" + fee + '\'' +
					", lostMoney='" + lostMoney + '\'' +
					", quitAmount='" + quitAmount + '\'' +
					", quitDate='" + quitDate + '\'' +
					", repaymentDate='" + repaymentDate + '\'' +
					", tips='" + tips + '\'' +
					'}';
		}
	}
}
