package com.zy.gamapp.ui.chat.chat;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cache.FamilyManager;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.base.UIChatKitCallBack;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MemberLevel;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.ext.KtxBridgeKt;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.databinding.LayoutDanmuMessageBinding;
import com.tencent.qcloud.tuicore.effect.DanmuViewAnim;
import com.tencent.qcloud.tuikit.tuigift.model.MessageGiftEvent;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.family.Family;
import com.zy.gamapp.family.FamilyViewModel;
import com.zy.gamapp.family.FamilyWelComeText;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.family.LuckyBagDialog;
import com.zy.gamapp.family.OnlineCount;
import com.zy.gamapp.model.responseBean.GetLuckyBagResponse;
import com.zy.gamapp.model.responseBean.GifEmojiResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.network.model.Empty;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamlib.base.task.TaskPriority;
import com.zy.gamlib.base.utils.ViewLifecycle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.jessyan.autosize.utils.AutoSizeUtils;
import org.json.JSONException;
import org.json.JSONObject;
import popup.BannerPopup;
import task.DanmuTask;

public class ChatFragment extends BaseChatFragment {

    public String chatId;


    public String chatTag;

    public int chatType;

    public String chatTitle;
    public ChatLayout chatLayout;
    public BannerPopup bannerPopup;
    public float bannerHeight;

    public String avatarUrl;

    public ChatInfo chatInfo;
    public List<GroupMemberInfo> groupMembers = new ArrayList<>();
    public LayoutDanmuMessageBinding danmuBinding;
    public FamilyWrap familyWrap;
    public ChatQuickMessageState quickMessageState = ChatQuickMessageState.PENDING;

    public View rootView;
    public boolean isInBlackList;

    public final void onVideoContainerShown() {
        // Posting defers the bottom tasks to a later main-thread pass, after the video container
        // below has been made visible.
        rootView.post(this::loadBottomTasks);
        presenter.showVideo(getFamilyViewModel(), chatInfo.getId());
        chatLayout.videoShowContainer.setVisibility(View.VISIBLE);
    }

