/*
 * Models one page of a user's borrow-type investments, meaning a money summary, paging data and a
 * list of rows, as a passive holder with accessors only. The structure repeats the other
 * investment result classes in this package. It has its own nested beans, so the types cannot be
 * swapped. Each row here adds a deadLine value and keeps isDebtOut. Nested String fields start as
 * "" and the three top-level parts start as null. Because of this, callers must null-check the
 * parts but can read row fields directly.
 */
package com.mirito.common.entities;

import java.util.List;

public class MineInvestBorrowResult {

    /**
     * assetsInvestUserWaitMoneyEntity : {"amount":"","waitAllMoney":"","waitInterest":""}
     * pageEntity : {}
     * assetsInvestResultEntity : [{"annualRate":"","endTime":"","investAmount":"","investId":"","investType":"","title":"","webStatus":"","deadline":"","isDebtOut":""}]
     */

    private AssetsInvestUserWaitMoneyEntityBean assetsInvestUserWaitMoneyEntity;
    /**
     * Null unless set, so read paging values only after checking it.
     */
    private PageEntity pageEntity;
    /**
     * Null until set. Iterating code must handle null separately from an empty list.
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
        // Delegates to the nested beans' toString, so one log line contains the summary, paging
        // object and every row. Null parts appear as "null".
        return "MineInvestBorrowResult{" +
                "assetsInvestUserWaitMoneyEntity=" + assetsInvestUserWaitMoneyEntity +
                ", pageEntity=" + pageEntity +
                ", assetsInvestResultEntity=" + assetsInvestResultEntity +
                '}';
    }

    /**
     * Same three string amounts as the summary in the other result classes, but a separate nested
     * type. Amounts stay as text and need parsing before any arithmetic. "" marks an unsupplied
     * value.
     */
    public static class AssetsInvestUserWaitMoneyEntityBean {
        /**
         * amount :
         * waitAllMoney :
         * waitInterest :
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
     * One borrow-investment row. All eleven fields are Strings that start as "", so display code
     * can bind them without null checks unless a setter is given null.
     */
    public static class AssetsInvestResultEntityBean {
        /**
         * annualRate :
         * endTime :
         * investAmount :
         * investId :
         * investType :
         * title :
         * webStatus :
         * deadline
         * isDebtOut
         */

        private String annualRate="";
        private String endTime="";
        private String investAmount="";
        private String investId="";
        private String investType="";
        private String title="";
        private String webStatus="";
        /**
         * Test it against "0" or "1" as text. The "" default is neither, so code must decide how
         * to treat an unknown state.
         */
        private String isDebtOut="";//isDebtOut(String,是否转让中(0否1是))
        private String projId="";//projId(String,如果是非转让标,界面跳转详情需要)
        private String tempId="";//tempId(String,如果是转让标,界面跳转详情需要)
        /**
         * Holds the row's term. It defaults to "" like the other fields, so a row without a term
         * shows an empty value rather than null.
         */
        private String deadLine="";

        public String getIsDebtOut() {
            return isDebtOut;
        }

        /**
         * Among the three fields declared after webStatus, only isDebtOut can be set through this
         * class. projId and tempId have getters only.
         */
        public void setIsDebtOut(String isDebtOut) {
            this.isDebtOut = isDebtOut;
        }

        /**
         * No setter is declared for projId or tempId, so callers of this class can only read them.
         * They keep "" unless the field itself is assigned.
         */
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

        public String getInvestType() {
            return investType;
        }

        public void setInvestType(String investType) {
            this.investType = investType;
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
         * The term is exposed as text with no parsing. Any numeric use must convert it, and ""
         * must be handled first.
         */
        public String getDeadLine() {
            return deadLine;
        }

        public void setDeadLine(String deadLine) {
            this.deadLine = deadLine;
        }

        @Override
        public String toString() {
            // Prints all eleven fields. Note that deadLine appears under the label "deadline", so
            // a search through log output should use that spelling.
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
                    ", isDebtOut='" + isDebtOut + '\'' +
                    '}';
        }
    }
}
