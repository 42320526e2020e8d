package com.zy.gamapp.ui.chat.chat;

import recharge.RechargeConfig;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import app.storage.DatabasePreferences;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.RecentEmojiManager;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.family.Conf;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftPlayView;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.GiftEvent;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketMsgBody;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.dialogs.LoverTipDialog;
import com.zy.gamapp.family.CheckRedPacketStatusResult;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.family.ReciprocalGiftsDialog;
import com.zy.gamapp.family.RedPacket0;
import com.zy.gamapp.family.affinity.MyAffinityAndPlaymateDialogFragment;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.CallHelper2;
import com.zy.gamapp.model.requestBean.ChatBannerBean;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.GetLuckyBagResponse;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.redpackage.RedPacketStatusDialog;
import com.zy.gamapp.redpackage.StyleRedPacketDialog;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamlib.base.constant.AppRuntimeKt;
import com.zy.gamlib.base.ktx.CoroutineKt;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ChatFragment extends BaseChatFragment {
    public boolean isInBlackList;
    public StyleRedPacketDialog redPacketDialog;
    public RedPacketStatusDialog redPacketStatusDialog;
    public floatwindow.BannerPopup floatingWindow;
    public FamilyGiftPlayView giftPlayView;
    public int currentPosition;
    public float bannerHeight;
    public float bannerSpeed;
    public double balance;
    public ChatInfo chatInfo;
    public int familyId;
    public ChatLayout chatLayout;
    public FamilyWrap familyWrap;
    public ArrayMap<String, String> reportParams = new ArrayMap<>();
    public List<Conf> confList = new ArrayList<>();
    public String beginnerLevel = "0";

    /**
     * Calls are not started while the gift animation is still playing, so the call screen never
     * opens over it.
     */
    public final void startVideoCall(int callType) {
        if (giftPlayView.getSvgePlayer().isAnimating()) {
            return;
        }

        KeyboardUtils.hideSoftInput(getActivity());
        CallHelper2.getInstance().startVideoCall(getActivity(), chatInfo.getId(), callType, false, 1);
    }

    private void onIntimacyClick(final View view) {
        if (TextUtils.isEmpty(beginnerLevel) && TimeFormatUtils.parseDouble(beginnerLevel) > 0) {
            return;
        }
        TranslucentWebActivity.start(getActivity(), H5Urls.withToUser(H5Urls.intimacyUrl, chatInfo.getId()), "");
    }

    /**
     * This applies only to one-to-one chats. With the v2 home page, the title info icon is set up
     * instead of opening the user detail page.
     */
    private void onAvatarClick(View view) {
        if (chatInfo != null && !chatInfo.isGroup()) {
            if (!manager.FamilyManager.getInstance().isHomePageVersionV2()) {
                PointReporter.INSTANCE.recordEventDup("chat_avatar_click", reportParams);
                NewUserDetailActivity.launchFromOther(getActivity(), TimeFormatUtils.parseLong(chatInfo.getId()));
            } else {
                setupTitleInfoIcon();
            }
        }
    }

    private void onGroupClick(View view) {
        if (chatInfo != null && chatInfo.isGroup()) {
            showGroupPanel();
        }
    }

    /**
     * Every click is reported before dispatching. Types 1 and 2 both open the guard apply dialog,
     * with false and true respectively. A blacklisted peer first gets the remove-blacklist dialog,
     * and nothing else happens.
     */
    private void onBannerClick(final RechargeResponse rechargeResponse, final Object data, int adapterPosition, final View view) {
        final ChatBannerBean bannerBean = (ChatBannerBean) data;
        final ArrayMap<String, String> params = new ArrayMap<>();
        params.put("activityId", bannerBean.getId());
        params.put("activityName", bannerBean.getTitle());
        PointReporter.INSTANCE.recordEventDup("chat_gj_click", params);
        if (bannerBean.getType() == 1) {
            if (isInBlackList) {
                presenter.showRemoveBlackListDialog(getContext(), TimeFormatUtils.parseLong(chatInfo.getId()));
                return;
            }
            showGuardApplyDialog(null, false);
        } else if (bannerBean.getType() == 2) {
            if (isInBlackList) {
                presenter.showRemoveBlackListDialog(getContext(), TimeFormatUtils.parseLong(chatInfo.getId()));
                return;
            }
            showGuardApplyDialog(null, true);
        } else if (bannerBean.getType() == 3) {
            DialogHelper.getInstance().showRechargeDialog(getActivity(), RechargeConfig.INSTANCE.getRechargeType(),RechargeConfig.INSTANCE.getRechargeSource());
        } else if (bannerBean.getType() == 0) {                                                //跳转到活动页
            Map<String, String> params1 = new HashMap<>();
            params1.put("myUid", UserInfo.getInstance().getUserId());
            params1.put("othersUid", chatInfo.getId());
            if (chatInfo.isGroup()) {
                params1.put("familyId", familyId + "");
            }
            H5Urls.openUrl(getContext(), bannerBean.getActivityUrl(), "节日活动", "banner", params1);
        } else if (bannerBean.getType() == 4) {
            // With no response passed in, the recharge data is read from the JSON cached under a
            // key that includes the current user id.
            if (rechargeResponse == null) {
                String data1 = DatabasePreferences.getSharedInstance().getString("sp_chat_limit_recharge_" + UserInfo.getInstance().getUserId(), "");
                RechargeResponse rechargeResponse1 = GsonUtils.fromJson(data1, RechargeResponse.class);
                showRechargeDialog(rechargeResponse1);
            } else {
                showRechargeDialog(rechargeResponse);
            }
        }
    }

    /**
     * Decrements the shared free bullet message count, but only while it is above zero, so it
     * never goes negative. It returns the count left after this call: 1 becomes 0 and returns 0; 0
     * stays 0 and returns 0.
     */
    public final int consumeFreeBulletCount() {
        if (AppRuntimeKt.getCurrentUserExt().getLeftFreeBulletMsgCount() > 0) {
            AppRuntimeKt.getCurrentUserExt().setLeftFreeBulletMsgCount(AppRuntimeKt.getCurrentUserExt().getLeftFreeBulletMsgCount() - 1);
        }
        return AppRuntimeKt.getCurrentUserExt().getLeftFreeBulletMsgCount();
    }

    // Shows a reciprocal gift saved for this family, then drops the saved entry
    private void restoreGiftReciprocal(GroupInfo info) {
        String data = DatabasePreferences.getSharedInstance().getString("key_gift_reciprotocal_" + info.getFamilyId(), "");
        if (!TextUtils.isEmpty(data)) {
            final GiftEvent giftEvent = GsonUtils.fromJson(data, GiftEvent.class);
            // The entry is removed only after the gifts are shown. If the fragment is no longer
            // attached when the runnable runs, the saved entry stays for the next time.
            CoroutineKt.postIfAlive(this, new Runnable() {
                @Override
                public void run() {
                    if (!isDetached() && isAdded()) {
                        ChatFragment.showReciprocalGifts(ChatFragment.this, giftEvent);
                        DatabasePreferences.getSharedInstance().remove("key_gift_reciprotocal_" + info.getFamilyId());
                    }
                }
            });
        }
    }

    /**
     * The field is read once into a local, so the null check and the scroll both use the same
     * layout.
     */
    private void scrollToEndNow() {
        final AbsChatLayout chatLayout1 = chatLayout;
        if (chatLayout1 != null) {
            chatLayout1.scrollToEnd();
        }
    }

    private void scrollToBottom() {
        final AbsChatLayout chatLayout1 = chatLayout;
        if (chatLayout1 != null) {
            chatLayout1.scrollToEnd();
        }
    }

    /**
     * Returns null to satisfy the Kotlin Unit callback type. A null chat or emoji sends nothing.
     */
    private kotlin.Unit onEmoticonCollect(Emoji emoji) {
        if (chatInfo == null) {
            return null;
        }
        if (emoji == null) {
            return null;
        }
        // In one-to-one chats, collected emoji need beginnerLevel to be at least balance. An empty
        // level always blocks. For example, level "3" with balance 5.0 shows the tip and returns.
        if (chatInfo != null && chatInfo.isC2C()) {
            if (TextUtils.isEmpty(beginnerLevel) || Double.parseDouble(beginnerLevel) < balance) {
                showTipMessage("需要心动值达到" + balance + "后<br>才可发送收藏表情");
                return null;
            }
        }
        // The chat info is registered with the manager kit before the send, so the message goes to
        // this conversation.
        ChatManagerKit.getInstanceByChatInfo(chatInfo).setCurrentChatInfo(chatInfo);
        presenter.sendGifMessage(requireActivity(), chatInfo, chatInfo.getId(), emoji);
        return null;
    }

    /**
     * The click is reported even when there is no redirect URL. The fixed dialog keys are checked
     * before the "http" prefix, which also matches "https" URLs.
     */
    private void onFamilyBannerClick(Object data, int adapterPosition, View view) {
        final BannerBean bannerBean = (BannerBean) data;
        Map<String, String> params = new ArrayMap<>();
        params.put("activityId", bannerBean.getId());
        params.put("activityName", bannerBean.getTitle());
        PointReporter.INSTANCE.recordEventDup("family_gj_click", params);
        if (TextUtils.isEmpty(bannerBean.getRedirectUrl())) {
            return;
        }
        if (bannerBean.getRedirectUrl().equals("recharge_dialog")) {
            DialogHelper.getInstance().showRechargeDialog(getContext(), RechargeConfig.INSTANCE.getRechargeType(),RechargeConfig.INSTANCE.getRechargeSource());
        } else if (bannerBean.getRedirectUrl().equals("buy_vip_dialog")) {
            DialogHelper.getInstance().showBuyVipDialog(getContext(), "");
        } else if (bannerBean.getRedirectUrl().equals("affinity_relation_dialog")) {
            MyAffinityAndPlaymateDialogFragment meAffinityAndPlaymateDialogFragment = MyAffinityAndPlaymateDialogFragment.Companion.newInstance();
            meAffinityAndPlaymateDialogFragment.show(requireActivity().getSupportFragmentManager(), "MyAffinityAndPlaymateDialogFragment");
        } else if (bannerBean.getRedirectUrl().startsWith("http")) {
            Map<String, String> params1 = new HashMap<>();
            params1.put("myUid", UserInfo.getInstance().getUserId());
            params1.put("othersUid", chatInfo.getId());
            params1.put("familyId", familyId + "");
            H5Urls.openUrl(getContext(), bannerBean.getRedirectUrl(), bannerBean.getTitle(), "banner", params1);
        } else if (TimeFormatUtils.isActivityName(bannerBean.getRedirectUrl())) {
            TimeFormatUtils.startActivityByUrl(getContext(), bannerBean.getRedirectUrl());
        }
    }

    /**
     * Sends one unit of the gift to a single recipient in this family. The dialog is dismissed for
     * every result except what == 9, which leaves it open.
     */
    private kotlin.Unit sendReciprocalGift(final GiftEvent giftEvent, final ReciprocalGiftsDialog reciprocalGiftsDialog) {
        ArrayList<Integer> toUserList = new ArrayList<>(1);
        toUserList.add(giftEvent.getToUserId());
        presenter.sendFamilyGift(getContext(), familyWrap.getFamily().getId(), giftEvent.getGift().getId(), 1, toUserList, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what != 9) {
                    reciprocalGiftsDialog.dismiss();
                }
                return false;
            }
        });
        return null;
    }

    // what == 1 resets and reloads the online members before refresh is switched on
    private boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            GroupChatManagerKit.getInstance().mGroupInfoProvider.resetOnLineMembers();
            loadOnlineMembers();
        }
        // Refresh is enabled only for what == 1; any other value turns it off. Returning false
        // leaves the message unconsumed.
        setRefreshEnabled(msg.what == 1);
        return false;
    }

    /**
     * Only one red packet dialog is shown at a time. Any styled or status dialog already open is
     * dismissed and cleared before a new one is built.
     */
    private Object showRedPacket(CheckRedPacketStatusResult redPacketStatusResult, Object data) {
        if (!isAdded() || isDetached()) {
            return null;
        }
        if (redPacketDialog != null) {
            redPacketDialog.dismiss();
            redPacketDialog = null;
        }
        if (redPacketStatusDialog != null) {
            redPacketStatusDialog.dismiss();
            redPacketStatusDialog = null;
        }
        final RedPacket0 redPacket0 = redPacketStatusResult.getRedPacket();
        final MessageInfo messageInfo1;
        final RedPacketMsgBody redPacketMsgBody;
        // When the caller passes the chat message that carries the red packet, its body is updated
        // in place, so the message in the list sees the new status. Otherwise a new message and
        // body are built just for the dialog.
        if (data instanceof MessageInfo && ((MessageInfo) data).body instanceof RedPacketMsgBody) {
            messageInfo1 = (MessageInfo) data;
            redPacketMsgBody = (RedPacketMsgBody) messageInfo1.body;
        } else {
            messageInfo1 = new MessageInfo();
            redPacketMsgBody = new RedPacketMsgBody();
        }
        // The server id is parsed as a decimal int, so a non-numeric id throws here.
        redPacketMsgBody.id = Integer.parseInt(redPacket0.getId());
        redPacketMsgBody.status = redPacket0.getStatus();
        redPacketMsgBody.message = redPacket0.getMessage();
        redPacketMsgBody.redPacketCreatorId = redPacket0.getUserId();

        // When no user base is attached and the creator is the current user, the name and avatar
        // come from the local profile.
        if (redPacket0.getUserBase() == null && redPacket0.getUserId().equals(UserInfo.getInstance().getUserId())) {
            redPacketMsgBody.redPacketCreatorName = UserInfo.getInstance().getName();
            redPacketMsgBody.redPacketCreatorAvatar = UserInfo.getInstance().getAvatar();
        } else {
            redPacketMsgBody.redPacketCreatorName = redPacket0.getUserBase().getNickName();
            redPacketMsgBody.redPacketCreatorAvatar = redPacket0.getUserBase().getHeadImgUrl();
        }
        messageInfo1.body = redPacketMsgBody;
        // A red packet with a cover gets the styled dialog; one without a cover gets the plain
        // status dialog.
        if (redPacketMsgBody.getRedPacketCover() != null) {
            redPacketDialog = new StyleRedPacketDialog((ChatActivity) requireActivity(), messageInfo1);
            redPacketDialog.refreshStatus();
            redPacketDialog.setUpdateCallback(() -> handleRedPacketCover(messageInfo1, redPacketMsgBody));
        } else {
            redPacketStatusDialog = new RedPacketStatusDialog((ChatActivity) requireActivity(), messageInfo1);
            redPacketStatusDialog.show();
            redPacketStatusDialog.setUpdateCallback(() -> handleRedPacketStatus(messageInfo1, redPacketMsgBody));
        }
        return null;
    }

    /**
     * Positions at or beyond the adapter's item count are ignored instead of being notified.
     */
    private kotlin.Unit refreshMessageAt(int position) {
        if (chatLayout.getMessageLayout().getAdapter() == null) {
            return null;
        }

        if (chatLayout.getMessageLayout().getAdapter().getItemCount() > position) {
            chatLayout.getMessageLayout().getAdapter().notifyItemChanged(position);
        }
        return null;
    }

    private kotlin.Unit refreshMessageItem(final int position) {
        if (chatLayout.getMessageLayout().getAdapter() == null) {
            return null;
        }

        if (chatLayout.getMessageLayout().getAdapter().getItemCount() > position) {
            chatLayout.getMessageLayout().getAdapter().notifyItemChanged(position);
        }
        return null;
    }

    /**
     * The refresh event with code 62 is posted for this chat even when there is no message to
     * update.
     */
    private void updateTipMessage(final MessageInfo messageInfo, String text) {
        ToastUtil.toastShortMessage(text);
        if (messageInfo != null) {
            C2CChatManagerKit.getInstance().getCurrentProvider().updateMessageInfo(presenter.markTipExpanded(messageInfo));
        }
        EventBus.getDefault().post(new MessageEvent(62, chatInfo.getId()));
    }

    private void startChatWith(String userId) {
        if (getActivity() != null) {
            ChatActivity.startChatSimple(getActivity(), 1, userId, "");
        }
    }

    /**
     * A null conversation, an empty id and a group conversation all give the same toast. Only a
     * one-to-one conversation goes through the activity's exit confirmation before opening the new
     * chat.
     */
    private void openConversation(final ConversationInfo conversationInfo) {
        if (conversationInfo == null) {
            ToastUtil.toastShortMessage("暂无未读消息");
            return;
        }
        final String userId = conversationInfo.getId();
        if (StringUtils.isEmpty(userId)) {
            ToastUtil.toastShortMessage("暂无未读消息");
            return;
        }
        if (conversationInfo.isGroup()) {
            ToastUtil.toastShortMessage("暂无未读消息");
        } else if (getActivity() != null) {
            ((ChatActivity) getActivity()).confirmExit(false, () -> startChatWith(userId));
        }
    }

    /**
     * Both the detail request and the anti-cheat message are skipped unless a chat and an activity
     * are both present.
     */
    private void loadChatAndSendAntiCheat(boolean isC2C, String chatId) {
        if (chatInfo == null || getActivity() == null) {
            return;
        }
        presenter.loadChatDetail(this, chatInfo.getId());
        presenter.sendAntiCheatMessage(this, chatInfo.getId(), chatId, isC2C);
    }

    /**
     * A missing response, a missing id or an id of 0 all mean there is no lucky bag to show.
     */
    private void onLuckyBagLoaded(GetLuckyBagResponse luckyBagEvent) {
        if (luckyBagEvent == null || luckyBagEvent.getId() == null || luckyBagEvent.getId() == 0) {
            return;
        }
        if (!isAdded() || isDetached()) {
            return;
        }
        showLuckyBagDialog(luckyBagEvent);
        loadBottomTasks();
    }

    /**
     * The current chat info is set before the double-click guard, so it is updated even for
     * ignored taps. Taps within 500 ms of the last one send nothing.
     */
    private void onGifItemClick(BaseQuickAdapter adapter, View view, int position) {
        Emoji emoji = (Emoji) adapter.getItem(position);
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        if (DoubleClickUtils.isFastDoubleClick(500)) {
            return;
        }

        sendChatMessage(MessageInfoUtil.buildGifMessage(emoji, chatInfo.getId()));
        RecentEmojiManager.getInstance().insertRecentGifEmoji(emoji);
        // The input field is cleared only after the GIF has been sent and added to the recent
        // list.
        chatLayout.getInputLayout().getInputText().setText("");
    }

    /**
     * The floating window is always placed 94dp in from the right edge of the screen. The only
     * thing that changes is its vertical position.
     */
    private void adjustFloatingWindow(int top) {
        // When top is above 100, the window moves to 22% of the screen height, but only if the
        // stored banner height is greater than top. On a 2000px screen that is y = 440.
        if ((top > 100)) {
            int newPosition = (int) (ScreenUtils.getScreenHeight() * 0.22);
            if (bannerHeight > top) {
                if (floatingWindow != null)
                    floatingWindow.setPosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 94), newPosition);
            }
        } else {
            // When top is 100 or less, the window goes to the stored banner height. If no height
            // has been stored yet (0), it goes to 47% of the screen height, which is y = 940 on a
            // 2000px screen.
            if (floatingWindow == null) return;
            if (bannerHeight != 0) {
                floatingWindow.setPosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 94), (int) bannerHeight);
            } else {
                floatingWindow.setPosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 94), (int) (ScreenUtils.getScreenHeight() * 0.47));
            }
        }
    }

    /**
     * The top offset is kept as bannerHeight, which adjustFloatingWindow later uses for its
     * placement.
     */
    private void setBannerMetrics(float speed, float top) {
        bannerSpeed = speed;
        bannerHeight = top;
    }

    /**
     * The tab index is checked against the number of attached child views. If no view holder is
     * bound at that position, nothing is shown, and neither the timer nor the timestamp is
     * recorded.
     */
    private void showLoverTip(int tabPos, LoverTipDialog lastPopup) {
        int taskCount = chatLayout.getInputLayout().getFamilyTaskView().getChildCount();
        if (taskCount > 0 && tabPos < taskCount) {
            RecyclerView.ViewHolder viewHolder = chatLayout.getInputLayout().getFamilyTaskView().findViewHolderForAdapterPosition(tabPos);
            if (viewHolder != null) {
                View view = viewHolder.itemView;
                new XPopup.Builder(getActivity()).atView(view)
                        .popupPosition(PopupPosition.Top)
                        .hasShadowBg(false)
                        .shadowBgColor(Color.parseColor("#99000000"))
                        .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                        .navigationBarColor(Color.BLACK)
                        .asCustom(lastPopup).show();
                // The timer is registered under the name "new_cp_notify" with LoverTipTask for
                // this popup.
                TimerDispatchHelper.getInstance().addTimer("new_cp_notify", 3, new LoverTipTask(lastPopup));
                // The reminder time is saved in the current user's own preferences, and only after
                // the popup is actually shown.
                SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_love_diary_remind", System.currentTimeMillis());
            }
        }
    }
}
