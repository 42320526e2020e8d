/*
 * Subtracts the birth year from the current year and takes one off when this year's birthday has
 * not come yet.
 */
package com.zy.gamapp.utils;

import java.util.Calendar;

/**
 * Age in whole years from a "yyyy-MM-dd" birthday.
 */
public final class AgeUtils {

    private AgeUtils() {
    }

    /**
     * 0 when the birthday cannot be read or lies in the future.
     */
    public static int getAge(String birthday) {
        String[] parts = birthday == null ? new String[0] : birthday.trim().split("-");
        if (parts.length < 3) {
            return 0;
        }
        try {
            int year = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            // The day part is cut to two characters, so "2000-03-15T10" reads day 15.
            int day = Integer.parseInt(parts[2].length() > 2 ? parts[2].substring(0, 2) : parts[2]);
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - year;
            int nowMonth = now.get(Calendar.MONTH) + 1;
            // Born 2000-06-10 and checked on 2024-06-09: 24 minus 1 gives 23.
            if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
                age--;
            }
            // A future birthday gives a negative age, which becomes 0.
            return Math.max(age, 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
