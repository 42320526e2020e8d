package com.zy.gamapp.helper;

import android.content.Context;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.ui.mine.certification.CertificationActivity;

/**
 * The buttons of a tip that asks an uncertified user to get certified: confirm opens the
 * certification screen, cancel only closes the tip.
 */
public final class PermissionHelper implements BaseXpopup.OnBtnClickListener {

    private final Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void confirm() {
        context.startActivity(CertificationActivity.newIntent(context));
    }
}
