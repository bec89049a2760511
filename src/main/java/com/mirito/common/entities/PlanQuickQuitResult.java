/*
 * Carries the figures for one quick-quit result as strings, one field per value in the sample
 * above, plus a list of reasons. Values go in through the setters and come out through the getters
 * with no calculation, and toString prints every field for logging.
 */
package com.mirito.common.entities;

import java.util.ArrayList;

/**
 * 一键快退
 */

public class PlanQuickQuitResult {


    /**
     * debtValue : 25000
     * dueAmount : 24816.2
     * interest : 0
     * interestFee : 183.8
     * investId : 0
     * principal : 25000
     * restDeadline : 30/44
     * title : 小左计划一号
     * reasons : []
     */

    private String debtValue = "";
    /**
     * In the sample, dueAmount 24816.2 equals principal 25000 minus interestFee 183.8, but this
     * class neither computes nor checks that relation; each figure is stored exactly as set.
     */
    private String dueAmount = "";
    private String interest = "";
    private String interestFee = "";
    private String investId = "";
    private String principal = "";
    /**
     * The sample value 30/44 is held as one string; splitting it into its two numbers is left to
     * the caller.
     */
    private String restDeadline = "";
    private String title = "";
    /**
     * Starts as null, not as an empty list, so code reading reasons must check for null before
     * iterating.
     */
    private ArrayList<String> reasons;

    public String getDebtValue() {
        return debtValue;
    }

    public void setDebtValue(String debtValue) {
        this.debtValue = debtValue;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getInterestFee() {
        return interestFee;
    }

    public void setInterestFee(String interestFee) {
        this.interestFee = interestFee;
    }

    public String getInvestId() {
        return investId;
    }

    public void setInvestId(String investId) {
        this.investId = investId;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getRestDeadline() {
        return restDeadline;
    }

    public void setRestDeadline(String restDeadline) {
        this.restDeadline = restDeadline;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<String> getReasons() {
        return reasons;
    }

    public void setReasons(ArrayList<String> reasons) {
        this.reasons = reasons;
    }

    @Override
    public String toString() {
        // String concatenation turns a null reasons list into the text null and otherwise uses the
        // list's own toString, so this method does not fail on unset fields.
        return "PlanQuickQuitResult{" +
                "debtValue='" + debtValue + '\'' +
                ", dueAmount='" + dueAmount + '\'' +
                ", interest='" + interest + '\'' +
                ", interestFee='" + interestFee + '\'' +
                ", investId='" + investId + '\'' +
                ", principal='" + principal + '\'' +
                ", restDeadline='" + restDeadline + '\'' +
                ", title='" + title + '\'' +
                ", reasons=" + reasons +
                '}';
    }
}
