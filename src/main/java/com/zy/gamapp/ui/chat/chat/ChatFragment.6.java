package com.zy.gamapp.ui.chat.chat;

import app.adapter.ChatBannerAdapter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.view.DebouncedClickListener;

import functions.Supplier;
import functions.Callback;

import app.storage.DatabasePreferences;
import app.callback.TaskCallback;
import app.callback.CallbackUtils;
import transform.RoundedCornersTransform;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.cy.yuetian.R;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.base.UIChatKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MemberLevel;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftPlayView;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.Airdrop;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.NotifyBarrageMessage;
import com.tencent.qcloud.tuicore.databinding.EffectFamilyGiftNotifyItemBinding;
import com.tencent.qcloud.tuicore.effect.FamilyGiftNotifyEffect;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.business.BusinessViewModel;
import com.zy.gamapp.dialogs.ConfessionLetterPopupDialog;
import com.zy.gamapp.dialogs.FamilyOwnerComfirmBottomSheetDialogFragment;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.family.Count;
import com.zy.gamapp.family.Family;
import com.zy.gamapp.family.FamilyMemberListItem;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.family.UserBase;
import com.zy.gamapp.helper.AnimCacheHelper;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.NotifyBarrageHelper;
import com.zy.gamapp.helper.CallHelper2;
import com.zy.gamapp.model.requestBean.ChatBannerBean;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.PositionGiftBean;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.UriUtils;
import com.zy.gamapp.utils.BrandUtils;
import com.zy.gamlib.base.utils.CollectionUtils;
import com.zy.gamlib.base.utils.SvgaUtils;
import kotlin.Unit;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChatFragment extends BaseChatFragment {
    /**
     * The state stays PENDING until the chat detail arrives and resolves it.
     */
    public ChatQuickMessageState quickMessageState = ChatQuickMessageState.PENDING;

    public View rootView;
    public boolean bannerVisible;
    public boolean guardEnabled;
    public ChatInfo chatInfo;
    public ChatLayout chatLayout;

    public ChatDetailResponse chatDetail;
    public FamilyWrap familyWrap;
    public boolean chatAudio;
    public boolean isInBlackList;
    public List<ChatDetailResponse.MenuConfigList> menuConfigList;
    public ChatDetailResponse chatDetail2;
    public String beginnerLevel = "0";
    public int pageIndex;
    public int familyId;
    public double animationSpeed = 6.0;
    public boolean isLoverGuarded;
    public int loverDays;
    public String lastMessageText;
    public boolean isPlayingGift;
    public  MessageInfo messageInfo;

    public boolean isAtCp;

    public ArrayList<Integer> giftIdList = new ArrayList<>();

    public ArrayList<FamilyMemberListItem> familyMembers = new ArrayList<FamilyMemberListItem>();

    public List<ChatBannerBean> bannerList = new ArrayList<>();

    public EffectFamilyGiftNotifyItemBinding familyGiftNotifyBinding;
    public ChatBannerAdapter bannerAdapter;
    //礼物特效
    public FamilyGiftPlayView giftPlayView;

    public WeakReference<GiftAndBackpackDialog> giftDialogRef;

    public boolean isResumed = false;

    public String antiFraudUrl;
    public BusinessViewModel businessViewModel;
    public boolean isGroupAdmin = false;

    @Override
    public void onChatDetailLoaded(ChatDetailResponse response) {
        this.chatDetail = response;
        this.menuConfigList = response.getMenuConfigList();
        // The input layout receives the whole detail as a JSON string, not as the object.
        String chatDetailStr = GsonUtils.toJson(chatDetail);
        chatLayout.getInputLayout().setChatDetailResponse(chatDetailStr);
        beginnerLevel   = chatDetail.getCloseNum();
        isLoverGuarded  = chatDetail.isLovers();
        lastMessageText = chatDetail.getLoversId();
        loverDays       = chatDetail.getLoversDay();
        isInBlackList   = (chatDetail.getIsBlack() == 1);
        isPlayingGift   = chatDetail.isFinishedFirstRecharge();

        isAtCp          = chatDetail.isHaveQuickMsg();
        boolean canSendFreeMsg = CollectionUtils.isNotEmpty(chatDetail.getSendFastMessage());
        // beginnerLevel must parse as a number here, because Double.parseDouble throws on null or
        // non-numeric text. The later intimacy check tests for empty text first, but this line
        // does not.
        quickMessageState = QuickMessageStateHelper.resolveState(chatAudio, isAtCp, Double.parseDouble(beginnerLevel), canSendFreeMsg, UserInfo.getInstance().isMan());
        updateFreeBag();

        this.pageIndex =  chatDetail.getCloseNumLevel();
        updateHeartProgress();
        updateBlackState(isInBlackList);
        // A video loads only when the detail carries a URL.
        if(!TextUtils.isEmpty(response.getVideoUrl())){
            loadVideo(response.getVideoUrl(),response.getCoverUrl());
        }


        // Both branches set visibility, so a refreshed detail that is no longer guarded hides
        // views shown earlier. For example, loverDays 12 reads "守护12天".
        if(isLoverGuarded){
            chatLayout.getChatTitleBarView().iv_lovers_fly.setVisibility(View.VISIBLE);
            chatLayout.getChatTitleBarView().tv_lovers_day.setVisibility(View.VISIBLE);
            chatLayout.getChatTitleBarView().tv_lovers_day.setText("守护"+loverDays+"天");
        } else {
            chatLayout.getChatTitleBarView().iv_lovers_fly.setVisibility(View.GONE);
            chatLayout.getChatTitleBarView().tv_lovers_day.setVisibility(View.GONE);
        }
        // The blurred avatar background is loaded only for whitelisted apps.
        if (BrandUtils.isWhitelistedApp()) {
            Glide.with(this.getContext())
                .load(chatDetail.getToUserUB().getHeadImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(14, 3)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(chatLayout.getBgIv());
        }
        chatLayout.setCloseNum(beginnerLevel);
        chatLayout.setCloseNumStage(chatDetail.getChatSkin());
        chatLayout.setLoverTree(chatDetail.getLoveTree());
        // The heart icon loads only for a non-empty level above zero. Nothing hides it when the
        // level is zero.
        if (!TextUtils.isEmpty(beginnerLevel) && Double.parseDouble(beginnerLevel) > 0.0) {
            chatLayout.loadIntimacyImg(R.mipmap.heart);
        }
        refreshBanners();
        if(chatDetail.getAskGift() == 1){
            chatLayout.getInputLayout().showAksGift();
        }

        showRiskTips(response.getRiskTipList());
        antiFraudUrl = response.getRiskTipUrl();
        // PENDING has no case, so if resolveState returns it, the input layout is left unchanged.
        switch (quickMessageState) {
            case FAST_AUDIO:
                chatLayout.getInputLayout().showAudioLayout();
                chatLayout.getInputLayout().setFastAudioMessageData(chatDetail.isAddVoice(), chatDetail.getSendFastMessage(), true);
                chatLayout.scrollToEnd();
                break;
            case FAST_TEXT:
                chatLayout.getInputLayout().hideAudioLayout();
                chatLayout.getInputLayout().setFastTextMessageData(chatDetail.isAddVoice(), chatDetail.getSendFastMessage(), true);
                break;
            case GREET_RESOURCE:
                chatLayout.getInputLayout().hideAudioLayout();
                presenter.loadRecords(this);
                break;
            case NONE:
                onNoQuickMessage();
                break;
        }
        // An expired knapsack takes precedence over addFlag. The gift icon is made visible in
        // every branch.
        if(chatDetail.getKnapsackExpire() == 1){
            chatLayout.getInputLayout().showGiftExpired();
            chatLayout.getInputLayout().getGiftIv().setVisibility(View.VISIBLE);
        } else if(chatDetail.getAddFlag()== 1){
            chatLayout.getInputLayout().setGiftIcon(R.drawable.ic_im_gift_new);
            chatLayout.getInputLayout().getGiftIv().setVisibility(View.VISIBLE);
        } else {
            chatLayout.getInputLayout().setGiftIcon(R.drawable.ic_im_gift);
            chatLayout.getInputLayout().getGiftIv().setVisibility(View.VISIBLE);
        }

        // With no second detail, no closeness update is sent. Distance is preferred, and city is
        // used only when distance is empty.
        if (chatDetail2 != null){
            if (StringUtils.isEmpty(chatDetail2.getDistance())){
                presenter.updateCloseNum(beginnerLevel,chatDetail2.getCity());
            } else {
                presenter.updateCloseNum(beginnerLevel,chatDetail2.getDistance());
            }
        }
    }

    public final void onFamilyLoaded(FamilyWrap familyWrap) {
        // With no family data, nothing is updated.
        if (familyWrap == null) {
            return;
        }
        Family family = familyWrap.getFamily();
        if (family.getMembers() != null) {
            // The members are converted to MemberLevel through a JSON round trip. A null result
            // leaves the existing levels untouched.
            List<MemberLevel> memberLevels  = GsonUtils.fromJson(GsonUtils.toJson(family.getMembers()), new TypeToken<List<MemberLevel>>() {
            }.getType());
            if (memberLevels != null) {
                GroupChatManagerKit.getInstance().setMemberLevel(memberLevels);
            }
        }
        // Member levels are already applied before this point, so a family without "mine" still
        // updates levels but skips the role-based steps.
        if (familyWrap.getMine() == null) {
            LogUtils.e("familyWrap.getMine():" + GsonUtils.toJson(familyWrap));
            return;
        }
        // guardEnabled is set only for a clan elder. The new-member count is also queried for a
        // deputy.
        guardEnabled = Family.Companion.isClanElder(familyWrap.getMine().getPositionLevel());
        if (Family.Companion.isClanElder(familyWrap.getMine().getPositionLevel()) || Family.Companion.isDeputy(familyWrap.getMine().getPositionLevel()) ) {
            getFamilyViewModel().queryFamilyNewMemberCount(new ResponseObserver<Count>(this) {
                @Override
                public void onSuccessful(GamResponse<Count> response) {
                    // When there are no pending applicants, the notice is hidden and the draft of
                    // this family's "group_" conversation is cleared.
                    if (response.getData() != null && response.getData().getCount() > 0) {
                        accessChatLayout(ChatFragment.this).showNotice( "有" + response.getData().getCount() + "名新成员申请加入家族，点击前往审核！");
                    } else {
                        accessChatLayout(ChatFragment.this).hideNotice();
                        //清除家族草稿
                        V2TIMManager.getConversationManager().setConversationDraft("group_" + family.getGroupId(), "",null);
                    }
                }
            });
        }
    }



    public final void startCall(int callMediaType) {
        // 礼物特效播放中不发起通话
        if (giftPlayView.getSvgePlayer().isAnimating()){return;}
        // The keyboard is hidden before the call screen opens.
        KeyboardUtils.hideSoftInput(getActivity());
        CallHelper2.getInstance().startCall(getActivity(), chatInfo.getId(), callMediaType);
    }

    @Override
    public void playSvgaEffect(String urlStr,String userName,String headUrl) {
        if (TextUtils.isEmpty(urlStr)) return;
        // Only URLs ending in .svga, in any case, are played. Any other URL is ignored.
        if (urlStr.toLowerCase(Locale.ROOT).endsWith(".svga") ) {
            if (giftPlayView.getSvgePlayer().isAnimating()) return; // 已有特效播放时不再播放
            SvgaUtils.playSvgaWithUsername(urlStr, giftPlayView.getSvgePlayer(), userName,headUrl,null);
        }
    }

    public final void showFamilyGiftNotify(NotifyBarrageMessage message) {
        if (message != null && !TextUtils.isEmpty(message.getContent())) {
            // The binding is created once and reused, so each message replaces the previous
            // send-button listener.
            if (familyGiftNotifyBinding == null) {
                initFamilyGiftNotifyBinding();
            }
            FamilyGiftNotifyEffect effect = new FamilyGiftNotifyEffect(familyGiftNotifyBinding, message.getContent(),
                    message.getShowTime(), message.getBgUri(), new Supplier<Unit>() {
                @Override
                public Unit invoke() {
                    return null;
                }
            });
            // 点击赠送按钮打开对应礼物
            familyGiftNotifyBinding.giftSendBtn.setOnClickListener(new DebouncedClickListener(500, new Callback<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    // A missing skip param or an unparsable uri is caught here, so the tap does
                    // nothing instead of crashing.
                    try {
                        String uri = message.getSkipParam().getUri();
                        GiftListBean giftListBean = new GiftListBean();
                        giftListBean.setId(UriUtils.getId(uri));
                        ChatFragment.accessShowGiftDialog(ChatFragment.this, giftListBean, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }));
            // The effect is queued rather than shown directly. The queue decides when it plays.
            NotifyBarrageHelper.Companion.getInstance().getNotifyQueue().add(true, effect);
        }
    }

    public final void checkOwnerProtocol(FamilyWrap familyWrap, GroupInfo groupInfo) {
        if (isGroupAdmin) {
            return;
        }
        if (familyWrap == null) {
            return;
        }
        if (groupInfo == null) {
            return;
        }
        // isGroupAdmin works as a run-once flag. It is set only after both arguments are non-null,
        // so a call with null data does not use up the single check.
        isGroupAdmin = true;
        boolean isOwner = false;
        if (familyWrap.getMine() != null) {
            isOwner = Family.Companion.isClanElder(familyWrap.getMine().getPositionLevel());
        }
        // The preferences file is per user id and the key is per family id. A missing key reads as
        // false, so an elder sees the dialog until acceptance is stored.
        boolean accept = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_owner_acceopt_family_protocol_familyid_" + groupInfo.getFamilyId());
        if (isOwner && !accept) {
            // The dialog opens 1000 ms later. requireActivity throws if the fragment is detached
            // by then.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FamilyOwnerComfirmBottomSheetDialogFragment  familyOwnerComfirmBottomSheetDialogFragment = new FamilyOwnerComfirmBottomSheetDialogFragment((AppCompatActivity) requireActivity());
                    familyOwnerComfirmBottomSheetDialogFragment.setFamilyId(groupInfo.getFamilyId() + "");
                    familyOwnerComfirmBottomSheetDialogFragment.show();
                }
            },1000);
        }
    }

    public final void showTipDialog(String content) {
        // The tip dialog is shown only to users who are not men.
        if (!UserInfo.getInstance().isMan()) {
            DialogHelper.getInstance().showCommonCenterDialog(getContext(), content);
        }
    }

    // 注册消息监听
    public final void registerMessageListeners() {
        registerSimpleMsgListener();
        initAdvancedMsgListener();
    }

    @Override
    public void playAirdropEffect(Airdrop airdrop) {
        if (airdrop != null && !StringUtils.isEmpty(airdrop.getDisplayUrl())) {
            // Airdrops ending in .mp4 play through the cached animation view. Anything else is
            // treated as SVGA.
            if (airdrop.getDisplayUrl().endsWith(".mp4")) {
                AnimCacheHelper.getInstance().playMp4(giftPlayView.getAnimView(), airdrop.getDisplayMd5(), airdrop.getDisplayUrl());
            } else {
                SvgaUtils.playSvga(airdrop.getDisplayUrl(), giftPlayView.getSvgePlayer());
            }
        }
    }

    /**
     * The callback is invoked exactly once on every path: with null when there is no layout, no
     * provider, no data, too large a gap, no result or an error, and otherwise with the first
     * returned message.
     */
    public final void loadMessageBySeq(long baseSeq, Callback<Object,Object> callback) {
        ChatProvider mCurrentProvider = GroupChatManagerKit.getInstance().mCurrentProvider;
        if (chatLayout == null ||  mCurrentProvider == null || CollectionUtils.isEmpty(mCurrentProvider.getDataSource())) {
            callback.invoke(null);
            return;
        }
        MessageInfo messageInfo = mCurrentProvider.getDataSource().get(0);
        // 相差过多时不再向前拉取
        if (messageInfo.getTimMessage().getSeq() - baseSeq > 1000) {
            callback.invoke(null);
            return;
        }
        GroupChatManagerKit.getInstance().getSqeChatMessages(baseSeq, messageInfo.getTimMessage(), new UIChatKitCallBack(){
            @Override
            public void onSuccess(Object data, boolean isLoadMore) {
                if (data == null) {
                    callback.invoke(null);
                } else {
                    List<MessageInfo> messageInfos = (List<MessageInfo>) data;
                    if (CollectionUtils.isEmpty(messageInfos)) {
                        callback.invoke(null);
                    } else {
                        callback.invoke(messageInfos.get(0));
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                callback.invoke(null);
            }
        });

    }

    /**
     * Every banner of the given type is removed, not just the first one. Type 4 also clears its
     * stored per-user key.
     */
    public final void removeBanner(int type) {
        Iterator<ChatBannerBean> iterator = bannerList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().type == type) {
                iterator.remove();
            }
        }
        if (type == 4) {
            DatabasePreferences.getInstance().remove("sp_chat_limit_recharge_" + UserInfo.getInstance().getUserId());
        }
        // This refreshes the whole list, since the removed positions are not tracked.
        bannerAdapter.notifyDataSetChanged();
    }

    public void sendAtMessage(ArrayList<String> userIds, Map<String, String> nameMap, String content, String extra) {
        String text = "";
        // The mentions prefix follows the map's iteration order. For example, {"1":"x","2":"y"}
        // with content "hi" gives "@x @y hi".
        for (Map.Entry<String, String> entry : nameMap.entrySet()) {
            String userId = entry.getKey();
            String name = entry.getValue();
            text += "@" + name + " ";
        }
        subMoneyMessage(MessageInfoUtil.buildTextAtMessage(userIds, nameMap, text + content, extra));
    }

    public final void onPositionGift(PositionGiftBean positionGiftBean) {
        // Position gifts are ignored while the fragment is not resumed.
        if (!isResumed) {
            return;
        }
        // 如果是群播且不是本群或单播,不是本私聊,忽略
        if (isGroupChat() && positionGiftBean.getId() != familyId){
            return;
        }
        // In a private chat the id must be numeric, because Integer.parseInt throws otherwise.
        if (isPrivateChat() && positionGiftBean.getId() != Integer.parseInt(chatInfo.getId())){
            return;
        }
        int giftId = positionGiftBean.getGiftId();
        GiftListBean giftListBean = new GiftListBean();
        giftListBean.setId(giftId);
        // In a group chat the recipient lists are reset to the single target user. familyWrap must
        // already be loaded here.
        if (isGroupChat()) {
            UserBase user = presenter.buildUserBase(positionGiftBean.getToUserNickName(), positionGiftBean.getToUserHeadUrl(), positionGiftBean.getToUserId());
            FamilyMemberListItem memberItem = presenter.buildFamilyMemberItem(0,familyWrap.getFamily().getId(),user, false);
            familyMembers.clear();
            familyMembers.add(memberItem);
            giftIdList.clear();
            giftIdList.add(positionGiftBean.getToUserId());
        }
        showGiftDialog2(giftListBean, mapBannerTypeToCode(positionGiftBean.getGiftSource()));
    }

    public final void showConfessionLetterDialog() {
        // Without a context, no dialog is built.
        if (getContext() == null) {
            return;
        }
        ConfessionLetterPopupDialog dialog = new ConfessionLetterPopupDialog(requireContext());
        dialog.setClickCallBack(new TaskCallback<ConfessionLetterPopupDialog.LetterData>() {
            private void onSendFinished(ConfessionLetterPopupDialog popup) {
                ChatFragment.this.hideLoading();
                popup.setSubmitting(false);
            }

            @Override
            public void onConfirm(ConfessionLetterPopupDialog.LetterData letterData) {
                // The submit state and loading are set before sending. onSendFinished clears both,
                // and dismiss is passed for the success path.
                dialog.setSubmitting(true);
                ChatFragment.this.showLoading("赠送中");
                ChatPresenter chatPresenter = (ChatPresenter) ChatFragment.accessPresenter(ChatFragment.this);
                ChatFragment fragment = ChatFragment.this;
                chatPresenter.sendConfessionLetter(fragment, ChatFragment.accessChatInfo(fragment).getId(), letterData.getContent(), letterData.getGiftId(),
                        letterData.getGiftCount(), dialog::dismiss, () -> onSendFinished(dialog));
            }

            @Override
            public void onNeutral() {
                CallbackUtils.onNeutral(this);
            }

            @Override
            public void cancel() {
                CallbackUtils.cancel(this);
            }
        });
        new XPopup.Builder(getContext()).ccbCBBB(false).CBBbBBb(-16777216).cBBBBbB(false).asCustom(dialog).show();
    }

    @Override
    public void onVideoFreeInfo(BaseResponse response) {
        String result = response.getData();
        if (UserInfo.getInstance().isMan()) {
            // For men, any coupon shows a plain "免费" tag. For others, the count is shown; for
            // example, freeVideoNum 3 gives "免费3次". A missing key reads as 0 and hides the tag.
            if (JsonUtils.getInt(result, "videoCouponNum", 0) > 0) {
                chatLayout.getInputLayout().getFreeTagIv().setText("免费");
                chatLayout.getInputLayout().getFreeTagIv().setVisibility(View.VISIBLE);
            } else {
                chatLayout.getInputLayout().getFreeTagIv().setVisibility(View.GONE);
            }
        } else {
            int freeVideoNum = JsonUtils.getInt(result, "freeVideoNum", 0);
            if (freeVideoNum > 0) {
                chatLayout.getInputLayout().getFreeTagIv().setText("免费" + freeVideoNum + "次");
                chatLayout.getInputLayout().getFreeTagIv().setVisibility(View.VISIBLE);
            } else {
                chatLayout.getInputLayout().getFreeTagIv().setVisibility(View.GONE);
            }
        }
    }
}
