package com.tencent.qcloud.tim.uikit.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * A message time as the chat list shows it: the clock for today, "昨天" and the clock for
     * yesterday, month and day within this year, the full date before that.
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(date);
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        if (days == 1) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("MM/dd", Locale.CHINA).format(date);
    }

    /**
     * A time span in milliseconds as a countdown: "HH:mm:ss", with the whole days in front when
     * there are any ("1天 02:03:04").
     */
    public static String getDatePoor(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long day = millis / DAY;
        long hour = millis % DAY / HOUR;
        long min = millis % HOUR / MINUTE;
        long sec = millis % MINUTE / 1000;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, sec);
        return day > 0 ? day + "天 " + clock : clock;
    }

    /**
     * Full years from the birthday to today.
     */
    public static int getAgeByBirthDay(Date birthDay) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDay);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * The birthday as "yyyy-MM-dd"; 0 when it does not parse.
     */
    public static int getAgeByBirthDay(String birthDay) {
        return getIntAgeByBirthDay(birthDay);
    }

    public static int getIntAgeByBirthDay(String birthDay) {
        try {
            return getAgeByBirthDay(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthDay));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
