/*
 * Opens the live audience screen from three entry points and relays a live title and a flag
 * through static LiveData. Each entry method checks, in order, real-name status, an active call,
 * the talk-room state and the blocked-activity state. If any check fails it returns without
 * starting anything, and only the call case shows a toast. Otherwise it builds an Intent for
 * ShowLiveAudienceActivity with room extras and starts it. Because the LiveData fields are static,
 * every observer in the process shares the same latest value.
 */
package app.live;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.ui.live.ShowLiveAudienceActivity;
import com.zy.gamapp.utils.TimeFormatUtils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import state.ActivityStateChecker;

public class LiveNavigator {
    /**
     * Public and not final, so any code can reassign these state codes.
     */
    public static int ANCHOR_STATE_IDLE = 1;
    public static int STATE_PLAYING = 4;
    public static int STATE_LOADING = 3;
    public static int STATE_ENDED = 5;

    /**
     * Static LiveData, so a posted value outlives any one screen and a newly active observer
     * receives the latest value at once.
     */
    public static MutableLiveData<String> liveTitle = new MutableLiveData<String>();
    public static MutableLiveData<Boolean> liveFlag = new MutableLiveData<Boolean>();

    //region enterRoom
    public static void enterLiveRoom(Context context, RoomInfo roomInfo, boolean isFloat) {

        // The certification check alone decides here; this method adds no message of its own when
        // it fails.
        if (!TimeFormatUtils.checkRealNameOrCertified(context)) {
            return;
        }
        if (CallConfig.isCalling) {
            ToastUtil.toastShortMessage("正在通话中，无法观看直播");
            return;
        }
        if (Router.INSTANCE.isInTalkLiveRoom()) {
            return;
        }
        if (ActivityStateChecker.isBlocked()) {
            return;
        }
        // The room name fills both room_title and pusher_name, and the cover URL also serves as
        // pusher_avatar.
        Intent intent = new Intent(context, ShowLiveAudienceActivity.class);
        intent.putExtra("room_title", roomInfo.roomName);
        intent.putExtra("group_id", Integer.valueOf(roomInfo.roomId));
        // use_cdn_play is always true from every entry point in this class.
        intent.putExtra("use_cdn_play", true);
        intent.putExtra("pusher_id", roomInfo.ownerId);
        intent.putExtra("pusher_name", roomInfo.roomName);
        intent.putExtra("cover_pic", roomInfo.coverUrl);
        intent.putExtra("pusher_avatar", roomInfo.coverUrl);
        intent.putExtra("play_url", roomInfo.streamUrl);
        intent.putExtra("is_float", isFloat);
        intent.putExtra("live_id", roomInfo.liveId);
        context.startActivity(intent);
    }

    public static void enterLiveRoomWithSource(Context context, String roomId, int liveFrom) {
        if (!TimeFormatUtils.checkRealNameOrCertified(context)) {
            return;
        }
        if (CallConfig.isCalling) {
            ToastUtil.toastShortMessage("正在通话中，无法观看直播");
            return;
        }
        Router router = Router.INSTANCE;
        if (router.isInTalkLiveRoom()) {
            return;
        }
        if (ActivityStateChecker.isBlocked()) {
            return;
        }
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        if (router.isInTalkLiveRoom()) {
            return;
        }
        Intent intent = new Intent(context, ShowLiveAudienceActivity.class);
        // NEW_TASK lets a non-activity context, such as an application context, start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Integer.valueOf throws NumberFormatException when roomId is not a decimal integer. The
        // empty check above only rules out null and empty strings.
        intent.putExtra("group_id", Integer.valueOf(roomId));
        intent.putExtra("use_cdn_play", true);
        // The room id is also sent as pusher_id. No title, cover or stream URL extras are set
        // here.
        intent.putExtra("pusher_id", roomId);
        // Only this entry point passes live_from.
        intent.putExtra("live_from", liveFrom);
        context.startActivity(intent);
    }

    public static void enterLiveRoomById(Context context, String roomId) {
        if (!TimeFormatUtils.checkRealNameOrCertified(context)) {
            return;
        }
        if (CallConfig.isCalling) {
            ToastUtil.toastShortMessage("正在通话中，无法观看直播");
            return;
        }
        if (Router.INSTANCE.isInTalkLiveRoom()) {
            return;
        }

        if (ActivityStateChecker.isBlocked()) {
            return;
        }

        // A null or empty id returns before Integer.valueOf below can throw on it.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        Intent intent = new Intent(context, ShowLiveAudienceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("group_id", Integer.valueOf(roomId));
        intent.putExtra("use_cdn_play", true);
        intent.putExtra("pusher_id", roomId);
        context.startActivity(intent);
    }

    //endregion
    //region liveflag

    public static void postLiveFlag(boolean flag) {
        // postValue may be called from a background thread. Observers receive the value on the
        // main thread, and if several posts arrive before dispatch only the last one is delivered.
        liveFlag.postValue(flag);
    }

    public static void observeLiveFlag(LifecycleOwner owner, Observer<Boolean> observer) {
        // Observers follow the owner's lifecycle: they get updates only while it is started and
        // are removed when it is destroyed.
        liveFlag.observe(owner, observer);
    }

    public static void observeLiveTitle(LifecycleOwner owner, Observer<String> observer) {
        liveTitle.observe(owner, observer);
    }

    /**
     * Uses the same posting rules as postLiveFlag, but applies them to the title LiveData.
     */
    public static void postLiveTitle(String flag) {
        liveTitle.postValue(flag);
    }
    //endregion
}
