package com.zy.gamapp.ui.chat.chat;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.face.VoiceRoomStatus;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.bean.VoicePartyShareBean;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.family.Conf;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftPlayView;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails;
import com.tencent.qcloud.tim.uikit.modules.message.GiftEvent;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.databinding.EffectFamilyGiftNotifyItemBinding;
import com.tencent.qcloud.tuikit.tuigift.model.MessageGiftEvent;
import com.zentetec.map.choose.model.LocationInfo;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.base.LifecycleResponseCallback;
import com.zy.gamapp.business.BusinessViewModel;
import com.zy.gamapp.business.GiftWrapper;
import com.zy.gamapp.databinding.FragmentEffectTaskBinding;
import com.zy.gamapp.dialogs.AirdropDetailsDialog;
import com.zy.gamapp.dialogs.BaseBottomPopup;
import com.zy.gamapp.dialogs.LoverTipDialog;
import com.zy.gamapp.family.CheckRedPacketStatusResult;
import com.zy.gamapp.family.FamilyMemberListItem;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.family.ReciprocalGiftsDialog;
import com.zy.gamapp.family.UserBase;
import com.zy.gamapp.helper.CallHelper2;
import com.zy.gamapp.model.BottomBean;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.UserSubsidyRecord;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.pvp.ChatViewModel;
import com.zy.gamapp.ui.emoticon.EmoticonSearchBottomSheetFragment;
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity;
import com.zy.gamapp.ui.lantaren.dialog.FamilyLantaRenDialog;
import com.zy.gamapp.ui.wiget.ChattingSubsilyLayout;
import com.zy.gamapp.utils.DensityUtils;
import com.zy.gamapp.widgets.GiftNumberView;
import com.zy.gamlib.base.utils.ViewLifecycle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends BaseChatFragment {
    public GiftNumberView giftNumberView;
    public FamilyGiftPlayView familyGiftPlayView;
    public int intimacyLevel;
    public ChattingSubsilyLayout subsidyLayout;
    public boolean isStealth;
    public boolean extraFlag;
    public boolean luckyBagObserved;
    public BaseBottomPopup bottomPopup;
    public boolean loverTipShown;
    public View rootView;
    public TranslateAnimation giftExitAnimation;
    public boolean isPinned;
    public boolean isFollowed;
    public ChatInfo chatInfo;
    public EffectFamilyGiftNotifyItemBinding familyGiftNotifyBinding;
    public FragmentEffectTaskBinding effectTaskBinding;
    public TranslateAnimation giftEnterAnimation;
    public ChatLayout chatLayout;
    public FamilyWrap familyWrap;
    public String remarkLevel = "0";
    public List<BottomBean> bottomBeans = new ArrayList<>();
    public List<Conf> confList = new ArrayList<>();
    public ArrayList<Integer> giftTargetIds = new ArrayList<>();
    public ArrayList<FamilyMemberListItem> giftTargetMembers = new ArrayList<>();
    public Map<String, Object> extraParams = new HashMap<>();
    public boolean danmuEnabled = false;

    @Override
    public void showAirdropDetails(AirdropDetails details) {
        // Without an attached activity there is no context for the dialog, so the call does
        // nothing.
        if (getActivity() == null) {
            return;
        }
        AirdropDetailsDialog dialog = new AirdropDetailsDialog(getActivity());
        dialog.setAirdropDetails(details);
        dialog.setClickCallBack(new AirdropDetailsClickCallback(this));
        new XPopup.Builder(getContext()).CBBbBBb(com.cy.yuetian.R.color.black).asCustom(dialog).show();
    }

    /**
     * Opens the emoticon search sheet with the current input text as the search keyword.
     */
    public final void showEmoticonSearch() {
        chatLayout.getPanelSwitchHelper().hookSystemBackByPanelSwitcher();
        String keyword = chatLayout.getInputLayout().getInputText().getText().toString();
        EmoticonSearchBottomSheetFragment fragment = new EmoticonSearchBottomSheetFragment();
        fragment.setOnEmojiSelectedListener(emoji -> onEmojiSelected(emoji));
        fragment.setKeyword(keyword);
        fragment.show();
    }

    /**
     * Returns the peer's user id in a one-to-one chat, or -1 if there is none.
     */
    public final long getC2CUserId() {
        // Group chats, a missing or empty id, and an id that does not parse as a long all give -1.
        // Callers compare against this value.
        ChatInfo info = chatInfo;
        if (info != null && !TextUtils.isEmpty(info.getId())) {
            if (!chatInfo.isC2C()) {
                return -1L;
            }
            try {
                return Long.parseLong(chatInfo.getId());
            } catch (Exception e) {
                return -1L;
            }
        }
        return -1L;
    }

    public final void checkVoicePartyStatus(MessageInfo info) {
        ChatViewModel chatViewModel = getChatViewModel();
        if (chatViewModel == null) {
            return;
        }
        // The custom element holds a TipCustomMessage JSON whose expand field is itself a JSON
        // string. That string is parsed a second time into the share bean.
        V2TIMCustomElem customElem = info.getTimMessage().getCustomElem();
        VoicePartyShareBean bean = GsonUtils.fromJson(new Gson()
                .fromJson(new String(customElem.getData()), TipCustomMessage.class).getExpand(),
                VoicePartyShareBean.class);
        // A share without a party owner is ignored, and no status request is made.
        if (TextUtils.isEmpty(bean.getPartyOwner())) {
            return;
        }
        chatViewModel.getLantaRenStatus(bean.getPartyId(), new LifecycleResponseCallback<VoiceRoomStatus>(this) {
            @Override
            public void onSuccessful(GamResponse<VoiceRoomStatus> response) {
                super.onSuccessful(response);
                // Only party status 2 shows the toast. Every other status, and any non-zero result
                // code, is silent.
                if (response.getResultCode() == 0 && response.getData().getPartyStatus() != 0
                        && response.getData().getPartyStatus() == 2) {
                    ToastUtil.toastShortMessage("\u6d3e\u5bf9\u5df2\u7ed3\u675f");
                }
            }
        });
    }

    /**
     * This returns null only when the message has no TIM message and the chat is not a group. In a
     * group chat the result is never null.
     */
    public final CloudCustomDataBean buildCloudCustomData(MessageInfo info) {
        CloudCustomDataBean cloudCustomData;
        if (info.getTimMessage() != null) {
            cloudCustomData = MessageInfoUtil.getCloudCustomData(info);
        } else {
            cloudCustomData = null;
        }
        if (isGroupChat()) {
            if (cloudCustomData == null) {
                cloudCustomData = new CloudCustomDataBean();
            }
            cloudCustomData.nobleCardLevel = getMaxCardLevel();
            cloudCustomData.setCrystalLevel(getCrystalLevel());
            // Danmu is set only for message type 0 while danmu is enabled. An isDanmu already set
            // on the existing data is never cleared here.
            if (info.getMsgType() == 0 && danmuEnabled) {
                cloudCustomData.isDanmu = true;
            }
        }
        return cloudCustomData;
    }

    /**
     * The callback is always invoked once. It gets null when there is no current provider or no
     * usable sequence, the shown message when one is found, and otherwise whatever
     * loadMessageBySeq passes on.
     */
    public final void checkRedPacketStatus(CheckRedPacketStatusResult result, Function1<Object, Object> callback) {
        ChatProvider currentProvider = GroupChatManagerKit.getInstance().getCurrentProvider();
        if (currentProvider != null) {
            long msgSeq = result.getRedPacket().getMsgSeq();
            // A sequence of 0 or below cannot name a message, so there is nothing to look up.
            if (msgSeq <= 0L) {
                callback.invoke(null);
                return;
            }
            // look in the messages already shown first
            MessageInfo info = currentProvider.findInShowMessageList(msgSeq);
            if (info != null) {
                callback.invoke(info);
                return;
            }
            loadMessageBySeq(msgSeq, callback);
            return;
        }
        callback.invoke(null);
    }

    public final void showGiftNumber(boolean isSelf, String title, String giftCount, String senderName,
            String giftImage, int giftType) {
        giftNumberView.bindGift(isSelf, title, giftCount, senderName, giftImage, giftType);
        giftNumberView.setVisibility(View.VISIBLE);
        giftNumberView.startAnimation(giftEnterAnimation);
        // The listener is replaced on every call. The view is hidden only when the exit animation
        // ends, not when the enter animation ends.
        giftExitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtils.e("=================onAnimationEnd");
                ChatFragment.getGiftNumberView(ChatFragment.this).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationStart(Animation animation) {}
        });
        // The timer is registered under the fixed key "giftRemove", with 3 as its interval
        // argument.
        TimerDispatchHelper.getInstance().addTimer("giftRemove", 3, new GiftRemoveTimerListener(this));
    }

    public final void showReciprocalGiftsDialog(GiftEvent giftEvent) {
        ChatInfo info = chatInfo;
        // Reciprocal gifts apply only to group chats, only for the family this group belongs to,
        // and only when the event carries a gift.
        if (!(info instanceof GroupInfo)) {
            return;
        }
        GroupInfo groupInfo = (GroupInfo) info;
        if (giftEvent.getFamilyId() != groupInfo.getFamilyId()) {
            return;
        }
        if (giftEvent.getGift() == null) {
            return;
        }
        ReciprocalGiftsDialog dialog = new ReciprocalGiftsDialog((AppCompatActivity) requireActivity());
        dialog.setAvatar(giftEvent.getHeadImg());
        dialog.giftEvent = giftEvent;
        dialog.setBlock(() -> onReciprocalGiftSend(giftEvent, dialog));
        dialog.show();
    }

    public final void replyFamilyGift(FamilyGiftModel model) {
        if (model == null) {
            return;
        }
        if (model.getExtInfo() == null) {
            return;
        }
        String toUserId = model.getExtInfo().getToUserId();
        String userId = model.getExtInfo().getUserId();
        String giftId = model.getGiftId();
        // When the current user received the original gift and an interact gift id exists, the
        // reply uses that gift instead of the original one.
        if (toUserId.equals(UserInfo.getInstance().getUserId()) && model.getInteractGiftId() != null
                && !model.getInteractGiftId().isEmpty()) {
            giftId = model.getInteractGiftId();
        }
        GiftListBean bean = new GiftListBean();
        // Gift source 2 is identified by its knapsack id. Any other source parses the gift id,
        // which throws NumberFormatException if the id is not numeric.
        if (model.getGiftSource() == 2) {
            bean.setId(model.getKnapsackId());
        } else {
            bean.setId(Integer.parseInt(giftId));
        }
        // the gift goes back to whichever side of the original gift is not the current user
        UserBase base;
        if (toUserId.equals(UserInfo.getInstance().getUserId())) {
            base = presenter.createUserBase(model.getExtInfo().getNickName(), model.getExtInfo().getHeadImgUrl(), userId);
        } else {
            base = presenter.createUserBase(model.getExtInfo().getToUserNickName(),
                    model.getExtInfo().getToUserHeadImgUrl(), toUserId);
            userId = toUserId;
        }
        // This depends on familyWrap and its family being set. The replyFamilyGift path does not
        // check for them.
        FamilyMemberListItem item = presenter.createMemberItem(model.giftDiamond, familyWrap.getFamily().getId(), base,
                false);
        // Both target lists are cleared first, so the panel opens with exactly one recipient.
        // Integer.valueOf throws if userId is not numeric.
        giftTargetMembers.clear();
        giftTargetMembers.add(item);
        giftTargetIds.clear();
        giftTargetIds.add(Integer.valueOf(userId));
        showGiftPanel(bean, model.getInitFragmentItem());
    }

    @Override
    public void appendAtUser(String userId, String nickName) {
        chatLayout.getInputLayout().updateInputTextAppenAt(nickName, userId);
        chatLayout.getMessageLayout().scrollToEnd();
        // Input is focused after 400 ms rather than right away.
        mainHandler.postDelayed(() -> focusInput(), 400L);
    }

    public final void observeLuckyBag(ChatViewModel model) {
        // The flag makes sure the LiveData is observed only once per fragment. It is not set when
        // the model is null, so a later call can still register.
        if (!luckyBagObserved && model != null) {
            luckyBagObserved = true;
            model.getLuckyBagLiveData().observe(getViewLifecycleOwner(), response -> onLuckyBagResponse(response));
        }
    }

    public final void updateIntimacyLevel(V2TIMMessage message) {
        // The contains check is a cheap filter. The level sits in a JSON string stored under
        // "extraJson".
        String data = new String(message.getCustomElem().getData());
        if (data.contains("intimacyLevel")) {
            int level = JsonUtils.getInt(JsonUtils.getString(data, "extraJson"), "intimacyLevel");
            // The stored level only rises. A message with a lower or equal level leaves it
            // unchanged.
            if (level > intimacyLevel) {
                intimacyLevel = level;
            }
        }
    }

    public final void requestSubsidyRecord() {
        // No request is made once the subsidy layout exists, or when the user is a man.
        if (subsidyLayout != null) {
            return;
        }
        if (UserInfo.getInstance().isMan()) {
            return;
        }
        ChatViewModel chatViewModel = getChatViewModel();
        if (chatViewModel == null) {
            return;
        }
        chatViewModel.getUserSubsidyRecord(chatInfo.getId(), new LifecycleResponseCallback<UserSubsidyRecord>(this) {
            @Override
            public void onSuccessful(GamResponse<UserSubsidyRecord> response) {
                if (response.isSuccessful() && response.getData() != null) {
                    ChatFragment.showSubsidyRecord(ChatFragment.this, response.getData());
                }
            }
        });
    }

    public final void inflateEffectTaskLayout() {
        RelativeLayout layout = (RelativeLayout) rootView.findViewById(com.cy.yuetian.R.id.fragmentRoot);
        // attachToRoot is true, so the task layout is added directly under fragmentRoot. rootView
        // must already be set before this runs.
        effectTaskBinding = FragmentEffectTaskBinding.inflate(getLayoutInflater(), layout, true);
    }

    public final void onMessageGiftEvent(MessageGiftEvent event) {
        // Scene 2 events are always ignored.
        if (event.getScen() == 2) {
            return;
        }
        ChatInfo info = chatInfo;
        if (info == null) {
            return;
        }
        // group gifts need scene 1; private gifts need scene 3 and must target the current peer
        if (info instanceof GroupInfo) {
            if (event.getScen() != 1) {
                return;
            }
        } else if (event.getScen() != 3 || ViewLifecycle.isEmpty(event.getTargetIds())
                || !event.getTargetIds().contains("" + getC2CUserId())) {
            return;
        }
        event.getGiftId();
        BusinessViewModel model = getBusinessViewModel();
        if (model != null) {
            model.getGiftDetail(event.getGiftId(), new LifecycleResponseCallback<GiftWrapper>(this) {
                @Override
                public void onSuccessful(GamResponse<GiftWrapper> response) {
                    super.onSuccessful(response);
                    if (response.getData() != null) {
                        ChatFragment.playMessageGift(ChatFragment.this, event, response.getData().getGift());
                    }
                }
            });
        }
    }

    public final void sendLocationMessage(LocationInfo info) {
        if (info == null) {
            return;
        }
        // If put fails, the exception is only printed and the description may be missing fields.
        JSONObject object = new JSONObject();
        try {
            object.put("name", info.getName());
            object.put("address", info.getAddress());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        V2TIMMessage message = V2TIMManager.getMessageManager()
                .createLocationMessage(object.toString(), info.getLongitude(), info.getLatitude());
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setMsgType(96);
        messageInfo.setSelf(true);
        messageInfo.setTimMessage(message);
        // Message time is stored in seconds. For example, 1700000000123 ms becomes 1700000000.
        messageInfo.setMsgTime(System.currentTimeMillis() / 1000L);
        messageInfo.setFromUser(V2TIMManager.getInstance().getLoginUser());
        messageInfo.setGroup(false);
        messageInfo.setHeadUrl(UserInfo.getInstance().getAvatar());
        messageInfo.setExtra("[\u4f4d\u7f6e]");
        sendChatMessage(messageInfo);
    }

    public final void openFamilyWeb(String url) {
        FamilyWrap wrap = familyWrap;
        int id;
        if (wrap != null && wrap.getFamily() != null) {
            id = familyWrap.getFamily().getId();
        } else {
            id = 0;
        }
        // The family id is appended straight onto the url, and 0 is used when there is no family.
        // A url ending in "id=" with family 12 becomes "id=12".
        LogUtils.e("url===" + url + id + "====" + id);
        TranslucentWebActivity.start(requireActivity(), url + id, "");
    }

    public final void showFamilyLantaRenDialog() {
        new FamilyLantaRenDialog().show(getChildFragmentManager());
    }

    public final void updateScrollBottomVisibility() {
        // A positive direction means there is still content below, so the scroll-to-bottom view is
        // shown only while the list is not at the end.
        if (chatLayout.getMessageLayout().canScrollVertically(1)) {
            chatLayout.getTvBottom().setVisibility(View.VISIBLE);
        } else {
            chatLayout.getTvBottom().setVisibility(View.GONE);
        }
    }

    public final void startCall(int type, long extra) {
        // Calls cannot start while the family gift SVGA animation is playing.
        if (familyGiftPlayView.getSvgePlayer().isAnimating()) {
            return;
        }
        KeyboardUtils.hideSoftInput(getActivity());
        CallHelper2.getInstance().startCall(getActivity(), chatInfo.getId(), type, extra);
    }

    @Override
    public void onConfListLoaded(List<Conf> list) {
        // The list is replaced, not merged. A null or empty list leaves it empty, and refreshConfs
        // still runs.
        confList.clear();
        if (ViewLifecycle.isNotEmpty(list)) {
            confList.addAll(list);
        }
        refreshConfs();
        // The lover tip is shown at most once per fragment instance.
        if (loverTipShown) {
            return;
        }
        // The reminder time is stored per user. The default of 0 counts as never reminded, so a
        // tip can show.
        long lastRemind = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getLong("sp_love_diary_remind", 0L);
        int index = 0;
        while (index < confList.size()) {
            Conf conf = confList.get(index);
            // Only the first conf with a non-empty toast is used. If a reminder was already
            // recorded today, no conf is used.
            if (StringUtils.isEmpty(conf.getToast()) || TimeUtils.isToday(lastRemind)) {
                index++;
                continue;
            }
            LoverTipDialog dialog = new LoverTipDialog(getContext());
            dialog.setContent(conf.getToast());
            loverTipShown = true;
            int position = index;
            chatLayout.getInputLayout().getFamilyCpView(() -> showLoverTip(position, dialog));
            break;
        }
    }

    public final void showMoreMenu(boolean isBlocked) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Items are added in a fixed order, and onMenuItemClick receives the position. The pin
            // item appears only when a last message exists, which shifts every later position by
            // one.
            bottomBeans.clear();
            if (isStealth) {
                bottomBeans.add(new BottomBean("\u53d6\u6d88\u5728\u7ebf\u5bf9TA\u9690\u8eab",
                        Integer.valueOf(com.cy.yuetian.R.mipmap.ic_stealth_en)));
            } else {
                bottomBeans.add(new BottomBean("\u5728\u7ebf\u5bf9TA\u9690\u8eab",
                        Integer.valueOf(com.cy.yuetian.R.mipmap.ic_stealth_nor)));
            }
            if (isFollowed) {
                bottomBeans.add(new BottomBean("\u53d6\u6d88\u5173\u6ce8"));
            } else {
                bottomBeans.add(new BottomBean("\u5173\u6ce8"));
            }
            // remarkLevel must be numeric. Double.parseDouble throws on any other non-empty value.
            if (!TextUtils.isEmpty(remarkLevel) && Double.parseDouble(remarkLevel) > 0.0) {
                bottomBeans.add(new BottomBean("\u4fee\u6539\u5907\u6ce8"));
            }
            ChatLayout layout = chatLayout;
            if ((layout != null && layout.getChatManager() != null ? chatLayout.getChatManager().getLastMessageInfo()
                    : null) != null) {
                if (isPinned) {
                    bottomBeans.add(new BottomBean("\u53d6\u6d88\u7f6e\u9876"));
                } else {
                    bottomBeans.add(new BottomBean("\u6d88\u606f\u7f6e\u9876"));
                }
            }
            if (isBlocked) {
                bottomBeans.add(new BottomBean("\u53d6\u6d88\u62c9\u9ed1"));
            } else {
                bottomBeans.add(new BottomBean("\u62c9\u9ed1"));
            }
            bottomBeans.add(new BottomBean("\u4e3e\u62a5"));
            (bottomPopup = new BaseBottomPopup(getContext())).setBeanList(bottomBeans);
            bottomPopup.setClickPosition(-1);
            bottomPopup.setBottomPopupItemClickListener(position -> onMenuItemClick(position));
        }
    }

    public final void showToastAndRefresh(String message, int code, int value) {
        ToastUtil.toastShortMessage(message);
        onGiftResult(code, value);
    }

    public void onFamilyGiftReceived(String json, boolean refresh) {
        try {
            JSONObject object = new JSONObject(json);
            // Only gifts addressed to the current chat id are played. Malformed JSON is dropped
            // without notice.
            if (object.has("toUserId") && object.getString("toUserId").equals(chatInfo.getId())) {
                FamilyGiftModel model = presenter.parseFamilyGift(object, "", false);
                familyGiftPlayView.receiveGift(model);
                if (refresh) {
                    // The context is cast to LifecycleOwner, so the hosting activity must
                    // implement it.
                    presenter.refreshFamilyGift((LifecycleOwner) getContext(), chatInfo.getId(), "");
                }
            }
        } catch (JSONException e) {}
    }

    public final void updateGiftNotifyMargin(boolean expanded) {
        EffectFamilyGiftNotifyItemBinding binding = this.familyGiftNotifyBinding;
        if (binding == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.container.getLayoutParams();
        if (expanded) {
            // The notify item sits 170 dp from the top when expanded and 100 dp when collapsed.
            layoutParams.topMargin = DensityUtils.dp2px(170.0F);
        } else {
            layoutParams.topMargin = DensityUtils.dp2px(100.0F);
        }
        this.familyGiftNotifyBinding.container.setLayoutParams(layoutParams);
    }
}
