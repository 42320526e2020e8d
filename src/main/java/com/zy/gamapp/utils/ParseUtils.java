package com.zy.gamapp.utils;

/**
 * Lenient number parsing of server values.
 */
public final class ParseUtils {

    private ParseUtils() {
    }

    /**
     * The whole number the value reads as ("12", "12.0", 12); 0 when it is none.
     */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
