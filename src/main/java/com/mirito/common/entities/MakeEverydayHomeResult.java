/*
 * Holds four string figures (holdAmount, rate, totalGains and yesterdayGains), each starting
 * empty, with plain accessors and a toString that prints them. No value here is computed from
 * another, so totalGains is not derived from yesterdayGains.
 */
package com.mirito.common.entities;

public class MakeEverydayHomeResult {
    private String holdAmount = "";
    private String rate = "";
    private String totalGains = "";
    private String yesterdayGains = "";

    public String getHoldAmount() {
        return holdAmount;
    }

    public void setHoldAmount(String holdAmount) {
        this.holdAmount = holdAmount;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTotalGains() {
        return totalGains;
    }

    public void setTotalGains(String totalGains) {
        this.totalGains = totalGains;
    }

    public String getYesterdayGains() {
        return yesterdayGains;
    }

    public void setYesterdayGains(String yesterdayGains) {
        this.yesterdayGains = yesterdayGains;
    }

    /**
     * Prints each field in single quotes, so an unset field appears as ''.
     */
    @Override
    public String toString() {
        return "MakeEverydayHomeResult{" +
                "holdAmount='" + holdAmount + '\'' +
                ", rate='" + rate + '\'' +
                ", totalGains='" + totalGains + '\'' +
                ", yesterdayGains='" + yesterdayGains + '\'' +
                '}';
    }
}
