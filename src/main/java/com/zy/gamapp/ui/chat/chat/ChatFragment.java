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
import indicator.BannerIndicatorStyle;
import popup.BannerPopup;
import app.adapter.ChatBannerAdapter;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import app.view.DebouncedClickListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tim.uikit.config.ChatConfigProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.CloseLevelUp;
import com.widget.banner.Banner;
import com.zy.gamapp.base.FamilyViewKt;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.dialogs.LoverOpenDialog;
import com.zy.gamapp.family.BridgeHelper;
import com.zy.gamapp.family.FamilyGiftFragment;
import com.zy.gamapp.family.FamilyMemberListItem;
import com.zy.gamapp.family.InteractGiftFragment;
import com.zy.gamapp.family.affinity.AffinityGiftFragment;
import com.zy.gamapp.manager.YDWatchManManager;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.ui.mine.report.ReportActivity;
import com.zy.gamapp.ui.wiget.ChattingSubsilyLayout;
import com.zy.gamapp.widgets.HeartProgressView;
import cache.FamilyCache;
import java.lang.ref.WeakReference;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.ViewOutlineProvider;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import kotlin.jvm.functions.Function1;
import com.blankj.utilcode.util.TimeUtils;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.tencent.qcloud.tim.uikit.modules.bean.BottomTaskResponse;
import com.tencent.qcloud.tim.uikit.modules.bean.ChatQuickControlItem;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.bean.LabelBean;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.tencent.qcloud.tuicore.databinding.EffectFamilyGiftNotifyItemBinding;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.family.ShareUserListsBottomSheetDialogFragment;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.pvp.ChatViewModel;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.ui.home.guard.GuardApplyDialog;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.BrandUtils;
import com.zy.gamapp.utils.MediaUtils;
import com.zy.gamapp.utils.NumberUtils;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.widgets.GiftNumberView;
import kotlin.Unit;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.EditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ProcessLifecycleOwner;
import util.UserHelper;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropList;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.databinding.LayoutEffectLevelBinding;
import com.tencent.qcloud.tuicore.effect.LevelUpEffect;
import com.tencent.qcloud.tuikit.tuigift.view.ComboClickView;
import com.zy.gamapp.dialogs.AirdropDialog;
import com.zy.gamapp.dialogs.BaseBottomPopup;
import com.zy.gamapp.dialogs.ChatMsgOptionMenuDialog;
import com.zy.gamapp.dialogs.ChatUserInfoDialog;
import com.zy.gamapp.family.BottomSheetUserManagerCenterDialogFragment;
import com.zy.gamapp.model.BottomBean;
import com.zy.gamapp.model.responseBean.UserSubsidyRecord;
import com.zy.gamapp.ui.live.dialog.LiveUserCardDialog;
import com.zy.gamapp.ui.mine.giftwall.GiftDetailInChatDialogFragment;
import com.zy.gamapp.ui.lantaren.VoicePartyViewModel;
import org.json.JSONArray;
import camera.MediaHelper;
import com.huantansheng.easyphotos.callback.SelectCallback;
import android.Manifest;
import android.content.Intent;
import android.util.Log;
import androidx.lifecycle.Observer;
import com.blankj.utilcode.util.JsonUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;
import com.tencent.qcloud.tim.uikit.modules.message.Airdrop;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.family.FamilyUpgradeDialog;
import com.zy.gamapp.helper.AnimCacheHelper;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.redpackage.RedPacketDetailActivity;
import com.zy.gamapp.redpackage.RedPacketViewModel;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamlib.base.utils.CollectionUtils;
import java.util.Collections;
import kotlin.jvm.functions.Function0;
import app.callback.TaskCallback;
import app.callback.CallbackUtils;
import transform.RoundedCornersTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tim.uikit.base.UIChatKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MemberLevel;
import com.tencent.qcloud.tim.uikit.modules.message.NotifyBarrageMessage;
import com.tencent.qcloud.tuicore.effect.FamilyGiftNotifyEffect;
import com.zy.gamapp.business.BusinessViewModel;
import com.zy.gamapp.dialogs.ConfessionLetterPopupDialog;
import com.zy.gamapp.dialogs.FamilyOwnerComfirmBottomSheetDialogFragment;
import com.zy.gamapp.family.Count;
import com.zy.gamapp.family.Family;
import com.zy.gamapp.family.UserBase;
import com.zy.gamapp.helper.NotifyBarrageHelper;
import com.zy.gamapp.model.responseBean.PositionGiftBean;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.UriUtils;
import com.zy.gamlib.base.utils.SvgaUtils;
import java.util.Iterator;
import java.util.Locale;
import task.TaskManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.SystemEventMessage;
import com.tencent.qcloud.tuicore.databinding.LayoutDanmuMessageBinding;
import com.tencent.qcloud.tuicore.databinding.SeatAnimLayoutBinding;
import com.tencent.qcloud.tuicore.effect.SeatEffect;
import com.tencent.qcloud.tuikit.tuigift.model.MessageGiftEvent;
import com.zy.gamapp.dialogs.ChatLimitRechargeDialog;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.model.responseBean.RecordResponse;
import com.zy.gamapp.ui.mine.web.SmallGameViewModel;
import com.zy.gamlib.base.task.TaskPriority;
import java.util.Objects;
import app.dialog.LoadingDialog;
import camera.StoragePaths;
import com.blankj.utilcode.util.FileUtils;
import com.zy.gamlib.base.ktx.AppUtils2;
import com.tencent.qcloud.tim.uikit.utils.KtDressUtils;
import com.zy.gamapp.family.FamilyViewModel;
import com.zy.gamapp.helper.RemarkHelper;
import com.zy.gamapp.model.responseBean.DressUp;
import com.zy.gamapp.network.model.Empty;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.modules.message.ext.KtxBridgeKt;
import com.tencent.qcloud.tuicore.effect.DanmuViewAnim;
import com.zy.gamapp.App;
import com.zy.gamapp.family.FamilyWelComeText;
import com.zy.gamapp.family.LuckyBagDialog;
import com.zy.gamapp.family.OnlineCount;
import com.zy.gamapp.model.responseBean.GifEmojiResponse;
import java.util.Random;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import task.BaseEffectTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.chat.OnSendMessageListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.IPermissionsCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropRecord;
import com.tencent.qcloud.tuicore.effect.EntranceEffect;
import com.tencent.qcloud.tuicore.effect.EntranceEffectViewAnim;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.FragmentEffectTaskBinding;
import com.zy.gamapp.dialogs.FamilyCpInviteDialog;
import com.zy.gamapp.dialogs.RemarkNameDialog;
import org.greenrobot.eventbus.Subscribe;
import com.zy.gamapp.model.responseBean.CpInviteDetailsResponse;
import com.zy.gamapp.redpackage.MultipleSelectMemberActivity;
import com.zy.gamapp.ui.dynamic.DynamicDetailActivity;
import com.zy.gamapp.ui.dynamic.dynamic.DynamicVideoDetailsActivity;
import com.zy.gamlib.base.BaseApplication;
import android.webkit.URLUtil;
import app.live.LiveNavigator;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMLocationElem;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.gift.GiftBean;
import com.tencent.qcloud.tim.uikit.modules.bean.AffinityRelationRecord;
import com.tencent.qcloud.tim.uikit.modules.bean.MiniGameInviteMsg;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IMChatCardListener;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.OnStartActivityListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.FamilyMessageTipsHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.NewMemberTipsHolder;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropTip;
import com.tencent.qcloud.tim.uikit.modules.message.MemberRichText;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.UserDetail;
import com.zy.gamapp.dialogs.CustomImageViewerPopup;
import com.zy.gamapp.family.BusinessDialog;
import com.zy.gamapp.family.FamilyRankBottomSheetDialogFragment;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.family.affinity.AffinityUtils;
import com.zy.gamapp.helper.ImageViewerLoader;
import com.zy.gamapp.redpackage.SendGroupRedPackageActivity;
import com.zy.gamapp.ui.chat.greet.GreetAudioActivity;
import com.zy.gamapp.ui.daily.DailyTaskActivity;
import com.zy.gamapp.ui.details.UserDynamicActivity;
import com.zy.gamapp.ui.emoticon.EmoticonActivity;
import com.zy.gamapp.ui.mine.web.GameWebListDialogFragment;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.widgets.MyImageViewerPopupView;
import android.view.animation.Animation;
import com.tencent.qcloud.tim.uikit.component.face.VoiceRoomStatus;
import com.tencent.qcloud.tim.uikit.modules.bean.VoicePartyShareBean;
import com.zentetec.map.choose.model.LocationInfo;
import com.zy.gamapp.base.LifecycleResponseCallback;
import com.zy.gamapp.business.GiftWrapper;
import com.zy.gamapp.dialogs.AirdropDetailsDialog;
import com.zy.gamapp.ui.emoticon.EmoticonSearchBottomSheetFragment;
import com.zy.gamapp.ui.lantaren.dialog.FamilyLantaRenDialog;
import com.zy.gamapp.utils.DensityUtils;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatSquareMemoryCache;
import com.tencent.qcloud.tim.uikit.modules.message.LuckyBagEvent;
import com.tencent.qcloud.tuicore.model.TUIGiftModel;
import com.tencent.qcloud.tuikit.tuigift.listener.OnComboClickListener;
import kotlin.jvm.functions.Function2;
import com.zy.gamapp.model.responseBean.SmallGamePlayResponse;
import com.zy.gamapp.ui.mine.web.GameWebActivity;
import android.text.Editable;
import android.text.TextWatcher;
import callback.CommonCallbackHelper;
import com.blankj.utilcode.util.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.showlive.model.services.room.callback.CommonCallback;
import com.tencent.qcloud.tim.uikit.component.face.EmoticonPackget;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.ChatLayoutEventListener;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.interfaces.listener.OnPanelChangeListener;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel.IPanelView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.family.FamilyDataActivity;
import com.zy.gamapp.family.NewMemberAxamineActivity;
import com.zy.gamapp.ui.mine.recording.RecordingAudioView;
import android.app.Activity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.liteav.AVCallManager;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.bean.MenuBean;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.utils.ChatUtils;
import java.io.Serializable;
import java.util.Arrays;
import org.greenrobot.eventbus.ThreadMode;
import pay.WxPayRequest;
import attacher.ViewAttacher;
import com.blankj.utilcode.util.ServiceUtils;
import com.zy.gamapp.service.FloatVideoWindowService;
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;
import app.callback.FamilyGiftListener;
import com.tencent.qcloud.tim.uikit.modules.bean.ReplyPreviewBean;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.PropBean;
import java.util.HashSet;
import java.util.Set;
import android.net.Uri;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.ui.lantaren.bean.VoicePartyList;
import com.zy.gamapp.utils.AudioPathUtils;
import com.zy.gamapp.utils.ImageCompressUtils;
import java.io.File;
import com.zy.gamapp.network.AppConfig2;




public class ChatFragment extends BaseChatFragment {
    public boolean isInBlackList;
    public StyleRedPacketDialog redPacketDialog;
    public RedPacketStatusDialog redPacketStatusDialog;
    public BannerPopup floatingWindow;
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
    // ------------------------------------------------------------------ set-up of the page

    /** The page's one-to-one or family part is set up once, whichever of init and onViewCreated comes first. */
    public boolean chatStarted;

    /** The data every chat shows first: the free-bag tasks; a family's banners (a one-to-one chat's come with its detail). */
    public final void initData() {
        loadBottomTasks();
        if (chatInfo.isGroup()) {
            refreshChatState();
        }
    }

    public final void initObservers() {
        observeLuckyBag(getChatViewModel());
    }

    /** The keyboard/panel switching and what a family keeps for the next visit (a reciprocal gift). */
    public final void initExtra() {
        initKeyboardPanel();
        refreshRewardVisibility();
        if (chatInfo instanceof GroupInfo) {
            restoreGiftReciprocal((GroupInfo) chatInfo);
        }
    }

    public final void initC2CChat() {
        if (chatStarted || chatInfo == null || !chatInfo.isC2C()) {
            return;
        }
        chatStarted = true;
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        requestSubsidyRecord();
        refreshInviteMenu();
    }

    public final void initGroupChat() {
        if (chatStarted || !(chatInfo instanceof GroupInfo)) {
            return;
        }
        chatStarted = true;
        GroupChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        // Quick messages are a one-to-one chat's (bindChatDetail resolves them); a group has none,
        // so its family task bar is not held back waiting for them.
        quickMessageState = ChatQuickMessageState.NONE;
        initFamilyChat();
        loadCpSettings();
        loadFamilyBackground();
        refreshOnlineCount();
    }

    /** Runs once the view is attached: the draft, pin and unread state, the input's hint (a family's danmu only: a chat square and a one-to-one chat send none), the task bar (init asked before the view's owner existed), and the list's end. */
    public final void delayedInit() {
        if (!isAdded() || chatLayout == null) {
            return;
        }
        if (!(chatInfo instanceof GroupInfo) || ChatConfigProvider.isChatSquare(chatInfo.getId())) {
            prepareChatStatus();
        } else {
            onChatReady();
        }
        loadBottomTasks();
        scrollToEndNow();
    }

