/*
 * Hosts one chat screen. The static launchers put a ChatInfo (a GroupInfo when the type is 2) into
 * an Intent under "ChatInfo". loadChatFromIntent reads it back, or builds it from an offline push,
 * and places a ChatFragment in R.id.empty_view with the same extras as arguments. If the extras or
 * the ChatInfo are missing, the activity logs into the IM SDK again, then either shows the
 * fragment or falls back to SplashActivity. Back and exit ask for confirmation while
 * MessageReadTracker reports unread messages, and releaseChat, finish and onDestroy clear the
 * timers, the read tracking and the C2C or group chat manager.
 */
package com.zy.gamapp.ui.chat.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;

import offline.OfflineMessageParser;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cy.yuetian.R;
import com.zy.gamlib.base.utils.MessageReadTracker;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.AVCallManager;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.config.ChatConfigProvider;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.ui.mine.web.SmallGameViewModel;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.LogUtils2;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.Iterator;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

public class ChatActivity extends BaseActivity implements CustomAdapt {
    public static final String TAG = "ChatActivity";

    /**
     * Replaced on every successful load or relogin and null before that, which handleBack checks.
     */
    public ChatFragment chatFragment;
    /**
     * Stays null until an intent is parsed; isC2C and isGroup return false while it is null, so
     * the destroyChat steps are skipped.
     */
    public ChatInfo chatInfo;
    /**
     * True from onSaveInstanceState until the next onStop or onResume; while it is true,
     * handleBack skips the default back handling.
     */
    public boolean stateSaved;

    /**
     * Makes releaseChat run once, because onPause (when finishing) and onDestroy both call it.
     */
    public boolean chatDestroyed = false;

    // ===== 静态 startChat 方法 =====



    public static void startChatWithMessage(Activity activity, int chatType, String chatId, MessageInfo messageInfo) {
        // Nothing is launched when TimeFormatUtils.checkRealNameOrCertified returns false.
        if (!TimeFormatUtils.checkRealNameOrCertified(activity)) return;

        // Type 2 is treated as a group and gets a GroupInfo; any other value gets a plain
        // ChatInfo.
        ChatInfo chatInfo = chatType == 2 ? new GroupInfo() : new ChatInfo();
        chatInfo.setType(chatType);
        chatInfo.setId(chatId);

        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("ChatInfo", chatInfo);
        // The whole extras Bundle becomes the fragment arguments in loadChatFromIntent, so
        // ChatFragment finds the message under "send_message".
        intent.putExtra("send_message", messageInfo);
        activity.startActivity(intent);
    }

    public static void startAudioChat(Activity activity, int chatType, String userId, String nickname) {
        if (!TimeFormatUtils.checkRealNameOrCertified(activity)) return;

        ChatInfo chatInfo = chatType == 2 ? new GroupInfo() : new ChatInfo();
        chatInfo.setType(chatType);
        chatInfo.setId(userId);
        chatInfo.setChatName(nickname);

        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("ChatInfo", chatInfo);
        // Like "send_message", this flag reaches ChatFragment through the fragment arguments.
        intent.putExtra("chat_audio", true);
        activity.startActivity(intent);
    }

