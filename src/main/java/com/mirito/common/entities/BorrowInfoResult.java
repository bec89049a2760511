/*
 * Models a project-detail result as three separately set parts: a loan detail, a borrower detail
 * and a pledge detail, each a static nested bean. Every text field is a String that starts as the
 * empty string, so an unset field reads back as "" rather than null. The three part references and
 * the pledge list have no default, so they stay null until their setters run. Each class's
 * toString embeds the toString of the objects it holds, so printing the outer object prints the
 * whole tree on one line.
 */
package com.mirito.common.entities;

import java.util.List;

//项目详情
public class BorrowInfoResult {
    /**
     * 项目详情介绍
     */
    private BorrowDetailBean borrowDetail;
    /**
     * 借款人介绍
     */
    private BorrowerDetailBean borrowerDetail;
    /**
     * 借款人抵押信息
     */
    private PledgeDetailBean pledgeDetail;

    /**
     * Returns null until setBorrowDetail has been called, so callers reading its fields need a
     * null check. The borrower and pledge getters below behave the same way.
     */
    public BorrowDetailBean getBorrowDetail() {
        return borrowDetail;
    }

    public void setBorrowDetail(BorrowDetailBean borrowDetail) {
        this.borrowDetail = borrowDetail;
    }

    public BorrowerDetailBean getBorrowerDetail() {
        return borrowerDetail;
    }

    public void setBorrowerDetail(BorrowerDetailBean borrowerDetail) {
        this.borrowerDetail = borrowerDetail;
    }

    public PledgeDetailBean getPledgeDetail() {
        return pledgeDetail;
    }

    public void setPledgeDetail(PledgeDetailBean pledgeDetail) {
        this.pledgeDetail = pledgeDetail;
    }

    @Override
    public String toString() {
        // String concatenation calls each part's toString, and a part that was never set prints as
        // the word null, e.g. BorrowInfoResult{borrowDetail=null, borrowerDetail=null,
        // pledgeDetail=null} for a fresh object.
        return "BorrowInfoResult{" +
                "borrowDetail=" + borrowDetail +
                ", borrowerDetail=" + borrowerDetail +
                ", pledgeDetail=" + pledgeDetail +
                '}';
    }

    //借款人抵押信息
    public static class PledgeDetailBean {

        /**
         * Starts as "", so getTitle never returns null unless a caller passes null to setTitle.
         */
        private String title="";
        /**
         * Unlike title, this has no default: getList returns null until setList runs, and an empty
         * list is a different state from an unset one.
         */
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            // The list prints through its own toString, which calls ListBean.toString per entry,
            // e.g. PledgeDetailBean{title='', list=[ListBean{name='a', value='b'}]}; an unset list
            // prints as list=null.
            return "PledgeDetailBean{" +
                    "title='" + title + '\'' +
                    ", list=" + list +
                    '}';
        }

        /**
         * One name/value pair. As a static nested class it can be created without any enclosing
         * object, and both halves default to "" so a pair with only one side set still reads and
         * prints without null checks.
         */
        public static class ListBean {
            private String name="";//{名称}：已抵款
            private String value="";//{知识产权类型}：专利

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                // Both values are wrapped in single quotes, so an empty value shows as '' instead
                // of vanishing from the output.
                return "ListBean{" +
                        "name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }
    }

    //借款人介绍
    public static class BorrowerDetailBean {
        /**
         * 借款人名称
         */
        private String borrowerName="";
        /**
         * 借款人简介
         */
        private String business="";
        /**
         * 身份证号
         */
        private String idcardNo="";
        /**
         * 年收入
         */
        private String income="";
        /**
         * 负债总额
         */
        private String liabilities="";

        public String getBorrowerName() {
            return borrowerName;
        }

