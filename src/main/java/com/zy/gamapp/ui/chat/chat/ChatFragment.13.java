package com.zy.gamapp.ui.chat.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import eventbus.EventBusHelper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatSquareMemoryCache;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftPlayView;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.LuckyBagEvent;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.model.TUIGiftModel;
import com.tencent.qcloud.tuikit.tuigift.listener.OnComboClickListener;
import com.tencent.qcloud.tuikit.tuigift.view.ComboClickView;
import callback.StringPairListener;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.dialogs.BaseBottomPopup;
import com.zy.gamapp.dialogs.ChatLimitRechargeDialog;
import com.zy.gamapp.dialogs.ChatUserInfoDialog;
import com.zy.gamapp.family.FamilyMemberListItem;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.family.UserBase;
import com.zy.gamapp.helper.AnimCacheHelper;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.model.responseBean.SmallGamePlayResponse;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.pvp.ChatViewModel;
import com.zy.gamapp.redpackage.RedPacketViewModel;
import com.zy.gamapp.ui.mine.web.SmallGameViewModel;
import com.zy.gamapp.ui.mine.web.GameWebActivity;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.ThreadUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;

public class ChatFragment extends BaseChatFragment {
    public ChatUserInfoDialog userInfoDialog;
    public SmallGameViewModel chatInfoHelper;
    public TranslateAnimation slideAnimation;

    public ComboClickView comboClickView;
    public BaseBottomPopup bottomPopup;
    public boolean hasRefreshed;

    public boolean isInBlackList;
    public ChatDetailResponse chatDetail2;
    public boolean isLiked;
    public Map<String, Object> extraParams = new HashMap<>();
    public ArrayList<Integer> giftIdList = new ArrayList<>();
    public boolean chatAudio;
    public MessageInfo messageInfo;
    public boolean bannerVisible;
    public int pageIndex;

    public FamilyGiftPlayView giftPlayView;

    public ArrayList<FamilyMemberListItem> familyMembers = new ArrayList<>();
    public TranslateAnimation giftOutAnimation;
    public String beginnerLevel = "0";
    public int familyId;

    public boolean isAtCpEnabled;

    public View rootView;

    public ChatLayout chatLayout;

    public ChatLimitRechargeDialog chatLimitRechargeDialog;
    public final void showBottomPopup() {
        // The keyboard is hidden even when there is no popup to show.
        KeyboardUtils.hideSoftInput(getActivity());
        if (bottomPopup != null) {
            new XPopup.Builder(getActivity())
                    .bBCbcBb(false)
                    .BCccbBB(false)
                    .bcccccb(false)
                    .CBBbBBb(com.cy.yuetian.R.color.black)
                    .asCustom(bottomPopup)
                    .show();
        }

    }

    public RedPacketViewModel redPacketViewModel;

    public FamilyWrap familyWrap;

    public ArrayMap<String, String> reportParams = new ArrayMap<>();

    public final RedPacketViewModel getRedPacketViewModel() {
        if (redPacketViewModel != null) {
            return redPacketViewModel;
        }
        // While attached, the view model is scoped to this fragment. Otherwise it falls back to
        // the activity scope. The first result is cached, so the scope chosen on the first call is
        // kept.
        if (!isDetached() && isAdded()) {
            redPacketViewModel = new ViewModelProvider(this).get(RedPacketViewModel.class);
            return redPacketViewModel;
        }
        redPacketViewModel = new ViewModelProvider(mActivity).get(RedPacketViewModel.class);
        return redPacketViewModel;
    }

    public ChatInfo chatInfo;

    /**
     * 已在黑名单中时弹出移出黑名单对话框，否则执行拉黑
     */
    public final void handleBlackListClick() {
        // The chat id is read as a long for the remove-from-blacklist dialog.
        if (isInBlackList) {
            presenter.showRemoveBlackListDialog(getContext(), TimeFormatUtils.parseLong(chatInfo.getId()));
        } else {
            addToBlackList();
        }
    }

