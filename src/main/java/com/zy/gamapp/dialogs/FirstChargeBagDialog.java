package com.zy.gamapp.dialogs;

import android.content.Context;

/**
 * The first-charge gift bag (recharge config type 6) that the message page offers: the same
 * popup as the returning user's bag (gift bag, price, pay choice, countdown to its end), kept as
 * its own instance so each offer is shown at most once at a time.
 */
public class FirstChargeBagDialog extends BackUserChargeDialog {

    public FirstChargeBagDialog(Context context) {
        super(context);
    }
}
