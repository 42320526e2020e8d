package com.zy.gamapp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the chat and party screens.
 */
public final class ChatUtils {

    private ChatUtils() {
    }

    /**
     * Takes position out of every notice's popup positions, so a notice shown there once is not
     * shown there again from the same sticky event.
     */
    public static void removePopupPosition(AnnouncementResponse response, String position) {
        if (response == null || response.getSystemNotices() == null) {
            return;
        }
        for (AnnouncementResponse.Announcement notice : response.getSystemNotices()) {
            String positions = notice.getPopupPositions();
            if (TextUtils.isEmpty(positions)) {
                continue;
            }
            List<String> kept = new ArrayList<>(Arrays.asList(positions.split(",")));
            if (kept.remove(position)) {
                notice.setPopupPositions(TextUtils.join(",", kept));
            }
        }
    }

    /**
     * An alpha between 0 and 1 as the two hex digits of a colour string (0.55 gives "8C").
     */
    public static String alphaToHex(float alpha) {
        int value = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return String.format(Locale.ROOT, "%02X", value);
    }

    /**
     * Whether the user may enter: real-name verified and certified (men need neither). Otherwise
     * the prompt for the missing step opens and false comes back.
     */
    public static boolean checkRealNameOrCertified(Context context) {
        if (!TimeFormatUtils.isRealNameVerified()) {
            DialogHelper.getInstance().showRealNameDialog(context);
            return false;
        }
        if (!TimeFormatUtils.isRealCertified()) {
            DialogHelper.getInstance().showGeneralCertificationDialog(context);
            return false;
        }
        return true;
    }
}
