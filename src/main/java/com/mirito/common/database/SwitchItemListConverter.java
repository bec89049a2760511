/*
 * Converts the switch items to and from a JSON array with Gson. The TypeToken keeps the element
 * type, so parsing yields SwitchItem objects rather than maps.
 */
package com.mirito.common.database;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirito.common.entities.ContinueToInvestSwitchEntity;

import java.util.ArrayList;

/**
 * Stores the switch list of ContinueToInvestSwitchEntity as one JSON text column.
 */
public class SwitchItemListConverter {

    private final Gson gson = new Gson();

    public String toJson(ArrayList<ContinueToInvestSwitchEntity.SwitchItem> switchItems) {
        return gson.toJson(switchItems);
    }

    /**
     * A null JSON string gives null back.
     */
    public ArrayList<ContinueToInvestSwitchEntity.SwitchItem> parseSwitchItems(String json) {
        return gson.fromJson(json, new TypeToken<ArrayList<ContinueToInvestSwitchEntity.SwitchItem>>() {
        }.getType());
    }
}
