package com.zy.gamapp.ui.chat.chat;

import dialog.LoadingDialog;

import recharge.RechargeConfig;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.app.AppCompatActivity;

import app.view.DebouncedClickListener;

import user.UserHelper;

import callback.CommonCallbackHelper;

import banner.BannerPopup;

import app.live.LiveNavigator;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cy.yuetian.R;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.model.services.room.callback.CommonCallback;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.EmoticonPackget;
import com.tencent.qcloud.tim.uikit.modules.bean.BottomTaskResponse;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.OnSendMessageListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.ChatLayoutEventListener;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftPlayView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.interfaces.listener.OnPanelChangeListener;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel.IPanelView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.base.LifecycleResponseCallback;
import com.zy.gamapp.dialogs.BaseBottomPopup;
import com.zy.gamapp.family.Family;
import com.zy.gamapp.family.FamilyDataActivity;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.family.NewMemberAxamineActivity;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.BottomBean;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.pvp.ChatViewModel;
import com.zy.gamapp.ui.mine.recording.RecordingAudioView;
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.BrandUtils;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Hosts the chat screen for both group and one-to-one chats. initView wires the ChatLayout, and
 * onActivityCreated sets up the status bar, the banner popup and the keyboard and panel listeners.
 */
public class ChatFragment extends BaseChatFragment {

    public ChatInfo chatInfo;
    public MessageInfo messageInfo;

    public ChatLayout chatLayout;
    public FamilyWrap familyWrap;

    public BottomTaskResponse bottomTaskResponse;
    public List<BottomBean> bottomBeans = new ArrayList<>();
    public ArrayList<Integer> originalGiftIdList = new ArrayList<>();
    public V2TIMAdvancedMsgListener advancedMsgListener;
    public int pageIndex;
    public FamilyGiftPlayView giftPlayView;
    public boolean floatWindowShown;

    public LoadingDialog loadingDialog;
    public String beginnerLevel = "0";
    public BaseBottomPopup bottomPopup;
    public ChatQuickMessageState quickMessageState = ChatQuickMessageState.PENDING;

    public BannerPopup bannerPopup;
    public TranslateAnimation slideAnimation;
    public boolean bannerVisible;
    public WeakReference<Handler> handlerRef;

    public float bannerSpeed;
    public float bannerHeight;
    public double animationSpeed = 6;

    /**
     * A single listener instance, so every send from the layout goes through handleSendMessage.
     */
    public OnSendMessageListener sendMessageListener = (info) -> handleSendMessage(info);

