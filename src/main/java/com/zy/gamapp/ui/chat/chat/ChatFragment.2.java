package com.zy.gamapp.ui.chat.chat;

import indicator.BannerIndicatorStyle;

import popup.BannerPopup;

import task.ChatUtilHelper;

import app.adapter.ChatBannerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.view.DebouncedClickListener;

import eventbus.EventBusHelper;

import app.storage.DatabasePreferences;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.config.ChatConfigProvider;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.CloseLevelUp;
import com.widget.banner.Banner;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.base.FamilyViewKt;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.dialogs.LoverOpenDialog;
import com.zy.gamapp.family.BridgeHelper;
import com.zy.gamapp.family.FamilyGiftFragment;
import com.zy.gamapp.family.FamilyMemberListItem;
import com.zy.gamapp.family.InteractGiftFragment;
import com.zy.gamapp.family.affinity.AffinityGiftFragment;
import com.zy.gamapp.manager.YDWatchManManager;
import com.zy.gamapp.model.requestBean.ChatBannerBean;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.mine.report.ReportActivity;
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity;
import com.zy.gamapp.ui.wiget.ChattingSubsilyLayout;
import com.zy.gamapp.utils.UIHelper;
import com.zy.gamapp.widgets.HeartProgressView;
import cache.FamilyManager;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends BaseChatFragment<ChatPresenter> {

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
    public ChatInfo chatInfo;
    public ChatLayout chatLayout;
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
                    ((ChatPresenter) getGiftPresenter(ChatFragment.this)).
                            sendFamilyGiftBatch(
                                    getContext(),
                                    getFamilyWrap(ChatFragment.this).getFamily().getId(),
                                    giftBean,
                                    giftNum,
                                    getSelectedUserIds(ChatFragment.this),
                                    false
                            );
                    if (getGiftDialogRef(ChatFragment.this).get() != null){
                        ((GiftAndBackpackDialog) getGiftDialogRef(ChatFragment.this).get()).dismissAllowingStateLoss();
                    }
                }

                @Override
                public void onGiftSelect(GiftListBean giftBean,int giftNum) {
                    if (getSelectedUserIds(ChatFragment.this).isEmpty()) {
                        showTipWithCodes(ChatFragment.this,"请选择赠礼对象",131,133);
                        return;
                    }
                    ((ChatPresenter) getChatPresenter(ChatFragment.this)).sendFamilyGiftWithPosition(
                            ChatFragment.this,
                            getFamilyWrap(ChatFragment.this).getFamily().getId(),
                            giftBean,
                            giftNum,
                            getSelectedUserIds(ChatFragment.this),
                            false
                    );
                    if (getGiftDialogRef(ChatFragment.this).get() != null){
                        ((GiftAndBackpackDialog) getGiftDialogRef(ChatFragment.this).get()).dismissAllowingStateLoss();
                    }

                }

                @Override
                public void onTabAction(int index) {
                    showMicTip(ChatFragment.this,index,133);
                }

                @Override
                public void onMicGiftSend(GiftListBean giftBean, int giftNum, ArrayList<Integer> userIdList) {
                    ((ChatPresenter) getFamilyGiftPresenter(ChatFragment.this)).sendFamilyGiftBatch(
                            getContext(),
                            getFamilyWrap(ChatFragment.this).getFamily().getId(),
                            giftBean,
                            giftNum,
                            userIdList,
                            false
                    );
                    if (getGiftDialogRef(ChatFragment.this).get() != null){
                        ((GiftAndBackpackDialog) getGiftDialogRef(ChatFragment.this).get()).dismissAllowingStateLoss();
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
        EventBusHelper.getInstance().post(new MessageEvent(38, "c2c_"+chatInfo.getId()));
        getActivity().finish();
    }

    public V2TIMAdvancedMsgListener advancedMsgListener;
    public final ChatUtilHelper getGroupPanel() {
        if (chatUtilHelper==null) {
            chatUtilHelper = new ChatUtilHelper("group2", true, false);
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
    public ChatUtilHelper chatUtilHelper;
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
            params.setMarginEnd(UIHelper.dp2px(10f)); // 右边距 10dp
            params.addRule(RelativeLayout.ALIGN_PARENT_END);

            // 设置 topMargin
            params.topMargin = UIHelper.dp2px(160f);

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
        LifecycleOwner lifecycleOwner = (LifecycleOwner)getViewLifecycleOwnerLiveData().getValue();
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
        if (FamilyManager.getCurrentFamilyWrap() != null
                && familyIdTarget.equals(String.valueOf(FamilyManager.getCurrentFamilyWrap().getFamily().getId()))){
            FamilyViewKt.openFamilyGroupChat(FamilyManager.getCurrentFamilyWrap().getFamily());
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
            b.setId(0);
            b.setTitle("限时大礼包");
            bannerList.add(b);
        }
        if (bannerAdapter == null) {
            bannerAdapter = new ChatBannerAdapter(bannerList, getContext());
            Banner banner = chatLayout.getBanner();
            banner.setDelayTime(3000);
            banner.setIndicatorStyle(new BannerIndicatorStyle(.5f));
            banner.setIndicatorMargin(AutoSizeUtils.dp2px(getContext(), 5), AutoSizeUtils.dp2px(getContext(), 5));
            banner.setIndicator(chatLayout.getIndicator(), false);
            banner.setAdapter(bannerAdapter);
            banner.getViewPager2().registerOnPageChangeCallback(chatBannerPageListener);
            if (bannerList.size() == 1) chatBannerPageListener.onPageSelected(1);
            banner.setOnItemClickListener((it, position, itemView) ->
                    onBannerItemClicked(response, it, position, itemView)
            );
        } else {
            bannerAdapter.notifyDataSetChanged();
        }
        bannerAdapter.setClickListener(this::onBannerClick);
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
}
