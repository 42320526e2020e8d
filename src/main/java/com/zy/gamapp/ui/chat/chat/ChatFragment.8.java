package com.zy.gamapp.ui.chat.chat;

import app.adapter.ChatBannerAdapter;
import app.callback.Callback;
import app.dialog.LoadingDialog;
import app.eventbus.EventBusHelper;
import app.storage.DatabasePreferences;
import app.view.DebouncedClickListener;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import cache.FamilyManager;
import camera.StoragePaths;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zy.gamlib.base.constant.AppRuntimeKt;
import com.zy.gamlib.base.ktx.AppUtils2;
import com.zy.gamlib.base.ktx.CoroutineKt;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftPlayView;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.SystemEventMessage;
import com.tencent.qcloud.tim.uikit.utils.KtDressUtils;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.business.BusinessViewModel;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.family.FamilyViewModel;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.helper.RemarkHelper;
import com.zy.gamapp.model.requestBean.ChatBannerBean;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.model.responseBean.DressUp;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.network.model.Empty;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity;
import com.zy.gamapp.utils.MediaUtils;
import com.zy.gamapp.utils.PointReporter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends BaseChatFragment {

    public ChatLayout chatLayout;
    public ChatInfo chatInfo;
    public ChatDetailResponse chatDetail2;

    public boolean hasRiskTip;
    public BusinessViewModel businessViewModel;

    public List<ChatBannerBean> bannerList = new ArrayList<>();
    public ChatBannerAdapter bannerAdapter;
    public boolean hasSentDynamic = false; // 是否已发送过动态消息

    public int chatType;
    public String chatId;
    public String chatTag;
    public String chatTitle;
    public String cashboxPath;
    public String beginnerLevel = "0";
    public String avatarUrl;
    public String myAvatarUrl;
    public String targetUserId;
    public int pageIndex;
    public double balance;
    public double animationSpeed = 6;
    public boolean adapterNotified = false; // 是否之前通知过adapter
    public boolean isInBlackList;   //是否在黑名单中
    public boolean guardLoverHidden;   //对方是否与自己同性
    public int familyId;
    public FamilyWrap familyWrap;
    public boolean isLiked;
    public boolean floatWindowShown;

    public boolean hasRefreshed = false; //刷新后不再显示新手引导

    @Override
    public void releasePresenter() {
        // Dismisses the loading dialog if one was created.
        if (chatPresenter != null) {
            chatPresenter.dismiss();
        }
    }
    
    public WeakReference<Handler> handlerRef;
    public long lastActiveTime;
    public boolean bannerVisible;
    public FamilyGiftPlayView giftPlayView;
    public View rootView;
    public LoadingDialog chatPresenter;



    /**
     * 设置聊天信息
     *
     * @param chatId       聊天ID
     * @param chatType     聊天类型
     * @param chatTitle    聊天标题
     * @param avatarUrl    聊天头像
     */
    @Override
    public void setChatInfo(String chatId, String chat_tag, int chatType, String chatTitle, String avatarUrl) {
        this.chatId = chatId;
        this.chatTag = chat_tag;
        this.chatType = chatType;
        this.chatTitle = chatTitle;
        this.avatarUrl = avatarUrl;
        chatLayout.getMessageLayout().setAvatarHeaddress(avatarUrl);
    }

    public final BusinessViewModel getBusinessViewModel() {
        // Returns null when the fragment is not attached, so callers must check;
        // ViewModelProvider(this) scopes the model to this fragment.
        if (isDetached() || !isAdded()) {
            return null;
        }
        if (businessViewModel == null) {
            businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        }
        return businessViewModel;
    }

    @Override
    public void updateRemark(String remark, String nickName) {
        // A blank remark means the remark was removed: the nickname is taken from the JSON in
        // nickName and pushed to the title, card and event bus.
        if (remark.trim().isEmpty()) {
            try {
                ToastUtil.toastShortMessage("已取消备注");
                JSONObject jsonObject = new JSONObject(nickName);
                if (jsonObject.has("nickName")) {
                    cashboxPath = jsonObject.get("nickName").toString();
                    ChatDetailResponse.ToUserUBBean toUserUB = chatDetail2.getToUserUB();
                    toUserUB.setNickName(cashboxPath);
                    chatLayout.setUserName(cashboxPath);
                    //刷新卡片
                    chatDetail2.setToUserUB(toUserUB);
                    String json = GsonUtils.toJson(chatDetail2);
                    chatLayout.getMessageLayout().setCardData(json);
                    chatLayout.setUserName(cashboxPath);
                    // Event code 31 carries the restored nickname to subscribers.
                    EventBusHelper.getInstance().post(new MessageEvent(31, cashboxPath));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // handlerRef.get() returns null once the handler has been collected, and that null is
            // what gets passed.
            RemarkHelper.saveRemark(chatInfo.getId(), remark, handlerRef.get());
        }
    }
    public final void reportFamilyActive2() {
        FamilyWrap family = familyWrap;
        // Falls back to the cached current family; with neither, nothing is reported.
        if (family == null) {
            family = FamilyManager.getCurrentFamily();
            if (family == null) return;
        }
        // elapsedRealtime is monotonic, so changing the wall clock cannot make the interval
        // negative.
        long now = SystemClock.elapsedRealtime();
        // Time since the last report, truncated to whole seconds (2,500 ms gives 2).
        // lastActiveTime is reset so each interval is counted once.
        long stayMs = now - lastActiveTime;
        lastActiveTime = now;
        int seconds = (int) (stayMs / 1000);
        getFamilyViewModel().reportFamilyActive(
                family.getFamily().getId(),
                seconds,
                new ResponseObserver<Empty>(this) {
                    @Override
                    public void onSuccessful(GamResponse<Empty> response) {
                    }
                }
        );
    }


    public final void initFamilyChat() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("familyId" , familyId+"");
        PointReporter.Companion.recordEvent("familychat_page" ,params);
        FamilyViewModel viewModel = getFamilyViewModel();
        if (viewModel != null){
            // The cast throws ClassCastException unless chatInfo is a GroupInfo; null returns here
            // only when a view model exists.
            GroupInfo groupInfo = (GroupInfo)chatInfo;
            if (groupInfo == null){
                return;
            }
            viewModel.entranceEffectPush(groupInfo.getFamilyId());
        }
        presenter.bindFamilyViewModel(viewModel);

        GroupInfo groupInfo = (GroupInfo)chatInfo;
        setupFamilyGroup(familyWrap, groupInfo);
        updateFamilyBanner(familyWrap);
        loadOnlineMembers();
        if (chatLayout.getCenterContainer() != null) {
            chatLayout.getCenterContainer().performClick();
        }
        loadCachedMembers();

        // 在线状态面板监听
        chatLayout.setOnLinePanelShowListener(message -> handleLinePanelMessage(message));
        // Member refresh runs asynchronously and only while this fragment is alive.
        CoroutineKt.launchIfAliveAsync(this ,() -> {
            refreshGroupMembers(groupInfo);
        } );


        // 点击横幅打开家族新人攻略
        chatLayout.bannerView.setOnClickListener(new DebouncedClickListener(500, new Callback<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                TranslucentWebActivity.startWithSource(requireActivity() ,H5Urls.withAppParams(H5Urls.familyNewUserUrl) ,"家族新人攻略" ,"banner_guide");
                return null;
            }
        }));
    }

    public final void showHideOnlineDialog(int position) {
        DeleteDialog dialog = new DeleteDialog(getContext());
        dialog.setContent("开启隐身后，对方无法看到您在线，您访问对方资料页也不会留痕，主动和对方交互(聊天、点赞、评论等)会立刻取消对其隐身状态");
        dialog.setSureTxt("开启");
        // The chosen position is applied only if the user confirms.
        dialog.setCallBack(() -> setOnlineVisibility(position));
        new XPopup.Builder(getContext())
                .bBCbcBb(false)
                .CBBbBBb(0xFF000000)
                .CcBBCcB(dialog)
                .show();
    }

    public void showRiskTip() {
        List<String> data = new ArrayList<>();
        data.add("您当前有赠送大额礼物，官方提醒您理性消费，谨慎交友");
        chatLayout.setRiskTip(data);
        // Scrolling is stopped before the tip is shown; the 10-second timer under
        // "chat_send_gift_tip" ends the tip.
        chatLayout.getTopScrollTip().stopScroll();
        chatLayout.setRiskTipVisible(View.VISIBLE);
        // 设置10秒的倒计时
        TimerDispatchHelper.getInstance().addTimer("chat_send_gift_tip", 10, new GiftTipTimerListener(this));
    }

    public final void updateFamilyBanner(FamilyWrap family) {
        if (family == null || family.getMine() == null) return;

        // A mark of 0 or more shows the newcomer banner; a negative mark hides it.
        if (family.getMine().getNewFamilyMemberMark() >= 0) {
            chatLayout.bannerView.setVisibility(View.VISIBLE);
        } else {
            chatLayout.bannerView.setVisibility(View.GONE);
        }
        // The guide opens automatically once; setting the flag afterwards stops it opening on
        // later binds.
        if (family.getMine().getNewFamilyMemberMark() >= 0
                && !AppRuntimeKt.getUserAppSettings().isShowFamilyNewcomerGuide()) {
            TranslucentWebActivity.startWithSource(requireActivity(),
                    H5Urls.withAppParams(H5Urls.familyNewUserUrl), "家族新人攻略", "banner_guide");
            AppRuntimeKt.getUserAppSettings().setShowFamilyNewcomerGuide(true);
        }
    }

    public final void handleSystemMessage(V2TIMMessage message) {
        try {
            if (chatInfo == null) {
                return;
            }
            // The custom payload is read as JSON; the Throwable catch below means a malformed or
            // missing payload is dropped instead of crashing.
            SystemEventMessage eventMessage = GsonUtils.fromJson(new String(message.getCustomElem().getData()), SystemEventMessage.class);
            // Group chats act only on event type 6, handled on the main thread after a 1000 ms
            // delay; every other type is ignored for groups.
            if (chatInfo instanceof GroupInfo) {
                if (eventMessage.getEventType() == 6) {
                    new android.os.Handler(Looper.getMainLooper()).postDelayed(()->{
                        handleSystemEvent(eventMessage);
                    } ,1000);
                }
                return;
            }
            if (eventMessage.getEventType() == 4) {
                loadBottomTasks();
            } else if (eventMessage.getEventType() == 16) {
                handleRewardTips(eventMessage);
            } else if (eventMessage.getEventType() == 5) {
                loadBottomTasks();
            } else if (eventMessage.getEventType() == 7) {
                loadBottomTasks();
            } else if (eventMessage.getEventType() == 9) {
                String eventData = eventMessage.getEventData();
                if (!TextUtils.isEmpty(eventData)) {
                    RechargeResponse rechargeResponse = GsonUtils.fromJson(eventData, RechargeResponse.class);
                    // Only a payload with no end time starts a countdown: now + 30 * 60 * 1000 =
                    // 1,800,000 ms, so 30 minutes from receipt.
                    if (rechargeResponse != null && rechargeResponse.getRechargeEndTime() == 0) {
                        rechargeResponse.setRechargeEndTime(System.currentTimeMillis() + 30 * 60 * 1000L);
                        showRechargeDialog(rechargeResponse);

                        // Saved under a key that includes the current user id, so each account
                        // keeps its own countdown.
                        DatabasePreferences.getSharedInstance().putString("sp_chat_limit_recharge_" + UserInfo.getInstance().getUserId(), GsonUtils.toJson(rechargeResponse));

                        ChatBannerBean chatBannerBean = new ChatBannerBean();
                        chatBannerBean.setType(4);
                        chatBannerBean.setImageUrl(com.cy.yuetian.R.mipmap.ic_countdown_recharge);
                        chatBannerBean.setEndTime(rechargeResponse.getRechargeEndTime());

                        // Appended as banner type 4; the adapter is refreshed only if it exists
                        // yet.
                        bannerList.add(chatBannerBean);
                        if (bannerAdapter != null) {
                            bannerAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取标题栏高度（像素）
     * 考虑风险提示区域的影响
     */
    public final int getTitleBarHeight() {
        // Uses the measured title bar height when it has been laid out, otherwise an estimate.
        int baseHeight = chatLayout != null && chatLayout.llTitleBg != null ? chatLayout.llTitleBg.getHeight() : 0;

        // 如果无法直接获取标题栏高度，使用估算值
        if (baseHeight <= 0) {
            // 默认标题栏高度80dp
            int dpHeight = 80;

            // 如果有风险提示区域，增加额外高度
            if (hasRiskTip) {
                // Estimate is 80 dp, or 110 dp while a risk tip is expected.
                dpHeight += 30;
            }

            // 将dp转换为像素
            return MediaUtils.dpToPx(dpHeight);
        }

        // 检查是否有风险提示被显示
        View riskTipView = chatLayout != null ? chatLayout.getTopScrollTip() : null;
        if (riskTipView != null && riskTipView.getVisibility() == View.VISIBLE) {
            // 如果提示区域可见，增加其高度
            int tipHeight = riskTipView.getHeight();
            // A visible tip that has not been measured yet counts as 30 dp.
            if (tipHeight <= 0) {
                // 估算提示区域高度
                tipHeight = MediaUtils.dpToPx(30);
            }
            baseHeight += tipHeight;
        }

        return baseHeight;
    }


    @Override
    public void bindChatDetail(ChatDetailResponse chatDetail, boolean isRefresh) {
        this.chatDetail2 = chatDetail;

        // True when the other user's gender code equals the code tied to the current user (1 if
        // this user isMan, otherwise 2); that case switches the input menu to its same-gender set.
        guardLoverHidden = chatDetail.getToUserUB().getGender() == (UserInfo.getInstance().isMan() ? 1 : 2);
        if (guardLoverHidden) {
            resetState();
            chatLayout.getInputLayout().configSameGenderMenuData();
        }
        updateHeartProgress();
        cashboxPath = chatDetail2.getToUserUB().getNickName();
        balance = chatDetail2.getImgCloseNumLimit();
        animationSpeed = chatDetail2.locationCloseNumLimit;

        chatLayout.setUserName(cashboxPath);
        //是否是大V
        if (chatDetail2.getToUserUB().isVipChecked()) {
            chatLayout.setUserNameColor("#DB1E44");
            chatLayout.setIsShowVip(true);
        } else {
            chatLayout.setUserNameColor("#181818");
            chatLayout.setIsShowVip(false);
        }
        //卡片变更
        String json = GsonUtils.toJson(chatDetail2);
        chatLayout.getMessageLayout().setCardData(json);

        isInBlackList = chatDetail.getIsBlack() == 1;
        isLiked = chatDetail.isMyLike();
        //关注状态
        chatLayout.getChatTitleBarView().isFollow(isLiked);
        //是否官方账号
        if (chatDetail.getToUserUB() != null && chatDetail.getToUserUB().getOfficialAccount() == 1) {
            chatLayout.showIvOfficial(true);
        } else {
            chatLayout.showIvOfficial(false);
        }
        if (chatDetail.isLiving() || chatDetail.isVoicing()) {
            if (chatDetail.isLiving()) {
                chatLayout.showLiving(View.VISIBLE, "正在直播中,去观看精彩直播...");
            } else {
                chatLayout.showLiving(View.VISIBLE, "正在派对中，点击一起加入...");
            }
        } else {
            chatLayout.showLiving(View.GONE, "");
        }

        //显示对方的头像
        chatLayout.setLeftHeader(AppUtils2.imageUrlDp60(chatDetail.getToUserUB().getHeadImgUrl()));
        chatLayout.getChatTitleBarView().icAvatar.setOnClickListener(view->{
            onHeadAvatarClick(view);
        });

        //显示自己头像
        chatLayout.getChatTitleBarView().setRightHead(AppUtils2.imageUrlDp60(UserInfo.getInstance().getAvatar()));

        //获取对方的装扮
        List<DressUp> leftUrls = chatDetail2.getToUserUB().getDecorateList();
        if (leftUrls != null && !leftUrls.isEmpty()) {
            for (DressUp url : leftUrls) {
                if (url.getType() == 2) {//头像框
                    chatLayout.getMessageLayout().setFriendAvatarHeaddress(url.getUrl());
                } else if (url.getType() == 3) {//气泡框
                    String headUrl = url.getUrl();
                    String certainSuffix = FileUtils.getFileName(headUrl);
                    chatLayout.getMessageLayout().setLeftBubbleName(certainSuffix);
                    // An empty font color becomes 0; a non-empty value that Color.parseColor
                    // cannot read throws IllegalArgumentException.
                    chatLayout.getMessageLayout().setLeftChatContentFontColor(StringUtils.isEmpty(url.getFontColor()) ? 0 : Color.parseColor(url.getFontColor()));
                    // The bubble is fetched only when no file with that name exists under the
                    // files path, so a cached bubble is reused.
                    if (!FileUtils.isFileExists(StoragePaths.getFilesPath() + certainSuffix)) {
                        KtDressUtils.INSTANCE.downloadBubble(getContext() ,headUrl);
                    }
                }
            }
        }

        //获取自己的装扮
        List<DressUp> rightUrls = chatDetail2.getDecorateList();
        if (rightUrls != null && !rightUrls.isEmpty()) {
            for (DressUp url : rightUrls) {
                if (url.getType() == 2) {//头像框
                    chatLayout.getMessageLayout().setAvatarHeaddress(url.getUrl());
                } else if (url.getType() == 3) {//气泡框
                    String headUrl = url.getUrl();
                    String certainSuffix = FileUtils.getFileName(headUrl);
                    chatLayout.getMessageLayout().setRightBubbleName(certainSuffix);
                    chatLayout.getMessageLayout().setRightChatContentFontColor(StringUtils.isEmpty(url.getFontColor()) ? 0 : Color.parseColor(url.getFontColor()));
                    if (!FileUtils.isFileExists(StoragePaths.getFilesPath() + certainSuffix)) {
                        KtDressUtils.INSTANCE.downloadBubble(getContext() ,headUrl);
                    }
                }
            }
        }
        targetUserId = chatDetail2.getToUserUB().getHeadImgUrl();

        myAvatarUrl = UserInfo.getInstance().getAvatar();

        chatLayout.getInputLayout().getInputText().setHint("请输入消息");

        //城市与在线状态
        chatLayout.setCity(chatDetail2.getCity());
        chatLayout.setIsShowOnline(chatDetail2.isOnline());

        //是否封禁
        if (!StringUtils.isEmpty(chatDetail2.getSealTime()) && chatDetail2.getBannedPop() == 1 && !isRefresh) {
            showBannedNotice(chatDetail2.getSealTime(), chatDetail2.isMyLike(), chatDetail2.getToUserUB().getUserId(), chatDetail2.getPunishType());
        }

        //发送对方最新动态的本地消息
        if (chatDetail2.getLastMoment() != null && !isRefresh && !hasSentDynamic) {
            // Set before sending so repeated non-refresh binds add the latest-moment local message
            // at most once per fragment.
            hasSentDynamic = true; // 标记已发送，避免重复
            C2CChatManagerKit.getInstance().sendLocalMessage(MessageInfoUtil.buildPushDynamicMessage(chatDetail2.getLastMoment()), false, chatInfo.getId());
        }

        if (chatDetail.getUseBase() != null) {
            floatWindowShown = chatDetail.getUseBase().isVipChecked();
            chatLayout.getMessageLayout().setIsVip(chatDetail.getUseBase().isVipChecked());
            chatLayout.getMessageLayout().setShowRead(chatDetail.getUseBase().isVipChecked() && !chatDetail.isTargetUserVipOffline());
        }

        // Blacklist state, the right-menu listener and the love-diary restore run only on the
        // first bind; refreshes skip them.
        if (!isRefresh) {
            bannerVisible = chatDetail.getVipOffline() == 1;
            applyBlackListState(isInBlackList);
            if (chatInfo.getType() == 1) {
                chatLayout.getRightMenu().setOnClickListener(view->{
                    onRightMenuClick(view);
                });
            }
            // The love-diary value is read from a preference file named by the current user id,
            // under a key that includes the chat id.
            String str = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getString("sp_up_love_diary_" + chatInfo.getId());
            onLoveDiaryMessage(str);
        }
        // Only the first non-refresh bind forces a full adapter redraw; adapterNotified keeps
        // later binds from repeating it.
        if (!isRefresh && !adapterNotified) {
            chatLayout.getMessageLayout().getAdapter().notifyDataSetChanged();
            adapterNotified = true;
        }


        //是否显示蒙层
        if (chatDetail.getVipOffline() == 1) {
            chatLayout.getChatTitleBarView().setMaskTvVisible(View.VISIBLE);
        } else {
            chatLayout.getChatTitleBarView().setMaskTvVisible(View.GONE);
        }

        // hasRefreshed never goes back to false, so once any refresh has bound data the beginner
        // guide stays off for this fragment.
        if (isRefresh) {
            hasRefreshed = true;
        }
        // Double.parseDouble throws NumberFormatException on a non-numeric level; the default "0"
        // passes the 1.2 check.
        if (Double.parseDouble(beginnerLevel) <= 1.2 && !hasRefreshed) {
            if (SPUtils.getInstance().getBoolean("sp_is_show_chat_beginner_guide") || UserInfo.getInstance().isMan()) {
                setupTitleInfoIcon();
            }
        }

        refreshChatState();
    }
}
