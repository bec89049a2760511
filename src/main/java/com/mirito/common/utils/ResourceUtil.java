package com.mirito.common.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.mirito.common.App;

/**
 * Every accessor goes through App.getInstance(), so calls need the application instance to exist.
 */
public class ResourceUtil {

    private ResourceUtil() {
    }

    public static Resources getResources() {
        return App.getInstance().getResources();
    }

    /**
     * 获取 drawable
     */
    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(App.getInstance(), id);
    }

    /**
     * 获取 string
     */
    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(App.getInstance(), colorId);
    }

    public static float getDimension(int id) {
        return getResources().getDimension(id);
    }

    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    // 按 alpha 将颜色与黑色混合，返回不透明的颜色
    public static int withAlpha(int baseColor, int addAlpha) { //alpha为透明度
        // Scales each channel by 1 - addAlpha / 255 with rounding and ignores baseColor's own
        // alpha. For example, red 200 with addAlpha 51 gives 200 * 0.8 = 160. Values outside
        // 0..255 push channels out of range and spill into neighbouring bits.
        float alpha = 1 - addAlpha / 255F;
        int r = (int) (Color.red(baseColor) * alpha + 0.5);
        int g = (int) (Color.green(baseColor) * alpha + 0.5);
        int b = (int) (Color.blue(baseColor) * alpha + 0.5);
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

}