    @Override
    public void showGiftDialogForUser(String uid, String nickName, String avatar) {
        if (familyWrap == null) {
            return;
        }
        // Both objects are built by Gson from an empty JSON object rather than by a constructor.
        FamilyMemberListItem member = GsonUtils.fromJson("{}", FamilyMemberListItem.class);
        member.setUserId(uid);

        UserBase userBase = GsonUtils.fromJson("{}", UserBase.class);
        // If the uid is not numeric, the member is kept without a user base attached.
        try {
            userBase.setUserId(Integer.parseInt(uid));
            userBase.setNickName(nickName);
            userBase.setHeadImgUrl(avatar);
            member.setUserBase(userBase);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // The receiver lists are cleared, not appended to, so the gift dialog targets only this
        // one user.
        familyMembers.clear();
        familyMembers.add(member);
        giftIdList.clear();
        giftIdList.add(Integer.valueOf(uid));
        showGiftDialog();

    }

    public final void requestLuckyBag(Object object) {
        ChatViewModel chatViewModel = getChatViewModel();
        if (chatViewModel == null) {
            return;
        }
        // Only a String argument starts a reward request. Any other type does nothing.
        if (object instanceof String) {
            showLoading();
            chatViewModel.doRewardRequest(object.toString(), new ResponseObserver<LuckyBagEvent>(this) {
                @Override
                public void onSuccessful(GamResponse<LuckyBagEvent> response) {
                    ChatFragment.this.hideLoading();
                    // Loading is hidden on both success and failure. A toast appears only for a
                    // non-empty message.
                    if (!TextUtils.isEmpty(response.getResultInfo())) {
                        ToastUtil.toastShortMessage(response.getResultInfo());
                    }
                }

                @Override
                public void onFailure(int statusCode, String message) {
                    super.onFailure(statusCode, message);
                    ChatFragment.this.hideLoading();
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.toastShortMessage(message);
                    }
                }
            });
        }
    }

    /**
     * 加载礼物动画效果
     */
    public final void loadGiftAnimations() {
        // Animations load only while an activity is attached; otherwise both fields keep their
        // previous values.
        if (getActivity() != null) {
            slideAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(getActivity(), com.cy.yuetian.R.anim.gift_in);
            giftOutAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(getActivity(), com.cy.yuetian.R.anim.gift_out);
        }
    }

    public final void showRechargeDialog(RechargeResponse rechargeResponse) {
        if (rechargeResponse != null) {
            // An end time of 0 means there is no deadline. A past end time shows an ended toast
            // and opens nothing. A null response skips this check and opens the dialog with null
            // data.
            if (rechargeResponse.getRechargeEndTime() != 0 && rechargeResponse.getRechargeEndTime() < System.currentTimeMillis()) {
                ToastUtil.toastShortMessage("活动已结束");
                return;
            }
        }

        // Only one recharge dialog may be on screen at a time.
        if (chatLimitRechargeDialog != null && chatLimitRechargeDialog.isShow()) {
            return;
        }
        chatLimitRechargeDialog = new ChatLimitRechargeDialog(requireContext());
        chatLimitRechargeDialog.setData(rechargeResponse);
        chatLimitRechargeDialog.setListener(() -> onLimitRechargeConfirm());

        new XPopup.Builder(requireContext())
                .CBBbBBb(0xFF000000)
                .asCustom(chatLimitRechargeDialog)
                .show();
    }

    @Override
    public void doLike() {
        if (userInfoDialog != null) {
            userInfoDialog.updateFollowState(true);
        }

        isLiked = true;
        chatDetail2.setMyLike(true);
        // The card is re-rendered from the updated detail serialized as JSON, so it shows the
        // liked state.
        String json = GsonUtils.toJson(chatDetail2);
        chatLayout.getMessageLayout().setCardData(json);
        updateTitleMenu(isInBlackList);

        // The same map instance is reused and posted each time, so later calls overwrite the keys
        // it holds.
        extraParams.put("targetId", chatInfo.getId());
        extraParams.put("like", isLiked);
        EventBusHelper.getInstance().post(new MessageEvent(54, extraParams));
    }

    @Override
    public String getChatId() {
        // Returns an empty string when there is no chat info.
        if (chatInfo == null) {
            return "";
        }
        return chatInfo.getId();
    }

    public final int getFamilyId() {
        // Returns -1 whenever the chat is not a GroupInfo, so callers must treat -1 as having no
        // family.
        if (chatInfo != null && chatInfo instanceof GroupInfo) {
            return ((GroupInfo) chatInfo).getFamilyId();
        } else {
            return -1;
        }
    }

    public void init() {
        Bundle arg = getArguments();
        if (arg == null) {
            return;
        }
        chatInfo = (ChatInfo) arg.getSerializable("ChatInfo");
        // Type 2 chats are re-read as GroupInfo by a JSON round trip. This lets getFamilyId's
        // instanceof check succeed and group fields be read later.
        if (chatInfo.getType() == 2) {
            chatInfo = GsonUtils.fromJson(GsonUtils.toJson(chatInfo), GroupInfo.class);
        }
        familyId = ChatSquareMemoryCache.INSTANCE.extractTgsNumber(chatInfo.getId());
        chatAudio = arg.getBoolean("chat_audio");
        messageInfo = (MessageInfo) arg.getSerializable("send_message");
        AnimCacheHelper.getInstance().initCacheDirs();

        // initListener dereferences giftPlayView and comboClickView, so both must be set before it
        // runs.
        if (chatInfo != null) {
            // Records the open chat's id in the shared call config. This happens on every init.
            CallConfig.isChatNowUser = chatInfo.getId();
            hasRefreshed = false;
            initView();
            loadGiftAnimations();
            initListener();

            initData();
            initObservers();
            initExtra();

            reportParams.put("toUserId", chatInfo.getId());
            if (chatInfo != null && chatInfo.isC2C()) {
                initC2CChat();
                // The chat page report is sent only for one-to-one chats, not for groups.
                PointReporter.Companion.report("chat_page", reportParams);
            } else if (chatInfo != null && chatInfo.isGroup()) {
                initGroupChat();
            }
        }

        // Created once. Later inits reuse the same view model.
        if (chatInfoHelper == null) {
            chatInfoHelper = new ViewModelProvider(this).get(SmallGameViewModel.class);
        }

        observeChatViewModel(getChatViewModel());
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed. The
        // game page opens only when both the response and its player are present.
        chatInfoHelper.getPlayResult().observe(getViewLifecycleOwner(), new Observer<SmallGamePlayResponse>() {
            @Override
            public void onChanged(SmallGamePlayResponse response) {
                if(response != null && response.getPlayer() != null){
                    GameWebActivity.Companion.start(requireActivity(),
                            response.getPlayer().getToAccount(),
                            response.getPlayer().getGameurl(),
                            response.getPlayer().getGameId(),
                            response.getPlayer().getSameGender());
                }
            }
        });
    }

