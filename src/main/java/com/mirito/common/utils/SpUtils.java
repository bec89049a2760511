/*
 * Stores and reads values in one private preferences file reached through the App singleton. Both
 * put and get branch on the runtime type of the value or the default. A value must therefore be
 * read back with a default of the same type it was stored as.
 */
package com.mirito.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirito.common.App;

/**
 * SharedPreferences 存取, the value's type picks the getter/setter.
 */
public class SpUtils {

    private static final String FILE_NAME = "share_data";

    public static SharedPreferences getSharedPreferences() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, object.toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        editor.apply();
    }

    /**
     * The default's type decides the getter. SharedPreferences throws ClassCastException when the
     * stored value has a different type, for example when an int key is read with a String
     * default.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSharedPreferences();
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or one of an unlisted type, reads a string with null as its default. So
        // the "1.5" stored from a Double comes back as a String.
        return sp.getString(key, null);
    }
}
