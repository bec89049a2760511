/*
 * Carries everything the order detail screen shows. That covers the owner and vehicle, the dates
 * and remarks of the mortgage or release step, the deposited car documents and keys, and the
 * rating. It also holds the customer's delivery address and how the documents are sent. Most
 * values are Strings exactly as received. Two static nested types describe the repeated parts:
 * JyExpressBean for each shipment record, and CodeNameBean for each selectable transfer mode or
 * courier. The list fields start null and stay null until set, so readers must check them before
 * iterating.
 */
package com.mirito.common.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情 (抵押单 / 解押单), JSON 键即字段名
 */
public class OrderDetailResult {

    /**
     * The owner's display name, separate from customerName further down, which belongs to the
     * delivery recipient.
     */
    private String name;
    private String carId;
    private String provinceName;
    private String cityName;
    private String orderNo;
    private String idNo;
    private String cellPhone;
    private String carType;
    /**
     * A date kept as text; nothing here parses or checks it.
     */
    private String operateDate;
    private String showUp;
    /**
     * The date of the mortgage or release step, as text. dyJyRemark below is its free-text note.
     */
    private String dyJyDate;
    private String dyJyRemark;
    /**
     * carBook and carKey are Strings; any yes/no meaning is decided by whoever reads them, not
     * here.
     */
    private String carBook;
    private String carKey;
    private String carBookRemark;
    private String carKeyRemark;
    private String carRemark;
    private String commentDesc;
    /**
     * A String rather than a number, so "4.5" or an empty value passes through unchanged and must
     * be parsed by the reader.
     */
    private String commentScore;
    private String customerName;
    private String customerPhone;
    /**
     * The field name is spelled customerAdress. It doubles as the data key, so correcting the
     * spelling changes which key fills it.
     */
    private String customerAdress;
    /**
     * These three single values describe the order's own shipment. The jyExpress list below can
     * hold several such records, each with its own archive type.
     */
    private String expressCompany;
    private String expressNumber;
    private String transferMode;
    /**
     * Left null, unlike the list in AttachSsTypeListBean, which starts empty, so an order with no
     * proof images may have a null list here.
     */
    private ArrayList<String> dyProve;
    /**
     * One JyExpressBean per shipped archive; several entries mean several shipments.
     */
    private List<JyExpressBean> jyExpress;
    /**
     * The options offered for the transfer mode. Each entry pairs a code with a display name.
     */
    private List<CodeNameBean> transferModes;
    /**
     * Courier options in the same code/name form as transferModes.
     */
    private List<CodeNameBean> expressCompanys;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public String getShowUp() {
        return showUp;
    }

    public void setShowUp(String showUp) {
        this.showUp = showUp;
    }

    public String getDyJyDate() {
        return dyJyDate;
    }

    public void setDyJyDate(String dyJyDate) {
        this.dyJyDate = dyJyDate;
    }

    public String getDyJyRemark() {
        return dyJyRemark;
    }

    public void setDyJyRemark(String dyJyRemark) {
        this.dyJyRemark = dyJyRemark;
    }

    public String getCarBook() {
        return carBook;
    }

    public void setCarBook(String carBook) {
        this.carBook = carBook;
    }

    public String getCarKey() {
        return carKey;
    }

    public void setCarKey(String carKey) {
        this.carKey = carKey;
    }

    public String getCarBookRemark() {
        return carBookRemark;
    }

    public void setCarBookRemark(String carBookRemark) {
        this.carBookRemark = carBookRemark;
    }

    public String getCarKeyRemark() {
        return carKeyRemark;
    }

    public void setCarKeyRemark(String carKeyRemark) {
        this.carKeyRemark = carKeyRemark;
    }

    public String getCarRemark() {
        return carRemark;
    }

    public void setCarRemark(String carRemark) {
        this.carRemark = carRemark;
    }

    public String getCommentDesc() {
        return commentDesc;
    }

    public void setCommentDesc(String commentDesc) {
        this.commentDesc = commentDesc;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerAdress() {
        return customerAdress;
    }

    public void setCustomerAdress(String customerAdress) {
        this.customerAdress = customerAdress;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public String getTransferMode() {
        return transferMode;
    }

    public void setTransferMode(String transferMode) {
        this.transferMode = transferMode;
    }

    /**
     * Returns the stored list itself, so adding to or clearing it changes this object's data too.
     */
    public ArrayList<String> getDyProve() {
        return dyProve;
    }

    public void setDyProve(ArrayList<String> dyProve) {
        this.dyProve = dyProve;
    }

    /**
     * Returns the live list; callers that edit it edit this order.
     */
    public List<JyExpressBean> getJyExpress() {
        return jyExpress;
    }

    public void setJyExpress(List<JyExpressBean> jyExpress) {
        this.jyExpress = jyExpress;
    }

    /**
     * Returns the live options list. A picker that reorders it also reorders what later readers
     * see.
     */
    public List<CodeNameBean> getTransferModes() {
        return transferModes;
    }

    public void setTransferModes(List<CodeNameBean> transferModes) {
        this.transferModes = transferModes;
    }

    public List<CodeNameBean> getExpressCompanys() {
        return expressCompanys;
    }

    public void setExpressCompanys(List<CodeNameBean> expressCompanys) {
        this.expressCompanys = expressCompanys;
    }

    /**
     * 一条寄送记录 (档案类型, 寄送方式, 快递公司, 快递单号)
     */
    public static class JyExpressBean {

        /**
         * Names which archive this shipment carries; it is what sets one record apart from another
         * in jyExpress.
         */
        private String archivesType;
        /**
         * Same names as the outer fields, but scoped to this one shipment record.
         */
        private String transferMode;
        private String expressCompany;
        private String expressNumber;

        public String getArchivesType() {
            return archivesType;
        }

        public void setArchivesType(String archivesType) {
            this.archivesType = archivesType;
        }

        public String getTransferMode() {
            return transferMode;
        }

        public void setTransferMode(String transferMode) {
            this.transferMode = transferMode;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public void setExpressNumber(String expressNumber) {
            this.expressNumber = expressNumber;
        }
    }

    /**
     * 寄送方式 / 快递公司的选项: code 提交给接口, name 显示给用户
     */
    public static class CodeNameBean {

        /**
         * The value sent back when an option is chosen; name is only for display.
         */
        private String code;
        /**
         * Display text only; two options may share a name while keeping distinct codes.
         */
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
