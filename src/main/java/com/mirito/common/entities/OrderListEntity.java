/*
 * Holds one row of the order list: the id to open its detail, the status, and the owner, vehicle
 * and location shown in the row. All fields are plain Strings.
 */
package com.mirito.common.entities;

/**
 * 订单列表的一项. status 是字符串 ("1" 待抵押 ... "9" 未解押)
 */
public class OrderListEntity {

    /**
     * A String id, so it must be compared with equals rather than ==.
     */
    private String id;
    /**
     * Compare the status with equals, not ==; a number type would lose the text form used here.
     */
    private String status;
    private String name;
    private String carId;
    private String provinceName;
    private String cityName;
    /**
     * Kept as text with no lookup, matching the carType field on the detail result.
     */
    private String carType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }
}