    public final void initView() {
        chatLayout.getChatTitleBarView().mUserName.setVisibility(View.VISIBLE);
        chatLayout.initDefault(messageInfo, this);

        final RecordingAudioView recordingAudioView = chatLayout.findViewById(R.id.recordingAudioView);
        recordingAudioView.setRecordMaxTime(60);
        recordingAudioView.setReleaseToFinished(true);
        RadiusTextView textView = recordingAudioView.findViewById(R.id.radiusBackgroundView);
        textView.setBackgroundColor(Color.parseColor("#F2F3F6"));
        recordingAudioView.attachActivity((AppCompatActivity) requireActivity());

        recordingAudioView.setRecordListener(new RecordingAudioView.RecordListener() {
            @Override
            public void onRecordPressed() {

            }

            @Override
            public void onRecordComplete(String path, int duration) {
                // A finished recording becomes an audio message and goes through subMoneyMessage
                // rather than straight to the chat manager.
                subMoneyMessage(MessageInfoUtil.buildAudioMessage(path, duration));
            }

            @Override
            public void onUploadRecord(String fileUrl, String type, int duration) {

            }

            @Override
            public void onCancelling() {

            }

            @Override
            public void onRecordEnd(boolean finished) {

            }

            @Override
            public void onCancelRecord() {

            }
        });
        // The chat info is set before the menu is built and the history is loaded.
        chatLayout.setChatInfo(chatInfo);
        chatLayout.setSendMessageListener(sendMessageListener);

        chatLayout.initMenu();

        chatLayout.loadChatMessages(null, new CommonCallback() {
            @Override
            public void onCallback(int code, String msg) {
            }

            @Override
            public void onCallback(int code, Object data) {
                CommonCallbackHelper.onCallback(this, code, data);
            }
        });
        cache.FamilyManager.getInstance().isHomePageVersionV2();
        chatLayout.getChatTitleBarView().setIvInfoGone();
        giftPlayView.setGroupId(chatInfo.getId());

        if (chatInfo != null && chatInfo.isGroup()) {
            chatLayout.initGroupConfig();
            if (BrandUtils.isWhitelistedApp()) {
                chatLayout.llTitleBg.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            }
            // The cached wrap is kept only when present, so an earlier value is never replaced
            // with null.
            FamilyWrap familyWrap = cache.FamilyManager.getFamilyWrap();
            if (familyWrap != null) {
                this.familyWrap = familyWrap;
            }
            loadFamily(null);

            // The cache is read again after loadFamily. The entry is shown only when the wrap, the
            // member's own record and the elder check all pass.
            familyWrap = cache.FamilyManager.getFamilyWrap();
            if (familyWrap != null && familyWrap.getMine() != null && Family.Companion.isClanElder(familyWrap.getMine().getPositionLevel())) {
                chatLayout.showEntry();
            }
            giftPlayView.setGroup(true);
            chatLayout.getCusNoticeLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the family is not loaded yet, the click is deferred. The deferred action
                    // checks again and does nothing if the family is still missing.
                    if (getFamilyWrap(ChatFragment.this) != null) {
                        startActivity(new Intent(requireActivity(), NewMemberAxamineActivity.class).putExtra("extraCommon", GsonUtils.toJson(getFamilyWrap(ChatFragment.this))));
                    } else {
                        runWhenFamilyReady(ChatFragment.this, () -> openNewMemberExamine());
                    }
                }

                private void openNewMemberExamine() {
                    if (getFamilyWrap(ChatFragment.this) != null) {
                        startActivity(new Intent(requireActivity(), NewMemberAxamineActivity.class).putExtra("extraCommon", GsonUtils.toJson(getFamilyWrap(ChatFragment.this))));
                    }
                }
            });
            // The apply listener is registered only for group chats.
            TUIKitImpl.setApplyListener(this, s -> onApplyRequest(s));
        } else if (chatInfo != null && !chatInfo.isGroup()) {
            chatLayout.initP2PConfig();
        }

        chatLayout.setSubMoneyMessageListener(this);

        chatLayout.setChatLayoutEventListener(new ChatLayoutEventListener() {
            @Override
            public void onAvatarClickListener(String userId, String linkType) {
                // Link type "1" opens the live room after confirmExit. Type "2" acts only when the
                // user flag is non-zero, and a missing flag reads as 0 and is ignored. Any other
                // type goes to the presenter.
                if (Objects.equals(linkType, "1")) {
                    ((ChatActivity) getActivity()).confirmExit(true, () -> openUserCard(userId));
                } else if(Objects.equals(linkType, "2")){
                    if(UserHelper.getUserFlag(userId, 0L) != 0L){
                        ((ChatActivity) getActivity()).confirmExit(true, () -> {
                            onPlaceholderClick();
                        });
                    }
                } else {
                    ((ChatPresenter) getPresenter(ChatFragment.this)).requestLiveUserCard(requireActivity(),userId,linkType);
                }
            }

            @Override
            public void onAvatarLongClickListener(String userId, String userName) {
                // Long-pressing your own avatar does nothing. An empty name falls back to the user
                // id for the @ mention.
                if (userId.equals(UserInfo.getInstance().getUserId())) {
                    return;
                }
                userName = TextUtils.isEmpty(userName) ? userId : userName;
                getChatLayout(ChatFragment.this).getInputLayout().updateInputTextAppenAt(userName, userId);
                getChatLayout(ChatFragment.this).getMessageLayout().scrollToEnd();

                // The keyboard opens 400 ms after the mention is inserted and the list is
                // scrolled.
                getHandler(ChatFragment.this).postDelayed(() -> showKeyboard(), 400L);
            }

            @Override
            public void onLikeEmoticon(MessageInfo messageInfo) {
                // Only type 529 messages are handled. The custom payload is parsed as
                // TipCustomMessage, and its expand field is parsed as an Emoji. A null at any step
                // ends the method silently.
                if(messageInfo!=null&&messageInfo.getMsgType() == 529) {
                    V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
                    if (customElem == null) {
                        return;
                    }

                    TipCustomMessage message = new Gson().fromJson(new String(customElem.getData()), TipCustomMessage.class);
                    if (message == null) {
                        return;
                    }
                    Emoji emoji= GsonUtils.fromJson(message.getExpand(),Emoji.class);
                    if(emoji==null){
                        return;
                    }
                    collectEmoticon(ChatFragment.this, emoji);
                }
            }

            @Override
            public void onTitleClickListener() {
                if (TextUtils.isEmpty(getChatId(ChatFragment.this)) && TimeFormatUtils.parseDouble(getChatId(ChatFragment.this)) > 0 || isBlocked(ChatFragment.this))
                    return;

                TranslucentWebActivity.start(
                        getActivity(),
                        H5Urls.withToUser(H5Urls.intimacyUrl, getChatInfo(ChatFragment.this).getId()),
                        ""
                );
            }

            private void showKeyboard() {
                KeyboardUtils.showSoftInput(getChatLayout(ChatFragment.this).getInputLayout().getInputText());
            }

            private void openUserCard(String userId) {
                LiveNavigator.enterLiveRoomById(getContext(),userId);
            }

            private void onPlaceholderClick() {
            }

            @Override
            public void onLoveTreeClickListener(String link) {
                TranslucentWebActivity.start(getActivity(), link, "");
            }
        });

        // A message passed into the fragment is sent once, when the view is set up.
        if (messageInfo != null) {
            chatLayout.getChatManager().sendMessage(messageInfo, false, true, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // Only error codes 120210 to 120217, both inclusive, show errMsg in a dialog.
                    // All other errors are silent.
                    if (errCode >= 120210 && errCode <= 120217) {
                        DialogHelper.getInstance().showTipMessageDialog(getContext(), errMsg);
                    }
                }
            });
        }

        if (chatInfo.getDraft() == null && chatInfo != null) {
            presenter.loadDraftText(chatInfo.getId());
        }

        if (chatInfo != null && chatInfo.isGroup()) {
            chatLayout.getRightMenu().setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    if (getFamilyWrap(ChatFragment.this) != null) {
                        // This screen gets only the family id under "extraCommon". The new-member
                        // screen gets the whole wrap as JSON under the same key.
                        startActivity(new Intent(requireActivity(), FamilyDataActivity.class).putExtra("extraCommon", getFamilyWrap(ChatFragment.this).getFamily().getId()));
                    } else {
                        runWhenFamilyReady(ChatFragment.this, () -> openFamilyData());
                    }
                }

                private void openFamilyData() {
                    if (getFamilyWrap(ChatFragment.this) != null) {
                        startActivity(new Intent(requireActivity(), FamilyDataActivity.class).putExtra("extraCommon", getFamilyWrap(ChatFragment.this).getFamily().getId()));
                    }
                }
            });
        }

        chatLayout.getInputLayout().getInputText().addTextChangedListener(new TextWatcher() {
            public int textCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        ChatViewModel chatViewModel = getChatViewModel();
        if (chatViewModel != null) {
            chatViewModel.getMyLikeEmoticonList(new LifecycleResponseCallback<EmoticonPackget>(this) {
                @Override
                public void onSuccessful(GamResponse<EmoticonPackget> response) {
                }
            });
        }


        if (isC2CChat()) {
            View icMore = chatLayout.getInputLayout().getIcMore();
            // For male users the more button is hidden. Everyone else gets it with a 500 ms
            // debounce.
            if (UserInfo.getInstance().isMan()) {
                icMore.setVisibility(View.GONE);
            } else {
                icMore.setVisibility(View.VISIBLE);
                icMore.setOnClickListener(new DebouncedClickListener(500, this::onMoreClicked));
            }

            // The follow button has the same 500 ms debounce.
            chatLayout.getChatTitleBarView().followBtn.setOnClickListener(new DebouncedClickListener(500, this::onFollowClicked));

            initCallEntry();
        }
    }

    @Override
    public boolean isGroupChatting() {
        return chatInfo != null && chatInfo.isGroup();

    }

    @Override
    public void moneyNotEnough(){
        ToastUtil.toastShortMessage("绵币不足");
        // When the fragment is detached, the recharge dialog opens over the current top activity,
        // so it still appears.
        if (getActivity() == null) {
            DialogHelper.getInstance().showRechargeDialog(ActivityUtils.getTopActivity(), RechargeConfig.INSTANCE.getSceneType(),RechargeConfig.INSTANCE.getSourceType());
            return;
        }
        DialogHelper.getInstance().showRechargeDialog(getActivity(), RechargeConfig.INSTANCE.getSceneType(),RechargeConfig.INSTANCE.getSourceType());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The status bar is made transparent, and keyboard handling is enabled so the bar adjusts
        // with the soft input.
        ImmersionBar.with(getActivity()).transparentStatusBar().keyboardEnable(true).fitsSystemWindows(false).init();
        ImmersionBar.with(getActivity());
        ImmersionBar.setStatusBarView(getActivity(), chatLayout.getTopView());
        // The handler is held weakly.
        handlerRef = new WeakReference<>(delayHandler);

        // The popup is built only once and reused, but show() runs on every call.
        if (bannerPopup == null) {
            // Width is screen width minus 94 dp and height is 47% of screen height. For example,
            // 1080 px wide at density 3 gives 1080 − 282 = 798, and 2400 px tall gives 1128.
            bannerPopup = new BannerPopup.Builder(getContext(), chatLayout.getBannerLayout())
                    .setAutoScroll(false)
                    .setInfinite(true)
                    .setPauseOnTouch(false)
                    .setClipToBounds(true)
                    .setSize(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 94), (int) (ScreenUtils.getScreenHeight() * 0.47))
                    .setOnPositionChanged((x, y) -> onBannerMoved(x, y))
                    .build();
        }
        bannerPopup.show();
        // Stores the same width as the banner size. bannerHeight keeps the 47% value that onNone
        // restores.
        bannerSpeed = ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 94);
        bannerHeight = (float) (ScreenUtils.getScreenHeight() * 0.47);

        // The old listener is removed first, so repeated calls do not stack listeners on the same
        // window.
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int h) {
                onKeyboardHeightChanged(h);
            }
        });

        chatLayout.setOnPanelChangeListener(new OnPanelChangeListener() {
            @Override
            public void onKeyboard() {
                // While the keyboard is open, the banner moves up to 22% of screen height, for
                // example 528 px on a 2400 px screen.
                if (getBannerPopup(ChatFragment.this) != null) {
                    int y = (int) (ScreenUtils.getScreenHeight() * 0.22);
                    getBannerPopup(ChatFragment.this).updatePosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 94), y);
                }
            }

            @Override
            public void onNone() {
                if (getBannerPopup(ChatFragment.this) == null) {
                    return;
                }
                // With nothing open, the banner returns to the stored height. If that is zero, it
                // falls back to 47% of screen height.
                if (getBannerHeight(ChatFragment.this) != 0) {
                    getBannerPopup(ChatFragment.this).updatePosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 94), (int) getBannerHeight(ChatFragment.this));
                } else {
                    getBannerPopup(ChatFragment.this).updatePosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 94), (int) (ScreenUtils.getScreenHeight() * 0.47));
                }
            }

            @Override
            public void onPanel(IPanelView iPanelView) {
                // An open panel moves the banner to the same 22% position as the keyboard does.
                if (getBannerPopup(ChatFragment.this) != null) {
                    int y = (int) (ScreenUtils.getScreenHeight() * 0.22);
                    getBannerPopup(ChatFragment.this).updatePosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 94), y);
                }
            }

            @Override
            public void onPanelSizeChange(IPanelView iPanelView, boolean visible, int w, int h, int oldw, int oldh) {

            }
        });

        // Preloads GIF emoji with an empty search term.
        presenter.searchGifEmoji(this, "", true);
    }


}
