package com.zy.gamapp.ui.home.details;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.model.responseBean.UserBasesBean;

/**
 * The user detail page of the app built as com.gdwk.tangxin, com.chat.nearby, same.city.look and, from a list, com.bcm.hiface (NewUserDetailActivity's launchers send those
 * packages here): NewUserDetailActivity's screen, started with the same extras.
 */
public class TXNewUserDetailActivity extends NewUserDetailActivity {

    public static void launchFromOther(Context context, long targetUserId) {
        Intent intent = new Intent(context, TXNewUserDetailActivity.class);
        intent.putExtra("targetUserId", targetUserId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithBean(Context context, long targetUserId, int listType, UserBasesBean userBasesBean) {
        Intent intent = new Intent(context, TXNewUserDetailActivity.class);
        intent.putExtra("targetUserId", targetUserId);
        intent.putExtra("listType", listType);
        intent.putExtra("userbasesbean", userBasesBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
