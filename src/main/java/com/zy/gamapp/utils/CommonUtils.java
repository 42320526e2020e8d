package com.zy.gamapp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zy.gamapp.helper.DialogHelper;

/**
 * Checks and small text helpers shared by the call and chat screens.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Whether the user may go on: certified users (and men, who need no certification) may; for
     * the others the certification prompt opens and false comes back.
     */
    public static boolean checkCertificationDialog(Context context) {
        if (TimeFormatUtils.isRealCertified()) {
            return true;
        }
        DialogHelper.getInstance().showGeneralCertificationDialog(context);
        return false;
    }

    /**
     * Whether the character is one the common-word box refuses: emoji and other symbols.
     */
    public static boolean isWordChar(char c) {
        return Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL;
    }

    /**
     * The number a price text holds; 0 when it is no number.
     */
    public static double parseDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The parts of value between separators (taken literally); none for an empty value.
     */
    public static String[] splitString(String value, String separator) {
        if (TextUtils.isEmpty(value)) {
            return new String[0];
        }
        return value.split(java.util.regex.Pattern.quote(separator));
    }
}
