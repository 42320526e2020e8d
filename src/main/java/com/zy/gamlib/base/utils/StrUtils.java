package com.zy.gamlib.base.utils;

/**
 * Cleans text typed by the user before it is shown to others or sent: emoji and other characters
 * outside the basic plane, line breaks and other control characters are dropped.
 */
public final class StrUtils {

    private StrUtils() {
    }

    /**
     * null stays null.
     */
    public static String filterText(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c) || Character.isISOControl(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                continue;
            }
            out.append(c);
        }
        return out.toString();
    }
}
