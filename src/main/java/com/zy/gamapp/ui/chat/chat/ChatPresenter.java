/*
 * Turns chat screen actions into server requests through NetUtils or FamilyViewModel and reports
 * the results to the attached ChatView. Most callbacks check isMvpViewAttached first, because the
 * page may be gone when a reply arrives. Failed sends, likes and gifts go through handleCode,
 * which maps codes 9, 100 and 11 to recharge, the blacklist dialog and a paused chat. Custom game
 * messages go to sendMessageListener when the fragment has set one, and otherwise straight to the
 * chat's ChatManagerKit. Gift replies update the intimacy heart through showCloseNum, and
 * updateGiftCombo and the gift count setters drive the combo fields.
 */
package com.zy.gamapp.ui.chat.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.OnSendMessageListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;
import com.tencent.qcloud.tim.uikit.modules.message.Airdrop;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropList;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zy.gamapp.helper.DialogHelper;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuikit.tuigift.view.ComboClickView;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.family.FamilyMemberListItem;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyTasks;
import com.zy.gamapp.family.FamilyViewModel;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.family.UserBase;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.model.responseBean.FlirtResponse;
import com.zy.gamapp.model.responseBean.CpInviteDetailsResponse;
import com.zy.gamapp.model.responseBean.GifEmojiResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.model.responseBean.RecordResponse;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.Empty;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.chat.greet.GreetWomenDialog;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.ui.lantaren.TalkLiveRoomActivity;
import com.zy.gamapp.ui.live.dialog.LiveUserCardDialog;
import com.blankj.utilcode.util.JsonUtils;
import com.zy.gamapp.utils.TimeFormatUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen's requests: the chat detail, gifts (one-to-one and to family members), quick
 * messages, picture emoji, banners, likes and the blacklist, remarks, the stealth switch, CP
 * invites, airdrops, and the custom messages of the games panel (sent through the chat's
 * ChatManagerKit). Results go back to the ChatView.
 */
public class ChatPresenter extends BasePresenter<ChatView> {

    /** Chat detail (peer card, intimacy, menus) of a one-to-one chat or a family group. */
    static final int CHAT_DETAIL = 2;
    /** Stealth (appear offline to one user) on or off. */
    static final int STEALTH = 5;
    /** Details of a CP invite, then the answer to it. */
    static final int CP_INVITE_DETAIL = 7;
    /**
     * The answer to a CP invite, sent with action 2 or 3 and the invite's id.
     */
    static final int CP_INVITE_ACTION = 8;
    /** The CP nickname label shown in a family chat. */
    static final int CP_NICK_LABEL = 9;
    /** Gift records of a reward message. */
    static final int REWARD_DETAILS = 12;
    /** A love letter with its gift. */
    static final int CONFESSION_LETTER = 6003;

    /** Quick-message page of the chat's picture search; reset when a new search starts. */
    public int pageNum = 1;
    /** The combo view is showing a gift run. */
    public boolean comboShowing;
    /** Gifts counted at the start of the current combo run. */
    private int startGiftNum;

    /**
     * When set, send hands custom messages to it instead of the kit. sendTruth, sendChatterBoxes,
     * sendLove and askForGift call it directly, so it must be set before they are used.
     */
    private OnSendMessageListener sendMessageListener;
    private FamilyViewModel familyViewModel;
    /**
     * Kept so that repeated blacklist failures while the dialog is up do not stack a second
     * dialog.
     */
    private DeleteDialog blackListDialog;

    /**
     * The view also serves as the lifecycle owner of requests, so the ChatView must be a
     * LifecycleOwner or this cast throws.
     */
    private LifecycleOwner owner() {
        return (LifecycleOwner) mvpView;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        this.sendMessageListener = listener;
    }

    public void bindFamilyViewModel(FamilyViewModel viewModel) {
        this.familyViewModel = viewModel;
    }

    /**
     * Starts the count of the current combo run again at the given value; updateGiftCombo zeroes
     * it when a run ends.
     */
    public void setStartGiftNum(int num) {
        startGiftNum = num;
    }

    /**
     * Adds a sent batch to the running combo count.
     */
    public void addStartGiftNum(int num) {
        startGiftNum += num;
    }

    // ------------------------------------------------------------ chat detail

    /** Loads the detail of the chat; the view gets it once as loaded and once to bind. */
    public void loadChatDetail(LifecycleOwner owner, String chatId) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("userId", UserInfo.getInstance().getUserId());
        p.put("toUserId", chatId);
        // Chat request CHAT_DETAIL, with the two ids under the sendIM key; the reply is parsed as
        // ChatDetailResponse.
        NetUtils.postChatData(owner, CHAT_DETAIL, "sendIM", p, ChatDetailResponse.class, new HttpCallback<ChatDetailResponse>() {
            @Override
            public void onSuccess(ChatDetailResponse result) {
                // A reply without a body is dropped without a message.
                if (!isMvpViewAttached() || result.getResponseBean() == null) {
                    return;
                }
                // The loaded hook runs before the bind, with false passed to bindChatDetail.
                mvpView.onChatDetailLoaded(result.getResponseBean());
                mvpView.bindChatDetail(result.getResponseBean(), false);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isMvpViewAttached()) {
                    // Failures only show the server's text; the screen keeps its earlier detail.
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    /**
     * A family gift to the chat's peer was played in this chat: the gift moved the pair's
     * intimacy, so the chat detail is loaded again, whatever source the gift came from.
     */
    public void refreshFamilyGift(LifecycleOwner owner, String chatId, String source) {
        // Only the detail reload happens, and the source does not change the request.
        loadChatDetail(owner, chatId);
    }

    /** Sends the anti-cheat token of the device with the chat opened (one-to-one chats only). */
    public void sendAntiCheatMessage(LifecycleOwner owner, String toUserId, String chatId, boolean isC2C) {
        // Group chats send nothing.
        if (!isC2C) {
            return;
        }
        // Falls back to the chat id when no separate peer id is known. The token is whatever
        // MessageInfoUtil currently holds.
        sendMessageWithoutAntiCheat(owner, TextUtils.isEmpty(toUserId) ? chatId : toUserId, MessageInfoUtil.ydToken);
    }

    /** Reports the opened chat to the server (chat 3 without a hello), with a token if any. */
    public void sendMessageWithoutAntiCheat(LifecycleOwner owner, String toUserId, String ydToken) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("formUserId", UserInfo.getInstance().getUserId());
        p.put("toUserId", toUserId);
        // isSayHello 0 marks this as opening the chat rather than a greeting.
        p.put("isSayHello", 0);
        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("sendIM", p);
        // A missing token goes as an empty string, so the field is always present.
        body.put("ydAntiCheatToken", ydToken == null ? "" : ydToken);
        // Chat request 3 has no wrapper name: the body map with sendIM and the token is the
        // payload. Success needs no action, and failures go through handleCode.
        NetUtils.postChatData(owner, 3, "", body, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
            }

            @Override
            public void onFailure(int code, String msg) {
                handleCode(code, msg, toUserId);
            }
        });
    }

