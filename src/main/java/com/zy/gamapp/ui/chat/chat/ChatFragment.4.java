package com.zy.gamapp.ui.chat.chat;

import transformer.BannerIndicatorStyle;

import popup.BannerPopup;

import effect.EffectQueue;

import app.adapter.ChatBannerAdapter;

import recharge.RechargeConfig;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.lifecycle.ViewModelProvider;

import eventbus.EventBusHelper;

import util.UserHelper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.family.Conf;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftPlayView;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropList;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.databinding.LayoutEffectLevelBinding;
import com.tencent.qcloud.tuicore.effect.LevelUpEffect;
import com.tencent.qcloud.tuikit.tuigift.view.ComboClickView;
import com.widget.banner.Banner;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.dialogs.AirdropDialog;
import com.zy.gamapp.dialogs.BaseBottomPopup;
import com.zy.gamapp.dialogs.ChatMsgOptionMenuDialog;
import com.zy.gamapp.dialogs.ChatUserInfoDialog;
import com.zy.gamapp.family.BottomSheetUserManagerCenterDialogFragment;
import com.zy.gamapp.family.FamilyMemberListItem;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.BottomBean;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.UserSubsidyRecord;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.live.dialog.LiveUserCardDialog;
import com.zy.gamapp.ui.mine.giftwall.GiftDetailInChatDialogFragment;
import com.zy.gamapp.ui.lantaren.VoicePartyViewModel;
import com.zy.gamapp.ui.wiget.ChattingSubsilyLayout;
import com.zy.gamapp.utils.MediaUtils;
import com.zy.gamlib.base.utils.ViewLifecycle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends BaseChatFragment {

    public VoicePartyViewModel voicePartyViewModel;
    public List<Conf> confList = new ArrayList<>();
    public ArrayList<Integer> giftIdList = new ArrayList<>();
    public ArrayList<Integer> originalGiftIdList = new ArrayList<>();
    public ArrayList<FamilyMemberListItem> familyMembers = new ArrayList<>();
    public boolean isLoverGuarded;
    public ChatUserInfoDialog userInfoDialog;
    public List<BannerBean> familyBanners = new ArrayList<>();
    public BannerPopup bannerPopup;
    public boolean bannerVisible;
    public Map<String, Object> extraParams = new HashMap<>();
    public boolean isInBlackList;
    public boolean isLiked;
    public AirdropDialog airdropDialog;
    public boolean adapterNotified;
    public ChatLayout chatLayout;
    public int pageIndex;
    public ChatInfo chatInfo;
    public FamilyWrap familyWrap;
    public BaseBottomPopup bottomPopup;
    public boolean isConversationPinned;
    public String pendingInputText = "";
    public ChattingSubsilyLayout chattingSubsilyLayout;
    public boolean isAtCpEnabled;
    public ChatDetailResponse chatDetail;
    public ChatDetailResponse chatDetail2;
    public LayoutEffectLevelBinding effectLevelBinding;
    public FamilyGiftPlayView giftPlayView;
    public EffectQueue chatHelper;
    public ComboClickView comboClickView;
    public int familyId;
    public ChatQuickMessageState quickMessageState = ChatQuickMessageState.PENDING;
    public View rootView;
    public double animationSpeed = 6.0;
    public Handler mainHandler2 = new Handler(Looper.getMainLooper());
    public List<ChatDetailResponse.MenuConfigList> menuConfigList;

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
        banner.setAdapter(new ChatBannerAdapter(banners));
        banner.getViewPager2().CcBBCcB(familyBannerPageListener);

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
    public final EffectQueue getChatHelper() {
        if (chatHelper == null) {
            chatHelper = new EffectQueue("group1", true, false);
        }
        return chatHelper;
    }

    public final void toggleFamilyTasks() {
        if (chatLayout == null || chatLayout.getInputLayout() == null) return;
        if (QuickMessageUtils.isPending(quickMessageState)) return;
        // The input layout receives a copy, so later changes to confList do not change the tasks
        // already shown.
        List<Conf> list = new ArrayList<>();
        if (ViewLifecycle.isNotEmpty(confList)) {
            list.addAll(confList);
        }
        if (ViewLifecycle.isEmpty(list)) {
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
        ((BottomBean) bottomPopup.getBaseBottomPopupAdapter().getData().get(position)).setName("取消在线对TA隐身");
        ((BottomBean) bottomPopup.getBaseBottomPopupAdapter().getData().get(position)).setRightIcon(R.mipmap.ic_stealth_en);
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
        EventBusHelper.getInstance().post(new MessageEvent(54, extraParams));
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
            int giftId = UserHelper.toInt(params.get("giftId"), 0);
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
                isGiftListChanged(originalGiftIdList, giftIdList));

        originalGiftIdList.clear();
        originalGiftIdList.addAll(giftIdList);

        ((ChatPresenter) presenter).saveFamilyMembers(familyMembers, chatInfo.getId());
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
                getGroupHelper().addEffect(true, effect);
            } else {
                if (userIds.length() > 0) {
                    for (int i = 0; i < userIds.length(); i++) {
                        if (userIds.optString(i).equals(TUILogin.getUserId())) {
                            LevelUpEffect effect = new LevelUpEffect(this, effectLevelBinding, text, backgroundUri, paddingLeft);
                            getGroupHelper().addEffect(true, effect);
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
                .CBBbBBb(R.color.black)
                .cBBBBbB(false)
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
        if (chatInfo != null && chatInfo.isGroup() && ViewLifecycle.isNotEmpty(actions)) {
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
                .CBBbBBb(Color.BLACK)
                .bBbbbcB(itemView)
                .bBCbcBb(true)
                .BCccbBB(false)
                .ccbCBBB(false)
                .bcccccb(false)
                .BcCbbbB(false)
                .Cbccbbb(PopupPosition.Top)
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
}
