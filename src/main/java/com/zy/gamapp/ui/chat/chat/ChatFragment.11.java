package com.zy.gamapp.ui.chat.chat;

import recharge.RechargeConfig;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.live.LiveNavigator;
import familydata.FamilyManager;
import com.cy.yuetian.R;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMLocationElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.gift.GiftBean;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.modules.bean.AffinityRelationRecord;
import com.tencent.qcloud.tim.uikit.modules.bean.BottomTaskResponse;
import com.tencent.qcloud.tim.uikit.modules.bean.ChatQuickControlItem;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MiniGameInviteMsg;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IMChatCardListener;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.OnStartActivityListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.IPermissionsCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.FamilyMessageTipsHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.NewMemberTipsHolder;
import com.tencent.qcloud.tim.uikit.modules.family.Conf;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftPlayView;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropTip;
import com.tencent.qcloud.tim.uikit.modules.message.MemberRichText;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.UserDetail;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.dialogs.BaseBottomPopup;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.CustomImageViewerPopup;
import com.zy.gamapp.family.BusinessDialog;
import com.zy.gamapp.family.FamilyRankBottomSheetDialogFragment;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.family.ShareUserListsBottomSheetDialogFragment;
import com.zy.gamapp.family.affinity.AffinityUtils;
import com.zy.gamapp.family.affinity.MyAffinityAndPlaymateDialogFragment;
import com.zy.gamapp.helper.AnimCacheHelper;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.ImageViewerLoader;
import com.zy.gamapp.manager.YDWatchManManager;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.network.model.Empty;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.redpackage.SendGroupRedPackageActivity;
import com.zy.gamapp.ui.chat.greet.GreetAudioActivity;
import com.zy.gamapp.ui.daily.DailyTaskActivity;
import com.zy.gamapp.ui.details.UserDynamicActivity;
import com.zy.gamapp.ui.emoticon.EmoticonActivity;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.mine.web.GameWebListDialogFragment;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.widgets.MyImageViewerPopupView;
import com.zy.gamlib.base.utils.SvgaUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import me.jessyan.autosize.utils.AutoSizeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends BaseChatFragment {

    public String beginnerLevel = "0";
    public View rootView;
    public ChatInfo chatInfo;
    public boolean isAtCpEnabled;
    public ChatDetailResponse chatDetail;
    public BottomTaskResponse bottomTaskResponse;
    public boolean adapterNotified;
    public String targetUserId;

    public ArrayList<Integer> giftIdList = new ArrayList<>();
    public ChatQuickMessageState quickMessageState = ChatQuickMessageState.PENDING;
    public String cashboxPath;
    public BaseBottomPopup bottomPopup;

    public FamilyGiftPlayView giftPlayView;
    public TranslateAnimation slideAnimation;
    public int loverDays;
    public ChatLayout chatLayout;
    public V2TIMAdvancedMsgListener msgListener;
    public boolean floatWindowShown;
    public boolean bannerVisible;
    public int pageIndex;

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
                    ((ChatPresenter) mPresenter).openMoment(getActivity(), momentData.getMomentId(), momentData.getUserId());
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
                    ((ChatPresenter) mPresenter).handleRewardGiftTip(getActivity(), chatInfo, messageInfo);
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
                    ((ChatPresenter) mPresenter).handleAudioTopic(requireActivity(), messageInfo, position);
                } else if (messageInfo.getMsgType() == 528) {
                    if (DoubleClickUtils.isFastDoubleClickL(500)) return;
                    ((ChatPresenter) mPresenter).handleWeedRoom(requireActivity(), messageInfo);
                } else if (messageInfo.getMsgType() == 530) {
                    ((ChatPresenter) mPresenter).handleInvitation(getActivity(), messageInfo);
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
                        ((ChatPresenter) mPresenter).handleGroupChatterNotify(getActivity(), chatInfo.getId(), msgBean.getId(), true, messageInfo);
                    } else {
                        ((ChatPresenter) mPresenter).handleRewardGiftTip(getActivity(), chatInfo, messageInfo);
                    }
                } else if (messageInfo.getMsgType() == 585) {
                    ((ChatPresenter) mPresenter).handleRewardGiftTip(getActivity(), chatInfo, messageInfo);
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
                        ((ChatPresenter) mPresenter).showUserInfo(requireActivity(), holder.userId, holder.nickName);
                    }
                } else if (messageInfo.getMsgType() == 546) {
                    RecyclerView.ViewHolder viewHolder = chatLayout.getMessageLayout().findViewHolderForLayoutPosition(position);
                    if (!(viewHolder instanceof NewMemberTipsHolder)) return;
                    NewMemberTipsHolder holder = (NewMemberTipsHolder) viewHolder;
                    if (!TextUtils.isEmpty(holder.userId) && !TextUtils.isEmpty(holder.nickName)) {
                        ((ChatPresenter) mPresenter).showUserInfo(requireActivity(), holder.userId, holder.nickName);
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
                        Map<String, Object> params = new HashMap<>();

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
                    ((ChatPresenter) mPresenter).sendGiftDirect(ChatFragment.this.getActivity(), giftListBean, 1, chatInfo.getId());
                }  else if (messageInfo.getMsgType() == 568) {
                    ((ChatPresenter) mPresenter).handleSayHi(ChatFragment.this.getChatModel(), position, messageInfo);
                } else if (messageInfo.getMsgType() == 569) {
                    AirdropTip airdropTip = (AirdropTip) messageInfo.body;
                    ((ChatPresenter) mPresenter).openAirdrop(ChatFragment.this.getChatModel(), airdropTip.getGiftBagId());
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
                        getMiniGameManager().startMiniGame(2, "", minigame.getId(), "", "");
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
                ((ChatPresenter) mPresenter).loadRewardDetails(giftId, uid, num);
            }

            @Override
            public void onMessageUrlClick(View view, int position, MessageInfo messageInfo, String url) {
                Map<String, Object> params = new HashMap<>();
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
                        giftListBean.setId(giftBean.getGiftId());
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
                        new XPopup.Builder(getContext()).CBBbBBb(R.color.black).CcBBCcB(imageViewerPopupView).show();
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
                    ((ChatPresenter) mPresenter).showUserInfo(requireActivity(), userId, userName);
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
                        ((ChatPresenter) mPresenter).showUserInfo(requireActivity(), memberRichText.toUserId + "", memberRichText.toNickName);
                    } else {
                        ((ChatPresenter) mPresenter).showUserInfo(requireActivity(), memberRichText.userId + "", memberRichText.nickName);
                    }
                } else if (messageInfo.getMsgType() == 553) {
                    ChatFragment.this.handleAtCp(messageInfo, extra);
                } else if (messageInfo.getMsgType() == 561) {
                    ((ChatPresenter) mPresenter).handleGroupTipClick(ChatFragment.this, chatInfo.getId(), str);
                } else {
                    ((ChatPresenter) mPresenter).showUserInfo(requireActivity(), str, extra);
                }
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null || TextUtils.isEmpty(messageInfo.getFromUser())) return;
                try {
                    if (messageInfo.isGroup()) {
                        if (messageInfo.getTimMessage() == null) return;
                        ((ChatPresenter) mPresenter).showUserInfo(requireActivity(), messageInfo.getFromUser(), MessageInfoUtil.getGroupSenderNameCard(messageInfo.getTimMessage()));
                    } else {
                        if (messageInfo.getFromUser() != null && UserInfo.getInstance().getUserId() != null && !UserInfo.getInstance().getUserId().equals(messageInfo.getFromUser())) {
                            NewUserDetailActivity.start(App.getContext(), TimeFormatUtils.toLong(messageInfo.getFromUser()));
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
                    ((ChatPresenter) mPresenter).showRemoveBlackListDialog(ChatFragment.this.getContext(), TimeFormatUtils.toLong(chatInfo.getId()));
                    return;
                }
                startCall(0);
            }

            @Override
            public void startVideoCall() {
                if (ChatFragment.this.isInBlackList()) {
                    ((ChatPresenter) mPresenter).showRemoveBlackListDialog(ChatFragment.this.getContext(), TimeFormatUtils.toLong(chatInfo.getId()));
                    return;
                }
                startCall(1);
                if (getActivity() != null) {
                    YDWatchManManager.bindViewTag(getActivity().findViewById(R.id.video_btn), YDWatchManManager.sceneTagVideo);
                }
            }


            @Override
            public void onAirDropList() {
                ((ChatPresenter) mPresenter).showAirdropList(ChatFragment.this.getChatModel());
            }

            @Override
            public void onFamilyInvite() {
                ChatFragment.this.showLoading();
                ChatFragment.this.getChatModel().inviteJoin(ChatFragment.this.chatInfo.getId(), new ResponseObserver<Empty>(ChatFragment.this) {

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
                    getFloatWindow().moveTo(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(App.getContext(), 94), cY);
                }
            }

            @Override
            public void hideEmoji() {
                AppLogger.logError(logTag()
                    + "/hideEmoji/floatWindowY=" +
                    getFloatWindowY());
                if (getFloatWindow() == null) return;
                if (getFloatWindowY() != 0) {
                    getFloatWindow().moveTo(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(App.getContext(), 94)
                        , (int) getFloatWindowY());
                } else {
                    getFloatWindow().moveTo(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(App.getContext(), 94)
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
                                    .CbCBcbB(false)
                                    .bbBcCbB(false)
                                    .CBBbBBb(R.color.black)
                                    .CcBBCcB(baseXpopup)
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
                    ((ChatPresenter) ChatFragment.this.mPresenter).showRemoveBlackListDialog(ChatFragment.this.getContext(),
                            TimeFormatUtils.toLong(ChatFragment.this.chatInfo.getId()));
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
                    WebActivity.start(ChatFragment.this.requireActivity(), H5Urls.withAppParams(item.getJumpUrl()),"");
                }else if (item.getJumpType()==2){
                    if (TimeFormatUtils.isActivityName(item.getJumpUrl())){
                        TimeFormatUtils.startActivityByUrl(ChatFragment.this.requireContext(), item.getJumpUrl());
                    }
                }
            }

            @Override
            public void quickGreet() {
                if (!TimeFormatUtils.canOperate(ChatFragment.this.getContext())) return;
                ((ChatPresenter) mPresenter).quickGreet((AppCompatActivity) ChatFragment.this.requireActivity(), chatInfo.getId());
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
                    ((ChatPresenter) mPresenter).sendGiftDirect(getActivity(), giftListBean, 1, chatInfo.getId());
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
                    ((ChatPresenter) mPresenter).showRemoveBlackListDialog(ChatFragment.this.getContext(),
                            TimeFormatUtils.toLong(chatInfo.getId()));
                    return;
                }
                if (!TimeFormatUtils.canOperate(ChatFragment.this.getContext())) return;
                startAudioRecord(permissionsCallBack);
            }

            @Override
            public void sendGifMessage(Emoji emoji) {
                if (ChatFragment.this.isInBlackList()) {
                    ((ChatPresenter) ChatFragment.this.mPresenter)
                            .showRemoveBlackListDialog(ChatFragment.this.getContext(),
                                    TimeFormatUtils.toLong(ChatFragment.this.chatInfo.getId()));
                    return;
                }
                if (ChatFragment.this.chatInfo != null && ChatFragment.this.chatInfo.isC2C()
                        && (TextUtils.isEmpty(getIntimacy())
                        || Double.parseDouble(getIntimacy()) < getMediaIntimacyLimit())) {
                    ChatFragment.this.showIntimacyTip("需要心动值达到" + getMediaIntimacyLimit() + "后<br>才可发送收藏表情");
                    return;
                }
                C2CChatManagerKit.getInstance().setCurrentChatInfo(ChatFragment.this.chatInfo);
                ((ChatPresenter) mPresenter).sendGifEmoji(ChatFragment.this.requireActivity(), ChatFragment.this.chatInfo, chatInfo.getId(), emoji);
            }

            @Override
            public void sendGuessTheBoxMessage() {
                if (ChatFragment.this.isInBlackList()) {
                    ((ChatPresenter) mPresenter).showRemoveBlackListDialog(ChatFragment.this.getContext(),
                            TimeFormatUtils.toLong(chatInfo.getId()));
                    return;
                }
                ChatManagerKit.getInstanceByChatInfo(ChatFragment.this.chatInfo).setCurrentChatInfo(ChatFragment.this.chatInfo);
                ((ChatPresenter) mPresenter).sendGuessTheBox(ChatFragment.this.requireActivity(), chatInfo, chatInfo.getId());
            }

            @Override
            public void sendLocation() {
                if (!TextUtils.isEmpty(getIntimacy())
                        && !(Double.parseDouble(getIntimacy()) < getLocationIntimacyLimit())) {
                    Router.INSTANCE.chooseLocation(ChatFragment.this);
                    return;
                }
                ChatFragment.this.showIntimacyTip("需要心动值达到" + getLocationIntimacyLimit() + "℃后<br>才可发送位置");
            }

            @Override
            public void sendSieveMessage() {
                if (ChatFragment.this.isInBlackList()) {
                    ((ChatPresenter) mPresenter).showRemoveBlackListDialog(ChatFragment.this.getContext(),
                            TimeFormatUtils.toLong(chatInfo.getId()));
                    return;
                }
                ChatManagerKit.getInstanceByChatInfo(ChatFragment.this.chatInfo).setCurrentChatInfo(ChatFragment.this.chatInfo);
                ((ChatPresenter) mPresenter).sendSieve(ChatFragment.this.requireActivity(), chatInfo, chatInfo.getId());
            }

            @Override
            public void sendTruthMessage() {
                if (ChatFragment.this.isInBlackList()) {
                    ((ChatPresenter) mPresenter).showRemoveBlackListDialog(ChatFragment.this.getContext(),
                            TimeFormatUtils.toLong(chatInfo.getId()));
                    return;
                }
                C2CChatManagerKit.getInstance().setCurrentChatInfo(ChatFragment.this.chatInfo);
                ((ChatPresenter) mPresenter).sendTruth(ChatFragment.this.requireActivity(), chatInfo.getId());
            }

            @Override
            public void sendChatterBoxesMessage() {
                if (ChatFragment.this.isInBlackList()) {
                    ((ChatPresenter) mPresenter).showRemoveBlackListDialog(ChatFragment.this.getContext(),
                            TimeFormatUtils.toLong(chatInfo.getId()));
                    return;
                }
                C2CChatManagerKit.getInstance().setCurrentChatInfo(ChatFragment.this.chatInfo);
                ((ChatPresenter) mPresenter).sendChatterBoxes(ChatFragment.this.requireActivity(), chatInfo.getId());
            }

            @Override
            public void takePhotoToSend() {
                if (ChatFragment.this.isInBlackList()) {
                    ((ChatPresenter) mPresenter).showRemoveBlackListDialog(getContext(), TimeFormatUtils.toLong(chatInfo.getId()));
                    return;
                }
                if (chatInfo.isGroup()) {
                    takePhoto();
                } else {
                    if (TextUtils.isEmpty(getIntimacy())
                            || Double.parseDouble(getIntimacy()) < getMediaIntimacyLimit()) {
                        showIntimacyTip("需要心动值达到" + getMediaIntimacyLimit() + "后<br>才可发送图片");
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
                    ((ChatPresenter) ChatFragment.this.mPresenter)
                            .showRemoveBlackListDialog(ChatFragment.this.getContext(),
                                    TimeFormatUtils.toLong(ChatFragment.this.chatInfo.getId()));
                    return;
                }
                showGiftPanel(null, giftGroup);
            }

            @Override
            public void startAksGift() {
                if (DoubleClickUtils.isFastDoubleClickL(500)) return;
                if (ChatFragment.this.isInBlackList()) {
                    ((ChatPresenter) ChatFragment.this.mPresenter)
                            .showRemoveBlackListDialog(ChatFragment.this.getContext(),
                                    TimeFormatUtils.toLong(ChatFragment.this.chatInfo.getId()));
                    return;
                }
                ((ChatPresenter) mPresenter).askForGift(ChatFragment.this.getActivity());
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
                if (FamilyManager.getCurrentFamily() == null || FamilyManager.getCurrentFamily().getFamily() == null) {
                    return;
                }
                String notice = FamilyManager.getCurrentFamily().getFamily().getNotice();
                if (FamilyManager.getCurrentFamily().getFamily().getNotice() == null
                        || TextUtils.isEmpty(notice.trim())) {
                    ToastUtils.showShort("暂无公告");
                } else {
                    BusinessDialog dialog = new BusinessDialog((AppCompatActivity) requireActivity());
                    dialog.setBackgroundRes(R.drawable.bg_family_notice);
                    dialog.setContent(FamilyManager.getCurrentFamily().getFamily().getNotice());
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
                    ((ChatPresenter) ChatFragment.this.mPresenter).showRemoveBlackListDialog(ChatFragment.this.getContext(),
                            TimeFormatUtils.toLong(ChatFragment.this.chatInfo.getId()));
                    return;
                }
                if (TimeFormatUtils.toDouble(getIntimacy()) < 0.1) {
                    ChatFragment.this.showIntimacyTip("心动值达到0.1℃<br>才可发送图片");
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
                    ((ChatPresenter) ChatFragment.this.mPresenter)
                            .showRemoveBlackListDialog(ChatFragment.this.getContext(),
                                    TimeFormatUtils.toLong(ChatFragment.this.chatInfo.getId()));
                    return;
                }
                ((ChatPresenter) mPresenter).sendFastMessage(ChatFragment.this.getContext(), ChatFragment.this.chatInfo.getId(), fastMessageBean, getQuickMessageCallback());
            }

            @Override
            public void sendFastMessage(List<FastMessageBean> fastMessageBeans) {
                if (DoubleClickUtils.isFastDoubleClick()) return;
                if (!TimeFormatUtils.canOperate(ChatFragment.this.getContext())) return;
                if (ChatFragment.this.isInBlackList()) {
                    ((ChatPresenter) ChatFragment.this.mPresenter)
                            .showRemoveBlackListDialog(ChatFragment.this.getContext(),
                                    TimeFormatUtils.toLong(ChatFragment.this.chatInfo.getId()));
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
                ((ChatPresenter) mPresenter).sendFastMessages(ChatFragment.this.getContext(), ChatFragment.this.chatInfo.getId(), quickMessageIntroIds, getQuickMessageCallback());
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
                ChatFragment.this.startMemberSelect(129, 134);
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
                    openFamilyWeb("https://h5.host.example" + H5Urls.CASHBOX_PATH);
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
                    ((ChatPresenter) ChatFragment.this.mPresenter)
                            .showRemoveBlackListDialog(ChatFragment.this.getContext(),
                                    TimeFormatUtils.toLong(ChatFragment.this.chatInfo.getId()));
                    return;
                }
                AppLogger.logError(logTag()
                        + "/showEmoji/floatWindowY=" +
                        getFloatWindowY());
                int cY = (int) (ScreenUtils.getScreenHeight() * 0.22);
                if (getFloatWindow() != null && ChatFragment.this.getFloatWindowY() > cY) {
                    getFloatWindow().moveTo(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(App.getContext(), 94), cY);
                }
            }

            @Override
            public void searchGiftEmoji(String keyWord) {
                ((ChatPresenter) mPresenter).searchGiftEmoji(ChatFragment.this, keyWord, false);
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
                NewUserDetailActivity.start(getActivity(), Long.parseLong(chatInfo.getId()));

            }

            @Override
            public void onCardClick() {
                NewUserDetailActivity.start(getActivity(), Long.parseLong(chatInfo.getId()));

                PointReporter.INSTANCE.recordEventDup("chat_introcard_click", getReportParams());
            }

            @Override
            public void loveClick() {
                ((ChatPresenter) mPresenter).sendLove(ChatFragment.this, chatInfo.getId());
            }

            @Override
            public void onSubscribe(boolean subscribe) {
                if (!TimeFormatUtils.canOperate(getContext())) return;
                if (subscribe) {
                    ((ChatPresenter) mPresenter).addLike(requireActivity(), Long.parseLong(chatInfo.getId()));
                } else {
                    ((ChatPresenter) mPresenter).cancelLike(ChatFragment.this, Long.parseLong(chatInfo.getId()));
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
                        .CBBbBBb(R.color.black)
                        .CcBBCcB(imageViewerPopupView)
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
}
