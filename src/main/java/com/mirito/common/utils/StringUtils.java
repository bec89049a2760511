/*
 * String helpers: an emptiness test, extraction of text between two markers, reflection of an
 * object's fields into a map, and mapping of Android permission names to Chinese display names.
 */
package com.mirito.common.utils;

import android.Manifest;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * The text between the first open and the next close after it, or null when either is missing.
     */
    public static String substringBetween(String str, String open, String close) {
        if (str == null || open == null || close == null) {
            return null;
        }
        int start = str.indexOf(open);
        if (start != -1) {
            // The close marker is searched for only after the end of the open marker. For "]x[y]"
            // with "[" and "]" the result is "y", and the earlier close is ignored.
            int end = str.indexOf(close, start + open.length());
            if (end != -1) {
                // For "a[b]c", start is 1 and end is 3, giving substring(2, 3) = "b". Adjacent
                // markers give an empty string.
                return str.substring(start + open.length(), end);
            }
        }
        return null;
    }

    /**
     * 对象的字段转成键值对（键为字段名），用于表单提交
     *
     * @param skipNulls true 时不放入值为 null 的字段
     */
    public static Map<String, Object> toMap(Object object, boolean skipNulls) {
        Map<String, Object> map = new HashMap<>();
        // A null object gives an empty, non-null map.
        if (object == null) {
            return map;
        }
        // Walks from the runtime class up through its superclasses, stopping before Object, so
        // inherited fields are included.
        for (Class<?> clazz = object.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                // Static and synthetic fields are left out. Subclasses are read first, so a
                // subclass field hides a superclass field of the same name.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    // setAccessible lets private fields be read; a field that still cannot be read
                    // is printed and skipped.
                    field.setAccessible(true);
                    Object value = field.get(object);
                    // Null values are kept as entries unless skipNulls is true. The map is a
                    // HashMap, so its iteration order does not follow declaration order.
                    if (value == null && skipNulls) {
                        continue;
                    }
                    map.put(field.getName(), value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    /**
     * 权限的中文名称
     */
    public static String getPermissionName(String permission) {
        if (Manifest.permission.CAMERA.equals(permission)) {
            return "相机";
        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            return "存储";
        } else if (Manifest.permission.CALL_PHONE.equals(permission)) {
            return "电话";
        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)
                || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
            return "定位";
        }
        // Unlisted permissions come back unchanged, and so does null.
        return permission;
    }
}
