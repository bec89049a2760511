/*
 * Gathers a cgt result object, the balance and a limit link as strings, and a BankCardBean with
 * the card's bank, number and limit texts. Both object fields start as null and the strings start
 * as empty. Values pass through the getters and setters without change. toString on each class
 * prints the nested objects inline, giving one line for logging.
 */
package com.mirito.common.entities;

/**
 * 充值页面
 */

public class RechargeResult {


    /**
     * cgt : {"rspCode":"888.888","rspMsg":"未绑定存管账户"}
     * balance : 0.00
     * limitUrl :
     * bankCard : {"availableLimit":"剩余单笔限额20000元，单日限额20000元","bankCode":"ABC","bankId":"111","bankLimit":"剩余单笔限额500000元，单日限额500000元，单月限额无限制","bankName":"中国农业银行","cardNo":"****","cardType":"CreditCard","limitOne":"10000.00","rechargeTips":""}
     */

    private CgtResult cgt;
    /**
     * balance is text such as 0.00, so its decimal places stay exactly as sent; callers needing
     * arithmetic must parse it, for example with BigDecimal to keep the two places.
     */
    private String balance = "";
    private String limitUrl = "";
    /**
     * Null until setBankCard runs, so a chained call such as getBankCard().getBankName() throws a
     * NullPointerException when no card was set.
     */
    private BankCardBean bankCard;

    /**
     * Returns the stored CgtResult reference, or null when none was set.
     */
    public CgtResult getCgt() {
        return cgt;
    }

    public void setCgt(CgtResult cgt) {
        this.cgt = cgt;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public BankCardBean getBankCard() {
        return bankCard;
    }

    public void setBankCard(BankCardBean bankCard) {
        this.bankCard = bankCard;
    }

    public String getLimitUrl() {
        return limitUrl;
    }

    public void setLimitUrl(String limitUrl) {
        this.limitUrl = limitUrl;
    }

    @Override
    public String toString() {
        // Uses string concatenation, so a null cgt or bankCard prints as null instead of throwing.
        return "RechargeResult{" +
                "cgt=" + cgt +
                ", balance='" + balance + '\'' +
                ", limitUrl='" + limitUrl + '\'' +
                ", bankCard=" + bankCard +
                '}';
    }

    /**
     * Static nested class, so a card can be created without a RechargeResult instance.
     */
    public static class BankCardBean {
        /**
         * availableLimit : 剩余单笔限额20000元，单日限额20000元
         * bankCode : ABC
         * bankId : 111
         * bankLimit : 剩余单笔限额500000元，单日限额500000元，单月限额无限制
         * bankName : 中国农业银行
         * cardNo : ****
         * cardType : CreditCard
         * limitOne : 10000.00
         * rechargeTips :
         */

        private String availableLimit = "";
        private String bankCode = "";
        private String bankId = "";
        private String bankLimit = "";
        private String bankName = "";
        /**
         * cardNo holds whatever text is set, such as the masked **** in the sample; no masking is
         * applied here.
         */
        private String cardNo = "";
        private String cardType = "";
        /**
         * limitOne is numeric text such as 10000.00, while availableLimit and bankLimit are whole
         * sentences with amounts inside, so only limitOne lends itself to parsing.
         */
        private String limitOne = "";
        private String rechargeTips = "";

        public String getAvailableLimit() {
            return availableLimit;
        }

        public void setAvailableLimit(String availableLimit) {
            this.availableLimit = availableLimit;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getBankLimit() {
            return bankLimit;
        }

        public void setBankLimit(String bankLimit) {
            this.bankLimit = bankLimit;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getLimitOne() {
            return limitOne;
        }

        public void setLimitOne(String limitOne) {
            this.limitOne = limitOne;
        }

        public String getRechargeTips() {
            return rechargeTips;
        }

        public void setRechargeTips(String rechargeTips) {
            this.rechargeTips = rechargeTips;
        }

        @Override
        public String toString() {
            // Prints all nine card fields in declaration order.
            return "BankCardBean{" +
                    "availableLimit='" + availableLimit + '\'' +
                    ", bankCode='" + bankCode + '\'' +
                    ", bankId='" + bankId + '\'' +
                    ", bankLimit='" + bankLimit + '\'' +
                    ", bankName='" + bankName + '\'' +
                    ", cardNo='" + cardNo + '\'' +
                    ", cardType='" + cardType + '\'' +
                    ", limitOne='" + limitOne + '\'' +
                    ", rechargeTips='" + rechargeTips + '\'' +
                    '}';
        }
    }
}