    /**
     * Bundle 过大时移除部分键
     */
    public final void trimOversizedBundle(Bundle outState) {
        // The limit is 512000 bytes. For example, two values measured at 300 KB each sum to
        // 614400, which exceeds it.
        int maxSize = 500 * 1024; // 500 KB 阈值
        int totalSize = 0;

        // Each value is written into its own Parcel and measured by dataSize. A value that fails
        // to write is logged and not counted.
        Iterator<String> keys = outState.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                Object value = outState.get(key);
                Parcel parcel = Parcel.obtain();
                parcel.writeValue(value);
                totalSize += parcel.dataSize();
                parcel.recycle();
            } catch (Exception e) {
                LogUtils2.logError("SaveInstanceState", "Error calculating size of key: " + key);
            }
        }

        // Only these three framework keys are dropped, whatever their own size, so the total can
        // still be above the limit afterwards.
        if (totalSize > maxSize) {
            // 移除部分已知键
            outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key");
            outState.remove("android:support:activity-result");
            outState.remove("android:support:fragments");
            LogUtils2.logWarn(TAG, "Bundle size exceeded limit. Removed some keys.");
        }
    }

    /**
     * 释放聊天资源
     */
    public final void releaseChat() {
        if (chatDestroyed) return;
        chatDestroyed = true;

        // Resets the shared CallConfig.isChatNowUser marker before the chat manager is torn down.
        CallConfig.isChatNowUser = "";
        EventBus.getDefault().post(new MessageEvent(61));

        boolean isLiveChatting = LiveConstants.isShowing;
        // Destroys whichever chat manager matches the chat type.
        if (isC2C() && C2CChatManagerKit.getInstance() != null) {
            C2CChatManagerKit.getInstance().destroyChat();
        }
        if (isGroup() && GroupChatManagerKit.getInstance() != null) {
            GroupChatManagerKit.getInstance().destroyChat();
        }
    }

    /**
     * 弹出退出确认框
     */
    public final void showExitConfirm(boolean finishAfter, ConfirmCallback callback) {
        // Only the sure action is wired. The callback runs before finish(), so its work happens
        // while the activity is still alive.
        DeleteDialog dialog = new DeleteDialog(this);
        dialog.setTitle("是否退出");
        dialog.setContent("退出后，您发起的游戏邀请将自动失效");
        dialog.setSureTxt("确定");
        dialog.setCancelTxt("取消");
        dialog.setCallBack(new DeleteDialog.OnSureListener() {
            @Override
            public void onSure() {
                if (callback != null) callback.onConfirm();
                if (finishAfter) finish();
            }
        });

        new XPopup.Builder(this)
                .navigationBarColor(0xFF000000)
                .asCustom(dialog)
                .show();
    }

    // ===== 获取聊天用户信息 =====
    public void fetchUserProfile() {
        // The result is only logged and never stored. chatInfo must be non-null; the only caller
        // checks it first.
        ProfileManager.getInstance().getUserInfoByUserId(
                chatInfo.getId(),
                new ProfileManager.GetUserInfoCallback() {
                    @Override
                    public void onSuccess(UserModel model) {
                        AppLogger.logWarn("获取用户" + model.userAvatar + "的资料成功");
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        AppLogger.logWarn("获取用户" + errorMsg + "的资料失败");
                    }
                });
    }

    

    /**
     * 处理返回逻辑
     */
    public final void handleBack() {
        // The fragment gets the first chance; if it consumes back, the managers are not destroyed
        // either.
        if (chatFragment != null && chatFragment.handleBackPressed()) return;
        // While state is saved the default back handling is skipped, but the chat manager below is
        // still destroyed.
        if (!stateSaved) super.onBackPressed();
        if (isC2C() && C2CChatManagerKit.getInstance() != null) {
            C2CChatManagerKit.getInstance().destroyChat();
        }
        if (isGroup() && GroupChatManagerKit.getInstance() != null) {
            GroupChatManagerKit.getInstance().destroyChat();
        }
    }

    /**
     * chatInfo must be set. With unread messages, the dialog decides, using killActivity as
     * finishAfter. Otherwise the callback runs at once, and then the activity either finishes or,
     * when killActivity is false, calls viewModel.playGame(3, ...).
     */
    public void confirmExit(boolean killActivity, ConfirmCallback callback) {
        if (!MessageReadTracker.INSTANCE.isAllRead(chatInfo.getId())) {
            showExitConfirm(killActivity, callback);
        } else {
            if (callback != null) {
                callback.onConfirm();
            }
            if (killActivity) {
                finish();
            }else {
                viewModel.playGame(3,"","","","");
            }
        }
    }

    // ===== Activity 生命周期 =====
    public SmallGameViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateSaved = false;

        // The status-bar font is dark for every package except the three listed.
        String packageName = AppUtils.getAppPackageName();
        boolean isDark = false;
        if (!packageName.equals("com.zy.miyue") && !packageName.equals("com.zy.moliao") && !packageName.equals("com.hn.tcmiyou")){
            isDark = true;
        }
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarDarkFont(isDark)
                .init();

        // viewModel is assigned only after this returns; finish(), onDestroy() and confirmExit()
        // all use it.
        loadChatFromIntent(getIntent());
        // 初始化 viewModel
        viewModel = new ViewModelProvider(ChatActivity.this).get(SmallGameViewModel.class);
    }

    /**
     * No presenter is used, so the base-class hook stays empty.
     */
    @Override
    public void initPresenter() {

    }

    public final void loadChatFromIntent(Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            AppLogger.logInfo(TAG, "bundle: " + extras + " intent: " + intent);

            // Bundle 为空时直接重新登录，不做后续操作
            if (extras == null) {
                reloginAndOpenChat(null);
                return;
            }
            // 尝试解析离线消息
            OfflineMessageBean offlineMessage = OfflineMessageParser.parse(intent);
            // An offline push takes priority over any "ChatInfo" extra. The ChatInfo built from
            // its sender is written back into extras so the fragment arguments carry it.
            if (offlineMessage != null) {
                chatInfo = new ChatInfo();
                chatInfo.setType(offlineMessage.chatType);
                chatInfo.setId(offlineMessage.sender);
                chatInfo.setChatName(offlineMessage.nickname);
                chatInfo.setFaceUrl(offlineMessage.faceUrl);
                extras.putSerializable("ChatInfo", chatInfo);
                AppLogger.logInfo(TAG, "offline mChatInfo: " + chatInfo);
            } else {
                chatInfo = (ChatInfo) extras.getSerializable("ChatInfo");
            }
            // 没有 ChatInfo 时同样重新登录
            if (chatInfo == null) {
                reloginAndOpenChat(null);
                return;
            }

            // The profile is fetched only for one-to-one chats.
            if (chatInfo.isC2C()) {
                fetchUserProfile();
            }
            // 销毁旧聊天资源
            if (isC2C() && C2CChatManagerKit.getInstance() != null) {
                C2CChatManagerKit.getInstance().destroyChat();
            }
            if (isGroup() && GroupChatManagerKit.getInstance() != null) {
                GroupChatManagerKit.getInstance().destroyChat();
            }

            // 创建并加载 ChatFragment
            chatFragment = new ChatFragment();
            // replace() swaps out any fragment already in R.id.empty_view, so a new intent shows a
            // single chat.
            chatFragment.setArguments(extras);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.empty_view, chatFragment)
                    .commit();

        } catch (Exception e) {
            // Any exception during parsing or the transaction is only printed, and the screen
            // keeps whatever fragment it had.
            e.printStackTrace();
        }
    }

    public final void reloginAndOpenChat(Bundle extras) {
        // Logs in with the stored UserInfo id and signature. The only caller passes null, so on
        // success the fragment gets null arguments and on failure the Splash intent carries no
        // extras.
        V2TIMManager.getInstance().login(UserInfo.getInstance().getUserId(), UserInfo.getInstance().getUserSig(),new V2TIMCallback() {

            @Override
            public void onSuccess() {
                // Audio and video calls are initialised only when they are supported.
                if (TUIKitConfigs.getConfigs().getGeneralConfig().isSupportAVCall()) {
                    //初始化音视频通话
                    AVCallManager.getInstance().setTRTCAVCallListener(App.callListener).init(App.getContext());
                }
                LogUtils.e("重登录", "消息列表重新登录成功========");
                // The fragment is created only after a successful login, because a ChatFragment
                // should not load before the session is back.
                chatFragment = new ChatFragment();
                chatFragment.setArguments(extras);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.empty_view, chatFragment)
                        .commit();

            }


            @Override
            public void onError(int code, String desc) {
                LogUtils.e("重登录", "消息列表重新登录失败========" + code + desc);
                // On failure the app restarts from SplashActivity, and this screen finishes
                // through the overridden finish().
                Intent intent = new Intent(ChatActivity.this, SplashActivity.class);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    public void onNewIntent(Intent intent) {
        AppLogger.logInfo(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // The timers and chat manager are cleared while chatInfo still holds the old chat;
        // loadChatFromIntent then overwrites chatInfo and destroys by the new chat's type.
        TimerDispatchHelper.getInstance().removeTimerPrefix("prefix_chat_free_bag");
        TimerDispatchHelper.getInstance().removeTimerPrefix("notify_msg_free_call");
        TimerDispatchHelper.getInstance().removeTimerPrefix("notify_msg_free_gift");
        if (isC2C() && C2CChatManagerKit.getInstance() != null) {
            C2CChatManagerKit.getInstance().destroyChat();
        }
        if (isGroup() && GroupChatManagerKit.getInstance() != null) {
            GroupChatManagerKit.getInstance().destroyChat();
        }
        loadChatFromIntent(intent);
    }

    @Override
    public void onDestroy() {
        // Repeats the playGame(3, ...) and clearAll calls from finish(), so they run twice when
        // the activity ended through finish().
        viewModel.playGame(3,"","","","");
        MessageReadTracker.INSTANCE.clearAll();
        super.onDestroy();
        // Does nothing if onPause already released the chat while finishing.
        releaseChat();
        // Clears the same three timer prefixes as onNewIntent, plus the "im_interactive_topic" key
        // and the "chat_free_bag_tip_hide" timer.
        TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey("im_interactive_topic");
        TimerDispatchHelper.getInstance().removeTimerPrefix("notify_msg_free_gift");
        TimerDispatchHelper.getInstance().removeTimerPrefix("prefix_chat_free_bag");
        TimerDispatchHelper.getInstance().removeTimerPrefix("notify_msg_free_call");
        TimerDispatchHelper.getInstance().removeTimer("chat_free_bag_tip_hide");

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("ChatManagerKit ChatActivity isFinishing:" + isFinishing());
        // Releasing while finishing tears the chat down at pause time instead of waiting for
        // onDestroy, which may come later.
        if (isFinishing()) {
            releaseChat();
        }
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onResume() {
        AppLogger.logInfo(TAG, "onResume");
        super.onResume();
        stateSaved = false;

        // A call waiting in CallConfig.userModel is opened here. A fate call goes to startFateCall
        // and resets isFate; otherwise callType 1 opens video, 0 opens audio, and any other value
        // opens nothing.
        if (CallConfig.userModel != null) {
            if (!CallConfig.isFate) {
                if (CallConfig.callType == 1) {
                    Log.e("后台进入========","CALL_VIDEO");
                    TCVideoCallActivity.startBeingCall(App.getContext(),CallConfig.userModel,null);
                }else if (CallConfig.callType == 0) {
                    Log.e("后台进入========","CALL_VOICE");
                    TCAudioCallActivity.startBeingCall(App.getContext(), CallConfig.userModel, null);
                }

            } else {
                TCVideoCallActivity.startFateCall(ChatActivity.this, CallConfig.userModel);
                CallConfig.isFate = false;
            }

            // Cleared in every case, so the same call is not opened again on the next resume.
            CallConfig.userModel = null;
        }


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The trim runs after super, so it also measures the framework keys super adds.
        super.onSaveInstanceState(outState);
        trimOversizedBundle(outState);
        stateSaved = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        stateSaved = false;
    }

    @Override
    public void finish() {
        // Every exit that calls finish(), including the dialog and relogin failure, posts event
        // 179 and clears read tracking before the activity finishes.
        viewModel.playGame(3,"","","","");
        MessageReadTracker.INSTANCE.clearAll();
        EventBus.getDefault().post(new MessageEvent(179));
        super.finish();
    }

    // ===== 辅助方法 =====

    public boolean isC2C() {
        // Null-safe, so the destroy steps can run before any chat is loaded.
        return chatInfo != null && chatInfo.isC2C();
    }

    public boolean isGroup() {
        return chatInfo != null && chatInfo.isGroup();
    }

    /**
     * Returns the same result as isGroup().
     */
    public boolean isFamilyGroup() {
        return chatInfo != null && chatInfo.isGroup();
    }

    // ===== 其他辅助接口 =====

    @Override
    public boolean isBaseOnWidth() {
        // AutoSize scales this screen on its width, taking the 375 dp from getSizeInDp as the
        // design width.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public Resources getResources() {
        // Density is converted only on the main thread; calls from other threads get the resources
        // without conversion.
        if (ThreadUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375, true);
        }
        return super.getResources();
    }

    @Override
    public void onBackPressed() {
        // Without a chatInfo no unread check is made.
        if (chatInfo != null && !MessageReadTracker.INSTANCE.isAllRead(chatInfo.getId())) {
            // Passing false means the dialog does not finish by itself; confirming calls
            // handleBack, which applies the fragment and stateSaved checks.
            showExitConfirm(false, new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    handleBack();
                }
            });
        }else {
            handleBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_activity;
    }

    // ===== 功能接口 =====

    public interface ConfirmCallback {
        /**
         * Runs after the user confirms, or at once when confirmExit finds no unread messages.
         */
        void onConfirm();
    }

    public static boolean startChat(Context mContext, int chatType, String userId, String userName, String userHead) {
        // Returns false without launching when the check fails or the id is one of the reserved
        // system, who-saw-me or online message ids.
        if (!TimeFormatUtils.checkRealNameOrCertified(mContext))
            return false;
        if (ChatConfigProvider.isSystemMessage(userId)) {
            // 系统消息
            return false;
        } else if (ChatConfigProvider.isWhoSeeMessage(userId)) {
            // 谁看过我消息
            return false;
        } else if (ChatConfigProvider.isOnlineMessage(userId)) {
            return false;
        }

        ChatInfo chatInfo = (chatType == 2) ? new GroupInfo() : new ChatInfo();
        chatInfo.setType(chatType);
        chatInfo.setId(userId);
        chatInfo.setChatName(userName);
        chatInfo.setFaceUrl(userHead);

        // userId must be non-null. Id "0" opens the customer-service web page instead of a chat,
        // and startChat still returns true.
        if (userId.equals("0")){
            WebActivity.launchWithTitle(mContext, H5Urls.getChatServiceUrl(), "客服");
        }else {
            // Type 2 opens GroupChatActivity and any other type opens this activity; both read
            // "ChatInfo" from the extras.
            Class<?> targetClass = (chatType == 2)
                    ? GroupChatActivity.class
                    : ChatActivity.class;

            Intent intent = new Intent(mContext, targetClass);
            intent.putExtra("ChatInfo", chatInfo);
            mContext.startActivity(intent);
        }

        return true;
    }

    public static void startChatSimple(Context mContext, int chatType, String userId, String userName) {
        // Passes an empty face URL and discards the launch result.
        startChat(mContext, chatType, userId, userName, "");
    }

}
