/*
 * Carries one page of a user's plan-type investments: a money summary, a PageEntity and a list of
 * plan rows. It does no processing, only storage with accessors and toString. The class JSON
 * sample shows amounts arriving as decimal text such as "0.00", and the fields keep that text
 * unchanged. Rows add projId, tempId and a term (deadLine). Rows carry no transfer flag, and their
 * two ids have getters only. Nested fields default to "" and the top-level parts default to null.
 */
package com.mirito.common.entities;

import java.util.List;

public class MineInvestPlanResult {

    /**
     * assetsInvestUserWaitMoneyEntity : {"amount":"0.00","waitAllMoney":"0.00","waitInterest":"0.00"}
     * pageEntity : {}
     * assetsInvestResultEntity : [{"annualRate":"","endTime":"","investAmount":"","investId":"","title":"","webStatus":"","investType":"","projId":"","tempId":""}]
     */

    private AssetsInvestUserWaitMoneyEntityBean assetsInvestUserWaitMoneyEntity;
    /**
     * Null until its setter runs, so guard any read of paging data.
     */
    private PageEntity pageEntity;
    /**
     * Null unless set. Display code must handle null as well as an empty list.
     */
    private List<AssetsInvestResultEntityBean> assetsInvestResultEntity;

    public AssetsInvestUserWaitMoneyEntityBean getAssetsInvestUserWaitMoneyEntity() {
        return assetsInvestUserWaitMoneyEntity;
    }

    public void setAssetsInvestUserWaitMoneyEntity(AssetsInvestUserWaitMoneyEntityBean assetsInvestUserWaitMoneyEntity) {
        this.assetsInvestUserWaitMoneyEntity = assetsInvestUserWaitMoneyEntity;
    }

    public PageEntity getPageEntity() {
        return pageEntity;
    }

    public void setPageEntity(PageEntity pageEntity) {
        this.pageEntity = pageEntity;
    }

    public List<AssetsInvestResultEntityBean> getAssetsInvestResultEntity() {
        return assetsInvestResultEntity;
    }

    public void setAssetsInvestResultEntity(List<AssetsInvestResultEntityBean> assetsInvestResultEntity) {
        this.assetsInvestResultEntity = assetsInvestResultEntity;
    }

    @Override
    public String toString() {
        // Prints the three parts by delegating to their own toString. A part never set shows as
        // "null", which helps tell a missing summary from a zero one.
        return "MineInvestPlanResult{" +
                "assetsInvestUserWaitMoneyEntity=" + assetsInvestUserWaitMoneyEntity +
                ", pageEntity=" + pageEntity +
                ", assetsInvestResultEntity=" + assetsInvestResultEntity +
                '}';
    }

    /**
     * Amounts stay as strings such as "0.00", so the caller decides how to parse or format them. A
     * "" value means nothing was supplied, not zero.
     */
    public static class AssetsInvestUserWaitMoneyEntityBean {
        /**
         * amount : 0.00
         * waitAllMoney : 0.00
         * waitInterest : 0.00
         */

        private String amount="";
        private String waitAllMoney="";
        private String waitInterest="";

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getWaitAllMoney() {
            return waitAllMoney;
        }

        public void setWaitAllMoney(String waitAllMoney) {
            this.waitAllMoney = waitAllMoney;
        }

        public String getWaitInterest() {
            return waitInterest;
        }

        public void setWaitInterest(String waitInterest) {
            this.waitInterest = waitInterest;
        }

        @Override
        public String toString() {
            return "AssetsInvestUserWaitMoneyEntityBean{" +
                    "amount='" + amount + '\'' +
                    ", waitAllMoney='" + waitAllMoney + '\'' +
                    ", waitInterest='" + waitInterest + '\'' +
                    '}';
        }
    }

    /**
     * One plan row with ten String fields, all defaulting to "", so a partially filled row never
     * returns null from a getter unless a setter was passed null.
     */
    public static class AssetsInvestResultEntityBean {
        /**
         * annualRate :
         * endTime :
         * investAmount :
         * investId :
         * title :
         * webStatus :
         * investType :
         * projId : 如果是非转让标,界面跳转详情需要
         * tempId : 如果是转让标,界面跳转详情需要
         * deadline//期限（1、2期计划）
         */

        private String annualRate="";
        private String endTime="";
        private String investAmount="";
        private String investId="";
        private String investType="";
        private String title="";
        private String webStatus="";
        /**
         * No setters exist for projId and tempId. Through this class they can only be read and
         * otherwise stay "".
         */
        private String projId="";
        private String tempId="";
        /**
         * The term is kept as plain text, so callers compare or parse it themselves and must
         * handle "" for rows without a term.
         */
        private String deadLine="";


        public String getProjId() {
            return projId;
        }

        public String getTempId() {
            return tempId;
        }

        public String getAnnualRate() {
            return annualRate;
        }

        public void setAnnualRate(String annualRate) {
            this.annualRate = annualRate;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getInvestAmount() {
            return investAmount;
        }

        public void setInvestAmount(String investAmount) {
            this.investAmount = investAmount;
        }

        public String getInvestId() {
            return investId;
        }

        public void setInvestId(String investId) {
            this.investId = investId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWebStatus() {
            return webStatus;
        }

        public void setWebStatus(String webStatus) {
            this.webStatus = webStatus;
        }

        /**
         * The accessors for investType come after webStatus here, but they behave the same as the
         * other plain pass-through accessors.
         */
        public String getInvestType() {
            return investType;
        }

        public void setInvestType(String investType) {
            this.investType = investType;
        }

        public String getDeadLine() {
            return deadLine;
        }

        public void setDeadLine(String deadLine) {
            this.deadLine = deadLine;
        }

        @Override
        public String toString() {
            // Lists all ten fields. deadLine is printed under the label "deadline".
            return "AssetsInvestResultEntityBean{" +
                    "annualRate='" + annualRate + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", investAmount='" + investAmount + '\'' +
                    ", investId='" + investId + '\'' +
                    ", investType='" + investType + '\'' +
                    ", title='" + title + '\'' +
                    ", webStatus='" + webStatus + '\'' +
                    ", projId='" + projId + '\'' +
                    ", tempId='" + tempId + '\'' +
                    ", deadline='" + deadLine + '\'' +
                    '}';
        }
    }
}