    /** The system account's greeting to a new user opened from the watch-man entry. */
    public void sendSystemIm(LifecycleOwner owner, String toUserId) {
        // Makes the same request as opening a chat, with the current token.
        sendMessageWithoutAntiCheat(owner, toUserId, MessageInfoUtil.ydToken);
    }

    /** Shows the saved draft of the chat in the input. */
    public void loadDraftText(String chatId) {
        // One-to-one conversation ids take the c2c_ prefix. Errors and empty drafts leave the
        // input as it is.
        ConversationManagerKit.getInstance().getOneConversation("c2c_" + chatId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                if (isMvpViewAttached() && conversation != null && !TextUtils.isEmpty(conversation.getDraftText())) {
                    mvpView.setInputText(conversation.getDraftText());
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * The pair's closeness is now closeNum (with the peer's distance, else city): the detail's own value when
     * it is bound again, the peer's avatar address (ChatFragment.targetUserId) after a failed send, which
     * changes nothing. The heart adds what it is handed, so it gets the gain over the value it shows.
     */
    public void updateCloseNum(String closeNum, String location) {
        showCloseNum(closeNum);
    }

    /** A new total closeness (a number; anything else is left out), handed to the heart as its gain. */
    private void showCloseNum(String total) {
        // Rejects null and non-numeric totals, such as the empty string a reply without
        // allCloseNum yields; integers and decimals with an optional minus pass.
        if (!isMvpViewAttached() || total == null || !total.matches("-?\\d+(\\.\\d+)?")) {
            return;
        }
        // The heart's current value, read from the view, is the base the gain is measured from.
        String shown = mvpView.getIntimacy();
        // gain = total − shown, with an empty shown value counted as 0: a total of 12.5 with 10
        // shown gives 2.5, and 10 with nothing shown gives 10.
        BigDecimal gain = new BigDecimal(total).subtract(TextUtils.isEmpty(shown) ? BigDecimal.ZERO : new BigDecimal(shown));
        // toPlainString keeps the gain in ordinary decimal form, so the heart gets 2.5 and never
        // an exponent form.
        mvpView.updateHeartValue(gain.toPlainString());
    }

    /** Guard length of a guard message: 0 a week, 1 a month, 2 a year (month when unknown). */
    public int getGuardDayType(MessageInfo info) {
        // Messages that are not tip messages count as a month.
        if (info == null || !(info.body instanceof TipCustomMessage)) {
            return 1;
        }
        // days is read from the tip's expand JSON and defaults to 30.
        String days = JsonUtils.getString(((TipCustomMessage) info.body).getExpand(), "days", "30");
        int n = (int) TimeFormatUtils.parseLong(days);
        // Buckets: up to 7 (including 0 and negatives) gives 0, 8 to 31 gives 1, and 32 or more
        // gives 2; for example 30 gives 1 and 365 gives 2.
        return n <= 7 ? 0 : n <= 31 ? 1 : 2;
    }

    /** A folded tip message is shown whole from now on. */
    public MessageInfo markTipExpanded(MessageInfo messageInfo) {
        messageInfo.setExtra(messageInfo.getExtra());
        messageInfo.setStatus(messageInfo.getStatus());
        // Only tip bodies carry the expanded mark; other messages come back with the mark
        // unchanged.
        if (messageInfo.body instanceof TipCustomMessage) {
            ((TipCustomMessage) messageInfo.body).setExtra("expanded");
        }
        // The same object is returned, so the caller can refresh the list item in place.
        return messageInfo;
    }

    // ------------------------------------------------------------ custom messages

    private void send(ChatInfo chatInfo, MessageInfo info) {
        // The listener path replaces the kit send completely; the kit's error toast applies only
        // when no listener is set.
        if (sendMessageListener != null) {
            sendMessageListener.onSendMessage(info);
            return;
        }
        // The instance is looked up from the chat info, so one-to-one and group chats each get
        // their own kit. Only errors are reported, as a toast.
        ChatManagerKit.getInstanceByChatInfo(chatInfo).sendMessage(info, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    public void sendGifEmoji(Activity activity, ChatInfo chatInfo, String chatId, Emoji emoji) {
        send(chatInfo, MessageInfoUtil.buildGifMessage(emoji, chatId));
    }

    public void sendGuessTheBox(Activity activity, ChatInfo chatInfo, String chatId) {
        send(chatInfo, MessageInfoUtil.buildGuessTheBoxMessage(chatId));
    }

    public void sendSieve(Activity activity, ChatInfo chatInfo, String chatId) {
        send(chatInfo, MessageInfoUtil.buildSieveMessage(chatId));
    }

    /** Truth or dare: one of the questions, sent as text. */
    public void sendTruth(Activity activity, String chatId) {
        String[] questions = {"你最近一次心动是什么时候？", "说出一件你最难忘的事", "你理想中的另一半是什么样？", "你做过最勇敢的事是什么？"};
        // Math.random() times the length, truncated, gives an index from 0 to 3 with equal chance;
        // the picked question is prefixed and sent as plain text.
        sendMessageListener.onSendMessage(MessageInfoUtil.buildTextMessage("真心话：" + questions[(int) (Math.random() * questions.length)]));
    }

    /** Chatter box: a topic to talk about, sent as text. */
    public void sendChatterBoxes(Activity activity, String chatId) {
        String[] topics = {"聊聊你最喜欢的电影吧", "周末一般怎么度过？", "最想去的地方是哪里？", "最近在听什么歌？"};
        // Picks a topic the same way as sendTruth, with a different prefix.
        sendMessageListener.onSendMessage(MessageInfoUtil.buildTextMessage("话匣子：" + topics[(int) (Math.random() * topics.length)]));
    }

    public void sendLove(LifecycleOwner owner, String chatId) {
        sendMessageListener.onSendMessage(MessageInfoUtil.buildTextMessage("❤"));
    }

    /** Asks the peer for a gift, as a text. */
    public void askForGift(Activity activity) {
        sendMessageListener.onSendMessage(MessageInfoUtil.buildTextMessage("送我一个礼物吧~"));
    }

    // ------------------------------------------------------------ quick messages and emoji

    /** My quick messages for the quick panel. */
    public void loadRecords(LifecycleOwner owner) {
        // Api request 59 with no params returns the whole quick message list.
        NetUtils.postApiData(owner, 59, "", "", RecordResponse.class, new HttpCallback<RecordResponse>() {
            @Override
            public void onSuccess(RecordResponse result) {
                if (isMvpViewAttached()) {
                    // The body goes to the view as it is, even when null.
                    mvpView.setFastMessages(result.getResponseBean());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isMvpViewAttached()) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    public void sendFastMessage(Context context, String toUserId, FastMessageBean bean, boolean isAudio) {
        // Wraps the single id in a list, so one or many quick messages use the same request.
        List<String> ids = new ArrayList<>();
        ids.add(bean.getId());
        sendFastMessages(context, toUserId, ids, isAudio);
    }

    /** Sends saved quick messages to the peer; the server delivers them (chat 56). */
    public void sendFastMessages(Context context, String toUserId, List<String> ids, boolean isAudio) {
        List<String> toUserIds = new ArrayList<>();
        toUserIds.add(toUserId);
        ArrayMap<String, Object> p = new ArrayMap<>();
        // The request takes a list of receivers; here it always holds just the peer.
        p.put("toUserIds", toUserIds);
        p.put("userSendVoiceIds", ids);
        // type is 1 for voice items and 0 otherwise.
        p.put("type", isAudio ? 1 : 0);
        NetUtils.postChatData(context, 56, "sayHello", p, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures go through handleCode with the peer, so a blacklist code offers to
                // remove this peer.
                handleCode(code, msg, toUserId);
            }
        });
    }

    /**
     * 快速搭讪 (the more panel's quick_greet, a woman's only) and 编辑快速搭讪 in the input's quick row: her quick
     * greeting dialog (dialog_quick_greet) for the peer alone, whose choice of voice, words and picture goes to
     * him (chat 56) and is kept as her defaults for 发送快速搭讪.
     */
    public void quickGreet(AppCompatActivity activity, String toUserId) {
        FlirtResponse.UserFates peer = new FlirtResponse.UserFates();
        // Only the user id is set on the candidate, parsed as an int from toUserId.
        peer.setUserId(TimeFormatUtils.parseInt(toUserId));
        GreetWomenDialog dialog = new GreetWomenDialog();
        dialog.boysHidden = true;
        dialog.setFates(java.util.Collections.singletonList(peer));
        // Shown under the tag sayhello on the activity's fragment manager.
        dialog.show(activity.getSupportFragmentManager(), "sayhello");
    }

    /** Picture emoji for a key word (hot ones with an empty key word). */
    public void searchGifEmoji(LifecycleOwner owner, String keyWord, boolean isHot) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        // The keyword is sent as given; for hot emoji it is empty.
        p.put("keyword", keyWord);
        p.put("isHot", isHot ? 1 : 0);
        // Every search sends row 50 and isApi 1.
        p.put("row", 50);
        p.put("isApi", 1);
        NetUtils.postChatData(owner, 103, "emoticons", p, GifEmojiResponse.class, new HttpCallback<GifEmojiResponse>() {
            @Override
            public void onSuccess(GifEmojiResponse result) {
                if (isMvpViewAttached()) {
                    // isHot is passed back so the view knows which list the reply fills.
                    mvpView.onGifEmojiResponse(result.getResponseBean(), isHot);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isMvpViewAttached()) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    /** Banners of a place in the chat (api 93). */
    public void loadBanners(LifecycleOwner owner, int positionId) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("type", positionId);
        // Api request 93, with the place id sent as type.
        NetUtils.postApiData(owner, 93, "appBanner", p, BannerResponse.class, new HttpCallback<BannerResponse>() {
            @Override
            public void onSuccess(BannerResponse result) {
                // A missing body, or a failure, leaves the banners as they are.
                if (isMvpViewAttached() && result.getResponseBean() != null) {
                    mvpView.onBannerListLoaded(result.getResponseBean().getAppBannerList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    // ------------------------------------------------------------ relations

    public void addLike(Context context, long targetUserId) {
        // With no callback, only the view's doLike runs on success.
        likeUser(context, targetUserId, null);
    }

    /** Likes the peer (api 18); the callback, if any, gets message what 0 on success. */
    public void likeUser(Context context, long targetUserId, Handler.Callback callback) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("userId", UserInfo.getInstance().getUserId());
        p.put("targetUserId", targetUserId);
        // likeType 1 is the like; the blacklist below uses the same requests with likeType 4.
        p.put("likeType", 1);
        NetUtils.postApiResponse(context, 18, "userLike", p, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isMvpViewAttached()) {
                    mvpView.doLike();
                }
                if (callback != null) {
                    // Message.obtain(null, 0) makes a message with no target handler and what 0;
                    // the callback only reads it, and 0 means success.
                    callback.handleMessage(Message.obtain(null, 0));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the callback is not called; handleCode decides what the user sees.
                handleCode(code, msg, String.valueOf(targetUserId));
            }
        });
    }

    public void cancelLike(LifecycleOwner owner, long targetUserId) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("userId", UserInfo.getInstance().getUserId());
        p.put("targetUserId", targetUserId);
        p.put("likeType", 1);
        // Api request 19 with likeType 1 undoes what request 18 set in likeUser.
        NetUtils.postApiResponse(owner, 19, "userLike", p, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isMvpViewAttached()) {
                    mvpView.onLikeUpdated();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /** Offers to take the peer off my blacklist (api 19, likeType 4). */
    public void showRemoveBlackListDialog(Context context, long targetUserId) {
        // One dialog at a time: an earlier dialog that is no longer shown is replaced.
        if (blackListDialog != null && blackListDialog.isShow()) {
            return;
        }
        blackListDialog = new DeleteDialog(context);
        blackListDialog.setTitle("温馨提示");
        blackListDialog.setContent("您已将对方拉入黑名单，是否将对方移出黑名单");
        blackListDialog.setCancelTxt("否");
        blackListDialog.setSureTxt("是");
        // Confirming posts the removal; cancelling sends nothing.
        blackListDialog.setCallBack(() -> removeBlacklist(context, targetUserId));
        new XPopup.Builder(context).navigationBarColor(Color.BLACK).asCustom(blackListDialog).show();
    }

    /** Puts the peer on my blacklist (api 18, likeType 4); the chat then stops sending. */
    public void addBlacklist(Context context, long targetUserId) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("userId", UserInfo.getInstance().getUserId());
        p.put("targetUserId", targetUserId);
        p.put("likeType", 4);
        NetUtils.postApiResponse(context, 18, "userLike", p, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // The IM kit's local blacklist is updated only after the server accepts, and then
                // the view pauses the chat.
                C2CChatManagerKit.getInstance().addBlack(String.valueOf(targetUserId));
                if (isMvpViewAttached()) {
                    mvpView.onChatPaused();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    private void removeBlacklist(Context context, long targetUserId) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("userId", UserInfo.getInstance().getUserId());
        p.put("targetUserId", targetUserId);
        p.put("likeType", 4);
        NetUtils.postApiResponse(context, 19, "userLike", p, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // Mirrors addBlacklist: the kit's local entry is removed after the server accepts,
                // then the view gets onPageHidden.
                C2CChatManagerKit.getInstance().deleteBlack(String.valueOf(targetUserId));
                if (isMvpViewAttached()) {
                    mvpView.onPageHidden();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /** Sets my remark for the peer (api 63); an empty remark removes it. */
    public void setNoteName(LifecycleOwner owner, String targetUserId, String noteName) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("targetUserId", targetUserId);
        p.put("noteName", noteName);
        NetUtils.postApiResponse(owner, 63, "userNoteName", p, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isMvpViewAttached()) {
                    // The view gets the remark as sent together with the reply's data.
                    mvpView.updateRemark(noteName, result.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /** Appear offline to the peer (flag 1) or not (0). */
    public void setStealth(LifecycleOwner owner, String targetUserId, int flag) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("targetUserId", targetUserId);
        p.put("stealth", flag);
        NetUtils.postChatData(owner, STEALTH, "requestParam", p, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // The toast follows the flag that was sent: 1 gives the stealth-on text, any other
                // value the stealth-off text.
                ToastUtil.toastShortMessage(flag == 1 ? "已对TA隐身" : "已取消隐身");
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 16 shows the VIP hint through the view. Other codes, or code 16 with the
                // view gone, toast the server's message.
                if (code == 16 && isMvpViewAttached()) {
                    mvpView.showMessage("开通VIP后可使用隐身");
                } else {
                    ToastUtil.toastShortMessage(msg);
                }
            }
        });
    }

    // ------------------------------------------------------------ screens

    public void showUserInfo(Activity activity, String userId, String nickName) {
        // Empty ids open nothing; the profile is opened by id through Router.
        if (!TextUtils.isEmpty(userId)) {
            Router.INSTANCE.jumpToUserProfile(userId);
        }
    }

    public void showUserProfile(Activity activity, String userId, String nickName) {
        showUserInfo(activity, userId, nickName);
    }

    /** The card of a user tapped in a family chat or on a gift notice (live 4), as LiveUserCardDialog. */
    public void requestLiveUserCard(Activity activity, String userId, String nickName) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("toUserId", userId);
        // liveId is sent empty, so the card is asked for outside any live room.
        p.put("liveId", "");
        NetUtils.postEmptyTyped(activity, 4, "liveReq", p, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // No dialog is shown on a finishing activity.
                if (activity.isFinishing()) {
                    return;
                }
                try {
                    // The reply's data string must parse as a JSON object; otherwise the
                    // card-failed toast is shown.
                    new XPopup.Builder(activity).asCustom(new LiveUserCardDialog(activity, new JSONObject(result.getData()))).show();
                } catch (JSONException e) {
                    ToastUtil.toastShortMessage("名片加载失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    public void handleJumpUrl(Activity activity, String url, String title) {
        WebActivity.launchWithTitle(activity, url, title);
    }

    public void handleUrl(Activity activity, String url) {
        TimeFormatUtils.startActivityByUrl(activity, url);
    }

    public void openMoment(Activity activity, String momentId, String userId) {
        // Builds an in-app route with the moment and user ids added as query values.
        TimeFormatUtils.startActivityByUrl(activity, "/ui/dynamic/dynamic/DynamicDetailsActivity?momentId=" + momentId + "&userId=" + userId);
    }

    /** The screen a custom message links to (its url), else the sender's profile. */
    private void openMessageLink(Activity activity, MessageInfo messageInfo) {
        // Only tip bodies carry a url; any other body falls back to the sender's profile.
        String url = messageInfo.body instanceof TipCustomMessage ? ((TipCustomMessage) messageInfo.body).getUrl() : null;
        if (TextUtils.isEmpty(url)) {
            showUserInfo(activity, messageInfo.getFromUser(), "");
        } else if (url.startsWith("http")) {
            WebActivity.launchWithTitle(activity, url, "");
        } else {
            TimeFormatUtils.startActivityByUrl(activity, url);
        }
    }

    public void handleAudioTopic(Activity activity, MessageInfo messageInfo, int position) {
        openMessageLink(activity, messageInfo);
    }

    public void handleWeedRoom(Activity activity, MessageInfo messageInfo) {
        openMessageLink(activity, messageInfo);
    }

    public void handleInvitation(Activity activity, MessageInfo messageInfo) {
        openMessageLink(activity, messageInfo);
    }

    public void handleGroupChatterNotify(Activity activity, String groupId, String id, boolean isTip, MessageInfo messageInfo) {
        openMessageLink(activity, messageInfo);
    }

    /** A tip naming a member: the member's profile. */
    public void handleGroupTipClick(LifecycleOwner owner, String groupId, String userId) {
        // No activity is needed, because showUserInfo opens the profile through Router.
        showUserInfo(null, userId, "");
    }

    /** The voice room of the group [groupId] ("VOICE_<partyId>", as EndPartyDataFlow builds it). */
    public void enterRoom(AppCompatActivity activity, String groupId) {
        // Removes the VOICE_ prefix before parsing, so VOICE_123 opens party 123.
        TalkLiveRoomActivity.start(activity, TimeFormatUtils.parseLong(groupId.replace("VOICE_", "")));
    }

    /** Today's sign-in, claimed from the chat's sign-in link (ac 1, then ac 2). */
    public void requestSignInActivity(LifecycleOwner owner) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("userId", UserInfo.getInstance().getUserId());
        p.put("activityType", 78);
        // Step one (ac 1) asks for today's sign-in state, using the same params the claim reuses.
        NetUtils.postAcData(owner, 1, "activityReq", p, SignInResponse.class, new HttpCallback<SignInResponse>() {
            @Override
            public void onSuccess(SignInResponse result) {
                SignInResponse state = result.getResponseBean();
                // A missing state is treated as already signed.
                if (state == null || state.isTodaySign()) {
                    ToastUtil.toastShortMessage("今日已签到");
                    return;
                }
                // The claim copies the query params and adds seq = days signed + 1; for example, 4
                // signed days claim day 5.
                ArrayMap<String, Object> claim = new ArrayMap<>(p);
                claim.put("seq", state.getSignDays() + 1);
                NetUtils.postAcResponse(owner, 2, "activityReq", claim, new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse r) {
                        ToastUtil.toastShortMessage("签到成功");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.toastShortMessage(msg);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /** Free video calls left with the peer (videoCouponNum), for the video button's tag. */
    public void showVideo(FamilyViewModel viewModel, String toUserId) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("page", 1);
        // Uses the view as lifecycle owner and asks only for page 1; the whole reply goes to
        // onVideoFreeInfo, and failures stay silent.
        NetUtils.postImResponse(owner(), 134, "requestParam", p, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isMvpViewAttached()) {
                    mvpView.onVideoFreeInfo(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    // ------------------------------------------------------------ gifts

    private ArrayMap<String, Object> giftParams(String toUserId, String giftId, int num) {
        // The common fields of every gift request: sender, receiver, gift and count; the love
        // letter adds its content to them.
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("formUserId", UserInfo.getInstance().getUserId());
        p.put("toUserId", toUserId);
        p.put("giftId", giftId);
        p.put("giftNumber", num);
        return p;
    }

    /** A gift to the peer (im 97); the server deducts the coins and delivers the gift message. */
    public void sendGiftAndMark(Activity activity, String toUserId, String giftId, boolean fromReward, Handler.Callback callback) {
        // Always sends one gift. The activity is cast to LifecycleOwner, so it must be one.
        NetUtils.postImResponse((LifecycleOwner) activity, 97, "sendIM", giftParams(toUserId, giftId, 1), new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isMvpViewAttached()) {
                    // allCloseNum in the reply is the new total. When it is absent, the empty
                    // default is ignored by showCloseNum.
                    showCloseNum(JsonUtils.getString(result.getData(), "allCloseNum", ""));
                }
                if (callback != null) {
                    callback.handleMessage(Message.obtain(null, 0));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                handleCode(code, msg, toUserId);
                if (callback != null) {
                    // what carries the failure code, for example 9 when coins run short, after
                    // handleCode has reacted.
                    callback.handleMessage(Message.obtain(null, code));
                }
            }
        });
    }

    public void sendGiftDirect(Activity activity, GiftListBean gift, int num, String toUserId) {
        sendGiftMany(activity, toUserId, gift, num);
    }

    public void sendGiftNoCallback(LifecycleOwner owner, ChatInfo chatInfo, GiftListBean gift, int num) {
        sendGiftMany(owner, chatInfo.getId(), gift, num);
    }

    private void sendGiftMany(Object owner, String toUserId, GiftListBean gift, int num) {
        // owner is cast to LifecycleOwner, so both callers must pass one. The gift's numeric id is
        // sent as text.
        NetUtils.postImResponse((LifecycleOwner) owner, 97, "sendIM", giftParams(toUserId, String.valueOf(gift.getId()), num), new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isMvpViewAttached()) {
                    showCloseNum(JsonUtils.getString(result.getData(), "allCloseNum", ""));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                handleCode(code, msg, toUserId);
            }
        });
    }

    /** Gifts to family members (im 73, one request a member); what 9 = not enough coins. */
    public void sendFamilyGift(Context context, int familyId, int giftId, int num, ArrayList<Integer> toUserIds, Handler.Callback callback) {
        // Sends one request per member, each with its own callback call, so the callback may run
        // once per member, in any order. An empty list sends nothing.
        for (Integer toUserId : toUserIds) {
            NetUtils.postImResponse((LifecycleOwner) context, 73, "sendIM", giftParams(String.valueOf(toUserId), String.valueOf(giftId), num), new HttpCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse result) {
                    if (callback != null) {
                        callback.handleMessage(Message.obtain(null, 0));
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    handleCode(code, msg, String.valueOf(toUserId));
                    if (callback != null) {
                        callback.handleMessage(Message.obtain(null, code));
                    }
                }
            });
        }
    }

    public void sendFamilyGiftBatch(Context context, int familyId, GiftListBean gift, int num, ArrayList<Integer> toUserIds, boolean fromCombo) {
        // The same as sendFamilyGift, without a callback.
        sendFamilyGift(context, familyId, gift.getId(), num, toUserIds, null);
    }

    /** A prop gift placed on members (same request as the batch). */
    public void sendFamilyGiftWithPosition(Object context, int familyId, GiftListBean gift, int num, ArrayList<Integer> toUserIds, boolean fromCombo) {
        // A Fragment is swapped for its context, and requireContext throws when the fragment is
        // detached. sendFamilyGift then casts that context to LifecycleOwner.
        sendFamilyGift(context instanceof androidx.fragment.app.Fragment ? ((androidx.fragment.app.Fragment) context).requireContext() : (Context) context,
                familyId, gift.getId(), num, toUserIds, null);
    }

    /** The gift panel's recipients are kept for the chat, to be offered again next time. */
    public void saveFamilyMembers(ArrayList<FamilyMemberListItem> members, String chatId) {
        List<String> ids = new ArrayList<>();
        for (FamilyMemberListItem m : members) {
            ids.add(m.getUserId());
        }
        // Saved in the preferences file named by my user id, under gift_members_ plus the chat id,
        // as a JSON array of ids; each save overwrites the last.
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("gift_members_" + chatId, GsonUtils.toJson(ids));
    }

    /** Shows the combo button for the selected gift, unless a batch went past its limit. */
    public void updateGiftCombo(ComboClickView view, GiftListBean bean, int position, boolean isBatch, boolean ignoreBatchLimit, boolean listChanged) {
        if (view == null) {
            return;
        }
        // A changed list, or a batch over its limit, ends the run, so the count starts again at 0.
        if (listChanged || (isBatch && !ignoreBatchLimit)) {
            startGiftNum = 0;
        }
        // Batches hide the button unless told to ignore the limit; single gifts and allowed
        // batches show it.
        if (isBatch && !ignoreBatchLimit) {
            comboShowing = false;
            view.setVisibility(View.GONE);
            return;
        }
        comboShowing = true;
        view.setVisibility(View.VISIBLE);
    }

    /** A gift asked for (message 149: id, picture, price) is sent to the asker on the dialog's button; the rewards of a reward message (533, 585): the gift list to pick from. */
    public void handleRewardGiftTip(Activity activity, ChatInfo chatInfo, MessageInfo messageInfo) {
        if (messageInfo.getMsgType() == 149) {
            // The custom element's raw bytes are turned into text with the platform default
            // charset and parsed as a tip; the tip's id is the gift to send.
            TipCustomMessage tip = GsonUtils.fromJson(new String(messageInfo.getTimMessage().getCustomElem().getData()), TipCustomMessage.class);
            // The price comes from the tip's extra JSON; with no extra the amount is null.
            Double amount = tip.getExtraJson() == null ? null : Double.valueOf(tip.getExtraJson().getDiamond());
            // Confirming sends one of that gift to the chat's peer through sendGiftAndMark, with
            // no callback.
            DialogHelper.getInstance().showSendRewardGiftDialog(activity, tip.getContent(), tip.getDescribe(), tip.getUrl(), amount,
                    () -> sendGiftAndMark(activity, chatInfo.getId(), tip.getId(), true, null));
            return;
        }
        ArrayMap<String, Object> p = new ArrayMap<>();
        // Other reward messages load the gift list (chat request 1 with giftType 2) for the view
        // to offer.
        p.put("isAddFriend", 0);
        p.put("userId", UserInfo.getInstance().getUserId());
        p.put("giftType", 2);
        p.put("toUserId", chatInfo.getId());
        NetUtils.postChatData(activity, 1, "gift", p, GiftResourceResponse.class, new HttpCallback<GiftResourceResponse>() {
            @Override
            public void onSuccess(GiftResourceResponse result) {
                if (isMvpViewAttached() && result.getResponseBean() != null) {
                    mvpView.showRewardGiftDialog(result.getResponseBean().getGiftList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /** Who gave what on a folded reward message. */
    public void loadRewardDetails(int giftId, int uid, int num) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("giftId", giftId);
        p.put("userId", uid);
        p.put("giftNumber", num);
        // Uses the view as lifecycle owner. giftId and num only shape the request, and the reply's
        // nickName and headImgUrl open the gift dialog for uid.
        NetUtils.postChatData(owner(), REWARD_DETAILS, "requestParam", p, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isMvpViewAttached()) {
                    mvpView.showGiftDialogForUser(String.valueOf(uid), JsonUtils.getString(result.getData(), "nickName", ""),
                            JsonUtils.getString(result.getData(), "headImgUrl", ""));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /** A love letter with its gift; success closes the dialog, and the end is always reported. */
    public void sendConfessionLetter(LifecycleOwner owner, String toUserId, String content, int giftId, int giftCount, Runnable onSent, Runnable onFinished) {
        ArrayMap<String, Object> p = giftParams(toUserId, String.valueOf(giftId), giftCount);
        // The letter's text rides on the common gift fields.
        p.put("content", content);
        NetUtils.postChatData(owner, CONFESSION_LETTER, "sendIM", p, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // On success onSent runs before onFinished; on failure only onFinished runs.
                // Neither may be null.
                onSent.run();
                onFinished.run();
            }

            @Override
            public void onFailure(int code, String msg) {
                handleCode(code, msg, toUserId);
                onFinished.run();
            }
        });
    }

    /** The card of a gift's receiver, from what the gift message tells of them. */
    public UserBase buildUserBase(String nickName, String headImgUrl, String userId) {
        // Null names and avatars become empty strings, and the id is parsed from text; every other
        // field gets a fixed zero, false or null.
        return new UserBase(0, false, 0, 0, null, null, nickName == null ? "" : nickName, headImgUrl == null ? "" : headImgUrl,
                (int) TimeFormatUtils.parseLong(userId), null);
    }

    public UserBase createUserBase(String nickName, String headImgUrl, String userId) {
        return buildUserBase(nickName, headImgUrl, userId);
    }

    /** A family member row for the gift panel's recipient list. */
    public FamilyMemberListItem buildFamilyMemberItem(int activeValue, int familyId, UserBase user, boolean hideMyself) {
        // Only the activity value, family id, family name, user, the id as text and hideMyself
        // vary; every other field is a fixed default.
        return new FamilyMemberListItem("", 0, activeValue, 0L, 0, familyId, user.getFamilyName(), 0, false, false, 0, "", 0, 0, 0, 0, 0L,
                user, String.valueOf(user.getUserId()), true, hideMyself);
    }

    public FamilyMemberListItem createMemberItem(int activeValue, int familyId, UserBase user, boolean hideMyself) {
        return buildFamilyMemberItem(activeValue, familyId, user, hideMyself);
    }

    /** The effect of a family gift message: what, how many, from whom to whom. */
    public FamilyGiftModel parseGiftModel(JSONObject object, String fromUserId, boolean isInteractEffect) {
        // The JSON is written out as text and parsed into the model. A missing extInfo is created
        // so the lines below can write to it.
        FamilyGiftModel model = GsonUtils.fromJson(object.toString(), FamilyGiftModel.class);
        if (model.getExtInfo() == null) {
            model.setExtInfo(new FamilyGiftModel.DataExtInfo());
        }
        // A given sender replaces the one in the JSON; an empty one keeps it.
        if (!TextUtils.isEmpty(fromUserId)) {
            model.getExtInfo().setUserId(fromUserId);
        }
        if (isInteractEffect) {
            // Interact effects are marked by their gift type.
            model.setGiftType("GIFT_INTERACT_EFFECT");
        }
        return model;
    }

    public FamilyGiftModel parseFamilyGift(JSONObject object, String fromUserId, boolean isInteractEffect) {
        return parseGiftModel(object, fromUserId, isInteractEffect);
    }

    /** The effect of a gift I picked, played before the send. */
    public FamilyGiftModel toFamilyGiftModel(GiftListBean gift) {
        FamilyGiftModel model = new FamilyGiftModel();
        model.setGiftId(String.valueOf(gift.getId()));
        model.setGiftName(gift.getTitle());
        model.setImageUrl(gift.getStaticImgUrl());
        model.setAnimationUrl(gift.getEffectImgUrl());
        model.setMd5Key(gift.getMd5Key());
        // A locally picked gift always counts as one, with me as sender.
        model.setGiftNum(1);
        model.setGiftDiamond(gift.getDiamond());
        FamilyGiftModel.DataExtInfo ext = new FamilyGiftModel.DataExtInfo();
        ext.setUserId(UserInfo.getInstance().getUserId());
        ext.setNickName(UserInfo.getInstance().getName());
        model.setExtInfo(ext);
        return model;
    }

    /** The peer's intimacy after a gift effect: reload the detail. */
    public void onEffectReceived(LifecycleOwner owner) {
        if (isMvpViewAttached()) {
            // Reloads using the view's current chat id.
            loadChatDetail(owner, mvpView.getChatId());
        }
    }

    /** A lucky bag or airdrop arrived in the family: refresh what can be claimed. */
    public void onGiftBagReceived(FamilyViewModel viewModel) {
        viewModel.getAirdropCanGet(new ResponseObserver<AirdropDetails>(owner()) {
            @Override
            public void onSuccessful(GamResponse<AirdropDetails> response) {
                // Null data keeps the airdrop view as it was.
                if (isMvpViewAttached() && response.getData() != null) {
                    mvpView.bindAirdropView(response.getData());
                }
            }
        });
    }

    // ------------------------------------------------------------ family

    /** The family of the group, then its bottom tasks. */
    public void loadFamilyInfo(FamilyViewModel viewModel) {
        // Family chat ids are numeric family ids. mvpView is read here without an attach check, so
        // this must run while the view is attached.
        int familyId = (int) TimeFormatUtils.parseLong(mvpView.getChatId());
        viewModel.fetchFamilyById(familyId, new ResponseObserver<FamilyWrap>(owner()) {
            @Override
            public void onSuccessful(GamResponse<FamilyWrap> response) {
                if (isMvpViewAttached()) {
                    // The reply's data is not read; success only tells the view to load its bottom
                    // tasks.
                    mvpView.loadBottomTasks();
                }
            }
        });
    }

    /** The one-to-one chat's bottom tasks after a love-diary update. */
    public void loadFamilyTasks(FamilyViewModel viewModel, String toUserId) {
        viewModel.queryC2CBottomTasks(toUserId, new ResponseObserver<FamilyTasks>(owner()) {
            @Override
            public void onSuccessful(GamResponse<FamilyTasks> response) {
                if (isMvpViewAttached()) {
                    mvpView.loadBottomTasks();
                }
            }
        });
    }

    /** The family chat's task bar (live 211). */
    public void loadFamilyBottomTasks(FamilyViewModel viewModel, int familyId) {
        viewModel.queryFamilyBottomTasks(familyId, new ResponseObserver<FamilyTasks>(owner()) {
            @Override
            public void onSuccessful(GamResponse<FamilyTasks> response) {
                if (isMvpViewAttached() && response.getData() != null) {
                    // Only the conf list goes to the view.
                    mvpView.onConfListLoaded(response.getData().getConf());
                }
            }
        });
    }

    /**
     * A tap on the family's airdrop card (568, "点击领取>"): grabs one gift of its bag into my
     * knapsack (live 279), marks the card claimed (localCustomInt 1, 已领取) and shows the bag's
     * grabs; a refused grab shows the server's words.
     */
    public void handleSayHi(FamilyViewModel viewModel, int position, MessageInfo messageInfo) {
        // Only airdrop messages that have an IM message behind them can be marked.
        if (!(messageInfo.body instanceof Airdrop) || messageInfo.getTimMessage() == null) {
            return;
        }
        Airdrop airdrop = (Airdrop) messageInfo.body;
        viewModel.getAirDrop(airdrop.getId(), true, new ResponseObserver<AirdropDetails>(owner()) {
            @Override
            public void onSuccessful(GamResponse<AirdropDetails> response) {
                if (!isMvpViewAttached()) {
                    return;
                }
                // A reply can reach onSuccessful without succeeding, so both the flag and the data
                // are checked; otherwise the server's resultInfo is shown.
                if (response.isSuccessful() && response.getData() != null) {
                    // The mark is set before the item is redrawn, so refreshAirdropItem sees the
                    // claimed state.
                    messageInfo.getTimMessage().setLocalCustomInt(1);
                    mvpView.refreshAirdropItem(position, airdrop);
                    mvpView.showAirdropDetails(response.getData());
                } else {
                    mvpView.showMessage(response.getResultInfo());
                }
            }

            @Override
            public void onFailure(int num, String msg) {
                if (isMvpViewAttached()) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    public void openAirdrop(FamilyViewModel viewModel, String giftBagId) {
        viewModel.getAirDropDetails(giftBagId, new ResponseObserver<AirdropDetails>(owner()) {
            @Override
            public void onSuccessful(GamResponse<AirdropDetails> response) {
                if (isMvpViewAttached() && response.getData() != null) {
                    mvpView.showAirdropDetails(response.getData());
                }
            }
        });
    }

    public void claimAirdropGift(FamilyViewModel viewModel, String giftBagId) {
        viewModel.getAirDrop(giftBagId, true, new ResponseObserver<AirdropDetails>(owner()) {
            @Override
            public void onSuccessful(GamResponse<AirdropDetails> response) {
                if (!isMvpViewAttached()) {
                    return;
                }
                // Unlike handleSayHi, success is judged by the data alone and no message is
                // marked.
                if (response.getData() != null) {
                    mvpView.showAirdropDetails(response.getData());
                } else {
                    mvpView.showMessage(response.getResultInfo());
                }
            }
        });
    }

    /** The airdrop dialog: the kinds I can send and my records. */
    public void showAirdropList(FamilyViewModel viewModel) {
        viewModel.getAirDropList(new ResponseObserver<AirdropList>(owner()) {
            @Override
            public void onSuccessful(GamResponse<AirdropList> listResponse) {
                // Records are asked for only after the list arrives. The dialog opens only when
                // both replies have data, and pageNum chooses the record page.
                viewModel.getAirdropRecord(pageNum, new ResponseObserver<AirdropDetails>(owner()) {
                    @Override
                    public void onSuccessful(GamResponse<AirdropDetails> response) {
                        if (isMvpViewAttached() && listResponse.getData() != null && response.getData() != null) {
                            mvpView.showAirdropDialog(response.getData(), listResponse.getData());
                        }
                    }
                });
            }
        });
    }

    /** The page pageNum of my airdrop records, for the open airdrop dialog. */
    public void loadAirdropRecords(FamilyViewModel viewModel) {
        viewModel.getAirdropRecord(pageNum, new ResponseObserver<AirdropDetails>(owner()) {
            @Override
            public void onSuccessful(GamResponse<AirdropDetails> response) {
                // Null data or a null record list changes nothing.
                if (isMvpViewAttached() && response.getData() != null && response.getData().getRecords() != null) {
                    mvpView.showAirdropRecords(response.getData().getRecords());
                }
            }
        });
    }

    public void sendAirdrop(FamilyViewModel viewModel, String familyId, boolean isDelay, Airdrop airdrop) {
        viewModel.sendAirDrop(familyId, String.valueOf(airdrop.getId()), isDelay, new ResponseObserver<AirdropDetails>(owner()) {
            @Override
            public void onSuccessful(GamResponse<AirdropDetails> response) {
                if (!isMvpViewAttached()) {
                    return;
                }
                // Success plays the effect, code 9 is the shared out-of-coins case, and any other
                // result shows the server text.
                if (response.isSuccessful()) {
                    mvpView.playAirdropEffect(airdrop);
                } else if (response.getResultCode() == 9) {
                    mvpView.moneyNotEnough();
                } else {
                    mvpView.showMessage(response.getResultInfo());
                }
            }
        });
    }

    // ------------------------------------------------------------ CP

    /** The details of a CP invite, shown as the invite dialog. */
    public void requestCpInvite(LifecycleOwner owner, String inviteId) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("id", inviteId);
        NetUtils.postChatData(owner, CP_INVITE_DETAIL, "requestParam", p, CpInviteDetailsResponse.class, new HttpCallback<CpInviteDetailsResponse>() {
            @Override
            public void onSuccess(CpInviteDetailsResponse result) {
                if (isMvpViewAttached() && result.getResponseBean() != null) {
                    // The dialog opens only with a body; failures toast.
                    mvpView.showCpInvite(result.getResponseBean());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /** Answers the CP invite whose relation record id is given: 2 refuse, 3 accept. */
    public void sendCpInviteAction(LifecycleOwner owner, int action, String value) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("action", action);
        p.put("id", value);
        NetUtils.postChatData(owner, CP_INVITE_ACTION, "requestParam", p, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // action 3 toasts accepted and any other value toasts refused; either way the CP
                // label is loaded again.
                ToastUtil.toastShortMessage(action == 3 ? "已接受邀请" : "已拒绝邀请");
                loadCpNickLabel(owner);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /** My CP nickname label in the family, shown in the input's hint. */
    public void loadCpNickLabel(LifecycleOwner owner) {
        // Sent with empty params.
        NetUtils.postChatData(owner, CP_NICK_LABEL, "requestParam", new ArrayMap<String, Object>(), BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // Without a label nothing changes; a label is inserted as an @ of cpUserId.
                String label = JsonUtils.getString(result.getData(), "cpNickName", "");
                if (isMvpViewAttached() && !TextUtils.isEmpty(label)) {
                    mvpView.appendAtUser(JsonUtils.getString(result.getData(), "cpUserId", ""), label);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    // ------------------------------------------------------------ result codes

    /** The codes the chat branches on: 9 recharge, 100 my blacklist, others shown. */
    private void handleCode(int code, String msg, String toUserId) {
        if (!isMvpViewAttached()) {
            return;
        }
        // Code 9: not enough coins, so the view offers a recharge.
        if (code == 9) {
            mvpView.moneyNotEnough();
        } else if (code == 100) {
            // Code 100: the peer is on my blacklist. toUserId is parsed to a number for the
            // removal request the dialog makes.
            showRemoveBlackListDialog(mvpView.getRootView().getContext(), TimeFormatUtils.parseLong(toUserId));
        } else if (code == 11) {
            // Code 11 pauses the chat and also shows the server's text.
            mvpView.onChatPaused();
            mvpView.showMessage(msg);
        } else {
            mvpView.showMessage(msg);
        }
    }
}
