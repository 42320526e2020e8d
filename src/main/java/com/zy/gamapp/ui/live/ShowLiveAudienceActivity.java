/*
 * The audience screen of a live room. onCreate binds the views from the intent, starts the stream
 * when a play_url is given, and asks for the anchor's card (live 4). The card can fill in a
 * missing liveId and title, or hand the viewer over to the anchor-left page when the anchor lists
 * no live. The follow button and the follow card both read and flip isLike. Gifts and the fan-club
 * join go through sendIM 107, and error code 9 there opens the recharge. Link-mic state lives in
 * linked, which the anchor's IM signals and the server's answers change, and onDestroy releases
 * TRTC when linked is set.
 */
package com.zy.gamapp.ui.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.model.ExtInfo;
import com.tencent.trtc.TRTCCloud;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.LinkActionDialog;
import com.zy.gamapp.dialogs.LinkCallback;
import com.zy.gamapp.dialogs.LinkInviteDialog;
import com.zy.gamapp.dialogs.LinkOtherUserDialog;
import com.zy.gamapp.ui.live.bean.LinkUser;
import com.zy.gamapp.ui.live.bean.LinkUserResponse;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.LiveCardResponse;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.live.dialog.AudienceFansMemberDialog;
import com.zy.gamapp.ui.live.dialog.FollowAnchorDialog;
import com.zy.gamapp.ui.live.dialog.LiveBagRechargeDialog;
import com.zy.gamapp.ui.live.dialog.LiveJoinWelviLioDialog;
import com.zy.gamapp.ui.live.dialog.LiveWishGiftDialog;
import com.zy.gamapp.ui.live.dialog.ShareLiveDialog;
import com.zy.gamapp.ui.live.fragment.FansGiftFragment;
import com.zy.gamapp.ui.live.fragment.LiveGiftFragment;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.TimeFormatUtils;

import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callback.TaskCallback;
import app.live.AudienceExitAction;
import recharge.RechargeConfig;

/**
 * The audience side of a live room (LiveNavigator opens it): the anchor's card, the room title,
 * the stream (play_url), following the anchor (also from the avatar's follow card), the anchor's
 * fan club, wish list and sharing the room (live 29), gifts to the anchor (too few coins open the recharge),
 * and leaving the room after a confirm; a live the anchor ends gives way to the anchor-left page.
 */
