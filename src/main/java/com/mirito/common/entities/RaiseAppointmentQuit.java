/*
 * Groups an investId, a tips title and content, and a list of ListBean rows. Each row carries
 * deadline, fee, lostMoney, quitAmount and repaymentDate as strings. Nothing is computed: values
 * go in through the setters and come out through the getters, and the outer toString prints the
 * rows through ListBean's own toString.
 */
package com.mirito.common.entities;

import java.util.List;

public class RaiseAppointmentQuit {
    /**
     * investId : 10906
     * list : [{"deadline":"","fee":"","lostMoney":"","quitAmount":"","repaymentDate":""},{"deadline":"","fee":"","lostMoney":"","quitAmount":"","repaymentDate":""}]
     * tipsTitle : 操作结果
     * tipsContent : 系统原因
     */

    private String investId = "";
    private String tipsContent = "";
    private String tipsTitle = "";
    /**
     * The only field without a default; it stays null until setList runs, so loops over getList
     * need a null check.
     */
    private List<ListBean> list;

    public String getInvestId() {
        return investId;
    }

    public void setInvestId(String investId) {
        this.investId = investId;
    }

    public String getTipsContent() {
        return tipsContent;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    public String getTipsTitle() {
        return tipsTitle;
    }

    public void setTipsTitle(String tipsTitle) {
        this.tipsTitle = tipsTitle;
    }

    /**
     * Returns the stored list object itself, so edits made through it change this result.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // A null list prints as the word null; otherwise each row appears as its ListBean text.
        return "RaiseAppointmentQuit{" +
                "investId='" + investId + '\'' +
                ", tipsContent='" + tipsContent + '\'' +
                ", tipsTitle='" + tipsTitle + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Static nested class, so rows can be created with new RaiseAppointmentQuit.ListBean() without
     * an outer instance.
     */
    public static class ListBean {
        /**
         * deadline :
         * fee :
         * lostMoney :
         * quitAmount :
         * repaymentDate :
         */

        private String deadline = "";
        /**
         * All five row fields default to empty strings, and the sample above shows every one
         * empty, so callers must treat "" as no value rather than as zero.
         */
        private String fee = "";
        private String lostMoney = "";
        private String quitAmount = "";
        private String repaymentDate = "";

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

        public String getRepaymentDate() {
            return repaymentDate;
        }

        public void setRepaymentDate(String repaymentDate) {
            this.repaymentDate = repaymentDate;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "deadline='" + deadline + '\'' +
                    ", fee='" + fee + '\'' +
                    ", lostMoney='" + lostMoney + '\'' +
                    ", quitAmount='" + quitAmount + '\'' +
                    ", repaymentDate='" + repaymentDate + '\'' +
                    '}';
        }
    }
}