    /** Listeners of both kinds of chat: messages, input, card, and the list's scroll-to-bottom tip. */
    public final void initCommonListener() {
        setupChatListeners();
        chatLayout.getMessageLayout().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateScrollBottomVisibility();
            }
        });
        if (chatLayout.getTvBottom() != null) {
            chatLayout.getTvBottom().setOnClickListener(v -> scrollToBottom());
        }
    }

    /** The peer's messages (closeness, gifts, system events) reach this screen. */
    public final void initC2CListener() {
        registerMessageListeners();
    }

    /** In a one-to-one chat the "next" tip leads to the first other chat with unread messages. */
    public final void initC2CExtraListener() {
        chatLayout.getTvNextView().setOnClickListener(new ThrottledClickListener(this::showFirstUnreadMessage));
    }

    /** The family's @-mentions, upgrades and gift effects, and members joining or the user leaving. */
    public final void initGroupListener() {
        refreshGroupAtInfo();
        TUIKitImpl.setJoinListener(this, this::handleTextAction);
        TUIKitImpl.setQuitListener(this, this::handleTextEvent);
    }

    /** The call entry shows how many free (video) calls are left. */
    public final void initCallEntry() {
        presenter.showVideo(getFamilyViewModel(), chatInfo.getId());
    }

    /** On each return to a family chat its info is fetched again. */
    public final void loadGroupInfo() {
        if (chatInfo instanceof GroupInfo) {
            loadFamily(null);
        }
    }

    /** On each return to a one-to-one chat its detail is fetched again. */
    public final void loadC2CChatInfo() {
        loadChatAndSendAntiCheat(true, chatInfo.getId());
    }

    // ------------------------------------------------------------------ effects and bindings

    /** Family effects play only in a family chat, and not when the user switched effects off. */
    public final boolean canShowEffects() {
        return isGroupChat() && !AppRuntimeKt.getUserAppSettings().getEffectDisabled();
    }

    public final void initEffectTaskBinding() {
        inflateEffectTaskLayout();
    }

    /** The family's danmu switch is for its members only. */
    public final boolean canUseDanmu() {
        return isGroupChat() && familyWrap != null && familyWrap.getMine() != null;
    }

    /** A combo gift goes to the family, so the family must be loaded. */
    public final boolean canSendGift() {
        return isAdded() && familyWrap != null && familyWrap.getFamily() != null;
    }

    /** The floating banner window, and its resting height. */
    public final BannerPopup getFloatWindow() {
        return bannerPopup;
    }

    public final float getFloatWindowY() {
        return bannerHeight;
    }

    /** The pair is already guarded: the guard dialog then offers the lovers' guard. */
    public final boolean getGuardInfo() {
        return isLoverGuarded;
    }

    /** The peer's live or party state, as the chat detail reports it. */
    public final ChatDetailResponse getLiveStatus() {
        return chatDetail2;
    }

    public final SmallGameViewModel getMiniGameManager() {
        if (miniGameViewModel == null) {
            miniGameViewModel = new ViewModelProvider(this).get(SmallGameViewModel.class);
        }
        return miniGameViewModel;
    }

    public final Handler getUiHandler() {
        return delayHandler;
    }

    public static FamilyGiftPlayView getFamilyGiftAdapter(ChatFragment fragment) {
        return fragment.giftPlayView;
    }

    /** A downloaded family gift animation goes to the front of the play queue. */
    public static FamilyGiftListener downloadCallbackOf(ChatFragment fragment) {
        return fragment.familyGiftListener;
    }

    /** Applies a freshly loaded family: member levels and new-member notice, the newcomer banner, the owner's protocol. */
    public static void applyFamilyInfo(ChatFragment fragment, FamilyWrap familyWrap, GroupInfo groupInfo) {
        fragment.onFamilyLoaded(familyWrap);
        fragment.updateFamilyBanner(familyWrap);
        fragment.checkOwnerProtocol(familyWrap, groupInfo);
    }

    // ------------------------------------------------------------------ red packets

    /** A closed red packet dialog updates the packet's row in the list. */
    public final Unit handleRedPacketCover(MessageInfo messageInfo, RedPacketMsgBody body) {
        return onRedPacketOpened(messageInfo, body);
    }

    public final Unit handleRedPacketStatus(MessageInfo messageInfo, RedPacketMsgBody body) {
        return onRedPacketGrabbed(messageInfo, body);
    }

    /** Finds the chat message that carries the red packet (or null) and hands it on. */
    public final void checkRedPacket(CheckRedPacketStatusResult result, Function1<Object, Object> callback) {
        checkRedPacketStatus(result, callback);
    }

    /** A family red packet tapped in the list: its current status decides the dialog. */
    public final void grabRedPackage(String fromUserId, String redPackageId, long timestamp) {
        int id = TimeFormatUtils.parseIntOrZero(redPackageId);
        if (id == 0) {
            return;
        }
        getRedPacketViewModel().checkRedPacketStatus(id, new ResponseObserver<CheckRedPacketStatusResult>(this) {
            @Override
            public void onSuccessful(GamResponse<CheckRedPacketStatusResult> response) {
                if (response.getResultCode() == 0 && response.getData() != null) {
                    checkRedPacketStatus(response.getData());
                } else if (!TextUtils.isEmpty(response.getResultInfo())) {
                    ToastUtil.toastShortMessage(response.getResultInfo());
                }
            }
        });
    }

    // ------------------------------------------------------------------ message clicks

    public final void handleTdcClick(View view, int position, MessageInfo messageInfo) {
        clickRedPacket(view, position, messageInfo);
    }

    public final void handleFamilyAddFriendClick(View view, int position, MessageInfo messageInfo) {
        openRedPacketDetail(view, position, messageInfo);
    }

    public final void handleFamilyGiftContentClick(MessageInfo messageInfo) {
        openGiftSenderProfile(messageInfo);
    }

    public final void handleLiveMessageClick(MessageInfo messageInfo, String src, String join) {
        openChatUserProfile(messageInfo, src, join);
    }

    public final void handleMemberNameClick(MessageInfo messageInfo, String position, JSONObject localCustomData, String userId, String userName) {
        handleNewComer(messageInfo, position, localCustomData, userId, userName);
    }

    public final void handleIntentClick(View view, int position, String link, String title) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        handleClickUrl(view, position, link, title);
    }

    /**
     * A shared voice party's 加入: its status (as checkVoicePartyStatus asks it) decides; an open
     * party's room opens (joinLantaRen), an ended one says 派对已结束. The chat closes as the tap
     * runs (confirmExit), so the request runs on the application's ChatViewModel, its answer on
     * the process's lifecycle and the room opens from the application's context.
     */
    public final void handleKingSeatGiftTip(MessageInfo messageInfo) {
        V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
        VoicePartyShareBean bean = GsonUtils.fromJson(new Gson()
                .fromJson(new String(customElem.getData()), TipCustomMessage.class).getExpand(),
                VoicePartyShareBean.class);
        if (TextUtils.isEmpty(bean.getPartyOwner())) {
            return;
        }
        long partyId = TimeFormatUtils.parseLong(bean.getPartyId());
        VoicePartyViewModel partyViewModel = getVoicePartyViewModel();
        Context appContext = requireContext().getApplicationContext();
        new ViewModelProvider(BaseApplication.instance).get(ChatViewModel.class).getLantaRenStatus(partyId,
                new LifecycleResponseCallback<VoiceRoomStatus>(ProcessLifecycleOwner.get()) {
            @Override
            public void onSuccessful(GamResponse<VoiceRoomStatus> response) {
                super.onSuccessful(response);
                if (response.getResultCode() != 0) {
                    return;
                }
                if (response.getData().getPartyStatus() == 2) {
                    ToastUtil.toastShortMessage("\u6d3e\u5bf9\u5df2\u7ed3\u675f");
                } else if (response.getData().getPartyStatus() == 1) {
                    VoicePartyList party = new VoicePartyList();
                    party.setId(partyId);
                    partyViewModel.joinLantaRen(appContext, party);
                }
            }
        });
    }

    /** "@" the CP pair with the family's blessing text. */
    public final void handleAtCp(MessageInfo messageInfo, String position) {
        sendCpBlessingMessage(messageInfo, position);
    }

    /** A message action with a token: the CP blessing, or the user's card. */
    public final void handleMessageAction(MessageInfo info, String action, String userId) {
        if ("TEXT_AT_CP".equals(action)) {
            handleAtCp(info, action);
        } else if (!TextUtils.isEmpty(userId) && getActivity() != null) {
            presenter.showUserInfo(requireActivity(), userId, action);
        }
    }

    // ------------------------------------------------------------------ events

    /** A family system event (type 6, a reciprocal gift the message filter has just stored). */
    public final void handleSystemEvent(SystemEventMessage eventMessage) {
        if (isAdded() && eventMessage != null && chatInfo instanceof GroupInfo) {
            restoreGiftReciprocal((GroupInfo) chatInfo);
        }
    }

    /** The level-up event carries the effect's JSON. */
    public final void handleStringEvent(String json) {
        if (!TextUtils.isEmpty(json)) {
            showLevelUpEffect(json);
        }
    }

    /** A family gift to play (its JSON), with the gift list refreshed when flagged. */
    public final void handleFlaggedMessage(String json, boolean refresh) {
        if (!TextUtils.isEmpty(json)) {
            onFamilyGiftReceived(json, refresh);
        }
    }

    /** The custom payload of a message of this chat: the intimacy level it carries. */
    public final void handleCustomMessage(V2TIMMessage message) {
        updateIntimacyLevel(message);
    }

    /** Someone joined this family's group: its members are loaded again. */
    public final void handleTextAction(String groupId) {
        if (chatInfo != null && chatInfo.isGroup() && Objects.equals(groupId, chatInfo.getId())) {
            loadFamily(null);
            loadOnlineMembers();
        }
    }

    /** The user left (or was removed from) this family's group: the chat closes. */
    public final void handleTextEvent(String groupId) {
        if (chatInfo != null && chatInfo.isGroup() && Objects.equals(groupId, chatInfo.getId()) && getActivity() != null) {
            ToastUtil.toastShortMessage("你已退出该家族");
            getActivity().finish();
        }
    }

    /** A remark saved for the peer: the title, the card and the other screens show it. */
    public final void handleTextResult(String remark) {
        if (TextUtils.isEmpty(remark) || chatLayout == null) {
            return;
        }
        cashboxPath = remark;
        chatLayout.setUserName(remark);
        EventBus.getDefault().post(new MessageEvent(31, remark));
    }

    /** The error of a send: the same answers the send callback gives. */
    public final void handleErrorCode(int code, String msg) {
        if (code == 120006 || code == 10101) {
            RechargeConfig.instance.showTip(msg);
            moneyNotEnough();
        } else if (code == 120008) {
            onSessionClosed(msg);
        } else if (code == 120009) {
            DialogHelper.getInstance().showGeneralCertificationDialog(getContext());
        } else if (code >= 120210 && code <= 120217) {
            DialogHelper.getInstance().showTipMessageDialog(getContext(), msg);
        } else if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastShortMessage(msg);
        }
    }

    /** The network is back (or the notice is stale): the notice is cleared and worked out again. */
    public final void clearNoticeInfo() {
        if (chatLayout == null) {
            return;
        }
        chatLayout.hideNotice();
        if (isGroupChat() && familyWrap != null) {
            onFamilyLoaded(familyWrap);
        }
    }

    // ------------------------------------------------------------------ input

    /** Emoji of the face panel go into the input at the cursor. */
    public final void insertEmoji(Emoji emoji) {
        EditText input = chatLayout.getInputLayout().getInputText();
        int index = input.getSelectionStart();
        if (emoji != null && index >= 0 && "asset".equals(emoji.getPathSource())) {
            input.getText().insert(index, emoji.getFilter());
        }
        FaceManager.handlerEmojiText(input, input.getText().toString(), true, input.getTextSize());
    }

    public final void deleteEmoji(Emoji emoji) {
        deleteEmoticon(emoji);
    }

    /** Recording needs the microphone. */
    public final void checkPermissions(IPermissionsCallBack callBack) {
        requestRecordPermission(callBack);
    }

    public final void hideQuickMessages() {
        if (chatLayout != null && chatLayout.getInputLayout() != null) {
            chatLayout.getInputLayout().setHideFastMessage();
        }
    }

    /** Puts the peer on the user's blacklist, after a confirmation. */
    public final void addToBlackList() {
        DeleteDialog dialog = new DeleteDialog(getContext());
        dialog.setContent("拉黑后将不再收到对方消息，是否拉黑？");
        dialog.setSureTxt("拉黑");
        dialog.setCallBack(() -> presenter.addBlacklist(getContext(), TimeFormatUtils.parseLong(chatInfo.getId())));
        new XPopup.Builder(getContext()).enableDrag(false).navigationBarColor(0xFF000000).asCustom(dialog).show();
    }

    /** The more menu shows "拉黑" or "取消拉黑" after the state. */
    public final void applyBlackListState(boolean blocked) {
        isBlack = blocked;
        showMoreMenu(blocked);
    }

    // ------------------------------------------------------------------ family room

    public final void createFamilyParty() {
        createLantaRen();
    }

    public final void enterFamilyParty() {
        showFamilyLantaRenDialog();
    }
    // ------------------------------------------------------------------ banner exposure

    /** Each chat banner shown is reported once per page (real position: pager position - 1 when it loops). */
    public final androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback chatBannerPageListener = new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            if (bannerList.isEmpty()) {
                return;
            }
            ChatBannerBean bean = bannerList.get(Math.floorMod(position - 1, bannerList.size()));
            if (shownActivityIds.add(TimeFormatUtils.parseIntOrZero(bean.getId()))) {
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("activityId", bean.getId());
                params.put("activityName", bean.getTitle());
                PointReporter.INSTANCE.recordEventDup("chat_gj_show", params);
            }
        }
    };

    public final androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback familyBannerPageListener = new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            if (familyBanners == null || familyBanners.isEmpty()) {
                return;
            }
            BannerBean bean = familyBanners.get(Math.floorMod(position - 1, familyBanners.size()));
            if (shownActivityIds.add(bean.getId())) {
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("activityId", String.valueOf(bean.getId()));
                params.put("activityName", bean.getTitle());
                PointReporter.INSTANCE.recordEventDup("family_gj_show", params);
            }
        }
    };
    /** The online-member panel of the family chat opened or closed: the gift notice moves with it. */
    public final void handleLinePanelMessage(boolean shown) {
        showOnlineMemberPanel(shown);
    }

    /**
     * Calls are not started while the gift animation is still playing, so the call screen never
     * opens over it.
     */
    public final void startVideoCall(int callType) {
        if (giftPlayView.getSvgePlayer().isAnimating()) {
            return;
        }

        KeyboardUtils.hideSoftInput(getActivity());
        CallHelper2.getInstance().dialCall(getActivity(), chatInfo.getId(), callType, false, 1);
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
            if (!AppConfig2.getUseNewUi()) {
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
        final AbsChatLayout layout = chatLayout;
        if (layout != null) {
            layout.scrollToEnd();
        }
    }

    private void scrollToBottom() {
        final AbsChatLayout layout = chatLayout;
        if (layout != null) {
            layout.scrollToEnd();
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
                showCommonCenterDialog("需要心动值达到" + balance + "后<br>才可发送收藏表情");
                return null;
            }
        }
        // The chat info is registered with the manager kit before the send, so the message goes to
        // this conversation.
        ChatManagerKit.getInstanceByChatInfo(chatInfo).setCurrentChatInfo(chatInfo);
        presenter.sendGifEmoji(requireActivity(), chatInfo, chatInfo.getId(), emoji);
        return null;
    }

    /**
     * The click is reported even when there is no redirect URL. The fixed dialog keys are checked
     * before the "http" prefix, which also matches "https" URLs.
     */
    private void onFamilyBannerClick(Object data, int adapterPosition, View view) {
        final BannerBean bannerBean = (BannerBean) data;
        Map<String, String> params = new ArrayMap<>();
        params.put("activityId", String.valueOf(bannerBean.getId()));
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
        final RedPacket0 redPacket = redPacketStatusResult.getRedPacket();
        final MessageInfo redPacketMessage;
        final RedPacketMsgBody redPacketMsgBody;
        // When the caller passes the chat message that carries the red packet, its body is updated
        // in place, so the message in the list sees the new status. Otherwise a new message and
        // body are built just for the dialog.
        if (data instanceof MessageInfo && ((MessageInfo) data).body instanceof RedPacketMsgBody) {
            redPacketMessage = (MessageInfo) data;
            redPacketMsgBody = (RedPacketMsgBody) redPacketMessage.body;
        } else {
            redPacketMessage = new MessageInfo();
            redPacketMsgBody = new RedPacketMsgBody();
        }
        // The server id is parsed as a decimal int, so a non-numeric id throws here.
        redPacketMsgBody.id = Integer.parseInt(redPacket.getId());
        redPacketMsgBody.status = redPacket.getStatus();
        redPacketMsgBody.message = redPacket.getMessage();
        redPacketMsgBody.redPacketCreatorId = redPacket.getUserId();

        // When no user base is attached and the creator is the current user, the name and avatar
        // come from the local profile.
        if (redPacket.getUserBase() == null && redPacket.getUserId().equals(UserInfo.getInstance().getUserId())) {
            redPacketMsgBody.redPacketCreatorName = UserInfo.getInstance().getName();
            redPacketMsgBody.redPacketCreatorAvatar = UserInfo.getInstance().getAvatar();
        } else {
            redPacketMsgBody.redPacketCreatorName = redPacket.getUserBase().getNickName();
            redPacketMsgBody.redPacketCreatorAvatar = redPacket.getUserBase().getHeadImgUrl();
        }
        redPacketMessage.body = redPacketMsgBody;
        // A red packet with a cover gets the styled dialog; one without a cover gets the plain
        // status dialog.
        if (redPacketMsgBody.getRedPacketCover() != null) {
            redPacketDialog = new StyleRedPacketDialog((ChatActivity) requireActivity(), redPacketMessage);
            redPacketDialog.refreshStatus();
            redPacketDialog.setUpdateCallback(() -> handleRedPacketCover(redPacketMessage, redPacketMsgBody));
        } else {
            redPacketStatusDialog = new RedPacketStatusDialog((ChatActivity) requireActivity(), redPacketMessage);
            redPacketStatusDialog.show();
            redPacketStatusDialog.setUpdateCallback(() -> handleRedPacketStatus(redPacketMessage, redPacketMsgBody));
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
        if (luckyBagEvent == null || luckyBagEvent.getId() == 0) {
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
                    floatingWindow.updatePosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 94), newPosition);
            }
        } else {
            // When top is 100 or less, the window goes to the stored banner height. If no height
            // has been stored yet (0), it goes to 47% of the screen height, which is y = 940 on a
            // 2000px screen.
            if (floatingWindow == null) return;
            if (bannerHeight != 0) {
                floatingWindow.updatePosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 94), (int) bannerHeight);
            } else {
                floatingWindow.updatePosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 94), (int) (ScreenUtils.getScreenHeight() * 0.47));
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

    public WeakReference<GiftAndBackpackDialog> giftDialogRef;

    public ArrayList<Integer> giftIdList = new ArrayList<>();
    public ArrayList<FamilyMemberListItem> familyMembers = new ArrayList<>();
    public boolean isLovers;
    public int loverDays;
    public boolean guardLoverHidden;
    public boolean hasRiskTip;
    public boolean needLoverDialog;
    public boolean adapterNotified;
    public ChattingSubsilyLayout chattingSubsilyLayout;
    public List<ChatDetailResponse.MenuConfigList> menuConfigList;
    public Map<String, Object> extraParams = new HashMap<>();
    public List<ChatBannerBean> bannerList = new ArrayList<>();
    public ChatBannerAdapter bannerAdapter;
    public BannerPopup bannerPopup;
    public ChatDetailResponse chatDetail;
    public View rootView;
    public final void showGiftDialog2(GiftListBean mGiftListBean,int index) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        KeyboardUtils.hideSoftInput(this.requireActivity());
        chatLayout.getInputLayout().setGiftIcon(R.drawable.ic_im_gift);
        if (chatDetail != null && chatDetail.getKnapsackExpire() == 1) {
            chatLayout.getInputLayout().getGiftIv().setVisibility(View.VISIBLE);
        } else {
            chatLayout.getInputLayout().getGiftIv().setVisibility(View.VISIBLE);
        }
            GiftAndBackpackDialog dialog = new GiftAndBackpackDialog(getContext());
            if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {// 真家族群聊天
                dialog.setFamilyMembers(familyMembers);
                dialog.putFragmentFlag(FamilyGiftFragment.class.getSimpleName(), "热门礼物");
                dialog.setShowPosition("4");
                dialog.setSceneType(GiftAndBackpackDialog.SceneType.FAMILY);
            }else {
                dialog.setShowPosition("1");
                dialog.setSceneType(GiftAndBackpackDialog.SceneType.CHAT);
                dialog.setTabTextBold(true);
                //添加普通礼物
                dialog.putFragmentFlag(GiftFragment.class.getSimpleName(), "热门礼物");
                dialog.setConfessionListener(this::onInputPanelClicked);
            }
            dialog.setGiftListBean(mGiftListBean);
            dialog.setInitialTab(index<0?0:index);
            dialog.putFragmentFlag(VipKnapsackFragment.class.getSimpleName(), "特权");
            dialog.putFragmentFlag(BackpackFragment.class.getSimpleName(), "我的背包");
            if (isGroupChat()){
                dialog.putFragmentFlag(GiftCpFragment.class.getSimpleName(), "CP");
            }
            dialog.putFragmentFlag(InteractGiftFragment.class.getSimpleName(), "互动");
            dialog.putFragmentFlag(AffinityGiftFragment.class.getSimpleName(), "关系");
            giftDialogRef = new WeakReference<>(dialog);
            giftDialogRef.get().setGiftSendListener(new GiftAndBackpackDialog.GiftSendListener() {
                @Override
                public void onGiftSent(GiftListBean mGiftListBean,int num) {
                }

                @Override
                public void onGiftConfirm(GiftListBean mGiftListBean,int num) {

                }

                @Override
                public void onGiftPreview(GiftListBean mGiftListBean,int num) {
                    if (mGiftListBean!=null){
                        if (mGiftListBean.getDiamond() * num >= 5200) {
                            showRiskTip();
                        }
                    }
                    if (mGiftListBean!=null && num>1){
                        sendGiftMessage(
                                ChatFragment.this,
                                true, "你",
                                UserInfo.getInstance().getAvatar(),
                                mGiftListBean.getTitle(),
                                mGiftListBean.getStaticImgUrl(),
                                num
                        );
                    }
                }
            });
            giftDialogRef.get().setGiftActionListener(new GiftAndBackpackDialog.GiftActionListener() {
                @Override
                public void sendGift(GiftListBean giftBean,int giftNum) {
                    if (getSelectedUserIds(ChatFragment.this).isEmpty()) {
                        showTipWithCodes(ChatFragment.this,"请选择赠礼对象",130,133);
                        return;
                    }
                    getGiftPresenter(ChatFragment.this).
                            sendFamilyGiftBatch(
                                    getContext(),
                                    getFamilyWrap(ChatFragment.this).getFamily().getId(),
                                    giftBean,
                                    giftNum,
                                    getSelectedUserIds(ChatFragment.this),
                                    false
                            );
                    if (getGiftDialogRef(ChatFragment.this).get() != null){
                        getGiftDialogRef(ChatFragment.this).get().dismissAllowingStateLoss();
                    }
                }

                @Override
                public void onGiftSelect(GiftListBean giftBean,int giftNum) {
                    if (getSelectedUserIds(ChatFragment.this).isEmpty()) {
                        showTipWithCodes(ChatFragment.this,"请选择赠礼对象",131,133);
                        return;
                    }
                    getChatPresenter(ChatFragment.this).sendFamilyGiftWithPosition(
                            ChatFragment.this,
                            getFamilyWrap(ChatFragment.this).getFamily().getId(),
                            giftBean,
                            giftNum,
                            getSelectedUserIds(ChatFragment.this),
                            false
                    );
                    if (getGiftDialogRef(ChatFragment.this).get() != null){
                        getGiftDialogRef(ChatFragment.this).get().dismissAllowingStateLoss();
                    }

                }

                @Override
                public void onTabAction(int index) {
                    showMicTip(ChatFragment.this,index,133);
                }

                @Override
                public void onMicGiftSend(GiftListBean giftBean, int giftNum, ArrayList<Integer> userIdList) {
                    getFamilyGiftPresenter(ChatFragment.this).sendFamilyGiftBatch(
                            getContext(),
                            getFamilyWrap(ChatFragment.this).getFamily().getId(),
                            giftBean,
                            giftNum,
                            userIdList,
                            false
                    );
                    if (getGiftDialogRef(ChatFragment.this).get() != null){
                        getGiftDialogRef(ChatFragment.this).get().dismissAllowingStateLoss();
                    }
                }

            });

            giftDialogRef.get().setChatInfo(chatInfo);
            if (giftDialogRef!=null && giftDialogRef.get() != null ) {
                    giftDialogRef.get().show(getChildFragmentManager(), "gift");
            }
    }
    public final void openReport() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        int reportCode;
        String reportLabel;
        if (isGroupChat()) {
            reportCode = ReportActivity.REPORT_TYPE_GROUP;
            reportLabel = ReportActivity.REPORT_SOURCE_GROUP;
        } else {
            reportCode = ReportActivity.REPORT_TYPE_PRIVATE;
            reportLabel = ReportActivity.REPORT_SOURCE_PRIVATE;
        }
        startActivity(ReportActivity.newIntent(getActivity(), chatInfo.getId(), reportCode, chatInfo.getId(), reportLabel));
    }
    @Override
    public void onSessionClosed(String userid) {
        EventBus.getDefault().post(new MessageEvent(38, "c2c_"+chatInfo.getId()));
        getActivity().finish();
    }

    public V2TIMAdvancedMsgListener advancedMsgListener;
    public final TaskManager getGroupPanel() {
        if (chatUtilHelper==null) {
            chatUtilHelper = new TaskManager("group2", true, false);
        }
        return chatUtilHelper;
    }

    public void showRiskTips(List<String> risks) {
        hasRiskTip = risks != null && !risks.isEmpty();
        if (!hasRiskTip) {
            chatLayout.setRiskTipVisible(View.GONE);
            refreshLayout();
            return;
        }
        if (chatLayout.getTopScrollTip().isScroll()) {
            refreshLayout();
            return;
        }
        chatLayout.setRiskTipVisible(View.VISIBLE);
        chatLayout.setRiskTip(risks);
        refreshLayout();
    }
    public int closeLevel;
    public TaskManager chatUtilHelper;
    public final void updateUnreadCount(V2TIMUserInfo response) {
        if (response != null
                && !StringUtils.isEmpty(response.getUserID())
                && !response.getUserID().equals(chatInfo.getId())
                && !response.getUserID().equals(UserInfo.getInstance().getUserId())
                && !ChatConfigProvider.isFateMessage(response.getUserID())
                && !ChatConfigProvider.isNotMoneyMessage(response.getUserID())
                && !ChatConfigProvider.isDynamicTipMessage(response.getUserID())
                && !ChatConfigProvider.isUnReadMessage(response.getUserID())
                && !ChatConfigProvider.isTaskFinishMessage(response.getUserID())) {
            int allUnReadNumber = ConversationManagerKit.getInstance().getAllUnReadNumber();
            chatLayout.getChatTitleBarView().setVisibleUnreadNum(allUnReadNumber);
        } else if (response == null) {
            ConversationManagerKit.getInstance().getAllUnreadNum(new UnreadCountCallback(this));
        }
    }
    public HeartProgressView heartProgress;

    public final void updateHeartProgress() {
        if (heartProgress == null) {
            RelativeLayout root = rootView.findViewById(R.id.fragmentRoot);

            // 创建 HeartProgressView
            heartProgress = new HeartProgressView(requireActivity(), null);

            // 设置 LayoutParams
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMarginEnd(DensityUtils.dp2px(10f)); // 右边距 10dp
            params.addRule(RelativeLayout.ALIGN_PARENT_END);

            // 设置 topMargin
            params.topMargin = DensityUtils.dp2px(160f);

            root.addView(heartProgress, params);
            heartProgress.setOnClickListener(new DebouncedClickListener(500, v -> {
                TranslucentWebActivity.start(getActivity(), H5Urls.withToUser(H5Urls.intimacyUrl,getChatInfo(ChatFragment.this).getId()), "");
                return null;
            }));
        }

        try {
            int closeNumLevel = closeLevel;
            LogUtils.e("closeNumLevel==="+closeLevel);
            heartProgress.setProgress(closeNumLevel * 5);
            heartProgress.setLevel(closeNumLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final LifecycleOwner getActiveLifecycleOwner() {
        LifecycleOwner lifecycleOwner = getViewLifecycleOwnerLiveData().getValue();
        if (lifecycleOwner!=null && lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return null;
        }else {
            return lifecycleOwner;
        }
    }

    public final void adjustLayoutMargin() {
        if (chattingSubsilyLayout == null) {
            return;
        }
        
        // 获取当前的 LayoutParams
        ViewGroup.LayoutParams lp = chattingSubsilyLayout.getLayoutParams();
        
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLP = (ViewGroup.MarginLayoutParams) lp;
            int titleBarHeight = getTitleBarHeight();
            
            // 检查并更新 margin 是否需要改变
            if (marginLP.topMargin != titleBarHeight) {
                marginLP.topMargin = titleBarHeight;
                chattingSubsilyLayout.setLayoutParams(marginLP);
            }
        }
    }
    public void onLoveDiaryMessage(String model){
        try {
            JSONObject json = new JSONObject(model);
            if(json.has("fromUserId")&&json.getString("fromUserId").equals(chatInfo.getId())){
                showLoverOpenDialog(json.toString());
                presenter.loadFamilyTasks(getFamilyViewModel(),chatInfo.getId());
                SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_up_love_diary_"+chatInfo.getId(), "");
            }
        } catch (JSONException e) {

        }
    }

    public final void applyForFamily(String familyMsg, String familyIdTarget, long expire) {
        if (FamilyCache.getFamilyWrap() != null
                && familyIdTarget.equals(String.valueOf(FamilyCache.getFamilyWrap().getFamily().getId()))){
            FamilyViewKt.openFamilyGroupChat(FamilyCache.getFamilyWrap().getFamily());
            ToastUtils.showShort("你已在当前家族");
            return;
        }
        BridgeHelper.INSTANCE.
                applyFamily(
                        getFamilyViewModel(),
                        familyMsg,
                        familyIdTarget,
                        expire *1000,
                        (AppCompatActivity)requireActivity()
                );

    }

    public final void requestWatchManCheck(boolean watchMan) {
        //群聊不执行盯人测试
        if (chatInfo!=null && chatInfo.isGroup())return;
        YDWatchManManager.startSceneB((token) -> {
            onWatchManResult(watchMan, token);
        });
    }

    public void refreshBanners() {
        bannerList.clear();
        if (menuConfigList == null) return;
        chatLayout.getBannerLayout().setVisibility(View.VISIBLE);
        for (ChatDetailResponse.MenuConfigList it : menuConfigList) {
            if (it.getMenuCode().equals("firstRechargeBag")) {
                ChatBannerBean b = new ChatBannerBean();
                b.setType(3);
                b.setImageUrl(it.getImgUrl());
                b.setId(it.getId());
                b.setTitle(it.getMenuName());
                bannerList.add(b);
            }

            if (it.getMenuCode().equals("guardLovers")) {
                if (isLovers || guardLoverHidden) {
                    if (isLovers && !guardLoverHidden) {
                        ChatBannerBean b = new ChatBannerBean();
                        b.setType(2);
                        b.setImageUrl(R.drawable.ic_be_couple2);
                        b.setContent(loverDays + "天");
                        b.setId(it.getId());
                        b.setTitle(it.getMenuName());
                        bannerList.add(b);
                    }
                } else {
                    ChatBannerBean b = new ChatBannerBean();
                    b.setType(1);
                    b.setImageUrl(R.drawable.ic_be_couple2);
                    b.setId(it.getId());
                    b.setTitle(it.getMenuName());
                    bannerList.add(b);
                }
            }
            if (it.getMenuCode().startsWith("activityDisplay")) {
                ChatBannerBean b = new ChatBannerBean();
                b.setType(0);
                b.setImageUrl(it.getImgUrl());
                b.setActivityUrl(it.getRefPath());
                b.setId(it.getId());
                b.setTitle(it.getMenuName());
                b.setGiftInteractState(it.getGiftInteractState());
                bannerList.add(b);
            }
        }
        RechargeResponse response = GsonUtils.fromJson(
                DatabasePreferences.getSharedInstance().getString("sp_chat_limit_recharge_" + UserInfo.getInstance().getUserId(), ""),
                RechargeResponse.class
        );
        if (response!=null && response.getRechargeEndTime() == 0)  {
            response.setRechargeEndTime(System.currentTimeMillis() + 1800000L);
            showRechargeDialog(response);
            DatabasePreferences.getSharedInstance().putString(
                    "sp_chat_limit_recharge_" + UserInfo.getInstance().getUserId(),
                    GsonUtils.toJson(response)
            );
        }
        if (response!=null && response.getRechargeEndTime() > System.currentTimeMillis()) {
            ChatBannerBean b = new ChatBannerBean();
            b.setType(4);
            b.setImageUrl(R.mipmap.ic_countdown_recharge);
            b.setEndTime(response.getRechargeEndTime());
            b.setId("0");
            b.setTitle("限时大礼包");
            bannerList.add(b);
        }
        if (bannerAdapter == null) {
            bannerAdapter = new ChatBannerAdapter(bannerList, getContext());
            Banner banner = chatLayout.getBanner();
            banner.setLoopTime(3000);
            banner.setIndicatorStyle(new BannerIndicatorStyle(.5f));
            banner.setIndicatorMargin(AutoSizeUtils.dp2px(getContext(), 5), AutoSizeUtils.dp2px(getContext(), 5));
            banner.setIndicator(chatLayout.getIndicator(), false);
            banner.setAdapter(bannerAdapter);
            banner.getViewPager2().registerOnPageChangeCallback(chatBannerPageListener);
            if (bannerList.size() == 1) chatBannerPageListener.onPageSelected(1);
            banner.setOnBannerListener((it, position, itemView) ->
                    onBannerItemClicked(response, it, position, itemView)
            );
        } else {
            bannerAdapter.notifyDataSetChanged();
        }
        bannerAdapter.setClickListener(this::removeBanner);
    }
    public void showLoverOpenDialog(String item) {
        Context context = getContext();
        if (StringUtils.isEmpty(item) || context == null) {
            return;
        }

        CloseLevelUp closeLevelUp = GsonUtils.fromJson(item, CloseLevelUp.class);
        if (closeLevelUp!=null && !closeLevelUp.getFromUserId().equals(chatInfo.getId())){
            return;
        }
        LoverOpenDialog popup = new LoverOpenDialog(context);
        popup.setData(closeLevelUp);

        new XPopup.Builder(context).asCustom(popup).show();
    }

    public TranslateAnimation slideAnimation;
    public String targetUserId;
    public int pageIndex;
    public BottomTaskResponse bottomTaskResponse;
    public boolean isLiked;
    // 上次加载家族背景的时间
    public long lastActiveTime;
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

        PointReporter.INSTANCE.recordEvent("chat_vishow_show", new HashMap<String, Object>() {{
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
        chatLayout.draggableFrameLayout.setOnClickListener(new DebouncedClickListener(500, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                if (view.getId() == R.id.startVideoBtn) {
                    PointReporter.INSTANCE.setLastPage("chat_vishow_click");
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

        CloudCustomDataBean reply = buildCloudCustomData(message);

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
                if (isResumed) {
                    DialogHelper.getInstance().showGeneralCertificationDialog(getContext());
                }
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // Runs for every error code: the close-number update sends distance, or city when
                // distance is empty.
                if (getChatDetail(ChatFragment.this) != null) {
                    if (!StringUtils.isEmpty(getChatDetail(ChatFragment.this).getDistance())) {

                        getPresenter(ChatFragment.this).updateCloseNum(getTargetUserId(ChatFragment.this), getChatDetail(ChatFragment.this).getDistance());
                    } else {
                        getPresenterForError(ChatFragment.this).updateCloseNum(getTargetUserId(ChatFragment.this), getChatDetail(ChatFragment.this).getCity());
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
                        EventBus.getDefault().post(new MessageEvent(81));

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
                if (danmuEnabled && msg != null && msg.getElemType() == 1) {
                    EventBus.getDefault().post(new MessageEvent(132, message.getTimMessage()));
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
        familyGiftNotifyBinding = EffectFamilyGiftNotifyItemBinding.inflate(getLayoutInflater(), fragmentRoot, true);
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
        if (TimeFormatUtils.parseFloatOr(beginnerLevel, 0f) < 5.2) {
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
                .enableDrag(false)
                .navigationBarColor(0xFF000000)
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
        FamilyWrap familyWrap = this.familyWrap != null ? this.familyWrap : FamilyCache.getFamilyWrap();
        if (familyWrap == null) {
            return;
        }
        checkFamilyRedPacket(familyWrap.getFamily());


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
                    getPresenterForBan(ChatFragment.this).likeUser(getContext(), Long.parseLong(getChatInfo(ChatFragment.this).getId()), this::onLikeResult);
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


        new XPopup.Builder(getActivity()).navigationBarColor(Color.BLACK)
                .dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(baseXpopup).show();

        // The unit 86400000 ms makes the span a day count. disableTime must be in the format
        // TimeUtils parses by default.
        long betweenTime = TimeUtils.getTimeSpan(disableTime, TimeUtils.getNowString(), 86400000);
        // After 365 days the local history is cleared.
        if (betweenTime > 365) {//删除本地消息
            ConversationManagerKit.getInstance().deleteConversationReverseMessageHistory("c2c_" + targetUserId, new V2TIMValueCallback() {
                @Override
                public void onSuccess(Object o) {
                    EventBus.getDefault().post(new MessageEvent(126, ("c2c_" + targetUserId)));
                }

                @Override
                public void onError(int code, String desc) {
                    // The same event is posted on failure, so listeners refresh the conversation
                    // either way.
                    EventBus.getDefault().post(new MessageEvent(126, ("c2c_" + targetUserId)));
                }
            });
        }

    }

    public VoicePartyViewModel voicePartyViewModel;
    public boolean isLoverGuarded;
    public ChatUserInfoDialog userInfoDialog;
    public List<BannerBean> familyBanners = new ArrayList<>();
    public AirdropDialog airdropDialog;
    public BaseBottomPopup bottomPopup;
    public boolean isConversationPinned;
    public String pendingInputText = "";
    public ChatDetailResponse chatDetail2;
    public LayoutEffectLevelBinding effectLevelBinding;
    public TaskManager chatHelper;
    public ComboClickView comboClickView;
    public ChatQuickMessageState quickMessageState = ChatQuickMessageState.PENDING;
    public Handler mainHandler2 = new Handler(Looper.getMainLooper());

    /**
     * The field is assigned before the check, so a null or empty list still replaces the stored
     * banners. It leaves the banner layout's visibility as it was.
     */
    public void showFamilyBanners(List<BannerBean> banners) {
        familyBanners = banners;
        if (banners == null || banners.isEmpty()) return;
        chatLayout.getBannerLayout().setVisibility(View.VISIBLE);
        Banner banner = chatLayout.getBanner();
        // Each slide stays for 3000 ms. The gallery margins are 5 dp on each side, converted to
        // pixels.
        banner.setLoopTime(3000L);
        banner.setPageTransformer(new BannerIndicatorStyle(0.5f));
        banner.setGalleryEffect(AutoSizeUtils.dp2px(getContext(), 5), AutoSizeUtils.dp2px(getContext(), 5));
        banner.setIndicator(chatLayout.getIndicator(), false);
        banner.setAdapter(new banneradapter.BannerImageAdapter(banners));
        banner.getViewPager2().registerOnPageChangeCallback(familyBannerPageListener);

        // With one banner, the page listener is called directly with position 1.
        if(banners.size()==1){
            familyBannerPageListener.onPageSelected(1);
        }
        //轮播点击事件
        banner.setOnBannerListener(this::onFamilyBannerClick);
    }

    @Override
    public void setInputText(String text) {
        // The text is always stored, even when the input view is not ready yet. In that case
        // nothing is displayed now.
        pendingInputText = text;
        if (chatLayout != null && chatLayout.getInputLayout() != null && chatLayout.getInputLayout().getInputText() != null) {
            EditText inputText = chatLayout.getInputLayout().getInputText();
            inputText.setText(text);
            inputText.requestFocus();
            // This places the cursor after the inserted text.
            inputText.setSelection(inputText.getText().length());
        }
    }

    /**
     * The queue is created on first use and then reused for the rest of this fragment's life.
     */
    public final TaskManager getChatHelper() {
        if (chatHelper == null) {
            chatHelper = new TaskManager("group1", true, false);
        }
        return chatHelper;
    }

    public final void toggleFamilyTasks() {
        if (chatLayout == null || chatLayout.getInputLayout() == null) return;
        if (QuickMessageStateHelper.isPending(quickMessageState)) return;
        // The input layout receives a copy, so later changes to confList do not change the tasks
        // already shown.
        List<Conf> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(confList)) {
            list.addAll(confList);
        }
        if (CollectionUtils.isEmpty(list)) {
            chatLayout.getInputLayout().setHideFastMessage();
            return;
        }
        // This reads the visibility before showFamilyTasks changes it. The post-show callback runs
        // only when the view was hidden beforehand.
        boolean showTaskView = !chatLayout.getInputLayout().fastMessageViewIsShow();
        chatLayout.getInputLayout().showFamilyTasks(list);
        if (showTaskView) {
            // Posting defers the callback until the task view has been through layout.
            chatLayout.getInputLayout().getFamilyTaskView().post(this::onFamilyTasksShown);
        }
    }

    @Override
    public void updateStealthMenuItem(int position) {
        bottomPopup.getBaseBottomPopupAdapter().getData().get(position).setName("取消在线对TA隐身");
        bottomPopup.getBaseBottomPopupAdapter().getData().get(position).setRightIcon(R.mipmap.ic_stealth_en);
        bottomPopup.getBaseBottomPopupAdapter().notifyItemChanged(position);
        ConversationManagerKit.getInstance().markConversation("c2c_" + chatInfo.getId(), 8589934592L);
        chatLayout.getChatTitleBarView().setMaskTvVisible(View.VISIBLE);
    }

    public final void startWatchMan() {
        requestWatchManCheck(true);
        presenter.sendSystemIm(this, chatInfo.getId());
    }

    @Override
    public void onLikeUpdated() {
        if (userInfoDialog != null) {
            userInfoDialog.updateFollowState(false);
        }
        // The local state is updated before chatDetail2 is serialized, so the card receives myLike
        // = false.
        isLiked = false;
        setBlackState(isInBlackList);
        chatDetail2.setMyLike(false);
        String jsonString = GsonUtils.toJson(chatDetail2);
        chatLayout.getMessageLayout().setCardData(jsonString);
        // The same extraParams map is reused for every event, so keys put by earlier calls remain
        // in it.
        extraParams.put("targetId", chatInfo.getId());
        extraParams.put("like", isLiked);
        EventBus.getDefault().post(new MessageEvent(54, extraParams));
    }

    public void handleClickUrl(View view, int position, String link, String title) {
        // The checks run in order. Exact matches come before the contains checks, and a link
        // matching several substrings takes the first branch that matches. link must not be null.
        if (link.startsWith("http")) {
            Map extraInfo = new HashMap<>();
            extraInfo.put("myUid", UserInfo.getInstance().getUserId());
            extraInfo.put("othersUid", chatInfo.getId());
            // familyId is sent only for group chats, as a string.
            if (chatInfo.isGroup()) extraInfo.put("familyId", familyId + "");
            if (view == null) {
                H5Urls.openUrl(getContext(), link, "", "", extraInfo);
                return;
            }
            // An http link whose view carries a view_common tag requests a lucky bag instead of
            // opening the page.
            Object tag = view.getTag(R.id.view_common);
            if (tag != null) {
                requestLuckyBag(tag);
                return;
            }
            H5Urls.openUrl(getContext(), link, "", "", extraInfo);
        } else if (link.equals("sdkData")) {
            if (view == null) return;
            Object tag = view.getTag(R.id.view_common);
            LogUtils.e("SDK_DATA params:", tag);
            if (tag != null) {
                requestLuckyBag(tag);
            } else {
                LogUtils.e("params is null");
            }
        } else if (link.equals("recharge_dialog")) {
            DialogHelper.getInstance().showRechargeDialog(getActivity(), RechargeConfig.DEFAULT.getProductId(), RechargeConfig.DEFAULT.getPayType());
        } else if (link.equals("buy_vip_dialog")) {
            DialogHelper.getInstance().showBuyVipDialog(getActivity(), "");
        } else if (link.equals("daily_sign_in")) {
            presenter.requestSignInActivity(this);
        } else if (link.contains(GiftDetailInChatDialogFragment.Companion.getTag())) {
            Map<String, String> params = H5Urls.parseQueryParams(link);
            // If giftId is missing or not numeric, it falls back to 0.
            int giftId = UserHelper.toIntOrDefault(params.get("giftId"), 0);
            String fromUserId = params.get("sendUserId");
            String toUserId = params.get("toUserId");
            GiftDetailInChatDialogFragment dialog = GiftDetailInChatDialogFragment.Companion.newInstance(giftId, fromUserId, isGroupChat(), String.valueOf(familyId), toUserId, RechargeConfig.DEFAULT.getProductId());
            dialog.show(getChildFragmentManager(), "GiftDetailDialogFragment");
        } else if (link.contains(LiveUserCardDialog.USER_CARD_KEY)) {
            Map<String, String> params = H5Urls.parseQueryParams(link);
            String userId = params.get("userId");
            presenter.requestLiveUserCard(requireActivity(), userId, null);
        } else if (link.contains("lovers_guard_dialog")) {
            showGuardApplyDialog(null, isLoverGuarded);
        } else if (!TextUtils.isEmpty(title)) {
            presenter.handleJumpUrl(getActivity(), link, title);
        } else {
            presenter.handleUrl(getActivity(), link);
        }
    }

    public VoicePartyViewModel getVoicePartyViewModel() {
        if (voicePartyViewModel == null) {
            // Scoping the provider to this fragment returns the same view model for the fragment's
            // lifetime.
            ViewModelProvider viewModel = new ViewModelProvider(this);
            voicePartyViewModel = viewModel.get(VoicePartyViewModel.class);
        }
        return voicePartyViewModel;
    }

    public final void showUserManagerDialog() {
        // The dialog opens only after familyWrap has been loaded.
        if (familyWrap == null) return;
        BottomSheetUserManagerCenterDialogFragment dialog = new BottomSheetUserManagerCenterDialogFragment();
        dialog.setDismissListener(() -> null);
        dialog.show();
    }

    @Override
    public void onGiftSelected(GiftListBean bean, int position, boolean isBatch, boolean ignoreBatchLimit) {
        // isGiftListChanged compares against the previous snapshot, so it must run before
        // originalGiftIdList is overwritten below. Copying first would always report the list as
        // unchanged.
        presenter.addStartGiftNum(position);
        presenter.updateGiftCombo(comboClickView, bean, position, isBatch, ignoreBatchLimit,
                !isGiftIdListEqual(originalGiftIdList, giftIdList));

        originalGiftIdList.clear();
        originalGiftIdList.addAll(giftIdList);

        presenter.saveFamilyMembers(familyMembers, chatInfo.getId());
    }

    public final void scheduleLayoutMargin() {
        // The margin is applied now and again once the subsidy layout has been attached and laid
        // out.
        adjustLayoutMargin();
        if (chattingSubsilyLayout != null) {
            chattingSubsilyLayout.post(this::adjustLayoutMargin);
        }
    }

    public final void showLevelUpEffect(String jsonData) {
        if (!isGroupChat()) return;
        // The binding is inflated once into fragmentRoot and then shared by every LevelUpEffect
        // queued later.
        if (effectLevelBinding == null) {
            effectLevelBinding = LayoutEffectLevelBinding.inflate(LayoutInflater.from(getContext()), (ViewGroup) rootView.findViewById(R.id.fragmentRoot), true);
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String backgroundUri = jsonObject.optString("bgUri");
            String text = jsonObject.optString("msg");
            int paddingLeft = jsonObject.optInt("paddingLeft");
            JSONArray userIds = null;
            // Without toUserIds the effect plays for every member. With the array present, it
            // plays only if the current user is listed. It is queued at most once, even if the id
            // repeats, and an empty array plays nothing.
            if (jsonObject.has("toUserIds")) {
                userIds = jsonObject.optJSONArray("toUserIds");
            }
            if (userIds == null) {
                LevelUpEffect effect = new LevelUpEffect(this, effectLevelBinding, text, backgroundUri, paddingLeft);
                getGroupHelper().addTask(true, effect);
            } else {
                if (userIds.length() > 0) {
                    for (int i = 0; i < userIds.length(); i++) {
                        if (userIds.optString(i).equals(TUILogin.getUserId())) {
                            LevelUpEffect effect = new LevelUpEffect(this, effectLevelBinding, text, backgroundUri, paddingLeft);
                            getGroupHelper().addTask(true, effect);
                            return;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void showSubsidyLayout(UserSubsidyRecord record) {
        // The subsidy layout is added at most once per fragment.
        if (chattingSubsilyLayout != null) return;
        RelativeLayout root = rootView.findViewById(R.id.fragmentRoot);
        chattingSubsilyLayout = new ChattingSubsilyLayout(requireActivity(), null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin places the layout directly under the title bar.
        params.topMargin = getTitleBarHeight();
        root.addView(chattingSubsilyLayout, params);
        scheduleLayoutMargin();
        chattingSubsilyLayout.bindRecord(chatInfo.getId(), record, () -> {
            // Only the top padding changes, to 100 dp. The existing bottom padding is kept.
            chatLayout.getMessageLayout().setPadding(0, MediaUtils.dpToPx(100.0F), 0, chatLayout.getMessageLayout().getPaddingBottom());
            return null;
        });
    }

    @Override
    public void showAirdropDialog(AirdropDetails airdropDetails, AirdropList airdropList) {
        // A detached fragment shows no dialog. airdropList and airdropDetails must not be null.
        if (getActivity() == null) return;
        airdropDialog = new AirdropDialog(getActivity());
        airdropDialog.setAirdropList(airdropList.getList());
        airdropDialog.setAirdropRecords(airdropDetails.getRecords());
        airdropDialog.setClickCallBack(new AirdropReceiver(this));
        airdropDialog.setLoadMoreRecords(this::loadMoreRecords);
        airdropDialog.dismissWith(this::onAirdropDismissed);
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .isRequestFocus(false)
                .asCustom(airdropDialog)
                .show();
    }

    public final void showMessageMenu(View itemView, int index, MessageInfo info) {
        if (getActivity() == null) return;
        KeyboardUtils.hideSoftInput(getActivity());
        // The keyboard is hidden before these checks, so it also closes for message types 272 and
        // 96, which get no menu.
        if (info != null && info.getMsgType() == 272) return;
        if (info != null && info.getMsgType() == 96) return;
        chatLayout.getMessageLayout().initPopActions(info);
        List<PopMenuAction> actions = chatLayout.getMessageLayout().getPopActions();
        // In group chats the first delete action is removed and the loop stops. The menu is built
        // from the list that remains.
        if (chatInfo != null && chatInfo.isGroup() && CollectionUtils.isNotEmpty(actions)) {
            for (int i = 0; i < actions.size(); i++) {
                if (actions.get(i).getActionName().equals(getActivity().getString(R.string.delete_action))) {
                    actions.remove(i);
                    break;
                }
            }
        }
        // If every action has been filtered out, no empty menu is shown.
        if (actions == null || actions.isEmpty()) return;
        ChatMsgOptionMenuDialog menuDialog = new ChatMsgOptionMenuDialog(requireContext());
        menuDialog.setPopActions(actions);
        menuDialog.setListener(action -> {
            // The menu can be tapped after the fragment has detached, so the activity is checked
            // again here before any string lookup.
            if (getActivity() == null) return null;
            if (action.equals(getActivity().getString(R.string.copy_action))) {
                chatLayout.getMessageLayout().getPopActionClickListener().onCopyClick(index, info);
            } else if (action.equals(getActivity().getString(R.string.delete_action))) {
                // Delete and reply receive index - 1, while copy and revoke receive index
                // unchanged. Keep this offset when adding or reordering actions.
                chatLayout.getMessageLayout().getPopActionClickListener().onDeleteMessageClick(index - 1, info);
            } else if (action.equals(getActivity().getString(R.string.revoke_action))) {
                if (info.getMsgType() == 48) {
                    AudioPlayer.getInstance().stopPlay();
                }
                chatLayout.getMessageLayout().getPopActionClickListener().onRevokeMessageClick(index, info);
            } else if (action.equals(getActivity().getString(R.string.replay_action))) {
                chatLayout.getMessageLayout().getPopActionClickListener().onReplyMessageClick(index - 1, info);
            } else if (action.equals(getActivity().getString(R.string.collect_action))) {
                chatLayout.getMessageLayout().getPopActionClickListener().onLikeEmoticon(info);
            }
            return null;
        });
        new XPopup.Builder(requireContext())
                .navigationBarColor(Color.BLACK)
                .atView(itemView)
                .enableDrag(true)
                .isDestroyOnDismiss(false)
                .hasStatusBar(false)
                .moveUpToKeyboard(false)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Top)
                .asCustom(menuDialog)
                .show();
    }

    public final void onNewMessage(V2TIMMessage message) {
        if (chatLayout == null || chatLayout.getMessageLayout() == null) return;
        if (message.getSender().equals(UserInfo.getInstance().getUserId())) {
            // Messages from the current user only schedule a scroll. Earlier pending callbacks are
            // left in place, so several quick sends each scroll once, 100 ms later.
            mainHandler2.postDelayed(this::scrollMessageToEnd, 100L);
        } else {
            // Clearing every pending callback on mainHandler2, including any queued scroll, means
            // a burst of incoming messages produces a single refresh, 300 ms after the last one
            // arrives.
            mainHandler2.removeCallbacksAndMessages(null);
            mainHandler2.postDelayed(this::refreshAfterSend, 300L);
        }
    }
    public V2TIMAdvancedMsgListener msgListener;
    public TaskManager chatListHelper;

    /**
     * Opens the detail screen for a red-packet message after checking its current status with the
     * server. Messages without a custom element or payload are ignored.
     */
    public final void openRedPacketDetail(View cView, int position, final MessageInfo msg) {
        V2TIMMessage timMessage = msg.getTimMessage();
        if (timMessage == null) return;
        V2TIMCustomElem customElem = timMessage.getCustomElem();
        if (customElem == null) return;
        if (customElem.getData() == null) return;
        try {

            String jsonStr = new String(customElem.getData());
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optInt yields 0 when "redPacketId" is missing or not numeric, and that 0 is still
            // sent to the status check.
            int redPacketId = jsonObject.optInt("redPacketId");
            RedPacketViewModel mViewModel = getRedPacketViewModel();
            // Each callback below calls hideLoading, so the loading state ends on success and on
            // failure.
            showLoading();
            mViewModel.checkRedPacketStatus(redPacketId, new ResponseObserver<CheckRedPacketStatusResult>(this) {

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    ChatFragment.this.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showShort(msg);
                    }
                }

                @Override
                public void onSuccessful(GamResponse<CheckRedPacketStatusResult> response) {
                    ChatFragment.this.hideLoading();
                    // A result code of 0 opens the detail screen; any other code only shows
                    // resultInfo, and only when it is non-empty.
                    if (response.getResultCode() == 0) {
                        RedPacket0 mBean = response.getData().getRedPacket();
                        RedPacketMsgBody body = new RedPacketMsgBody();
                        body.id = Integer.parseInt(mBean.getId());
                        body.status = mBean.getStatus();
                        body.redPacketCreatorId = mBean.getUserId();
                        body.redPacketCreatorName = mBean.getUserBase().getNickName();
                        body.redPacketCreatorAvatar = mBean.getUserBase().getHeadImgUrl();
                        Intent intent = new Intent(requireActivity(), RedPacketDetailActivity.class);
                        // The detail screen receives the body as JSON under the "redpacketinfo"
                        // key.
                        intent.putExtra("redpacketinfo", GsonUtils.toJson(body));
                        requireActivity().startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(response.getResultInfo())) {
                            ToastUtils.showShort(response.getResultInfo());
                        }
                    }

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Besides scheduling the @-mention notice, this also registers the family-upgrade observer and
     * the advanced message listener, so each call repeats all three steps.
     */
    public final void refreshGroupAtInfo() {
        ConversationManagerKit.getInstance().getOneConversation("group_" + chatInfo.getId(), new V2TIMValueCallback<V2TIMConversation>() {
            private void showAtNotice(ArrayList<V2TIMGroupAtInfo> groupAtInfoList) {
                ChatProvider currentProvider = GroupChatManagerKit.getInstance().getCurrentProvider();
                if (currentProvider != null) {
                    // The emptiness check and the lookup of the first entry run after
                    // removeShowingList has been given this same list object.
                    currentProvider.removeShowingList(groupAtInfoList);
                    if (CollectionUtils.isNotEmpty(groupAtInfoList)) {
                        boolean existInShowMessageList = currentProvider.existInShowMessageList(groupAtInfoList.get(0));
                        getChatLayout(ChatFragment.this).getTvNextView().setVisibility(existInShowMessageList ? View.GONE : View.VISIBLE);
                    } else {
                        getChatLayout(ChatFragment.this).getTvNextView().setVisibility(View.GONE);
                    }
                } else {
                    // With no current provider the notice is always shown, whatever the list
                    // holds.
                    getChatLayout(ChatFragment.this).getTvNextView().setVisibility(View.VISIBLE);
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getChatLayout(ChatFragment.this).getTvNextView().getLayoutParams();
                getChatLayout(ChatFragment.this).getTvNextView().setBackgroundResource(com.cy.yuetian.R.drawable.bg_block_top_left_top_right_radius15);
                params.setMarginEnd(0);
                getChatLayout(ChatFragment.this).getTvNextView().setLayoutParams(params);
                getChatLayout(ChatFragment.this).getTvNextView().setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(requireActivity(), com.cy.yuetian.R.drawable.ic_message_up), null, null, null);
                getChatLayout(ChatFragment.this).getTvNextView().setText("有人@我");
                getChatLayout(ChatFragment.this).getTvNextView().setOnClickListener(new ThrottledClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CollectionUtils.isNotEmpty(groupAtInfoList)) {
                            // Takes the highest remaining seq, so taps walk from the newest
                            // mention back to the oldest.
                            V2TIMGroupAtInfo groupAtInfo = groupAtInfoList.remove(groupAtInfoList.size() - 1);
                            scrollToAtInfo(ChatFragment.this, groupAtInfo);
                            if (CollectionUtils.isEmpty(groupAtInfoList)) {
                                getChatLayout(ChatFragment.this).getTvNextView().setVisibility(View.GONE);
                            }
                        } else {
                            getChatLayout(ChatFragment.this).getTvNextView().setVisibility(View.GONE);
                        }

                    }
                }));
            }

            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                // The conversation can arrive after the fragment has left its activity; returning
                // here keeps the views from being touched then.
                if (isDetached() || !isAdded()) return;
                // Copies the SDK list so the sort below and the removals in onClick leave the
                // conversation's own list alone. Sorted ascending by seq, it is consumed from the
                // end: with seqs 5, 9 and 12, the first tap jumps to 12, then 9, then 5, and the
                // view hides after the last one.
                ArrayList<V2TIMGroupAtInfo> groupAtInfoList = new ArrayList<>(v2TIMConversation.getGroupAtInfoList());
                Collections.sort(groupAtInfoList, (left, right) -> {
                    long v = left.getSeq() - right.getSeq();
                    return (int) v;
                });
                LogUtils.e("groupAtInfoList:" + GsonUtils.toJson(groupAtInfoList));
                if (groupAtInfoList.isEmpty()) {
                    getChatLayout(ChatFragment.this).getTvNextView().setVisibility(View.GONE);
                } else {
                    if (getHandler(ChatFragment.this) != null) {
                        // Runs 1.5 s later on the fragment's handler. When the handler is null,
                        // nothing is scheduled and the view keeps its previous visibility.
                        getHandler(ChatFragment.this).postDelayed(() -> showAtNotice(groupAtInfoList), 1500);
                    }
                }

            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e("groupAtInfoList:" + i + " desc:" + s);
                getChatLayout(ChatFragment.this).getTvNextView().setVisibility(View.GONE);
            }
        });

        TUIKitImpl.setFamilyUpgradeListener(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only the detached state is checked here; a detached fragment just logs the
                // payload.
                if (isDetached()) {
                    LogUtils.e("isDetached true ,Upgrade:" + s);
                } else {
                    if (FamilyCache.getFamilyWrap() != null && FamilyCache.getFamilyWrap().getFamily() != null) {

                        FamilyWrap familyWrap = FamilyCache.getFamilyWrap();
                        try {
                            JSONObject familyWrap1 = new JSONObject(s);
                            int familyId = familyWrap1.optInt("familyId");
                            JSONObject customData = familyWrap1.optJSONObject("customData");
                            String icon = customData.optString("icon");
                            int level = customData.optInt("level");
                            int memberNum = customData.optInt("memberNum");
                            LogUtils.e("familyId:" + familyId + " familyWrap1.getFamily().getId():" + familyWrap.getFamily().getId());
                            // The upgrade dialog appears only when the event names the user's own
                            // family; events for other families are only logged.
                            if (familyId == familyWrap.getFamily().getId()) {
                                LogUtils.e("familyWrap1 object:" + familyWrap1.toString());
                                FamilyUpgradeDialog familyUpgradeDialog = new FamilyUpgradeDialog((AppCompatActivity) requireActivity());
                                familyUpgradeDialog.setUp(familyWrap.getMine().getPositionLevel(), level, icon, memberNum);
                                familyUpgradeDialog.show();
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }


                    } else {
                        LogUtils.e("myFamily is null:" + s);
                    }
                }
            }
        });


        msgListener = new V2TIMAdvancedMsgListener() {

            @Override
            public void onRecvMessageModified(V2TIMMessage v2TIMMessage) {
                super.onRecvMessageModified(v2TIMMessage);
                CloudCustomDataBean customData = MessageInfoUtil.getCloudCustomData(v2TIMMessage);
                if (customData != null && getChatLayout(ChatFragment.this).getChatManager().getCurrentProvider() != null) {
                    // Only modifications that carry mini-game data update the shown message; other
                    // edits are ignored here.
                    if (customData.getMiniGame() != null) {
                        getChatLayout(ChatFragment.this).getChatManager().getCurrentProvider().updateMsg(v2TIMMessage.getMsgID(), customData);
                    }
                }
            }


            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                LogUtils.e("msg.getGroupID():" + msg.getGroupID() + " mChatInfo:" + getChatInfo(ChatFragment.this).getId() + " sender:" + msg.getSender());
                if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {

                    LogUtils.e("msg.getCustomElem():" + new String(msg.getCustomElem().getData()));

                }
                try {
                    if (getChatInfo(ChatFragment.this) != null && !TextUtils.isEmpty(msg.getGroupID()) && msg.getGroupID().equals(getChatInfo(ChatFragment.this).getId())) {

                        // Runs for every message in this group before the custom-element checks,
                        // so the early returns below only skip the effect and gift handling.
                        onNewMessage(msg);
                        V2TIMCustomElem customElem = msg.getCustomElem();
                        if (customElem == null) return;
                        if (customElem.getData() == null) return;
                        String jsonStr = new String(customElem.getData());

                        // The payload nests a "content" object; scene, effectUrl, md5Key and the
                        // gift fields are all read from it.
                        String content = JsonUtils.getString(jsonStr, "content");
                        int scene = JsonUtils.getInt(content, "scene");
                        if (scene == 1) {
                            String effectUrl = JsonUtils.getString(content, "effectUrl");
                            String md5Key = JsonUtils.getString(content, "md5Key");
                            AnimCacheHelper.getInstance().playAnimation(getGiftPlayView(ChatFragment.this).getAnimView(), md5Key, effectUrl);
                            getPresenter(ChatFragment.this).onEffectReceived(ChatFragment.this);
                        }
                        // The type is checked separately from scene, so one message can both play
                        // a scene-1 effect and go through the gift branches.
                        String type = JsonUtils.getString(jsonStr, "type", "");
                        if ("FAMILY_GIFT".equals(type) || "GIFT_INTERACT_EFFECT".equals(type)) {
                            Log.d(getLogTag(), "onRecvNewMessage: gift = " + content);
                            FamilyGiftModel model = GsonUtils.fromJson(content, FamilyGiftModel.class);
                            model.setGiftType(type);
                            getGiftPlayView(ChatFragment.this).receiveGift(model);
                        } else if ("SEND_GIFT_BAG".equals(type)) {
                            getBasePresenter(ChatFragment.this).onGiftBagReceived(getFamilyViewModel());
                            Airdrop airdrop = GsonUtils.fromJson(content, Airdrop.class);
                            // Only an airdrop whose display URL ends in ".mp4" is played; other
                            // airdrops are still passed to the presenter.
                            if (airdrop != null && !StringUtils.isEmpty(airdrop.getDisplayUrl()) && airdrop.getDisplayUrl().endsWith(".mp4")) {
                                AnimCacheHelper.getInstance().playAnimation(getGiftPlayView(ChatFragment.this).getAnimView(), airdrop.getDisplayMd5(), airdrop.getDisplayUrl());
                            }
                        }


                    } else {
                        // Messages from other groups or chats are handled only when the sender is
                        // exactly "-10".
                        if ("-10".equals(msg.getSender())) {
                            LogUtils.e("onRecvNewMessage:" + msg.getSender() + " V2TIMAdvancedMsgListener:" + this);
                            handleSystemMessage(msg);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public final void requestPhotoPermission() {


        // The explanation dialog opens before the system request, so the user sees why the camera
        // and storage are needed.
        DialogHelper.getInstance().showPermissionDesDialog(getContext(), "相机权限说明", "需要开启存储和相机权限，以保证您能正常的拍摄并发送照片。", PermissionUtils2.CAMERA_DES_PERMISSIONS);
        PermissionUtils2.requestPermissions(getActivity(), new PermissionUtils2.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                MediaHelper.getInstance().pickSinglePhoto(getActivity(), new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> result, boolean isOriginal) {
                        // Only the first selected photo is sent, and only while the fragment still
                        // has an activity.
                        if (result != null && !result.isEmpty()) {
                            if (getActivity() != null && result.get(0).uri != null) {
                                MessageInfo msgInfo = MessageInfoUtil.buildImageMessage(result.get(0).uri, true);
                                sendChatMessage(msgInfo);
                            }
                        }
                    }
                });

            }

            @Override
            public void onRequestFail() {


            }

            @Override
            public void onExplainResult(List<String> permissionsToExplain) {

            }

            @Override
            public void onForwardToSettings(List<String> permissionsToForward) {
                StringBuilder builder = new StringBuilder();
                builder.append(" ");

                // Only WRITE_EXTERNAL_STORAGE maps to a label here; other forwarded permissions
                // add nothing to the text.
                for (String permission : permissionsToForward) {

                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        builder.append("存储 ");
                    }
                }
                // Trimming drops the leading and trailing spaces, and inner spaces become "、"
                // separators between labels.
                String substring = builder.toString().trim();
                if (substring.contains(" ")) {
                    substring = substring.replaceAll(" ", "、");
                }
                DialogHelper.getInstance().showPermissionDialog(getContext(), substring);
            }
        }, PermissionUtils2.CAMERA_PERMISSIONS);


    }


    @Override
    public void onChatPaused() {
        // Marks the chat as blacklisted and updates the input state, all in one step.
        isInBlackList = true;
        updateInputState(true);
    }

    public final TaskManager getGroupChatHelper() {
        // Created on first use; later calls return the same helper.
        if (chatListHelper == null)
            this.chatListHelper = new TaskManager("group3", true, false);
        return chatListHelper;
    }
    public boolean isPlayingGift;
    public  MessageInfo messageInfo;

    public boolean isAtCp;

    public EffectFamilyGiftNotifyItemBinding familyGiftNotifyBinding;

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
            showChatVideo(response.getVideoUrl(),response.getCoverUrl());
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
        CallHelper2.getInstance().startCallWithoutKnapsack(getActivity(), chatInfo.getId(), callMediaType);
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
                inflateGiftNotifyBinding();
            }
            FamilyGiftNotifyEffect effect = new FamilyGiftNotifyEffect(familyGiftNotifyBinding, message.getContent(),
                    message.getShowTime(), message.getBgUri(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return null;
                }
            });
            // 点击赠送按钮打开对应礼物
            familyGiftNotifyBinding.giftSendBtn.setOnClickListener(new DebouncedClickListener(500, new Function1<View, Unit>() {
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
            NotifyBarrageHelper.Companion.getInstance().getTaskManager().addTask(true, effect);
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
                AnimCacheHelper.getInstance().playAnimation(giftPlayView.getAnimView(), airdrop.getDisplayMd5(), airdrop.getDisplayUrl());
            } else {
                SvgaUtils.playSvgaFromUrl(airdrop.getDisplayUrl(), giftPlayView.getSvgePlayer());
            }
        }
    }

    /**
     * The callback is invoked exactly once on every path: with null when there is no layout, no
     * provider, no data, too large a gap, no result or an error, and otherwise with the first
     * returned message.
     */
    public final void loadMessageBySeq(long baseSeq, Function1<Object,Object> callback) {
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
            if (iterator.next().getType() == type) {
                iterator.remove();
            }
        }
        if (type == 4) {
            DatabasePreferences.getSharedInstance().remove("sp_chat_limit_recharge_" + UserInfo.getInstance().getUserId());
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
        if (isC2CChat() && positionGiftBean.getId() != Integer.parseInt(chatInfo.getId())){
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
            giftIdList.add(Integer.valueOf(positionGiftBean.getToUserId()));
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
            public void onSuccess(ConfessionLetterPopupDialog.LetterData letterData) {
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
            public void cancel() {
                TaskCallback.super.cancel();
            }
        });
        new XPopup.Builder(getContext()).hasStatusBar(false).navigationBarColor(Color.BLACK).isRequestFocus(false).asCustom(dialog).show();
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

    public TaskManager chatMenuHelper;
    public SeatAnimLayoutBinding seatAnimBinding;
    public StyleRedPacketDialog styleRedPacketDialog;
    public int pageState;
    public boolean firstResume;
    public LayoutDanmuMessageBinding danmuBinding;
    public ChatLimitRechargeDialog chatLimitRechargeDialog;
    public boolean hasLoaded;
    public SmallGameViewModel smallGameViewModel;
    public V2TIMSimpleMsgListener simpleMsgListener;
    public boolean isVisibleToUser;
    public double threshold = 6.0;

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
                        decorateName, jsonObject.optString("headImg"), requireContext());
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
        bottomPopup.getBaseBottomPopupAdapter().getData().get(pos).setName("在线对TA隐身");
        bottomPopup.getBaseBottomPopupAdapter().getData().get(pos).setRightIcon(R.mipmap.ic_stealth_nor);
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
        FamilyWrap family = familyWrap != null ? familyWrap : FamilyCache.getFamilyWrap();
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
            presenter.sendFamilyGiftBatch(getContext(), familyWrap.getFamily().getId(), gift, 1, giftIdList,false);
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
        if (FamilyCache.getFamilyWrap() == null) {
            return;
        }
        // The P2P menu is configured only when the current family allows invites. Nothing here
        // resets it when invites are off.
        if (FamilyCache.getFamilyWrap().isOpenInvite()) {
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
        RelativeLayout hookLayout = (RelativeLayout) rootView.findViewById(R.id.fragmentRoot);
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
                    if (!TextUtils.isEmpty(jsonStr) && com.zy.gamapp.AppConfig2.customMsgEnabled) {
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
                            FamilyGiftModel itemData = ChatFragment.getPresenter(ChatFragment.this).parseGiftModel(jsonObject,sender.getUserID(),isInteractEffect);

                            if(isInteractEffect){
                                itemData.setGiftType("GIFT_INTERACT_EFFECT");
                            }
                            ChatFragment.getGiftPlayView(ChatFragment.this).receiveGift(itemData);
                            // A count above 1 also shows the gift notice; a single gift only
                            // animates.
                            if(itemData.getGiftNum()>1){
                                ChatFragment.sendGiftMessage(ChatFragment.this, false,sender.getNickName(),ChatFragment.getTargetUserId(ChatFragment.this),itemData.getGiftName(),itemData.getImageUrl(),itemData.getGiftNum());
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
                        ChatFragment.getTaskPresenter(ChatFragment.this).sendMessageWithoutAntiCheat((LifecycleOwner) ChatFragment.this.getContext(), ChatFragment.getChatInfo(ChatFragment.this).getId(), MessageInfoUtil.ydToken);
                    }
                }
            }

            private void sendPlainMessage(){
                ChatFragment.getChatPresenter(ChatFragment.this).sendMessageWithoutAntiCheat((LifecycleOwner) ChatFragment.this.getContext(),ChatFragment.getChatInfo(ChatFragment.this).getId(),"");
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

    public final TaskManager getGroupHelper() {
        // Created on first use and reused, so every caller shares the same task group.
        if (chatMenuHelper == null) {
            chatMenuHelper = new TaskManager("group4", true, false);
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
                .enableDrag(Boolean.FALSE)
                .navigationBarColor(0xFF000000)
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
    public boolean hasSentDynamic = false;
    public String cashboxPath;
    public String avatarUrl;
    public String myAvatarUrl;
    public boolean floatWindowShown;

    public boolean hasRefreshed = false; //刷新后不再显示新手引导

    @Override
    public void releasePresenter() {
        // Dismisses the loading dialog if one was created.
        if (chatLoadingDialog != null) {
            chatLoadingDialog.dismiss();
        }
    }
    
    public WeakReference<Handler> handlerRef;
    public LoadingDialog chatLoadingDialog;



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
                    EventBus.getDefault().post(new MessageEvent(31, cashboxPath));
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
            family = FamilyCache.getFamilyWrap();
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
        PointReporter.INSTANCE.recordEvent("familychat_page" ,params);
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
        if (viewModel != null) {
            presenter.loadFamilyBottomTasks(viewModel, groupInfo.getFamilyId());
        }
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
        chatLayout.bannerView.setOnClickListener(new DebouncedClickListener(500, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                TranslucentWebActivity.startWithSource(requireActivity() ,H5Urls.withCommonParams(H5Urls.familyNewUserUrl) ,"家族新人攻略" ,"banner_guide");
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
                .enableDrag(false)
                .navigationBarColor(0xFF000000)
                .asCustom(dialog)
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
                    H5Urls.withCommonParams(H5Urls.familyNewUserUrl), "家族新人攻略", "banner_guide");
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
        animationSpeed = chatDetail2.getLocationCloseNumLimit();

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
    public List<GroupMemberInfo> groupMembers = new ArrayList<>();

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
            initDanmuBinding();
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

        BaseEffectTask task = new DanmuViewAnim(this, danmuBinding, url, nickname, info.getExtra().toString(), nobleCardLevelInt);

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
        getGroupChatHelper().addTask(true, task);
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
        familyWrap = FamilyCache.getFamilyWrap();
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
        groupInfo.setFamilyId(familyId);
        // 先用上一个的数据
        FamilyWrap cachedFamilyWrap = FamilyCache.getFamilyWrap();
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
        if (chatLayout == null || provider == null || CollectionUtils.isEmpty(provider.getDataSource())) {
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
        sendAtMessage(atUserList, atUserMapList, imageUrl, "TEXT_AT");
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
        if (!CollectionUtils.isEmpty(recentImageUrls)) {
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
                    if (response.getData() == null || !CollectionUtils.isNotEmpty(response.getData().getTexts())) {
                        return;
                    }
                    message.getTimMessage().setLocalCustomData(localCustomData.toString());
                    ChatFragment.setRecentImageUrls(ChatFragment.this, response.getData().getTexts());
                    // An empty reply leaves the cache empty, so the next newcomer fetches the
                    // texts again.
                    if (!CollectionUtils.isNotEmpty(ChatFragment.getRecentImageUrls(ChatFragment.this))) {
                        return;
                    }
                    ChatFragment fragment = ChatFragment.this;
                    String random = ChatFragment.getRecentImageUrls(fragment)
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
            if (event.getTargetIds() == null || !event.getTargetIds().contains("" + getC2CUserId()))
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
                // The cap is 18% of screen height, e.g. 2000 px gives 360 px. The banner only moves
                // up to it, never down, and stays 94 dp in from the right side.
                int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.18d);
                if (bannerPopup != null) {
                    if (bannerHeight > maxHeight) {
                        bannerPopup.updatePosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(App.getContext(), 94f), maxHeight);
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

    public boolean isRecording;

    public RedPacketViewModel redPacketViewModel;

    public FamilyWrap family;

    public void openMemberSelector(int requestCode, int scene) {
        // The selector is only for group chats whose family has been loaded.
        if (!chatInfo.isGroup()) {
            return;
        }
        if (family == null) {
            return;
        }
        LogUtils.e("family.getId():" + family.getFamily().getId());
        Intent intent = new Intent(requireContext(), MultipleSelectMemberActivity.class);
        intent.putExtra("extraCommon", family.getFamily().getId());
        intent.putExtra("extraCommon1", getMaxCardLevel());
        intent.putExtra("scene", scene);
        // Request code 129 opens the selector with no members preselected. Every other code passes
        // the current member list.
        if (requestCode == 129) {
            intent.putExtra("list", new ArrayList<FamilyMemberListItem>());
        } else {
            intent.putExtra("list", familyMembers);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showCpInvite(CpInviteDetailsResponse response) {
        // The translucent web page is closed first so the invite dialog is not left behind it.
        ActivityUtils.finishActivity(TranslucentWebActivity.class);

        FamilyCpInviteDialog familyCpInviteDialog = new FamilyCpInviteDialog(getContext());
        familyCpInviteDialog.setInviteData(response);
        // onSuccess sends action 3 with the dialog's string, and cancel sends action 2 with the
        // relation record id.
        familyCpInviteDialog.setClickCallBack(new TaskCallback<String>() {
            @Override
            public void onSuccess(String s) {
                presenter.sendCpInviteAction(ChatFragment.this, 3, s);
            }

            @Override
            public void onError() {
                TaskCallback.super.onError();
            }

            @Override
            public void cancel() {
                presenter.sendCpInviteAction(ChatFragment.this, 2, String.valueOf(response.getRelationRecord().getId()));
            }
        });
        new XPopup.Builder(getContext()).navigationBarColor(Color.BLACK).asCustom(familyCpInviteDialog).show();
    }

    public final void requestRecordPermission(IPermissionsCallBack iPermissionsCallBack) {
        // 动画播放中不能进行语音录制
        if (giftPlayView.getSvgePlayer().isAnimating()) {
            return;
        }

        // The call, live and voice-chat checks come before the isRecording flag is set, so a
        // refusal here does not block later attempts.
        if (CallConfig.isSmallCalling || CallConfig.isCalling) {
            DialogHelper.getInstance().showToastShortDialog(getContext(), "您正在通话中，请稍后再尝试");
            return;
        }
        if (LiveConstants.isInLive) {
            DialogHelper.getInstance().showToastShortDialog(getContext(), "正在观看直播中，请稍后再尝试");
            return;
        }
        if (BaseApplication.instance.createModuleRegistry().isInVoiceChat()) {
            ToastUtil.toastShortMessage("语音聊天中，无法使用此功能~");
            return;
        }

        if (isRecording) {
            return;
        }
        // The flag is set before asking, so repeated taps cannot start a second permission
        // request. It is cleared on success, on the explain result, or when the settings dialog
        // closes.
        isRecording = true;

        // The explanation dialog is shown before the system permission prompt.
        DialogHelper.getInstance().showPermissionDesDialog(getContext(), "麦克风权限说明", "需要开启麦克风权限，以保证您能正常的录制和发送语音。", PermissionUtils2.AUDIO_PERMISSIONS);

        PermissionUtils2.request(getActivity(),
                new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void onRequestSuccess() {
                        iPermissionsCallBack.success();
                        isRecording = false;
                    }

                    @Override
                    public void onRequestFail() {
                    }

                    @Override
                    public void onForwardToSettings(List<String> deniedPermissions) {
                        // The flag stays set while the user is sent to settings, and it is cleared
                        // only when that dialog is dismissed.
                        isRecording = true;
                        // Each denied RECORD_AUDIO adds a name to the list. The names are trimmed
                        // and joined with "、", so two matches give "麦克风、麦克风".
                        String message = " ";
                        for (String permission : deniedPermissions) {
                            if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                                message += "麦克风 ";
                            }
                        }
                        message = message.trim();
                        if (message.contains(" ")) {
                            message = message.replaceAll(" ", "、");
                        }

                        DialogHelper.getInstance().showPermissionDialog(getContext(), message, () -> {
                            isRecording = false;
                        });

                    }

                    @Override
                    public void onExplainResult(List<String> grantedPermissions) {
                        isRecording = false;
                    }
                }
                , PermissionUtils2.AUDIO_PERMISSIONS);

    }


    /**
     * Handed to the presenter in bindPresenter, so sent messages reach sendChatMessage.
     */
    public OnSendMessageListener sendMessageListener = info -> sendChatMessage(info);

    public FragmentEffectTaskBinding effectTaskBinding;

    /**
     * Shows the entrance effect of a member who entered the current family.
     */
    public final void handleFamilyEnterEvent(MessageEvent messageEvent) {
        if (!canShowEffects()) {
            return;
        }
        // Null or empty events are ignored. The effect binding is created lazily on the first real
        // event.
        if (null != messageEvent && !TextUtils.isEmpty(messageEvent.getStringValue())) {
            if (null == effectTaskBinding) {
                initEffectTaskBinding();
            }
            String stringValue = messageEvent.getStringValue();
            try {

                JSONObject jsonObject = new JSONObject(stringValue);

                int familyId = jsonObject.optInt("familyId");
                // Enter events for other families are ignored. A missing familyId reads as 0.
                if (familyId != this.familyId) {
                    return;
                }
                int cardLevel = jsonObject.optInt("cardLevel");
                String nickName = jsonObject.optString("nickName");
                String headImg = jsonObject.optString("headImg");
                int richLevel = jsonObject.optInt("richLevel");

                JSONObject jsonObjectNickNameColor = null;
                JSONArray decorateResources = jsonObject.optJSONArray("decorateResources");
                String nickNameColor = null;
                if (decorateResources != null) {
                    for (int i = 0; i < decorateResources.length(); i++) {
                        JSONObject item = decorateResources.getJSONObject(i);
                        // getInt throws when an item has no "type", and getString below throws
                        // when the type 5 item has no "url". Either one drops the whole effect
                        // through the JSONException handler.
                        int type = item.getInt("type");
                        if (type == 5) {
                            nickNameColor = item.optString("fontColor");
                            jsonObjectNickNameColor = item;
                            break;
                        }
                    }
                }

                // Without a type 5 decoration, the effect is shown only for richLevel 10 or more
                // or cardLevel 3 or more. Even then, the empty-url check further down returns when
                // no type 5 url exists.
                if (null == jsonObjectNickNameColor && richLevel < 10 && cardLevel < 3) {
                    return;
                }

                String entranceAnimationUrl = "";
                JSONObject joEntranceAnimation = null;
                if (decorateResources != null) {
                    joEntranceAnimation = KtxBridgeKt.findTypeJO(decorateResources, 2);
                }
                if (joEntranceAnimation != null) {
                    entranceAnimationUrl = joEntranceAnimation.optString("url");
                }

                String firstItemVggUrl = "";
                if (jsonObjectNickNameColor != null) {
                    firstItemVggUrl = jsonObjectNickNameColor.getString("url");
                }

                if (TextUtils.isEmpty(nickNameColor)) {
                    nickNameColor = "#FFEBA0";
                }
                // Names longer than 6 characters keep 5 of them plus "...", so "abcdefg" becomes
                // "abcde...". Names of exactly 6 are kept whole.
                if (nickName.length() > 6) {
                    nickName = nickName.substring(0, 5) + "...";
                }

                BaseEffectTask helper;
                // An svga url plays in the bottom banner, which is made visible first. Any other
                // url uses the animated entrance view together with the type 2 animation url.
                if (firstItemVggUrl.endsWith("svga")) {
                    effectTaskBinding.ffBottom.setVisibility(View.VISIBLE);
                    helper = new EntranceEffect(firstItemVggUrl, effectTaskBinding.svgaBanner,
                            nickName, headImg, 20, " 进入了家族", nickNameColor,
                            null);
                } else {
                    // A non-svga entrance needs the type 5 url, so an event without that
                    // decoration ends here with nothing shown.
                    if (TextUtils.isEmpty(firstItemVggUrl)) {
                        return;
                    }
                    // A malformed fontColor keeps the default name colour.
                    int nameColor = Color.parseColor("#FFEBA0");
                    try {
                        nameColor = Color.parseColor(nickNameColor);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    SpannableStringBuilder nicknamePart = SpanUtils.with(null).append(nickName)
                            .setForegroundColor(nameColor)
                            .append(" 进入家族").create();
                    helper = new EntranceEffectViewAnim(this,
                            effectTaskBinding.entranceEffectInclude, headImg, nicknamePart
                            , cardLevel, firstItemVggUrl
                            , entranceAnimationUrl
                    );
                }

                // Card level 8 gets HIGH priority, 7 gets DEFAULT, and every other level gets LOW.
                if (cardLevel == 8) {
                    helper.setPriority(TaskPriority.HIGH);
                } else if (cardLevel == 7) {
                    helper.setPriority(TaskPriority.DEFAULT);
                } else {
                    helper.setPriority(TaskPriority.LOW);
                }
                getChatHelper().addTask(true, helper);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showAirdropRecords(ArrayList<AirdropRecord> airdropRecords) {
        // An empty record list leaves the dialog's current records in place.
        if (airdropDialog != null && !airdropRecords.isEmpty()) {
            airdropDialog.appendRecords(airdropRecords);
        }
    }

    @Override
    public void openMoment(MomentData bean) {
        if (bean == null) {
            ToastUtil.toastShortMessage("该动态已失效");
            return;
        }

        // Moment type "2" opens the video detail. Every other type opens the regular detail page.
        if (bean.getMomentType().equals("2")) {
            DynamicVideoDetailsActivity.start(getActivity(), bean.getMomentId(), bean.getUserId(), false);
        } else {
            startActivity(DynamicDetailActivity.newIntent(getContext(), bean));
        }
    }

    public final void initAdvancedMsgListener() {
        advancedMsgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvMessageModified(V2TIMMessage msg) {
                super.onRecvMessageModified(msg);
                if (!TextUtils.isEmpty(msg.getUserID()) && msg.getUserID().equals(chatInfo.getId())) {
                    onPeerMessage(msg);
                }

                if (!TextUtils.isEmpty(msg.getSender()) && (msg.getSender().equals(chatInfo.getId())
                        || msg.getSender().equals(UserInfo.getInstance().getUserId()))) {
                    String cloudCustomData = msg.getCloudCustomData();
                    if (TextUtils.isEmpty(cloudCustomData)) {
                        return;
                    }
                    CloudCustomDataBean customDataBean = GsonUtils.fromJson(cloudCustomData, CloudCustomDataBean.class);
                    int msgFromType = customDataBean.getMsgFromType();
                    // Only these msgFromType values update the reward message in place. Messages
                    // from other senders never reach this check.
                    if (msgFromType == 20
                            || msgFromType == 23
                            || msgFromType == 12
                            || msgFromType == 15) {
                        if (null != chatLayout.getChatManager().getCurrentProvider()) {
                            chatLayout.getChatManager().getCurrentProvider().updateRewardMessage(msg.getMsgID(), customDataBean);
                        }
                    }
                }


                CloudCustomDataBean customData = MessageInfoUtil.getCloudCustomData(msg);
                // This runs for every modified message regardless of sender, but only when it
                // carries record or mini-game data.
                if (customData != null && null != chatLayout.getChatManager().getCurrentProvider()
                        && (customData.getIrRecord() != null ||
                        customData.getMiniGame() != null
                )) {
                    chatLayout.getChatManager().getCurrentProvider().updateMsg(msg.getMsgID(), customData);
                }
            }

            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                Log.e("监听==recvNewMessage:", msg.getElemType() + " msgID:" + msg.getMsgID() + " sender:" + msg.getSender() + " ");
                if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    LogUtils.e("msg.getCustomElem():" + new String(msg.getCustomElem().getData()));
                }
                if (msg.getSender().equals(chatInfo.getId())) {
                    onPeerMessage(msg);
                } else if (msg.getSender().equals(UserInfo.getInstance().getUserId())) {

                    CloudCustomDataBean customData = MessageInfoUtil.getCloudCustomData(msg);
                    if (customData == null) {
                        return;
                    }

                    if (getActivity() != null && (!StringUtils.isEmpty(customData.getCloseNum()) || !StringUtils.isEmpty(customData.getShowCloseNum()))) {
                        String closeNum = customData.getCloseNum();
                        // Only a closeNum that parses to a positive number is applied. A
                        // non-numeric value makes parseDouble throw NumberFormatException. When
                        // only showCloseNum is set, this branch does nothing.
                        if (!StringUtils.isEmpty(closeNum) && Double.parseDouble(closeNum) > 0) {
                            chatLayout.setCloseNum(closeNum);
                        }
                    }
                } else if ("-10".equals(msg.getSender())) {
                    handleSystemMessage(msg);
                }
            }
        };

        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener);
    }

    public final void loadCachedMembers() {
        try {
            FamilyWrap f = FamilyCache.getFamilyWrap();
            String userId = UserInfo.getInstance().getUserId();
            // Members are cached per user, and per user and group once a family is loaded. For
            // example, user "7" in group "g1" uses the key "7_g1".
            String key = userId;
            if (f != null && f.getFamily() != null) {
                key = key + "_" + f.getFamily().getGroupId();
            }
            String cached = DatabasePreferences.getSharedInstance().getString(key, "");
            if (!TextUtils.isEmpty(cached)) {
                List<FamilyMemberListItem> list = GsonUtils.fromJson(cached, new TypeToken<List<FamilyMemberListItem>>() {
                }.getType());
                // A missing or empty cache leaves the current members untouched. giftIdList is
                // rebuilt to hold the same members' user ids in the same order.
                if (list != null && !list.isEmpty()) {
                    familyMembers.clear();
                    familyMembers.addAll(list);
                    giftIdList.clear();
                    if (CollectionUtils.isNotEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            giftIdList.add(Integer.valueOf(list.get(i).getUserId()));
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }


    public final void setupTitleInfoIcon() {
        if (!AppConfig2.getUseNewUi()) {
            return;
        }

        ImageView chatInfoIcon = chatLayout.getChatTitleBarView().mIvInfo;
    }

    public FamilyViewModel familyViewModel;

    public final FamilyViewModel getFamilyViewModel() {
        if (null != familyViewModel) {
            return familyViewModel;
        }
        // A detached fragment cannot own a ViewModel, so the top activity's scope is used instead.
        // Either instance is then cached in the field and reused.
        if (isDetached() || !isAdded()) {
            if (mActivity == null) {
                mActivity = (BaseActivity) ActivityUtils.getTopActivity();
            }
            return familyViewModel =
                    new ViewModelProvider(mActivity).get(FamilyViewModel.class);
        } else {
            return familyViewModel = new ViewModelProvider(this).get(FamilyViewModel.class);
        }
    }

    @Override
    public void bindPresenter() {
        // The presenter is created and wired only once. Later calls keep the existing one and its
        // send listener.
        if (presenter == null) {
            presenter = new ChatPresenter();
            presenter.onAttach(this);
            presenter.setSendMessageListener(sendMessageListener);
        }
    }

    public final void scrollToAtMessage2(V2TIMGroupAtInfo atInfo) {
        ChatProvider provider = GroupChatManagerKit.getInstance().mCurrentProvider;
        if (chatLayout != null && provider != null && !CollectionUtils.isEmpty(provider.getDataSource())) {
            List<MessageInfo> list = provider.getDataSource();
            MessageInfo info = list.get(0);
            long atMessageSeq = atInfo.getSeq();
            // The search runs only when the first loaded message's seq is at or below the @ seq,
            // that is, when the target can be among the loaded items. Otherwise nothing scrolls.
            if (info.getTimMessage().getSeq() <= atMessageSeq) {
                MessageListAdapter adapter = chatLayout.mAdapter;
                if (adapter == null) {
                    return;
                }
                int size = adapter.getItemCount();
                for (int i = 0; i < size; i++) {
                    MessageInfo messageInfo = chatLayout.mAdapter.getItem(i);
                    // Items without an underlying message cannot match a seq and are skipped.
                    if (messageInfo == null || messageInfo.getTimMessage() == null) {
                        continue;
                    }
                    long seq = messageInfo.getTimMessage().getSeq();
                    if (seq == atMessageSeq) {
                        chatLayout.getMessageLayout().scrollToPosition(i);
                        break;
                    }
                }
            }
        }
    }

    public final void updateFreeBag() {
        if (null == chatLayout || chatLayout.getInputLayout() == null) {
            return;
        }
        // Any fast-message state other than NONE hides the free bag, including the initial
        // PENDING.
        if (ChatQuickMessageState.NONE != quickMessageState) {
            chatLayout.getInputLayout().hideFreeBagForFastMessage();
            return;
        }
        if (null == bottomTaskResponse) {
            return;
        }
        // onFreeBagInitialized is posted to run after the current message-loop turn, and only when
        // the adapter reports it was initialised.
        if (chatLayout.getInputLayout().initFreeBagAdapter(bottomTaskResponse)) {
            chatLayout.getInputLayout().post(
                    this::onFreeBagInitialized
            );

        }
    }

    public void showRemarkNameDialog(String remark) {
        RemarkNameDialog popup = new RemarkNameDialog(getContext());
        popup.setRemark(remark);
        popup.setOnConfirmListener(new RemarkNameDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String input) {
                String trimmed = input.trim();
                // Trailing and leading spaces are ignored when comparing, so a remark that is
                // unchanged apart from them sends nothing.
                if (remark.equals(trimmed)) {
                    return;
                }

                // 如果是空字符串
                if (trimmed.isEmpty()) {
                    // An empty remark goes through updateRemark. A non-empty one is sent as the
                    // untrimmed input.
                    RemarkHelper.updateRemark(chatInfo.getId(), trimmed, mainHandler);
                } else {
                    presenter.setNoteName(ChatFragment.this, chatInfo.getId(), input);
                }
            }
        });


        new XPopup.Builder(getContext()).navigationBarColor(Color.BLACK)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show();
    }

    /**
     * Sets up the listeners of the chat layout.
     */
    public void setupChatListeners() {
        ChatLayout layout = chatLayout;
        layout.getMessageLayout().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    layout.getInputLayout().hideSoftInput();
                }
            }
        });
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            // dispatches by the custom message type
            @Override
            public void onMessageClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo.getMsgType() == 145) {
                    V2TIMCustomElem v2TIMCustomElem = messageInfo.getTimMessage().getCustomElem();
                    String data = new String(v2TIMCustomElem.getData());
                    MomentData momentData = GsonUtils.fromJson(data, MomentData.class);
                    if (momentData == null) return;
                    presenter.openMoment(getActivity(), momentData.getMomentId(), momentData.getUserId());
                } else if (messageInfo.getMsgType() == 535) {
                    ChatFragment.this.showCpDialog();
                } else if (messageInfo.getMsgType() == 544) {
                    if (!(messageInfo.body instanceof JSONObject)) {
                        LogUtils.e("not match");
                        return;

                    }
                    JSONObject jsonObject = (JSONObject) messageInfo.body;

                    String redpackageId = jsonObject.optString("id");
                    LogUtils.e("familyId:" + redpackageId + ", jsonObject:" + jsonObject.toString());
                    if (TextUtils.isEmpty(redpackageId)) {
                        LogUtils.e("empty familyId");
                        return;
                    }
                    ChatFragment.this.openRedPackage(redpackageId, messageInfo.getFromUser(), messageInfo.getTimMessage().getTimestamp());
                } else if (messageInfo.getMsgType() == 272) {
                    ChatFragment.this.handleTdcClick(view, position, messageInfo);
                } else if (messageInfo.getMsgType() == 537) {
                    ChatFragment.this.handleFamilyAddFriendClick(view, position, messageInfo);
                } else if (messageInfo.getMsgType() == 144) {
                    V2TIMCustomElem v2TIMCustomElem = messageInfo.getTimMessage().getCustomElem();
                    String data = new String(v2TIMCustomElem.getData());
                    Gson gson = new Gson();
                    GiftBean giftBean = gson.fromJson(data.replace("[", "")
                            .replace("]", "")
                            .replace("Gift", ""), GiftBean.class);
                    //进行连续消息过滤
                    if (giftPlayView.getSvgePlayer().isAnimating()) {
                        return;
                    }
                    if (giftBean.getGiftGifPath().endsWith(".mp4")) {
                        AnimCacheHelper.getInstance().playAnimation(giftPlayView.getAnimView(), giftBean.getMd5Key(), giftBean.getGiftGifPath());
                    } else {
                        SvgaUtils.playSvgaFromUrl(giftBean.getGiftGifPath(), giftPlayView.getSvgePlayer());
                    }
                } else if (messageInfo.getMsgType() == 584) {
                    if (messageInfo.body instanceof TipCustomMessage) {
                        TipCustomMessage tipCustomMessage = (TipCustomMessage) messageInfo.body;
                        String animationPath = tipCustomMessage.getUrl();
                        if (!TextUtils.isEmpty(animationPath) && animationPath.toLowerCase(Locale.ROOT).endsWith(".svga")) {
                            //进行连续消息过滤
                            if (giftPlayView.getSvgePlayer().isAnimating()) {
                                return;
                            }
                            SvgaUtils.playSvgaWithUsername(animationPath, giftPlayView.getSvgePlayer(),
                                    tipCustomMessage.getContent(), tipCustomMessage.getDescribe(), null);
                        }
                    }
                } else if (messageInfo.getMsgType() == 276) {
                    V2TIMCustomElem v2TIMCustomElem = messageInfo.getTimMessage().getCustomElem();
                    String data = new String(v2TIMCustomElem.getData());
                    Gson gson = new Gson();
                    FamilyGiftModel giftBean = gson.fromJson(JsonUtils.getString(data, "content"), FamilyGiftModel.class);

                    if (view.getId() == R.id.left_gift_icon || view.getId() == R.id.right_gift_icon) {
                        if (giftBean != null && giftBean.getExtInfo() != null) {
                            if (giftBean.getExtInfo().getToUserId().equals(UserInfo.getInstance().getUserId()) || giftBean.getExtInfo().getUserId().equals(UserInfo.getInstance().getUserId())) {
                                if (giftBean.getAnimationUrl().endsWith(".mp4") || giftBean.getAnimationUrl().endsWith(".svga")) {
                                    giftPlayView.addToFirst(giftBean);
                                } else {
                                    showGiftDialog(giftBean);
                                }
                            } else {
                                showGiftDialog(giftBean);
                            }
                        }
                    } else {
                        showGiftDialog(giftBean);
                    }
                } else if (messageInfo.getMsgType() == 0) {
                    if (messageInfo.getCallType() == 1 || messageInfo.getCallType() == 2) {
                        LogUtils.e(messageInfo.toString());
                        if (messageInfo.getCallType() == 1) {
                            startCall(0);
                        } else if (messageInfo.getCallType() == 2) {
                            startCall(1);
                        }
                    }
                } else if (messageInfo.getMsgType() == 146) {
                    if (messageInfo.getCallType() == 1) {
                        startCall(0);
                    } else if (messageInfo.getCallType() == 2) {
                        startCall(1);
                    }
                } else if (messageInfo.getMsgType() == 149) {
                    presenter.handleRewardGiftTip(getActivity(), chatInfo, messageInfo);
                } else if (messageInfo.getMsgType() == 151) {
                    openGuard(messageInfo, getGuardInfo());
                } else if (messageInfo.getMsgType() == 153) {
                    UserDynamicActivity.start(getActivity(), chatInfo.getId(), "", 1, "");
                } else if (messageInfo.getMsgType() == 513 && view.getId() == R.id.viewTask) {
                    DailyTaskActivity.start(getActivity());
                } else if (messageInfo.getMsgType() == 513 && view.getId() == R.id.viewRecharge) {
                    DialogHelper.getInstance().showRechargeDialog(getActivity(), RechargeConfig.INSTANCE.getRechargeType(), RechargeConfig.INSTANCE.getRechargeSource());
                } else if (messageInfo.getMsgType() == 521) {
                    if (DoubleClickUtils.isFastDoubleClickL(500)) return;
                    presenter.handleAudioTopic(requireActivity(), messageInfo, position);
                } else if (messageInfo.getMsgType() == 528) {
                    if (DoubleClickUtils.isFastDoubleClickL(500)) return;
                    presenter.handleWeedRoom(requireActivity(), messageInfo);
                } else if (messageInfo.getMsgType() == 530) {
                    presenter.handleInvitation(getActivity(), messageInfo);
                } else if (messageInfo.getMsgType() == 128) {
                    if (messageInfo.getCallType() == 1 || messageInfo.getCallType() == 2) {
                        LogUtils.e(messageInfo.toString());
                        if (messageInfo.getCallType() == 1) {
                            startCall(0);
                        } else if (messageInfo.getCallType() == 2) {
                            startCall(1);
                        }
                    }
                } else if (messageInfo.getMsgType() == 533) {
                    V2TIMCustomElem v2TIMCustomElem = messageInfo.getTimMessage().getCustomElem();
                    TipCustomMessage msgBean = new Gson().fromJson(new String(v2TIMCustomElem.getData()), TipCustomMessage.class);
                    if (msgBean.getTipMessage().equals("1")) {
                        presenter.handleGroupChatterNotify(getActivity(), chatInfo.getId(), msgBean.getId(), true, messageInfo);
                    } else {
                        presenter.handleRewardGiftTip(getActivity(), chatInfo, messageInfo);
                    }
                } else if (messageInfo.getMsgType() == 585) {
                    presenter.handleRewardGiftTip(getActivity(), chatInfo, messageInfo);
                } else if (messageInfo.getMsgType() == 534) {
                    V2TIMCustomElem v2TIMCustomElem = messageInfo.getTimMessage().getCustomElem();
                    TipCustomMessage tipMessage = new Gson().fromJson(new String(v2TIMCustomElem.getData()), TipCustomMessage.class);
                    String tipMessageId = tipMessage.getId();
                    ((ChatActivity) getActivity()).confirmExit(true, () -> enterLiveRoom(tipMessageId));
                } else if (messageInfo.getMsgType() == 536) {
                    RecyclerView.ViewHolder viewHolder = chatLayout.getMessageLayout().findViewHolderForLayoutPosition(position);
                    if (!(viewHolder instanceof FamilyMessageTipsHolder)) return;
                    FamilyMessageTipsHolder holder = (FamilyMessageTipsHolder) viewHolder;
                    if (!TextUtils.isEmpty(holder.userId) && !TextUtils.isEmpty(holder.nickName)) {
                        presenter.showUserInfo(requireActivity(), holder.userId, holder.nickName);
                    }
                } else if (messageInfo.getMsgType() == 546) {
                    RecyclerView.ViewHolder viewHolder = chatLayout.getMessageLayout().findViewHolderForLayoutPosition(position);
                    if (!(viewHolder instanceof NewMemberTipsHolder)) return;
                    NewMemberTipsHolder holder = (NewMemberTipsHolder) viewHolder;
                    if (!TextUtils.isEmpty(holder.userId) && !TextUtils.isEmpty(holder.nickName)) {
                        presenter.showUserInfo(requireActivity(), holder.userId, holder.nickName);
                    }
                } else if (messageInfo.getMsgType() == 549) {
                    V2TIMCustomElem v2TIMCustomElem = messageInfo.getTimMessage().getCustomElem();
                    String data = new String(v2TIMCustomElem.getData());
                    TipCustomMessage msgBean = new Gson().fromJson(data, TipCustomMessage.class);
                    String tipMessageId = msgBean.getExpand();
                    int bizId = JsonUtils.getInt(tipMessageId, "businessType");
                    if (bizId == 1) {
                        String anchorUserId = JsonUtils.getString(tipMessageId, "anchorUserId");
                        if (anchorUserId.equals(UserInfo.getInstance().getUserId())) {
                            ToastUtil.toastShortMessage("不能进入自己的直播间");
                            return;
                        }
                        if (!TextUtils.isEmpty(anchorUserId)) {
                            ((ChatActivity) getActivity()).confirmExit(true, () -> enterAnchorLiveRoom(anchorUserId));
                        }

                    }else{
                        Map<String, String> params = new HashMap<>();

                        params.put("myUid", UserInfo.getInstance().getUserId());

                        params.put("othersUid", chatInfo.getId());
                        if (chatInfo.isGroup()) {
                            params.put("familyId", "" + getFamilyId());
                        }
                        String url = JsonUtils.getString(tipMessageId, "jumpUrl");
                        if (!TextUtils.isEmpty(url)) {
                            H5Urls.openUrl(getContext(), url, "", "message", params);
                        }
                    }

                } else if (messageInfo.getMsgType() == 576) {
                    ((ChatActivity) getActivity()).confirmExit(true, () -> handleKingSeatGift(messageInfo));
                } else if (messageInfo.getMsgType() == 563) {
                    V2TIMCustomElem v2TIMCustomElem = messageInfo.getTimMessage().getCustomElem();
                    TipCustomMessage tipMessage = new Gson().fromJson(new String(v2TIMCustomElem.getData()), TipCustomMessage.class);
                    int jsonType = JsonUtils.getInt(tipMessage.getExpand(), "useMode");
                    if (jsonType == 4) {
                        useCallCard(0, Long.parseLong(tipMessage.getId()));
                    } else if (jsonType == 2) {
                        useCallCard(1, Long.parseLong(tipMessage.getId()));
                    }
                } else if (messageInfo.getMsgType() == 562) {
                    V2TIMCustomElem v2TIMCustomElem = messageInfo.getTimMessage().getCustomElem();
                    TipCustomMessage tipMessage = new Gson().fromJson(new String(v2TIMCustomElem.getData()), TipCustomMessage.class);
                    GiftListBean giftListBean = new GiftListBean();
                    giftListBean.setId(Integer.parseInt(tipMessage.getId()));
                    presenter.sendGiftDirect(ChatFragment.this.getActivity(), giftListBean, 1, chatInfo.getId());
                }  else if (messageInfo.getMsgType() == 568) {
                    presenter.handleSayHi(ChatFragment.this.getFamilyViewModel(), position, messageInfo);
                } else if (messageInfo.getMsgType() == 569) {
                    AirdropTip airdropTip = (AirdropTip) messageInfo.body;
                    presenter.openAirdrop(ChatFragment.this.getFamilyViewModel(), airdropTip.getGiftBagId());
                } else if (messageInfo.getMsgType() == 578) {
                    V2TIMMessage tim = messageInfo.getTimMessage();
                    if (tim==null){
                        tim = new V2TIMMessage();
                    }
                    CloudCustomDataBean customDataBean = messageInfo.cloudCustomData instanceof CloudCustomDataBean ? (CloudCustomDataBean) messageInfo.cloudCustomData : MessageInfoUtil.getCloudCustomData(tim);
                    AffinityRelationRecord irRecord = customDataBean.getIrRecord();
                    AffinityUtils.INSTANCE.dealAffinityDialog(requireActivity(), irRecord);
                } else if (messageInfo.getMsgType() == 583) {
                    //自己发的不处理
                    if (messageInfo.isSelf() || DoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    V2TIMMessage tim = messageInfo.getTimMessage();
                    if (tim==null){
                        tim = new V2TIMMessage();
                    }
                    CloudCustomDataBean customDataBean = messageInfo.cloudCustomData instanceof CloudCustomDataBean ? (CloudCustomDataBean) messageInfo.cloudCustomData : MessageInfoUtil.getCloudCustomData(tim);
                    MiniGameInviteMsg minigame = customDataBean.getMiniGame();
                    if (minigame!=null && minigame.getState()!=null && minigame.getState()==0) {
                        getMiniGameManager().playGame(2, "", minigame.getId(), "", "");
                    }

                } else if (messageInfo.getMsgType() == 96) {
                    V2TIMLocationElem v2TIMLocationElem = messageInfo.getTimMessage().getLocationElem();
                    String description = v2TIMLocationElem.getDesc();
                    try {
                        JSONObject json = new JSONObject(description);
                        String name = json.optString("name");
                        String address = json.optString("address");
                        Router.INSTANCE.openLocation(v2TIMLocationElem.getLatitude(), v2TIMLocationElem.getLongitude(), name, address);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            private void handleKingSeatGift(MessageInfo messageInfo) {
                ChatFragment.this.handleKingSeatGiftTip(messageInfo);
            }

            private void scrollChatToEnd() {
                ChatFragment.this.chatLayout.scrollToEnd();
            }

            private void showInputKeyboard() {
                KeyboardUtils.showSoftInput(ChatFragment.this.chatLayout.getInputLayout().getInputText());
            }

            private void enterLiveRoom(String tipMessageId) {
                LiveNavigator.enterLiveRoomById(getActivity(), tipMessageId);
            }

            private void enterAnchorLiveRoom(String anchorUserId) {
                if (ChatFragment.this.chatInfo.isGroup()) {
                    LiveNavigator.enterLiveRoomWithSource(getContext(), anchorUserId, LiveNavigator.STATE_LOADING);
                } else {
                    LiveNavigator.enterLiveRoomWithSource(getContext(), anchorUserId, LiveNavigator.STATE_PLAYING);
                }
            }

            @Override
            public void onMessageGetSeverClick(View view, int position, MessageInfo messageInfo, String token) {
                if (token.equals("TEXT_AT_CP")) {
                    handleAtCp(messageInfo, "TEXT_AT_CP");
                }
            }

            @Override
            public void onFamilyNameClick(int cfid) {

            }

            @Override
            public void onMessageExpandClick(View view, int position, int giftId, int uid, int num) {
                presenter.loadRewardDetails(giftId, uid, num);
            }

            @Override
            public void onMessageUrlClick(View view, int position, MessageInfo messageInfo, String url) {
                Map<String, String> params = new HashMap<>();
                params.put("myUid", UserInfo.getInstance().getUserId());
                params.put("othersUid", chatInfo.getId());
                if (chatInfo.isGroup()) {
                    params.put("familyId", "" + getFamilyId());
                }
                H5Urls.openUrl(getContext(), url, "", "系统消息", params);
            }

            @Override
            public void onMessageSendGiftClick(View view, int position, MessageInfo messageInfo) {
                V2TIMMessage v2TIMMessage = messageInfo.getTimMessage();
                if (chatInfo.getType() == 2) {
                    V2TIMCustomElem v2TIMCustomElem = v2TIMMessage.getCustomElem();
                    String data = new String(v2TIMCustomElem.getData());
                    Gson gson = new Gson();
                    FamilyGiftModel giftBean = gson.fromJson(JsonUtils.getString(data, "content"), FamilyGiftModel.class);
                    showGiftDialog(giftBean);
                } else {
                    V2TIMCustomElem v2TIMCustomElem = v2TIMMessage.getCustomElem();
                    String data = new String(v2TIMCustomElem.getData());
                    GiftBean giftBean = GsonUtils.fromJson(data.replace("[", "")
                            .replace("]", ""), GiftBean.class);
                    GiftListBean giftListBean = new GiftListBean();
                    if (!messageInfo.isSelf() && giftBean.getInteractGiftId() != null && !giftBean.getInteractGiftId().isEmpty()) {
                        giftListBean.setId(Integer.parseInt(giftBean.getInteractGiftId()));
                    } else {
                        giftListBean.setId(TimeFormatUtils.parseIntOrZero(giftBean.getGiftId()));
                    }
                    showGiftPanel(giftListBean, giftBean.getInitFragmentItem());
                }


            }

            @Override
            public void onReEditRevokeMessage(View view, int position, MessageInfo messageInfo) {
                String text = messageInfo.getTimMessage().getTextElem().getText();
                FaceManager.handlerEmojiText(ChatFragment.this.chatLayout.getInputLayout().getInputText(), text, 16);
                ChatFragment.this.chatLayout.getInputLayout().getInputText().setSelection(text.length());
                ChatFragment.this.chatLayout.getInputLayout().hideMoreLayout();
                ChatFragment.this.chatLayout.getInputLayout().hideInputMoreLayout();
                KeyboardUtils.showSoftInput(ChatFragment.this.chatLayout.getInputLayout().getInputText());
                ThreadUtils.runOnUiThreadDelayed(() -> scrollChatToEnd(), 200L);
            }

            @Override
            public void onMessageNameClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onMessageIntentClick(View view, int position, String targetUserId, String intentType) {
                handleIntentClick(view, position, targetUserId, intentType);
            }

            @Override
            public void onCallClick(int type) {
                startCall(type);
            }

            @Override
            public void onMessageIntentClick(View view, int position, String targetUserId) {
                handleIntentClick(view, position, targetUserId, null);
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo.isSelf()) {
                    chatLayout.getChatManager().findMessages(messageInfo.getId(), new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            showMessageMenu(view, position, (MessageInfo) data);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                        }
                    });
                } else {
                    showMessageMenu(view, position, messageInfo);
                }
            }

            @Override
            public void onUserIconLongClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null) return;
                if (!messageInfo.isGroup()) return;
                if (messageInfo.getFromUser() != null && UserInfo.getInstance().getUserId() != null && !UserInfo.getInstance().getUserId().equals(messageInfo.getFromUser())) {
                    String nickName = MessageInfoUtil.getGroupSenderNameCard(messageInfo.getTimMessage());
                    String userId = messageInfo.getFromUser();
                    ChatFragment.this.chatLayout.getInputLayout().updateInputTextAppenAt(nickName, userId);
                    ChatFragment.this.chatLayout.getMessageLayout().scrollToEnd();
                    getUiHandler().postDelayed(() -> showInputKeyboard(), 400);
                }
            }

            @Override
            public void onMessageReply(View view, int position, int replyType, String content) {
                switch (replyType) {
                    case 0:
                        MessageReplyActivity.start(getContext(), content);
                        break;
                    case 32:
                        if (getContext() == null) {
                            break;
                        }
                        ImageView imageView = (ImageView) view.findViewById(R.id.ivQuote);
                        List<Object> picUrls = new ArrayList<>();
                        picUrls.add(content);
                        MyImageViewerPopupView imageViewerPopupView = new CustomImageViewerPopup(getContext());
                        imageViewerPopupView.setImageUrls(picUrls);
                        imageViewerPopupView.setSrcView(imageView, 0);
                        imageViewerPopupView.setImageLoader(new ImageViewerLoader());
                        imageViewerPopupView.isShowSaveButton(false);
                        imageViewerPopupView.isShowIndicator(false);
                        new XPopup.Builder(getContext()).navigationBarColor(Color.BLACK).asCustom(imageViewerPopupView).show();
                        break;
                    case 48:
                        if (AudioPlayer.getInstance().isPlaying()) {
                            AudioPlayer.getInstance().stopPlay();
                        } else {
                            AudioPlayer.getInstance().startPlay(content, null);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onMessageContentClick(MessageInfo messageInfo, String extra, String str) {
                LogUtils.e("onMessageContentClick:" + extra + " userId:" + str);
                if (messageInfo.getMsgType() == 544) {
                    if (messageInfo.isSelf() || !(messageInfo.body instanceof JSONObject)) {
                        LogUtils.e("not match");
                        return;

                    }
                    JSONObject jsonObject = (JSONObject) messageInfo.body;
                    String redpackageId = jsonObject.optString("id");
                    if (TextUtils.isEmpty(redpackageId)) return;
                    V2TIMMessage v2TMessage = messageInfo.getTimMessage();
                    if (v2TMessage == null) return;
                    ChatFragment.this.grabRedPackage(messageInfo.getFromUser(), redpackageId, v2TMessage.getTimestamp());
                } else if (messageInfo.getMsgType() == 276) {
                    ChatFragment.this.handleFamilyGiftContentClick(messageInfo);
                } else if (messageInfo.getMsgType() == 577) {
                    ChatFragment.this.handleLiveMessageClick(messageInfo, extra, str);
                } else if (messageInfo.getMsgType() == 537) {
                    if (!(messageInfo.body instanceof JSONObject)) {
                        return;
                    }
                    JSONObject jsonObject = (JSONObject) messageInfo.body;
                    LogUtils.e("jsonObject:" + jsonObject.toString());
                    String userId = jsonObject.optString("userId");
                    if (TextUtils.isEmpty(userId)) return;
                    String userName = jsonObject.optString("nickName");
                    presenter.showUserInfo(requireActivity(), userId, userName);
                } else if (messageInfo.getMsgType() == 546) {
                    if (!(messageInfo.body instanceof JSONObject)) {
                        return;
                    }
                    JSONObject jsonObject = (JSONObject) messageInfo.body;
                    LogUtils.e("jsonObject:" + jsonObject.toString());
                    String userId = jsonObject.optString("userId");
                    if (TextUtils.isEmpty(userId)) return;
                    String userName = jsonObject.optString("replace");
                    JSONObject personJson = new JSONObject();
                    try {
                        personJson.putOpt("click", true);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    handleMemberNameClick(messageInfo, extra, personJson, userId, userName);
                } else if (messageInfo.getMsgType() == 566) {
                    if (!(messageInfo.body instanceof UserDetail)) {
                        return;
                    }
                    UserDetail userDetail = (UserDetail) messageInfo.body;
                    LogUtils.e("jsonObject:" + userDetail.toString());
                    String userId = userDetail.getUserId() + "";
                    if (TextUtils.isEmpty(userId)) return;
                    String userName = userDetail.getNickName();
                    JSONObject personJson = new JSONObject();
                    try {
                        personJson.putOpt("click", true);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    handleMemberNameClick(messageInfo, extra, personJson, userId, userName);

                } else if (messageInfo.getMsgType() == 547) {
                    if (!(messageInfo.body instanceof MemberRichText)) {
                        return;
                    }
                    MemberRichText memberRichText = (MemberRichText) messageInfo.body;
                    if ("1".equals(extra)) {
                        presenter.showUserInfo(requireActivity(), memberRichText.toUserId + "", memberRichText.toNickName);
                    } else {
                        presenter.showUserInfo(requireActivity(), memberRichText.userId + "", memberRichText.nickName);
                    }
                } else if (messageInfo.getMsgType() == 553) {
                    ChatFragment.this.handleAtCp(messageInfo, extra);
                } else if (messageInfo.getMsgType() == 561) {
                    presenter.handleGroupTipClick(ChatFragment.this, chatInfo.getId(), str);
                } else {
                    presenter.showUserInfo(requireActivity(), str, extra);
                }
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null || TextUtils.isEmpty(messageInfo.getFromUser())) return;
                try {
                    if (messageInfo.isGroup()) {
                        if (messageInfo.getTimMessage() == null) return;
                        presenter.showUserInfo(requireActivity(), messageInfo.getFromUser(), MessageInfoUtil.getGroupSenderNameCard(messageInfo.getTimMessage()));
                    } else {
                        if (messageInfo.getFromUser() != null && UserInfo.getInstance().getUserId() != null && !UserInfo.getInstance().getUserId().equals(messageInfo.getFromUser())) {
                            NewUserDetailActivity.start(App.getContext(), TimeFormatUtils.parseLong(messageInfo.getFromUser()), false);
                            PointReporter.INSTANCE.recordEventDup("chat_avatar_click", getReportParams());
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });
        chatLayout.getInputLayout().setStartActivityListener(new OnStartActivityListener() {

            @Override
            public void addFastMessage() {
                if (!TimeFormatUtils.canOperate(ChatFragment.this.getContext())) return;
                ChatFragment.this.startActivity(GreetAudioActivity.newIntent(ChatFragment.this.getActivity()));
            }

            @Override
            public void startAudioCall() {
                if (ChatFragment.this.isInBlackList()) {
                    presenter.showRemoveBlackListDialog(ChatFragment.this.getContext(), TimeFormatUtils.parseLong(chatInfo.getId()));
                    return;
                }
                startCall(0);
            }

            @Override
            public void startVideoCall() {
                if (ChatFragment.this.isInBlackList()) {
                    presenter.showRemoveBlackListDialog(ChatFragment.this.getContext(), TimeFormatUtils.parseLong(chatInfo.getId()));
                    return;
                }
                startCall(1);
                if (getActivity() != null) {
                    YDWatchManManager.bindViewTag(getActivity().findViewById(R.id.video_btn), YDWatchManManager.sceneTagVideo);
                }
            }


            @Override
            public void onAirDropList() {
                presenter.showAirdropList(ChatFragment.this.getFamilyViewModel());
            }

            @Override
            public void onFamilyInvite() {
                ChatFragment.this.showLoading();
                ChatFragment.this.getFamilyViewModel().inviteJoin(ChatFragment.this.chatInfo.getId(), new ResponseObserver<Empty>(ChatFragment.this) {

                    @Override
                    public void onSuccessful(GamResponse<Empty> response) {
                        ChatFragment.this.hideLoading();
                        if (response.getResultCode() == 0) {
                            ToastUtils.showShort("已邀请");
                        } else if (!TextUtils.isEmpty(response.getResultInfo())) {
                            ToastUtils.showShort(response.getResultInfo());
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        super.onFailure(status, message);
                        ChatFragment.this.hideLoading();
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShort(message);
                        }
                    }
                });
            }

            @Override
            public void showAuthDialog() {
            }

            @Override
            public void hideGifRcvView() {
                ChatFragment.this.chatLayout.hideGifEmojiRcv();
                AppLogger.logError(logTag()
                    + "/showEmoji/floatWindowY=" + getFloatWindowY());
                int cY = (int) (ScreenUtils.getScreenHeight() * 0.22);
                if (getFloatWindow() != null && ChatFragment.this.getFloatWindowY() > cY) {
                    getFloatWindow().updatePosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(App.getContext(), 94), cY);
                }
            }

            @Override
            public void hideEmoji() {
                AppLogger.logError(logTag()
                    + "/hideEmoji/floatWindowY=" +
                    getFloatWindowY());
                if (getFloatWindow() == null) return;
                if (getFloatWindowY() != 0) {
                    getFloatWindow().updatePosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(App.getContext(), 94)
                        , (int) getFloatWindowY());
                } else {
                    getFloatWindow().updatePosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(App.getContext(), 94)
                        , (int) (ScreenUtils.getScreenHeight() * 0.47));
                }
            }


            @Override
            public void onInputSwitchButtonCheckedChange(boolean checked) {
                if (ChatFragment.this.canUseDanmu()) {
                    onDanmuSwitchChanged(checked);
                    if (checked) {
                        if (!SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_config").getBoolean("isShowDanmuAlert", false)) {
                            BaseXpopup baseXpopup = new BaseXpopup(requireActivity());
                            baseXpopup.setTitle("每条弹幕消息需要您支付2绵币");
                            baseXpopup.setContent("（后续不在提醒）");
                            baseXpopup.setConfirmText("确认");
                            baseXpopup.setCancelText("取消");
                            baseXpopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
                                @Override
                                public void confirm() {
                                    SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_config").put("isShowDanmuAlert", true);
                                    enableDanmu();
                                }

                                @Override
                                public void cancel() {
                                    layout.getInputLayout().switchButton.setChecked(false);
                                }
                            });
                            new XPopup.Builder(requireActivity())
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .navigationBarColor(Color.BLACK)
                                    .asCustom(baseXpopup)
                                    .show();
                        } else {
                            enableDanmu();
                        }
                    }
                }

            }

            @Override
            public void giveFriendVip() {
                if (ChatFragment.this.isInBlackList()) {
                    ChatFragment.this.presenter.showRemoveBlackListDialog(ChatFragment.this.getContext(),
                            TimeFormatUtils.parseLong(ChatFragment.this.chatInfo.getId()));
                    return;
                }
                DialogHelper.getInstance().showBuyVipDialog(ChatFragment.this.getContext(), ChatFragment.this.chatInfo.getId());
            }

            @Override
            public void quickControlJump(ChatQuickControlItem item) {
                if (item==null||item.getJumpType()==null||TextUtils.isEmpty(item.getJumpUrl())){
                    return;
                }
                if (item.getJumpType()==1){
                    WebActivity.launchWithTitle(ChatFragment.this.requireActivity(), H5Urls.withCommonParams(item.getJumpUrl()),"");
                }else if (item.getJumpType()==2){
                    if (TimeFormatUtils.isActivityName(item.getJumpUrl())){
                        TimeFormatUtils.startActivityByUrl(ChatFragment.this.requireContext(), item.getJumpUrl());
                    }
                }
            }

            @Override
            public void quickGreet() {
                if (!TimeFormatUtils.canOperate(ChatFragment.this.getContext())) return;
                presenter.quickGreet((AppCompatActivity) ChatFragment.this.requireActivity(), chatInfo.getId());
            }

            /**
             * 免费礼包
             */
            @Override
            public void freeBag(ChatQuickControlItem quickControlItem) {
                Long longId;
                try {
                    longId = Long.parseLong(quickControlItem.getBizId());
                }catch (Exception e){
                    return;
                }
                String key = quickControlItem.getControlType();
                if (Objects.equals(key, "voice_card")){
                    useCallCard(0, longId);
                }else if (Objects.equals(key, "video_card")){
                    useCallCard(1, longId);
                }else if (Objects.equals(key, "gift")){
                    GiftListBean giftListBean = new GiftListBean();
                    giftListBean.setId(longId.intValue());
                    presenter.sendGiftDirect(getActivity(), giftListBean, 1, chatInfo.getId());
                }else if (Objects.equals(key, "lucky_bag_task") || Objects.equals(key, "activity")) {
                    if (chatLayout.getInputLayout().checkLuckyBagViewState()) {
                        chatLayout.getInputLayout().hideLuckyBag();
                    }else {
                        chatLayout.getInputLayout().showLuckyBag(quickControlItem);
                    }
                }else if (Objects.equals(key, "lucky_bag_reward")){
                    receiveLuckyBagReward(quickControlItem);
                }else if (Objects.equals(key, "confession_letter")){
                    showConfessionLetter();
                }

            }

            @Override
            public void openEmoticonActivity() {
                ChatFragment.this.requireActivity().startActivity(new Intent(ChatFragment.this.requireActivity(), EmoticonActivity.class));
                ChatFragment.this.requireActivity().overridePendingTransition(R.anim.slide_in_enter, R.anim.fade_out_300);
            }


            @Override
            public void sendAudioMessage(IPermissionsCallBack permissionsCallBack, boolean isTimeSHow) {
                if (ChatFragment.this.isInBlackList()) {
                    presenter.showRemoveBlackListDialog(ChatFragment.this.getContext(),
                            TimeFormatUtils.parseLong(chatInfo.getId()));
                    return;
                }
                if (!TimeFormatUtils.canOperate(ChatFragment.this.getContext())) return;
                startAudioRecord(permissionsCallBack);
            }

            @Override
            public void sendGifMessage(Emoji emoji) {
                if (ChatFragment.this.isInBlackList()) {
                    ChatFragment.this.presenter
                            .showRemoveBlackListDialog(ChatFragment.this.getContext(),
                                    TimeFormatUtils.parseLong(ChatFragment.this.chatInfo.getId()));
                    return;
                }
                if (ChatFragment.this.chatInfo != null && ChatFragment.this.chatInfo.isC2C()
                        && (TextUtils.isEmpty(getIntimacy())
                        || Double.parseDouble(getIntimacy()) < getMediaIntimacyLimit())) {
                    ChatFragment.this.showCommonCenterDialog("需要心动值达到" + getMediaIntimacyLimit() + "后<br>才可发送收藏表情");
                    return;
                }
                C2CChatManagerKit.getInstance().setCurrentChatInfo(ChatFragment.this.chatInfo);
                presenter.sendGifEmoji(ChatFragment.this.requireActivity(), ChatFragment.this.chatInfo, chatInfo.getId(), emoji);
            }

            @Override
            public void sendGuessTheBoxMessage() {
                if (ChatFragment.this.isInBlackList()) {
                    presenter.showRemoveBlackListDialog(ChatFragment.this.getContext(),
                            TimeFormatUtils.parseLong(chatInfo.getId()));
                    return;
                }
                ChatManagerKit.getInstanceByChatInfo(ChatFragment.this.chatInfo).setCurrentChatInfo(ChatFragment.this.chatInfo);
                presenter.sendGuessTheBox(ChatFragment.this.requireActivity(), chatInfo, chatInfo.getId());
            }

            @Override
            public void sendLocation() {
                if (!TextUtils.isEmpty(getIntimacy())
                        && !(Double.parseDouble(getIntimacy()) < getLocationIntimacyLimit())) {
                    Router.INSTANCE.chooseLocation(ChatFragment.this);
                    return;
                }
                ChatFragment.this.showCommonCenterDialog("需要心动值达到" + getLocationIntimacyLimit() + "℃后<br>才可发送位置");
            }

            @Override
            public void sendSieveMessage() {
                if (ChatFragment.this.isInBlackList()) {
                    presenter.showRemoveBlackListDialog(ChatFragment.this.getContext(),
                            TimeFormatUtils.parseLong(chatInfo.getId()));
                    return;
                }
                ChatManagerKit.getInstanceByChatInfo(ChatFragment.this.chatInfo).setCurrentChatInfo(ChatFragment.this.chatInfo);
                presenter.sendSieve(ChatFragment.this.requireActivity(), chatInfo, chatInfo.getId());
            }

            @Override
            public void sendTruthMessage() {
                if (ChatFragment.this.isInBlackList()) {
                    presenter.showRemoveBlackListDialog(ChatFragment.this.getContext(),
                            TimeFormatUtils.parseLong(chatInfo.getId()));
                    return;
                }
                C2CChatManagerKit.getInstance().setCurrentChatInfo(ChatFragment.this.chatInfo);
                presenter.sendTruth(ChatFragment.this.requireActivity(), chatInfo.getId());
            }

            @Override
            public void sendChatterBoxesMessage() {
                if (ChatFragment.this.isInBlackList()) {
                    presenter.showRemoveBlackListDialog(ChatFragment.this.getContext(),
                            TimeFormatUtils.parseLong(chatInfo.getId()));
                    return;
                }
                C2CChatManagerKit.getInstance().setCurrentChatInfo(ChatFragment.this.chatInfo);
                presenter.sendChatterBoxes(ChatFragment.this.requireActivity(), chatInfo.getId());
            }

            @Override
            public void takePhotoToSend() {
                if (ChatFragment.this.isInBlackList()) {
                    presenter.showRemoveBlackListDialog(getContext(), TimeFormatUtils.parseLong(chatInfo.getId()));
                    return;
                }
                if (chatInfo.isGroup()) {
                    takePhoto();
                } else {
                    if (TextUtils.isEmpty(getIntimacy())
                            || Double.parseDouble(getIntimacy()) < getMediaIntimacyLimit()) {
                        showCommonCenterDialog("需要心动值达到" + getMediaIntimacyLimit() + "后<br>才可发送图片");
                    } else {
                        if (CallConfig.isCalling) {
                            ToastUtil.toastShortMessage("您正在通话中，请稍后再尝试");
                        } else if (LiveConstants.isInLive){
                            ToastUtil.toastShortMessage("您正在直播中，请稍后再尝试");
                        } else {
                            ChatFragment.this.takePhoto();
                        }
                    }
                }

            }

            @Override
            public void startGift(int giftGroup) {
                if (ChatFragment.this.isInBlackList()) {
                    ChatFragment.this.presenter
                            .showRemoveBlackListDialog(ChatFragment.this.getContext(),
                                    TimeFormatUtils.parseLong(ChatFragment.this.chatInfo.getId()));
                    return;
                }
                showGiftPanel(null, giftGroup);
            }

            @Override
            public void startAksGift() {
                if (DoubleClickUtils.isFastDoubleClickL(500)) return;
                if (ChatFragment.this.isInBlackList()) {
                    ChatFragment.this.presenter
                            .showRemoveBlackListDialog(ChatFragment.this.getContext(),
                                    TimeFormatUtils.parseLong(ChatFragment.this.chatInfo.getId()));
                    return;
                }
                presenter.askForGift(ChatFragment.this.getActivity());
            }

            @Override
            public void showSearchEmojiDialog(List<Emoji> emojis) {
                if (getActivity() == null) return;
                ChatFragment.this.openEmojiSearch();
            }

            @Override
            public void startRedPacketActivity() {
                if (DoubleClickUtils.isFastDoubleClickL(500)) return;
                if (ChatFragment.this.getFamilyDetail() != null && ChatFragment.this.getFamilyDetail().getFamily() != null && ChatFragment.this.getFamilyDetail().getFamily().getMemberNum() < 5) {
                    ToastUtils.showShort("红包功能于家族人数大于5时开放");
                    return;
                }
                if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) return;
                ChatFragment.this.requireActivity()
                        .startActivity(new Intent(ChatFragment.this.requireActivity(), SendGroupRedPackageActivity.class)
                                .putExtra("param_gid", chatInfo.getId()));
            }

            @Override
            public void shareFamily() {
                ShareUserListsBottomSheetDialogFragment dialogFragment = new ShareUserListsBottomSheetDialogFragment((AppCompatActivity) requireActivity());
                dialogFragment.show();
            }

            @Override
            public void showConfessionLetter() {
                ChatFragment.this.showConfessionLetterDialog();
            }

            @Override
            public void goMiniGame() {
                GameWebListDialogFragment.Companion.newInstance(chatInfo.isGroup(), chatInfo.getId())
                        .show(getChildFragmentManager(), "GameWebListDialogFragment");
            }

            @Override
            public void goFinishing() {
                H5Urls.openUrl(getContext(), H5Urls.buildUrl(H5Urls.FINISHING_PATH), "", "dynamic", new HashMap<>());
            }

            @Override
            public void showFamilyNotice() {
                if (FamilyCache.getFamilyWrap() == null || FamilyCache.getFamilyWrap().getFamily() == null) {
                    return;
                }
                String notice = FamilyCache.getFamilyWrap().getFamily().getNotice();
                if (FamilyCache.getFamilyWrap().getFamily().getNotice() == null
                        || TextUtils.isEmpty(notice.trim())) {
                    ToastUtils.showShort("暂无公告");
                } else {
                    BusinessDialog dialog = new BusinessDialog((AppCompatActivity) requireActivity());
                    dialog.setBackgroundRes(R.drawable.bg_family_notice);
                    dialog.setContent(FamilyCache.getFamilyWrap().getFamily().getNotice());
                    dialog.setBtnText(SpanUtils.with(null)
                            .append("关闭")
                            .setFontSize(16, true)
                            .setForegroundColor(Color.parseColor("#333333"))
                            .create());
                    dialog.setPositiveBtnRes(0);
                    dialog.setShowClose(false);
                    dialog.setBlock(() -> {
                        dialog.dismiss();
                        return null;
                    });
                    dialog.show();
                }
            }

            @Override
            public void startSendPhoto() {
                if (ChatFragment.this.isInBlackList()) {
                    ChatFragment.this.presenter.showRemoveBlackListDialog(ChatFragment.this.getContext(),
                            TimeFormatUtils.parseLong(ChatFragment.this.chatInfo.getId()));
                    return;
                }
                if (TimeFormatUtils.parseDouble(getIntimacy()) < 0.1) {
                    ChatFragment.this.showCommonCenterDialog("心动值达到0.1℃<br>才可发送图片");
                } else {
                    DialogHelper.getInstance().showPermissionDesDialog(getContext(), "存储权限说明",
                            "需要开启存储权限，以保证您能正常的获取并发送照片。",
                            PermissionUtils2.STORAGE_PERMISSIONS);
                    PermissionUtils2.request(ChatFragment.this.getActivity(), new PermissionUtils2.PermissionCallback() {
                        @Override
                        public void onForwardToSettings(List<String> deniedList) {
                            if (getActivity() == null || getActivity().isFinishing())
                                return;
                            String phone = " ";
                            for (String pm : deniedList) {
                                if (pm.equals("android.permission.WRITE_EXTERNAL_STORAGE"))
                                    phone += "存储 ";
                            }
                            phone = phone.trim();
                            if (phone.contains(" ")) {
                                phone = phone.replaceAll(" ", "、");
                            }
                            DialogHelper.getInstance().showPermissionDialog(getContext(), phone);
                        }

                        @Override
                        public void onRequestFail() {

                        }

                        @Override
                        public void onExplainResult(List<String> deniedList) {

                        }

                        @Override
                        public void onRequestSuccess() {
                            pickPhoto();
                        }
                    }, PermissionUtils2.STORAGE_PERMISSIONS);
                }
            }

            @Override
            public void startGuard() {
                ChatFragment.this.openGuard(null, ChatFragment.this.getGuardInfo());
            }

            @Override
            public void sendFastMessage(FastMessageBean fastMessageBean) {
                if (DoubleClickUtils.isFastDoubleClick()) return;
                if (ChatFragment.this.isInBlackList()) {
                    ChatFragment.this.presenter
                            .showRemoveBlackListDialog(ChatFragment.this.getContext(),
                                    TimeFormatUtils.parseLong(ChatFragment.this.chatInfo.getId()));
                    return;
                }
                presenter.sendFastMessage(ChatFragment.this.getContext(), ChatFragment.this.chatInfo.getId(), fastMessageBean, chatAudio);
            }

            @Override
            public void sendFastMessage(List<FastMessageBean> fastMessageBeans) {
                if (DoubleClickUtils.isFastDoubleClick()) return;
                if (!TimeFormatUtils.canOperate(ChatFragment.this.getContext())) return;
                if (ChatFragment.this.isInBlackList()) {
                    ChatFragment.this.presenter
                            .showRemoveBlackListDialog(ChatFragment.this.getContext(),
                                    TimeFormatUtils.parseLong(ChatFragment.this.chatInfo.getId()));
                    return;
                }
                if (fastMessageBeans == null || fastMessageBeans.isEmpty()) {
                    ToastUtil.toastShortMessage("未找到您的搭讪配置");
                    return;
                }
                List<String> quickMessageIntroIds = new ArrayList<>();
                for (FastMessageBean fastMessageBean : fastMessageBeans) {
                    if (fastMessageBean.getStatus() != 1) continue;
                    quickMessageIntroIds.add(fastMessageBean.getId());
                }
                presenter.sendFastMessages(ChatFragment.this.getContext(), ChatFragment.this.chatInfo.getId(), quickMessageIntroIds, chatAudio);
            }

            @Override
            public void onEmojiMove(Emoji emoji) {
                if (emoji == null) {
                    return;
                }
                moveEmoji(emoji);
            }

            @Override
            public void onEmojiDeleteV2(Emoji emoji) {
                if (emoji == null) {
                    return;
                }
                deleteEmoji(emoji);
            }

            @Override
            public void onStartGroupMemberSelectActivity() {
                ChatFragment.this.openMemberSelector(129, 134);
            }

            @Override
            public boolean onFamilyTaskEntry(int taskType, Conf conf) {
                if (conf==null) return false;
                if (DoubleClickUtils.isFastDoubleClick(conf.getSeq())) return false;
                String taskId = conf.getTaskId();
                LogUtils.e("task id:" + taskId);
                if ("family_treasure_box".equals(taskId)) {
                    openFamilyWeb("https://h5.host.example" + H5Urls.TREASURE_BOX_PATH);
                } else if ("family_cashbox".equals(conf.getTaskId())) {
                    openFamilyWeb("https://h5.host.example" + H5Urls.familyTreasuryUrl);
                }else if ("family_cp_room".equals(conf.getTaskId())) {
                    openFamilyWeb("https://h5.host.example" + H5Urls.CP_ROOM_PATH);
                } else if ("family_week_rank".equals(conf.getTaskId())) {
                    new FamilyRankBottomSheetDialogFragment((AppCompatActivity) getActivity()).show();
                }else if ("family_party_create".equals(conf.getTaskId())) {
                    createFamilyParty();
                } else if ("family_party_room".equals(conf.getTaskId())) {
                    enterFamilyParty();
                } else if ("family_relation_ir".equals(conf.getTaskId())) {
                    KeyboardUtils.hideSoftInput(ChatFragment.this.requireActivity());
                    MyAffinityAndPlaymateDialogFragment fragment = MyAffinityAndPlaymateDialogFragment.Companion.newInstance();
                    fragment.setDismissListener(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    });
                    fragment.show(ChatFragment.this.requireActivity().getSupportFragmentManager(),"MyAffinityAndPlaymateDialogFragment");
                } else if ("family_mini_game".equals(conf.getTaskId())) {
                    GameWebListDialogFragment.Companion.newInstance(ChatFragment.this.chatInfo.isGroup(), ChatFragment.this.chatInfo.getId())
                            .show(getChildFragmentManager(), "GameWebListDialogFragment");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("myUid", UserInfo.getInstance().getUserId());
                    params.put("othersUid", ChatFragment.this.chatInfo.getId());
                    params.put("familyId", "" + getFamilyId());
                    String jumpUrl = conf.getJumpUrl();
                    int familyId = 0;
                    if (ChatFragment.this.getFamilyDetail() != null && ChatFragment.this.getFamilyDetail().getFamily() != null) {
                        familyId = ChatFragment.this.getFamilyDetail().getFamily().getId();
                    }

                    if (URLUtil.isNetworkUrl(jumpUrl) && familyId > 0) {
                        if (jumpUrl.contains("?")) {
                            jumpUrl += String.format("&myUid=%s&othersUid=%s&familyId=%s", UserInfo.getInstance().getUserId(), ChatFragment.this.chatInfo.getId(), familyId);
                        } else {
                            jumpUrl += String.format("?myUid=%s&othersUid=%s&familyId=%s", UserInfo.getInstance().getUserId(), ChatFragment.this.chatInfo.getId(), familyId);
                        }
                    }

                    if (conf.getTaskId() != null && jumpUrl != null)
                        Router.INSTANCE.dailyTaskJump(Integer.valueOf(conf.getJumpType()), conf.getTaskId(), jumpUrl);
                }
                return false;
            }

            @Override
            public void showEmoji() {
                if (ChatFragment.this.isInBlackList()) {
                    ChatFragment.this.presenter
                            .showRemoveBlackListDialog(ChatFragment.this.getContext(),
                                    TimeFormatUtils.parseLong(ChatFragment.this.chatInfo.getId()));
                    return;
                }
                AppLogger.logError(logTag()
                        + "/showEmoji/floatWindowY=" +
                        getFloatWindowY());
                int cY = (int) (ScreenUtils.getScreenHeight() * 0.22);
                if (getFloatWindow() != null && ChatFragment.this.getFloatWindowY() > cY) {
                    getFloatWindow().updatePosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(App.getContext(), 94), cY);
                }
            }

            @Override
            public void searchGiftEmoji(String keyWord) {
                presenter.searchGifEmoji(ChatFragment.this, keyWord, false);
            }

            @Override
            public boolean handleStartGroupLiveActivity() {
                return true;
            }

        });
        chatLayout.getMessageLayout().setLifecycleOwner(this);
        chatLayout.getMessageLayout().setIChatCardListener(new IMChatCardListener() {
            @Override
            public void dynamicClick() {
                NewUserDetailActivity.start(getActivity(), Long.parseLong(chatInfo.getId()), false);

            }

            @Override
            public void onCardClick() {
                NewUserDetailActivity.start(getActivity(), Long.parseLong(chatInfo.getId()), false);

                PointReporter.INSTANCE.recordEventDup("chat_introcard_click", getReportParams());
            }

            @Override
            public void loveClick() {
                presenter.sendLove(ChatFragment.this, chatInfo.getId());
            }

            @Override
            public void onSubscribe(boolean subscribe) {
                if (!TimeFormatUtils.canOperate(getContext())) return;
                if (subscribe) {
                    presenter.addLike(requireActivity(), Long.parseLong(chatInfo.getId()));
                } else {
                    presenter.cancelLike(ChatFragment.this, Long.parseLong(chatInfo.getId()));
                }
            }

            @Override
            public void onItemClick(int position, List<String> list, View itemIv) {
                if (getContext() == null) return;
                List<Object> picUrls = new ArrayList<>(list);
                MyImageViewerPopupView imageViewerPopupView = new CustomImageViewerPopup(getContext());
                imageViewerPopupView.setImageUrls(picUrls);
                imageViewerPopupView.setSrcView((ImageView) itemIv.findViewById(R.id.photo_iv), position);
                imageViewerPopupView.setImageLoader(new ImageViewerLoader());
                imageViewerPopupView.isShowSaveButton(false);
                imageViewerPopupView.isShowIndicator(false);
                // keeps the source view in sync with the page shown in the viewer
                imageViewerPopupView.setSrcViewUpdateListener((popupView, pos) -> {
                    ViewGroup parent = (ViewGroup) itemIv.getParent();
                    if (parent != null) {
                        ViewGroup vp = (ViewGroup) parent.getParent();
                        if (vp != null && vp.getChildAt(pos) != null) {
                            ImageView imageView = vp.getChildAt(pos).findViewById(R.id.photo_iv);
                            if (imageView != null) {
                                ((MyImageViewerPopupView) popupView).updateSrcView(imageView);
                            }
                        }

                    }


                });
                new XPopup.Builder(getContext())
                        .navigationBarColor(Color.BLACK)
                        .asCustom(imageViewerPopupView)
                        .show();
            }
        });
        chatLayout.getTopScrollTip().getChildAt(0).setOnClickListener(v -> onAntiFraudClick(v));
        chatLayout.ivTitleBg.setOnClickListener(v -> onTitleBgClick(v));

        // 点击头像
        chatLayout.setUserClickListener(v -> onUserClick(v));

        chatLayout.setEntryClickListener(v -> onEntryClick(v));

        chatLayout.setFaceOnItemClickListener((adapter, view, position) -> onFaceItemClick(adapter, view, position));
        chatLayout.setLivingClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLiveStatus().isLiving()) {
                    ((ChatActivity) getActivity()).confirmExit(true, () -> gotoLiveRoom());
                } else if (getLiveStatus().isVoicing()){
                    if (getLiveStatus() != null && getLiveStatus().getPartyId() != null && getLiveStatus().getPartyId() != 0) {
                        ((ChatActivity) getActivity()).confirmExit(true, () -> gotoGroupRoom());
                    }
                }
            }
            private void gotoLiveRoom() {
                LiveNavigator.enterLiveRoomById(getContext(), chatInfo.getId());
            }
            private void gotoGroupRoom() {
            }
        });
    }
    public FamilyGiftPlayView familyGiftPlayView;
    public int intimacyLevel;
    public ChattingSubsilyLayout subsidyLayout;
    public boolean isStealth;
    public boolean extraFlag;
    public boolean luckyBagObserved;
    public boolean loverTipShown;
    public TranslateAnimation giftExitAnimation;
    public boolean isPinned;
    public boolean isFollowed;
    public TranslateAnimation giftEnterAnimation;
    public String remarkLevel = "0";
    public List<BottomBean> bottomBeans = new ArrayList<>();
    public ArrayList<Integer> giftTargetIds = new ArrayList<>();
    public ArrayList<FamilyMemberListItem> giftTargetMembers = new ArrayList<>();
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
        new XPopup.Builder(getContext()).navigationBarColor(com.cy.yuetian.R.color.black).asCustom(dialog).show();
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
        chatViewModel.getLantaRenStatus(TimeFormatUtils.parseLong(bean.getPartyId()), new LifecycleResponseCallback<VoiceRoomStatus>(this) {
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
            if (cloudCustomData == null) {
                cloudCustomData = new CloudCustomDataBean();
            }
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
        FamilyMemberListItem item = presenter.createMemberItem(model.getGiftDiamond(), familyWrap.getFamily().getId(), base,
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
        } else if (event.getScen() != 3 || CollectionUtils.isEmpty(event.getTargetIds())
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
        new FamilyLantaRenDialog().showIfNotAdded(getChildFragmentManager());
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
        CallHelper2.getInstance().startCallWithPermission(getActivity(), chatInfo.getId(), type, extra);
    }

    @Override
    public void onConfListLoaded(List<Conf> list) {
        // The list is replaced, not merged. A null or empty list leaves it empty, and refreshConfs
        // still runs.
        confList.clear();
        if (CollectionUtils.isNotEmpty(list)) {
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
    public SmallGameViewModel miniGameViewModel;
    public TranslateAnimation giftOutAnimation;
    public final void showBottomPopup() {
        // The keyboard is hidden even when there is no popup to show.
        KeyboardUtils.hideSoftInput(getActivity());
        if (bottomPopup != null) {
            new XPopup.Builder(getActivity())
                    .enableDrag(false)
                    .isDestroyOnDismiss(false)
                    .moveUpToKeyboard(false)
                    .navigationBarColor(com.cy.yuetian.R.color.black)
                    .asCustom(bottomPopup)
                    .show();
        }

    }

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
                .navigationBarColor(0xFF000000)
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
        EventBus.getDefault().post(new MessageEvent(54, extraParams));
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
                PointReporter.INSTANCE.recordEvent("chat_page", reportParams);
            } else if (chatInfo != null && chatInfo.isGroup()) {
                initGroupChat();
            }
        }

        // Created once. Later inits reuse the same view model.
        if (miniGameViewModel == null) {
            miniGameViewModel = new ViewModelProvider(this).get(SmallGameViewModel.class);
        }

        observeChatViewModel(getChatViewModel());
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed. The
        // game page opens only when both the response and its player are present.
        miniGameViewModel.getPlayResult().observe(getViewLifecycleOwner(), new Observer<SmallGamePlayResponse>() {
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

        this.giftPlayView.setDownloadListener(new Function2<FamilyGiftModel, String, Unit>() {
            @Override
            public Unit invoke(FamilyGiftModel model, String action) {
                // Animation downloads are tagged with the current chat id.
                AnimCacheHelper.getInstance().fetchFamilyGiftAnimation(model, ChatFragment.chatInfoOf(ChatFragment.this).getId(), ChatFragment.downloadCallbackOf(ChatFragment.this));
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
                    presenterForPropGift(ChatFragment.this).sendFamilyGiftWithPosition(getActivity(), familyWrapOf(ChatFragment.this).getFamily().getId(), giftListBean, count, giftReceiversOf(ChatFragment.this), true);
                } else {
                    presenterForGift(ChatFragment.this).sendFamilyGiftBatch(getContext(), familyWrapOf(ChatFragment.this).getFamily().getId(), giftListBean, count, giftReceiversOf(ChatFragment.this), true);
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
                presenterForComboUpdate(ChatFragment.this).setStartGiftNum(0);
            }

            // The count is reset even when the combo view is gone. Hiding, releasing and stopping
            // the loop happen only when the view exists.
            @Override
            public void onComboFinish(TUIGiftModel model) {
                presenterForComboFinish(ChatFragment.this).setStartGiftNum(0);
                if (comboViewOf(ChatFragment.this) == null) {
                    return;
                }
                presenterForComboState(ChatFragment.this).comboShowing = false;
                comboViewOf(ChatFragment.this).setVisibility(View.GONE);
                comboViewOf(ChatFragment.this).release();
                comboViewOf(ChatFragment.this).removeLoop();
            }
        });
    }

    public LoadingDialog loadingDialog;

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
        AppConfig2.getUseNewUi();
        chatLayout.getChatTitleBarView().setIvInfoGone();
        giftPlayView.setGroupId(chatInfo.getId());

        if (chatInfo != null && chatInfo.isGroup()) {
            chatLayout.initGroupConfig();
            if (BrandUtils.isWhitelistedApp()) {
                chatLayout.llTitleBg.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            }
            // The cached wrap is kept only when present, so an earlier value is never replaced
            // with null.
            FamilyWrap familyWrap = FamilyCache.getFamilyWrap();
            if (familyWrap != null) {
                this.familyWrap = familyWrap;
            }
            loadFamily(null);

            // The cache is read again after loadFamily. The entry is shown only when the wrap, the
            // member's own record and the elder check all pass.
            familyWrap = FamilyCache.getFamilyWrap();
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
                    if(TimeFormatUtils.parseLong(userId) != 0L){
                        ((ChatActivity) getActivity()).confirmExit(true, () -> {
                            onPlaceholderClick();
                        });
                    }
                } else {
                    getPresenter(ChatFragment.this).requestLiveUserCard(requireActivity(),userId,linkType);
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
            // The banner floats with its left edge 94 dp in from the right side and its top at 47%
            // of the screen height. For example, 1080 px wide at density 3 gives x = 1080 − 282 =
            // 798, and 2400 px tall gives y = 1128.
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
    public static final String logTag = ChatFragment.class.getSimpleName();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 129 fills the input with @ mentions. A single entry of type "all" becomes an
        // @everyone mention with the SDK's all-members marker as its id. Otherwise names and ids
        // are joined in the same order, so position n in one string matches position n in the
        // other.
        if ((requestCode == 129) && (resultCode == Activity.RESULT_OK)) {
            Serializable resultObj = data.getSerializableExtra("result");
            if (!(resultObj instanceof ArrayList)) {
                return;
            }
            ArrayList<FamilyMemberListItem> list = (ArrayList<FamilyMemberListItem>) resultObj;
            if (CollectionUtils.isNotEmpty(list)) {
                if (list.size() == 1 && "all".equals(list.get(0).getType())) {
                    LogUtils.e("at all");
                    chatLayout.getInputLayout().updateInputText("所有人", "__kImSDK_MesssageAtALL__");
                    // The follow-up runs 100 ms after the input text is updated. onDestroy drops
                    // pending delayHandler callbacks only when handlerRef is non-null.
                    delayHandler.postDelayed(this::afterAtAllInput, 100L);
                    return;
                }
                StringBuffer strNameBuf = new StringBuffer();
                StringBuffer strIdBuf = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    FamilyMemberListItem item = list.get(i);
                    // Entries without a user base are left out of both buffers, which keeps names
                    // and ids aligned. Example: A (id 7) and B (id 9) give "A B " and "7 9 ", each
                    // with a trailing space.
                    if (item != null && item.getUserBase() != null) {
                        strNameBuf.append(item.getUserBase().getNickName());
                        strNameBuf.append(" ");
                        strIdBuf.append(item.getUserBase().getUserId());
                        strIdBuf.append(" ");
                    }
                }
                chatLayout.getInputLayout().updateInputText(strNameBuf.toString(), strIdBuf.toString());
                delayHandler.postDelayed(this::afterAtMembersInput, 100L);
            }
        }
        // Requests 130 and 131 are handled the same way. They replace familyMembers and rebuild
        // giftIdList in list order, so index i of both refers to the same member.
        if (requestCode == 130 && (resultCode == Activity.RESULT_OK)) {
            Serializable resultObj = data.getSerializableExtra("result");
            if (!(resultObj instanceof ArrayList)) {
                return;
            }
            ArrayList<FamilyMemberListItem> list = (ArrayList<FamilyMemberListItem>) resultObj;
            // An empty result still clears both lists and passes the empty list to the gift
            // dialog.
            familyMembers.clear();
            familyMembers.addAll(list);
            giftIdList.clear();
            if (CollectionUtils.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    giftIdList.add(Integer.valueOf(list.get(i).getUserId()));
                }
            }
            // This expects giftDialogRef to be set and its dialog still referenced.
            giftDialogRef.get().setFamilyMembers(list);
        }
        if (requestCode == 131 && (resultCode == Activity.RESULT_OK)) {
            Serializable resultObj = data.getSerializableExtra("result");
            if (!(resultObj instanceof ArrayList)) {
                return;
            }
            ArrayList<FamilyMemberListItem> list = (ArrayList<FamilyMemberListItem>) resultObj;
            familyMembers.clear();
            familyMembers.addAll(list);
            giftIdList.clear();
            if (CollectionUtils.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    giftIdList.add(Integer.valueOf(list.get(i).getUserId()));
                }
            }
            giftDialogRef.get().setFamilyMembers(list);
        } else if (requestCode == 135 && resultCode == Activity.RESULT_OK) {
            LocationInfo locationInfo = data.getParcelableExtra("location_info");
            sendLocationMessage(locationInfo);
        }


    }

    /**
     * 群聊中展示弹出位置包含 "5" 的系统公告
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnnouncementStickyEvent(AnnouncementResponse event) {
        // Only group chats show these notices.
        if (!chatInfo.isGroup()) return;
        List<AnnouncementResponse.Announcement> announcements = event.getSystemNotices();
        List<AnnouncementResponse.Announcement> targetAnnouncements = new ArrayList<>();
        for (int i = 0; i < announcements.size(); i++) {
            AnnouncementResponse.Announcement announcement = announcements.get(i);
            String popupPosition = announcement.getPopupPositions();
            // Popup positions are a comma list that may have one leading or trailing comma.
            // Example: ",3,5," becomes "3,5", then ["3","5"], which matches.
            if (popupPosition.startsWith(",")) {
                popupPosition = popupPosition.substring(1, popupPosition.length());
            }
            if (popupPosition.endsWith(",")) {
                popupPosition = popupPosition.substring(0, popupPosition.length() - 1);
            }
            // A position list that is empty after trimming ends the whole scan, so nothing at all
            // is shown for this event.
            if (TextUtils.isEmpty(popupPosition)) return;

            String[] split = popupPosition.split(",");
            List<String> popupPositionList = Arrays.asList(split);
            // Tokens must equal "5" exactly, so "15" does not match.
            if (popupPositionList == null || !popupPositionList.contains("5")) continue;
            targetAnnouncements.add(announcement);
        }
        if (!targetAnnouncements.isEmpty()) {
            showAnnouncementDialog(targetAnnouncements, "5");
            // removePopupPosition is called only when at least one notice was shown.
            ChatUtils.removePopupPosition(event, "5");
        }
    }

    @Override
    public void onAttach(Context context) {
        // The invite threshold flag is set before super.onAttach. It is false when there is no
        // current family.
        if (FamilyCache.getFamilyWrap() == null) {
            MenuBean.openThreshold = false;

        } else {
            MenuBean.openThreshold = FamilyCache.getFamilyWrap().isOpenInvite();
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chat_fragment, container, false);
        chatLoadingDialog = new LoadingDialog(getActivity());
        bindPresenter();
        chatLayout = rootView.findViewById(R.id.chat_layout);
        chatLayout.attachActivity(requireActivity());
        giftNumberView = rootView.findViewById(R.id.giftNumberView);
        giftPlayView = rootView.findViewById(R.id.groupGiftPlayView);//家族礼物播放布局
        comboClickView = chatLayout.getClickComboView();
        seatAnimBinding = SeatAnimLayoutBinding.bind(rootView.findViewById(R.id.seatAnimLayout));
        // When the IM login is logged out, init runs only from the login success callback. On
        // error nothing further happens here.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            //未登录 则先登录im
            V2TIMManager.getInstance().login(UserInfo.getInstance().getUserId(), UserInfo.getInstance().getUserSig(), new V2TIMCallback() {
                // The login callback may arrive after the fragment has left its activity or lost
                // its view.
                private boolean isFragmentActive() {
                    return ChatFragment.this.isAdded()
                            && !ChatFragment.this.isDetached()
                            && ChatFragment.this.getView() != null;
                }

                @Override
                public void onSuccess() {
                    LogUtils.e("IM登录成功");
                    boolean configEnabled = TUIKitConfigs.getConfigs().getGeneralConfig().isSupportAVCall();
                    // 初始化AVCall回调（成功）
                    AvCallGate.runWhen(
                            configEnabled,                                  // 条件1：音视频开关是否打开
                            this::isFragmentActive,                  // 条件2：Fragment是否有效
                            () -> AVCallManager.getInstance().setTRTCAVCallListener(App.avCallListener).init(App.getContext()), // 执行音视频初始化
                            ChatFragment.this::init                                       // 初始化聊天界面
                    );

                }

                @Override
                public void onError(int code, String desc) {
                }
            });

        } else {
            //已经登录 直接首次加载数据
            init();
        }
        // Registered here and unregistered in onDestroy, not onDestroyView.
        EventBus.getDefault().register(this);

        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        if (handlerRef != null) {
            handlerRef.clear();
            delayHandler.removeCallbacksAndMessages(null);
            // Removes only main-handler messages posted with this fragment as the token.
            ThreadUtils.getMainHandler().removeCallbacksAndMessages(this);
        }
        Log.d(logTag, "onDestroy: ");
        TimerDispatchHelper.getInstance().removeTimer("chat_send_gift_tip");
        TimerDispatchHelper.getInstance().removeTimer("giftRemove");
        TimerDispatchHelper.getInstance().removeTimer("new_cp_notify");

        // All three IM listeners are removed whether or not they were ever added.
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);

        if (chatLayout != null) {
            // The message layout holds avatar frame, bubble and font colour for the chat. Leaving
            // a one-to-one chat resets them with empty names and colour 0.
            if (chatInfo != null && chatInfo.isC2C()) {
                //退出单聊时清除头像框、聊天气泡和字体颜色设置
                chatLayout.getMessageLayout().setAvatarHeaddress("");
                chatLayout.getMessageLayout().setFriendAvatarHeaddress("");
                chatLayout.getMessageLayout().setRightChatContentFontColor(0);
                chatLayout.getMessageLayout().setLeftChatContentFontColor(0);
                chatLayout.getMessageLayout().setRightBubbleName("");
                chatLayout.getMessageLayout().setLeftBubbleName("");
                if (chatDetail2 != null) {
                    // Event 192 carries chatDetail2 only when one was loaded.
                    EventBus.getDefault().post(new MessageEvent(192, chatDetail2));
                }
            }
        }
        if (bannerPopup != null) {
            bannerPopup.dismiss();
            bannerPopup = null;
        }
        TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey("hide_emoji");
        super.onDestroy();
        // The dialog reference is cleared only if the dialog was visible. dismissAllowingStateLoss
        // is used because instance state may already be saved at this point.
        if (giftDialogRef != null && giftDialogRef.get() != null && giftDialogRef.get().isVisible()) {
            giftDialogRef.get().dismissAllowingStateLoss();
            giftDialogRef.clear();
        }
        RecentEmojiManager.getInstance().resetObject();
        if (chatInfo != null && chatInfo.isGroup()) {
            // Group conversations are keyed "group_" plus the group id, for example "group_123".
            // The draft is cleared on leave.
            V2TIMManager.getConversationManager().setConversationDraft("group_" + chatInfo.getId(), "", null);
        }
        mainHandler2.removeCallbacksAndMessages(null);
        // This relies on getActivity() still returning the activity during onDestroy.
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());

    }

    @Override
    public void onDestroyView() {
        // Dialogs, helpers and ViewPager2 page callbacks are tied to the view, so they are
        // released here rather than in onDestroy.
        super.onDestroyView();
        if (redPacketDialog != null) {
            redPacketDialog.dismiss();
            redPacketDialog = null;
        }
        if (chatHelper != null) {
            chatHelper.release();
        }
        if (chatListHelper != null) {
            chatListHelper.release();
        }
        if (chatUtilHelper != null) {
            chatUtilHelper.release();
        }
        if (chatLayout != null && chatLayout.getBanner() != null && chatLayout.getBanner().getViewPager2() != null) {
            chatLayout.getBanner().getViewPager2().unregisterOnPageChangeCallback(chatBannerPageListener);
            chatLayout.getBanner().getViewPager2().unregisterOnPageChangeCallback(familyBannerPageListener);
        }
    }
    public boolean isBlack;
    public int tgsNumber;
    public String extraValue;
    public double defaultRatio = 6.0;
    /**
     * The last input text saved as a draft, starting as "", so a draft is written only when the
     * text has changed since the last pause.
     */
    public String emptyText = "";
    /**
     * Runs on the main looper; for group chats all its pending callbacks are dropped in onPause.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Handler delayHandler = new Handler(Looper.getMainLooper());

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
                    RechargeConfig.INSTANCE.getRechargeType(), RechargeConfig.INSTANCE.getRechargeSource());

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
                    this.getContext(), H5Urls.withCommonParams(H5Urls.tollSettingUrl), "收费设置");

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
            CallHelper2.getInstance().startCallWithPermission(getActivity(), groupId, 1, TimeFormatUtils.parseLong(dura));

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
            presenter.sendFastMessages(getContext(), chatInfo.getId(), list, chatAudio);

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
                    sendChatMessage(info);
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
                GroupChatManagerKit.getInstance().mCurrentProvider = chatLayout.mAdapter.iChatProvider;
                if (GroupChatManagerKit.getInstance().mCurrentProvider != null) {
                    GroupChatManagerKit.getInstance().mCurrentProvider.setAdapter(chatLayout.mAdapter);
                }
            } else {
                C2CChatManagerKit.getInstance().mCurrentProvider = chatLayout.mAdapter.iChatProvider;
                if (C2CChatManagerKit.getInstance().mCurrentProvider != null) {
                    C2CChatManagerKit.getInstance().mCurrentProvider.setAdapter(chatLayout.mAdapter);
                }
            }
        }
        sendChatMessage(info);
    }
    public boolean isInitialized = false;
    public PropBean propBean = null;
    public Set<Integer> shownActivityIds = new HashSet<>();
    public Set<Integer> clickedActivityIds = new HashSet<>();
    public ArrayList<String> selectedItems;
    /**
     * Each received family gift goes to the front of the list, so the newest shows first.
     */
    public FamilyGiftListener familyGiftListener = new FamilyGiftListener() {
        @Override
        public void onFamilyGiftSelected(FamilyGiftModel model, String s) {
            ChatFragment.getFamilyGiftAdapter(ChatFragment.this).addToFirst(model);
        }
    };

    /**
     * Applies a message's cloud custom data to the chat: reward and revoke states, the
     * free-message tip, the intimacy level and any custom payload. Returns early when the message
     * carries no custom data.
     */
    public final void updateCloseNum(V2TIMMessage info) {
        CloudCustomDataBean data = MessageInfoUtil.getCloudCustomData(info);
        if (data == null) return;
        if (data.getMsgState() > 0) {
            // Skipped when no provider is attached to the chat manager.
            if (chatLayout.getChatManager().getCurrentProvider() != null) {
                chatLayout.getChatManager().getCurrentProvider().updateRewardMessage(info.getMsgID(), data);
            }
        }
        // The free-message tip shows for every state except 2, and only with non-empty text.
        if (data.getMsgState() != 2   && !StringUtils.isEmpty(data.getFreeMsgTips())){
            showFreeTips(data.getFreeMsgTips());
        }
        ReplyPreviewBean previewBean = data.getReplyPreviewBean();
        // A revoked reply preview (revokeState 1) triggers the same provider update as a positive
        // msgState, so one message can be updated twice.
        if (previewBean != null && previewBean.getRevokeState() == 1) {
            if (chatLayout.getChatManager().getCurrentProvider() != null) {
                chatLayout.getChatManager().getCurrentProvider().updateRewardMessage(info.getMsgID(), data);
            }
        }
        // Needs a host activity. An empty closeNum leaves the intimacy level and the banners
        // untouched.
        if (getActivity() != null&&!StringUtils.isEmpty(data.getCloseNum())) {
            // Only a positive value replaces beginnerLevel, so an incoming "0" keeps the previous
            // level: a stored "6" stays "6".
            if(Double.parseDouble(data.getCloseNum())>0){
                beginnerLevel = data.getCloseNum();
                chatLayout.setCloseNum(beginnerLevel);
                chatLayout.loadIntimacyImg(R.mipmap.heart);
            }
            // The threshold reads the kept level, not the raw incoming value. At 5 or more, for a
            // user who is not male and while the lover guard is not hidden, the ask-for-gift entry
            // is shown.
            if(Double.parseDouble(beginnerLevel)>=5&&!UserInfo.getInstance().isMan()&&!guardLoverHidden){
                chatLayout.getInputLayout().showAksGift();
            }
            LogUtils.e("更新亲密度==="+beginnerLevel);
            // Banners refresh whenever closeNum is non-empty, even if the level did not change.
            refreshBanners();
        }
        if (info!=null&&info.getCustomElem()!=null&&info.getCustomElem().getData()!=null){
            handleCustomMessage(info);
        }
    }

    private void loadPresenterData() {
        presenter.loadFamilyInfo(getFamilyViewModel());
    }

    private void setUnreadNum(int unreadNum, String headUrl) {
        chatLayout.getChatTitleBarView().setVisibleUnreadNum(StringUtils.isEmpty(headUrl)?0:Integer.parseInt(headUrl));
    }

    /**
     * Returns null to satisfy a Unit-returning Kotlin callback.
     */
    private Unit onRoomClick(View view) {
        presenter.enterRoom((AppCompatActivity) requireActivity(),
                chatInfo.getId());
        return null;
    }

    private void openUserProfile(String s) {
        presenter.showUserProfile(
                requireActivity(),
                s,
                "");
    }

    private void focusInput() {
        KeyboardUtils.showSoftInput(chatLayout.getInputLayout().mTextInput);
    }

    private void showInputKeyboard() {
        KeyboardUtils.showSoftInput(chatLayout.getInputLayout().mTextInput);
    }

    private Unit onRedPacketOpened(MessageInfo messageInfo, RedPacketMsgBody redPacketMsgBody) {
        updateRedPacketMessage(messageInfo,redPacketMsgBody);
        return null;
    }

    private Unit onRedPacketGrabbed(MessageInfo messageInfo, RedPacketMsgBody redPacketMsgBody) {
        updateRedPacketMessage(messageInfo,redPacketMsgBody);
        return null;
    }

    private void onAirdropClick(AirdropDetails airdropDetails,View view){
        presenter.claimAirdropGift(getFamilyViewModel(),
                airdropDetails.getGiftBag().getId());
    }

    private void reloadBanners() {
        refreshGuardState();
    }

    private Unit onTabSwitch() {
        setCurrentCardType(4);
        return null;
    }

    private void onSettingsClick(View view) {
        showBottomPopup();
    }

    public static void dismissLoverTip(LoverTipDialog dialog, String text) {
                dialog.dismiss();
    }

    public static String getLogTag() {
        return logTag;
    }

    private void onFamilyChanged(String familyId) {
        showFamilyWrap(familyWrap);

    }

    // Intentionally does nothing.
    public static void handleEmptyMessage(MessageInfo messageInfo) {
    }
    public String cachedText;

    public double animationOffset;

    public String balanceText = "0";

    // Static accessors used by callbacks in other parts of this class.

    public static void accessSendCustomMessage(ChatFragment fragment, MessageInfo info, String s, JSONObject object,
            String s1, String s2) {
        fragment.sendCustomMessage(info, s, object, s1, s2);
    }

    public static BasePresenter presenterOf(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static boolean isChatAudio(ChatFragment fragment) {
        return fragment.chatAudio;
    }

    public static void accessHandleTextAction(ChatFragment fragment, String s) {
        fragment.handleTextAction(s);
    }

    public static BasePresenter presenterFrom(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static void setCashboxPath(ChatFragment fragment, String s) {
        fragment.cashboxPath = s;
    }

    public static void accessHandleTextEvent(ChatFragment fragment, String s) {
        fragment.handleTextEvent(s);
    }

    public static BasePresenter getPresenterOf(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static float getBannerHeight(ChatFragment fragment) {
        return fragment.bannerHeight;
    }

    public static BasePresenter getPresenterFrom(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static void accessSendCpBlessingMessage(ChatFragment fragment, MessageInfo info, String s) {
        fragment.sendCpBlessingMessage(info, s);
    }

    public static void accessHandleBlackListClick(ChatFragment fragment) {
        fragment.handleBlackListClick();
    }

    public static ChatDetailResponse getChatDetail(ChatFragment fragment) {
        return fragment.chatDetail2;
    }

    public static void accessInsertEmoji(ChatFragment fragment, Emoji emoji) {
        fragment.insertEmoji(emoji);
    }

    public static ArrayList getGiftIdList(ChatFragment fragment) {
        return fragment.giftIdList;
    }

    public static BasePresenter obtainPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static BasePresenter fetchPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static double getAnimationOffset(ChatFragment fragment) {
        return fragment.animationOffset;
    }

    public static BasePresenter readPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static void accessHandleMessageAction(ChatFragment fragment, MessageInfo info, String s, String s1) {
        fragment.handleMessageAction(info, s, s1);
    }

    public static void accessHandleErrorCode(ChatFragment fragment, int code, String s) {
        fragment.handleErrorCode(code, s);
    }

    public static BasePresenter accessPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static void accessOnMessageItemClick(ChatFragment fragment, View view, int position, MessageInfo info) {
        fragment.onMessageItemClick(view, position, info);
    }

    public static double getAnimationSpeed(ChatFragment fragment) {
        return fragment.animationSpeed;
    }

    public static BasePresenter presenterAccess(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static BasePresenter lookupPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static BasePresenter resolvePresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static void accessOnGiftEvent(ChatFragment fragment, GiftEvent event) {
        fragment.showReciprocalGiftsDialog(event);
    }

    public static BasePresenter currentPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static void accessShowSubsidyRecord(ChatFragment fragment, UserSubsidyRecord record) {
        fragment.showSubsidyLayout(record);
    }

    public static void accessOnMessageEvent(ChatFragment fragment, MessageEvent event) {
        fragment.onMessageEvent(event);
    }

    public static SmallGameViewModel getMiniGameViewModel(ChatFragment fragment) {
        return fragment.miniGameViewModel;
    }

    public static BasePresenter peekPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static BasePresenter presenterRef(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static boolean isFragmentInBlackList(ChatFragment fragment) {
        return fragment.isInBlackList;
    }

    public static void accessUpdateCloseNum(ChatFragment fragment, V2TIMMessage message) {
        fragment.updateCloseNum(message);
    }

    public static void accessHandleTextResult(ChatFragment fragment, String s) {
        fragment.handleTextResult(s);
    }

    public static BasePresenter borrowPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static void accessOnGroupAtInfo(ChatFragment fragment, V2TIMGroupAtInfo info) {
        fragment.onGroupAtInfo(info);
    }

    public static BasePresenter presenterHandle(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static void setConversationPinned(ChatFragment fragment, boolean pinned) {
        fragment.isConversationPinned = pinned;
    }

    public static BasePresenter presenterField(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static void accessCheckRedPacketStatus(ChatFragment fragment, CheckRedPacketStatusResult result) {
        fragment.checkRedPacketStatus(result);
    }

    public static BasePresenter rawPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static FamilyWrap getFamilyWrap(ChatFragment fragment) {
        return fragment.familyWrap;
    }

    public static BasePresenter boundPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static void accessCheckPermissions(ChatFragment fragment, IPermissionsCallBack back) {
        fragment.checkPermissions(back);
    }

    public static void accessRefreshChatView(ChatFragment fragment) {
        fragment.refreshChatView();
    }

    public static BasePresenter attachedPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static FamilyGiftPlayView getGiftPlayView(ChatFragment fragment) {
        return fragment.giftPlayView;
    }

    public static void accessStartFamilyDataActivity(ChatFragment fragment, String s, String s1, long l1) {
        fragment.startFamilyDataActivity(s, s1, l1);
    }

    public static BasePresenter fragmentPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static BasePresenter presenterOfChat(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static String getCashboxPath(ChatFragment fragment) {
        return fragment.cashboxPath;
    }

    public static BasePresenter hostPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static ChatLayout getChatLayout(ChatFragment fragment) {
        return fragment.chatLayout;
    }

    public static ChatLayout getChatLayoutOf(ChatFragment fragment) {
        return fragment.chatLayout;
    }

    public static ChatLayout accessChatLayout(ChatFragment fragment) {
        return fragment.chatLayout;
    }

    public static ChatInfo getChatInfo(ChatFragment fragment) {
        return fragment.chatInfo;
    }

    public static ChatInfo accessChatInfo(ChatFragment fragment) {
        return fragment.chatInfo;
    }

    public static ChatInfo chatInfoOf(ChatFragment fragment) {
        return fragment.chatInfo;
    }

    public static BannerPopup getBannerPopup(ChatFragment fragment) {
        return fragment.bannerPopup;
    }

    public static WeakReference<GiftAndBackpackDialog> getGiftDialogRef(ChatFragment fragment) {
        return fragment.giftDialogRef;
    }

    public static ArrayList<Integer> getSelectedUserIds(ChatFragment fragment) {
        return fragment.giftIdList;
    }

    public static ArrayList<Integer> giftReceiversOf(ChatFragment fragment) {
        return fragment.giftIdList;
    }

    public static ChatPresenter getPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static ChatPresenter getChatPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static ChatPresenter getTaskPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static ChatPresenter getPresenterForError(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static ChatPresenter getPresenterForBan(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static ChatPresenter getGiftPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static ChatPresenter getFamilyGiftPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static ChatPresenter getBasePresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static ChatPresenter presenterForPropGift(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static ChatPresenter presenterForGift(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static ChatPresenter presenterForComboUpdate(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static ChatPresenter presenterForComboFinish(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static ChatPresenter presenterForComboState(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static Handler getHandler(ChatFragment fragment) {
        return fragment.delayHandler;
    }

    public static Handler getAtHandler(ChatFragment fragment) {
        return fragment.delayHandler;
    }

    public static Handler getDelayHandler(ChatFragment fragment) {
        return fragment.delayHandler;
    }

    public static ComboClickView comboViewOf(ChatFragment fragment) {
        return fragment.comboClickView;
    }

    public static ArrayList<String> getRecentImageUrls(ChatFragment fragment) {
        return fragment.recentImageUrls;
    }

    public static void setRecentImageUrls(ChatFragment fragment, List<String> urls) {
        fragment.recentImageUrls = urls == null ? null : new ArrayList<>(urls);
    }

    public static String getTargetUserId(ChatFragment fragment) {
        return fragment.targetUserId;
    }

    public static List<GroupMemberInfo> getGroupMembers(ChatFragment fragment) {
        return fragment.groupMembers;
    }

    public static int getFamilyIdOf(ChatFragment fragment) {
        return fragment.familyId;
    }

    public static FamilyWrap familyWrapOf(ChatFragment fragment) {
        return fragment.familyWrap;
    }

    public static void saveFamilyWrap(ChatFragment fragment, FamilyWrap wrap) {
        fragment.familyWrap = wrap;
        fragment.family = wrap;
    }

    public static GiftNumberView getGiftNumberView(ChatFragment fragment) {
        return fragment.giftNumberView;
    }

    public static LayoutDanmuMessageBinding getDanmuBinding(ChatFragment fragment) {
        return fragment.danmuBinding;
    }

    public static boolean isBlocked(ChatFragment fragment) {
        return fragment.isInBlackList;
    }

    /** A gift needs a receiver: the tip, then the member selector with the given codes. */
    public static void showTipWithCodes(ChatFragment fragment, String tip, int requestCode, int scene) {
        ToastUtil.toastShortMessage(tip);
        fragment.openMemberSelector(requestCode, scene);
    }

    public static void showHint(ChatFragment fragment, String tip, int requestCode, int scene) {
        showTipWithCodes(fragment, tip, requestCode, scene);
    }

    /** The gift panel's mic tab: pick the members on the mics. */
    public static void showMicTip(ChatFragment fragment, int index, int scene) {
        fragment.openMemberSelector(130, scene);
    }

    public static void onUserInfoReceived(ChatFragment fragment, V2TIMUserInfo sender) {
        fragment.updateUnreadCount(sender);
    }

    public static void showSubsidyRecord(ChatFragment fragment, UserSubsidyRecord record) {
        fragment.showSubsidyLayout(record);
    }

    public static void showReciprocalGifts(ChatFragment fragment, GiftEvent event) {
        fragment.showReciprocalGiftsDialog(event);
    }

    public static void scrollToAtInfo(ChatFragment fragment, V2TIMGroupAtInfo info) {
        fragment.scrollToAtMessage(info);
    }

    public static void playMessageGift(ChatFragment fragment, MessageGiftEvent event, GiftListBean gift) {
        fragment.sendGiftEvent(event, gift);
    }

    public static void loadOnlineCount(ChatFragment fragment) {
        fragment.refreshOnlineCount();
    }

    public static void handleRedPacketStatus(ChatFragment fragment, CheckRedPacketStatusResult result) {
        fragment.checkRedPacketStatus(result);
    }

    public static void handleDanmuMessage(ChatFragment fragment, MessageEvent event) {
        fragment.onDanmuMessage(event);
    }

    public static void handleBottomTasks(ChatFragment fragment, BottomTaskResponse response) {
        fragment.bottomTaskResponse = response;
    }

    public static void refreshBottomTasks(ChatFragment fragment) {
        fragment.updateFreeBag();
    }

    /** 收藏 of a sticker message: the sticker is added to the favourites (moveEmoji pins one kept already). */
    public static void collectEmoticon(ChatFragment fragment, Emoji emoji) {
        fragment.addEmoticon(emoji);
    }

    public static void accessShowGiftDialog(ChatFragment fragment, GiftListBean gift, int index) {
        fragment.showGiftDialog2(gift, index);
    }

    public static String getChatId(ChatFragment fragment) {
        return fragment.getChatId();
    }

    /** The airdrop picked in the airdrop dialog is sent to the family. */
    public static void handleAirdrop(ChatFragment fragment, Airdrop airdrop) {
        fragment.sendAirdropMessage(airdrop);
    }

    public static boolean isAssistantChat(ChatFragment fragment) {
        return YouMengtEventProvider.ONLINE_ASSISTANT.equals(fragment.chatTag);
    }

    @Override
    public int getLayoutId() {
        return com.cy.yuetian.R.layout.chat_fragment;
    }

    public boolean isGroupChat() {
        return chatInfo != null && chatInfo.isGroup();
    }

    public boolean isC2CChat() {
        return chatInfo != null && chatInfo.isC2C();
    }

    public final void loadPinnedState() {
        // 初始化会话置顶状态
        ConversationManagerKit.getInstance().getOneConversation("c2c_" + chatInfo.getId(), new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                ChatFragment.setConversationPinned(ChatFragment.this, v2TIMConversation.isPinned());
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    public final void createLantaRen() {
        getVoicePartyViewModel().createLantaRen(new ResponseObserver<VoicePartyList>() {
            @Override
            public void onSuccessful(GamResponse<VoicePartyList> voicePartyListGamResponse) {
                if (voicePartyListGamResponse.getResultCode() == 0) {
                    VoicePartyList voiceInfo = voicePartyListGamResponse.getData();
                    if (voiceInfo == null) {
                        ArrayMap param = new ArrayMap();
                        param.put("familyId", "" + ChatFragment.getFamilyIdOf(ChatFragment.this));
                        PointReporter.INSTANCE.recordEventDup("familychat_createroom_click", param);
                    } else {
                        getVoicePartyViewModel().joinLantaRen(requireContext(), voiceInfo);
                    }
                } else {
                    ArrayMap param = new ArrayMap();
                    param.put("familyId", "" + ChatFragment.getFamilyIdOf(ChatFragment.this));
                    PointReporter.INSTANCE.recordEventDup("familychat_createroom_click", param);
                }
            }
        });
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    public final void pickAndSendImage() {
        MediaHelper.getInstance().pickPhotos(false, getActivity(), new SelectCallback() {

            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {

                if (photos != null && !photos.isEmpty()) {
                    ImageCompressUtils.compress(getContext(), new File(photos.get(0).path), new ImageCompressUtils.CompressCallback() {
                        @Override
                        public void OnDone(File file) {
                            if (getActivity() == null) return;
                            Uri urlTemp = AudioPathUtils.getUriForFile(getContext(), file);
                            if (urlTemp != null) {
                                MessageInfo messageInfo = MessageInfoUtil.buildImageMessage(urlTemp, true);
                                sendChatMessage(messageInfo);
                            }
                        }

                        @Override
                        public void OnDone(List<File> fileList) {

                        }

                        @Override
                        public void OnFail() {

                        }
                    });
                }
            }
        });
    }

    @Override
    public void onGiftSelected(GiftListBean gift) {
        giftPlayView.receiveGift(presenter.toFamilyGiftModel(gift));//显示特效
    }

    @Override
    public void showRewardGiftDialog(List<GiftListBean> data) {
        DialogHelper.getInstance().showRewardGiftDialog(getActivity(), data, this::sendRewardGift);
    }

    public int mapBannerTypeToCode(int type) {
        if (type == 1) {
            return 0;
        }
        if (type == 2) {
            return 0;
        }
        if (type == 3) {
            return 2;
        }
        if (type == 4) {
            return 1;
        }
        return 0;
    }

    public final void loadUnreadCount() {
        ConversationManagerKit.getInstance().getUnreadMessageCountByFilter(this::updateNextButton);
    }

    public final int getCrystalLevel() {
        return AppRuntimeKt.getCurrentUserExt().getCrystalLevel();
    }

    public final int getLeftFreeBulletMsgCount() {
        return AppRuntimeKt.getCurrentUserExt().getLeftFreeBulletMsgCount();
    }

    public final int getMaxCardLevel() {
        return AppRuntimeKt.getCurrentUserExt().getMaxCardLevel();
    }

    public final void startFamilyDataActivity(String uid, String currencyName, long currencyNum) {
        startActivity(new Intent(requireActivity(), FamilyDataActivity.class)
                .putExtra("extraCommon", Integer.parseInt(uid))
                .putExtra("extraCommon2", currencyName)
                .putExtra("extraCommon3", currencyNum * 1000L));
    }

    @Override
    public ComboClickView getComboClickView() {
        return this.comboClickView;
    }

    @Override
    public boolean isGiftIdListUnchanged() {
        return originalGiftIdList.equals(giftIdList);
    }

    public void refreshGiftDialog() {
        requestWatchManCheck(false);
    }

    @Override
    public void onBannerListLoaded(List<BannerBean> bannerList) {
        showFamilyBanners(bannerList);
    }

    @Override
    public void onChatResume() {
    }

    private void setDefaultCardType(int defaultType) {
        setCurrentCardType(4);
    }

    public void showCommonCenterDialog(String currencyName) {
        DialogHelper.getInstance().showCommonCenterDialog(getContext(), currencyName);
    }

    private void applyStealthMode(int flag) {
        presenter.setStealth(this, chatInfo.getId(), flag);
    }

    private void showBuyVipDialog() {
        DialogHelper.getInstance().showBuyVipDialog(getContext(), "");
    }

    public final void checkRedPacketStatus(CheckRedPacketStatusResult result) {
        checkRedPacket(result, o -> onRedPacketChecked(result, o));
    }

    public final void sendCpBlessingMessage(MessageInfo info, String position) {
        familyViewModel.getFamilyWelcomText("CP_BLESSING", new ResponseObserver<FamilyWelComeText>(this) {
            @Override
            public void onSuccessful(GamResponse<FamilyWelComeText> homeBeanGamResponse) {
                if (homeBeanGamResponse.getData() != null) {
                    if (CollectionUtils.isNotEmpty(homeBeanGamResponse.getData().getTexts())) {
                        if (!StringUtils.isEmpty(position) && position.equals("TEXT_AT_CP")) {

                            //  @CP 需要设置自定义信息
                            info.getTimMessage().setLocalCustomInt(1);
                            String data = info.getTimMessage().getCloudCustomData();

                            JSONObject object;

                            try {
                                ArrayList<String> atUserlist = new ArrayList<>(2);
                                Map<String, String> atUserMap = new HashMap<>(2);

                                object = new JSONObject(data);
                                JSONArray atUserList = object.optJSONArray("atUserList");
                                JSONObject atUserMaps = object.optJSONObject("atUserMap");
                                for (int i = 0; i < atUserList.length(); i++) {
                                    String userId = atUserList.getString(i);
                                    atUserlist.add(userId);
                                    atUserMap.put(userId, atUserMaps.optString(userId));
                                }


                                sendAtMessage(atUserlist, atUserMap, homeBeanGamResponse.getData().getTexts().get(0), "TEXT_AT_CP");

                            } catch (Exception e) {

                            }

                        } else {
                            //  @CP 需要设置自定义信息
                            info.getTimMessage().setLocalCustomInt(1);
                            ArrayList<String> atUserlist = new ArrayList<>(2);
                            Map<String, String> atUserMap = new HashMap<>(2);
                            V2TIMMessage timMessage = info.getTimMessage();
                            if (timMessage == null) {
                                return;
                            }
                            String data = timMessage.getCloudCustomData();
                            V2TIMCustomElem v2TimMessage = timMessage.getCustomElem();
                            JsonUtils.getString(data, "");
                            if (v2TimMessage == null) {
                                return;
                            }
                            if (v2TimMessage.getData() == null) {
                                return;
                            }
                            String string = new String(v2TimMessage.getData());
                            try {
                                String content = new JSONObject(string).getString("content");
                                JSONObject toMember = JsonUtils.getJSONObject(content, "toMember", null);
                                JSONObject FromMember = JsonUtils.getJSONObject(content, "fromMember", null);
                                String name = toMember.getString("nickName");
                                String Fromname = FromMember.getString("nickName");
                                String userId = toMember.getString("userId");
                                String fromUserId = FromMember.getString("userId");
                                atUserlist.add(userId);
                                atUserlist.add(fromUserId);
                                atUserMap.put(userId, name);
                                atUserMap.put(fromUserId, Fromname);
                                sendAtMessage(atUserlist, atUserMap, homeBeanGamResponse.getData().getTexts().get(0), "TEXT_AT_CP");
                                if (ChatFragment.getChatLayoutOf(ChatFragment.this) != null
                                        && ChatFragment.getChatLayoutOf(ChatFragment.this).getMessageLayout().getAdapter() != null) {
                                    if (!StringUtils.isEmpty(position)) {
                                        ChatFragment.getChatLayoutOf(ChatFragment.this).getMessageLayout().getAdapter()
                                                .notifyItemChanged(Integer.parseInt(position));
                                    }
                                }

                            } catch (Exception e) {

                            }
                        }
                    }

                }
            }
        });
    }

    private void scrollMessageToEnd() {
        chatLayout.getMessageLayout().scrollToEnd();
    }


    private void showFirstUnreadMessage(View view) {
        ConversationManagerKit.getInstance().getFirstUnreadMessage(chatInfo.getId(), info -> onFirstUnreadMessage(info));
    }

    private void resetPageNum() {
        presenter.pageNum = 1;
    }

    /** A row newly shown above the input (family tasks) shrinks the list: keep its end in view. */
    private void onFamilyTasksShown() {
        scrollMessageToEnd();
    }

    /** The free-bag row newly shown above the input shrinks the list: keep its end in view. */
    private void onFreeBagInitialized() {
        scrollMessageToEnd();
    }

    /** One refresh after a burst of incoming messages: the list shows the latest. */
    private void refreshAfterSend() {
        scrollMessageToEnd();
    }

    /** The airdrop dialog reached the end of its records: the next page. */
    private void loadMoreRecords() {
        presenter.pageNum++;
        presenter.loadAirdropRecords(getFamilyViewModel());
    }

    /** After "@all" or members are put in the input, the keyboard opens to go on typing. */
    private void afterAtAllInput() {
        showSoftInput();
    }

    private void afterAtMembersInput() {
        showSoftInput();
    }

    /** The title bar's follow button: follow the peer. */
    private Unit onFollowClicked(View view) {
        presenter.addLike(requireActivity(), TimeFormatUtils.parseLong(chatInfo.getId()));
        return null;
    }

    /** The unread count of the other chats, on the title bar's back button. */
    private void updateNextButton(int unread) {
        if (chatLayout != null) {
            chatLayout.getChatTitleBarView().setVisibleUnreadNum(unread);
        }
    }

    /** The airdrop dialog closed: the next one starts at the first page of records. */
    private void onAirdropDismissed() {
        airdropDialog = null;
        resetPageNum();
    }

    /**
     * 系统弹出键盘
     */
    private void showSoftInput() {
        KeyboardUtils.showSoftInput(chatLayout.getInputLayout().getInputText());
    }

    private void initKeyboardPanel() {
        // 将页面与输入区域关联
        chatLayout.onKeyBoardPanelCreate(this);

    }

    private void sendAirdropMessage(Airdrop airdropDtl) {
        presenter.sendAirdrop(getFamilyViewModel(), "" + familyId, airdropDialog.getDelay(), airdropDtl);
    }

    private void sendRewardGift(GiftListBean gift) {
        presenter.sendGiftAndMark(getActivity(), chatInfo.getId(), "" + gift.getId(), false, null);
    }

    public final void noOpBlankAction() {
    }

    public final boolean isGiftIdListEqual(List<Integer> list1, List<Integer> list2) {
        return list1.equals(list2);
    }

    private kotlin.Unit onLikeClicked(View voiceCancel) {
        presenter.addLike(requireActivity(), Long.parseLong(chatInfo.getId()));
        return null;
    }

    private void onInputPanelClicked(View voiceCancel) {
        handleBlackListClick();
    }

    public boolean handleBackPressed() {
        return chatLayout != null && chatLayout.hookSystemBackByPanelSwitcher();
    }

    @Override
    public void onMessageLayoutReady() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showGiftDialog() {
        showGiftDialog2(null, 0);
    }

    /** The chat's ids that every click report of the page carries. */
    public Map<String, String> getReportParams() {
        return reportParams;
    }

    public boolean isInBlackList() {
        return isInBlackList;
    }

    /** The pair's intimacy (heart value) as the detail and the gifts since have set it. */
    public String getIntimacy() {
        return beginnerLevel;
    }

    /** Intimacy from which pictures and collected emoji can be sent. */
    public double getMediaIntimacyLimit() {
        return chatDetail2 == null ? 0 : chatDetail2.getImgCloseNumLimit();
    }

    /** Intimacy from which a location can be sent. */
    public double getLocationIntimacyLimit() {
        return chatDetail2 == null ? 0 : chatDetail2.getLocationCloseNumLimit();
    }

    public FamilyWrap getFamilyDetail() {
        return familyWrap;
    }

    public String logTag() {
        return logTag;
    }

    /** Family messages go out as danmu from now on. */
    public void enableDanmu() {
        danmuEnabled = true;
        updateInputHint();
    }

    /** The danmu switch of the input; switching it off sends plain messages again. */
    public void onDanmuSwitchChanged(boolean checked) {
        if (!checked) {
            danmuEnabled = false;
            chatLayout.getInputLayout().getInputText().setHint("");
        }
    }

    /** A tapped gift message opens the gift panel on that gift. */
    public void showGiftDialog(FamilyGiftModel model) {
        GiftListBean bean = new GiftListBean();
        bean.setId((int) TimeFormatUtils.parseLong(model.getGiftId()));
        bean.setTitle(model.getGiftName());
        bean.setStaticImgUrl(model.getImageUrl());
        showGiftDialog2(bean, 0);
    }

    /** Kept for view models made while the fragment is not attached (see getFamilyViewModel). */
    public BaseActivity mActivity;

    /** A gift sent from the panel shows in the gift-count strip above the input. */
    public static void sendGiftMessage(ChatFragment fragment, boolean isSelf, String nickName, String headUrl,
            String giftName, String giftUrl, int giftNum) {
        fragment.showGiftNumber(isSelf, nickName, headUrl, giftName, giftUrl, giftNum);
    }

    /** The video preview's start button: the video call with the peer (1 = video). */
    public static void switchToPage(ChatFragment fragment, int callType) {
        fragment.startVideoCall(callType);
    }

    /** A text message went out: the list shows it and the free-message tasks are fetched again. */
    public static void onMessageSent(ChatFragment fragment) {
        fragment.scrollMessageToEnd();
        fragment.loadBottomTasks();
    }

    /** The family's members as the latest family reply has them, for the gift panel and @. */
    public static void updateFamilyMembers(ChatFragment fragment, FamilyWrap wrap) {
        fragment.familyWrap = wrap;
        if (fragment.chatInfo instanceof GroupInfo) {
            fragment.refreshGroupMembers((GroupInfo) fragment.chatInfo);
        }
    }

    /** Runs the action once the family is loaded (the load shows its progress and errors). */
    public static void runWhenFamilyReady(ChatFragment fragment, Runnable action) {
        fragment.loadFamily(action);
    }

    /** The group title: the family's data page, once the family is known. */
    public final void showGroupPanel() {
        if (familyWrap != null) {
            startActivity(new Intent(requireActivity(), FamilyDataActivity.class).putExtra("extraCommon", familyWrap.getFamily().getId()));
        } else {
            runWhenFamilyReady(this, () -> {
                if (familyWrap != null) showGroupPanel();
            });
        }
    }

    /** Switches the online-count polling on (a fresh count now) or off (pending polls dropped). */
    public final void setRefreshEnabled(boolean enabled) {
        if (enabled) {
            refreshOnlineCount();
        } else {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    /** The title area changed height (risk tip shown or hidden): the layouts below follow. */
    public final void refreshLayout() {
        scheduleLayoutMargin();
    }

    /** The device check answered: its token goes with the next messages, and a watch-man check reports the chat. */
    public final void onWatchManResult(boolean watchMan, String token) {
        MessageInfoUtil.ydToken = token;
        if (watchMan && chatInfo != null && getActivity() != null) {
            presenter.sendAntiCheatMessage(this, chatInfo.getId(), chatInfo.getId(), chatInfo.isC2C());
        }
    }

    public final void onBannerItemClicked(RechargeResponse response, Object data, int position, View itemView) {
        onBannerClick(response, data, position, itemView);
    }

    /** The chat is ready: the draft, the pinned state and the unread count of the other chats. */
    public final void prepareChatStatus() {
        if (chatInfo == null) return;
        presenter.loadDraftText(chatInfo.getId());
        if (chatInfo.isC2C()) {
            loadPinnedState();
        }
        loadUnreadCount();
    }

    /** The online-member panel opened or closed: the gift notice moves below it. */
    public final void showOnlineMemberPanel(boolean shown) {
        updateGiftNotifyMargin(shown);
    }

    /** The guard dialog answered: its text as a toast and the tip message marked done. */
    public final void onGuardApplyResult(MessageInfo info, String result) {
        updateTipMessage(info, result);
    }

    /** The family background is reloaded once a minute has passed since the last load. */
    public final void refreshBackground() {
        if (!isAdded() || isDetached()) return;
        if (SystemClock.elapsedRealtime() - lastActiveTime >= 60000) {
            loadFamilyBackground();
        }
    }

    public final void setBlackState(boolean black) {
        updateTitleMenu(black);
    }

    public final void updateBlackState(boolean black) {
        updateInputState(black);
    }

    /** A blacklisted chat closes the keyboard and the input panels; the menu shows the state. */
    public final void updateInputState(boolean black) {
        if (black && chatLayout != null) {
            chatLayout.getInputLayout().hideSoftInput();
            chatLayout.getInputLayout().hideInputMoreLayout();
        }
        updateTitleMenu(black);
    }

    /** The title's menu and follow button after a follow or blacklist change. */
    public final void updateTitleMenu(boolean black) {
        isFollowed = isLiked;
        showMoreMenu(black);
        if (chatLayout != null) {
            chatLayout.getChatTitleBarView().isFollow(isLiked);
        }
    }

    /** No quick messages to offer: the quick row goes and the free bag may show. */
    public final void onNoQuickMessage() {
        chatLayout.getInputLayout().setHideFastMessage();
        updateFreeBag();
    }

    public final void onAirdropClicked(AirdropDetails details, View view) {
        onAirdropClick(details, view);
    }

    /** The chat's family as the fragment holds it now: roles, notice and invite menu. */
    public final void updateFamily(FamilyWrap family) {
        familyWrap = family;
        onFamilyLoaded(family);
        refreshInviteMenu();
    }

    public final kotlin.Unit onStyleRedPacketClosed(int position) {
        return refreshMessageAt(position);
    }

    public final kotlin.Unit onStatusRedPacketClosed(int position) {
        return refreshMessageItem(position);
    }

    /** The family group chat's one-time steps: the owner's protocol, saved reciprocal gifts, the online count. */
    public final void setupFamilyGroup(FamilyWrap wrap, GroupInfo groupInfo) {
        if (groupInfo == null) return;
        familyId = groupInfo.getFamilyId();
        checkOwnerProtocol(wrap, groupInfo);
        restoreGiftReciprocal(groupInfo);
        refreshOnlineCount();
    }

    /** The family's members but the current user (as the member picker leaves him out), kept for the gift panel and cached per user and group. */
    public final void refreshGroupMembers(GroupInfo groupInfo) {
        FamilyViewModel viewModel = getFamilyViewModel();
        if (viewModel == null || groupInfo == null) return;
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> viewModel.loadAllFamilyMembers(groupInfo.getFamilyId(), new ResponseObserver<com.zy.gamapp.family.FamilyMembers>(this) {
            @Override
            public void onSuccessful(GamResponse<com.zy.gamapp.family.FamilyMembers> response) {
                if (response.getResultCode() != 0 || response.getData() == null || response.getData().getMembers() == null) {
                    return;
                }
                List<FamilyMemberListItem> members = new ArrayList<>();
                for (FamilyMemberListItem member : response.getData().getMembers()) {
                    if (!UserInfo.getInstance().getUserId().equals(member.getUserId())) members.add(member);
                }
                familyMembers.clear();
                familyMembers.addAll(members);
                giftIdList.clear();
                for (FamilyMemberListItem member : members) {
                    giftIdList.add(TimeFormatUtils.parseIntOrZero(member.getUserId()));
                }
                String key = UserInfo.getInstance().getUserId();
                if (familyWrap != null && familyWrap.getFamily() != null) {
                    key = key + "_" + familyWrap.getFamily().getGroupId();
                }
                DatabasePreferences.getSharedInstance().putString(key, GsonUtils.toJson(members));
                presenter.saveFamilyMembers(familyMembers, groupInfo.getId());
            }
        }));
    }

    /** Stealth confirmed: the peer no longer sees this user online. */
    public final void setOnlineVisibility(int position) {
        applyStealthMode(1);
        isStealth = true;
        updateStealthMenuItem(position);
    }

    /** The page became visible or hidden: the layout resumes or pauses with it. */
    public final void setChatActive(boolean active) {
        isVisibleToUser = active;
        if (chatLayout == null) return;
        if (active) {
            chatLayout.onResume();
        } else {
            chatLayout.onPause();
        }
    }

    /** A message of the peer came in or changed: its intimacy and reward data apply. */
    public final void onPeerMessage(V2TIMMessage msg) {
        if (msg.getCustomElem() != null && msg.getCustomElem().getData() != null) {
            updateIntimacyLevel(msg);
        }
        updateCloseNum(msg);
    }

    /** The family notice's "邀请好友": the list of users to invite. */
    public final void showCpDialog() {
        showShareUserList();
    }

    /**
     * An invite card to a family: apply to join it through the sender's invite. The card carries
     * no expiry (its message time is when it was sent), so none is checked.
     */
    public final void openRedPackage(String familyIdTarget, String fromUser, long timestamp) {
        applyForFamily(fromUser, familyIdTarget, 0);
    }

    /** A voice (0) or video (1) call card: the call with the card. */
    public final void useCallCard(int type, long cardId) {
        startCall(type, cardId);
    }

    public final void receiveLuckyBagReward(ChatQuickControlItem item) {
        sendQuickControlItem(item);
    }

    public final void startAudioRecord(IPermissionsCallBack callBack) {
        requestRecordPermission(callBack);
    }

    public final void takePhoto() {
        requestPhotoPermission();
    }

    public final void pickPhoto() {
        pickAndSendImage();
    }

    public final void showGiftPanel(GiftListBean bean, int tab) {
        showGiftDialog2(bean, tab);
    }

    public final void openEmojiSearch() {
        showEmoticonSearch();
    }

    /** A collected emoji moved to the front of the collection. */
    public final void moveEmoji(Emoji emoji) {
        ChatViewModel viewModel = getChatViewModel();
        if (viewModel == null) return;
        int id;
        try {
            id = Integer.parseInt(emoji.getId());
        } catch (NumberFormatException e) {
            return;
        }
        viewModel.moveLikeEmotionToFront(id, new LifecycleResponseCallback<Empty>(this) {
            @Override
            public void onSuccessful(GamResponse<Empty> response) {
                super.onSuccessful(response);
            }
        });
    }

    public final kotlin.Unit onReciprocalGiftSend(GiftEvent giftEvent, ReciprocalGiftsDialog dialog) {
        return sendReciprocalGift(giftEvent, dialog);
    }

    public final void onLuckyBagResponse(GetLuckyBagResponse response) {
        onLuckyBagLoaded(response);
    }

    /** The family's task list after its confs changed. */
    public final void refreshConfs() {
        toggleFamilyTasks();
    }

    /** The title menu (built by showMoreMenu): each item by its text. */
    public final void onMenuItemClick(int position) {
        if (bottomPopup == null || position < 0 || position >= bottomBeans.size()) return;
        String name = bottomBeans.get(position).getName();
        if (name == null) return;
        if (name.equals("\u5728\u7ebf\u5bf9TA\u9690\u8eab")) {
            if (SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_is_vip", false)) {
                showHideOnlineDialog(position);
            } else {
                showStealthDialog();
            }
        } else if (name.equals("\u53d6\u6d88\u5728\u7ebf\u5bf9TA\u9690\u8eab")) {
            applyStealthMode(0);
            isStealth = false;
            markStealthMenuItem(position);
        } else if (name.equals("\u5173\u6ce8")) {
            presenter.addLike(requireActivity(), TimeFormatUtils.parseLong(chatInfo.getId()));
        } else if (name.equals("\u53d6\u6d88\u5173\u6ce8")) {
            presenter.cancelLike(this, TimeFormatUtils.parseLong(chatInfo.getId()));
        } else if (name.equals("\u4fee\u6539\u5907\u6ce8")) {
            showRemarkNameDialog(chatInfo.getChatName() == null ? "" : chatInfo.getChatName());
        } else if (name.equals("\u6d88\u606f\u7f6e\u9876") || name.equals("\u53d6\u6d88\u7f6e\u9876")) {
            boolean pin = !isPinned;
            V2TIMManager.getConversationManager().pinConversation("c2c_" + chatInfo.getId(), pin, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    setConversationPinned(ChatFragment.this, pin);
                    updateTitleMenu(isInBlackList);
                }

                @Override
                public void onError(int code, String desc) {
                    ToastUtil.toastShortMessage(desc);
                }
            });
        } else if (name.equals("\u62c9\u9ed1") || name.equals("\u53d6\u6d88\u62c9\u9ed1")) {
            handleBlackListClick();
        } else if (name.equals("\u4e3e\u62a5")) {
            openReport();
        }
        bottomPopup.dismiss();
    }

    /** A gift request answered: a sent gift (code 0) counts towards the combo, and the free bag follows. */
    public final void onGiftResult(int code, int value) {
        if (code != 0) return;
        presenter.addStartGiftNum(value);
        loadBottomTasks();
    }

    /** The limited gift bag was bought: its banner goes. */
    public final kotlin.Unit onLimitRechargeConfirm() {
        setCurrentCardType(4);
        return null;
    }

    public final void observeChatViewModel(ChatViewModel viewModel) {
        observeLuckyBag(viewModel);
    }

    /** Someone applied to join the family: the elder's notice counts them again. */
    public final void onApplyRequest(String message) {
        FamilyWrap wrap = familyWrap != null ? familyWrap : FamilyCache.getFamilyWrap();
        if (wrap != null) {
            onFamilyLoaded(wrap);
        }
    }

    public final kotlin.Unit onMoreClicked(View view) {
        showBottomPopup();
        return null;
    }

    public final void onBannerMoved(int x, int y) {
        setBannerMetrics(x, y);
    }

    public final void onKeyboardHeightChanged(int height) {
        adjustFloatingWindow(height);
    }

    /** The system notices for this page, in one dialog. */
    public final void showAnnouncementDialog(List<AnnouncementResponse.Announcement> announcements, String pagePosition) {
        if (getContext() == null) return;
        com.zy.gamapp.ui.home.announcement.AnnouncementDialog dialog = new com.zy.gamapp.ui.home.announcement.AnnouncementDialog(requireContext());
        dialog.setList(announcements);
        dialog.observeLifecycle(this);
        dialog.setPagePosition(pagePosition);
        new XPopup.Builder(requireContext()).asCustom(dialog).show();
    }

    public final void showRedPacketStatus(CheckRedPacketStatusResult result) {
        if (result == null || result.getRedPacket() == null) return;
        showRedPacket(result, null);
    }

    /** The elder's management center, after the family is loaded again. */
    public final void reloadChatPage() {
        loadFamily(this::showUserManagerDialog);
    }

    /** A card (banner) type that no longer applies: 4 is the limited gift bag. */
    public final void setCurrentCardType(int type) {
        if (bannerAdapter != null) {
            removeBanner(type);
        }
    }

    /** A family page to open in this chat; a link that ends in "familyId=" gets this chat's family id. */
    public final void onTextCommand(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (url.endsWith("=")) {
            openFamilyWeb(url);
        } else {
            TranslucentWebActivity.start(requireActivity(), url, "");
        }
    }

    public final void onNotifyBarrage(NotifyBarrageMessage message) {
        showFamilyGiftNotify(message);
    }

    public final void onGiftMessageLite(MessageGiftEvent event) {
        onMessageGiftEvent(event);
    }

    /** The group's family and its online count, after the group info. */
    public final void refreshGroupData() {
        loadFamily(null);
        refreshOnlineCount();
    }

    public final void refreshBottomTip() {
        updateScrollBottomVisibility();
    }

    public final void showFreeTips(String tips) {
        ToastUtil.toastShortMessage(tips);
    }

    /** The guard banners after a guard change. */
    public final void refreshGuardState() {
        refreshBanners();
    }

    public final void showFamilyWrap(FamilyWrap wrap) {
        if (wrap == null) return;
        updateFamily(wrap);
        updateFamilyBanner(wrap);
    }

    public final void sendCustomMessage(MessageInfo info, String position, JSONObject localCustomData, String userId, String giftType) {
        handleNewComer(info, position, localCustomData, userId, giftType);
    }

    public final void onMessageItemClick(View view, int position, MessageInfo info) {
        showMessageMenu(view, position, info);
    }

    public final void onGroupAtInfo(V2TIMGroupAtInfo info) {
        scrollToAtMessage(info);
    }

    /** Redraws the message list and shows its end. */
    public final void refreshChatView() {
        if (chatLayout == null) return;
        if (chatLayout.getMessageLayout().getAdapter() != null) {
            chatLayout.getMessageLayout().getAdapter().notifyDataSetChanged();
        }
        scrollMessageToEnd();
    }

    /** The first unread message of this chat: the list scrolls to it when it is loaded. */
    public final void onFirstUnreadMessage(MessageInfo info) {
        if (info == null || chatLayout == null || chatLayout.getChatManager().getCurrentProvider() == null) {
            ToastUtil.toastShortMessage("暂无未读消息");
            return;
        }
        List<MessageInfo> messages = chatLayout.getChatManager().getCurrentProvider().getDataSource();
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messages.get(i).getId(), info.getId())) {
                chatLayout.getMessageLayout().scrollToPosition(i);
                return;
            }
        }
        scrollMessageToEnd();
    }

    /** A gift of several from someone else: the gift-count strip, as for one's own gifts. */
    public static void showGiftNotice(ChatFragment fragment, boolean isSelf, String nickName, String headUrl,
            String giftName, String giftUrl, int giftNum) {
        fragment.showGiftNumber(isSelf, nickName, headUrl, giftName, giftUrl, giftNum);
    }

    /** The guard dialog from a guard message or the input; guarded offers the lovers' guard. */
    public final void openGuard(MessageInfo info, boolean guarded) {
        showGuardApplyDialog(info, guarded);
    }

    /** The found red packet message (or null): its dialog. */
    public final Object onRedPacketChecked(CheckRedPacketStatusResult result, Object message) {
        return showRedPacket(result, message);
    }

    /** The peer's avatar in the title bar. */
    public final void onHeadAvatarClick(View view) {
        onAvatarClick(view);
    }

    /** The title bar's menu of a one-to-one chat. */
    public final void onRightMenuClick(View view) {
        onSettingsClick(view);
    }

    /** The risk tip: the anti-fraud page the chat detail names. */
    public final void onAntiFraudClick(View view) {
        if (TextUtils.isEmpty(antiFraudUrl) || getActivity() == null) return;
        WebActivity.launchWithTitle(getActivity(), H5Urls.withCommonParams(antiFraudUrl), "");
    }

    /** The intimacy skin behind the title: the intimacy page. */
    public final void onTitleBgClick(View view) {
        onIntimacyClick(view);
    }

    /** The head on the title's left: the peer's profile, or the family in a group chat. */
    public final void onUserClick(View view) {
        if (chatInfo != null && chatInfo.isGroup()) {
            onGroupClick(view);
        } else {
            onAvatarClick(view);
        }
    }

    /** The elders' management entry in the title bar. */
    public final void onEntryClick(View view) {
        showUserManagerDialog();
    }

    /** A GIF found by the emoji search, tapped: it is sent. */
    public final void onFaceItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onGifItemClick(adapter, view, position);
    }

    /** A sticker picked in the search sheet is sent, as a tapped GIF is. */
    public final void onEmojiSelected(Emoji emoji) {
        if (emoji == null || chatInfo == null) return;
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        sendChatMessage(MessageInfoUtil.buildGifMessage(emoji, chatInfo.getId()));
        RecentEmojiManager.getInstance().insertRecentGifEmoji(emoji);
    }
}
