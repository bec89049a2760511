/*
 * Carries one string of data for the transaction component, defaulting to empty, with a toString
 * that prints it in single quotes.
 */
package com.mirito.common.entities;

public class CgtDataEntity {

    /**
     * 交易组件所需的数据源
     */
    private String cgtData = "";

    public String getCgtData() {
        return cgtData;
    }

    public void setCgtData(String cgtData) {
        this.cgtData = cgtData;
    }

    @Override
    public String toString() {
        return "CgtDataEntity{" +
                "cgtData='" + cgtData + '\'' +
                '}';
    }
}
