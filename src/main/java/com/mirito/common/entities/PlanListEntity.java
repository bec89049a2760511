/*
 * Holds a list of plans as plain string-valued records: PlanListEntity wraps an ArrayList of
 * PlanListItem, and each item carries the texts and figures for one plan, from title and yield to
 * button captions and labels. Data goes in only through the setters and comes out through the
 * getters. Nothing here computes, validates or converts a value. Every string field starts as an
 * empty string, while both lists start as null until a setter fills them. PlanListItem is an inner
 * class, so each item is tied to an enclosing PlanListEntity instance.
 */
package com.mirito.common.entities;

import java.util.ArrayList;

/**
 * 石头计划列表
 */

public class PlanListEntity {


    /**
     * list : [{"btnBottomText":"","btnMiddleText":"已售罄","btnTopText":"","countDown":"","hbStatus":"0","hbTips":"","planId":"10000406","jxStatus":"1","jxYield":"+1%","jxTips":"","lockPeriod":"3个月","remainAmount":"0","schedules":"嘿嘿色","status":"1","title":"稳健计划88号","yield":"6.8","yieldText":"去现金存管银行开户后，可查看项目详情","labels": ["XXXXXX","XXXXXXXX","XXXX"]
     * }]
     */

    private ArrayList<PlanListItem> list;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this entity; the result is null until setList is called.
     */
    public ArrayList<PlanListItem> getList() {
        return list;
    }

    /**
     * Stores the given reference as is; passing null restores the unset state that getList reports
     * as null.
     */
    public void setList(ArrayList<PlanListItem> list) {
        this.list = list;
    }

    /**
     * Declared without static, so code that builds an item directly must write outer.new
     * PlanListItem() on an existing PlanListEntity, and the item then keeps a reference to that
     * outer object.
     */
    public class PlanListItem {
        /**
         * btnBottomText :
         * btnMiddleText : 已售罄
         * btnTopText :
         * countDown :
         * hbStatus : 0
         * hbTips :
         * planId : 10000406
         * jxStatus : 1
         * jxYield : +1%
         * jxTips :
         * lockPeriod : 3个月
         * remainAmount : 0
         * schedules : 嘿嘿色
         * status : 1
         * title : 稳健计划88号
         * yield : 6.8
         * yieldText : 去现金存管银行开户后，可查看项目详情
         * activityTag: "体验金一万元"
         * statusBtnText:"查看详情"
         * templateId:"0"
         */
        private String btnBottomText = "";
        /**
         * Each of these starts as an empty string, so a getter returns "" rather than null when no
         * value was set; a setter called with null replaces that default with null.
         */
        private String btnMiddleText = "";
        private String btnTopText = "";
        private String countDown = "";
        private String hbStatus = "";
        private String hbTips = "";
        private String planId = "";
        /**
         * Status values such as hbStatus 0 and jxStatus 1 in the sample are strings, so checks
         * must use equals on the text and treat the empty default as unset. Numbers such as yield
         * 6.8 and remainAmount 0 must be parsed before any arithmetic.
         */
        private String jxStatus = "";
        private String jxYield = "";
        private String jxTips = "";
        private String lockPeriod = "";
        private String remainAmount = "";
        private String schedules = "";
        private String status = "";
        private String title = "";
        private String yield = "";
        private String yieldText = "";

        private String templateId = "";
        private String activityTag = "";
        private String statusBtnText = "";
        /**
         * Unlike the string fields, labels has no default and stays null until setLabels runs, so
         * callers iterating it must check for null first.
         */
        private ArrayList<String> labels;

        /**
         * Hands out the stored list itself, so changes made through it show up in this item.
         */
        public ArrayList<String> getLabels() {
            return labels;
        }

        public void setLabels(ArrayList<String> labels) {
            this.labels = labels;
        }

        public String getStatusBtnText() {
            return statusBtnText;
        }

        public void setStatusBtnText(String statusBtnText) {
            this.statusBtnText = statusBtnText;
        }

        public String getBtnBottomText() {
            return btnBottomText;
        }

        public void setBtnBottomText(String btnBottomText) {
            this.btnBottomText = btnBottomText;
        }

        public String getBtnMiddleText() {
            return btnMiddleText;
        }

        public void setBtnMiddleText(String btnMiddleText) {
            this.btnMiddleText = btnMiddleText;
        }

        public String getBtnTopText() {
            return btnTopText;
        }

        public void setBtnTopText(String btnTopText) {
            this.btnTopText = btnTopText;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getCountDown() {
            return countDown;
        }

        public void setCountDown(String countDown) {
            this.countDown = countDown;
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

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getJxStatus() {
            return jxStatus;
        }

        public void setJxStatus(String jxStatus) {
            this.jxStatus = jxStatus;
        }

        public String getJxYield() {
            return jxYield;
        }

        public void setJxYield(String jxYield) {
            this.jxYield = jxYield;
        }

        public String getJxTips() {
            return jxTips;
        }

        public void setJxTips(String jxTips) {
            this.jxTips = jxTips;
        }

        public String getLockPeriod() {
            return lockPeriod;
        }

        public void setLockPeriod(String lockPeriod) {
            this.lockPeriod = lockPeriod;
        }

        public String getRemainAmount() {
            return remainAmount;
        }

        public void setRemainAmount(String remainAmount) {
            this.remainAmount = remainAmount;
        }

        public String getSchedules() {
            return schedules;
        }

        public void setSchedules(String schedules) {
            this.schedules = schedules;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getYieldText() {
            return yieldText;
        }

        public void setYieldText(String yieldText) {
            this.yieldText = yieldText;
        }

        public String getActivityTag() {
            return activityTag;
        }

        public void setActivityTag(String activityTag) {
            this.activityTag = activityTag;
        }
    }
}
