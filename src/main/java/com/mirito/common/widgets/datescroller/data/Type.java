package com.mirito.common.widgets.datescroller.data;

/**
 * 日期滚轮显示的列
 */
public enum Type {
    // 年月日
    YEAR_MONTH_DAY
}
