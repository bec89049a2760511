/*
 * Describes one project's details as string fields plus a nested attachedContent block.
 * ProjectDetailsEntity holds the terms and texts, while AttachedContent holds a description and a
 * list of AttachedListItem title and content pairs. All values pass through the getters and
 * setters unchanged. Strings default to empty and object references default to null. Both nested
 * classes are inner rather than static, so an AttachedListItem needs an AttachedContent instance,
 * which in turn needs a ProjectDetailsEntity instance.
 */
package com.mirito.common.entities;

import java.util.ArrayList;

public class ProjectDetailsEntity {
    /**
     * lockPeriod : 12-36月
     * gainsWay : 等额本息
     * guaranteeWay : 第三方担保
     * id : 1508a192b8ee4745ab6c198fe92f77fe
     * investScope : 融资企业打款、担保公司担保下的自动化小额投资...
     * investTime : 2018-02-07 13:54:17
     * joinRate : 0
     * maxAmount : 50.00万元
     * minAmount : 5.00万元
     * quitRate : 0
     * quitTime : （2018-04-01~2018-06-01）
     * serviceRate : 1
     * title :
     */
    private AttachedContent attachedContent;
    /**
     * Terms such as lockPeriod 12-36月, maxAmount 50.00万元 and joinRate 0 in the sample are stored
     * as display strings with units or ranges still inside. They cannot be parsed as plain numbers
     * until that text is stripped.
     */
    private String lockPeriod = "";
    private String gainsWay = "";
    private String guaranteeWay = "";
    private String id = "";
    private String investScope = "";
    /**
     * investTime in the sample uses a date-time text form; no parsing is done here, so callers
     * converting it need their own format.
     */
    private String investTime = "";
    private String joinRate = "";
    private String maxAmount = "";
    private String minAmount = "";
    private String quitRate = "";
    private String quitTime = "";
    private String serviceRate = "";
    private String title = "";

    /**
     * productIntroduction : 资金流向：借款人 | 借款期限：90天（投资日期2016.6.1起息，2016.8.29到期）
     * guaranteeUrl :
     * safetyGuarantee : 标的安全保障                                        &nbsp;&nbsp;&nbsp;&nbsp;1:借款人资信良好、债务状况较轻、还款能力较强、抵押物变现能力高；<br />
     * 2:严格遵循标的投资额度，分散风险五湖四海。
     * risk : 合作商及项目风险
     */
    private String productIntroduction = "";
    private String guaranteeUrl = "";
    /**
     * safetyGuarantee can contain HTML such as <br /> and &nbsp; entities, as the sample shows;
     * the class keeps that markup raw, so a view must render or strip it itself.
     */
    private String safetyGuarantee = "";
    private String earlyExitExplanation = "";

    private String risk = "";//合作商及项目风险

    private String riskUrl = "";

    @Override
    public String toString() {
        // Covers attachedContent and the fields lockPeriod through title. AttachedContent defines
        // no toString, so it prints in the default class-name-and-hash form, or as null when
        // unset.
        return "ProjectDetailsEntity{" +
                "attachedContent=" + attachedContent +
                ", lockPeriod='" + lockPeriod + '\'' +
                ", gainsWay='" + gainsWay + '\'' +
                ", guaranteeWay='" + guaranteeWay + '\'' +
                ", id='" + id + '\'' +
                ", investScope='" + investScope + '\'' +
                ", investTime='" + investTime + '\'' +
                ", joinRate='" + joinRate + '\'' +
                ", maxAmount='" + maxAmount + '\'' +
                ", minAmount='" + minAmount + '\'' +
                ", quitRate='" + quitRate + '\'' +
                ", quitTime='" + quitTime + '\'' +
                ", serviceRate='" + serviceRate + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * Returns the stored nested object itself, or null when none was set, so callers must check
     * before reading desc or attachedList.
     */
    public AttachedContent getAttachedContent() {
        return attachedContent;
    }

    public void setAttachedContent(AttachedContent attachedContent) {
        this.attachedContent = attachedContent;
    }


    /**
     * Inner class, built as entity.new AttachedContent(); each instance keeps a reference to its
     * outer ProjectDetailsEntity.
     */
    public class AttachedContent {

        /**
         * Null until setAttachedList runs, while desc starts as an empty string.
         */
        private ArrayList<AttachedListItem> attachedList;
        private String desc = "";

        /**
         * Returns the live list, so edits made through it change this object.
         */
        public ArrayList<AttachedListItem> getAttachedList() {
            return attachedList;
        }

        public void setAttachedList(ArrayList<AttachedListItem> attachedList) {
            this.attachedList = attachedList;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }


        /**
         * Nested inside AttachedContent without static, so creating one needs an AttachedContent
         * instance, as in content.new AttachedListItem().
         */
        public class AttachedListItem {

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
    }

    public String getEarlyExitExplanation() {
        return earlyExitExplanation;
    }

    public void setEarlyExitExplanation(String earlyExitExplanation) {
        this.earlyExitExplanation = earlyExitExplanation;
    }

    public String getProductIntroduction() {
        return productIntroduction;
    }

    public void setProductIntroduction(String productIntroduction) {
        this.productIntroduction = productIntroduction;
    }


    public String getGuaranteeUrl() {
        return guaranteeUrl;
    }

    public void setGuaranteeUrl(String guaranteeUrl) {
        this.guaranteeUrl = guaranteeUrl;
    }

    public String getSafetyGuarantee() {
        return safetyGuarantee;
    }

    public void setSafetyGuarantee(String safetyGuarantee) {
        this.safetyGuarantee = safetyGuarantee;
    }

    public String getLockPeriod() {
        return lockPeriod;
    }

    public void setLockPeriod(String lockPeriod) {
        this.lockPeriod = lockPeriod;
    }

    public String getGainsWay() {
        return gainsWay;
    }

    public void setGainsWay(String gainsWay) {
        this.gainsWay = gainsWay;
    }

    public String getGuaranteeWay() {
        return guaranteeWay;
    }

    public void setGuaranteeWay(String guaranteeWay) {
        this.guaranteeWay = guaranteeWay;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvestScope() {
        return investScope;
    }

    public void setInvestScope(String investScope) {
        this.investScope = investScope;
    }

    public String getInvestTime() {
        return investTime;
    }

    public void setInvestTime(String investTime) {
        this.investTime = investTime;
    }

    public String getJoinRate() {
        return joinRate;
    }

    public void setJoinRate(String joinRate) {
        this.joinRate = joinRate;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {

        this.maxAmount = maxAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {

        this.minAmount = minAmount;
    }

    public String getQuitRate() {
        return quitRate;
    }

    public void setQuitRate(String quitRate) {

        this.quitRate = quitRate;
    }

    public String getQuitTime() {
        return quitTime;
    }

    public void setQuitTime(String quitTime) {
        this.quitTime = quitTime;
    }

    public String getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
