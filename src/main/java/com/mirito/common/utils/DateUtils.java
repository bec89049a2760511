/*
 * Formats and parses dates for display. Fixed patterns go through four shared SimpleDateFormat
 * instances, while caller-supplied patterns get a new formatter on each call. The remaining
 * helpers read the current time through Calendar in the default time zone and locale, and compute
 * day offsets, week positions, weekdays and durations.
 */
package com.mirito.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * SimpleDateFormat is not thread-safe, so every method that uses one of these shared instances
     * is static synchronized and locks on the class. Methods that build their own formatter need
     * no lock.
     */
    private static final SimpleDateFormat FULL_DATETIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");
    private static final SimpleDateFormat SHORT_TIME_FORMAT = new SimpleDateFormat("HH:mm");

    /** 格式化为 yyyy-MM-dd HH:mm:ss */
    public static synchronized String formatFullDateTime(long timestamp) {
        return FULL_DATETIME_FORMAT.format(new Date(timestamp));
    }

    /** 格式化为 yyyy-MM-dd */
    public static synchronized String formatDate(long timestamp) {
        return DATE_FORMAT.format(new Date(timestamp));
    }

    /** 格式化为 HH:mm:ss */
    public static synchronized String formatTime(long timestamp) {
        return TIME_FORMAT.format(new Date(timestamp));
    }

    /** 按给定格式格式化毫秒时间戳 */
    public static String formatTimestamp(String milliTimestamp, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // The string must be a decimal long, otherwise Long.parseLong throws
        // NumberFormatException.
        return format.format(new Date(Long.parseLong(milliTimestamp)));
    }

    /** 按给定格式格式化 Date */
    public static String formatDateWithPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** 将字符串解析为 Date，失败返回 null */
    public static Date parseDate(String dateStr, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat();
        // The pattern is applied before the null check, so an invalid pattern throws even when
        // dateStr is null.
        format.applyPattern(pattern);
        // Any input shorter than six characters is refused, whatever the pattern. A parse failure
        // is printed and also returns null.
        if (dateStr == null || dateStr.length() < 6) return null;
        try {
            return format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 当前时间字符串 时:分:秒（不补零） */
    public static String currentTime() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // For 09:05:03 this yields "9:5:3".
        return cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE) + ":" + cal.get(Calendar.SECOND);
    }

    /** 当前日期字符串 yyyyMMdd */
    public static String currentDate() {
        return new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
    }

    /** 当前日期时间字符串 yyyy-MM-dd HH:mm:ss */
    public static synchronized String currentDateTime() {
        return FULL_DATETIME_FORMAT.format(System.currentTimeMillis());
    }

    /** 当前时间字符串（自定义格式） */
    public static String currentTimeWithPattern(String pattern) {
        return new SimpleDateFormat(pattern).format(System.currentTimeMillis());
    }

    /** 计算两个 Date 的毫秒差 */
    public static long diffMillis(Date date1, Date date2) {
        // The result is positive when date2 is later. For example, date1 at 1000 ms and date2 at
        // 4000 ms give 3000.
        return date2.getTime() - date1.getTime();
    }

    /** 对 Date 增加天数 */
    public static Date addDays(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar is lenient by default, so an overflowing day rolls into the next month: January
        // 30 plus 5 gives February 4. Negative counts roll back the same way.
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + days);
        return cal.getTime();
    }

    /** 返回当前是本月第几周（从0开始） */
    public static int getWeekOfMonth() {
        // WEEK_OF_MONTH starts at 1 and depends on the locale's first day of the week; subtracting
        // 1 makes the first week 0.
        return Calendar.getInstance().get(Calendar.WEEK_OF_MONTH) - 1;
    }

    /** 返回当前星期几（1=周一...7=周日） */
    public static int getDayOfWeek() {
        int dow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1 through Saturday as 7. Sunday is mapped to 7 and the other
        // days shift down by one, so Monday (2) becomes 1.
        return dow == Calendar.SUNDAY ? 7 : dow - 1;
    }

    /** 将毫秒转为分:秒 格式 */
    public static String formatDuration(long milliseconds) {
        // Sub-second remainders are truncated. 125000 ms gives 125 s, which is 2 min 5 s and
        // prints "02:05". 6000000 ms gives 100 min, takes the unpadded branch and prints "100:00".
        int seconds = (int) (milliseconds / 1000);
        int secs = seconds % 60;
        int mins = seconds / 60;
        return mins > 99 ? String.format("%d:%02d", mins, secs) : String.format("%02d:%02d", mins, secs);
    }

    /** 按给定格式格式化当前时间 */
    public static String formatNow(String formatStr) {
        return new SimpleDateFormat(formatStr).format(new Date(System.currentTimeMillis()));
    }

    /** 判断两个 Date 是否同一天 */
    public static boolean isSameDay(Date date1, Date date2) {
        // If either date is null the result is false. Fields are read in the default time zone, so
        // the same two instants can be one day in one zone and two days in another.
        if (date2 != null && date1 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date2);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date1);
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                    && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        }
        return false;
    }
}
