/*
 * Groups the parts of a debt detail: risk notes and a risk page link, plus loan, borrower, pledge,
 * risk-assessment, debt and not-yet-due-principal sections, each an inner class of string fields
 * with getters and setters. The pledge and not-yet-due sections each hold a title over a list of
 * name and value pairs. All inner classes are non-static, so each one needs an enclosing instance
 * to be created, and the pair classes also need an instance of their own section. Fields start as
 * empty strings and lists start as null, so the lists, the section objects and
 * notYetDueDetailStatus are the values that can be null before anything is set.
 */
package com.mirito.common.entities;

import java.util.List;

/**
 * 发现债权详情
 */
public class FindDebtDetailEntity {


    /**
     * Debt terms kept as text: rate, auction base and high price, auction mode, limit and sum. No
     * field is parsed or checked against another, so each value is stored exactly as given.
     */
    public class DebtDetail {
        /**
         * Each field starts empty, so its getter returns an empty string, not null, until a setter
         * stores something else.
         */
        private String annualRate = "";
        private String auctionBasePrice = "";
        private String auctionHighPrice = "";
        private String auctionMode = "";
        private String debtLimit = "";
        private String debtsum = "";

        public String getAnnualRate() {
            return annualRate;
        }

        public void setAnnualRate(String annualRate) {
            this.annualRate = annualRate;
        }

        public String getAuctionBasePrice() {
            return auctionBasePrice;
        }

        public void setAuctionBasePrice(String auctionBasePrice) {
            this.auctionBasePrice = auctionBasePrice;
        }

        public String getAuctionHighPrice() {
            return auctionHighPrice;
        }

        public void setAuctionHighPrice(String auctionHighPrice) {
            this.auctionHighPrice = auctionHighPrice;
        }

        public String getAuctionMode() {
            return auctionMode;
        }

        public void setAuctionMode(String auctionMode) {
            this.auctionMode = auctionMode;
        }

        public String getDebtLimit() {
            return debtLimit;
        }

        public void setDebtLimit(String debtLimit) {
            this.debtLimit = debtLimit;
        }

        public String getDebtsum() {
            return debtsum;
        }

        public void setDebtsum(String debtsum) {
            this.debtsum = debtsum;
        }
    }

    /**
     * The three top-level strings default to empty; riskUrl holds the link for the risk notice
     * page as plain text.
     */
    private String capitalSafe = "";//风控标语内容

    private String risk = "";//风险提示语

    private String riskUrl = "";//风险提示语H5

    /**
     * The section objects have no initializer, so each getter returns null until its setter runs.
     */
    private BorrowDetail borrowDetail;//借款详情

    private BorrowerDetail borrowerDetail;//借款人详情

    private PledgeDetail pledgeDetail;//抵押物详情

    private RiskAssessDetailVo riskAssessDetailVo;//风控详情

    private DebtDetail debtDetail;//债权详情

    private BorrowNotYetDueDetail borrowNotYetDueDetail;//待还本金列表

    /**
     * The only top-level string with no default, so it is null, not empty, until it is set.
     */
    private String notYetDueDetailStatus;//待还本金状态

    public String getNotYetDueDetailStatus() {
        return notYetDueDetailStatus;
    }

    public void setNotYetDueDetailStatus(String notYetDueDetailStatus) {
        this.notYetDueDetailStatus = notYetDueDetailStatus;
    }

    public BorrowNotYetDueDetail getBorrowNotYetDueDetail() {
        return borrowNotYetDueDetail;
    }

    /**
     * Stores the reference it is given, so later changes to that object show through this entity.
     */
    public void setBorrowNotYetDueDetail(
            BorrowNotYetDueDetail borrowNotYetDueDetail) {
        this.borrowNotYetDueDetail = borrowNotYetDueDetail;
    }

    public RiskAssessDetailVo getRiskAssessDetailVo() {
        return riskAssessDetailVo;
    }

    public void setRiskAssessDetailVo(RiskAssessDetailVo riskAssessDetailVo) {
        this.riskAssessDetailVo = riskAssessDetailVo;
    }

    /**
     * Returns the section object itself, so edits made through it change this entity.
     */
    public DebtDetail getDebtDetail() {
        return debtDetail;
    }

    public void setDebtDetail(DebtDetail debtDetail) {
        this.debtDetail = debtDetail;
    }

    public String getCapitalSafe() {
        return capitalSafe;
    }

    public void setCapitalSafe(String capitalSafe) {
        this.capitalSafe = capitalSafe;
    }

