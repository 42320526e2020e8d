/*
 * Formats, parses and compares timestamps for display, building a fresh SimpleDateFormat on each
 * call in the default locale and time zone, which avoids sharing that non-thread-safe class.
 * Display helpers such as formatMillisOrDateTime first ask isSameDay whether a timestamp falls on
 * today, then pick one of two formats. getTimeAgo passes the current time and a past timestamp to
 * formatTimeDifference, and getYearsSince parses its input through parseDate. No state is shared
 * between methods.
 */
package com.zy.gamapp.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * DAY_OF_MONTH is 1-based, so the first of a month returns 1.
     */
    public static int getDayOfMonth(Date date){
        Calendar calendar= Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * applyPattern throws IllegalArgumentException for a malformed pattern; formatMillisAs has the
     * same body and behaves the same way.
     */
    public static String formatMillis(long millis,String format){
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat=new SimpleDateFormat();
        simpleDateFormat.applyPattern(format);
       return simpleDateFormat.format(new Date(millis));

    }

    public static String formatMillisAs(long millis,String format){
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat=new SimpleDateFormat();
        simpleDateFormat.applyPattern(format);
        return simpleDateFormat.format(new Date(millis));

    }

    /**
     * Timestamps not on today use the caller's pattern; today's go through formatMillisAs with a
     * fixed pattern instead.
     */
    public static String formatMillisOrPattern(long millis,String pattern){
        if (!isSameDay(millis)) {
            return formatMillis(millis,pattern);
        } else {
            return formatMillisAs(millis,"");
        }
    }

    public static String formatDate(long millis){
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat=new SimpleDateFormat();
        String pattern= "yyyy-MM-dd";
        simpleDateFormat.applyPattern(pattern);
        return simpleDateFormat.format(new Date(millis));

    }


    /**
     * Passing a null Long throws NullPointerException when it is unboxed. DAY_OF_YEAR is compared
     * only when both years match, so a timestamp from the last day of the previous year returns
     * false even on the first day of a new year.
     */
    public static boolean isYesterday(Long date) {
        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        if (cal.get(Calendar.YEAR)==(now.get(Calendar.YEAR))){
            // Example: today is day 45 and the timestamp is day 44, giving 1 and true; day 43
            // gives 2 and false; a later day in the same year gives a negative value and false.
            int post_year=now.get(Calendar.DAY_OF_YEAR)-cal.get(Calendar.DAY_OF_YEAR);
            return post_year == 1;
        }
        return false;
    }

    /**
     * 获取当前完整日期
     *
     * @return
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat();
        String pattern = "yyyy-MM-dd HH:mm:ss";
        simpleDateFormat.applyPattern(pattern);
        return simpleDateFormat.format(new Date());

    }

    /**
     * 给定一个时间戳，返回一个当天的时间或者特定格式的时间
     *
     * @param timeMillis
     * @return
     */
    public static String formatMillisOrDateTime(long timeMillis) {
        // Timestamps on other days, past or future, get the full yyyy-MM-dd HH:mm:ss form from
        // formatDateTime.
        if (!isSameDay(timeMillis)) {
            return formatDateTime(timeMillis);
        } else {
            return formatMillisAs(timeMillis, "");
        }
    }



    /**
     * @param yyyyMMDD
     * @return 传入的日期和现在比 相差多少年
     */
    public static String  getYearsSince(String yyyyMMDD) {
        // Null or empty input returns an empty string, and so does unparseable input, because
        // parseDate then returns null.
        if (TextUtils.isEmpty(yyyyMMDD)) {
            return "";
        }
        String yearStr = "";
        Date date = DateUtils.parseDate(yyyyMMDD, "yyyy-MM-dd");
        if (date == null) {
            return yearStr;
        }

        Calendar now = Calendar.getInstance();
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);
        // A value of zero or less means the date lies in the current year or a future one, which
        // returns an empty string.
        int year_ = now.get(Calendar.YEAR) - dateCal.get(Calendar.YEAR);
        if (year_ <= 0) {
            return yearStr;
        }

        int month_now = now.get(Calendar.MONTH);
        int month_date = dateCal.get(Calendar.MONTH);

        int day_now = now.get(Calendar.DAY_OF_MONTH);
        int day_date = dateCal.get(Calendar.DAY_OF_MONTH);

        // Example: year_ is 24, the months are equal and day_now equals day_date, so the else
        // branch gives 23; one day later day_now is greater and the result stays 24.
        int year = year_;
        if (month_now < month_date) {
            year = year_ - 1; // 月份不到就 -1
        } else if (month_now == month_date) {
            if (day_now > day_date) { // 日期也到了才算过了一年

            } else {
                year = year_ - 1;
            }
        }
        // A result of 0 after the adjustment returns an empty string instead of "0".
        return (year > 0) ? year + "" : yearStr;
    }


    /**
     * 传递过来的时间 是否是当天的
     *
     * @param date
     * @return
     */
    public static boolean isSameDay(long date) {
        // Both instants are formatted with the same pattern and the strings are compared, so the
        // answer depends on which calendar fields that pattern renders.
        Date date1 = new Date(date);
        Date date2 = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("");
        String dataStr1 = simpleDateFormat.format(date1);
        String dataStr2 = simpleDateFormat.format(date2);
        return dataStr1.equals(dataStr2);
    }

    public static int getMonth(Date date) {
        Calendar calendar= Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH)+1;
    }

    /**
     * Only ParseException is caught, and it becomes a null return. DateFormat.parse need not
     * consume the whole string, so trailing text after a valid date is ignored.
     */
    public static Date parseDate(String dateString, String pattern) {
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    public static String formatDateTime(long timeMillis) {
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat();
        String pattern = "yyyy-MM-dd HH:mm:ss";
        simpleDateFormat.applyPattern(pattern);
        return simpleDateFormat.format(new Date(timeMillis));

    }


    /**
     * 计算两组日期间的天 时 分
     *
     * @param d1
     * @param d2
     * @return
     */

    public static String formatTimeDifference(Date d1, Date d2) {
        // d1 is expected to be the later date, and each unit is cut by integer division. Example:
        // a diff of 90,061,000 ms is 1 day, 1 hour, 1 minute and 1 second, which gives day 1,
        // hours 1 and minute 1, and the method returns "1".
        long diff = d1.getTime() - d2.getTime();
        long day = diff / (24 * 60 * 60 * 1000);
        long hours = diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long minute = diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000);
        // Only the largest non-zero unit is returned, as a bare number with no unit, and a gap
        // under one minute gives "刚刚". If d2 is later, Java's remainder keeps the negative sign,
        // so negative numbers come back.
        if (day != 0) return day + "";
        if (day == 0 && hours != 0) return hours + "";
        if (day == 0 && hours == 0) {
            if (minute == 0) return "刚刚";
            else return minute + "";
        }
        return day + "" + hours + "" + minute + "";
    }

    /**
     * 将timeColl转换成和现在的时间差
     *
     * @param timeColl
     * @return
     */
    public static String getTimeAgo(long timeColl) {
        // The current time is passed first, so past timestamps give positive values.
        return formatTimeDifference(new Date(), new Date(timeColl));

    }

    /**
     * 超过两个小时
     *
     * @param timeToCheck
     * @return
     */
    public static boolean isOlderThanTwoHours(long timeToCheck) {
        long currentTime = System.currentTimeMillis();
        long timeDifference = currentTime - timeToCheck;
        long twoHoursInMillis = 2 * 60 * 60 * 1000; // 两个小时的毫秒数
        // The comparison is strict: exactly 7,200,000 ms ago returns false, and a future timestamp
        // gives a negative difference and false.
        return timeDifference > twoHoursInMillis;
    }


}
