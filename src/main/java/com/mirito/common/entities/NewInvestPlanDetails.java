/*
 * Holds the detail view of one plan investment: status strings, a matching-progress bean, a list
 * of dated timeline entries and several flags that steer the quit and continue actions. It
 * contains no logic. Each getter returns the stored value, and each setter replaces it. String
 * fields start as "", while matchingData and dataList start as null, so only those two need null
 * checks before use. The toString covers just the first five fields, so the quit, button and
 * continue flags never appear in its output.
 */
package com.mirito.common.entities;

import java.util.List;

public class NewInvestPlanDetails {


    /**
     * appointmentStatus :
     * matchingData : {"investMoney":"","leftMoney":"","matchedMoney":""}
     * pointEnd :
     * quitType :
     * dataList : [{"date":"","explanation":"","redPacketText":"","iconShow":""}]
     */

    private String appointmentStatus = "";
    /**
     * Null until set. Check it before reading any matching amount.
     */
    private MatchingDataBean matchingData;
    private String pointEnd = "";
    private String quitType = "";
    /**
     * Null until set. Code that renders the timeline must handle null as well as an empty list.
     */
    private List<DataListBean> dataList;
    /**
     * The field starts with an upper-case Q, but its accessors are getQuitText/setQuitText, which
     * read and write this same field.
     */
    private String QuitText="";//当quitType为0时才有意义
    /**
     * Like QuitText, read it only after checking quitType. Its value is text, not a boolean.
     */
    private String canQuit = "";//当quitType为0时才有意义
    private String isButtonShow="";

    /**
     * Compared as text. The "" default matches neither "0" nor "1", so callers must choose a
     * fallback.
     */
    private String isContinue="";//0不可继续，1可继续

    public String getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(String appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public MatchingDataBean getMatchingData() {
        return matchingData;
    }

    public void setMatchingData(MatchingDataBean matchingData) {
        this.matchingData = matchingData;
    }

    public String getPointEnd() {
        return pointEnd;
    }

    public void setPointEnd(String pointEnd) {
        this.pointEnd = pointEnd;
    }

    public String getQuitType() {
        return quitType;
    }

    public void setQuitType(String quitType) {
        this.quitType = quitType;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        // Omits QuitText, canQuit, isButtonShow and isContinue. Logging this object does not show
        // the values that decide the quit and continue actions.
        return "NewInvestPlanDetails{" +
                "appointmentStatus='" + appointmentStatus + '\'' +
                ", matchingData=" + matchingData +
                ", pointEnd='" + pointEnd + '\'' +
                ", quitType='" + quitType + '\'' +
                ", dataList=" + dataList +
                '}';
    }

    public String getQuitText() {
        return QuitText;
    }

    public void setQuitText(String quitText) {
        QuitText = quitText;
    }

    public String getCanQuit() {
        return canQuit;
    }

    public void setCanQuit(String canQuit) {
        this.canQuit = canQuit;
    }

    public String getIsButtonShow() {
        return isButtonShow;
    }

    public void setIsButtonShow(String isButtonShow) {
        this.isButtonShow = isButtonShow;
    }

    public String getIsContinue() {
        return isContinue;
    }

    public void setIsContinue(String isContinue) {
        this.isContinue = isContinue;
    }

    /**
     * Three amounts that describe how much of the investment is matched, each kept as a string
     * defaulting to "". Any arithmetic between them, such as checking a total, needs parsing
     * first.
     */
    public static class MatchingDataBean {
        /**
         * investMoney :
         * leftMoney :
         * matchedMoney :
         */

        private String investMoney = "";
        private String leftMoney = "";
        private String matchedMoney = "";

        public String getInvestMoney() {
            return investMoney;
        }

        public void setInvestMoney(String investMoney) {
            this.investMoney = investMoney;
        }

        public String getLeftMoney() {
            return leftMoney;
        }

        public void setLeftMoney(String leftMoney) {
            this.leftMoney = leftMoney;
        }

        public String getMatchedMoney() {
            return matchedMoney;
        }

        public void setMatchedMoney(String matchedMoney) {
            this.matchedMoney = matchedMoney;
        }

        @Override
        public String toString() {
            return "MatchingDataBean{" +
                    "investMoney='" + investMoney + '\'' +
                    ", leftMoney='" + leftMoney + '\'' +
                    ", matchedMoney='" + matchedMoney + '\'' +
                    '}';
        }
    }

    /**
     * One timeline entry. All four fields are display strings defaulting to "", so a row can be
     * bound directly. iconShow is text and must be compared as a string.
     */
    public static class DataListBean {
        /**
         * date :
         * explanation :
         * redPacketText :
         * iconShow :
         */

        private String date = "";
        private String explanation = "";
        private String redPacketText = "";
        private String iconShow = "";

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getExplanation() {
            return explanation;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public String getRedPacketText() {
            return redPacketText;
        }

        public void setRedPacketText(String redPacketText) {
            this.redPacketText = redPacketText;
        }

        public String getIconShow() {
            return iconShow;
        }

        public void setIconShow(String iconShow) {
            this.iconShow = iconShow;
        }

        @Override
        public String toString() {
            return "DataListBean{" +
                    "date='" + date + '\'' +
                    ", explanation='" + explanation + '\'' +
                    ", redPacketText='" + redPacketText + '\'' +
                    ", iconShow='" + iconShow + '\'' +
                    '}';
        }
    }
}
