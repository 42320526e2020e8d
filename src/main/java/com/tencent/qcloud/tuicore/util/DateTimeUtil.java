package com.tencent.qcloud.tuicore.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    /**
     * Whether at least 24 hours have passed since the time (ms); a time never stored (0) has.
     */
    public static boolean isOver24Hours(long timeMillis) {
        return System.currentTimeMillis() - timeMillis >= DAY_MS;
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getDateNow() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
