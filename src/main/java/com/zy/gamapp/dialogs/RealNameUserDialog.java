/*
 * Builds the profile-style prompt for real-name verification, whose confirm action opens the
 * verification screen.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.content.Intent;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;

/**
 * Tells the user that this needs real-name verification first; confirm opens the verification
 * screen.
 */
public class RealNameUserDialog extends BaseProfileDialog {

    public RealNameUserDialog(Context context) {
        super(context);
        setTitle("实名认证");
        setDescription("根据相关法律法规要求，使用该功能前需要先完成实名认证");
        setConfirmText("去实名认证");
        // The artwork depends only on the signed-in user's isMan flag.
        setProfileImageRes(UserInfo.getInstance().isMan() ? R.mipmap.ic_general_certification_man : R.mipmap.ic_general_certification);
        // The target screen is named as a string. NEW_TASK is added only when the context is not
        // an Activity, as Android requires when starting an activity from any other context.
        setConfirmListener(() -> getContext().startActivity(new Intent()
                .setClassName(getContext(), "com.zy.gamapp.ui.mine.certification.VerifiedActivity")
                .addFlags(getContext() instanceof android.app.Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK)));
    }
}
