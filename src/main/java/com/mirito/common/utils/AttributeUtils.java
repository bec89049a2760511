/*
 * Reads one styled attribute value from an XML AttributeSet through
 * Context.obtainStyledAttributes, and falls back to a caller default when the value is missing or
 * reading fails. Each *FromAttrs method obtains a TypedArray, reads one typed value and recycles
 * the array in finally. Each short-named method wraps one attribute id into a one-element array
 * and delegates at position 0. The sp variants read a pixel dimension and pass it through pxToSp.
 */
package com.mirito.common.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class AttributeUtils {

    /**
     * Private so this holder of static methods cannot be instantiated.
     */
    private AttributeUtils() {

    }

    /**
     * index is a position inside attrsArray, not an attribute id, because the TypedArray is
     * ordered like the array passed in. Any exception is printed and turned into defaultValue. The
     * finally block recycles the TypedArray after the return value has been read, so it is never
     * touched again here.
     */
    public static int getResourceIdFromAttrs(Context context, AttributeSet attrs, int[] attrsArray, int index, int defaultValue) {

        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, attrsArray);
            return ta.getResourceId(index, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }

    }

    /**
     * Here index is an attribute id: it becomes the only array element, so the lookup position is
     * always 0.
     */
    public static int getResourceId(Context context, AttributeSet attrs, int index,
                                    int defaultValue) {
        return getResourceIdFromAttrs(context, attrs, new int[]{index}, 0, defaultValue);
    }

    /**
     * Returns null both when the attribute is absent and when reading throws, so callers must
     * handle null.
     */
    public static String getStringFromAttrs(Context context, AttributeSet attrs, int[] attrsArray, int index) {
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, attrsArray);
            return ta.getString(index);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
    }

    public static String getString(Context context, AttributeSet attrs, int index) {
        return getStringFromAttrs(context, attrs, new int[]{index}, 0);
    }

    public static boolean getBooleanFromAttrs(Context context, AttributeSet attrs, int[] attrsArray, int index, boolean defaultValue) {
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, attrsArray);
            return ta.getBoolean(index, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
    }

    public static boolean getBoolean(Context context, AttributeSet attrs, int index, boolean defaultValue) {
        return getBooleanFromAttrs(context, attrs, new int[]{index}, 0, defaultValue);
    }

    public static int getIntFromAttrs(Context context, AttributeSet attrs, int[] attrsArray, int index, int defaultValue) {
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, attrsArray);
            return ta.getInt(index, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
    }

    public static int getInt(Context context, AttributeSet attrs, int index, int defaultValue) {
        return getIntFromAttrs(context, attrs, new int[]{index}, 0, defaultValue);
    }

    /**
     * The result is already in pixels for the current display, e.g. 10dp at density 2.0 gives
     * 20.0; defaultValue comes back unconverted.
     */
    public static float getDimensionFromAttrs(Context context, AttributeSet attrs, int[] attrsArray, int index, float defaultValue) {
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, attrsArray);
            return ta.getDimension(index, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
    }

    public static float getDimension(Context context, AttributeSet attrs, int index, float defaultValue) {
        return getDimensionFromAttrs(context, attrs, new int[]{index}, 0, defaultValue);
    }

    public static int getColorFromAttrs(Context context, AttributeSet attrs, int[] attrsArray, int index, int defaultValue) {
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, attrsArray);
            return ta.getColor(index, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
    }

    public static int getColor(Context context, AttributeSet attrs, int index, int defaultValue) {
        return getColorFromAttrs(context, attrs, new int[]{index}, 0, defaultValue);
    }

    /**
     * A 14sp attribute at scaledDensity 3.0 is read as 42px and returned as 14.0. defaultValue
     * passes through the same division, so it is treated as pixels: a default of 42 also yields
     * 14.0.
     */
    public static float getSpFromAttrs(Context context, AttributeSet attrs, int[] attrsArray, int index, float defaultValue) {
        return pxToSp(context, getDimensionFromAttrs(context, attrs, attrsArray, index, defaultValue));

    }

    public static float getSp(Context context, AttributeSet attrs, int index, float defaultValue) {
        return getSpFromAttrs(context, attrs, new int[]{index}, 0, defaultValue);
    }

    /**
     * scaledDensity includes the font scale, so at density 3.0 and font scale 1.15, 42px gives
     * about 12.17.
     */
    public static float pxToSp(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
