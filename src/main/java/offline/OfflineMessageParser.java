package offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.zy.gamapp.App;
import com.zy.gamapp.ui.chat.chat.ChatActivity;

import org.json.JSONObject;

/**
 * Reads the offline push a notification click starts the app with: its "ext" extra is a JSON
 * object that names the chat ({chatType, sender, nickname, faceUrl}) and/or the push click to
 * report ({clickKey, pageUrl}).
 */
public class OfflineMessageParser {
    public static final String EXTRA_EXT = "ext";

    /**
     * The push click still to be reported (HomePresenter.fetchOfflineMessage) and the page it opens.
     */
    public static String clickKey = "";
    public static String pageUrl = "";

    /**
     * @return the chat the push belongs to, or null when the intent carries none
     */
    public static OfflineMessageBean parse(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || TextUtils.isEmpty(extras.getString(EXTRA_EXT))) {
            return null;
        }
        try {
            JSONObject ext = new JSONObject(extras.getString(EXTRA_EXT));
            if (!TextUtils.isEmpty(ext.optString("clickKey"))) {
                clickKey = ext.optString("clickKey");
                pageUrl = ext.optString("pageUrl");
            }
            String sender = ext.optString("sender");
            if (TextUtils.isEmpty(sender)) {
                return null;
            }
            OfflineMessageBean bean = new OfflineMessageBean();
            bean.chatType = ext.optInt("chatType", 1);
            bean.sender = sender;
            bean.nickname = ext.optString("nickname");
            bean.faceUrl = ext.optString("faceUrl");
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    public static OfflineMessageBean parseIntent(Intent intent) {
        return parse(intent);
    }

    /**
     * Opens the chat the push belongs to.
     */
    public static void handleOfflineMessage(OfflineMessageBean bean) {
        // An activity starts it in the current task; the application context only if none is open.
        Context context = ActivityUtils.getTopActivity() != null ? ActivityUtils.getTopActivity() : App.getContext();
        ChatActivity.startChat(context, bean.chatType, bean.sender, bean.nickname, bean.faceUrl);
    }
}