    public final void initListener() {
        initCommonListener();

        if (chatInfo != null && chatInfo.isC2C()) {
            initC2CListener();
            initC2CExtraListener();
        } else if (chatInfo != null && chatInfo.isGroup()) {
            initGroupListener();
        }

        this.giftPlayView.setDownloadListener(new StringPairListener<FamilyGiftModel, String, Unit>() {
            @Override
            public Unit invoke(FamilyGiftModel model, String action) {
                // Animation downloads are tagged with the current chat id.
                AnimCacheHelper.getInstance().downloadAnimation(model, ChatFragment.chatInfoOf(ChatFragment.this).getId(), ChatFragment.downloadCallbackOf(ChatFragment.this));
                return null;
            }
        });

        this.comboClickView.setLikeClickCallback(new OnComboClickListener() {
            private void sendComboGift(TUIGiftModel model, int count) {
                if (!canSendGift()) {
                    return;
                }
                // A combo is dropped, with a hint, when no receiver is selected.
                if (ChatFragment.giftReceiversOf(ChatFragment.this).isEmpty()) {
                    showHint(ChatFragment.this, "请选择赠礼对象", 130, 133);
                    return;
                }
                // The effect type is forced to 6 before the bean is copied, so the bean carries 6
                // as well.
                model.effectType = 6;

                GiftListBean giftListBean = new GiftListBean();
                // The gift id must be decimal integer text; otherwise parseInt throws.
                giftListBean.setId(Integer.parseInt(model.giftId));
                giftListBean.setDiamond(model.diamond);
                giftListBean.setTitle(model.giftName);
                giftListBean.setStaticImgUrl(model.staticImgUrl);
                giftListBean.setEffectImgUrl(model.effectImgUrl);
                giftListBean.setEffectType(model.effectType);
                giftListBean.setMd5Key(model.md5Key);

                // Prop gifts go through the positioned send with the activity. All other gifts use
                // the batch send with the context.
                if (model.isProp) {
                    ((ChatPresenter) presenterForPropGift(ChatFragment.this)).sendFamilyGiftWithPosition(getActivity(), familyWrapOf(ChatFragment.this).getFamily().getId(), giftListBean, count, giftReceiversOf(ChatFragment.this), true);
                } else {
                    ((ChatPresenter) presenterForGift(ChatFragment.this)).sendFamilyGiftBatch(getContext(), familyWrapOf(ChatFragment.this).getFamily().getId(), giftListBean, count, giftReceiversOf(ChatFragment.this), true);
                }
            }

            @Override
            public void onComboCount(TUIGiftModel model, int count) {

            }

            @Override
            public void onComboSend(final TUIGiftModel model, final int count) {
                // A null model is ignored. Otherwise the send is handed to ThreadUtils.execute
                // rather than run inline.
                if (model == null) {
                    return;
                }
                ThreadUtils.execute(() -> sendComboGift(model, count));
            }

            // Every combo update resets the presenter's starting gift count to 0.
            @Override
            public void onComboUpdate(TUIGiftModel model) {
                ((ChatPresenter) presenterForComboUpdate(ChatFragment.this)).setStartGiftNum(0);
            }

            // The count is reset even when the combo view is gone. Hiding, releasing and stopping
            // the loop happen only when the view exists.
            @Override
            public void onComboFinish(TUIGiftModel model) {
                ((ChatPresenter) presenterForComboFinish(ChatFragment.this)).setStartGiftNum(0);
                if (comboViewOf(ChatFragment.this) == null) {
                    return;
                }
                ((ChatPresenter) presenterForComboState(ChatFragment.this)).comboShowing = false;
                comboViewOf(ChatFragment.this).setVisibility(View.GONE);
                comboViewOf(ChatFragment.this).release();
                comboViewOf(ChatFragment.this).removeLoop();
            }
        });
    }

}