    public String getRisk() {
        return risk;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public String getRiskUrl() {
        return riskUrl;
    }

    public void setRiskUrl(String riskUrl) {
        this.riskUrl = riskUrl;
    }

    public BorrowDetail getBorrowDetail() {
        return borrowDetail;
    }

    public void setBorrowDetail(BorrowDetail borrowDetail) {
        this.borrowDetail = borrowDetail;
    }

    public BorrowerDetail getBorrowerDetail() {
        return borrowerDetail;
    }

    public void setBorrowerDetail(BorrowerDetail borrowerDetail) {
        this.borrowerDetail = borrowerDetail;
    }

    public PledgeDetail getPledgeDetail() {
        return pledgeDetail;
    }

    public void setPledgeDetail(PledgeDetail pledgeDetail) {
        this.pledgeDetail = pledgeDetail;
    }

    /**
     * Loan section: amount, dates, contract number, term, rate, repayment terms, guarantee and
     * assurance text, background, relation, and the reason a guarantee fee is not borne. Every
     * value is text as received.
     */
    public class BorrowDetail {
        /**
         * Amounts such as borrowAmount and hasRepayAmount are strings, so the caller must parse
         * them before any sum or comparison.
         */
        private String borrowAmount = "";//借款金额
        private String borrowTime = "";//起息时间
        private String contractNo = "";//合同编号
        /**
         * The dates and the term are plain text here, with no date parsing or format check, so
         * they keep whatever format was set.
         */
        private String deadline = "";//期限
        private String guaranteeMeasure = "";//担保措施
        private String hasRepayAmount = "";//已还本息
        private String interestStartDate = "";//收息日
        private String paymentMode = "";//还款方式
        private String rate = "";//借款利息
        private String repaymentSource = "";//还款来源
        private String title = "";//标题
        private String useOfLoan = "";//借款用途
        private String assuranceMeasure = "";//保障措施
        private String borrowIntro = "";//融资背景
        private String unAssuranceMeasure = "";//不承担担保费的原因
        private String relation = "";//关联关系

        public String getUnAssuranceMeasure() {
            return unAssuranceMeasure;
        }

        public void setUnAssuranceMeasure(String unAssuranceMeasure) {
            this.unAssuranceMeasure = unAssuranceMeasure;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getAssuranceMeasure() {
            return assuranceMeasure;
        }

        public void setAssuranceMeasure(String assuranceMeasure) {
            this.assuranceMeasure = assuranceMeasure;
        }

        public String getBorrowIntro() {
            return borrowIntro;
        }

        public void setBorrowIntro(String borrowIntro) {
            this.borrowIntro = borrowIntro;
        }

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
    }

    /**
     * Borrower section. Its values, including the identity card number, are stored and returned
     * unchanged, with no masking or validation in this class.
     */
    public class BorrowerDetail {
        /**
         * borrowerName and idcardNo are personal data held as plain strings and can also be
         * reached through the outer entity's getBorrowerDetail.
         */
        private String borrowerName = "";//借款人
        private String business = "";//经营状况
        private String idcardNo = "";//身份证号码
        private String income = "";//月收入
        private String liabilities = "";//负债管理
        private String borrowerBodyNature = "";//借款人主体性质
        /**
         * otherLoan holds the yes-or-no text for repayment by another party, and otherLoanDesc
         * holds its description; this class does not keep the two in step.
         */
        private String otherLoan = "";//是否是他人代偿款
        private String otherLoanDesc = "";//他人代偿款描述
        private String overDue = "";//逾期记录

        public String getBorrowerBodyNature() {
            return borrowerBodyNature;
        }

        public void setBorrowerBodyNature(String borrowerBodyNature) {
            this.borrowerBodyNature = borrowerBodyNature;
        }

        public String getOtherLoan() {
            return otherLoan;
        }

        public void setOtherLoan(String otherLoan) {
            this.otherLoan = otherLoan;
        }

        public String getOtherLoanDesc() {
            return otherLoanDesc;
        }

        public void setOtherLoanDesc(String otherLoanDesc) {
            this.otherLoanDesc = otherLoanDesc;
        }

        public String getOverDue() {
            return overDue;
        }

        public void setOverDue(String overDue) {
            this.overDue = overDue;
        }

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
    }

    /**
     * Pledge section: a title over a list of name and value pairs; the title defaults to empty,
     * and the list is null until setList is called.
     */
    public class PledgeDetail {
        private List<PledgeDetailBean> list;
        private String title = "";

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the stored list itself, so changes made by the caller alter this section.
         */
        public List<PledgeDetailBean> getList() {
            return list;
        }

        public void setList(List<PledgeDetailBean> list) {
            this.list = list;
        }

        /**
         * Inner to PledgeDetail, so creating one needs a PledgeDetail instance, which in turn
         * needs the outer entity.
         */
        public class PledgeDetailBean {
            /**
             * name : 抵押物价值
             * value : 3000万
             */

            private String name = "";
            private String value = "";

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
        }
    }

    /**
     * Risk-assessment section with only a title and a content text, both starting empty.
     */
    public class RiskAssessDetailVo {
        private String content = "";
        private String title = "";

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same shape as PledgeDetail: a title and a list of name and value pairs, here for principal
     * not yet due, with the list null until set.
     */
    public class BorrowNotYetDueDetail {
        private String title = "";
        private List<BorrowNotYetDueDetailBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<BorrowNotYetDueDetailBean> getList() {
            return list;
        }

        /**
         * Replaces the list reference; passing null returns the section to its unset state.
         */
        public void setList(List<BorrowNotYetDueDetailBean> list) {
            this.list = list;
        }

        /**
         * Like PledgeDetailBean, it needs an instance of its enclosing section to be created, and
         * both of its strings start empty.
         */
        public class BorrowNotYetDueDetailBean {
            private String name = "";
            private String value = "";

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
        }
    }
}
