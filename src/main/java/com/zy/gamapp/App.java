package com.zy.gamapp;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.gamlib.base.view.SvgaRefreshHeader;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.network.HttpManager;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamlib.base.BaseApplication;

import java.util.Map;

import config.ApiConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import module.ModuleRegistry;

/**
 * The application (manifest android:name). Starts the HTTP client, the chat kit and the push
 * channels, and holds the app-wide state the screens share.
 */
public class App extends BaseApplication {

    /**
     * Public IP of the device, looked up by HomePresenter and sent with every request.
     */
    public static String ipAddress = "";

    /**
     * The near-by list's root view when it was inflated ahead of the home screen; NearByFragment
     * takes it once.
     */
    public static View preloadedNearByFragmentView;

    /**
     * Given to the call engine after the IM login; the home screen sets it (IncomingCallListener:
     * an invitation opens the call screen).
     */
    public static TRTCAVCallListener callListener;
    public static TRTCAVCallListener avCallListener;

    public static App getInstance() {
        return (App) application;
    }

    public static App getAppInstance() {
        return (App) application;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The base context stored in attachBaseContext.
     */
    public static Context getStoredContext() {
        return context;
    }

    /**
     * The session token the request headers carry (HeaderInterceptor).
     */
    @Override
    public String getPointType() {
        return UserInfo.getInstance().getToken();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Requests to this host get the Authorization header.
        com.zy.gamapp.network.AppConfig2.INSTANCE.setToken(ApiConfig.getHost());
        // Request bodies: the base user and device fields plus the payload (NetUtils).
        setParamsBuilder(new ParamsBuilder() {
            @Override
            public JsonObject buildParams(String action, Object params, int serviceId) {
                return NetUtils.buildRequestBody(action, params, serviceId);
            }

            @Override
            public JsonObject buildMapParams(Map<?, ?> params, int serviceId) {
                return NetUtils.buildRequestParams((Map<String, Object>) params, serviceId);
            }
        });
        HttpManager.INSTANCE.initialize(this);
        TUIKit.init(this, ApiConfig.getSdkAppId(), AppConfig2.getTUIKitConfigs());
        // Sorts incoming family messages: danmu, red packets, joins and gift events.
        com.tencent.qcloud.tim.uikit.modules.chat.layout.message.filter.MessageFilter.INSTANCE.init();
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                AppConfig2.isFront = true;
            }

            @Override
            public void onBackground(Activity activity) {
                AppConfig2.isFront = false;
            }
        });
        ChannelHelper.init();
        TimeFormatUtils.initPushChannels();
        // Every SmartRefreshLayout gets the app's pull-down header, so autoRefresh() and a pull load.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            try {
                return new SvgaRefreshHeader(context);
            } catch (java.net.MalformedURLException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Override
    public ModuleRegistry createModuleRegistry() {
        return new ModuleRegistry() {
            @Override
            public boolean isInVoiceChat() {
                // The voice party room is the only screen that holds the microphone open.
                for (Activity activity : ActivityUtils.getActivityList()) {
                    if (activity.getClass().getSimpleName().equals("TalkLiveRoomActivity")) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void reportEvent(String name, Map<String, ?> attributes) {
                PointReporter.INSTANCE.recordEvent(name, attributes);
            }

            @Override
            public void getLoadModuleProxy(Function1<? super Boolean, Unit> hasUnread) {
                V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                    @Override
                    public void onSuccess(Long count) {
                        hasUnread.invoke(count != null && count > 0);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        hasUnread.invoke(false);
                    }
                });
            }

            @Override
            public void clearSession() {
                // The server no longer accepts the token: sign out and go back to login.
                Activity top = ActivityUtils.getTopActivity();
                if (top != null) {
                    DialogHelper.getInstance().logout(top);
                }
            }
        };
    }
}
