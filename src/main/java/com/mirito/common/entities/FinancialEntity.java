/*
 * Wraps a list of financial plan items, each a set of string fields with plain getters and setters
 * plus one list of label keys. Values such as rates and periods are kept as the text received, for
 * example a display rate range like 9.16 ~ 12.00, so the caller must parse them before doing any
 * arithmetic.
 */
package com.mirito.common.entities;

import java.util.ArrayList;

public class FinancialEntity {
    /**
     * Null until setList is called; no empty list is created.
     */
    private ArrayList<FinancialItem> list;

    public ArrayList<FinancialItem> getList() {
        return list;
    }

    public void setList(ArrayList<FinancialItem> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so creating one directly needs an enclosing FinancialEntity
     * instance, as in outer.new FinancialItem().
     */
    public class FinancialItem {
        /**
         * Every string field starts as an empty string, so a getter returns null only after a
         * setter has stored null.
         */
        private String activeTag = "";//		String	活动标签

        private String assemblySort = "";//		String	理财计划组装之后的排序字段

        private String finaceId = "";//		String	理财计划Id

        /**
         * hbStatus and jxStatus hold their flags as the text "0" or "1", so they have to be
         * compared as strings.
         */
        private String hbStatus = "";//		String	红包状态(0 不可领取，1 可领取)

        private String hbTips = "";//		String	使用红包Tips

        private String jxRate = "";//		String	加息利率 12.00

        private String jxStatus = "";//		String	加息状态(0 未参与，1 参与)

        /**
         * Unlike the string fields, labels has no default and stays null until it is set.
         */
        private ArrayList<String> labels;//		array<String>	显示文案Key字段

        /**
         * lockperiod holds the raw period, and lockperiodText holds the display form, which may
         * span a range such as 12 days to 24 months.
         */
        private String lockperiod = "";//		String	期限

        private String projectId = "";//		String	关联借款标id

        private String projectType = "";//		String	关联借款标type PT/GT/ZD

        private String templateId = "";//		String	模板id

        private String title = "";//		String	标题名称

        /**
         * yield holds the plain annual rate, and yieldText holds the text for display, which may
         * be a range.
         */
        private String yield = "";//		String	年化利率

        private String planType = "";//		String	计划类型

        private String yieldText = "";//		String	移动端展示利率，比如9.16 ~ 12.00

        private String lockperiodText = "";//		String	移动端展示锁定期，例如12个月 或 12天~24个月


        public String getYieldText() {
            return yieldText;
        }

        public void setYieldText(String yieldText) {
            this.yieldText = yieldText;
        }

        public String getLockperiodText() {
            return lockperiodText;
        }

        public void setLockperiodText(String lockperiodText) {
            this.lockperiodText = lockperiodText;
        }

        public String getPlanType() {
            return planType;
        }

        public void setPlanType(String planType) {
            this.planType = planType;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public String getActiveTag() {
            return activeTag;
        }

        public void setActiveTag(String activeTag) {
            this.activeTag = activeTag;
        }

        public String getAssemblySort() {
            return assemblySort;
        }

        public void setAssemblySort(String assemblySort) {
            this.assemblySort = assemblySort;
        }

        public String getFinaceId() {
            return finaceId;
        }

        public void setFinaceId(String finaceId) {
            this.finaceId = finaceId;
        }

        public String getHbStatus() {
            return hbStatus;
        }

        public void setHbStatus(String hbStatus) {
            this.hbStatus = hbStatus;
        }

        public String getHbTips() {
            return hbTips;
        }

        public void setHbTips(String hbTips) {
            this.hbTips = hbTips;
        }

        public String getJxRate() {
            return jxRate;
        }

        public void setJxRate(String jxRate) {
            this.jxRate = jxRate;
        }

        public String getJxStatus() {
            return jxStatus;
        }

        public void setJxStatus(String jxStatus) {
            this.jxStatus = jxStatus;
        }

        public ArrayList<String> getLabels() {
            return labels;
        }

        public void setLabels(ArrayList<String> labels) {
            this.labels = labels;
        }

        public String getLockperiod() {
            return lockperiod;
        }

        public void setLockperiod(String lockperiod) {
            this.lockperiod = lockperiod;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getYield() {
            return yield;
        }

        public void setYield(String yield) {
            this.yield = yield;
        }
    }
}
