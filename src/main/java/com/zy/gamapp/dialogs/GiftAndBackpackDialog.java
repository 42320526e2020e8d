/*
 * Shows a bottom-sheet gift panel whose tabs (gifts, backpack, VIP, live, party, family, fans, CP,
 * interact, affinity) are chosen by the host through fragmentFlags and the setters, which must run
 * before the sheet is shown. onViewCreated binds the views, builds the tabs at once or after the
 * backpack request returns, and starts the drill-level fetch. Each tab reports its current gift
 * and count, which drive the heart-value text, the drill-value tip and currentGift, and forwards a
 * send request. sendGift is routed by sceneType and tab to a sendIM network call or to one of the
 * host listeners. Dismissing clears the listeners, and destroying the view stops pending tip
 * timers and cancels this dialog's requests.
 */
package com.zy.gamapp.dialogs;

import app.adapter.FragmentListPagerAdapter2;

import app.dialog.LoadingDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.lantaren.adapter.SeatUserAdapter;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zy.gamlib.base.utils.SvgaUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.DrillResUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qgame.animplayer.AnimView;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.databinding.DialogGiftBackpackBinding;
import com.zy.gamapp.family.BridgeHelper;
import com.zy.gamapp.family.FamilyGiftFragment;
import com.zy.gamapp.family.FamilyMemberListItem;
import com.zy.gamapp.family.InteractGiftFragment;
import com.zy.gamapp.family.affinity.AffinityGiftFragment;
import com.zy.gamapp.family.affinity.MyAffinityAndPlaymateDialogFragment;
import com.zy.gamapp.helper.AnimCacheHelper;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.BackpackResponse;
import com.zy.gamapp.model.responseBean.CpBean;
import com.zy.gamapp.model.responseBean.DrillDataResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.model.responseBean.GiftResponse;
import com.zy.gamapp.model.responseBean.PrivilegeCard;
import com.zy.gamapp.model.responseBean.SendGiftResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.chat.chat.BackpackFragment;
import com.zy.gamapp.ui.chat.chat.GiftCpFragment;
import com.zy.gamapp.ui.chat.chat.GiftFragment;
import com.zy.gamapp.ui.chat.chat.VipKnapsackFragment;
import com.zy.gamapp.ui.live.bean.PlayBill;
import com.zy.gamapp.ui.live.fragment.FansGiftFragment;
import com.zy.gamapp.ui.live.fragment.LiveGiftFragment;
import com.zy.gamapp.ui.mine.drill.DrillActivity;
import com.zy.gamapp.dialogs.DrillViewModel;
import com.zy.gamapp.ui.lantaren.bean.SeatUser;
import com.zy.gamapp.ui.lantaren.fragment.PartyGiftFragment;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.LogUtils2;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.widgets.CustomTabLayout;

import recharge.RechargeConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 礼物背包弹窗
 * 支持场景：普通聊天、公会聊天、直播间、语音房
 */
public class GiftAndBackpackDialog extends BottomSheetDialogFragment {
    /**
     * Two special values of a gift's banner redirect. onBannerClick compares bannerRedirectUrl
     * with them: the first opens the recharge dialog and the second opens the VIP purchase dialog
     * instead of a web page.
     */
    public static String rechargeDialogTag = "recharge_dialog";
    public static String buyVipDialogTag = "buy_vip_dialog";

    /**
     * 场景类型
     */
    public enum SceneType {
        /** 普通聊天 */
        CHAT,
        /** 公会聊天 */
        FAMILY,
        /** 直播间 */
        LIVE,
        /** 语音房 */
        PARTY
    }

    /**
     * 礼物操作监听器
     */
    public interface GiftActionListener {
        /**
         * Called from onFamilyClick with 130 when the current tab is the family, VIP, interact or
         * affinity tab, and with 131 when it is the backpack tab.
         */
        void onTabAction(int action);

        /**
         * Reached only through sendGiftSelection, which the backpack tab uses in the FAMILY scene.
         */
        void onGiftSelect(GiftListBean giftListBean, int lastGiftNumber);

        /**
         * Called by sendGiftToSeats with a list holding the single CP user id when the CP tab
         * sends a gift.
         */
        void onMicGiftSend(GiftListBean selectedGift, int lastGiftNumber, ArrayList<Integer> seatNums);

        /**
         * Called by sendGiftToSeats when no single user is targeted, as in family-scene sends from
         * the family, interact and VIP tabs.
         */
        void sendGift(GiftListBean giftListBean, int lastGiftNumber);
    }

    /**
     * 用户操作监听器
     */
    public interface UserActionListener {
        /**
         * Receives chatInfo's id when the anchor avatar is tapped. The tap is ignored while
         * chatInfo is null.
         */
        void onUserSelected(String id);

        /**
         * Called from onDismiss after the sheet closes, as long as the listener has not been
         * cleared yet.
         */
        void dismiss();
    }

    /**
     * 礼物发送监听器
     */
    public interface GiftSendListener {
        /**
         * Fired by confirmGiftSend, which the backpack tab's useProp triggers only in the LIVE
         * scene.
         */
        void onGiftSent(GiftListBean giftListBean, int lastGiftNumber);

        /**
         * Fired after a successful sendGiftOverIm with no moment id, by showDynamicGiftDialog, and
         * by the preview and selection helpers. notifyGiftSelected keeps the sheet open; the
         * others close it.
         */
        void onGiftPreview(GiftListBean giftListBean, int lastGiftNumber);

        /**
         * Fired by notifyGiftChosen and notifyGiftConfirmed, which both close the sheet
         * afterwards.
         */
        void onGiftConfirm(GiftListBean giftListBean, int lastGiftNumber);
    }

    /**
     * 直播间专属监听器
     */
    public interface LiveGiftCallback {
        /**
         * Triggered when a visible banner whose redirect value is the fans-group marker is tapped.
         */
        void onJoinWelviLio();

        /**
         * Receives sends from the fans tab through sendGiftToLiveRoom, which then closes the
         * sheet.
         */
        void sendGift(GiftListBean selectedGift, int lastGiftNumber);
    }

    // 场景/模式
    public SceneType sceneType = SceneType.CHAT;
    // 监听器
    public GiftSendListener giftSendListener;
    public UserActionListener dismissListener;
    public GiftActionListener giftActionListener;
    public LiveGiftCallback liveListener;
    public View.OnClickListener confessionListener;

    // 聊天/用户上下文
    public Context context;
    /**
     * Most send paths return at once while this is null, without a network call, a callback or
     * dismissal. Its id is the receiver, anchor or target of blacklist removal, and its type 2
     * turns on the family member bar.
     */
    public ChatInfo chatInfo;
    public PlayBill playBill;
    /**
     * Handed to FansGiftFragment when the tabs are built. setGiftIds casts its argument, so the
     * list passed in must be an ArrayList.
     */
    public ArrayList<Integer> giftIds;

    // 直播间专属
    public String avatarUrl;
    public String liveName;
    public boolean isLiveRoom;

    // 其他状态
    public boolean nightMode;
    /**
     * Passed to LiveGiftFragment when the tabs are built. Changing it afterwards has no effect on
     * an existing tab.
     */
    public boolean liveGiftEnabled;
    /**
     * Any value other than 0 hides the fans-group banner on the live and interact tabs. On the
     * fans tab it hides any banner whose redirect is non-empty.
     */
    public int liveRoomType;
    /**
     * When set, the close text is hidden on view creation and every tab's gift-change handler
     * keeps the heart-value line hidden.
     */
    public boolean hideGiftClose;
    /**
     * A positive value overrides the pager height in initView. Zero or a negative value keeps the
     * layout height.
     */
    public int viewPagerHeight;
    /**
     * A non-empty value is sent with gift requests, shows the dynamic gift dialog instead of
     * playing effects, and stops loadBackpack from jumping to the backpack tab.
     */
    public String momentId;
    public String gameId;

    // 内部状态
    public int lastGiftNumber;
    public GiftListBean currentGift;
    /**
     * Page chosen once the tabs are built. It is also the index used to pick currentFragment,
     * which happens only when it is inside the fragment list.
     */
    public int initialTab = 0;
    /**
     * Starts at 1 and is replaced by the backpack tab's real position when that tab is added.
     * loadBackpack switches to it when the knapsack has items.
     */
    public int backpackTabIndex = 1;
    public boolean tabTextBold;
    public boolean drillUnlocked;
    /**
     * Factor from the drill privilege record (1.0 when the record has no value) used by
     * updateDiamondTips. updateHeartValue takes the tab's own rate as a parameter instead.
     */
    public double discountRate;
    /**
     * Level from the last privilege record; it is not reset when the state is 0. updateDiamondTips
     * shows a "+N" tip only while it is between 0 and 7.
     */
    public int drillLevel;
    public int remainingDiamond;
    /**
     * Progress message about drill value still needed. It is restored after a "+N" tip, and again
     * on every page change.
     */
    public SpannableString drillTips;
    /**
     * Built by initTabs in the same order as tabTitles, so a pager position indexes both.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;
    // UI 引用
    public DeleteDialog blacklistDialog;
    public AnimView animView;
    public SVGAImageView svgaView;
    public LoadingDialog loadingDialog;
    public CustomTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView giftCloseText;
    // 配置
    public GiftListBean giftListBean;
    /**
     * Grows by one entry each time a tab is added. A length below 2 hides the tab indicator, and
     * an empty array leaves the tab layout unbound.
     */
    public String[] tabTitles = new String[0];
    /**
     * Sent as showPosition in the knapsack request and passed to the backpack and VIP tabs.
     */
    public String showPosition = "1";
    /**
     * Key is a fragment's simple class name and value is its tab title. Only keys present here
     * become tabs, and a backpack key makes onViewCreated load the knapsack before building the
     * tabs.
     */
    public Map<String, String> fragmentFlags = new HashMap<>();

    public DrillViewModel drillViewModel;
    /**
     * Runs on the main thread. It posts drillTipsTask and is emptied in onDestroyView, so no tip
     * update reaches a destroyed binding.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public DialogGiftBackpackBinding binding;
    /**
     * Filled by cacheResponse. Only the "LiveGiftFragment" key is read, cast to
     * GiftResourceResponse and passed to the live tab.
     */
    public Map<String, BaseResponse> responseCache = new HashMap<>();

    /**
     * 活动 banner 相关
     */
    public ImageView bannerImage;
    /**
     * URL of the image last loaded into bannerImage. Banner code compares against it so the same
     * image is not loaded again when the gift changes.
     */
    public String bannerUrl;
    public int giftType;
    public String bannerRedirectUrl;
    public ImageView bigBannerImage;
    public List<SeatUser> seatUsers;
    public SeatUserAdapter micAdapter;
    /**
     * State of the select-all button only. Tapping single seats does not change it.
     */
    public boolean allMicSelected;
    public ArrayList<FamilyMemberListItem> familyMembers;

