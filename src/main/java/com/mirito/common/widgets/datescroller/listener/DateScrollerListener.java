/*
 * Callback for the date dialog's confirm button, invoked before the dialog closes.
 */
package com.mirito.common.widgets.datescroller.listener;

import com.mirito.common.widgets.datescroller.DatePickerDialog;

/**
 * 日期选择确认回调，millseconds 为所选日期 0 点的毫秒值
 */
public interface DateScrollerListener {

    void onDateSet(DatePickerDialog dialog, long millseconds);
}
