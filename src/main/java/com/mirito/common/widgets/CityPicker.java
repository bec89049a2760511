/*
 * A two-column province and city selector built from two NumberPickers that split the width
 * equally. Choosing a province refills the city column from the CITIES row with the same index and
 * resets it to the first city. Either change then notifies the listener. getCity_string reads both
 * current values and joins the names with a space.
 */
package com.mirito.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * 省市选择器：两列滚轮，选中结果为 "省 市"
 */
public class CityPicker extends LinearLayout {

    private static final String[] PROVINCES = {"北京", "上海", "广东", "浙江", "江苏"};
    /**
     * Each row lists the cities of the province at the same index in PROVINCES. Every row needs at
     * least one entry, because its length minus one becomes the city picker's maximum.
     */
    private static final String[][] CITIES = {
            {"北京"},
            {"上海"},
            {"广州", "深圳"},
            {"杭州", "宁波"},
            {"南京", "苏州"}
    };

    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private OnSelectingListener onSelectingListener;

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        provincePicker = new NumberPicker(context);
        cityPicker = new NumberPicker(context);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(provincePicker, params);
        addView(cityPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        provincePicker.setMinValue(0);
        provincePicker.setMaxValue(PROVINCES.length - 1);
        provincePicker.setDisplayedValues(PROVINCES);
        // The initial city list is filled before any listener is attached, so construction
        // triggers no notification.
        showCities(0);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities(newVal);
                notifySelected();
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                notifySelected();
            }
        });
    }

    private void showCities(int province) {
        // Clearing the displayed values first stops the previous array from being applied to the
        // new range. Going from 北京 (one city) to 广东 (two cities) would otherwise pair a one-entry
        // array with values 0 to 1.
        cityPicker.setDisplayedValues(null);
        cityPicker.setMinValue(0);
        cityPicker.setMaxValue(CITIES[province].length - 1);
        cityPicker.setDisplayedValues(CITIES[province]);
        // Every province change starts at the first city; for example, switching to 浙江 selects 杭州.
        cityPicker.setValue(0);
    }

    private void notifySelected() {
        if (onSelectingListener != null) {
            // Always passes true, so the listener learns only that the selection changed and must
            // read it through getCity_string.
            onSelectingListener.onSelected(true);
        }
    }

    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }

    public String getCity_string() {
        int province = provincePicker.getValue();
        // Province 2 with city 1 gives "广东 深圳".
        return PROVINCES[province] + " " + CITIES[province][cityPicker.getValue()];
    }

    public interface OnSelectingListener {
        void onSelected(boolean isSelected);
    }
}