    /**
     * Set when the CP tab picks a partner. The CP tab's send is ignored until it is set, and its
     * user id becomes the only target.
     */
    public CpBean cpBean;

    /**
     * 隐藏加载动画
     */
    public final void hideLoading() {
        // Nulling the field after dismissing lets showLoading and onDestroyView call this any
        // number of times.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 显示加载动画
     */
    public final void showLoading() {
        // Without an activity there is nothing to attach to, so the call does nothing. Otherwise
        // any earlier loader is dismissed first, so at most one is tracked.
        if (getActivity() == null)
            return;
        hideLoading();
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    public GiftAndBackpackDialog() {
    }

    public void setShowPosition(String showPosition) {
        this.showPosition = showPosition;
    }

    public void setGiftListBean(GiftListBean giftListBean) {
        this.giftListBean = giftListBean;
    }

    public void setLiveListener(LiveGiftCallback listener) {
        this.liveListener = listener;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setLiveGiftEnabled(boolean liveGiftEnabled) {
        this.liveGiftEnabled = liveGiftEnabled;
    }

    /**
     * Must be called before the tabs are built for the live tab to receive the cached resource
     * response.
     */
    public void cacheResponse(String key, BaseResponse response) {
        this.responseCache.put(key, response);
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public void setLiveRoomType(int liveRoomType) {
        this.liveRoomType = liveRoomType;
    }

    public void setSceneType(SceneType sceneType) {
        this.sceneType = sceneType;
    }

    public void setDismissListener(UserActionListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setViewPagerHeight(int viewPagerHeight) {
        this.viewPagerHeight = viewPagerHeight;
    }

    public void setInitialTab(int initialTab) {
        this.initialTab = initialTab;
    }

    public void setTabTextBold(boolean bold) {
        // Value 2 or 0 is handed to the tab layout. Before the view exists only the flag is
        // stored, and initView applies it.
        this.tabTextBold = bold;
        if (tabLayout != null) {
            tabLayout.setTextBold(bold ? 2 : 0);
        }
    }

    public void setSvgaView(SVGAImageView svgaView) {
        this.svgaView = svgaView;
    }

    public void setAnimView(AnimView animView) {
        this.animView = animView;
    }

    public void setHideGiftClose(boolean hideGiftClose) {
        this.hideGiftClose = hideGiftClose;
    }

    public void setGiftSendListener(GiftSendListener giftSendListener) {
        this.giftSendListener = giftSendListener;
    }

    public void putFragmentFlag(String key, String value) {
        fragmentFlags.put(key, value);
    }

    public void setPlayBill(PlayBill playBill) {
        this.playBill = playBill;
    }

    public void setGiftIds(List<Integer> giftIds) {
        this.giftIds = (ArrayList<Integer>) giftIds;
    }

    public GiftAndBackpackDialog(Context context) {
        this.context = context;
    }

    public GiftAndBackpackDialog(Context context, String momentId) {
        this.context = context;
        this.momentId = momentId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setLiveRoom(boolean isLiveRoom) {
        this.isLiveRoom = isLiveRoom;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGiftActionListener(GiftActionListener giftActionListener) {
        this.giftActionListener = giftActionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View binding is kept for the dialog's lifetime. Most later methods reach views through
        // it, so they must not run before this.
        binding = DialogGiftBackpackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first: the pager, tab layout and banner fields it fills are used by
        // the rest of this method and by initTabs.
        initView(view);
        updateConfessionEntry();
        initFamilyLayout();
        if (hideGiftClose) {
            binding.giftCloseTv.setVisibility(View.GONE);
        }
        if (nightMode) {
            binding.llBackground.setBackgroundResource(R.drawable.bg_night_gift_dialog);
            binding.tabLayout.setTextSelectColor(Color.WHITE);
            binding.tabLayout.setTextUnselectColor(Color.parseColor("#73FFFFFF"));
        }
        if (isLiveRoom) {
            binding.roomLiverLayout.setVisibility(View.VISIBLE);
            binding.liveName.setText(liveName);
            GlideImageLoader.loadGenderAvatar(getContext(), avatarUrl, binding.ivHead);
        } else {
            binding.roomLiverLayout.setVisibility(View.GONE);
        }
        if (playBill != null && playBill.getId() != null && !TextUtils.isEmpty(playBill.getName())) {//预告
            binding.liveProgramLayout.setVisibility(View.VISIBLE);
            binding.tvLiveProgramName.setText("期待：" + playBill.getName());
        } else {
            binding.liveProgramLayout.setVisibility(View.GONE);
        }
        // The listener is attached before the tabs exist, so it also handles pages selected by
        // setCurrentTab and setCurrentItem later.
        viewPager.addOnPageChangeListener(pageChangeListener);
        bannerImage.setOnClickListener(this::onBannerClick);
        bigBannerImage.setOnClickListener(this::onMyAffinityClick);
        // When the backpack tab is wanted, building the tabs waits for the knapsack request. A
        // success or a failure then calls initTabs, so the pager is populated in both cases.
        if (fragmentFlags.get(BackpackFragment.class.getSimpleName()) != null) {
            loadBackpack();
        } else {
            initTabs(null);
        }
        binding.ivHead.setOnClickListener(new ThrottledClickListener(this::onHeadClick));
        binding.ivLiveProgramBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The drill section and the seat list are set up last, after the tab request or the tab
        // build has started.
        initDrillView();
        //语音房麦位
        initMicList();
    }

    /**
     * 点击主播头像
     */
    private void onHeadClick(View view) {
        // Both the listener and a chat target are needed; otherwise the tap does nothing.
        if (dismissListener != null && chatInfo != null) {
            dismissListener.onUserSelected(chatInfo.getId());
        }
    }

    /***
     *  语音房麦位列表
     */
    public final void initMicList() {
        // The seat row appears only for a non-empty seat list outside a live room. Otherwise its
        // layout is hidden and no adapter is created.
        if (seatUsers == null || seatUsers.isEmpty() || isLiveRoom) {
            binding.partyLayout.setVisibility(View.GONE);
            return;
        }
        binding.partyLayout.setVisibility(View.VISIBLE);
        micAdapter = new SeatUserAdapter();
        binding.micUserRcv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        micAdapter.setOnItemClickListener(this::onMicItemClick);
        binding.micUserRcv.setAdapter(micAdapter);
        micAdapter.setList(seatUsers);
        binding.selectAllMic.setOnClickListener(this::onSelectAllMicClick);
    }
    /***
     * 选择麦位事件
     */
    private void onMicItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Flips the selection on the adapter item and on the same index of seatUsers, so the list
        // later read by the host matches what is drawn.
        boolean isSelect = !micAdapter.getItem(position).isSelect();
        micAdapter.getItem(position).setSelect(isSelect);
        micAdapter.notifyItemChanged(position);
        seatUsers.get(position).setSelect(isSelect);
    }

    /***
     * 全选麦位列表
     */
    private void onSelectAllMicClick(View view) {
        // Toggles between selecting and clearing every seat. The button colour follows the new
        // state, and the whole adapter is redrawn once after the loop.
        if (allMicSelected) {
            allMicSelected = false;
            binding.selectAllMic.setBackgroundColor(Color.parseColor("#484351"));
            for (int i = 0; i < seatUsers.size(); i++) {
                seatUsers.get(i).setSelect(false);
            }
        } else {
            allMicSelected = true;
            binding.selectAllMic.setBackgroundColor(Color.parseColor("#FB517A"));
            for (int i = 0; i < seatUsers.size(); i++) {
                seatUsers.get(i).setSelect(true);
            }
        }
        micAdapter.notifyDataSetChanged();
    }

    public void loadBackpack() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // itemUserId is added only for a one-to-one chat whose id is non-empty and does not start
        // with "@TGS". initTabs applies the same rule when building chatId for the backpack and
        // VIP tabs.
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("showPosition", showPosition);
        if (chatInfo != null && !StringUtils.isEmpty(chatInfo.getId()) && !chatInfo.isGroup() && !chatInfo.getId().startsWith("@TGS")) {
            params.put("itemUserId", chatInfo.getId());
        }
        // The request is tied to this dialog as owner, the same object passed to
        // NetUtils.cancelRequest in onDestroyView.
        NetUtils.postApiData(this, 89, "knapsack", params, BackpackResponse.class, new HttpCallback<BackpackResponse>() {
            @Override
            public void onSuccess(BackpackResponse response) {
                initTabs(response);
                // Switches to the backpack tab only when the knapsack list has at least one item
                // and no moment id is set. An empty or missing list leaves initialTab selected.
                if (response.getResponseBean() != null && response.getResponseBean().getKnapsack() != null
                        && response.getResponseBean().getKnapsack().getUserKnapsackList() != null
                        && response.getResponseBean().getKnapsack().getUserKnapsackList().size() > 0
                        && TextUtils.isEmpty(momentId)) {
                    tabLayout.setCurrentTab(backpackTabIndex);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                initTabs(null);
            }
        });
    }

    /**
     * 发送礼物，显示礼物特效
     */
    public void sendChatGift(GiftListBean giftListBean, int lastGiftNumber) {
        // Sends a backpack item in the CHAT scene. Unlike sendGiftOverIm it posts event 142 on
        // every success, plays effects even with a moment id, and notifies no host listener. The
        // caller closes the sheet right after starting the call.
        if (chatInfo == null) {
            return;
        }
        if (giftListBean == null) {
            return;
        }

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("toUserId", chatInfo.getId());
        params.put("giftId", giftListBean.getId());
        params.put("giftNumber", lastGiftNumber);
        if (!StringUtils.isEmpty(momentId)) {
            params.put("momentId", momentId);
        }
        if (!StringUtils.isEmpty(gameId)) {
            params.put("gameId", gameId);
        }
        // The host context is cast to LifecycleOwner for the request, so this path needs an
        // activity or fragment context that implements it.
        BridgeHelper.INSTANCE.request((LifecycleOwner) context, 74, "sendIM", params, new HttpCallback<BaseResponse<?>>() {
            @Override
            public void onSuccess(BaseResponse<?> response) {

                // Posted before the body is checked, so it goes out even when the reply carries no
                // data.
                EventBus.getDefault().post(new MessageEvent(142));
                if ((TextUtils.isEmpty(response.getData()))) {
                    return;
                }
                // The reply body is JSON in data. A non-empty allCloseNum is broadcast as event 5
                // with that value.
                SendGiftResponse sendGiftResponse = GsonUtils.fromJson(response.getData(), SendGiftResponse.class);
                if (sendGiftResponse != null && !StringUtils.isEmpty(sendGiftResponse.getAllCloseNum())) {
                    EventBus.getDefault().post(new MessageEvent(5, sendGiftResponse.getAllCloseNum()));
                }

                String effectImgUrl = sendGiftResponse.getEffectImgUrl();
                String md5Key = sendGiftResponse.getMd5Key();

                if (giftListBean != null && !TextUtils.isEmpty(effectImgUrl)) {
                    // The effect type is chosen by file suffix: ".mp4" plays on animView through
                    // the cache helper using the md5 key, and ".svga" plays on svgaView. Each
                    // plays only if the host supplied that view.
                    if (effectImgUrl.endsWith(".mp4") && animView != null) {
                        AnimCacheHelper.getInstance().playAnimation(animView, md5Key, effectImgUrl);
                    }
                    if (effectImgUrl.endsWith(".svga") && svgaView != null) {
                        SvgaUtils.playSvgaFromUrl(effectImgUrl, svgaView);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Error code 100 opens the prompt to remove the receiver from the blacklist. Other
                // errors only show the server message, and the sheet stays open.
                if (errorCode == 100) {
                    if (chatInfo != null) {
                        showBlacklistDialog(context, TimeFormatUtils.parseLong(chatInfo.getId()));
                    }
                } else {
                    ToastUtil.toastShortMessage(errorMsg);
                }
            }
        });
    }

    /**
     * 通过 IM 发送礼物
     */
    public void sendGiftViaIm(GiftListBean giftListBean, int lastGiftNumber) {
        // Used for gift type 3 from the main gift tab. Unlike the other sendIM paths it goes
        // through NetUtils with this dialog as owner and parses a GiftResponse.
        if (chatInfo == null) {
            return;
        }
        if (giftListBean == null) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("toUserId", chatInfo.getId());
        params.put("giftId", giftListBean.getId());
        params.put("giftNumber", lastGiftNumber);
        NetUtils.postImData(this, 97, "sendIM", params, GiftResponse.class, new HttpCallback<GiftResponse>() {
            @Override
            public void onSuccess(GiftResponse response) {
                if (response.getResponseBean() == null) {
                    dismissAllowingStateLoss();
                    return;
                }
                // Reward type 2 shows the bling-box dialog with the returned gift. Any other type
                // broadcasts allCloseNum as event 5 when present. Success always closes the sheet,
                // even without a response bean.
                if (response.getResponseBean().getGiftRewardType() == 2) {
                    showBlingBoxDialog(response.getResponseBean().getGift());
                } else {
                    if (response.getResponseBean() != null && !StringUtils.isEmpty(response.getResponseBean().getAllCloseNum())) {
                        EventBus.getDefault().post(new MessageEvent(5, response.getResponseBean().getAllCloseNum()));
                    }

                    response.getResponseBean().getGift();
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Error 9 opens recharge and closes the sheet, error 16 asks to open VIP, and
                // error 100 offers blacklist removal. Codes 16 and 100 keep the sheet open, while
                // other errors toast and close it.
                if (errorCode == 9) {
                    DialogHelper.getInstance().showRechargeDialog(context, RechargeConfig.GIFT_DIALOG.getScene(), RechargeConfig.GIFT_DIALOG.getSource());
                    ToastUtil.toastShortMessage(errorMsg);
                    dismissAllowingStateLoss();
                } else if (errorCode == 16) {
                    showVipRequiredDialog();
                } else if (errorCode == 100) {
                    if (chatInfo != null) {
                        showBlacklistDialog(context, TimeFormatUtils.parseLong(chatInfo.getId()));
                    }
                } else {
                    ToastUtil.toastShortMessage(errorMsg);
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    public final void showVipRequiredDialog() {
        // Confirming leads to showBuyVipDialog2, which also closes this sheet. Cancelling only
        // closes the prompt.
        DeleteDialog confirmDialog = new DeleteDialog(getContext());
        confirmDialog.setContent("开通会员才能赠送VIP礼物哦");
        confirmDialog.setTitle("温馨提示");
        confirmDialog.setCancelTxt("取消");
        confirmDialog.setSureTxt("去开通");
        confirmDialog.setCallBack(new DeleteDialog.OnSureListener() {
            @Override
            public void onSure() {
                showBuyVipDialog2();
            }
        });
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .asCustom(confirmDialog)
                .show();
    }

    public void showBlacklistDialog(Context context, long targetUserId) {
        // Returns early while a prompt is still showing, so repeated failures do not stack several
        // prompts.
        if (blacklistDialog != null && blacklistDialog.isShow()) {
            return;
        }
        blacklistDialog = new DeleteDialog(context);
        blacklistDialog.setTitle("温馨提示");
        blacklistDialog.setContent("您已将对方拉入黑名单，是否将对方移出黑名单");
        blacklistDialog.setCancelTxt("否");
        blacklistDialog.setSureTxt("是");
        // The context is cast to LifecycleOwner for the removal request, so it must implement that
        // interface.
        blacklistDialog.setCallBack(() -> removeBlacklistUser((LifecycleOwner) context, targetUserId));
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(blacklistDialog)
                .show();
    }

    /**
     * 解除黑名单
     */
    public void removeBlacklistUser(LifecycleOwner owner, long targetUserId) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("userId", UserInfo.getInstance().getUserId());
        param.put("targetUserId", targetUserId);
        param.put("likeType", 4);
        // likeType 4 is the request value this removal sends. On failure only the server message
        // is shown.
        NetUtils.postApiResponse(owner, 19, "userLike", param, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // After the server accepts, the user is also removed from the IM kit's local
                // blacklist, using the id as a string.
                C2CChatManagerKit.getInstance().deleteBlack(String.valueOf(targetUserId));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtil.toastShortMessage(errorMsg);
            }
        });
    }

    /**
     * 是否是多场景类型（语音房/直播间/公会）
     */
    public final boolean isMultiSceneType() {
        // Every scene except CHAT counts. updateDrillInfoVisibility needs this to show the drill
        // panel.
        return sceneType == SceneType.FAMILY
                || sceneType == SceneType.LIVE
                || sceneType == SceneType.PARTY;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener returns false, so the touch is not consumed and the click listener set in
        // onViewCreated still fires.
        bannerImage.setOnTouchListener(GiftAndBackpackDialog::onBannerTouch);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom-sheet theme before the dialog is created, which is why it is set in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BaseLibCommonAppBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only after the dialog starts, so the background is set here rather
        // than in onCreateView.
        setupWindowBackground();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards the close to the host if its listener has not been cleared yet.
        if (dismissListener != null)
            dismissListener.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The loader is dismissed before the view goes away. Then pending drill-tip tasks are
        // removed, so none touches the binding afterwards.
        hideLoading();
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Covers the requests started with this dialog as owner (loadBackpack, sendGiftViaIm,
        // sendFamilyGift). The BridgeHelper sendIM calls use the host context as owner instead.
        NetUtils.cancelRequest(this);
        giftSendListener = null;
        dismissListener = null;
        giftActionListener = null;
        liveListener = null;
        confessionListener = null;
        playBill = null;
    }

    @Override
    public void dismiss() {
        // Clearing the callbacks after the close means later replies or clicks find them null and
        // reach no host code.
        super.dismiss();
        giftSendListener = null;
        dismissListener = null;
        giftActionListener = null;
        liveListener = null;
        confessionListener = null;
        playBill = null;
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Without a fragment manager the sheet is not attached, so only the callbacks are cleared.
        // Many network callbacks call this and may arrive after detachment.
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
        giftSendListener = null;
        dismissListener = null;
        giftActionListener = null;
        liveListener = null;
        confessionListener = null;
        playBill = null;
    }

    /**
     * A tab's selected gift or count changed: the heart-value line shows (except for gift type 3 or
     * when the host hides it), the heart value and diamond tip follow, and the selection is kept
     * for the send button.
     */
    private void onTabGiftChanged(GiftListBean giftListBean, int lastGiftNumber, double discountRate) {
        if (giftListBean.getGiftType() != 3 && !hideGiftClose) {
            giftCloseText.setVisibility(View.VISIBLE);
        } else {
            giftCloseText.setVisibility(View.GONE);
        }
        updateHeartValue(giftListBean, lastGiftNumber, discountRate);
        updateDiamondTips(giftListBean, lastGiftNumber);
        this.currentGift = giftListBean;
        this.lastGiftNumber = lastGiftNumber;
    }

    /**
     * Shows the selected gift's banner over the panel (hidden when it has none) and keeps its type
     * and link for the banner's click. The image is reloaded only when the URL changes, so
     * switching back to a gift with the same banner does not load it again.
     */
    private void showGiftBanner(GiftListBean giftListBean) {
        this.giftType = giftListBean.getGiftType();
        bannerRedirectUrl = giftListBean.getBannerRedirectUrl();
        if (!TextUtils.isEmpty(giftListBean.getBannerUrl())) {
            if (!giftListBean.getBannerUrl().equals(bannerUrl)) {
                bannerUrl = giftListBean.getBannerUrl();
                GlideImageLoader.loadNoTransform(getContext(), giftListBean.getBannerUrl(), bannerImage);
            }
            bannerImage.setAlpha(1);
        } else {
            bannerImage.setAlpha(0);
        }
    }

    public final void initTabs(BackpackResponse response) {
        // Every tab fragment is created on each call, whether or not it is flagged. Only the
        // flagged ones are added to fragments and tabTitles, which this method appends to rather
        // than clears.
        GiftFragment giftFragment = GiftFragment.newInstance(momentId, giftListBean, nightMode);
        giftFragment.setGiftActionListener(new GiftFragment.GiftActionListener() {
            @Override
            public void changeCloseNum(GiftListBean giftListBean, int lastGiftNumber, double discountRate) {
                onTabGiftChanged(giftListBean, lastGiftNumber, discountRate);
            }

            @Override
            public void sendGift(GiftListBean giftListBean, int lastGiftNumber) {
                // Gift type 3 is sent through sendGiftViaIm. Any other type goes through the
                // BridgeHelper path in sendGiftOverIm. A null gift sends nothing.
                if (giftListBean != null) {
                    if (giftListBean.getGiftType() == 3) {
                        sendGiftViaIm(giftListBean, lastGiftNumber);
                    } else {
                        sendGiftOverIm(giftListBean, lastGiftNumber);
                    }
                }
            }

            @Override
            public void showBanner(GiftListBean giftListBean) {
                showGiftBanner(giftListBean);
                updateEggTip(giftListBean);
            }

            @Override
            public void requestGift(GiftListBean giftListBean) {
                sendFamilyGift(giftListBean);
            }

            @Override
            public void dismiss() {
                GiftAndBackpackDialog.this.dismissAllowingStateLoss();
            }
        });

        // Defaults give an empty id and non-group when there is no chat, so the interact and
        // affinity tabs can still be created.
        boolean isGroup = false;
        String id = "";
        if (chatInfo != null) {
            isGroup = chatInfo.isGroup();
            id = chatInfo.getId();
        }

        InteractGiftFragment interactGiftFragment = InteractGiftFragment.Companion.newInstance(giftListBean, isGroup, id);
        interactGiftFragment.setOnGiftClickListener(new InteractGiftFragment.OnGiftClickListener() {
            @Override
            public void changeCloseNum(GiftListBean giftListBean, int lastGiftNumber, double discountRate) {
                onTabGiftChanged(giftListBean, lastGiftNumber, discountRate);
            }

            @Override
            public void showBanner(GiftListBean giftListBean) {
                // In a live room (liveRoomType not 0) the fans-group banner is hidden, not shown.
                // This listener reads the redirect without a null check, unlike the live tab's
                // listener.
                if (liveRoomType != 0 && giftListBean.getBannerRedirectUrl().equals("live_join_fans_group")) {
                    bannerImage.setAlpha(0f);
                } else {
                    showGiftBanner(giftListBean);
                }
            }

            @Override
            public void sendGift(GiftListBean giftListBean, int lastGiftNumber) {
                // The FAMILY scene hands the gift to the host listener for all targets. Other
                // scenes send it through sendIM to the chat target.
                if (sceneType == SceneType.FAMILY) {
                    sendGiftToSeats(giftListBean, lastGiftNumber, false, 0);
                } else {
                    sendGiftOverIm(giftListBean, lastGiftNumber);
                }
            }

            @Override
            public void dismiss() {
                GiftAndBackpackDialog.this.dismissAllowingStateLoss();
            }
        });
        AffinityGiftFragment affinityGiftFragment = AffinityGiftFragment.Companion.newInstance(giftListBean, isGroup, id);
        affinityGiftFragment.setOnGiftClickListener(new AffinityGiftFragment.OnGiftClickListener() {
            @Override
            public void changeCloseNum(GiftListBean giftListBean, int lastGiftNumber, double discountRate) {
                onTabGiftChanged(giftListBean, lastGiftNumber, discountRate);
            }

            @Override
            public void showBanner(GiftListBean giftListBean) {
                // The affinity tab shows the large banner, which opens the affinity dialog, and
                // hides the small one. onPageSelected hides the large banner again on every page
                // change.
                bigBannerImage.setVisibility(View.VISIBLE);
                bannerImage.setAlpha(0);

            }

            @Override
            public void dismiss() {
                GiftAndBackpackDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void sendGift(GiftListBean giftListBean, int lastGiftNumber) {
                // Sending on this tab opens the affinity and playmate dialog instead of sending a
                // gift. The sheet stays open.
                MyAffinityAndPlaymateDialogFragment dialog = MyAffinityAndPlaymateDialogFragment.Companion.newInstance().setIsFirst(false);
                dialog.show(requireActivity().getSupportFragmentManager(), "MyAffinityAndPlaymateDialogFragment");
            }
        });
        FamilyGiftFragment familyGiftFragment = FamilyGiftFragment.Companion.newInstance(giftListBean);
        familyGiftFragment.setOnGiftClickListener(new FamilyGiftFragment.OnGiftClickListener() {
            @Override
            public void changeCloseNum(GiftListBean giftListBean, int lastGiftNumber, double discountRate) {
                onTabGiftChanged(giftListBean, lastGiftNumber, discountRate);
            }

            @Override
            public void showBanner(GiftListBean giftListBean) {
                showGiftBanner(giftListBean);
                updateEggTip(giftListBean);
            }

            @Override
            public void dismiss() {
                GiftAndBackpackDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void sendGift(GiftListBean giftListBean, int lastGiftNumber) {
                sendGiftToSeats(giftListBean, lastGiftNumber, false, 0);

            }
        });
        String liveId = "";
        String anchorUserId = "";
        if (chatInfo != null) {
            liveId = chatInfo.getLiveId();
            anchorUserId = chatInfo.getId();
        }
        // True when the anchor is the current user. The fans tab then hides its fans-group banner,
        // since the anchor does not join their own group.
        boolean toSelf = anchorUserId.equals(UserInfo.getInstance().getUserId());
        // The cached resource response lets the live tab start with data. When nothing was cached,
        // the cast passes null.
        LiveGiftFragment liveFragment = LiveGiftFragment.newInstance((GiftResourceResponse) responseCache.get("LiveGiftFragment"), giftListBean, liveId, anchorUserId, liveGiftEnabled);
        liveFragment.setGiftListener(new LiveGiftFragment.GiftListener() {
            @Override
            public void changeCloseNum(GiftListBean giftListBean, int lastGiftNumber, double discountRate) {
                onTabGiftChanged(giftListBean, lastGiftNumber, discountRate);
            }

            @Override
            public void showBanner(GiftListBean giftListBean) {
                // Unlike the interact tab, every part is null-checked here. The egg tip updates
                // only when the banner is not suppressed.
                if (liveRoomType != 0 && giftListBean != null && giftListBean.getBannerRedirectUrl() != null && giftListBean.getBannerRedirectUrl().equals("live_join_fans_group")) {
                    bannerImage.setAlpha(0f);
                    return;
                }
                showGiftBanner(giftListBean);
                updateEggTip(giftListBean);
            }

            @Override
            public void dismiss() {
                GiftAndBackpackDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void sendGift(GiftListBean giftListBean, int lastGiftNumber) {
                if (giftListBean != null) {
                    notifyGiftPreviewAndDismiss(giftListBean, lastGiftNumber);
                }
            }
        });
        // The party tab gets the number of seats. A live room with no seat list counts as 1, so
        // the anchor is the only target.
        int totalSeats = 0;
        if (seatUsers != null) {
            totalSeats = seatUsers.size();
        }
        if ((seatUsers == null || seatUsers.isEmpty()) && isLiveRoom) {
            totalSeats = 1;
        }
        PartyGiftFragment partyFragment = PartyGiftFragment.Companion.newInstance(giftListBean, anchorUserId, totalSeats);
        partyFragment.setListener(new PartyGiftFragment.GiftPanelListener() {
            @Override
            public void selectGift(GiftListBean giftListBean, int lastGiftNumber) {
                // The party tab reports selection separately from count changes. Banner, egg tip
                // and drill tip update on selection, and the heart value and stored gift update in
                // changeCloseNum.
                showGiftBanner(giftListBean);
                updateEggTip(giftListBean);
                updateDiamondTips(giftListBean, lastGiftNumber);
            }

            @Override
            public void changeCloseNum(GiftListBean giftListBean, int lastGiftNumber, double discountRate) {
                // Same as onTabGiftChanged but without the drill tip, which the party tab updates
                // through selectGift instead.
                if (giftListBean.getGiftType() != 3 && !hideGiftClose) {
                    giftCloseText.setVisibility(View.VISIBLE);
                } else {
                    giftCloseText.setVisibility(View.GONE);
                }
                updateHeartValue(giftListBean, lastGiftNumber, discountRate);
                GiftAndBackpackDialog.this.currentGift = giftListBean;
                GiftAndBackpackDialog.this.lastGiftNumber = lastGiftNumber;
            }

            @Override
            public void dismiss() {
                GiftAndBackpackDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void sendGift(GiftListBean giftListBean, int lastGiftNumber) {
                // Only previews to the host and keeps the sheet open, unlike the other tabs'
                // sends.
                notifyGiftSelected(giftListBean, lastGiftNumber);
            }
        });

        FansGiftFragment fansGiftFragment = FansGiftFragment.newInstance(null, liveId, anchorUserId, giftIds);
        fansGiftFragment.setGiftListener(new FansGiftFragment.GiftListener() {
            @Override
            public void changeCloseNum(GiftListBean giftListBean, int lastGiftNumber, double discountRate) {
                onTabGiftChanged(giftListBean, lastGiftNumber, discountRate);
            }

            @Override
            public void showBanner(GiftListBean giftListBean) {
                if (giftListBean == null) {
                    bannerImage.setAlpha(0);
                    return;
                }
                GiftAndBackpackDialog.this.giftType = giftListBean.getGiftType();
                bannerRedirectUrl = giftListBean.getBannerRedirectUrl();
                // && binds before ||, so the banner hides when the redirect is the fans-group
                // marker and the user is the anchor, or when the room type is not 0 and the
                // redirect is non-empty. For example, with room type 0 and another user, the
                // banner shows.
                if (!TextUtils.isEmpty(bannerRedirectUrl)
                        && (bannerRedirectUrl.equals("live_join_fans_group") && toSelf || liveRoomType != 0)) {
                    bannerImage.setAlpha(0f);
                    return;
                }
                if (!TextUtils.isEmpty(giftListBean.getBannerUrl())) {
                    if (!giftListBean.getBannerUrl().equals(bannerUrl)) {
                        bannerUrl = giftListBean.getBannerUrl();
                        GlideImageLoader.loadNoTransform(GiftAndBackpackDialog.this.getContext(), giftListBean.getBannerUrl(), bannerImage);
                    }
                    bannerImage.setAlpha(1);
                } else {
                    bannerImage.setAlpha(0);
                }
            }

            @Override
            public void dismiss() {
                GiftAndBackpackDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void sendGift(GiftListBean giftListBean, int lastGiftNumber) {
                if (giftListBean != null) {
                    sendGiftToLiveRoom(giftListBean, lastGiftNumber);
                }
            }
        });
        String chatId = "";
        // chatId stays empty unless this is a one-to-one chat with a non-empty id that does not
        // start with "@TGS".
        if (chatInfo != null && !chatInfo.isGroup() && !TextUtils.isEmpty(chatInfo.getId()) && !chatInfo.getId().startsWith("@TGS")) {
            chatId = chatInfo.getId();
        }
        BackpackFragment backpackFragment = BackpackFragment.newInstance(response, showPosition, giftListBean, chatId, nightMode);
        backpackFragment.setGiftListener(new BackpackFragment.GiftListener() {
            @Override
            public void useProp(GiftListBean giftListBean, int lastGiftNumber) {
                // Using a prop counts as a send only in the LIVE scene. Other scenes ignore
                // useProp.
                if (sceneType == SceneType.LIVE) {
                    confirmGiftSend(giftListBean, lastGiftNumber);
                }
            }

            @Override
            public void changeCloseNum(GiftListBean giftListBean, int lastGiftNumber, double discountRate) {
                if (giftListBean.getGiftType() != 3 && !hideGiftClose) {
                    giftCloseText.setVisibility(View.VISIBLE);
                } else {
                    giftCloseText.setVisibility(View.GONE);
                }
                updateHeartValue(giftListBean, lastGiftNumber, discountRate);
                GiftAndBackpackDialog.this.currentGift = giftListBean;
                GiftAndBackpackDialog.this.lastGiftNumber = lastGiftNumber;
            }

            @Override
            public void dismiss() {
                GiftAndBackpackDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void sendGift(GiftListBean giftListBean, int lastGiftNumber) {
                // The backpack routes by scene. CHAT sends directly and closes; LIVE confirms to
                // the host and closes; FAMILY passes the selection to the action listener; PARTY
                // confirms and closes.
                if (sceneType == SceneType.CHAT) {
                    sendChatGift(giftListBean, lastGiftNumber);
                    dismissAllowingStateLoss();
                } else if (sceneType == SceneType.LIVE) {
                    notifyGiftConfirmed(giftListBean, lastGiftNumber);
                } else if (sceneType == SceneType.FAMILY) {
                    sendGiftSelection(giftListBean, lastGiftNumber);
                } else if (sceneType == SceneType.PARTY) {
                    notifyGiftChosen(giftListBean, lastGiftNumber);
                }
            }

            @Override
            public void showBanner(GiftListBean giftListBean) {
                if (giftListBean == null) {
                    bannerImage.setAlpha(0);
                    return;
                }
                showGiftBanner(giftListBean);
            }
        });
        VipKnapsackFragment vipFragment = VipKnapsackFragment.newInstance(giftListBean, showPosition, chatId, nightMode);
        vipFragment.setActionListener(new VipKnapsackFragment.GiftActionListener() {
            @Override
            public void changeCloseNum(GiftListBean giftListBean, int lastGiftNumber, double discountRate) {
                onTabGiftChanged(giftListBean, lastGiftNumber, discountRate);
            }

            @Override
            public void sendGift(GiftListBean giftListBean, int lastGiftNumber) {
                // The VIP tab routes by scene: FAMILY to the action listener, LIVE to a preview
                // that closes, PARTY to a preview that stays open, and CHAT through sendIM.
                if (sceneType == SceneType.FAMILY) {
                    sendGiftToSeats(giftListBean, lastGiftNumber, false, 0);
                } else if (sceneType == SceneType.LIVE) {
                    notifyGiftPreviewAndDismiss(giftListBean, lastGiftNumber);
                } else if (sceneType == SceneType.PARTY) {
                    notifyGiftSelected(giftListBean, lastGiftNumber);
                } else {
                    sendGiftOverIm(giftListBean, lastGiftNumber);
                }
            }

            @Override
            public void showBanner(GiftListBean giftListBean) {
                showGiftBanner(giftListBean);
            }

            @Override
            public void dismiss() {
                GiftAndBackpackDialog.this.dismissAllowingStateLoss();
            }
        });
        //CP礼物
        GiftCpFragment cpFragment = GiftCpFragment.newInstance(giftListBean);
        cpFragment.setGiftListener(new GiftCpFragment.GiftListener() {
            @Override
            public void onCpSelected(CpBean selectedCp) {
                // Picking a partner replaces the family bar with that partner's avatar and name.
                // onPageSelected restores this view when the user returns to the CP tab.
                cpBean = selectedCp;
                binding.familyLayout.setVisibility(View.VISIBLE);
                binding.familyBanner.setData(cpBean.getHeadImgUrl());
                binding.familyBanner.setVisibility(View.VISIBLE);
                binding.familyMemberNameTv.setText(cpBean.getNickName());
                binding.familyMemberNameTv.setVisibility(View.VISIBLE);
                binding.familyClickTv.setVisibility(View.GONE);
            }

            @Override
            public void changeCloseNum(GiftListBean giftListBean, int lastGiftNumber, double discountRate) {
                if (giftListBean == null) {
                    giftCloseText.setVisibility(View.GONE);
                    return;
                }
                if (giftListBean.getGiftType() != 3 && !hideGiftClose) {
                    giftCloseText.setVisibility(View.VISIBLE);
                } else {
                    giftCloseText.setVisibility(View.GONE);
                }
                updateHeartValue(giftListBean, lastGiftNumber, discountRate);
                updateDiamondTips(giftListBean, lastGiftNumber);
                GiftAndBackpackDialog.this.currentGift = giftListBean;
                GiftAndBackpackDialog.this.lastGiftNumber = lastGiftNumber;
            }

            @Override
            public void sendGift(GiftListBean giftListBean, int lastGiftNumber) {
                // Without a chosen partner the send is dropped. Otherwise the partner's id becomes
                // the only target through onMicGiftSend.
                if (cpBean == null)
                    return;
                sendGiftToSeats(giftListBean, lastGiftNumber, true, cpBean.getUserId());
            }

            @Override
            public void showBanner(GiftListBean giftListBean) {
                showGiftBanner(giftListBean);
            }

            @Override
            public void dismiss() {
                GiftAndBackpackDialog.this.dismissAllowingStateLoss();
            }
        });
        // Only tabs named in fragmentFlags are shown, and the flag value is the tab title. The
        // gift tab comes first, so the backpack index depends on the tabs before it.
        if (fragmentFlags.get("GiftFragment") != null) {
            fragments.add(giftFragment);
            tabTitles = Arrays.copyOf(tabTitles, tabTitles.length + 1);
            tabTitles[tabTitles.length - 1] = fragmentFlags.get("GiftFragment");
        }
        // The scene's own gift tab (family chat, live room, party) stands where the gift tab does;
        // the other flagged tabs follow the backpack.
        for (Fragment tab : new Fragment[]{familyGiftFragment, liveFragment, partyFragment}) {
            addFlaggedTab(tab);
        }

        if (fragmentFlags.get("BackpackFragment") != null) {
            fragments.add(backpackFragment);
            tabTitles = Arrays.copyOf(tabTitles, tabTitles.length + 1);
            tabTitles[tabTitles.length - 1] = fragmentFlags.get("BackpackFragment");
            // Recorded when the tab is added, because the tabs before it vary. With gift, live and
            // backpack flagged, the titles are gift, live and backpack, so the index is 2.
            backpackTabIndex = tabTitles.length - 1;
        }
        for (Fragment tab : new Fragment[]{vipFragment, fansGiftFragment, cpFragment, interactGiftFragment, affinityGiftFragment}) {
            addFlaggedTab(tab);
        }
        // With one tab or none, the indicator is made transparent, since there is nothing to
        // switch between.
        if (tabTitles.length < 2) {
            binding.tabLayout.setIndicatorColor(Color.TRANSPARENT);
        }

        viewPager.setAdapter(new FragmentListPagerAdapter2(getChildFragmentManager(), fragments));

        // Keeps one page on each side of the current one alive, so neighbouring tabs keep their
        // state while swiping.
        viewPager.setOffscreenPageLimit(1);
        if (tabTitles != null && tabTitles.length > 0) {
            tabLayout.setViewPager(viewPager, tabTitles);
            // Binding the tab layout comes before choosing the page, so the selected tab and the
            // page match.
            viewPager.setCurrentItem(initialTab);
        } else {
            LogUtils2.e("GiftAndBackpackDialog", "titles is null or empty");
        }
        // The pager's selection callback may not fire for the first page, so currentFragment and
        // the drill panel are set here when initialTab is a valid index.
        if (!fragments.isEmpty() && initialTab >= 0 && initialTab < fragments.size()) {
            currentFragment = fragments.get(initialTab);
            updateDrillInfoVisibility();
        }
    }

    /**
     * Adds the tab when the host flagged it (key: the fragment's class name, value: its title).
     */
    public final void addFlaggedTab(Fragment tab) {
        String title = fragmentFlags.get(tab.getClass().getSimpleName());
        if (title != null) {
            fragments.add(tab);
            tabTitles = Arrays.copyOf(tabTitles, tabTitles.length + 1);
            tabTitles[tabTitles.length - 1] = title;
        }
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // currentFragment tracks the visible tab and is read by isCorrectTab, onFamilyClick
            // and updateDiamondTips.
            currentFragment = fragments.get(position);
            bigBannerImage.setVisibility(View.GONE);
            // Switching pages restores the drill progress text, replacing any "+N" tip still
            // showing.
            binding.tvDrillTips.setText(drillTips);
            // Position 1 clears the message badge on the second tab, whichever tab sits there.
            if (position == 1) {
                tabLayout.hideMsg(1);
            }
            // Each tab type resets the shared banner and family bar. Tabs that use the family bar
            // rebuild it with initFamilyLayout, and the backpack tab hides the small banner.
            if (fragments.get(position) instanceof GiftFragment) {
                ((GiftFragment) fragments.get(position)).getBannerUrl();
            } else if (fragments.get(position) instanceof VipKnapsackFragment) {
                ((VipKnapsackFragment) fragments.get(position)).getBannerUrl();
                initFamilyLayout();
            } else if (fragments.get(position) instanceof LiveGiftFragment) {
                ((LiveGiftFragment) fragments.get(position)).getBannerUrl();
            } else if (fragments.get(position) instanceof PartyGiftFragment) {
                ((PartyGiftFragment) fragments.get(position)).getBannerUrl();
            } else if (fragments.get(position) instanceof BackpackFragment) {
                bannerImage.setAlpha(0);
                initFamilyLayout();
            } else if (fragments.get(position) instanceof FamilyGiftFragment) {
                ((FamilyGiftFragment) fragments.get(position)).getBannerUrl();
                initFamilyLayout();
            } else if (fragments.get(position) instanceof InteractGiftFragment) {
                ((InteractGiftFragment) fragments.get(position)).getBannerUrl();
                initFamilyLayout();
            } else if (fragments.get(position) instanceof AffinityGiftFragment) {
                ((AffinityGiftFragment) fragments.get(position)).getBannerUrl();
                initFamilyLayout();
            } else if (fragments.get(position) instanceof GiftCpFragment) {
                ((GiftCpFragment) fragments.get(position)).getBannerUrl();
                // Returning to the CP tab shows the chosen partner. With no partner yet, the
                // family bar is hidden, since it belongs to the other tabs.
                if (cpBean != null) {
                    binding.familyBanner.setData(cpBean.getHeadImgUrl());
                    binding.familyMemberNameTv.setText(cpBean.getNickName());
                    binding.familyMemberNameTv.setVisibility(View.VISIBLE);
                    binding.familyMemberTv.setVisibility(View.GONE);
                    binding.familyBanner.setVisibility(View.VISIBLE);
                    binding.familyClickTv.setVisibility(View.GONE);
                } else {
                    binding.familyMemberTv.setVisibility(View.GONE);
                    binding.familyLayout.setVisibility(View.GONE);
                }

            } else if (fragments.get(position) instanceof FansGiftFragment) {
                // The fans tab's banner is asked for only when liveRoomType is 0, matching the
                // fans tab's own banner rule.
                if (liveRoomType == 0) {
                    ((FansGiftFragment) fragments.get(position)).getBannerUrl();
                }
            } else {
                giftCloseText.setVisibility(View.GONE);
            }
            // These are the same seven tab types as in isCorrectTab. For them the drill panel may
            // be shown; any other tab hides it.
            if (currentFragment instanceof LiveGiftFragment
                    || currentFragment instanceof FansGiftFragment
                    || currentFragment instanceof VipKnapsackFragment
                    || currentFragment instanceof GiftCpFragment
                    || currentFragment instanceof FamilyGiftFragment
                    || currentFragment instanceof PartyGiftFragment
                    || currentFragment instanceof InteractGiftFragment) {
                updateDrillInfoVisibility();
            } else {
                hideDrillInfo();
            }

            // The egg tip is hidden on every tab except the live tab. The live tab decides it
            // again through updateEggTip.
            if (!(fragments.get(position) instanceof LiveGiftFragment)) {
                binding.ivEggDes.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 当前页签是否为支持晶钻的礼物页
     */
    public final boolean isCorrectTab() {
        // The gift and backpack tabs are the types left out, so the drill panel never shows on
        // them.
        return currentFragment instanceof LiveGiftFragment || currentFragment instanceof FansGiftFragment
                || currentFragment instanceof VipKnapsackFragment || currentFragment instanceof GiftCpFragment
                || currentFragment instanceof FamilyGiftFragment || currentFragment instanceof PartyGiftFragment
                || currentFragment instanceof InteractGiftFragment;
    }

    public final void hideDrillInfo() {
        binding.clDrillInfo.setVisibility(View.GONE);
    }

    public final void updateDrillInfoVisibility() {
        LogUtils2.d("GiftAndBackpackDialog", "isDrillUnlock：" + drillUnlocked + "|isCorrectTab()：" + isCorrectTab() + "|isCorrectScene()：" + isMultiSceneType());
        // This only ever shows the drill panel; hiding is done by hideDrillInfo. It shows only when
        // the feature is unlocked, the tab is one of the gift tabs listed in isCorrectTab, and the
        // scene is not CHAT.
        if (drillUnlocked && isCorrectTab() && isMultiSceneType()) {
            binding.clDrillInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化视图引用
     */
    public void initView(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.setTextBold(tabTextBold ? 2 : 0);
        viewPager = view.findViewById(R.id.viewpager);
        bannerImage = view.findViewById(R.id.banner_iv);
        bigBannerImage = view.findViewById(R.id.bigBannerIv);

        giftCloseText = view.findViewById(R.id.gift_close_tv);

        // The cast requires the pager's parent to be a LinearLayout. The new height is applied
        // before the tabs are built.
        if (viewPagerHeight > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            layoutParams.height = viewPagerHeight;
            viewPager.setLayoutParams(layoutParams);
            viewPager.requestLayout();
        }
    }

    /**
     * banner 触摸事件，不消费
     */
    private static boolean onBannerTouch(View view, MotionEvent event) {
        // Returning false lets the banner's click listener still receive the tap.
        return false;
    }

    public void setConfessionListener(View.OnClickListener listener) {
        this.confessionListener = listener;
        // Refreshes the entry at once if the view exists. Before that, onViewCreated applies it.
        updateConfessionEntry();
    }

    /**
     * 设置对话框窗口背景
     */
    public final void setupWindowBackground() {
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        GradientDrawable roundDrawable = new GradientDrawable();
        GradientDrawable blackDrawable = new GradientDrawable();
        blackDrawable.setShape(GradientDrawable.RECTANGLE);
        blackDrawable.setColor(Color.BLACK);
        Drawable[] layers = new Drawable[]{roundDrawable, blackDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // Below API 23 the inset is not applied and the black layer covers the whole window. From
        // 23 on it is pushed down by the full display height, so only the empty first layer shows
        // on screen.
        if (Build.VERSION.SDK_INT >= 23)
            layerDrawable.setLayerInsetTop(1, dm.heightPixels);
        window.setBackgroundDrawable(layerDrawable);
    }

    /**
     * 处理 banner 点击跳转
     */
    private void onBannerClick(View view) {
        // A hidden banner (alpha 0) still takes taps, and a tap there just closes the sheet.
        if (bannerImage.getAlpha() == 0) {
            dismiss();
            return;
        }
        // An empty redirect or "0" means the banner has no action, so the tap is ignored and the
        // sheet stays open.
        if (TextUtils.isEmpty(bannerRedirectUrl) || bannerRedirectUrl.equals("0")) {
            return;
        }
        // Checked in order: the recharge tag, the VIP tag, any value starting with "http" (opened
        // as a web page with the scene payload), and the fans-group marker forwarded to the live
        // listener.
        if (bannerRedirectUrl.equals(rechargeDialogTag)) {
            DialogHelper.getInstance().showRechargeDialog(getContext(), RechargeConfig.GIFT_DIALOG.getScene(), RechargeConfig.GIFT_DIALOG.getSource());
        } else if (bannerRedirectUrl.equals(buyVipDialogTag)) {
            showBuyVipDialog2();
        } else if (bannerRedirectUrl.startsWith("http")) {
            H5Urls.openUrl(context, bannerRedirectUrl, "活动", "礼物banner", buildScenePayload());
        } else if (bannerRedirectUrl.equals("live_join_fans_group")) {
            if (liveListener != null) {
                liveListener.onJoinWelviLio();
            }
        }
        // Every banner action ends by closing the sheet.
        dismiss();
    }

    /**
     * 根据场景收集扩展字段，跳转 H5 时携带。
     * CHAT:  othersUid=对方uid
     * LIVE:  anchorUid=主播uid  liveId=直播间id
     * PARTY: anchorUid=主播uid  roomId=语音房id
     * FAMILY:familyId=工会id
     */
    public final HashMap<String, String> buildScenePayload() {
        HashMap<String, String> extra = new HashMap<>();
        switch (sceneType) {
            case CHAT:
                extra.put("othersUid", chatInfo.getId());
                break;
            case LIVE:
                extra.put("anchorUid", chatInfo.getId());
                extra.put("liveId", chatInfo.getLiveId());
                break;
            case PARTY:
                extra.put("anchorUid", chatInfo.getId());
                extra.put("roomId", chatInfo.getPartyRoomId());
                break;
            case FAMILY:
                // The family id comes from the shared family cache, and the key is left out when
                // the cache has no family. The other scenes read chatInfo, so it must be set for
                // them.
                if (cache.FamilyCache.getFamilyWrap() != null && cache.FamilyCache.getFamilyWrap().getFamily() != null) {
                    extra.put("familyId", cache.FamilyCache.getFamilyWrap().getFamily().getId() + "");
                }
                break;
            default:
                break;
        }
        return extra;
    }

    /**
     * 打开我的亲密关系弹窗
     */
    private void onMyAffinityClick(View view) {
        // Shows the affinity dialog on the activity's fragment manager before closing, so it
        // outlives this sheet.
        MyAffinityAndPlaymateDialogFragment dialog = MyAffinityAndPlaymateDialogFragment.Companion.newInstance().setIsFirst(false);
        dialog.show(requireActivity().getSupportFragmentManager(), "MyAffinityAndPlaymateDialogFragment");
        dismiss();
    }


    /**
     * 选中礼物 - 通知监听器
     */
    public final void sendGiftSelection(GiftListBean giftListBean, int lastGiftNumber) {
        if (chatInfo == null) {
            return;
        }
        if (giftListBean == null) {
            return;
        }
        // Passes the selection without sending or closing. The FAMILY host does the rest.
        if (giftActionListener != null) {
            giftActionListener.onGiftSelect(giftListBean, lastGiftNumber);
        }
    }

    /**
     * 更新本次送礼可得晶钻值提示
     */
    public final void updateDiamondTips(GiftListBean giftListBean, int lastGiftNumber) {
        // When the family bar is visible the count is scaled by the number of recipients: 1 on the
        // CP tab, otherwise the family member count. With no members loaded it returns and the tip
        // is left unchanged.
        if (binding.familyLayout.getVisibility() == View.VISIBLE) {
            if (currentFragment instanceof GiftCpFragment) {
                lastGiftNumber = lastGiftNumber * 1;
            } else {
                if (familyMembers == null || familyMembers.isEmpty())
                    return;
                lastGiftNumber = lastGiftNumber * familyMembers.size();
            }
        }

        int total = 0;
        if (giftListBean != null) {
            // Discount type 1 charges the full price for the first gift and secondDiamond for each
            // one after. For diamond 100, secondDiamond 80, count 3 and rate 1.0: 100 + 2 × 80 =
            // 260.
            if (giftListBean.getDiscountType() == 1) {
                int price = giftListBean.getDiamond();
                int remainCount = lastGiftNumber - 1;
                if (remainCount > 0) {
                    price += remainCount * giftListBean.getSecondDiamond();
                }
                // The cast to int truncates. With a rate of 0.5 the 260 above gives 130.
                total = (int) (price * discountRate);
            } else {
                // Other types pay the full price for every gift. For diamond 50, count 4 and rate
                // 0.8: 50 × 4 × 0.8 = 160.
                total = (int) (giftListBean.getDiamond() * lastGiftNumber * discountRate);
            }
        }
        // A zero total or a level outside 0 to 7 shows the progress message instead of a "+N" tip.
        if (total != 0 && drillLevel >= 0 && drillLevel <= 7) {
            // For total 260 the text is "+260晶钻值". The span from 1 to 4 colours just "260". Level
            // 0 uses the first colour, and level n uses colour n − 1.
            SpannableString spannableString = new SpannableString(String.format("+%d晶钻值", total));
            if (drillLevel == 0) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(DrillResUtils.INSTANCE.getColorLevel()[0])), 1, String.valueOf(total).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(DrillResUtils.INSTANCE.getColorLevel()[drillLevel - 1])), 1, String.valueOf(total).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            binding.tvDrillTips.setText(spannableString);
            // Removing the pending task first restarts the three-second timer, so fast changes
            // keep the newest tip up for the full time.
            handler.removeCallbacks(drillTipsTask);
            handler.postDelayed(drillTipsTask, 3000);
        } else {
            binding.tvDrillTips.setText(drillTips);
        }


    }
    public final Runnable drillTipsTask = new Runnable() {
        @Override
        public void run() {
            // Restores the progress message after a "+N" tip. It runs only while the handler still
            // holds it.
            binding.tvDrillTips.setText(drillTips);
        }
    };
    /**
     * 初始化晶钻等级显示
     */
    public final void initDrillView() {
        binding.ivDrillLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrillActivity.Companion.start(context);
            }
        });
        // Scoped to this dialog, so the data lives as long as the fragment. The observer is
        // attached before fetchDrillData, so the first result is seen.
        drillViewModel = new ViewModelProvider(this).get(DrillViewModel.class);
        drillViewModel.getDrillData().observe(this, new Observer<DrillDataResponse>() {
            @Override
            public void onChanged(DrillDataResponse drillDataResponse) {
                if (drillDataResponse != null && drillDataResponse.getPrivilegeRecord() != null) {
                    // A missing value defaults to 1.0, so updateDiamondTips counts the full
                    // diamond price.
                    discountRate = drillDataResponse.getPrivilegeRecord().getSingleExp() == null ? 1.0 : drillDataResponse.getPrivilegeRecord().getSingleExp().doubleValue();
                    int drillDiamond = drillDataResponse.getPrivilegeRecord().getExpInt();
                    List<PrivilegeCard> privilegeCardList = drillDataResponse.getPrivilegeCardList();
                    // State −1 means locked: the panel is hidden and the tip is emptied. State 0
                    // shows the first level's art and target. Any other state uses the level from
                    // the record.
                    if (drillDataResponse.getPrivilegeRecord().getState() == -1) {
                        drillUnlocked = false;
                        hideDrillInfo();
                        remainingDiamond = 0;
                        drillTips = new SpannableString("");
                    } else if (drillDataResponse.getPrivilegeRecord().getState() == 0) {
                        drillUnlocked = true;
                        updateDrillInfoVisibility();
                        binding.ivDrillLevel.setImageResource(DrillResUtils.INSTANCE.getGiftDrillLevelRes()[0]);
                        binding.tvNextLevel.setText(DrillResUtils.INSTANCE.getGiftDrillLevelName()[0]);
                        if (privilegeCardList != null) {
                            // State 0 measures progress against the first card's price. For price
                            // 500 and value 150, the remainder is 350.
                            PrivilegeCard card = privilegeCardList.get(0);
                            if (card != null) {
                                binding.progressBarDrill.setProgressDrawable(context.getDrawable(DrillResUtils.INSTANCE.getProgressLevel()[0]));
                                binding.progressBarDrill.setMax(card.getPrice());
                                binding.progressBarDrill.setProgress(drillDiamond);
                                remainingDiamond = card.getPrice() - drillDiamond;
                                drillTips = new SpannableString(String.format("升级还需%d晶钻值", remainingDiamond));
                                // "升级还需" is four characters, so the span from 4 to 4 + digits
                                // colours only the number. For 350 that is positions 4 to 7.
                                drillTips.setSpan(new ForegroundColorSpan(Color.parseColor(DrillResUtils.INSTANCE.getColorLevel()[0])), 4, String.valueOf(remainingDiamond).length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    } else {
                        drillUnlocked = true;
                        updateDrillInfoVisibility();
                        // Levels 1 to 7 select icon and next-level name at index drillLevel, but
                        // progress drawable and colour at drillLevel − 1. Level 3 uses icon 3,
                        // name 3, drawable 2 and colour 2.
                        drillLevel = drillDataResponse.getPrivilegeRecord().getLevel();
                        if (drillLevel >= 1 && drillLevel <= 7) {
                            binding.ivDrillLevel.setImageResource(DrillResUtils.INSTANCE.getGiftDrillLevelRes()[drillLevel]);
                            // At the top level there is no next level to name, so the label is
                            // cleared.
                            if (drillLevel == 7) {//金钻保级
                                binding.tvNextLevel.setText("");
                            } else {
                                binding.tvNextLevel.setText(DrillResUtils.INSTANCE.getGiftDrillLevelName()[drillLevel]);
                            }
                            binding.progressBarDrill.setProgressDrawable(context.getDrawable(DrillResUtils.INSTANCE.getProgressLevel()[drillLevel - 1]));
                        }
                        if (privilegeCardList != null && drillLevel >= 0 && drillLevel <= 7) {
                            if (drillLevel == 7) {
                                // Level 7 measures against card 6's retention value. For retention
                                // 1000 and value 1200, the remainder is −200 and the tip reads as
                                // retained; for value 700 it reads "还需300晶钻值".
                                PrivilegeCard card = privilegeCardList.get(6);
                                if (card != null) {
                                    binding.progressBarDrill.setMax(card.getRetainExp());
                                    binding.progressBarDrill.setProgress(drillDiamond);
                                }
                                remainingDiamond = card.getRetainExp() - drillDiamond;
                                if (remainingDiamond > 0) {
                                    drillTips = new SpannableString(String.format("还需%d晶钻值", remainingDiamond));
                                    drillTips.setSpan(new ForegroundColorSpan(Color.parseColor(DrillResUtils.INSTANCE.getColorLevel()[drillLevel - 1])), 2, String.valueOf(remainingDiamond).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    drillTips = new SpannableString("金钻已保级");
                                }
                            } else {
                                // Levels below 7 measure against the card at index drillLevel,
                                // which is the next level's price. Math.max keeps the colour index
                                // at 0 for level 0.
                                PrivilegeCard card = privilegeCardList.get(drillLevel);
                                if (card != null) {
                                    binding.progressBarDrill.setMax(card.getPrice());
                                    binding.progressBarDrill.setProgress(drillDiamond);
                                    remainingDiamond = card.getPrice() - drillDiamond;
                                    drillTips = new SpannableString(String.format("升级还需%d晶钻值", remainingDiamond));
                                    drillTips.setSpan(new ForegroundColorSpan(Color.parseColor(DrillResUtils.INSTANCE.getColorLevel()[Math.max(drillLevel - 1, 0)])), 4, String.valueOf(remainingDiamond).length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                    // Runs for every non-null record with privilege data, so a locked state shows
                    // the empty tip.
                    binding.tvDrillTips.setText(drillTips);
                }
            }
        });
        // Starts the request after the observer is in place. Results then arrive through onChanged
        // above.
        drillViewModel.fetchDrillData();
    }

    /**
     * 直播间送礼物，交给直播间监听器处理
     */
    public final void sendGiftToLiveRoom(GiftListBean giftListBean, int lastGiftNumber) {
        if (chatInfo == null) {
            return;
        }
        if (giftListBean == null) {
            return;
        }
        // Hands the gift to the live host rather than sending it here, then closes the sheet even
        // if no listener is set.
        if (liveListener != null) {
            liveListener.sendGift(giftListBean, lastGiftNumber);
        }
        dismissAllowingStateLoss();
    }

    public final void notifyGiftChosen(GiftListBean giftListBean, int lastGiftNumber) {
        if (chatInfo == null) {
            return;
        }
        if (giftListBean == null) {
            return;
        }
        // Confirms to the host and closes. It behaves the same as notifyGiftConfirmed; the
        // backpack tab uses this one in the PARTY scene.
        if (giftSendListener != null) {
            giftSendListener.onGiftConfirm(giftListBean, lastGiftNumber);
        }
        dismissAllowingStateLoss();
    }


    /**
     * 通知监听器后关闭弹窗
     */
    public final void notifyGiftPreviewAndDismiss(GiftListBean giftListBean, int lastGiftNumber) {
        if (chatInfo == null) {
            return;
        }
        if (giftListBean == null) {
            return;
        }
        // Previews to the host and closes. The live tab and the VIP tab in the LIVE scene use it.
        if (giftSendListener != null) {
            giftSendListener.onGiftPreview(giftListBean, lastGiftNumber);
        }
        dismissAllowingStateLoss();
    }

    public final void notifyGiftConfirmed(GiftListBean giftListBean, int lastGiftNumber) {
        if (chatInfo == null) {
            return;
        }
        if (giftListBean == null) {
            return;
        }
        // Confirms to the host and closes. The backpack tab uses it in the LIVE scene.
        if (giftSendListener != null) {
            giftSendListener.onGiftConfirm(giftListBean, lastGiftNumber);
        }
        dismissAllowingStateLoss();
    }

    public final void notifyGiftSelected(GiftListBean giftListBean, int lastGiftNumber) {
        if (chatInfo == null) {
            return;
        }
        if (giftListBean == null) {
            return;
        }
        // Previews to the host and leaves the sheet open. The party tab and the VIP tab in PARTY
        // use it.
        if (giftSendListener != null) {
            giftSendListener.onGiftPreview(giftListBean, lastGiftNumber);
        }
    }

    /**
     * 动态送礼弹窗
     */
    public final void showDynamicGiftDialog(GiftListBean giftListBean, int lastGiftNumber) {
        DynamicSendGiftDialog dynamicDialog = new DynamicSendGiftDialog(getContext());
        dynamicDialog.setGift(giftListBean, lastGiftNumber);
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .navigationBarColor(Color.BLACK)
                .asCustom(dynamicDialog)
                .show();
        // The host also gets a preview, as in the no-moment branch of sendGiftOverIm.
        if (giftSendListener != null) {
            giftSendListener.onGiftPreview(giftListBean, lastGiftNumber);
        }
    }

    /**
     * 打开购买会员弹窗
     */
    public final void showBuyVipDialog2() {
        // A fast second tap is dropped, and nothing happens without a context. Opening the VIP
        // dialog also closes this sheet.
        if (DoubleClickUtils.isFastDoubleClick())
            return;
        if (getContext() == null)
            return;
        DialogHelper.getInstance().showBuyVipDialog(getContext(), "");
        dismissAllowingStateLoss();
    }

    /**
     * 更新心动值
     */
    public final void updateHeartValue(GiftListBean giftListBean, int lastGiftNumber, double discountRate) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // Uses the diamond price for every gift, with no second-gift discount. For diamond 100,
        // rate 0.5 and count 3: 150.0, shown as "心动值 +150.0".
        float lastDiamond = (float) (giftListBean.getDiamond() * discountRate * lastGiftNumber);
        giftCloseText.setText(String.format("心动值 +%s", decimalFormat.format(lastDiamond)));
    }

    /**
     * 更新彩蛋礼物说明
     */
    public final void updateEggTip(GiftListBean giftListBean) {
        // A gift whose function string contains "7" shows its tip image and hides the drill panel.
        // Any other gift hides the tip and lets the panel show again when allowed.
        if (giftListBean != null && !TextUtils.isEmpty(giftListBean.getGiftFunction()) && giftListBean.getGiftFunction().contains("7")) {
            hideDrillInfo();
            binding.ivEggDes.setVisibility(View.VISIBLE);
            GlideImageLoader.loadNoTransform(requireContext(), giftListBean.getTip(), binding.ivEggDes);
        } else {
            binding.ivEggDes.setVisibility(View.GONE);
            updateDrillInfoVisibility();
        }
    }

    public final void showBlingBoxDialog(GiftListBean giftListBean) {
        BlingBoxGiftDialog blingBoxDialog = new BlingBoxGiftDialog(getContext());
        // Shows the reward box from the send reply over the host. sendGiftViaIm closes this sheet
        // right after.
        blingBoxDialog.setData(giftListBean);
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .asCustom(blingBoxDialog)
                .show();
    }

    public final void confirmGiftSend(GiftListBean giftListBean, int lastGiftNumber) {
        if (chatInfo == null) {
            return;
        }
        if (giftListBean == null) {
            return;
        }
        // Reports the used prop as sent and closes the sheet.
        if (giftSendListener != null) {
            giftSendListener.onGiftSent(giftListBean, lastGiftNumber);
        }

        dismissAllowingStateLoss();
    }

    /**
     * 请求赠送礼物
     */
    public final void sendFamilyGift(GiftListBean giftListBean) {
        if (chatInfo == null) {
            return;
        }
        if (giftListBean == null) {
            return;
        }
        // The loader blocks further taps until the reply arrives. Both outcomes hide it, but only
        // success closes the sheet.
        showLoading();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("toUserId", chatInfo.getId());
        params.put("giftId", giftListBean.getId());
        // Sends the gift id without a count, with this dialog as request owner.
        NetUtils.postImData(this, 73, "sendIM", params, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                hideLoading();
                dismissAllowingStateLoss();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
                ToastUtil.toastShortMessage(errorMsg);
            }
        });

    }

    /**
     * 发送礼物 - 核心方法
     */
    public final void sendGiftOverIm(GiftListBean giftListBean, int lastGiftNumber) {
        if (chatInfo == null) {
            return;
        }
        if (giftListBean == null) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        if (chatInfo != null) {
            params.put("toUserId", chatInfo.getId());
        }
        params.put("giftId", giftListBean.getId());
        params.put("giftNumber", lastGiftNumber);
        if (!StringUtils.isEmpty(momentId)) {
            params.put("momentId", momentId);
        }
        if (!StringUtils.isEmpty(gameId)) {
            params.put("gameId", gameId);
        }
        // The host context is cast to LifecycleOwner, so this path needs an activity or fragment
        // context that implements it.
        BridgeHelper.INSTANCE.request((LifecycleOwner) context, 4, "sendIM", params, new HttpCallback<BaseResponse<?>>() {
            @Override
            public void onSuccess(BaseResponse<?> response) {
                if ((TextUtils.isEmpty(response.getData()))) {
                    return;
                }
                SendGiftResponse sendGiftResponse = GsonUtils.fromJson(response.getData(), SendGiftResponse.class);
                if (sendGiftResponse != null && !StringUtils.isEmpty(sendGiftResponse.getAllCloseNum())) {
                    EventBus.getDefault().post(new MessageEvent(5, sendGiftResponse.getAllCloseNum()));
                }
                // With a moment id the dynamic gift dialog shows instead of playing effects.
                // Without one the host previews directly, and effects play only then.
                if (!StringUtils.isEmpty(momentId)) {
                    showDynamicGiftDialog(giftListBean, lastGiftNumber);
                } else {
                    if (giftSendListener != null) {
                        giftSendListener.onGiftPreview(giftListBean, lastGiftNumber);
                    }
                }
                String effectImgUrl = sendGiftResponse.getEffectImgUrl();
                String md5Key = sendGiftResponse.getMd5Key();
                // Effects are skipped when a moment id is set. Otherwise the suffix chooses the
                // player, as in sendChatGift.
                if (giftListBean != null && StringUtils.isEmpty(momentId) && !TextUtils.isEmpty(effectImgUrl)) {
                    if (effectImgUrl.endsWith(".mp4") && animView != null) {
                        AnimCacheHelper.getInstance().playAnimation(animView, md5Key, effectImgUrl);
                    }
                    if (effectImgUrl.endsWith(".svga") && svgaView != null) {
                        SvgaUtils.playSvgaFromUrl(effectImgUrl, svgaView);
                    }
                }

                dismissAllowingStateLoss();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (errorCode == 100) {
                    if (chatInfo != null) {
                        showBlacklistDialog(context, TimeFormatUtils.parseLong(chatInfo.getId()));
                    }
                } else if (errorCode >= 120210 && errorCode <= 120217) {
                    DialogHelper.getInstance().showTipMessageDialog(context, errorMsg);
                } else if (errorCode == 9) {
                    ToastUtil.toastShortMessage(errorMsg);
                    DialogHelper.getInstance().showRechargeDialog(context, RechargeConfig.GIFT_DIALOG.getScene(), RechargeConfig.GIFT_DIALOG.getSource());
                } else {
                    ToastUtil.toastShortMessage(errorMsg);
                }
            }
        });
    }

    /**
     * 通过礼物操作监听器送礼；指定用户时带上用户 id 列表
     */
    public final void sendGiftToSeats(GiftListBean selectedGift, int lastGiftNumber, boolean isUserButton, int userId) {
        if (chatInfo == null) {
            return;
        }
        if (selectedGift == null) {
            return;
        }

        // A single user is targeted only when the caller asks for it and a listener exists.
        // Otherwise the gift goes to the listener's general send, and nothing happens without a
        // listener.
        if (giftActionListener != null && isUserButton) {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(userId);
            giftActionListener.onMicGiftSend(selectedGift, lastGiftNumber, list);
        } else {
            if (giftActionListener != null) {
                giftActionListener.sendGift(selectedGift, lastGiftNumber);
            }
        }
    }

    public final void initFamilyLayout() {
        // Type 2 chats show the family member bar with its prompt, and the member banner is
        // refreshed. Other chats hide the bar.
        if (chatInfo != null && chatInfo.getType() == 2) {
            binding.familyLayout.setVisibility(View.VISIBLE);
            binding.familyClickTv.setVisibility(View.VISIBLE);
            binding.familyBanner.setVisibility(View.GONE);
            updateFamilyBanner();
        } else {
            binding.familyLayout.setVisibility(View.GONE);
        }
        // The click listener is set even when the bar is hidden, so it is ready when the CP tab
        // shows the bar.
        binding.familyLayout.setOnClickListener(new ThrottledClickListener(this::onFamilyClick));
    }

    /***
     * 更新家族成员头像
     */
    public final void updateFamilyBanner() {
        binding.familyBanner.setData(familyMembers);
        binding.familyMemberTv.setVisibility(View.VISIBLE);
        // With no members the bar shows "0人" and the prompt instead of avatars. Otherwise the
        // count is shown and the prompt is hidden.
        if (familyMembers == null || familyMembers.isEmpty()) {
            binding.familyMemberTv.setText("0人");
            binding.familyBanner.setVisibility(View.GONE);
            binding.familyMemberNameTv.setVisibility(View.GONE);
            binding.familyClickTv.setVisibility(View.VISIBLE);
        } else {
            binding.familyBanner.setVisibility(View.VISIBLE);
            binding.familyClickTv.setVisibility(View.GONE);
            binding.familyMemberTv.setText(familyMembers.size() + "人");
            // A single member is named ("神秘人" when marked mystery). With two or more only the
            // avatars and count show.
            if (familyMembers.size() == 1) {
                String name = familyMembers.get(0).getUserBase().getNickName();
                if (familyMembers.get(0).isMystery()) {
                    name = "神秘人";
                }
                binding.familyMemberNameTv.setText(name);
                binding.familyMemberNameTv.setVisibility(View.VISIBLE);
            } else if (familyMembers.size() > 1 && familyMembers.size() <= 5) {
                binding.familyMemberNameTv.setVisibility(View.GONE);
            } else if (familyMembers.size() > 5) {
                binding.familyMemberNameTv.setVisibility(View.GONE);
            }
        }

    }

    /***
     * 更新告白信入口
     */
    public final void updateConfessionEntry() {
        if (binding == null)
            return;
        // The entry shows only while a listener is set. Clearing it also clears the Glide image
        // and the click handler.
        boolean visible = confessionListener != null;
        binding.confessionLetterEntry.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            // Clearing the Glide request for this view stops any pending load from filling the
            // hidden entry.
            Glide.with(this).clear(binding.confessionLetterEntryImage);
            binding.confessionLetterEntry.setOnClickListener(null);
            return;
        }
        ((RequestBuilder) Glide.with(this)
                .load(R.drawable.ic_more_confession_letter1)
                .dontTransform())
                .into(binding.confessionLetterEntryImage);
        binding.confessionLetterEntry.setOnClickListener(new ThrottledClickListener(this::onConfessionClick));
    }

    private void onConfessionClick(View view) {
        // The listener is read before dismissAllowingStateLoss, because that call sets
        // confessionListener to null.
        View.OnClickListener listener = confessionListener;
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public void setFamilyMembers(ArrayList<FamilyMemberListItem> familyMembers) {
        this.familyMembers = familyMembers;
        // Refreshes only once the view exists and the chat is type 2. The drill tip is recomputed
        // for the new member count with the last selection.
        if (binding != null && chatInfo.getType() == 2) {
            updateFamilyBanner();
            updateDiamondTips(currentGift, lastGiftNumber);
        }
    }

    private void onFamilyClick(View view) {
        if (currentFragment == null) {
            return;
        }
        if (giftActionListener == null) {
            return;
        }
        // The family, VIP, interact and affinity tabs send action 130, and the backpack tab sends
        // 131. On any other tab, or without a tab or listener, the tap does nothing.
        if (currentFragment instanceof FamilyGiftFragment) {
            giftActionListener.onTabAction(130);
        } else if (currentFragment instanceof VipKnapsackFragment) {
            giftActionListener.onTabAction(130);
        } else if (currentFragment instanceof InteractGiftFragment) {
            giftActionListener.onTabAction(130);
        } else if (currentFragment instanceof AffinityGiftFragment) {
            giftActionListener.onTabAction(130);
        } else if (currentFragment instanceof BackpackFragment) {
            giftActionListener.onTabAction(131);
        }

    }
}
