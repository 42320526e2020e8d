package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.Utils;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the chat kit's state: the app context, the IM SDK set up with the app's id, the login,
 * and the IM events passed on to the app: new messages to the IMEventListeners, and the group
 * events (joined, left, a join request, the family's info changed) to the pages that watch them.
 * Joining is posted by the message filter; the other group events come with the IM SDK's group
 * listener, which the IM stand-in does not have yet.
 */
public class TUIKitImpl {

    private static final String TAG = "TUIKitImpl";

    private static Context sAppContext;
    private static TUIKitConfigs sConfigs;
    private static final List<IMEventListener> sIMEventListeners = new CopyOnWriteArrayList<>();

    private static final MutableLiveData<String> joinGroup = new MutableLiveData<>();
    private static final MutableLiveData<String> quitGroup = new MutableLiveData<>();
    private static final MutableLiveData<String> applyJoinGroup = new MutableLiveData<>();
    private static final MutableLiveData<String> familyUpgrade = new MutableLiveData<>();

    private static final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            for (IMEventListener listener : sIMEventListeners) {
                listener.onNewMessage(msg);
            }
        }
    };

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext();
        sConfigs = configs;
        V2TIMManager.getInstance().initSDK(sAppContext, sdkAppID, new V2TIMSDKConfig());
        // a second init (a new account) must not hear every event twice
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    /**
     * Takes the kit's listeners off the SDK; the app leaves the SDK itself and calls init again
     * for the next account. The app's IMEventListeners stay, as they are process-wide.
     */
    public static void unInit() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }

    public static void login(final String userid, final String usersig, final IUIKitCallBack callback) {
        getConfigs().getGeneralConfig().setUserId(userid);
        getConfigs().getGeneralConfig().setUserSig(usersig);
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "login failed, code = " + code + ", desc = " + desc);
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getConfigs().getGeneralConfig().setUserId("");
                getConfigs().getGeneralConfig().setUserSig("");
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }
        });
    }

    public static Context getAppContext() {
        return sAppContext != null ? sAppContext : Utils.getApp();
    }

    private static TUIKitConfigs getConfigs() {
        return sConfigs != null ? sConfigs : TUIKitConfigs.getConfigs();
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    /**
     * This user has joined the group.
     */
    public static void postJoin(String groupId) {
        joinGroup.postValue(groupId);
    }

    /**
     * This user has left (or dismissed) the group.
     */
    public static void postQuit(String groupId) {
        quitGroup.postValue(groupId);
    }

    public static void setJoinListener(LifecycleOwner owner, Observer<String> observer) {
        joinGroup.observe(owner, observer);
    }

    public static void setQuitListener(LifecycleOwner owner, Observer<String> observer) {
        quitGroup.observe(owner, observer);
    }

    public static void setApplyListener(LifecycleOwner owner, Observer<String> observer) {
        applyJoinGroup.observe(owner, observer);
    }

    public static void setFamilyUpgradeListener(LifecycleOwner owner, Observer<String> observer) {
        familyUpgrade.observe(owner, observer);
    }
}
