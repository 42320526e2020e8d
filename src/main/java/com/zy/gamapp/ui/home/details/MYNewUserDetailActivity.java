package com.zy.gamapp.ui.home.details;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.model.responseBean.UserBasesBean;

/**
 * The user detail page of the app built as com.zy.miyue (NewUserDetailActivity's launchers send those
 * packages here): NewUserDetailActivity's screen, started with the same extras.
 */
public class MYNewUserDetailActivity extends NewUserDetailActivity {

    public static void launchFromOther(Context context, long targetUserId) {
        Intent intent = new Intent(context, MYNewUserDetailActivity.class);
        intent.putExtra("targetUserId", targetUserId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithBean(Context context, long targetUserId, int listType, UserBasesBean userBasesBean) {
        Intent intent = new Intent(context, MYNewUserDetailActivity.class);
        intent.putExtra("targetUserId", targetUserId);
        intent.putExtra("listType", listType);
        intent.putExtra("userbasesbean", userBasesBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
