package com.zy.gamapp.ui.chat.chat;

import recharge.RechargeConfig;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.view.DebouncedClickListener;

import eventbus.EventBusHelper;
import family.FamilyManager;
import functions.ParamFunction;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.BottomTaskResponse;
import com.tencent.qcloud.tim.uikit.modules.bean.ChatQuickControlItem;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.bean.LabelBean;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.tencent.qcloud.tuicore.databinding.EffectFamilyGiftNotifyItemBinding;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.family.ShareUserListsBottomSheetDialogFragment;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.manager.YDWatchManManager;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.pvp.ChatViewModel;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.ui.home.guard.GuardApplyDialog;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.BrandUtils;
import com.zy.gamapp.utils.MediaUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.NumberUtils;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.widgets.GiftNumberView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

public class ChatFragment extends BaseChatFragment {

    public TranslateAnimation slideAnimation;
    public ChatInfo chatInfo;
    public FamilyWrap familyWrap;
    public String targetUserId;
    public boolean isInBlackList;
    public ChatLayout chatLayout;
    public ChatDetailResponse chatDetail;
    public int pageIndex;
    public View rootView;
    public BottomTaskResponse bottomTaskResponse;
    public boolean isLiked;
    // 上次加载家族背景的时间
    public long lastActiveTime;
    public String beginnerLevel = "0";
    public double animationSpeed = 6;
    public EffectFamilyGiftNotifyItemBinding binding;
    public ArrayList<Integer> originalGiftIdList = new ArrayList<>();
    public GiftNumberView giftNumberView;
    public boolean isBlocked = false;
    public boolean isAtCpEnabled;
    public String lastMessageText;
    public boolean guardEnabled;
    public String chatId;
    public String chatTag;
    public int chatType;
    public String chatTitle;
    public boolean chatAudio;
    public boolean bannerVisible;

    /**
     * Shows the video preview at most once per fragment instance: isBlocked is set below and
     * closing the panel leaves it set.
     */
    public final void showChatVideo(String videoUrl, String coverUrl) {
        if (isBlocked) {
            return;
        }
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            return;
        }

        PointReporter.instance.recordEvent("chat_vishow_show", new HashMap<String, Object>() {{
            put("toUserId", getChatInfo(ChatFragment.this).getId());
        }});

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) chatLayout.videoPanel.getLayoutParams();
        int height = chatLayout.draggableFrameLayout.getMeasuredHeight();
        // Height is 0 before the first layout pass; the margin is then left as it was. Example:
        // 1200 px height at density 3 gives 600 - 330 = 270 px top margin.
        if (height > 0) {
            layoutParams.topMargin = (int) ((height / 2.0f) - MediaUtils.dpToPx(110));
            chatLayout.videoPanel.setLayoutParams(layoutParams);
        }
        chatLayout.videoPanel.setVisibility(View.VISIBLE);

        // Set only after every early return has passed, so a rejected call does not block a later
        // valid one.
        isBlocked = true;


        EmptyControlTxVideo mPlayer = new EmptyControlTxVideo(requireActivity(), null);
        mPlayer.setMute(true);
        mPlayer.setRadius(MediaUtils.dpToPx(8));
        chatLayout.videoShowContainer.addView(mPlayer);
        if (!TextUtils.isEmpty(coverUrl)) {
            mPlayer.loadCoverImage(coverUrl, 0);
        }
        mPlayer.setCanClickStop(false);