        public void setBorrowerName(String borrowerName) {
            this.borrowerName = borrowerName;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public void setIdcardNo(String idcardNo) {
            this.idcardNo = idcardNo;
        }

        /**
         * Income and liabilities are kept as text like every field in this bean, so any arithmetic
         * on them needs parsing by the caller, who must also handle the "" default.
         */
        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getLiabilities() {
            return liabilities;
        }

        public void setLiabilities(String liabilities) {
            this.liabilities = liabilities;
        }

        @Override
        public String toString() {
            // Prints all five fields quoted, in declaration order; a newly added field must be
            // added here too or it will be missing from the printed form.
            return "BorrowerDetailBean{" +
                    "borrowerName='" + borrowerName + '\'' +
                    ", business='" + business + '\'' +
                    ", idcardNo='" + idcardNo + '\'' +
                    ", income='" + income + '\'' +
                    ", liabilities='" + liabilities + '\'' +
                    '}';
        }
    }

    //项目详情介绍
    public static class BorrowDetailBean {
        /**
         * 投资金额
         */
        private String borrowAmount="";
        /**
         * 借款期限
         */
        private String borrowTime="";
        /**
         * 合同号
         */
        private String contractNo="";
        /**
         * 预计还款日期
         */
        private String deadline="";
        /**
         * 担保措施
         */
        private String guaranteeMeasure="";
        /**
         * 已还投资金额/待还投资金额
         */
        private String hasRepayAmount="";
        /**
         * 起息日
         */
        private String interestStartDate="";
        /**
         * 还款方式
         */
        private String paymentMode="";
        /**
         *  年化收益率
         */
        private String rate="";
        /**
         * 还款来源
         */
        private String repaymentSource="";
        /**
         * 出借年化
         */
        private String title="";
        /**
         * 借款用途
         */
        private String useOfLoan="";

        /**
         * The amount is stored as text, as is every other field of this bean including rate and
         * dates, so formatting and parsing stay with the code that fills or reads it.
         */
        public String getBorrowAmount() {
            return borrowAmount;
        }

        public void setBorrowAmount(String borrowAmount) {
            this.borrowAmount = borrowAmount;
        }

        public String getBorrowTime() {
            return borrowTime;
        }

        public void setBorrowTime(String borrowTime) {
            this.borrowTime = borrowTime;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getGuaranteeMeasure() {
            return guaranteeMeasure;
        }

        public void setGuaranteeMeasure(String guaranteeMeasure) {
            this.guaranteeMeasure = guaranteeMeasure;
        }

        /**
         * Returns the single combined string the setter stored; nothing here splits it into
         * separate parts.
         */
        public String getHasRepayAmount() {
            return hasRepayAmount;
        }

        public void setHasRepayAmount(String hasRepayAmount) {
            this.hasRepayAmount = hasRepayAmount;
        }

        public String getInterestStartDate() {
            return interestStartDate;
        }

        public void setInterestStartDate(String interestStartDate) {
            this.interestStartDate = interestStartDate;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getRepaymentSource() {
            return repaymentSource;
        }

        public void setRepaymentSource(String repaymentSource) {
            this.repaymentSource = repaymentSource;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUseOfLoan() {
            return useOfLoan;
        }

        public void setUseOfLoan(String useOfLoan) {
            this.useOfLoan = useOfLoan;
        }

        @Override
        public String toString() {
            // Field order here follows declaration order; keep it in step when adding or removing
            // fields.
            return "BorrowDetailBean{" +
                    "borrowAmount='" + borrowAmount + '\'' +
                    ", borrowTime='" + borrowTime + '\'' +
                    ", contractNo='" + contractNo + '\'' +
                    ", deadline='" + deadline + '\'' +
                    ", guaranteeMeasure='" + guaranteeMeasure + '\'' +
                    ", hasRepayAmount='" + hasRepayAmount + '\'' +
                    ", interestStartDate='" + interestStartDate + '\'' +
                    ", paymentMode='" + paymentMode + '\'' +
                    ", rate='" + rate + '\'' +
                    ", repaymentSource='" + repaymentSource + '\'' +
                    ", title='" + title + '\'' +
                    ", useOfLoan='" + useOfLoan + '\'' +
                    '}';
        }
    }
}
