package com.zy.gamapp.ui.chat.chat;

import task.ChatHelper;

import dialog.LoadingDialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bus.EventBusHelper;
import bus.Subscribe;
import popup.BannerPopup;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cy.yuetian.R;
import com.zy.gamlib.base.utils.ViewLifecycle;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.liteav.AVCallManager;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.face.RecentEmojiManager;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.MenuBean;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftPlayView;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tuicore.databinding.SeatAnimLayoutBinding;
import com.tencent.qcloud.tuikit.tuigift.view.ComboClickView;
import com.zentetec.map.choose.model.LocationInfo;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.family.FamilyMemberListItem;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.redpackage.StyleRedPacketDialog;
import com.zy.gamapp.utils.ChatUtils;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.widgets.GiftNumberView;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends BaseChatFragment {
    public static final String logTag = ChatFragment.class.getSimpleName();
    public View rootView;
    public LoadingDialog chatPresenter;
    public ChatInfo chatInfo;
    public int pageIndex;

    public ChatLayout chatLayout;
    public GiftNumberView giftNumberView;
    public ComboClickView comboClickView;
    public SeatAnimLayoutBinding seatAnimBinding;
    /**
     * Handler on the main looper; onDestroy removes all of its callbacks.
     */
    public Handler mainHandler2 = new Handler(Looper.getMainLooper());//主线程
    public WeakReference<Handler> handlerRef;
    public ChatDetailResponse chatDetail;
    public ChatDetailResponse chatDetail2;
    public ChatHelper chatListHelper;
    public ChatHelper chatHelper;
    public ChatHelper chatUtilHelper;
    public V2TIMAdvancedMsgListener advancedMsgListener, msgListener;
    public V2TIMSimpleMsgListener simpleMsgListener;

    public StyleRedPacketDialog redPacketDialog;//红包弹窗
    public WeakReference<GiftAndBackpackDialog> giftDialogRef;
    public ArrayList<FamilyMemberListItem> familyMembers = new ArrayList<>();//家族成员数据列表
    public FamilyGiftPlayView giftPlayView;
    public ArrayList<Integer> giftIdList = new ArrayList<>();
    public BannerPopup bannerPopup;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 129 fills the input with @ mentions. A single entry of type "all" becomes an
        // @everyone mention with the SDK's all-members marker as its id. Otherwise names and ids
        // are joined in the same order, so position n in one string matches position n in the
        // other.
        if ((requestCode == 129) && (resultCode == Activity.RESULT_OK)) {
            Serializable resultObj = data.getSerializableExtra("result");
            if (!(resultObj instanceof ArrayList)) {
                return;
            }
            List<FamilyMemberListItem> list = (ArrayList<FamilyMemberListItem>) resultObj;
            if (ViewLifecycle.isNotEmpty(list)) {
                if (list.size() == 1 && "all".equals(list.get(0).getType())) {
                    LogUtils.e("at all");
                    chatLayout.getInputLayout().updateInputText("所有人", "__kImSDK_MesssageAtALL__");
                    // The follow-up runs 100 ms after the input text is updated. onDestroy drops
                    // pending delayHandler callbacks only when handlerRef is non-null.
                    delayHandler.postDelayed(this::afterAtAllInput, 100L);
                    return;
                }
                StringBuffer strNameBuf = new StringBuffer();
                StringBuffer strIdBuf = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    FamilyMemberListItem item = list.get(i);
                    // Entries without a user base are left out of both buffers, which keeps names
                    // and ids aligned. Example: A (id 7) and B (id 9) give "A B " and "7 9 ", each
                    // with a trailing space.
                    if (item != null && item.getUserBase() != null) {
                        strNameBuf.append(item.getUserBase().getNickName());
                        strNameBuf.append(" ");
                        strIdBuf.append(item.getUserBase().getUserId());
                        strIdBuf.append(" ");
                    }
                }
                chatLayout.getInputLayout().updateInputText(strNameBuf.toString(), strIdBuf.toString());
                delayHandler.postDelayed(this::afterAtMembersInput, 100L);
            }
        }
        // Requests 130 and 131 are handled the same way. They replace familyMembers and rebuild
        // giftIdList in list order, so index i of both refers to the same member.
        if (requestCode == 130 && (resultCode == Activity.RESULT_OK)) {
            Serializable resultObj = data.getSerializableExtra("result");
            if (!(resultObj instanceof ArrayList)) {
                return;
            }
            List<FamilyMemberListItem> list = (ArrayList<FamilyMemberListItem>) resultObj;
            // An empty result still clears both lists and passes the empty list to the gift
            // dialog.
            familyMembers.clear();
            familyMembers.addAll(list);
            giftIdList.clear();
            if (ViewLifecycle.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    giftIdList.add(list.get(i).getUserId());
                }
            }
            // This expects giftDialogRef to be set and its dialog still referenced.
            giftDialogRef.get().setFamilyMembers(list);
        }
        if (requestCode == 131 && (resultCode == Activity.RESULT_OK)) {
            Serializable resultObj = data.getSerializableExtra("result");
            if (!(resultObj instanceof ArrayList)) {
                return;
            }
            List<FamilyMemberListItem> list = (ArrayList<FamilyMemberListItem>) resultObj;
            familyMembers.clear();
            familyMembers.addAll(list);
            giftIdList.clear();
            if (ViewLifecycle.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    giftIdList.add(list.get(i).getUserId());
                }
            }
            giftDialogRef.get().setFamilyMembers(list);
        } else if (requestCode == 135 && resultCode == Activity.RESULT_OK) {
            LocationInfo locationInfo = data.getParcelableExtra("location_info");
            sendLocationMessage(locationInfo);
        }


    }

    /**
     * 群聊中展示弹出位置包含 "5" 的系统公告
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnnouncementStickyEvent(AnnouncementResponse event) {
        // Only group chats show these notices.
        if (!chatInfo.isGroup()) return;
        List<AnnouncementResponse.Announcement> announcements = event.getSystemNotices();
        List<AnnouncementResponse.Announcement> targetAnnouncements = new ArrayList<>();
        for (int i = 0; i < announcements.size(); i++) {
            AnnouncementResponse.Announcement announcement = announcements.get(i);
            String popupPosition = announcement.getPopupPositions();
            // Popup positions are a comma list that may have one leading or trailing comma.
            // Example: ",3,5," becomes "3,5", then ["3","5"], which matches.
            if (popupPosition.startsWith(",")) {
                popupPosition = popupPosition.substring(1, popupPosition.length());
            }
            if (popupPosition.endsWith(",")) {
                popupPosition = popupPosition.substring(0, popupPosition.length() - 1);
            }
            // A position list that is empty after trimming ends the whole scan, so nothing at all
            // is shown for this event.
            if (TextUtils.isEmpty(popupPosition)) return;

            String[] split = popupPosition.split(",");
            List<String> popupPositionList = Arrays.asList(split);
            // Tokens must equal "5" exactly, so "15" does not match.
            if (popupPositionList == null || !popupPositionList.contains("5")) continue;
            targetAnnouncements.add(announcement);
        }
        if (!targetAnnouncements.isEmpty()) {
            showAnnouncementDialog(targetAnnouncements, "5");
            // removePopupPosition is called only when at least one notice was shown.
            ChatUtils.removePopupPosition(event, "5");
        }
    }

    @Override
    public void onAttach(Context context) {
        // The invite threshold flag is set before super.onAttach. It is false when there is no
        // current family.
        if (cache.FamilyManager.getCurrentFamily() == null) {
            MenuBean.openThreshold = false;

        } else {
            MenuBean.openThreshold = cache.FamilyManager.getCurrentFamily().isOpenInvite();
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chat_fragment, container, false);
        chatPresenter = new LoadingDialog(getActivity());
        chatLayout = rootView.findViewById(R.id.chat_layout);
        chatLayout.attachActivity(requireActivity());
        giftNumberView = rootView.findViewById(R.id.giftNumberView);
        giftPlayView = rootView.findViewById(R.id.groupGiftPlayView);//家族礼物播放布局
        comboClickView = chatLayout.getClickComboView();
        seatAnimBinding = SeatAnimLayoutBinding.bind(rootView.findViewById(R.id.seatAnimLayout));
        // When the IM login is logged out, init runs only from the login success callback. On
        // error nothing further happens here.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            //未登录 则先登录im
            V2TIMManager.getInstance().login(UserInfo.getInstance().getUserId(), UserInfo.getInstance().getUserSig(), new V2TIMCallback() {
                // The login callback may arrive after the fragment has left its activity or lost
                // its view.
                private boolean isFragmentActive() {
                    return ChatFragment.this.isAdded()
                            && !ChatFragment.this.isDetached()
                            && ChatFragment.this.getView() != null;
                }

                @Override
                public void onSuccess() {
                    LogUtils.e("IM登录成功");
                    boolean configEnabled = TUIKitConfigs.getConfigs().getGeneralConfig().isSupportAVCall();
                    // 初始化AVCall回调（成功）
                    AvCallGate.runWhen(
                            configEnabled,                                  // 条件1：音视频开关是否打开
                            this::isFragmentActive,                  // 条件2：Fragment是否有效
                            () -> AVCallManager.getInstance().setTRTCAVCallListener(App.avCallListener).init(App.getContext()), // 执行音视频初始化
                            ChatFragment.this::init                                       // 初始化聊天界面
                    );

                }

                @Override
                public void onError(int code, String desc) {
                }
            });

        } else {
            //已经登录 直接首次加载数据
            init();
        }
        // Registered here and unregistered in onDestroy, not onDestroyView.
        EventBusHelper.getInstance().register(this);

        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBusHelper.getInstance().unregister(this);

        if (handlerRef != null) {
            handlerRef.clear();
            delayHandler.removeCallbacksAndMessages(null);
            // Removes only main-handler messages posted with this fragment as the token.
            ThreadUtils.getMainHandler().removeCallbacksAndMessages(this);
        }
        Log.d(logTag, "onDestroy: ");
        TimerDispatchHelper.getInstance().removeTimer("chat_send_gift_tip");
        TimerDispatchHelper.getInstance().removeTimer("giftRemove");
        TimerDispatchHelper.getInstance().removeTimer("new_cp_notify");

        // All three IM listeners are removed whether or not they were ever added.
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);

        if (chatLayout != null) {
            // The message layout holds avatar frame, bubble and font colour for the chat. Leaving
            // a one-to-one chat resets them with empty names and colour 0.
            if (chatInfo != null && chatInfo.isC2C()) {
                //退出单聊时清除头像框、聊天气泡和字体颜色设置
                chatLayout.getMessageLayout().setAvatarHeaddress("");
                chatLayout.getMessageLayout().setFriendAvatarHeaddress("");
                chatLayout.getMessageLayout().setRightChatContentFontColor(0);
                chatLayout.getMessageLayout().setLeftChatContentFontColor(0);
                chatLayout.getMessageLayout().setRightBubbleName("");
                chatLayout.getMessageLayout().setLeftBubbleName("");
                if (chatDetail2 != null) {
                    // Event 192 carries chatDetail2 only when one was loaded.
                    EventBusHelper.getInstance().post(new MessageEvent(192, chatDetail2));
                }
            }
        }
        if (bannerPopup != null) {
            bannerPopup.dismiss();
            bannerPopup = null;
        }
        TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey("hide_emoji");
        super.onDestroy();
        // The dialog reference is cleared only if the dialog was visible. dismissAllowingStateLoss
        // is used because instance state may already be saved at this point.
        if (giftDialogRef != null && giftDialogRef.get() != null && giftDialogRef.get().isVisible()) {
            giftDialogRef.get().dismissAllowingStateLoss();
            giftDialogRef.clear();
        }
        RecentEmojiManager.getInstance().resetObject();
        if (chatInfo != null && chatInfo.isGroup()) {
            // Group conversations are keyed "group_" plus the group id, for example "group_123".
            // The draft is cleared on leave.
            V2TIMManager.getConversationManager().setConversationDraft("group_" + chatInfo.getId(), "", null);
        }
        mainHandler2.removeCallbacksAndMessages(null);
        // This relies on getActivity() still returning the activity during onDestroy.
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());

    }

    @Override
    public void onDestroyView() {
        // Dialogs, helpers and ViewPager2 page callbacks are tied to the view, so they are
        // released here rather than in onDestroy.
        super.onDestroyView();
        if (redPacketDialog != null) {
            redPacketDialog.dismiss();
            redPacketDialog = null;
        }
        if (chatHelper != null) {
            chatHelper.release();
        }
        if (chatListHelper != null) {
            chatListHelper.release();
        }
        if (chatUtilHelper != null) {
            chatUtilHelper.release();
        }
        if (chatLayout != null && chatLayout.getBanner() != null && chatLayout.getBanner().getViewPager2() != null) {
            chatLayout.getBanner().getViewPager2().unregisterOnPageChangeCallback(chatBannerPageListener);
            chatLayout.getBanner().getViewPager2().unregisterOnPageChangeCallback(familyBannerPageListener);
        }
    }
}
