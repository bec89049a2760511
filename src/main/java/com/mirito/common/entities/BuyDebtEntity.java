/*
 * Holds a user's debt-transfer purchase data: name, signing status, available balance, a button
 * tip, a suggested recharge amount and a nested CGT authorization record. The String fields
 * default to empty, while cgt stays null until setCgt runs, so callers must check it before
 * reading its fields.
 */
package com.mirito.common.entities;

public class BuyDebtEntity {

    private String realName = "";//用户名称
    private String debtStatus = "";//用户债转签约状态
    private String usableSum = "";//用户可债转余额
    /**
     * Null by default, unlike the string fields around it.
     */
    private CGT cgt ;//债转授权数据
    private String btnTips = "";
    private String rechargeMoney = "";//推荐充值金额

    public String getBtnTips() {
        return btnTips;
    }

    public void setBtnTips(String btnTips) {
        this.btnTips = btnTips;
    }

    public CGT getCgt() {
        return cgt;
    }

    public void setCgt(CGT cgt) {
        this.cgt = cgt;
    }

    public String getDebtStatus() {
        return debtStatus;
    }

    public void setDebtStatus(String debtStatus) {
        this.debtStatus = debtStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(String rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getUsableSum() {
        return usableSum;
    }

    public void setUsableSum(String usableSum) {
        this.usableSum = usableSum;
    }

   /**
    * An inner non-static class, so each CGT instance is tied to an enclosing BuyDebtEntity and is
    * created through one. Its three strings default to empty.
    */
   public class CGT {
        private String auditStatus = "";
        private String htmlData = "";
        private String protocolUrl = "";

       public String getAuditStatus() {
           return auditStatus;
       }

       public void setAuditStatus(String auditStatus) {
           this.auditStatus = auditStatus;
       }

       public String getHtmlData() {
           return htmlData;
       }

       public void setHtmlData(String htmlData) {
           this.htmlData = htmlData;
       }

       public String getProtocolUrl() {
           return protocolUrl;
       }

       public void setProtocolUrl(String protocolUrl) {
           this.protocolUrl = protocolUrl;
       }
   }

}
