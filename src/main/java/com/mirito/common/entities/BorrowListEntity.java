/*
 * Carries one page of a product list: paging data, the list of items, and two summary strings. The
 * item list and paging reference have no default and stay null until their setters run, while the
 * string fields start empty. Each BorrowListItem holds one product's fields as text plus a list of
 * labels.
 */
package com.mirito.common.entities;

import java.util.ArrayList;

public class BorrowListEntity {
    /**
     * Null until setPageEntity is called.
     */
    private PageEntity pageEntity;
    /**
     * Declared as ArrayList rather than List, so setBorrowList accepts only an ArrayList.
     */
    private ArrayList<BorrowListItem> borrowList;//产品列表
    private String keshouNum="";//可售金额（冻结）
    private String nextBorrowDate="";//下一期产品被投预计时间

    public PageEntity getPageEntity() {
        return pageEntity;
    }

    public void setPageEntity(PageEntity pageEntity) {
        this.pageEntity = pageEntity;
    }

    public ArrayList<BorrowListItem> getBorrowList() {
        return borrowList;
    }

    public void setBorrowList(ArrayList<BorrowListItem> borrowList) {
        this.borrowList = borrowList;
    }

    public String getKeshouNum() {
        return keshouNum;
    }

    public void setKeshouNum(String keshouNum) {
        this.keshouNum = keshouNum;
    }

    public String getNextBorrowDate() {
        return nextBorrowDate;
    }

    public void setNextBorrowDate(String nextBorrowDate) {
        this.nextBorrowDate = nextBorrowDate;
    }

    //产品列表项
    public class BorrowListItem {
        /**
         * BorrowListItem is an inner, non-static class, so each item holds a reference to an
         * enclosing BorrowListEntity and in plain Java can only be built as outer.new
         * BorrowListItem().
         */
        private String annualRate="";//年化收益率
        private String borrowAmount="";//借款总金额,单位元
        private String borrowId="";//项目ID
        private String borrowTitle="";//借款名称
        /**
         * Spelled borrowstatus with a lowercase s; its getter and setter follow that spelling,
         * unlike borrowStatus in BorrowInvestPageEntity.
         */
        private String borrowstatus="";//项目状态
        private String deadLine="";//借款期限
        private String fundraisingTime="";//筹款剩余时长/金额
        /**
         * The only item field without a default: getLabels returns null until set, so check it
         * before iterating.
         */
        private ArrayList<String> labels;//标签集合
        private String paymentMode="";//还款方式
        /**
         * Progress is stored as text; parse it before any numeric use.
         */
        private String schedules="";//招标进度

        public ArrayList<String> getLabels() {
            return labels;
        }

        public void setLabels(ArrayList<String> labels) {
            this.labels = labels;
        }

        public String getAnnualRate() {
            return annualRate;
        }

        public void setAnnualRate(String annualRate) {
            this.annualRate = annualRate;
        }

        public String getBorrowAmount() {
            return borrowAmount;
        }

        public void setBorrowAmount(String borrowAmount) {
            this.borrowAmount = borrowAmount;
        }

        public String getBorrowId() {
            return borrowId;
        }

        public void setBorrowId(String borrowId) {
            this.borrowId = borrowId;
        }

        public String getBorrowTitle() {
            return borrowTitle;
        }

        public void setBorrowTitle(String borrowTitle) {
            this.borrowTitle = borrowTitle;
        }

        public String getBorrowstatus() {
            return borrowstatus;
        }

        public void setBorrowstatus(String borrowstatus) {
            this.borrowstatus = borrowstatus;
        }

        public String getDeadLine() {
            return deadLine;
        }

        public void setDeadLine(String deadLine) {
            this.deadLine = deadLine;
        }

        public String getFundraisingTime() {
            return fundraisingTime;
        }

        public void setFundraisingTime(String fundraisingTime) {
            this.fundraisingTime = fundraisingTime;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public String getSchedules() {
            return schedules;
        }

        public void setSchedules(String schedules) {
            this.schedules = schedules;
        }
    }
}
