/*
 * Holds an agent's identity, contact and bank details together with the option lists that pickers
 * choose from. Selected regions are kept twice, as display names and numeric codes: one set for
 * the address (province, city, county) and one for the bank (province, city). The option lists are
 * nested beans: each AccountAreaListBean province holds ChildrenBeanX cities, and each city holds
 * ChildrenBean counties. Every bean's toString returns its name, so a picker can show it directly.
 * Nothing is validated, and the getters hand back the stored lists themselves, not copies.
 */
package com.mirito.common.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理人信息 (身份, 是否到场, 收款银行, 收件人). isBePresent: 0 到场, 1 不到场, 其他 到场/不到场
 */
public class AgentUserInfo {

    private String idNo;
    private String mobile;
    private String bankName;
    private String bankNo;
    private String subBank;
    private String addressee;
    private String addresseePhone;
    private String address;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String bankProvinceName;
    private String bankCityName;
    /**
     * These codes are boxed Integers, so an unset code stays null rather than 0, and callers must
     * check before unboxing. Each code pairs with the name field of the same level.
     */
    private Integer provinceCode;
    private Integer cityCode;
    private Integer countyCode;
    /**
     * The bank location has province and city codes but no county level, unlike the address codes
     * above.
     */
    private Integer bankProvinceCode;
    private Integer bankCityCode;
    /**
     * This is a primitive, so it reads 0 until something sets it, never null.
     */
    private int isBePresent;
    /**
     * BankListBean carries only a name, with no code.
     */
    private ArrayList<BankListBean> bankList;
    /**
     * Both area lists use the same three-level tree type.
     */
    private ArrayList<AccountAreaListBean> accountAreaList;
    private ArrayList<AccountAreaListBean> receiptAreaList;

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getSubBank() {
        return subBank;
    }

    public void setSubBank(String subBank) {
        this.subBank = subBank;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getAddresseePhone() {
        return addresseePhone;
    }

    public void setAddresseePhone(String addresseePhone) {
        this.addresseePhone = addresseePhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getBankProvinceName() {
        return bankProvinceName;
    }

    public void setBankProvinceName(String bankProvinceName) {
        this.bankProvinceName = bankProvinceName;
    }

    public String getBankCityName() {
        return bankCityName;
    }

    public void setBankCityName(String bankCityName) {
        this.bankCityName = bankCityName;
    }

    /**
     * May return null, and unboxing it into an int without a check throws a NullPointerException.
     */
    public Integer getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(Integer provinceCode) {
        this.provinceCode = provinceCode;
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public Integer getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(Integer countyCode) {
        this.countyCode = countyCode;
    }

    public Integer getBankProvinceCode() {
        return bankProvinceCode;
    }

    public void setBankProvinceCode(Integer bankProvinceCode) {
        this.bankProvinceCode = bankProvinceCode;
    }

    public Integer getBankCityCode() {
        return bankCityCode;
    }

    public void setBankCityCode(Integer bankCityCode) {
        this.bankCityCode = bankCityCode;
    }

    public int getIsBePresent() {
        return isBePresent;
    }

    /**
     * Stores any int; nothing here limits it to the values listed in the class comment.
     */
    public void setIsBePresent(int isBePresent) {
        this.isBePresent = isBePresent;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this object. It is null
     * until set.
     */
    public ArrayList<BankListBean> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<BankListBean> bankList) {
        this.bankList = bankList;
    }

    public ArrayList<AccountAreaListBean> getAccountAreaList() {
        return accountAreaList;
    }

    public void setAccountAreaList(ArrayList<AccountAreaListBean> accountAreaList) {
        this.accountAreaList = accountAreaList;
    }

    public ArrayList<AccountAreaListBean> getReceiptAreaList() {
        return receiptAreaList;
    }

    public void setReceiptAreaList(ArrayList<AccountAreaListBean> receiptAreaList) {
        this.receiptAreaList = receiptAreaList;
    }

    /**
     * 省份 (下含城市, 区县)
     */
    public static class AccountAreaListBean {

        /**
         * Null when absent, like the outer class's codes.
         */
        private Integer code;
        private String name;
        /**
         * The cities of this province. The list may be null or empty, so a picker walking down the
         * tree must check before indexing.
         */
        private List<ChildrenBeanX> children;

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /** The pickers show this text. */
        @Override
        public String toString() {
            // Yields the name alone, so two entries with the same name look identical in a picker
            // even if their codes differ.
            return name;
        }

        /**
         * 城市
         */
        public static class ChildrenBeanX {

            private Integer code;
            private String name;
            /**
             * The counties of this city. ChildrenBean is declared inside ChildrenBeanX, so outside
             * code names it AgentUserInfo.AccountAreaListBean.ChildrenBeanX.ChildrenBean.
             */
            private List<ChildrenBean> children;

            public Integer getCode() {
                return code;
            }

            public void setCode(Integer code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /** The pickers show this text. */
            @Override
            public String toString() {
                // Follows the same label rule as the province level: the name only.
                return name;
            }

        /**
         * 区县
         */
        public static class ChildrenBean {

            /**
             * This is the leaf level, so counties carry a code and a name but no children.
             */
            private Integer code;
            private String name;

            public Integer getCode() {
                return code;
            }

            public void setCode(Integer code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /** The pickers show this text. */
            @Override
            public String toString() {
                // Shows the name only, so a county's label does not include its city or province.
                return name;
            }
        }
        }
    }

    /**
     * 可选的开户银行
     */
    public static class BankListBean {

        /**
         * This is the only field, so the bank's name is both its label and its identity.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /** The pickers show this text. */
        @Override
        public String toString() {
            // The picker label, which is null if the name was never set.
            return name;
        }
    }
}
