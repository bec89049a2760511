/*
 * Wraps a list of key/value switch settings so the matching DAO can store it, writing the whole
 * list into one text column.
 */
package com.mirito.common.entities;

import java.util.ArrayList;

/**
 * greendao的数据库实体
 */
public class ContinueToInvestSwitchEntity {
    /**
     * An inner class, so a SwitchItem needs an enclosing ContinueToInvestSwitchEntity instance.
     * Both fields have no default and are null unless passed in.
     */
    public class SwitchItem{
        private String typeKey;
        private String value;

        public SwitchItem(String typeKey, String value) {
            this.typeKey = typeKey;
            this.value = value;
        }

        public void setTypeKey(String typeKey) {
            this.typeKey = typeKey;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTypeKey() {
            return typeKey;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return "SwitchItem{" +
                    "typeKey='" + typeKey + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
    /**
     * Public as well as exposed by its getter and setter, so code can bypass the accessors. It may
     * be null, since the DAO's read path passes null for a NULL column.
     */
    public ArrayList<SwitchItem> switchParams;

    /**
     * Used by the DAO when reading a row; the list reference is stored as given, not copied.
     */
    public ContinueToInvestSwitchEntity(ArrayList<SwitchItem> switchParams) {
        this.switchParams = switchParams;
    }

    /**
     * Leaves switchParams null.
     */
    public ContinueToInvestSwitchEntity() {
    }

    public ArrayList<SwitchItem> getSwitchParams() {
        return switchParams;
    }

    public void setSwitchParams(ArrayList<SwitchItem> switchParams) {
        this.switchParams = switchParams;
    }

    @Override
    public String toString() {
        return "ContinueToInvestSwitchEntity{" +
                "switchParams=" + switchParams +
                '}';
    }
}