public class ShowLiveAudienceActivity extends BaseActivity {
    /** The anchor's user id (also the room id the list passes as group_id). */
    public String pusherId;
    /**
     * Comes from the intent's live_id and may be empty; loadAnchorCard then fills it from the
     * first listed party. It goes out as liveId or partyId in every request of this screen.
     */
    public String liveId;
    public boolean isLike;
    /**
     * Stays null when the intent carries no play_url, which is why onDestroy checks it before
     * stopping.
     */
    public TXVodPlayer player;
    public TextView nameView;
    public TextView titleView;
    public TextView followView;
    public ImageView avatarView;
    /**
     * Starts as the intent's pusher_avatar and is replaced by the card's head image. The follow
     * card, the fan-club join pop-up and the anchor-left page all use it.
     */
    public String anchorAvatar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_live_audience;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag stays true for the whole room and is cleared again in onDestroy.
        LiveConstants.isInLive = true;
        pusherId = getIntent().getStringExtra("pusher_id");
        liveId = getIntent().getStringExtra("live_id");
        nameView = findViewById(R.id.liveAudienceName);
        titleView = findViewById(R.id.liveAudienceTitle);
        followView = findViewById(R.id.liveAudienceFollow);
        avatarView = findViewById(R.id.liveAudienceAvatar);
        findViewById(R.id.liveAudienceClose).setOnClickListener(v -> confirmExit());
        followView.setOnClickListener(this::onFollowClick);
        avatarView.setOnClickListener(v -> showFollowCard());
        findViewById(R.id.liveAudienceFans).setOnClickListener(v -> showFansClub());
        findViewById(R.id.liveAudienceWish).setOnClickListener(v -> showWishList());
        findViewById(R.id.liveAudienceShare).setOnClickListener(v -> showShare());
        findViewById(R.id.liveAudienceGift).setOnClickListener(v -> showGifts(null));
        findViewById(R.id.liveAudienceLink).setOnClickListener(v -> onLinkClick());
        // The link listener goes in here and comes out in onDestroy, so signals are heard only
        // while the screen exists.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(linkListener);
        // The intent's name and title show at once. The card later overwrites the name, but it
        // sets the title only when the title is still empty.
        nameView.setText(getIntent().getStringExtra("pusher_name"));
        titleView.setText(getIntent().getStringExtra("room_title"));
        anchorAvatar = getIntent().getStringExtra("pusher_avatar");
        GlideImageLoader.loadCircleSmall(this, anchorAvatar, avatarView);
        String playUrl = getIntent().getStringExtra("play_url");
        // Without a play URL no player is created and the room shows no video.
        if (!TextUtils.isEmpty(playUrl)) {
            player = new TXVodPlayer(this);
            player.setPlayerView((TXCloudVideoView) findViewById(R.id.liveAudienceVideo));
            player.startVodPlay(playUrl);
        }
        // Runs last, once every view is bound, because its callback writes into nameView,
        // avatarView, titleView and followView.
        loadAnchorCard();
    }

    /** The anchor's card (live 4): name, avatar, and whether I follow them. */
    public final void loadAnchorCard() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("toUserId", pusherId);
        params.put("liveId", liveId);
        NetUtils.postEmptyTyped(this, 4, "liveReq", params, LiveCardResponse.class, new HttpCallback<LiveCardResponse>() {
            @Override
            public void onSuccess(LiveCardResponse result) {
                LiveCardResponse card = result.getResponseBean();
                // A missing card or user base leaves the screen as it is, and no anchor-left
                // switch happens either.
                if (card == null || card.getUserBase() == null) return;
                nameView.setText(card.getUserBase().getNickName());
                anchorAvatar = card.getUserBase().getHeadImgUrl();
                GlideImageLoader.loadCircleSmall(ShowLiveAudienceActivity.this, anchorAvatar, avatarView);
                if (card.getVoicePartyInfos() != null && !card.getVoicePartyInfos().isEmpty()) {
                    if (TextUtils.isEmpty(titleView.getText())) titleView.setText(card.getVoicePartyInfos().get(0).getPartyTitle());
                    // A room entered by the anchor's id alone learns its live here.
                    if (TextUtils.isEmpty(liveId)) liveId = String.valueOf(card.getVoicePartyInfos().get(0).getId());
                }
                // For example, isLike == 1 hides the follow button, and any other value shows it.
                isLike = card.getIsLike() == 1;
                followView.setVisibility(isLike ? View.GONE : View.VISIBLE);
                // A null or empty party list means the anchor is not live. The anchor-left page
                // then opens and this screen finishes; the same path serves the liveEnd signal,
                // which reloads the card.
                if (card.getVoicePartyInfos() == null || card.getVoicePartyInfos().isEmpty()) showAnchorLeft(card);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    private void onFollowClick(View view) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("anchorUserId", pusherId);
        // As AnchorLeaveActivity.followAnchor: 1 follows, 2 unfollows the anchor I follow.
        params.put("interestType", isLike ? 2 : 1);
        // isLike flips and the button changes only on success, so a failed request leaves both as
        // they were.
        NetUtils.postEmptyTyped(this, 13, "liveReq", params, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                isLike = !isLike;
                followView.setVisibility(isLike ? View.GONE : View.VISIBLE);
                // Only following gets a toast; a successful unfollow brings the button back
                // without one.
                if (isLike) ToastUtil.toastShortMessage("关注成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /** The anchor's follow card: its button follows the anchor (live 13) or, when followed, unfollows. */
    private void showFollowCard() {
        FollowAnchorDialog dialog = new FollowAnchorDialog(this) {
            @Override
            public void onCreate() {
                super.onCreate();
                // The card opens on the words its own tap sets for a followed anchor.
                if (followed) followBtn.setText(R.string.showlive_already_followed);
            }
        };
        dialog.setAnchorAvatar(anchorAvatar);
        dialog.setTitle(nameView.getText().toString());
        // The card opens on the screen's current follow state.
        dialog.followed = isLike;
        dialog.setListener(new FollowAnchorDialog.FollowListener() {
            @Override
            public void onFollowChanged(boolean isFollowed) {
                // Only a change against isLike calls live 13, and onFollowClick chooses follow or
                // unfollow from isLike. A card answer that already matches the screen sends
                // nothing.
                if (isFollowed != isLike) onFollowClick(followView);
            }

            @Override
            public void onDismiss() {
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /** The anchor's fan club (live 53): a member's avatar opens their profile. */
    private void showFansClub() {
        AudienceFansMemberDialog dialog = new AudienceFansMemberDialog();
        dialog.setAnchorId(pusherId);
        dialog.setRoomId(liveId);
        dialog.setAnchorName(nameView.getText().toString());
        dialog.setItemChildClickListener((anchorId, roomId, nickName, userId) -> {
            NewUserDetailActivity.launchFromOther(this, TimeFormatUtils.parseLong(userId));
            return kotlin.Unit.INSTANCE;
        });
        dialog.show(getSupportFragmentManager(), "fansClub");
    }

    /** The anchor's wish gifts (live 33); a wish's donors open from there, and its help button opens the gift panel on that gift. */
    private void showWishList() {
        LiveWishGiftDialog dialog = new LiveWishGiftDialog(this);
        dialog.setAnchor(false);
        dialog.setAnchorUserid(pusherId);
        dialog.setCallBack(new LiveWishGiftDialog.WishCallback() {
            @Override
            public void onWishPublishStateChanged(boolean published) {
            }

            @Override
            public void onGiftChosen(GiftListBean gift, int type) {
                // The wish list closes first, then the gift panel opens with the wished gift
                // preselected.
                dialog.dismiss();
                showGifts(gift);
            }

            @Override
            public void onDonorSelected(String name, String userId) {
                NewUserDetailActivity.launchFromOther(ShowLiveAudienceActivity.this, TimeFormatUtils.parseLong(userId));
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    /** The share sheet's choice (MessageEvent 106): the live goes to the picked users or to my family (live 29). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Other event types and payloads that are not maps are ignored.
        if (event.getType() != 106 || !(event.getObjValue() instanceof java.util.Map)) return;
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Keys are copied as strings. partyId is put afterwards, so the live's id wins over any
        // partyId the sheet sent.
        for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) event.getObjValue()).entrySet()) params.put(String.valueOf(e.getKey()), e.getValue());
        params.put("partyId", liveId);
        ShowLiveAnchorActivity.liveRequest(this, 29, params, result -> ToastUtil.toastShortMessage("分享成功"));
    }

    private void showShare() {
        // The picks made in this sheet come back through onMessageEvent (type 106), not through
        // the dialog.
        ShareLiveDialog dialog = new ShareLiveDialog(this);
        dialog.setShowMessages(true);
        dialog.setRoomTitle(nameView.getText().toString());
        dialog.show();
    }

    /** The live room's gift panel: its gift and fan-club tabs hand a send to the room, which sends it to the anchor. */
    private void showGifts(GiftListBean selected) {
        ChatInfo chat = new ChatInfo();
        chat.setId(pusherId);
        chat.setLiveId(liveId);
        GiftAndBackpackDialog dialog = new GiftAndBackpackDialog(this);
        dialog.setChatInfo(chat);
        // Null from the gift button opens the panel with nothing chosen; the wish list passes its
        // gift.
        dialog.setGiftListBean(selected);
        dialog.setSceneType(GiftAndBackpackDialog.SceneType.LIVE);
        dialog.setLiveRoom(true);
        dialog.setLiveName(nameView.getText().toString());
        dialog.setLiveGiftEnabled(true);
        dialog.putFragmentFlag(LiveGiftFragment.class.getSimpleName(), "礼物");
        dialog.putFragmentFlag(FansGiftFragment.class.getSimpleName(), "粉丝团");
        dialog.setGiftSendListener(new GiftAndBackpackDialog.GiftSendListener() {
            @Override
            public void onGiftSent(GiftListBean gift, int num) {
            }

            @Override
            public void onGiftPreview(GiftListBean gift, int num) {
                // Both the preview and the confirm callbacks reach sendGift with the same gift and
                // count.
                sendGift(gift, num);
            }

            @Override
            public void onGiftConfirm(GiftListBean gift, int num) {
                sendGift(gift, num);
            }
        });
        dialog.setLiveListener(new GiftAndBackpackDialog.LiveGiftCallback() {
            @Override
            public void onJoinWelviLio() {
                // The join pop-up is built around whichever gift the panel currently holds.
                showJoinFansClub(dialog.currentGift);
            }

            @Override
            public void sendGift(GiftListBean gift, int num) {
                ShowLiveAudienceActivity.this.sendGift(gift, num);
            }
        });
        dialog.show(getSupportFragmentManager(), "gift");
    }

    /** Sends a gift to the anchor in this live (live 107); too few coins open the recharge. */
    private void sendGift(GiftListBean gift, int num) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("toUserId", pusherId);
        params.put("partyId", liveId);
        params.put("giftId", gift.getId());
        params.put("giftNumber", num);
        NetUtils.postEmptyTyped(this, 107, "sendIM", params, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                ToastUtil.toastShortMessage("赠送成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                // Error code 9 opens the recharge; the server's message is shown in every failure.
                if (code == 9) {
                    showLiveRecharge();
                }
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    private void confirmExit() {
        DialogHelper.getInstance().showLiveExitConfirm(this, "确定要退出直播间吗？", "退出", new AudienceExitAction(this));
    }

    /** Leaves the live room: the screen closes, and onDestroy stops the stream. */
    public static void exitLive(ShowLiveAudienceActivity activity) {
        // Only the finish happens here; the stream stops and the listener goes in onDestroy.
        activity.finish();
    }

    @Override
    public void onDestroy() {
        LiveConstants.isInLive = false;
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(linkListener);
        if (player != null) {
            player.stopPlay(true);
        }
        // linked is set only by onLinked and cleared by a successful hang-up, so TRTC is stopped
        // only when this screen started it.
        if (linked) {
            TRTCCloud.sharedInstance(this).stopLocalAudio();
            TRTCCloud.sharedInstance(this).stopLocalPreview();
        }
        super.onDestroy();
    }

    // Anchor left: a room whose anchor is no longer live gives way to the anchor-left page, which shows the
    // anchor from the card, offers to follow them and reports the viewer's exit.
    private void showAnchorLeft(LiveCardResponse card) {
        // The card's age string is parsed to an int. The page gets the follow state so it can
        // offer following.
        AnchorLeaveActivity.start(this, liveId, pusherId, anchorAvatar, card.getUserBase().getNickName(),
                TimeFormatUtils.parseInt(card.getUserBase().getAge()), card.getUserBase().getGender(), 0, isLike);
        // Finishing after the start keeps Back from returning to a room that has no live.
        finish();
    }

    // link-mic (连麦): applying, the anchor's invite (IM "linkInvite" with its ExtInfo), and once on the mic the
    // camera / microphone on TRTC and hanging up (live 470-474)
    public boolean linked;

    private final V2TIMAdvancedMsgListener linkListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Only custom messages whose sender is the anchor pass; everything else is dropped
            // here.
            if (msg.getCustomElem() == null || !String.valueOf(pusherId).equals(msg.getSender())) return;
            // The custom element's data is read as UTF-8 JSON, and its description names the kind
            // of signal.
            String data = new String(msg.getCustomElem().getData(), java.nio.charset.StandardCharsets.UTF_8);
            String kind = msg.getCustomElem().getDescription();
            if ("linkInvite".equals(kind)) {
                showLinkInvite(new Gson().fromJson(data, ExtInfo.class));
            } else if ("linkAccept".equals(kind)) {
                onLinked();
            } else if ("liveEnd".equals(kind)) {
                // The anchor ended the live: her card no longer names it, so the anchor-left page opens.
                loadAnchorCard();
            } else if ("linkMic".equals(kind)) {
                // The anchor closed (3) or reopened (1) my microphone.
                boolean closed = new Gson().fromJson(data, LinkUser.class).getMicState() == 3;
                // The two SP flags are kept as opposites: closed by the anchor means my mic is
                // off, and the reverse.
                SPUtils.getInstance(TUILogin.getUserId()).put("sp_live_link_mic_anchor_status", closed);
                SPUtils.getInstance(TUILogin.getUserId()).put("sp_live_link_mic_status", !closed);
                // TRTC's local audio follows the same state, so a closed mic stays muted until a
                // reopen arrives.
                TRTCCloud.sharedInstance(ShowLiveAudienceActivity.this).muteLocalAudio(closed);
            }
        }
    };

    private void onLinkClick() {
        // Once linked, the button opens the link actions instead of applying again.
        if (linked) {
            showLinkActions();
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("anchorUserId", pusherId);
        // Live 471 only files the application; the link starts when the linkAccept signal arrives.
        linkRequest(471, params, result -> ToastUtil.toastShortMessage("已申请连麦，等待主播接通"));
    }

    private void showLinkInvite(ExtInfo info) {
        LinkInviteDialog dialog = new LinkInviteDialog(this);
        dialog.setLinkData(info);
        dialog.setClickCallBack(new TaskCallback<String>() {
            @Override
            public void onSuccess(String linkId) {
                // Accepting sends the linkId the dialog hands back, while refusing uses the
                // invite's own linkId.
                answerLinkInvite(linkId, 1);
            }

            @Override
            public void cancel() {
                answerLinkInvite(info.getLinkId(), 2);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void answerLinkInvite(String linkId, int status) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("linkId", linkId);
        params.put("status", status);
        linkRequest(474, params, result -> {
            // Only an accepted invite starts the link; a refusal just completes the request.
            if (status == 1) onLinked();
        });
    }

    private void onLinked() {
        linked = true;
        // These SP flags, keyed by the logged-in user, record that the mic is on, the camera is
        // off and the anchor has not closed the mic.
        SPUtils.getInstance(TUILogin.getUserId()).put("sp_live_link_mic_status", true);
        SPUtils.getInstance(TUILogin.getUserId()).put("sp_live_link_camera_status", false);
        SPUtils.getInstance(TUILogin.getUserId()).put("sp_live_link_mic_anchor_status", false);
        // Audio starts and is unmuted explicitly, so a mute left by an earlier linkMic signal does
        // not carry over.
        TRTCCloud.sharedInstance(this).startLocalAudio();
        TRTCCloud.sharedInstance(this).muteLocalAudio(false);
        ToastUtil.toastShortMessage("连麦成功");
    }

    private void showLinkActions() {
        TRTCCloud trtc = TRTCCloud.sharedInstance(this);
        LinkActionDialog dialog = new LinkActionDialog(this);
        // The dialog's main button hangs up the link.
        dialog.setClickCallBack(s -> hangUpLink());
        dialog.setLinkingClickCallBack(new LinkCallback() {
            @Override
            public void linkCamera(boolean open) {
                // The camera preview uses the same video view that shows the stream.
                if (open) trtc.startLocalPreview(true, (TXCloudVideoView) findViewById(R.id.liveAudienceVideo));
                else trtc.stopLocalPreview();
            }

            @Override
            public void onLinkStateChanged(boolean openMic) {
                trtc.muteLocalAudio(!openMic);
            }

            @Override
            public void onDismissed() {
                // Closing the action dialog goes on to the list of users on the mic.
                showLinkUsers();
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /** The users on the mic (live 470); my own row hangs up. */
    private void showLinkUsers() {
        linkRequest(470, new ArrayMap<>(), result -> {
            LinkOtherUserDialog dialog = new LinkOtherUserDialog(this);
            // Only the mic user list of the response is used; the applicants and viewers are not
            // shown to the audience.
            dialog.setData(new Gson().fromJson(result.getData(), LinkUserResponse.class).getMicUserList());
            dialog.setClickCallBack(user -> hangUpLink());
            new XPopup.Builder(this).asCustom(dialog).show();
        });
    }

    private void hangUpLink() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // My own id with type 4 is the same hang-up action the anchor's row sends for a user on
        // the mic.
        params.put("toUserId", UserInfo.getInstance().getUserId());
        params.put("type", 4);
        linkRequest(472, params, result -> {
            // linked is cleared and TRTC stopped only after the server agrees, so a failed hang-up
            // keeps the link running.
            linked = false;
            TRTCCloud.sharedInstance(this).stopLocalAudio();
            TRTCCloud.sharedInstance(this).stopLocalPreview();
            ToastUtil.toastShortMessage("已下麦");
        });
    }

    private void linkRequest(int id, ArrayMap<String, Object> params, java.util.function.Consumer<BaseResponse> done) {
        // Every link request carries the live's id, overwriting any liveId already in params.
        params.put("liveId", liveId);
        ShowLiveAnchorActivity.liveRequest(this, id, params, done);
    }

    // ---- Joining the anchor's fan club, and the live room's recharge ----

    /** The fan-club join pop-up (from a fan-club gift's banner): its button sends that gift (live 107), which joins the club, then the members show. */
    private void showJoinFansClub(GiftListBean gift) {
        // The pop-up shows both avatars, and its title and content take the anchor's name and the
        // gift's title.
        LiveJoinWelviLioDialog dialog = new LiveJoinWelviLioDialog(this);
        dialog.setAnchorHeadUrl(anchorAvatar);
        dialog.setMyHeadUrl(UserInfo.getInstance().getAvatar());
        dialog.setTitle(getString(R.string.fans_join_title, nameView.getText()));
        dialog.setContent(getString(R.string.fans_join_content, gift.getTitle()));
        dialog.setBtnText(getString(R.string.fans_join_btn));
        dialog.setClickListener(v -> {
            dialog.dismiss();
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("toUserId", pusherId);
            params.put("partyId", liveId);
            params.put("giftId", gift.getId());
            // Joining sends exactly one of the fan-club gift.
            params.put("giftNumber", 1);
            NetUtils.postEmptyTyped(this, 107, "sendIM", params, BaseResponse.class, new HttpCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse result) {
                    // On success the fan club opens, so the viewer sees the club they have just
                    // joined.
                    showFansClub();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // As in sendGift, code 9 opens the recharge before the message toast.
                    if (code == 9) showLiveRecharge();
                    ToastUtil.toastShortMessage(msg);
                }
            });
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /** The live room's recharge (api 94 with the coins the gift lacked): a gift bag for each price, paid through the chosen channel (api 26). */
    private void showLiveRecharge() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("scene", "LIVE");
        // The required amount comes from RechargeConfig.GIFT_DIALOG's source value.
        params.put("requiredDiamond", RechargeConfig.GIFT_DIALOG.getSource());
        // Unlike the live requests, this goes through postApiData under userBase.
        NetUtils.postApiData(this, 94, "userBase", params, RechargeResponse.class, new HttpCallback<RechargeResponse>() {
            @Override
            public void onSuccess(RechargeResponse result) {
                LiveBagRechargeDialog dialog = new LiveBagRechargeDialog(ShowLiveAudienceActivity.this);
                // The dialog takes the response's bean as it comes, and the recharge flow
                // continues inside it.
                dialog.setRechargeResponse(result.getResponseBean());
                new XPopup.Builder(ShowLiveAudienceActivity.this).asCustom(dialog).show();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }
}
