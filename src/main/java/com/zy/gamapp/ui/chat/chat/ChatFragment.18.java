package com.zy.gamapp.ui.chat.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.IPermissionsCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftPlayView;
import com.tencent.qcloud.tim.uikit.modules.message.Airdrop;
import com.tencent.qcloud.tim.uikit.modules.message.GiftEvent;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tuikit.tuigift.view.ComboClickView;
import callbacks.PhotoSelectCallback;
import camera.MediaHelper;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.dialogs.AirdropDialog;
import com.zy.gamapp.family.CheckRedPacketStatusResult;
import com.zy.gamapp.family.FamilyDataActivity;
import com.zy.gamapp.family.FamilyViewModel;
import com.zy.gamapp.family.FamilyWelComeText;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.UserSubsidyRecord;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.ui.mine.web.SmallGameViewModel;
import com.zy.gamapp.ui.lantaren.bean.VoicePartyList;
import com.zy.gamapp.utils.AudioPathUtils;
import com.zy.gamapp.utils.ImageCompressUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamlib.base.constant.AppRuntimeKt;
import com.zy.gamlib.base.utils.ViewLifecycle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class ChatFragment extends BaseChatFragment {

    public ChatInfo chatInfo;
    public ChatLayout chatLayout;
    public ChatDetailResponse chatDetail2;
    public FamilyWrap familyWrap;

    public View rootView;

    public String targetUserId;
    public String cashboxPath;
    public String cachedText;
    public boolean guardLoverHidden;
    public AirdropDialog airdropDialog;

    public boolean chatAudio;

    public int familyId;

    public ComboClickView comboClickView;

    public double animationOffset;

    public double animationSpeed = 6.0;

    public FamilyGiftPlayView giftPlayView;

    public ArrayList<Integer> giftIdList = new ArrayList<>();
    public ArrayList<Integer> originalGiftIdList = new ArrayList<>();

    public boolean isConversationPinned; // 会话置顶状态
    public boolean isInBlackList;

    public boolean isAtCpEnabled;

    public float bannerHeight; //banner的高度

    public FamilyViewModel familyViewModel;

    public SmallGameViewModel chatInfoHelper;

    public ChatQuickMessageState quickMessageState = ChatQuickMessageState.PENDING;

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
        fragment.onGiftEvent(event);
    }

    public static BasePresenter currentPresenter(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static void accessShowSubsidyRecord(ChatFragment fragment, UserSubsidyRecord record) {
        fragment.showSubsidyRecord(record);
    }

    public static void accessOnMessageEvent(ChatFragment fragment, MessageEvent event) {
        fragment.onMessageEvent(event);
    }

    public static SmallGameViewModel getChatInfoHelper(ChatFragment fragment) {
        return fragment.chatInfoHelper;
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
        MediaHelper.getInstance().pickPhotos(false, getActivity(), new PhotoSelectCallback() {

            @Override
            public void onPhotosSelected(ArrayList<Photo> photos, boolean isOriginal) {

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
        updateBanners(bannerList);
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
                    if (ViewLifecycle.isNotEmpty(homeBeanGamResponse.getData().getTexts())) {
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


                                sendAtCpMessage(atUserlist, atUserMap, homeBeanGamResponse.getData().getTexts().get(0), "TEXT_AT_CP");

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
                                sendAtCpMessage(atUserlist, atUserMap, homeBeanGamResponse.getData().getTexts().get(0), "TEXT_AT_CP");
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
        ((ChatPresenter) presenter).pageNum = 1;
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
}