    public final void onDanmuMessage(MessageEvent event) {
        // Danmu is shown only in group chats, and only for events that carry a V2TIMMessage.
        if (!isGroupChat()) return;
        if (event == null || !(event.getObjValue() instanceof V2TIMMessage))
            return;

        V2TIMMessage timMessage = (V2TIMMessage) event.getObjValue();
        // 仅处理纯文本
        if (timMessage.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return;
        }
        // 弹幕布局尚未创建时先初始化，稍后再处理这条消息
        if (danmuBinding == null) {
            // The first message that arrives before the danmu layout exists triggers its creation.
            // That message is retried once after 100 ms, and dropped if the binding is still null
            // by then.
            initDanmuView();
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ChatFragment.getDanmuBinding(ChatFragment.this) != null) {
                        ChatFragment.handleDanmuMessage(ChatFragment.this, event);
                    }
                }
            }, 100L);
            return;
        }
        String cloudCustomData = timMessage.getCloudCustomData();
        int nobleCardLevelInt = 0;
        String peerID = timMessage.getGroupID();
        // Cloud custom data that is not valid JSON drops the danmu entirely rather than showing it
        // at noble level 0. A missing "nobleCardLevel" key counts as level 0.
        try {
            JSONObject jsonObject = new JSONObject(cloudCustomData);
            nobleCardLevelInt = jsonObject.optInt("nobleCardLevel", 0);
            jsonObject.optBoolean("hideMyself", false);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // This check runs after parsing, so messages from other groups still cost a parse before
        // they are ignored.
        if (!peerID.equals(chatInfo.getId())) {
            return;
        }
        MessageInfo info = MessageInfoUtil.createMessageInfo(timMessage);
        String url = info.getHeadUrl();

        // Own messages may carry no head URL, so the current user's avatar is used instead. Other
        // senders keep an empty URL.
        if (TextUtils.isEmpty(url) && info.isSelf()) {
            url = UserInfo.getInstance().getAvatar();
        }
        // Other senders are shown by their group name card, not their account nickname.
        String nickname = info.isSelf() ? UserInfo.getInstance().getName() : info.getGroupNameCard();

        //贵族标识
        KtxBridgeKt.bindNobleIcon(danmuBinding.nobleIconIv, nobleCardLevelInt);
        //贵族名称
        KtxBridgeKt.bindNobleTextColor(danmuBinding.nickName, nobleCardLevelInt, android.graphics.Color.parseColor("#CACACA"));

        DanmuTask task = new DanmuViewAnim(this, danmuBinding, url, nickname, info.getExtra().toString(), nobleCardLevelInt);

        // Level 8 gets high priority and level 7 the default priority. Every other level,
        // including 0 from missing data, is queued as low.
        if (nobleCardLevelInt == 8) {
            task.setPriority(TaskPriority.HIGH);
        } else if (nobleCardLevelInt == 7) {
            task.setPriority(TaskPriority.DEFAULT);
        } else {
            task.setPriority(TaskPriority.LOW);
        }
        // Post to task pool
        getDanmuTaskPool().addTask(true, task);
    }

    /**
     * 显示抽奖弹窗
     */
    public final void showLuckyBagDialog(GetLuckyBagResponse luckyBagEvent) {
        LuckyBagDialog luckyBagDialog = new LuckyBagDialog((AppCompatActivity) requireActivity());
        luckyBagDialog.luckyBagEvent = luckyBagEvent;
        luckyBagDialog.show();
    }

    public final void refreshOnlineCount() {
        FamilyViewModel familyViewModel = getFamilyViewModel();
        if (familyViewModel == null) {
            return;
        }
        if (chatInfo == null || !(chatInfo instanceof GroupInfo)) {
            return;
        }
        familyViewModel.getGroupOnlineMemberCount(((GroupInfo) chatInfo).getFamilyId(), new ResponseObserver<OnlineCount>() {
            @Override
            public void onSuccessful(GamResponse<OnlineCount> response) {
                if (response.getData() == null) {
                    return;
                }
                Integer onlineMemberCount = response.getData().getOnlineCount();
                // The next refresh is scheduled every 10 s on each response that has data,
                // whatever the count is. A response with null data returns earlier and ends the
                // polling cycle.
                ChatFragment.getDelayHandler(ChatFragment.this).postDelayed(this::refreshCount, 10000L);

                // A null or zero count hides the subtitle instead of showing "0".
                if (onlineMemberCount != null && onlineMemberCount > 0) {
                    ChatFragment.getChatLayout(ChatFragment.this).getChatTitleBarView().titleSmallCenter.setVisibility(View.VISIBLE);
                    if (ChatFragment.getChatLayout(ChatFragment.this).icSmallTitleArrow != null) {
                        ChatFragment.getChatLayout(ChatFragment.this).icSmallTitleArrow.setVisibility(View.VISIBLE);
                    }
                    ChatFragment.getChatLayout(ChatFragment.this).getChatTitleBarView().titleSmallCenter.setText("在线人数" + onlineMemberCount + "人");
                } else {
                    ChatFragment.getChatLayout(ChatFragment.this).getChatTitleBarView().titleSmallCenter.setVisibility(View.GONE);
                }
            }

            private void refreshCount() {
                ChatFragment.loadOnlineCount(ChatFragment.this);
            }
        });
    }

    public final void loadCpSettings() {
        // Each setting is read from a preferences file keyed by the current user id, so switching
        // accounts reads different values. Missing width defaults to 75 and font color to
        // "#030303".
        chatId = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getString("cp_nick");
        chatTag = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getString("cp_nickName");
        chatType = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getInt("cp_width", 75);
        chatTitle = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getString("cp_fontColor", "#030303");
        avatarUrl = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getString("cp_headdressUrl");
        chatLayout.getMessageLayout().setAvatarHeaddress(avatarUrl);
    }

    public final void loadFamily(Runnable onDone) {
        if (isDetached()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // The cached wrap is taken before any check below, so the field is set even when loading
        // stops early.
        familyWrap = FamilyManager.getCachedFamilyWrap();
        GroupInfo groupInfo = ((GroupInfo) chatInfo);
        if (groupInfo == null) {
            return;
        }
        FamilyViewModel familyViewModel = getFamilyViewModel();
        // A non-null onDone marks an interactive load. Only then are the loading indicator and
        // error toasts shown.
        if (onDone != null) {
            showLoading();
        }
        Integer familyId = null;
        try {
            if (!TextUtils.isEmpty(groupInfo.getId())) {
                // The group id is expected as "@TGS#_" followed by digits, e.g. "@TGS#_123" gives
                // 123. A non-numeric id leaves familyId null and the load stops.
                familyId = Integer.parseInt(groupInfo.getId().replace("@TGS#_", ""));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            hideLoading();
        }
        if (familyId == null) {
            return;
        }
        // 先用上一个的数据
        FamilyWrap cachedFamilyWrap = FamilyManager.getCachedFamilyWrap();
        if (cachedFamilyWrap != null) {
            Family family = cachedFamilyWrap.getFamily();
            if (family.getMembers() != null) {
                // The JSON round trip converts the family's member objects into MemberLevel
                // entries for the chat kit.
                List<MemberLevel> members = (List<MemberLevel>) GsonUtils.fromJson(GsonUtils.toJson(family.getMembers()), new TypeToken<List<MemberLevel>>() {
                }.getType());
                if (members != null) {
                    GroupChatManagerKit.getInstance().setMemberLevel(members);
                }
                if (cachedFamilyWrap.getMine() != null) {
                    GroupChatManagerKit.getInstance().positionLevel = cachedFamilyWrap.getMine().getPositionLevel();
                }
            }
            if (cachedFamilyWrap.getMine() != null) {
                GroupChatManagerKit.getInstance().newFamilyMemberMark = cachedFamilyWrap.getMine().getNewFamilyMemberMark();
            }
        }
        // 再向服务器请求最新的
        familyViewModel.fetchFamilyById(familyId, new ResponseObserver<FamilyWrap>(this) {
            @Override
            public void onSuccessful(GamResponse<FamilyWrap> response) {
                if (onDone != null) {
                    ChatFragment.this.hideLoading();
                }
                if (response.getData() != null && response.getData() != null) {
                    FamilyWrap familyWrap = response.getData();
                    // The wrap is saved before it is applied, so later cached loads start from
                    // this reply.
                    ChatFragment.saveFamilyWrap(ChatFragment.this, response.getData());
                    Family family = response.getData().getFamily();
                    ChatFragment.applyFamilyInfo(ChatFragment.this, familyWrap, groupInfo);
                    ChatFragment.updateFamilyMembers(ChatFragment.this, familyWrap);
                    if (family.getMembers() != null) {
                        List<MemberLevel> members = (List<MemberLevel>) GsonUtils.fromJson(GsonUtils.toJson(family.getMembers()), new TypeToken<List<MemberLevel>>() {
                        }.getType());
                        if (members != null) {
                            GroupChatManagerKit.getInstance().setMemberLevel(members);
                        }
                        if (familyWrap.getMine() != null) {
                            GroupChatManagerKit.getInstance().positionLevel = familyWrap.getMine().getPositionLevel();
                            GroupChatManagerKit.getInstance().newFamilyMemberMark = familyWrap.getMine().getNewFamilyMemberMark();
                        }
                    }
                } else {
                    if (onDone != null) {
                        if (!TextUtils.isEmpty(response.getResultInfo())) {
                            ToastUtil.toastShortMessage(response.getResultInfo());
                        }
                    }
                }
                // onDone runs on both the data and the no-data paths, so the caller always
                // continues.
                if (onDone != null) {
                    onDone.run();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // The loading indicator is hidden on failure even when none was shown; onDone
                // still runs here when given.
                ChatFragment.this.hideLoading();
                if (onDone != null) {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.toastShortMessage(message);
                    }
                    onDone.run();
                }
            }
        });
    }

    public final void loadOnlineMembers() {
        FamilyViewModel familyViewModel = getFamilyViewModel();
        if (familyViewModel == null) {
            return;
        }
        // The cast requires chatInfo to be a GroupInfo, so this is only valid in a group chat.
        familyViewModel.queryFamilyOnlineMembers(((GroupInfo) chatInfo).getFamilyId(), new ResponseObserver<List<GroupMemberInfo>>(this) {
            @Override
            public void onSuccessful(GamResponse<List<GroupMemberInfo>> listGamResponse) {
                if (listGamResponse.getResultCode() == 0) {
                    List<GroupMemberInfo> members = listGamResponse.getData();
                    ChatFragment.getChatLayout(ChatFragment.this).showOnlineMember(members);
                    // Clearing and refilling keeps the same list instance that was handed to
                    // showOnlineMember below. Only result code 0 replaces it.
                    ChatFragment.getGroupMembers(ChatFragment.this).clear();
                    ChatFragment.getGroupMembers(ChatFragment.this).addAll(members);
                }
            }
        });
        // The current list is shown at once; the request above replaces it when it returns.
        chatLayout.showOnlineMember(groupMembers);
    }

    public ArrayList<String> recentImageUrls;

    /**
     * 滚动到 @ 消息所在位置
     */
    public final void scrollToAtMessage(V2TIMGroupAtInfo atInfo) {
        ChatProvider provider = GroupChatManagerKit.getInstance().mCurrentProvider;
        if (chatLayout == null || provider == null || ViewLifecycle.isEmpty(provider.getDataSource())) {
            return;
        }

        List<MessageInfo> dataSources = provider.getDataSource();
        MessageInfo firstMessage = dataSources.get(0);
        long firstSeq = firstMessage.getTimMessage().getSeq();
        long seq = atInfo.getSeq();
        // If the @ message's seq is not below the first loaded message, it is already in the
        // loaded range and is searched for linearly. If no adapter item matches, nothing scrolls.
        if (firstSeq <= seq) {
            MessageListAdapter adapter = chatLayout.mAdapter;
            if (adapter == null) {
                return;
            }
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                MessageInfo messageInfo = this.chatLayout.mAdapter.getItem(i);
                if (messageInfo == null || messageInfo.getTimMessage() == null) {
                    continue;
                }
                long msgSeq = messageInfo.getTimMessage().getSeq();
                if (msgSeq == seq) {
                    this.chatLayout.getMessageLayout().scrollToPosition(i);
                    break;
                }
            }
            return;
        }
        // 如果消息相差超过5000条，则不再处理
        long diff = firstSeq - seq;
        // For example, first loaded seq 12000 and @ seq 6500 give a gap of 5500, which is ignored.
        if (diff > 5 * 1000) {
            return;
        }

        showLoading();
        // History is loaded from 5 messages before the @ message up to the first loaded one, e.g.
        // @ seq 100 loads from 95. The scroll waits 100 ms so the new items are in the list first.
        GroupChatManagerKit.getInstance().getAtInfoChatMessages(atInfo.getSeq() - 5, firstMessage.getTimMessage(), new UIChatKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                hideLoading();
                LogUtils.e("module:" + module + " errCode:" + errCode + " errMsg:" + errMsg);
            }

            @Override
            public void onSuccess(Object data, boolean isCache) {
                hideLoading();
                if (ChatFragment.getAtHandler(ChatFragment.this) != null)
                    ChatFragment.getAtHandler(ChatFragment.this).postDelayed(() -> scrollToAt(atInfo), 100L);
            }

            private void scrollToAt(V2TIMGroupAtInfo info) {
                ChatFragment.scrollToAtInfo(ChatFragment.this, info);
            }
        });
    }

    /**
     * 该方法是单独发一条@消息
     */
    public void sendAtMessage(String userId, String nickname, String imageUrl) {
        // The single user is wrapped into the list-and-map form that the multi-user send expects.
        ArrayList<String> atUserList = new ArrayList<>(1);
        atUserList.add(userId);

        Map<String, String> atUserMapList = new HashMap<>(1);
        atUserMapList.put(userId, nickname);
        sendAtMessages(atUserList, atUserMapList, imageUrl, "TEXT_AT");
    }

    // 处理新人送礼和发送欢迎消息的通用方法
    public final void handleNewComer(MessageInfo message, String position, JSONObject
            localCustomData, String userId, String giftType) {
        FamilyViewModel familyViewModel = getFamilyViewModel();
        if (familyViewModel == null) {
            return;
        }
        // The gift request runs independently of the welcome message and its result is ignored.
        // userId must parse as a long.
        familyViewModel.giveGiftToNewComer(getFamilyId(), Long.parseLong(userId), new ResponseObserver<Empty>(this) {
            @Override
            public void onSuccessful(GamResponse<Empty> emptyGamResponse) {

            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });

        // 处理 @ 新人, 发送欢迎消息
        if (!ViewLifecycle.isEmpty(recentImageUrls)) {
            // Local custom data is written before the row is notified, so the rebind sees it.
            // position must be a decimal integer string.
            message.getTimMessage().setLocalCustomData(localCustomData.toString());
            String random = recentImageUrls.get(new Random().nextInt(recentImageUrls.size()));
            sendAtMessage(userId, giftType, random);
            if (chatLayout != null && chatLayout.getMessageLayout().getAdapter() != null) {
                chatLayout.getMessageLayout().getAdapter().notifyItemChanged(Integer.parseInt(position));
            }

        } else {
            familyViewModel.getFamilyWelcomText("WELCOME_JOIN_FAMILY", new ResponseObserver<FamilyWelComeText>(this) {

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.toastShortMessage(message);
                    }
                }

                @Override
                public void onSuccessful(GamResponse<FamilyWelComeText> response) {
                    if (response.getData() == null || !ViewLifecycle.isNotEmpty(response.getData().getTexts())) {
                        return;
                    }
                    message.getTimMessage().setLocalCustomData(localCustomData.toString());
                    ChatFragment.setRecentImageUrls(ChatFragment.this, response.getData().getTexts());
                    // An empty reply leaves the cache empty, so the next newcomer fetches the
                    // texts again.
                    if (!ViewLifecycle.isNotEmpty(ChatFragment.getRecentImageUrls(ChatFragment.this))) {
                        return;
                    }
                    ChatFragment fragment = ChatFragment.this;
                    String random = (String) ChatFragment.getRecentImageUrls(fragment)
                            .get(new Random().nextInt(ChatFragment.getRecentImageUrls(ChatFragment.this).size()));
                    fragment.sendAtMessage(userId, giftType, random);
                    if (ChatFragment.getChatLayout(ChatFragment.this) != null
                            && ChatFragment.getChatLayout(ChatFragment.this).getMessageLayout().getAdapter() != null) {
                        ChatFragment.getChatLayout(ChatFragment.this).getMessageLayout().getAdapter()
                                .notifyItemChanged(Integer.parseInt(position));
                    }
                }
            });
        }
    }

    public final void onGiftEvent(MessageGiftEvent event) {
        if (event == null) {
            return;
        }
        if (chatInfo == null) {
            return;
        }
        // 根据礼物场景处理事件
        if (event.getScen() == 1 && chatInfo.isGroup()) {
            // Group gifts play only for the family this chat belongs to.
            if (event.getCommonId() != getFamilyId()) {
                return;
            }
            // 显示群组礼物动画
            final String giftId = "" + event.getGiftId();
            GiftListBean giftListBean = new GiftListBean();
            giftListBean.setId(TimeFormatUtils.parseIntOrZero(giftId));
            showGiftDialog2(giftListBean, 0);
        } else if (event.getScen() == 3 && chatInfo.isC2C()) {
            // 用户A给用户B
            // 只有受赠礼人是当前单聊对象时才播放动画
            if (event.getTargetIds() == null || !event.getTargetIds().contains("" + getPeerUserId()))
                return;
            // 显示单人礼物动画
            final String giftId = "" + event.getGiftId();
            GiftListBean giftListBean = new GiftListBean();
            giftListBean.setId(TimeFormatUtils.parseIntOrZero(giftId));
            showGiftDialog2(giftListBean, 0);
        }
    }

    @Override
    public void resetState() {
        // Quick messages are marked NONE before the inputs are hidden, so later state checks see
        // the reset.
        quickMessageState = ChatQuickMessageState.NONE;
        chatLayout.getInputLayout().hideAudioLayout();
        chatLayout.getInputLayout().setHideFastMessage();
        updateFreeBag();
        hideQuickMessages();
    }

    @Override
    public void onGifEmojiResponse(GifEmojiResponse data, boolean isHotEmoji) {
        if (data == null || data.getEmoticons() == null)
            return;
        List<Emoji> emojiList = new ArrayList<>();
        for (int i = 0; i < data.getEmoticons().size(); i++) {
            GifEmojiResponse.GifEmoji gifEmoji = data.getEmoticons().get(i);
            Emoji emoji = new Emoji();
            emoji.setHeight(gifEmoji.getH());
            emoji.setWidth(gifEmoji.getW());
            emoji.setDesc("动图");
            emoji.setImageUrl(gifEmoji.getGif());
            emoji.setPathSource("url");
            emoji.setId(gifEmoji.getDataId());
            emoji.setMd5(gifEmoji.getMd5());
            emojiList.add(emoji);
        }
        if (isHotEmoji)
            chatLayout.getInputLayout().setHotEmoji(emojiList);
        else {
            chatLayout.setSearchGiftEmojiData(emojiList);
            // An empty search result leaves the fast-message bar as it was.
            if (!emojiList.isEmpty()) {
                chatLayout.getInputLayout().setHideFastMessage();
                // The cap is 18% of screen height, e.g. 2000 px gives 360 px. The banner is only
                // shrunk, never enlarged, and its width is the screen width minus 94 dp.
                int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.18d);
                if (bannerPopup != null) {
                    if (bannerHeight > maxHeight) {
                        bannerPopup.resize(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(App.getContext(), 94f), maxHeight);
                    }
                }
            }
        }
    }

    @Override
    public void onPageHidden() {
        // Leaving the page clears the blacklist flag, so it is re-evaluated when the page is shown
        // again.
        isInBlackList = false;
        setChatActive(false);
    }
}
