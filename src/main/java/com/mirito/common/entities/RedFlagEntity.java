/*
 * Holds three int flags, for the home page, the notice list and the order list, each with a getter
 * and setter and no other logic.
 */
package com.mirito.common.entities;

public class RedFlagEntity {


    /**
     * homePageFlag : 1
     * noticeListFlag : 0
     * orderListFlag : 0
     */

    private int homePageFlag;
    /**
     * These ints default to 0 when never set, so an unset flag reads the same as a sample value of
     * 0.
     */
    private int noticeListFlag;
    private int orderListFlag;

    public int getHomePageFlag() {
        return homePageFlag;
    }

    public void setHomePageFlag(int homePageFlag) {
        this.homePageFlag = homePageFlag;
    }

    public int getNoticeListFlag() {
        return noticeListFlag;
    }

    public void setNoticeListFlag(int noticeListFlag) {
        this.noticeListFlag = noticeListFlag;
    }

    public int getOrderListFlag() {
        return orderListFlag;
    }

    public void setOrderListFlag(int orderListFlag) {
        this.orderListFlag = orderListFlag;
    }
}
