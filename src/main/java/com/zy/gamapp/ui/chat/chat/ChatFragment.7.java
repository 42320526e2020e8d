package com.zy.gamapp.ui.chat.chat;

import task.TaskGroup;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.lifecycle.LifecycleOwner;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.BottomTaskResponse;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftPlayView;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.Airdrop;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketMsgBody;
import com.tencent.qcloud.tim.uikit.modules.message.SystemEventMessage;
import com.tencent.qcloud.tuicore.databinding.LayoutDanmuMessageBinding;
import com.tencent.qcloud.tuicore.databinding.SeatAnimLayoutBinding;
import com.tencent.qcloud.tuicore.effect.SeatEffect;
import com.tencent.qcloud.tuikit.tuigift.model.MessageGiftEvent;
import com.zy.gamapp.AppConfig2;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.dialogs.BaseBottomPopup;
import com.zy.gamapp.dialogs.ChatLimitRechargeDialog;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.family.CheckRedPacketStatusResult;
import com.zy.gamapp.family.Family;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.helper.AnimCacheHelper;
import com.zy.gamapp.model.BottomBean;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.RecordResponse;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.pvp.ChatViewModel;
import com.zy.gamapp.redpackage.RedPacketDetailActivity;
import com.zy.gamapp.redpackage.RedPacketStatusDialog;
import com.zy.gamapp.redpackage.StyleRedPacketDialog;
import com.zy.gamapp.ui.mine.web.SmallGameViewModel;
import com.zy.gamapp.ui.lantaren.VoicePartyViewModel;
import com.zy.gamapp.ui.wiget.ChattingSubsilyLayout;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamlib.base.constant.AppRuntimeKt;
import com.zy.gamlib.base.task.TaskPriority;
import com.zy.gamlib.base.utils.SvgaUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends BaseChatFragment {

    public TaskGroup chatMenuHelper;
    public boolean guardEnabled;
    public SeatAnimLayoutBinding seatAnimBinding;
    public StyleRedPacketDialog styleRedPacketDialog;
    public FamilyGiftPlayView giftPlayView;
    public int pageState;
    public ChattingSubsilyLayout chattingSubsilyLayout;
    public boolean firstResume;
    public BaseBottomPopup bottomPopup;
    public LayoutDanmuMessageBinding danmuBinding;
    public View rootView;
    public ChatLimitRechargeDialog chatLimitRechargeDialog;
    public VoicePartyViewModel voicePartyViewModel;
    public boolean hasLoaded;
    public SmallGameViewModel smallGameViewModel;
    public ChatInfo chatInfo;
    public RedPacketStatusDialog redPacketStatusDialog;
    public int familyId;
    public V2TIMSimpleMsgListener simpleMsgListener;
    public ChatLayout chatLayout;
    public FamilyWrap familyWrap;
    public boolean isVisibleToUser;
    public double threshold = 6.0;
    public ArrayList<Integer> giftIdList = new ArrayList<>();

    /**
     * Queues a seat decoration effect from a group event. Nothing plays in one-to-one chat, when
     * effects are disabled in settings, when the event's familyId differs from this chat's, or
     * when any check below fails. Malformed JSON is swallowed by the outer catch.
     */
    public final void handleDecorateEffect(MessageEvent mes1) {
        if (!isGroupChat()) {
            return;
        }
            if (AppRuntimeKt.getUserAppSettings().getEffectDisabled()) {
                return;
            }
            String stringValue1 = mes1.getStringValue();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(stringValue1);
                if (jsonObject.optInt("familyId") != this.familyId) {
                    return;
                }
                JSONArray decorateResources = jsonObject.optJSONArray("decorateResources");
                JSONObject decorateItemJsonObject = null;
                // Only the first resource of type 6 is used; later ones are ignored.
                for (int i = 0; i < decorateResources.length(); i++) {
                    JSONObject jsonobject = decorateResources.getJSONObject(i);
                    if (jsonobject.getInt("type") == 6) {
                        decorateItemJsonObject = jsonobject;
                        break;
                    }
                }
                if (decorateItemJsonObject == null)
                    return;

                LogUtils.e("decorateItemJsonObject:"+decorateItemJsonObject.toString());
                String mp4Url;
                String mp4Md5;
                try {
                    // url and md5 are both required. A missing key ends the method instead of
                    // defaulting to an empty string.
                    mp4Url = decorateItemJsonObject.getString("url");
                    mp4Md5= decorateItemJsonObject.getString("md5");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                int cardLevel = jsonObject.optInt("cardLevel");
                if(jsonObject.optBoolean("hideMyself",false)){
                    return;
                }

                String nickName = jsonObject.optString("nickName");
                if(TextUtils.isEmpty(nickName)){
                    return;
                }
                String decorateName=decorateItemJsonObject.optString("name");
                if(TextUtils.isEmpty(decorateName)){
                    return;
                }
                if(TextUtils.isEmpty(mp4Url)){
                    return;
                }
                // A URL that contains a dot must end in mp4 or svga, so a ".png" resource is
                // dropped. A URL with no dot at all passes unchanged.
                if (!TextUtils.isEmpty(mp4Url) && mp4Url.contains(".")) {
                    if (!mp4Url.endsWith("mp4") && !mp4Url.endsWith("svga")) {
                        return;
                    }
                }
                SeatEffect decorateEffect = new SeatEffect(mp4Url, mp4Md5, seatAnimBinding, nickName,
                        decorateName, jsonObject.optString("headImg"), this);
                // Card level sets the queue priority. 8 is HIGH and 7 is DEFAULT. Every other
                // value is LOW, including a missing level, which reads as 0.
                if (cardLevel == 8) {
                    decorateEffect.setPriority(TaskPriority.HIGH);
                }else if(cardLevel == 7){
                    decorateEffect.setPriority(TaskPriority.DEFAULT);
                }else{
                    decorateEffect.setPriority(TaskPriority.LOW);
                }
                // The effect joins the group panel's task queue instead of playing at once, so the
                // priority above decides its order against other queued effects.
                getGroupPanel().addTask(true, decorateEffect);



            } catch (JSONException e) {

            }
    }

    @Override
    public void bindAirdropView(AirdropDetails details) {
        chatLayout.setAirdropViewData(details);
        // The view gets the data even when it is null; only the click listener needs details, so
        // it is attached only for non-null details.
        if (details == null) return;
        chatLayout.airdropView.setOnClickListener(new ThrottledClickListener(v -> onAirdropClicked(details, v)));
    }

    @Override
    public void markStealthMenuItem(int pos) {
        ((BottomBean) bottomPopup.getBaseBottomPopupAdapter().getData().get(pos)).setName("在线对TA隐身");
        ((BottomBean) bottomPopup.getBaseBottomPopupAdapter().getData().get(pos)).setRightIcon(R.mipmap.ic_stealth_nor);
        // Both edits change the adapter's own item at pos, so this notify is what redraws the row.
        bottomPopup.getBaseBottomPopupAdapter().notifyItemChanged(pos);
        this.chatLayout.getChatTitleBarView().setMaskTvVisible(View.GONE);
        // The conversation key is the chat id with the c2c_ prefix, e.g. id 123 gives "c2c_123".
        ConversationManagerKit.getInstance().cancelMarkConversation("c2c_" + chatInfo.getId(), 8589934592L);
    }

    @Override
    public void setFastMessages(RecordResponse infoList) {
        if (infoList == null) {
            return;
        }
        List<FastMessageBean> userSendPhotos = infoList.getUserSendPhotos();
        List<FastMessageBean> userSendWords = infoList.getUserSendWords();
        List<FastMessageBean> userSendVoices = infoList.getUserSendVoices();
        // The argument order is voices, photos, words, which differs from the order they are read
        // above. Keep the two lists aligned when editing.
        chatLayout.getInputLayout().setFastMessageData(userSendVoices,userSendPhotos,userSendWords,true);
        chatLayout.scrollToEnd();
    }

    public final void openGiftSenderProfile(MessageInfo messageInfo) {
        Object body = messageInfo.body;
        if(body instanceof FamilyGiftModel){
            FamilyGiftModel giftModel = (FamilyGiftModel) body;
            // Nothing opens when extInfo or its userId is missing. The card requested is for
            // toUserId, shown with toUserNickName.
            if (giftModel.getExtInfo()==null || TextUtils.isEmpty(giftModel.getExtInfo().getUserId())) {
                return;
            }
            String toUserNickName = giftModel.getExtInfo().getToUserNickName();
            String userId = giftModel.getExtInfo().getToUserId();
            presenter.requestLiveUserCard(requireActivity(), userId,toUserNickName);
        }
    }

    public final void refreshChatState() {
        if (chatLayout != null) {
            chatLayout.onResume();
        }
        // The fragment's own family is preferred, then the cached current family. With neither,
        // banners are not loaded either.
        FamilyWrap family = familyWrap != null ? familyWrap : cache.FamilyManager.getCurrentFamily();
        if (family == null) return;
        updateFamily(family);
        if (chatInfo != null && chatInfo.isGroup()) {
            // Only group chats load banners: position 30 by default, 29 when guardEnabled.
            int positionId = 30;
            if (guardEnabled) {
                positionId = 29;
            }
            presenter.loadBanners(this, positionId);
        }
    }



    public final void sendGiftEvent(MessageGiftEvent messageGift, GiftListBean gift) {

        // A GroupInfo chat sends through the family batch call with a count of 1 and the shared
        // giftIdList, so familyWrap must be set. Other chats send one gift to chatInfo.
        if (chatInfo instanceof GroupInfo) {
            ChatPresenter chatPresenter = (ChatPresenter) presenter;
            chatPresenter.sendFamilyGiftBatch(getContext(), familyWrap.getFamily().getId(), gift, 1, giftIdList,false);
        } else {
            presenter.sendGiftNoCallback(this, chatInfo, gift, 1);
        }
    }

    public final void checkFamilyRedPacket(Family family) {
        getRedPacketViewModel().checkRedPacketStatus(family.getId(), new ResponseObserver<CheckRedPacketStatusResult>(this) {
            @Override
            public void onSuccessful(GamResponse<CheckRedPacketStatusResult> response) {
                // Only resultCode 0 with data is handed on; any other response is ignored
                // silently.
                if (response.getResultCode() == 0 && response.getData() != null) {
                    CheckRedPacketStatusResult data = response.getData();
                    ChatFragment.handleRedPacketStatus(ChatFragment.this, data);
                }
            }
        });
    }

    @Override
    public void refreshAirdropItem(int index, Airdrop airdrop) {
        if (chatLayout.getMessageLayout().getAdapter() == null) {
            return;
        }
        // The row is redrawn first, then the display animation plays. A .mp4 URL goes through the
        // cached animation view with its md5; anything else is played as SVGA.
        chatLayout.getMessageLayout().getAdapter().notifyItemChanged(index);
        if (airdrop!=null && !StringUtils.isEmpty(airdrop.getDisplayUrl())) {
            if (airdrop.getDisplayUrl().endsWith(".mp4")) {
                AnimCacheHelper.getInstance().playAnimation(giftPlayView.getAnimView(), airdrop.getDisplayMd5(), airdrop.getDisplayUrl());
            } else {
                SvgaUtils.playSvgaFromUrl(airdrop.getDisplayUrl(), this.giftPlayView.getSvgePlayer());
            }
        }
    }

    /**
     * Only one red-packet dialog is open at a time. Any styled or status dialog is dismissed and
     * cleared before a new one is built. A claimed packet (isGet) opens the detail screen instead,
     * with the body passed as JSON.
     */
    public final void clickRedPacket(View groupAvatar, int pos, MessageInfo info) {
        if(!(info.body instanceof RedPacketMsgBody)){
            LogUtils.e("clickRedPacket");
            return;
        }


        if(styleRedPacketDialog !=null){
            styleRedPacketDialog.dismiss();
            styleRedPacketDialog =null;
        }

        if(redPacketStatusDialog!=null){
            redPacketStatusDialog.dismiss();
            redPacketStatusDialog=null;
        }
        RedPacketMsgBody redPacketInfo= (RedPacketMsgBody) info.body;
        info.getTimMessage();
        RedPacketMsgBody body1 = (RedPacketMsgBody) info.body;
        if (redPacketInfo.isGet) {
            Intent intent = new Intent(requireActivity(), RedPacketDetailActivity.class);
            intent.putExtra("redpacketinfo", GsonUtils.toJson(redPacketInfo));
            requireActivity().startActivity(intent);
        } else {
            LogUtils.e("clickRedPacket RedPacketStatusDialog");

            // A packet with a cover gets the styled dialog, otherwise the plain status dialog.
            // Both require the host activity to be a ChatActivity, or the cast throws.
            if(body1.getRedPacketCover()!=null){
                styleRedPacketDialog = new StyleRedPacketDialog((ChatActivity) this.requireActivity(), info);
                styleRedPacketDialog.show();
                styleRedPacketDialog.setUpdateCallback(() -> {
                    return onStyleRedPacketClosed(pos);
                });
            }else{
                redPacketStatusDialog = new RedPacketStatusDialog((ChatActivity) this.requireActivity(), info);
                redPacketStatusDialog.show();
                redPacketStatusDialog.setUpdateCallback(() -> {
                    return onStatusRedPacketClosed(pos);
                });

            }

        }

    }


    public final void refreshInviteMenu() {
        if (cache.FamilyManager.getCurrentFamily() == null) {
            return;
        }
        // The P2P menu is configured only when the current family allows invites. Nothing here
        // resets it when invites are off.
        if (cache.FamilyManager.getCurrentFamily().getFamily().isAllowInvite()) {
            chatLayout.getInputLayout().configP2PMenuData();
        }
    }

    public final void refreshRewardVisibility() {
        // The preference file is per user id. With no stored value, rewards show for users who are
        // not men and stay hidden for men.
        boolean isShowReward = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_is_show_chat_reward", !UserInfo.getInstance().isMan());
        chatLayout.getMessageLayout().setShowReward(isShowReward);
    }

    public final void handleRewardTips(SystemEventMessage systemEventMessage) {
        try {
            JSONObject jsonObject = new JSONObject(systemEventMessage.getEventData());
            int msgCount = jsonObject.optInt("msgCount", 0);
            // manUserId is read as a long and made a string so it compares with the chat id, e.g.
            // 123 becomes "123". A missing value gives "0", which never matches a real id.
            String manUserId = "" + jsonObject.optLong("manUserId");
            JSONArray rewardTips = jsonObject.optJSONArray("rewardTips");

            if (!manUserId.equals(chatInfo.getId())) {
                return;
            }
            ArrayList<String> tips = new ArrayList<>();
            // A null or empty rewardTips gives an empty list, which is still passed on so the
            // count updates.
            if (rewardTips != null && rewardTips.length() > 0) {
                for (int i = 0; i < rewardTips.length(); i++) {
                    tips.add(rewardTips.optString(i));
                }
            }
            if (chattingSubsilyLayout != null) {
                chattingSubsilyLayout.updateMsgCount(msgCount, tips);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 打开聊天室用户信息
     *
     * @param messageInfo 自定义消息
     */
    public final void openChatUserProfile(MessageInfo messageInfo, String src, String join) {
        // Only group chats open this card; one-to-one chats return before parsing.
        if(isC2CChat()){
            return;
        }
        try {

            V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
            String data = new String(customElem.getData());
            JSONObject jsonObject = new JSONObject(data);
            // The payload is nested: the outer JSON holds a content string that is itself JSON.
            jsonObject = new JSONObject(jsonObject.getString("content"));
            String targetId = "";
            // src "left" opens the sender's card; any other value opens the receiver's.
            if (Objects.equals(src, "left")) {
                targetId = jsonObject.getString("fromUserId");
            } else {
                targetId = jsonObject.getString("toUserId");
            }
            presenter.requestLiveUserCard(requireActivity(), targetId, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initDanmuBinding() {
        // rootView must be set before this, since the danmu layout is inflated straight into its
        // fragmentRoot.
        RelativeLayout hookLayout = (RelativeLayout) rootView.findViewById(R.ViewIds.fragmentRoot);
        this.danmuBinding = LayoutDanmuMessageBinding.inflate(getLayoutInflater(), hookLayout, true);
    }

    /**
     * V2TIMManager removes a listener by the same instance, so the reference is kept in
     * simpleMsgListener.
     */
    public final void registerSimpleMsgListener() {
        simpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgID, sender, text);
                // Every incoming text or custom message hands its sender to onUserInfoReceived
                // before anything else.
                ChatFragment.onUserInfoReceived(ChatFragment.this, sender);
            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                ChatFragment.onUserInfoReceived(ChatFragment.this, sender);
                try {

                    String jsonStr = new String(customData);
                    AppLogger.logInfo("收到自定义消息===:" + jsonStr);
                    // Parsing happens only when customMsgEnabled is on and the payload is
                    // non-empty.
                    if (!TextUtils.isEmpty(jsonStr) && AppConfig2.customMsgEnabled) {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        if (jsonObject.has("content")) {
                            String contentStr = jsonObject.getString("content");
                            // A content containing the couple text plays the SVGA with both
                            // avatars and stops here. sendPlainMessage runs as its callback.
                            if (contentStr.contains("成为情侣")) {

                                SvgaUtils.playSvgaWithAvatars(
                                        ChatFragment.this,
                                        "https://assets.example/svga/mm_loves.svga",
                                        ChatFragment.getGiftPlayView(ChatFragment.this).getSvgePlayer(),
                                        jsonObject.getString("leftHeadUrl"),
                                        jsonObject.getString("rightHeadUrl"),
                                        this::sendPlainMessage
                                );

                                return;
                            }
                        }

                        boolean isInteractEffect = false;
                        // Only customType 37 or a non-empty giftId gets past here. Every return in
                        // this block also skips the dataType check further down, including the
                        // couple-effect return above.
                        if (jsonObject.has("customType") && jsonObject.getInt("customType") == 37) {
                            isInteractEffect = true;
                        }
                        boolean isGiftMsg = false;
                        if (jsonObject.has("giftId") && !jsonObject.getString("giftId").isEmpty()) {
                            isGiftMsg = true;
                        }
                        if (!isInteractEffect && !isGiftMsg) {
                            return;
                        }

                        // Gifts animate only when sent by the current user or by this chat's
                        // partner, so traffic from other conversations is not played here.
                        if(sender.getUserID().equals(UserInfo.getInstance().getUserId()) || sender.getUserID().equals(ChatFragment.getChatInfo(ChatFragment.this).getId())) {
                            FamilyGiftModel itemData = ((ChatPresenter) ChatFragment.getPresenter(ChatFragment.this)).parseGiftModel(jsonObject,sender.getUserID(),isInteractEffect);

                            if(isInteractEffect){
                                itemData.setGiftType("GIFT_INTERACT_EFFECT");
                            }
                            ChatFragment.getGiftPlayView(ChatFragment.this).receiveGift(itemData);
                            // A count above 1 also shows the gift notice; a single gift only
                            // animates.
                            if(itemData.getGiftNum()>1){
                                ChatFragment.showGiftNotice(ChatFragment.this, false,sender.getNickName(),ChatFragment.getUserId(ChatFragment.this),itemData.getGiftName(),itemData.getImageUrl(),itemData.getGiftNum());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dataType check runs after gift handling and after any caught exception, but
                // not after the early returns above. A value of "10" sends MessageInfoUtil.ydToken
                // to this chat through the presenter.
                String innerMessage = JsonUtils.getString(new String(customData), "dataType");
                if (!StringUtils.isEmpty(innerMessage)) {
                    if (innerMessage.equals("10")) {
                        ((ChatPresenter) ChatFragment.getTaskPresenter(ChatFragment.this)).sendMessageWithoutAntiCheat((LifecycleOwner) ChatFragment.this.getContext(), ChatFragment.getChatInfo(ChatFragment.this).getId(), MessageInfoUtil.ydToken);
                    }
                }
            }

            private void sendPlainMessage(){
                ((ChatPresenter) ChatFragment.getChatPresenter(ChatFragment.this)).sendMessageWithoutAntiCheat((LifecycleOwner) ChatFragment.this.getContext(),ChatFragment.getChatInfo(ChatFragment.this).getId(),"");
            }
        };
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener);
    }

    /**
     * Finds the adapter row whose message seq equals messageInfo's, copies status and isGet onto
     * that row's body, and redraws the row. It returns true only when there is no adapter or
     * messageInfo has no IM message. A match, no match or a non-red-packet row all return false.
     */
    public final boolean updateRedPacketMessage(MessageInfo messageInfo, RedPacketMsgBody redPacketInfo) {

        MessageListAdapter redPacketAdapter = chatLayout.mAdapter;

        if (redPacketAdapter == null) {
            return true;
        }

        if (messageInfo.getTimMessage() == null){
            return true;
        }

        int itemCount = redPacketAdapter.getItemCount();

        for (int index = 0; index < itemCount; index++){
            MessageInfo item = redPacketAdapter.getItem(index);
            if (item == null || item.getTimMessage() == null){
                continue;
            }

            V2TIMMessage timMessage = messageInfo.getTimMessage();
            if (timMessage == null || timMessage.getSeq() != item.getTimMessage().getSeq()) {
                continue;
            }

            if (!(item.body instanceof RedPacketMsgBody)) {
                return false;
            }

            RedPacketMsgBody body = (RedPacketMsgBody) item.body;
            body.status = redPacketInfo.status;
            body.isGet = redPacketInfo.isGet;

            redPacketAdapter.notifyItemChanged(index);
            return false;
        }
        return false;
    }

    public final TaskGroup getGroupHelper() {
        // Created on first use and reused, so every caller shares the same task group.
        if (chatMenuHelper == null) {
            chatMenuHelper = new TaskGroup("group4", true, false);
        }
        return chatMenuHelper;
    }

    public final void showStealthDialog() {
        // Skips when detached or when the activity is finishing, because the popup needs a live
        // window.
        if (getContext() == null || getActivity().isFinishing()) {
            return;
        }
        DeleteDialog dialog = new DeleteDialog(getContext());
        dialog.setSureTxt("去获取");
        dialog.setContent("开通会员后可使用在线对其隐身功能");
        // Confirming leads on to the VIP purchase dialog.
        dialog.setCallBack(this::showBuyVipDialog);

        new XPopup.Builder(getContext())
                .bBCbcBb(Boolean.FALSE)
                .CBBbBBb(0xFF000000)
                .asCustom(dialog)
                .show();
    }


    @Override
    public void loadBottomTasks() {
        ChatViewModel v = getChatViewModel();
        LifecycleOwner owner = getActiveLifecycleOwner();
        // Any missing piece skips the request, and it is not retried.
        if (v == null || chatInfo == null || owner == null) return;

        // 加载底部任务
        v.queryChatFreeBag(chatInfo.getId(), new ResponseObserver<BottomTaskResponse>(owner) {
            @Override
            public void onSuccessful(GamResponse<BottomTaskResponse> response) {
                // The chat layout is checked again because the response can arrive after the view
                // is gone.
                if (response.getResultCode() == 0 && response.getData() != null && ChatFragment.getChatLayout(ChatFragment.this) != null) {
                    ChatFragment.handleBottomTasks(ChatFragment.this, response.getData());
                    ChatFragment.refreshBottomTasks(ChatFragment.this);
                }
            }
        });
    }
}
