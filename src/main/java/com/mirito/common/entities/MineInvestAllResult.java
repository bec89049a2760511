/*
 * Holds one page of a user's investment list plus a summary of money still to be received, as
 * plain data with getters and setters and no logic of its own. The top-level object groups three
 * parts whose names match the keys in the JSON sample of the class comment: a summary bean, a
 * PageEntity and a list of per-investment beans. Fields inside the two nested beans start as empty
 * strings, so reading an unset value yields "" rather than null. The three top-level fields start
 * as null. The toString methods print every field and nest the inner beans' own output.
 */
package com.mirito.common.entities;

import java.util.List;

public class MineInvestAllResult {


    /**
     * assetsInvestUserWaitMoneyEntity : {"amount":"","waitAllMoney":"","waitInterest":""}
     * pageEntity : {}
     * assetsInvestResultEntity : [{"annualRate":"","endTime":"","investAmount":"","investId":"","investType":"","title":"","webStatus":""}]
     */

    private AssetsInvestUserWaitMoneyEntityBean assetsInvestUserWaitMoneyEntity;
    /**
     * Starts as null and stays null unless the setter is called, so code reading paging data must
     * check for null first.
     */
    private PageEntity pageEntity;
    /**
     * Null until set. Code that loops over the rows has to handle null as well as an empty list.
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
        // Each nested bean and list element is printed through its own toString, so one call shows
        // every inner field. A part that is still null prints as the text "null".
        return "MineInvestAllResult{" +
                "assetsInvestUserWaitMoneyEntity=" + assetsInvestUserWaitMoneyEntity +
                ", pageEntity=" + pageEntity +
                ", assetsInvestResultEntity=" + assetsInvestResultEntity +
                '}';
    }

    /**
     * Summary amounts are kept as strings exactly as received, so any sum, comparison or
     * reformatting needs explicit parsing by the caller. The value "" means the amount was never
     * supplied.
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
     * One row of the investment list. Every field is a String that defaults to "", including
     * numeric-looking ones such as annualRate and investAmount, so an unset row renders blanks
     * instead of failing on null.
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
         */

        private String annualRate="";
        private String endTime="";
        private String investAmount="";
        private String investId="";
        private String investType="";
        private String title="";
        private String webStatus="";
        /**
         * Compared as text, so callers test against "0" or "1". The default "" matches neither
         * value and so is neither state.
         */
        private String isDebtOut="";//isDebtOut(String,是否转让中(0否1是))
        /**
         * Both ids default to "", so a caller choosing between them should treat "" as absent
         * rather than test for null.
         */
        private String projId="";//projId(String,如果是非转让标,界面跳转详情需要)
        private String tempId="";//tempId(String,如果是转让标,界面跳转详情需要)

        /**
         * Accessors for the three fields declared last come first and in mixed order. Each one
         * still reads or writes only its own field.
         */
        public String getIsDebtOut() {
            return isDebtOut;
        }

        public void setProjId(String projId) {
            this.projId = projId;
        }

        public void setTempId(String tempId) {
            this.tempId = tempId;
        }

        public void setIsDebtOut(String isDebtOut) {
            this.isDebtOut = isDebtOut;
        }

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

        @Override
        public String toString() {
            // Prints all ten fields, the three later ones included. A logged row therefore shows
            // the transfer flag and both detail ids beside the display values.
            return "AssetsInvestResultEntityBean{" +
                    "annualRate='" + annualRate + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", investAmount='" + investAmount + '\'' +
                    ", investId='" + investId + '\'' +
                    ", investType='" + investType + '\'' +
                    ", title='" + title + '\'' +
                    ", webStatus='" + webStatus + '\'' +
                    ", isDebtOut='" + isDebtOut + '\'' +
                    ", projId='" + projId + '\'' +
                    ", tempId='" + tempId + '\'' +
                    '}';
        }
    }
}