// 设置圆角
        chatLayout.videoShowContainer.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(new Rect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight()),
                        MediaUtils.dpToPx(8));
            }
        });

        // The 500 ms debounce keeps a double tap from switching pages twice or releasing the
        // player twice.
        chatLayout.draggableFrameLayout.setOnClickListener(new DebouncedClickListener(500, new ParamFunction<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                if (view.getId() == R.id.startVideoBtn) {
                    PointReporter.lastPage = "chat_vishow_click";
                    switchToPage(ChatFragment.this, 1);
                } else if (view.getId() == R.id.closeVideoBtn) {
                    getChatLayout(ChatFragment.this).videoPanel.setVisibility(View.GONE);
                    // The player is stopped and released before its view is removed, so playback
                    // does not outlive the panel.
                    mPlayer.stop();
                    mPlayer.release();
                    getChatLayout(ChatFragment.this).videoShowContainer.removeAllViews();
                }
                return null;
            }
        }));

        chatLayout.videoShowContainer.setClipToOutline(true);
        mPlayer.startPlay(videoUrl);
    }

    public final void onChatReady() {
        if (chatLayout == null) {
            return;
        }

        prepareChatStatus();
        updateInputHint();
    }

    public void sendChatMessage(MessageInfo message) {
        if (message == null) {
            return;
        }
        // Type 48 messages need the certification check to pass first; if it fails, nothing is
        // sent.
        if (message.getMsgType() == 48) {
            boolean result = TimeFormatUtils.checkCertificationDialog(getContext());
            if (!result) {
                return;
            }
        }
        // A blacklisted peer gets the remove-from-blacklist prompt instead of the message.
        if (isInBlackList) {
            presenter.showRemoveBlackListDialog(getContext(), TimeFormatUtils.parseLong(chatInfo.getId()));
            return;
        }

        CloudCustomDataBean reply = getCloudCustomData(message);

        // 隐藏语音布局
        chatLayout.getInputLayout().hideAudioLayout();

        // 根据聊天类型设置当前聊天信息
        if (chatInfo != null && chatInfo.isC2C()) {
            C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        } else if (chatInfo != null && chatInfo.isGroup()) {
            GroupChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        }


        // This cloud data is written again below with the same bean once any reply preview is
        // attached, so the later write is the one sent.
        if (chatAudio) {
            if (reply == null) {//设置自定义数据
                reply = new CloudCustomDataBean();
            }
            reply.setMsgFromType(4);
            reply.setYdToken(MessageInfoUtil.ydToken);
            V2TIMMessage timMessage = message.getTimMessage();
            timMessage.setCloudCustomData(GsonUtils.toJson(reply));

            ChannelHelper.getInstance().onLoginCancel(getContext(), YouMengtEventProvider.ONLINE_ASSISTANT_CHAT,
                    UserInfo.getInstance().getUserId(), chatInfo.getId(), "send_message");
        }else if (isGroupChat() && !StringUtils.isEmpty(this.chatId)){
            if (reply == null) {//设置自定义数据
                reply = new CloudCustomDataBean();
            }
            List<LabelBean> labels = new ArrayList<>(1);

            LabelBean labelBean = new LabelBean();
            labelBean.setContent(chatTag);
            labelBean.setMainUrl(chatId);
            labelBean.setWidth(chatType);
            labelBean.setFontColor(chatTitle);
            labels.add(labelBean);
            reply.setLabels(labels);

            V2TIMMessage timMessage = message.getTimMessage();
            timMessage.setLocalCustomData(GsonUtils.toJson(reply));
        }

        // 如果有回复预览信息，则设置到消息中
        if (chatLayout.getInputLayout().getReplyPreviewBean() != null && reply != null) {
            reply.setReplyPreviewBean(chatLayout.getInputLayout().getReplyPreviewBean());
        }
        // 设置自定义数据
        if (reply != null) {
            V2TIMMessage timMessage = message.getTimMessage();
            timMessage.setCloudCustomData(GsonUtils.toJson(reply));
        }
        // chatInfo is dereferenced here without a null check, so it must be set by this point.
        ConversationManagerKit.getInstance().removerLongTimeConversationList(chatInfo.getId());
        // 使用ChatManager发送消息
        chatLayout.getChatManager().sendMessage(message, false, new IUIKitCallBack() {

            /**
             * 私有方法，用于显示认证对话框
             */
            private void showCertificationDialog() {
                if (isCertificationRequired(ChatFragment.this)) {
                    DialogHelper.getInstance().showGeneralCertificationDialog(getContext());
                }
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // Runs for every error code: the close-number update sends distance, or city when
                // distance is empty.
                if (getChatDetail(ChatFragment.this) != null) {
                    if (!StringUtils.isEmpty(getChatDetail(ChatFragment.this).getDistance())) {

                        ((ChatPresenter) getPresenter(ChatFragment.this)).updateCloseNum(getTargetUserId(ChatFragment.this), getChatDetail(ChatFragment.this).getDistance());
                    } else {
                        ((ChatPresenter) getPresenterForError(ChatFragment.this)).updateCloseNum(getTargetUserId(ChatFragment.this), getChatDetail(ChatFragment.this).getCity());
                    }
                }
                if (errCode == 120006) {
                    RechargeConfig.instance.showTip(errMsg);
                    moneyNotEnough();
                }else if (errCode == 120008) {

                    onSessionClosed(errMsg);
                }else if (errCode == 120012) {
                    // 此错误码无需处理
                }else if (errCode == 120009) {//用户认证
                    // The keyboard is hidden first, and the dialog waits 500 ms so it opens after
                    // the keyboard has closed.
                    KeyboardUtils.hideSoftInput(getActivity());

                    Handler handler = getHandler(ChatFragment.this);
                    handler.postDelayed(() -> showCertificationDialog(), 500);
                }else if (errCode == 10101) {//余额不足
                    if (!TextUtils.isEmpty(message.getGroupId())) {
                        RechargeConfig.instance.showTip(errMsg);
                        moneyNotEnough();
                    }
                }
                // This is a separate check, not part of the chain above, so codes 120210 to 120217
                // each get a dialog with the server text.
                if (errCode>=120210&&errCode<=120217){
                    DialogHelper.getInstance().showTipMessageDialog(getContext(),errMsg);
                }

                if (isAssistantChat(ChatFragment.this)) {
                    ChannelHelper.getInstance().onLoginDialogShow(getContext(), YouMengtEventProvider.ONLINE_ASSISTANT_CHAT,
                            UserInfo.getInstance().getUserId(), getChatInfo(ChatFragment.this).getId(),
                            "send_message", "errorCode=" + errCode + ",errorMsg=" + errMsg);
                }

                AppLogger.logWarn("消息发送失败code==" + errCode + "==" + errMsg);


            }

            @Override
            public void onSuccess(final Object data) {
                // 发送消息成功
                YDWatchManManager.startSceneB(null);

                getChatLayout(ChatFragment.this).getChatTitleBarView().setMaskTvVisible(View.GONE);
                // Scrolling, the event post and resetState are sent to the UI thread because they
                // touch views.
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 滚动到底部
                        getChatLayout(ChatFragment.this).scrollToEnd();
                        // 发布消息更新事件
                        EventBusHelper.getInstance().post(new MessageEvent(81));

                        // 进行必要的重置
                        resetState();

                        if (isAssistantChat(ChatFragment.this)) {
                            ChannelHelper.getInstance().onLoginDialogShow(getContext(), YouMengtEventProvider.ONLINE_ASSISTANT_CHAT,
                                    UserInfo.getInstance().getUserId(), getChatInfo(ChatFragment.this).getId(),
                                    "send_message", "success");
                        }
                    }
                });

                V2TIMMessage msg = message.getTimMessage();
                // Element type 1 is a text element in the IM SDK, so event 132 and onMessageSent
                // fire only for text messages.
                if (isSendEventEnabled(ChatFragment.this) && msg != null && msg.getElemType() == 1) {
                    EventBusHelper.getInstance().post(new MessageEvent(132, message.getTimMessage()));
                    // 触发消息发送相关的处理
                    onMessageSent(ChatFragment.this);

                }
            }
        });
    }

    @Override
    public void updateHeartValue(String wemtHeart) {
        if (chatLayout != null && !StringUtils.isEmpty(wemtHeart)) {
            // beginnerLevel accumulates as a decimal string. For example, "0" plus "1.5" is stored
            // as "1.5". Non-numeric input throws NumberFormatException.
            double tv_heart = NumberUtils.add(Double.parseDouble(beginnerLevel), Double.parseDouble(wemtHeart));
            beginnerLevel = tv_heart + "";
            chatLayout.setCloseNum(beginnerLevel);
            // The progress bar is only updated once the total is above zero.
            if (Double.parseDouble(beginnerLevel) > 0 && requireActivity() != null) {
                updateHeartProgress();
            }
        }
        chatLayout.getChatTitleBarView().setMaskTvVisible(View.GONE);
    }

    public final void inflateGiftNotifyBinding() {
        RelativeLayout fragmentRoot = rootView.findViewById(R.id.fragmentRoot);
        binding = EffectFamilyGiftNotifyItemBinding.inflate(getLayoutInflater(), fragmentRoot, true);
        if (chatLayout.isShowOnlineMemberPanel()) {
            showOnlineMemberPanel(true);
        }
    }

    /**
     * 动态同步当前可发送弹幕数并重绘提示
     */
    public final void updateInputHint() {
        int left = this.getLeftFreeBulletMsgCount();
        // A count of zero or less switches to the paid hint; 3 left shows "当前可免费发送3次".
        if (left <= 0) {
            String nohit = "家族弹幕，2绵币/条";
            chatLayout.getInputLayout().getInputText().setHint(nohit);
        } else {
            String hit = "当前可免费发送" + left + "次";
            chatLayout.getInputLayout().getInputText().setHint(hit);
        }

    }

    public void showGuardApplyDialog(MessageInfo info, Boolean kiss) {
        if (isInBlackList) {
            presenter.showRemoveBlackListDialog(getContext(), TimeFormatUtils.parseLong(chatInfo.getId()));
            return;
        }
        // The 5.2 threshold is checked against the total built up in updateHeartValue. Only the
        // wording differs by gender.
        if (TimeFormatUtils.parseFloatOr(beginnerLevel) < 5.2) {
            String s = "需要心动值达成5.2℃后才可以发起守护~";
            if (!UserInfo.getInstance().isMan()) {
                s = "需要心动值达成5.2℃后才可以邀请守护~";
            }
            showCommonCenterDialog(s);
            return;
        }

        GuardApplyDialog guardApplyDialog = new GuardApplyDialog(getContext());

        guardApplyDialog.setLovers(kiss);
        guardApplyDialog.setLoversId(lastMessageText);
        guardApplyDialog.setDayType(presenter.getGuardDayType(info));

        guardApplyDialog.setTargetUserId(chatInfo.getId());
        guardApplyDialog.setToUserName(chatInfo.getChatName());
        guardApplyDialog.setCallback(type -> onGuardApplyResult(info, type));
        // 弹出守护申请弹窗
        new XPopup.Builder(getContext())
                .bBCbcBb(false)
                .CBBbBBb(0xFF000000)
                .asCustom(guardApplyDialog)
                .show();
    }

    public final void sendQuickControlItem(ChatQuickControlItem item) {
        // The lucky bag is hidden even when the fetch below is skipped for a missing view model or
        // biz id.
        chatLayout.getInputLayout().hideLuckyBag();

        ChatViewModel vm = getChatViewModel();
        if (vm == null || item.getBizId() == null) return;
        vm.fetchLuckyBag(item.getBizId());
    }

    public final void showShareUserList() {
        ShareUserListsBottomSheetDialogFragment dialog = new ShareUserListsBottomSheetDialogFragment((AppCompatActivity) requireActivity());
        dialog.show();
    }

    /**
     * 加载家族背景
     */
    public final void loadFamilyBackground() {
        // 更新最后活跃时间
        lastActiveTime = SystemClock.elapsedRealtime();

        // 从家族服务中获取家族包装对象
        FamilyWrap familyWrap = this.familyWrap != null ? this.familyWrap : FamilyManager.getInstance();
        if (familyWrap == null) {
            return;
        }
        checkRedPacketStatus(familyWrap.getFamily());


        // Each call posts one more refresh 60.5 s later, so repeated calls stack pending refreshes
        // on mainHandler.
        mainHandler.postDelayed(() -> refreshBackground(), 60500);

        if (BrandUtils.isWhitelistedApp()) {
            GlideImageLoader.loadRoundedCrossFade(chatLayout.getBgIv(), familyWrap.getFamily().getCoverImage());
        }

    }

    public void showBannedNotice( String disableTime, boolean isBlack, long targetUserId, String disableType) {
        BaseXpopup baseXpopup = new BaseXpopup(getActivity());
        baseXpopup.setTitle("温馨提示");
        if (isBlack) {
            // disableType must not be null. "4" selects the permanent-ban text; any other value
            // shows the dated restriction.
            baseXpopup.setContent(disableType.equals("4") ? "对方违反平台相关规定，已被永久封禁，是否取消对TA的关注？" : "对方违反平台相关规定，已被限制<br>登录至" + disableTime + "\n是否取消对TA的关注？");
            baseXpopup.setCancelText("返回");
            baseXpopup.setConfirmText("取消关注");
        } else {
            baseXpopup.setContent(disableType.equals("4") ? "对方违反平台相关规定，已被永久封禁！" : "对方违反平台相关规定，已被限制<br>登录至" + disableTime);
            baseXpopup.setConfirmText("确认");
        }

        // Every path ends the activity: unfollow then finish, or finish directly.
        baseXpopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void confirm() {
                if (getActivity() == null) {
                    return;
                }
                if (isBlack) {
                    ((ChatPresenter) getPresenterForBan(ChatFragment.this)).likeUser(ChatFragment.this, Long.parseLong(getChatInfo(ChatFragment.this).getId()), this::onLikeResult);
                } else {
                    getActivity().finish();
                }
            }

            private boolean onLikeResult(Message msg) {
                getActivity().finish();
                return false;
            }

            @Override
            public void cancel() {
                getActivity().finish();
            }
        });


        new XPopup.Builder(getActivity()).CBBbBBb(R.color.black)
                .CbCBcbB(false).bbBcCbB(false).asCustom(baseXpopup).show();

        // The unit 86400000 ms makes the span a day count. disableTime must be in the format
        // TimeUtils parses by default.
        long betweenTime = TimeUtils.getTimeSpan(disableTime, TimeUtils.getNowString(), 86400000);
        // After 365 days the local history is cleared.
        if (betweenTime > 365) {//删除本地消息
            ConversationManagerKit.getInstance().deleteConversationReverseMessageHistory("c2c_" + targetUserId, new V2TIMValueCallback() {
                @Override
                public void onSuccess(Object o) {
                    EventBusHelper.getInstance().post(new MessageEvent(126, ("c2c_" + targetUserId)));
                }

                @Override
                public void onError(int code, String desc) {
                    // The same event is posted on failure, so listeners refresh the conversation
                    // either way.
                    EventBusHelper.getInstance().post(new MessageEvent(126, ("c2c_" + targetUserId)));
                }
            });
        }

    }
}
