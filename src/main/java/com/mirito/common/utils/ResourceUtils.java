package com.mirito.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.mirito.common.App;

import java.lang.reflect.Field;

/**
 * 因为现在的 Resources 类的方法需要传入Context，因此对提供了一次封装。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ResourceUtils {

    // Every lookup goes through the application context, so resources are resolved without any
    // activity theme.
    private static Context getAppContext() {
        return App.getInstance().getApplicationContext();
    }

    private static Resources getResources() {
        return getAppContext().getResources();
    }

    public static int getColor(int id) {
        return getResources().getColor(id);
    }

    // Only callable on API 23 and above, where getColor accepts a theme.
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static int getColorWithTheme(int id, Resources.Theme theme) {
        return getResources().getColor(id, theme);
    }

    public static int parseColor(String colorValue) {
        return Color.parseColor(colorValue);
    }

    public static Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    /**
     * 根据手机的分辨率 从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest for non-negative input: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28px.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率 从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(float pxValue) {
        // The same rounding in the other direction: 28px at density 2.75 gives 10.18 + 0.5, which
        // is cast to 10dp.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int spToPx(float sp) {
        // The cast truncates instead of rounding, unlike dpToPx, and the conversion follows the
        // user's font scale.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }

    public static DisplayMetrics getDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * Returns the number of device-specific pixels which are equivalent to a given
     * number of <b>density-independent pixels</b>.
     *
     * @param dp the number of density-independent pixels
     * @return the number of device-specific pixels (rounded to the nearest integer)
     */
    public static int dipToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns the number of <b>density-independent pixels</b> which are equivalent to a
     * given number of device-specific pixels
     *
     * @param d the number of device-specific pixels
     * @return the number of density-independent pixels (rounded to the nearest integer)
     */
    public static int pxToDip(float d) {
        return (int) (d / getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 测量文本的宽度
     */
    public static float measureText(Paint textPaint, String text) {
        return textPaint.measureText(text);
    }

    public static void setTabStripMargin(TabLayout tabs, int margin) {
        TabLayout tabLayout = tabs; // 拿到tabLayout
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // Reads the tab strip by reflection, so this depends on TabLayout's internal field
            // name (slidingTabIndicator in support library 28).
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // margin is taken as dp and converted with the system display metrics, not the app's.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0); // 必须设置
            // Zero width with weight 1 gives every tab an equal share of the strip. Each side gets
            // the margin, so neighbouring tabs end up 2 × margin apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = left;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    // colorForEachPart must have at least as many entries as msgParts; extra colors are ignored.
    // An empty msgParts yields "<html></html>".
    public static String buildColoredHtml(String[] msgParts, String[] colorForEachPart) {
        StringBuffer sb = new StringBuffer();
        sb.append("<html>");

        for (int i = 0; i < msgParts.length; i++) {
            sb.append("<font color=\"");
            sb.append(colorForEachPart[i]);
            sb.append("\">");
            sb.append(msgParts[i]);
            sb.append("</font>");
        }

        sb.append("</html>");

        return sb.toString();
    }
}
