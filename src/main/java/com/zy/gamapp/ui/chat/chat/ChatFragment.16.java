package com.zy.gamapp.ui.chat.chat;

import pay.WxPayRequest;

import recharge.RechargeConfig;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import attacher.ViewAttacher;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.AffinityRelationRecord;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatSquareMemoryCache;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftPlayView;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.NotifyBarrageMessage;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tuikit.tuigift.model.MessageGiftEvent;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.family.CheckRedPacketStatusResult;
import com.zy.gamapp.family.FamilyDataActivity;
import com.zy.gamapp.family.FamilyMemberListItem;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.family.ShareUserListsBottomSheetDialogFragment;
import com.zy.gamapp.family.affinity.AffinityUtils;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.CallHelper2;
import com.zy.gamapp.manager.YDWatchManManager;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.PositionGiftBean;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.redpackage.SendGroupRedPackageActivity;
import com.zy.gamapp.service.FloatVideoWindowService;
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.TimeFormatUtils;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import task.ChatHelper;

/**
 * Chat screen for both one-to-one (C2C) and group chats; chatInfo decides which manager kit,
 * listeners and extras are used. Most UI reactions arrive as MessageEvent types handled in
 * onMessageEvent.
 */
public class ChatFragment extends BaseChatFragment {

    public boolean chatAudio;
    public FamilyGiftPlayView giftPlayView;
    public ChatHelper chatHelper;
    public boolean isBlack;
    public boolean isLiked;
    public ChatInfo chatInfo;
    /**
     * Held weakly so the gift dialog is not kept alive by this fragment; it is dismissed when a
     * type 59 event arrives.
     */
    public WeakReference<GiftAndBackpackDialog> giftDialogRef;
    public ChatDetailResponse chatDetail2;
    public int tgsNumber;
    public ChatLayout chatLayout;
    public FamilyWrap familyWrap;
    public boolean adapterNotified;
    /**
     * True only between onResume and onPause; used to show the certification dialog only while
     * this screen is in front.
     */
    public boolean isResumed;
    public boolean floatWindowShown;
    public String extraValue;
    /**
     * 亲密等级
     */
    public String beginnerLevel = "0";
    public double defaultRatio = 6.0;
    public ArrayList<FamilyMemberListItem> familyMembers = new ArrayList<>();
    /**
     * The last input text saved as a draft, starting as "", so a draft is written only when the
     * text has changed since the last pause.
     */
    public String emptyText = "";
    /**
     * Runs on the main looper; for group chats all its pending callbacks are dropped in onPause.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main thread with subscriber priority 2, so all UI work below may touch views
     * directly.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 3) {
            //举报
            openReport();
        } else if (event.getType() == 4) {
            //充值
            DialogHelper.getInstance().showRechargeDialog(getActivity(),
                    RechargeConfig.INSTANCE.getRechargeSource(), RechargeConfig.INSTANCE.getRechargeType());

        } else if (event.getType() == 109) {
            showRedPacketStatus((CheckRedPacketStatusResult) event.getObjValue());

        } else if (event.getType() == 19) {
            this.getActivity().finish();

        } else if (event.getType() == 29 || event.getType() == 20) {
            clearNoticeInfo();

        } else if (event.getType() == 111) {
            reloadChatPage();

        } else if (event.getType() == 49) {
            WebActivity.launchWithTitle(this.getActivity(), H5Urls.getChatServiceUrl(), "客服");
        } else if (event.getType() == 50) {
            WebActivity.launchWithTitle(
                    this.getContext(), H5Urls.withAppParams(H5Urls.tollSettingUrl), "收费设置");

        } else if (event.getType() == 54) {
            //关注
            Map<String, Object> map = (Map<String, Object>) event.getObjValue();
            if (!map.containsKey("targetId") || !map.containsKey("like")) {
                return;
            }
            String targetId = (String) map.get("targetId");
            boolean isFollow;
            isFollow = (boolean) map.get("like");
            // Only a follow change for the peer of this chat is applied; the card JSON is rebuilt
            // from chatDetail2 so the message card shows the new follow state.
            if (!TextUtils.isEmpty(targetId) && targetId.equals(chatInfo.getId())) {
                isLiked = isFollow;
                chatDetail2.setMyLike(isFollow);
                String json = GsonUtils.toJson(chatDetail2);

                chatLayout.getMessageLayout().setCardData(json);
                updateBlackState(isBlack);
                chatLayout.getChatTitleBarView().isFollow(isLiked);
            }

        } else if (event.getType() == 55) {
            //右上角显示在线人数
            chatLayout.setIsShowOnline(event.getIntValue() == 1);

        } else if (event.getType() == 59) {
            giftDialogRef.get().dismiss();

            // No call is started while a gift animation is playing or when no duration was given.
            if(giftPlayView.getSvgePlayer().isAnimating() || TextUtils.isEmpty(event.getStringValue())){
                return;
            }
            String groupId = chatInfo.getId();
            String dura = TextUtils.isEmpty(event.getStringValue()) ? "0" : event.getStringValue();
            CallHelper2.getInstance().startCall(getActivity(), groupId, 1, TimeFormatUtils.parseLong(dura));

        } else if (event.getType() == 1) {
            //充值成功后处理
            String json = event.getStringValue();
            if (StringUtils.isEmpty(json)) {
                return;
            }
            WxPayRequest.WxPayRequestBuilder data = GsonUtils.fromJson(json, WxPayRequest.WxPayRequestBuilder.class);
            // A VIP purchase also sets the per-user VIP flag and floatWindowShown; any successful
            // recharge then sets sp_is_pay for the current user.
            if (data.getPayType().equals("buyVip")) {
                DialogHelper.getInstance().showBuyVipSuccessDialog(this.getContext(), data);

                //是否是会员
                SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_vip", true);
                floatWindowShown = true;
            }
            if (data.getPayType().equals("limit_recharge")) {
                // A limited recharge switches the current card to type 4.
                setCurrentCardType(4);
            }
            SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_pay", true);

        } else if (event.getType() == 84) {
            chatLayout.getTvNextView().setVisibility(View.GONE);

        } else if (event.getType() == 5) {
            beginnerLevel = event.getStringValue();
            chatLayout.setCloseNum(event.getStringValue());
            chatLayout.loadIntimacyImg(R.mipmap.heart);

        } else if (event.getType() == 110) {
            // 家族礼物
            if (chatInfo == null || !chatInfo.isGroup()) return;
            if (!(event.getObjValue() instanceof V2TIMMessage)) return;

            V2TIMMessage message = (V2TIMMessage) event.getObjValue();
            // Gift messages for other groups are ignored, so one group never plays another group's
            // gifts.
            if (!message.getGroupID().equals(chatInfo.getId())) return;

            V2TIMCustomElem customElem = message.getCustomElem();
            // The custom element's data is read as a string, and only its "content" field is
            // parsed into the gift model.
            FamilyGiftModel giftModel = new Gson().fromJson(
                    JsonUtils.getString(new String(customElem.getData()), "content"),
                    FamilyGiftModel.class);

            giftPlayView.receiveGift(giftModel);

        } else if (event.getType() == 113) {
            if (chatLayout == null){
                return;
            }
            // Focus and the soft keyboard are applied after 300 ms instead of at once; the layout
            // is looked up again when the runnable runs.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //弹出键盘
                    getChatLayout(ChatFragment.this).getInputLayout().mTextInput.requestFocus();
                    KeyboardUtils.showSoftInput(getChatLayout(ChatFragment.this).getInputLayout().mTextInput);
                }
            }, 300L);

        } else if (event.getType() == 114) {
            new ShareUserListsBottomSheetDialogFragment((AppCompatActivity) requireActivity()).show();

        } else if (event.getType() == 115) {
            int familyId = event.getIntValue();
            // A negative id means "the current family"; without a loaded family there is nothing
            // to open, so the event is dropped.
            if (familyId < 0 && familyWrap == null) {
                return;
            }
            if (familyId < 0) {
                familyId = familyWrap.getFamily().getId();
            }
            startActivity(new Intent(requireActivity(), FamilyDataActivity.class)
                    .putExtra("extraCommon", familyId));

        } else if (event.getType() == 116) {
            GiftListBean giftActivityLeftInfo = new GiftListBean();
            giftActivityLeftInfo.setId(event.getIntValue());
            showGiftDialog2(giftActivityLeftInfo, 0);

        } else if (event.getType() == 117) {
            // Taps within 500 ms of the previous one are ignored so the send screen opens once.
            if (DoubleClickUtils.isFastDoubleClickL(500L)) {
                return;
            }
            // Families with fewer than 5 members are refused; if family data is not loaded, the
            // check is skipped and the send screen may still open.
            if (this.familyWrap != null && this.familyWrap.getFamily() != null && this.familyWrap.getFamily().getMemberNum() < 5) {
                ToastUtils.showShort("红包功能于家族人数大于5时开放");
                return;
            }
            if (chatInfo != null && !TextUtils.isEmpty(chatInfo.getId())) {
                requireActivity().startActivity(new Intent(requireActivity(), SendGroupRedPackageActivity.class)
                        .putExtra("param_gid", chatInfo.getId()));
            }

        } else if (event.getType() == 118) {
            reloadChatPage();

        } else if (event.getType() == 120) {
            if (isGroupChat()) {
                presenter.requestCpInvite(this, event.getStringValue());
            }

        } else if (event.getType() == 121) {
            onTextCommand(event.getStringValue());

        } else if (event.getType() == 122) {
            presenter.loadCpNickLabel(this);

        } else if (event.getType() == 132) {
            onDanmuMessage(event);

        } else if (event.getType() == 131) {
            handleFamilyEnterEvent(event);
            handleDecorateEffect(event);

        } else if (event.getType() == 133) {
            String giftId = event.getStringValue();
            GiftListBean info = new GiftListBean();
            info.setId(TimeFormatUtils.parseIntOrZero(giftId));
            showGiftDialog2(info, 0);

        } else if (event.getType() == 146) {
            onGiftEvent((MessageGiftEvent) event.getObjValue());

        } else if (event.getType() == 149) {
            onPositionGift((PositionGiftBean) event.getObjValue());

        } else if (event.getType() == 143) {
            onNotifyBarrage((NotifyBarrageMessage) event.getObjValue());

        } else if (event.getType() == 129) {
            handleStringEvent(event.getStringValue());

        } else if (event.getType() == 140) {
            onGiftMessageLite((MessageGiftEvent) event.getObjValue());

        } else if (event.getType() == 148) {
            if (event.getObjValue() instanceof Emoji) {
                showDeleteEmoticonDialog((Emoji) event.getObjValue());
            }

        } else if (event.getType() == 150) {
            //弹出认证弹窗
            if (isResumed) {
                DialogHelper.getInstance().showGeneralCertificationDialog(requireActivity());
            }

        } else if (event.getType() == 156) {
            if (isGroupChat() && event.getObjValue() instanceof AffinityRelationRecord) {
                AffinityRelationRecord record = (AffinityRelationRecord) event.getObjValue();
                AffinityUtils.INSTANCE.dealAffinityDialog(requireActivity(), record);
            }

        } else if (event.getType() == 157) {
            onLoveDiaryMessage(event.getStringValue());
        } else if (event.getType() == 158) {
            handleFlaggedMessage(event.getStringValue(), true);
        } else if (event.getType() == 175) {
            //快速聊天
            FastMessageBean message = (FastMessageBean) event.getObjValue();
            List<String> list = new ArrayList<>();
            list.add(message.getId());
            ((ChatPresenter)presenter).sendFastMessages(getContext(), chatInfo.getId(), list, chatAudio);

        }else if (event.getType() == 142) {
            loadBottomTasks();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only C2C chats stop and clear gift animations here; onResume restarts them for C2C
        // chats.
        if (chatInfo.isC2C()) {
            this.giftPlayView.stopAndClearAnimations();
        }
        this.isResumed = false;
        this.adapterNotified = false;
        if (chatLayout != null && chatLayout.getInputLayout() != null) {
            String currentText = chatLayout.getInputLayout().getInputText().getText().toString();
            // A draft is stored only when the text differs from the last stored one, and only C2C
            // chats store it, keyed as "c2c_" plus the chat id.
            if (chatInfo != null && !emptyText.equals(currentText)) {
                this.emptyText = currentText;
                // 保存草稿
                if (!chatInfo.isGroup()) {
                    ConversationManagerKit.getInstance().setDraft(
                            "c2c_" + chatInfo.getId(), currentText);
                }
            }

            chatLayout.onPause();
            if (chatInfo != null && chatInfo.isGroup()) {
                // 清理所有挂起的回调
                mainHandler.removeCallbacksAndMessages(null);
            }
        }
        // Cancels the limit-recharge timer so it cannot fire while this screen is paused.
        TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey("chat_limit_recharge");

        if (chatInfo != null && chatInfo.isGroup()) {
            reportFamilyActive2();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isResumed = true;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // chatInfo is replaced from the arguments on every resume; a missing ChatInfo leaves
            // it null and ends here.
            ChatInfo info = (ChatInfo) arguments.getSerializable("ChatInfo");
            chatInfo = info;
            if (info == null) {
                return;
            }
            // 群聊信息以 GroupInfo 形式重新解析
            if (info.getType() == 2) {
                // Type 2 chats are rebuilt as GroupInfo by a JSON round trip, so the same fields
                // are kept but the object becomes a GroupInfo.
                chatInfo = GsonUtils.fromJson(GsonUtils.toJson(chatInfo), GroupInfo.class);
            }
            tgsNumber = ChatSquareMemoryCache.INSTANCE.extractTgsNumber(chatInfo.getId());
            if (chatInfo.isGroup()) {
                loadGroupInfo();
                refreshGroupData();
                // Group chats return here, so the call restore, gift animation resume and bottom
                // tip refresh below run only for C2C chats or when there are no arguments.
                return;
            }
            loadC2CChatInfo();
        }
        if (chatInfo.isC2C()) {
            giftPlayView.resumeReceiveAnimations();
        }
        // 通话进行中时回到通话页面
        if (!CallConfig.isSmallCalling && !ServiceUtils.isServiceRunning(FloatVideoWindowService.class)
                && CallConfig.isCalling || CallConfig.isToAnswer) {
            int callType = CallConfig.callType;
            // Type 1 opens the video call screen and type 0 the audio one; other types open
            // nothing.
            if (callType == 1) {
                Intent intent = new Intent(getActivity(), TCVideoCallActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (callType == 0) {
                Intent intent = new Intent(getActivity(), TCAudioCallActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        if (chatLayout != null && chatLayout.getTvBottom() != null && chatLayout.getTvBottom().getVisibility() == View.VISIBLE) {
            refreshBottomTip();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The message listener is registered on the group or the C2C manager to match this chat;
        // with no chatInfo neither is registered.
        if (chatInfo != null && chatInfo.isGroup()) {
            GroupChatManagerKit.getInstance().addMsgListener();
            initGroupChat();
        } else if (chatInfo != null && !chatInfo.isGroup()) {
            C2CChatManagerKit.getInstance().addMsgListener();
            initC2CChat();
        }
        new ViewAttacher().attach(this);
        if (chatLayout != null) {
            // delayedInit runs 100 ms later, after the view has been attached.
            chatLayout.postDelayed(() -> delayedInit(), 100L);
        }
    }

    @Override
    public void subMoneyMessage(MessageInfo info) {
        if (getActivity() != null) {
            YDWatchManManager.watchView(getActivity().findViewById(R.id.send_btn),
                    YDWatchManManager.TAG_SEND);
        }
        // Messages to a blacklisted peer are not sent; the user is offered to remove the peer from
        // the blacklist, with the chat id parsed as a long.
        if (isBlack) {
            presenter.showRemoveBlackListDialog(getContext(), TimeFormatUtils.parseLong(chatInfo.getId()));
            return;
        }
        if (info.getTimMessage() != null) {
            MessageInfoUtil.getCloudCustomData(info);
        }
        if (chatLayout.mAdapter != null) {
            ChatProvider currentProvider;
            if (isGroupChat()) {
                currentProvider = GroupChatManagerKit.getInstance().getCurrentProvider();
            } else {
                currentProvider = C2CChatManagerKit.getInstance().getCurrentProvider();
            }
            LogUtils.e("chatProvider:" + currentProvider);
            // The message is sent at once only when the manager's current provider is the one
            // bound to the list adapter.
            if (currentProvider != null || chatLayout.mAdapter == null) {
                MessageListAdapter mAdapter = chatLayout.mAdapter;
                if (mAdapter == null || currentProvider == mAdapter.iChatProvider) {
                    doSendMessage(info);
                    return;
                }
            }
            // 当前会话的数据源与列表适配器不一致时重新绑定
            if (chatInfo.isC2C()) {
                C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
            } else {
                GroupChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
            }
            if (isGroupChat()) {
                GroupChatManagerKit.getInstance().mCurrentProvider = (ChatProvider) chatLayout.mAdapter.iChatProvider;
                if (GroupChatManagerKit.getInstance().mCurrentProvider != null) {
                    GroupChatManagerKit.getInstance().mCurrentProvider.setAdapter(chatLayout.mAdapter);
                }
            } else {
                C2CChatManagerKit.getInstance().mCurrentProvider = (ChatProvider) chatLayout.mAdapter.iChatProvider;
                if (C2CChatManagerKit.getInstance().mCurrentProvider != null) {
                    C2CChatManagerKit.getInstance().mCurrentProvider.setAdapter(chatLayout.mAdapter);
                }
            }
        }
        doSendMessage(info);
    }

}
