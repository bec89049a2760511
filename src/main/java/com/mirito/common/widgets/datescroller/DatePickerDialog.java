/*
 * Shows a dialog with year, month and day wheels limited to a millisecond range and reports the
 * confirmed date. The nested builder writes settings straight into one dialog instance;
 * onCreateView then wires the wheels, and initPickers clamps the starting date into range and
 * fills the wheels year first. A shared change listener reruns updateRanges on every wheel move,
 * so the month and day bounds follow the chosen year and month. Either button closes the dialog,
 * and only the confirm button calls back with the chosen date's midnight.
 */
package com.mirito.common.widgets.datescroller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mirito.common.R;
import com.mirito.common.widgets.datescroller.data.Type;
import com.mirito.common.widgets.datescroller.listener.DateScrollerListener;

import java.util.Calendar;

/**
 * 年月日滚轮选择对话框，范围为 [minMillseconds, maxMillseconds]，确定时回调所选日期的毫秒值
 */
public class DatePickerDialog extends DialogFragment implements View.OnClickListener {

    private Type type = Type.YEAR_MONTH_DAY;
    private String titleText;
    /**
     * Whether all three wheels wrap from their last value back to the first; reapplied on every
     * range update.
     */
    private boolean cyclic = true;
    private String unit = "";
    /**
     * When true, the formatter appends unit to every wheel value, e.g. 2024 with unit "y" shows as
     * "2024y".
     */
    private boolean showUnit;
    /**
     * Both default to 0 when not set, which collapses the range to a single day; min must not be
     * later than max.
     */
    private long minMillseconds;
    private long maxMillseconds;
    private long currentMillseconds;
    private DateScrollerListener callBack;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    private final Calendar minCalendar = Calendar.getInstance();
    private final Calendar maxCalendar = Calendar.getInstance();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is embedded instead of shown as a dialog, so the
        // title bar is only removed when a dialog exists.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_date_scroller, container, false);
        TextView titleView = view.findViewById(R.id.tv_date_scroller_title);
        titleView.setText(titleText);
        view.findViewById(R.id.tv_date_scroller_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_date_scroller_confirm).setOnClickListener(this);
        yearPicker = view.findViewById(R.id.np_date_scroller_year);
        monthPicker = view.findViewById(R.id.np_date_scroller_month);
        dayPicker = view.findViewById(R.id.np_date_scroller_day);
        initPickers();
        return view;
    }

    private void initPickers() {
        minCalendar.setTimeInMillis(minMillseconds);
        maxCalendar.setTimeInMillis(maxMillseconds);
        Calendar current = Calendar.getInstance();
        long millis = currentMillseconds;
        // Clamps the start into range, e.g. a current of 0 with min in the year 2000 starts the
        // wheels at min.
        if (millis < minMillseconds) {
            millis = minMillseconds;
        } else if (millis > maxMillseconds) {
            millis = maxMillseconds;
        }
        current.setTimeInMillis(millis);
        // One listener for all three wheels; a change on any of them recomputes the month and day
        // bounds.
        NumberPicker.OnValueChangeListener rangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return showUnit ? value + unit : String.valueOf(value);
                }
            });
            picker.setOnValueChangedListener(rangeListener);
        }
        yearPicker.setMinValue(minCalendar.get(Calendar.YEAR));
        yearPicker.setMaxValue(maxCalendar.get(Calendar.YEAR));
        yearPicker.setValue(current.get(Calendar.YEAR));
        // Order matters: the month range depends on the year just set and the day range on the
        // month, so each update runs before the next wheel gets its value; the day wheel must
        // already span 31 days before 31 can be set.
        updateRanges();
        // Calendar months run 0 to 11, hence the +1 for the 1-to-12 wheel.
        monthPicker.setValue(current.get(Calendar.MONTH) + 1);
        updateRanges();
        dayPicker.setValue(current.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 月、日的可选范围随年、月变化，并受最小、最大日期限制
     */
    private void updateRanges() {
        int year = yearPicker.getValue();
        boolean minYear = year == minCalendar.get(Calendar.YEAR);
        boolean maxYear = year == maxCalendar.get(Calendar.YEAR);
        // Months are cut short only in the min or max year, e.g. a min of 15 March 2020 gives
        // months 3 to 12 in 2020 and 1 to 12 in later years.
        monthPicker.setMinValue(minYear ? minCalendar.get(Calendar.MONTH) + 1 : 1);
        monthPicker.setMaxValue(maxYear ? maxCalendar.get(Calendar.MONTH) + 1 : 12);
        monthPicker.setWrapSelectorWheel(cyclic);
        // Read after the new bounds are set, since setMinValue and setMaxValue pull an
        // out-of-range current value onto the nearest bound.
        int month = monthPicker.getValue();
        Calendar calendar = Calendar.getInstance();
        // clear drops leftover time fields so the calendar points at day 1 of the wheel's month;
        // getActualMaximum then gives 29 for February 2024 and 28 for February 2023.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int dayMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The day floor and ceiling tighten only when both the year and the month match the bound.
        boolean minMonth = minYear && month == minCalendar.get(Calendar.MONTH) + 1;
        boolean maxMonth = maxYear && month == maxCalendar.get(Calendar.MONTH) + 1;
        dayPicker.setMinValue(minMonth ? minCalendar.get(Calendar.DAY_OF_MONTH) : 1);
        dayPicker.setMaxValue(maxMonth ? maxCalendar.get(Calendar.DAY_OF_MONTH) : dayMax);
        dayPicker.setWrapSelectorWheel(cyclic);
        yearPicker.setWrapSelectorWheel(cyclic);
    }

    /**
     * 所选日期当天 0 点的毫秒值
     */
    private long getCurrentMillSeconds() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes hour through millisecond, and the fields are read in the default time zone.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        return calendar.getTimeInMillis();
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss; cancel and any other click only close the dialog.
        if (v.getId() == R.id.tv_date_scroller_confirm && callBack != null) {
            callBack.onDateSet(this, getCurrentMillSeconds());
        }
        dismiss();
    }

    public static class DateScrollerDialogBuilder {

        /**
         * Every setter writes into this one instance and build returns it as is, so a setter
         * called after build still changes the returned dialog.
         */
        private final DatePickerDialog dialog = new DatePickerDialog();

        public DateScrollerDialogBuilder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public DateScrollerDialogBuilder setTitleText(String titleText) {
            dialog.titleText = titleText;
            return this;
        }

        public DateScrollerDialogBuilder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        /**
         * 滚轮数字后的单位文字，setShowUnit(true) 时显示
         */
        public DateScrollerDialogBuilder setUnit(String unit) {
            dialog.unit = unit;
            return this;
        }

        public DateScrollerDialogBuilder setShowUnit(boolean showUnit) {
            dialog.showUnit = showUnit;
            return this;
        }

        public DateScrollerDialogBuilder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public DateScrollerDialogBuilder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public DateScrollerDialogBuilder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public DateScrollerDialogBuilder setCallBack(DateScrollerListener callBack) {
            dialog.callBack = callBack;
            return this;
        }

        public DatePickerDialog build() {
            return dialog;
        }
    }
}
