/*
 * Serializable holder for one submit-description string, which starts as the empty string.
 */
package com.mirito.common.entities;

import java.io.Serializable;

public class UnbindBankSubmitResult implements Serializable {


	public String getSubmitDesc() {
		return submitDesc;
	}

	public void setSubmitDesc(String submitDesc) {
		this.submitDesc = submitDesc;
	}

	private String submitDesc = "";
}
