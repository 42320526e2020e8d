/*
 * Static helper holding one method that accepts a BaseXpopup click listener and does nothing with
 * it.
 */
package com.zy.gamapp.dialogs;

public final class PopupUtils {

    public static void bindListener(BaseXpopup.OnBtnClickListener clickListener) {
    }
}
