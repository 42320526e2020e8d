package com.zy.gamapp.ui.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.liteav.showlive.databinding.DialogPkSelectBinding;
import com.tencent.liteav.showlive.databinding.IncludeLivePkBinding;
import com.tencent.liteav.showlive.ui.adapter.PkSelectAdapter;
import com.tencent.liteav.showlive.ui.bean.LivePkHistoryBean;
import com.tencent.liteav.showlive.ui.bean.PkGroupAttributeBean;
import com.tencent.liteav.showlive.ui.dialog.PkCloseDialog;
import com.tencent.liteav.showlive.ui.dialog.PkRuleDialog;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.model.ExtInfo;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.LinkStateListener;
import com.zy.gamapp.dialogs.LinkStyleSelectDialog;
import com.zy.gamapp.dialogs.LinkUserDialog;
import com.zy.gamapp.ui.live.bean.LinkUser;
import com.zy.gamapp.ui.live.bean.LinkUserResponse;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.lxj.xpopup.XPopup;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.live.bean.LiveOverResponse;
import com.zy.gamapp.ui.live.dialog.AnchorWelviLioGuideDialog;
import com.zy.gamapp.ui.live.dialog.LiveAnchorWelviLioDialog;
import com.zy.gamapp.ui.live.dialog.LivePlaybillDialog;
import com.zy.gamapp.ui.live.dialog.PopularityListDialog;
import com.zy.gamapp.ui.live.dialog.LiveWishGiftDialog;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.GlideImageLoader;

import org.json.JSONObject;

import androidx.recyclerview.widget.LinearLayoutManager;
import me.jessyan.autosize.utils.AutoSizeUtils;

import app.live.AnchorExitAction;

/**
 * The anchor side of a live (LiveFragment's "start live" passes liveName and liveCoverUrl): opens
 * the anchor's room (live 10), shows the camera preview, the anchor's fan club (live 53, naming it
 * live 26), wish gifts (live 31, 33) and programme (live 66-69), and on a confirmed exit ends the live
 * (live 2) and shows its summary (LiveOverActivity).
 */
public class ShowLiveAnchorActivity extends BaseActivity {
    public String liveName;
    public String liveCoverUrl;
    /** The live's id once the server has opened it. */
    public String liveId;
    public TRTCCloud trtcCloud;
    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_live_anchor;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveConstants.isInLive = true;
        liveName = getIntent().getStringExtra("liveName");
        liveCoverUrl = getIntent().getStringExtra("liveCoverUrl");
        titleView = findViewById(R.id.liveAnchorTitle);
        TextView nameView = findViewById(R.id.liveAnchorName);
        nameView.setText(UserInfo.getInstance().getName());
        titleView.setText(liveName);
        GlideImageLoader.loadCircleSmall(this, !TextUtils.isEmpty(liveCoverUrl) ? liveCoverUrl
                : UserInfo.getInstance().getAvatar(), (ImageView) findViewById(R.id.liveAnchorAvatar));
        findViewById(R.id.liveAnchorClose).setOnClickListener(v -> onCloseClick());
        findViewById(R.id.liveAnchorFans).setOnClickListener(v -> showFansClub());
        findViewById(R.id.liveAnchorWish).setOnClickListener(v -> showWishGifts());
        findViewById(R.id.liveAnchorPlaybill).setOnClickListener(v -> showPlaybill());
        // Back asks before ending the live; a pop-up open above the room takes Back first (it comes later).
        getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                confirmExit();
            }
        });
        findViewById(R.id.liveAnchorPk).setOnClickListener(v -> showPkPanel());
        findViewById(R.id.liveAnchorLink).setOnClickListener(v -> showLinkStyles());
        findViewById(R.id.liveAnchorRank).setOnClickListener(v -> showPopularity());
        V2TIMManager.getMessageManager().addAdvancedMsgListener(signalListener);
        trtcCloud = TRTCCloud.sharedInstance(this);
        trtcCloud.startLocalPreview(true, (TXCloudVideoView) findViewById(R.id.liveAnchorVideo));
        trtcCloud.startLocalAudio();
        startLive();
    }

    /** Opens the anchor's live room (live 10); a failure closes the screen. */
    public final void startLive() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("partyBiz", "live");
        params.put("partyVisible", 1);
        if (!TextUtils.isEmpty(liveName)) params.put("partyTitle", liveName);
        if (!TextUtils.isEmpty(liveCoverUrl)) params.put("partyAvatar", liveCoverUrl);
        NetUtils.postEmptyTyped(this, 10, "voicePartyInfo", params, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                try {
                    JSONObject live = new JSONObject(result.getData());
                    liveId = live.optString("id");
                    if (TextUtils.isEmpty(liveName)) {
                        titleView.setText(live.optString("partyTitle"));
                    }
                    LiveConstants.isLiving = true;
                    showFansGuide();
                } catch (Exception e) {
                    ToastUtil.toastShortMessage("开播失败");
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
                finish();
            }
        });
    }

    private void showFansClub() {
        LiveAnchorWelviLioDialog dialog = new LiveAnchorWelviLioDialog();
        dialog.setAnchorUserId(UserInfo.getInstance().getUserId());
        dialog.setLiveId(liveId);
        dialog.setOnUserCardListener((anchorUserId, id, position, userId) -> {
            NewUserDetailActivity.launchFromOther(this, TimeFormatUtils.parseLong(userId));
            return kotlin.Unit.INSTANCE;
        });
        dialog.show(getSupportFragmentManager(), "fansClub");
    }

    private void showWishGifts() {
        LiveWishGiftDialog dialog = new LiveWishGiftDialog(this);
        dialog.setAnchor(true);
        // The anchor sets wishes (mode 1); a published list switches it to mode 3.
        dialog.setSettingType(1);
        dialog.setAnchorUserid(UserInfo.getInstance().getUserId());
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void showPlaybill() {
        LivePlaybillDialog dialog = new LivePlaybillDialog();
        dialog.setAnchorUserId(UserInfo.getInstance().getUserId());
        dialog.setLiveId(liveId);
        dialog.setEditMode(true);
        dialog.setSelectListener(bill -> {
            ToastUtil.toastShortMessage(bill.getName());
            return kotlin.Unit.INSTANCE;
        });
        dialog.show(getSupportFragmentManager(), "playbill");
    }

    private void confirmExit() {
        DialogHelper.getInstance().showLiveExitConfirm(this, "确定要结束直播吗？", "结束直播", new AnchorExitAction(this));
    }

    /** Ends the live (live 2), shows its summary, stops the camera and microphone and leaves. */
    public static void endLive(ShowLiveAnchorActivity activity) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("outType", 1);
        if (!TextUtils.isEmpty(activity.liveId)) params.put("liveId", activity.liveId);
        params.put("anchorUserId", UserInfo.getInstance().getUserId());
        NetUtils.postEmptyTyped(activity, 2, "liveReq", params, LiveOverResponse.class, new HttpCallback<LiveOverResponse>() {
            @Override
            public void onSuccess(LiveOverResponse result) {
                LiveOverResponse.LiveOverInfo info = result.getResponseBean();
                if (info != null) {
                    LiveOverActivity.start(activity, info);
                } else {
                    ToastUtil.toastShortMessage("直播已结束");
                }
                activity.finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        LiveConstants.isInLive = false;
        LiveConstants.isLiving = false;
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(signalListener);
        if (trtcCloud != null) {
            trtcCloud.stopLocalPreview();
            trtcCloud.stopLocalAudio();
        }
        super.onDestroy();
    }

    // PK: the PK panel lists the anchors live now (live 81), its rules open PkRuleDialog, 邀请PK invites
    // one of them (live 82), whose acceptance (live 84) starts a PK joined across the two rooms; while it runs,
    // the close button offers PkCloseDialog.
    /** The PK running in this live, null when none. */
    public PkGroupAttributeBean pk;
    private BottomPopupView pkPanel;
    private PkSelectAdapter pkAdapter;

    private void showPkPanel() {
        pkPanel = new BottomPopupView(this) {
            @Override
            public int getImplLayoutId() {
                return R.layout.dialog_pk_select;
            }

            @Override
            protected void onCreate() {
                super.onCreate();
                DialogPkSelectBinding panel = DialogPkSelectBinding.bind(getPopupImplView());
                PkSelectAdapter adapter = new PkSelectAdapter();
                pkAdapter = adapter;
                panel.rcvPkList.setLayoutManager(new LinearLayoutManager(getContext()));
                panel.rcvPkList.setAdapter(adapter);
                adapter.setOnItemChildClickListener((a, v, position) -> invitePk(adapter, position));
                panel.tvRuleClick.setOnClickListener(v -> new XPopup.Builder(getContext()).asCustom(new PkRuleDialog(getContext())).show());
                liveRequest(ShowLiveAnchorActivity.this, 81, new ArrayMap<>(),
                        result -> adapter.setList(GsonUtils.fromJson(result.getData(), GsonUtils.getListType(LivePkHistoryBean.class))));
            }
        };
        new XPopup.Builder(this).asCustom(pkPanel).show();
    }

    /** Invites the row's anchor (live 82): her answer comes as an IM signal, and the row counts down meanwhile. */
    private void invitePk(PkSelectAdapter adapter, int position) {
        LivePkHistoryBean anchor = adapter.getItem(position);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("toUserId", anchor.getUserId());
        params.put("liveId", liveId);
        liveRequest(this, 82, params, result -> {
            LivePkHistoryBean invite = GsonUtils.fromJson(result.getData(), LivePkHistoryBean.class);
            anchor.setEnableFlag(false);
            anchor.setTime(invite.getTime());
            anchor.setPkId(invite.getPkId());
            adapter.notifyItemChanged(position);
        });
    }

    /** A refused invite's row can invite again, as when its countdown runs out (PkSelectAdapter); the other rows count on. */
    private void refusedPk(String pkId) {
        if (pkAdapter == null || pkId == null) return;
        pkAdapter.cancelAllJobs();
        for (LivePkHistoryBean row : pkAdapter.getData()) {
            if (pkId.equals(row.getPkId())) {
                row.setTime(0);
                row.setEnableFlag(true);
            }
        }
        pkAdapter.notifyDataSetChanged();
    }

    /** Another anchor's PK invite (ExtInfo with its pkId): accepting (live 84) starts the PK in both rooms. */
    private void showPkInvite(ExtInfo invite) {
        DialogHelper.getInstance().showLiveExitConfirm(this, invite.getNickName() + " 邀请你PK", "接受", new com.zy.gamapp.dialogs.BaseXpopup.OnBtnClickListener() {
            @Override
            public void cancel() {
                answerPk(invite.getPkId(), 2);
            }

            @Override
            public void confirm() {
                answerPk(invite.getPkId(), 1);
            }
        });
    }

    private void answerPk(String pkId, int status) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pkId", pkId);
        params.put("status", status);
        liveRequest(this, 84, params, result -> {
            if (status == 1) showPk(GsonUtils.fromJson(result.getData(), PkGroupAttributeBean.class));
        });
    }

    /** The PK runs: this room joins the other anchor's, and the PK bar names her. */
    private void showPk(PkGroupAttributeBean running) {
        pk = running;
        if (pkPanel != null) pkPanel.dismiss();
        String other = pk.getPkUserID(anchorId);
        // The other anchor's live room is named by their user id.
        trtcCloud.connectOtherRoom("{\"roomId\":" + other + ",\"userId\":\"" + other + "\"}");
        IncludeLivePkBinding bar = IncludeLivePkBinding.bind(findViewById(R.id.liveAnchorPkBar));
        for (PkGroupAttributeBean.MemberListBean member : pk.getMemberList()) {
            if (other.equals(member.getAnchorUserId())) bar.tvPKUserName.setText("PK中 · " + member.getNickName());
        }
        bar.getRoot().setVisibility(View.VISIBLE);
    }

    /** The close button: during a PK it offers to end the PK or the live, else it asks before ending the live. */
    private void onCloseClick() {
        if (pk == null) {
            confirmExit();
            return;
        }
        PkCloseDialog dialog = new PkCloseDialog(this);
        dialog.setPKCloseDialogClickListener(new PkCloseDialog.PKCloseDialogClickListener() {
            @Override
            public void endPk() {
                stopPk();
            }

            @Override
            public void endLive() {
                confirmExit();
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void stopPk() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pkId", pk.getId());
        params.put("liveId", liveId);
        liveRequest(this, 83, params, result -> endedPk());
    }

    /** The PK is over (ended here or by the other anchor): the rooms part and the bar goes. */
    private void endedPk() {
        pk = null;
        trtcCloud.disconnectOtherRoom();
        findViewById(R.id.liveAnchorPkBar).setVisibility(View.GONE);
    }

    // Fan-club guide: shown once per user (the guide itself stores its SP flag) when the live opens, above
    // the fan-club control it points at; its button opens the fan club, and taps beside it reach the screen.
    private void showFansGuide() {
        if (SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_live_anchor_fans_group_guide")) return;
        View fans = findViewById(R.id.liveAnchorFans);
        if (fans.getWidth() > 0) {
            showFansGuideAt(fans);
            return;
        }
        fans.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
                v.removeOnLayoutChangeListener(this);
                v.post(() -> showFansGuideAt(v));
            }
        });
    }

    private void showFansGuideAt(View fans) {
        int[] at = new int[2];
        fans.getLocationInWindow(at);
        AnchorWelviLioGuideDialog guide = new AnchorWelviLioGuideDialog(this);
        guide.setOffsetX(at[0] + fans.getWidth() / 2 - AutoSizeUtils.dp2px(this, 8));
        guide.setListener(v -> {
            guide.dismiss();
            showFansClub();
        });
        new XPopup.Builder(this).isClickThrough(true).hasShadowBg(false)
                .offsetY(at[1] - AutoSizeUtils.dp2px(this, 160)).asCustom(guide).show();
    }

    // link-mic (连麦): the style, then the applicants, viewers to invite and users on the mic (live 470, 472, 473, 475)
    private void showLinkStyles() {
        findViewById(R.id.tvLinkUnread).setVisibility(View.GONE);
        LinkStyleSelectDialog dialog = new LinkStyleSelectDialog(this);
        dialog.setClickCallBack(style -> linkRequest(470, new ArrayMap<>(), result -> showLinkUsers(new Gson().fromJson(result.getData(), LinkUserResponse.class))));
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void showLinkUsers(LinkUserResponse data) {
        LinkUserDialog dialog = new LinkUserDialog(this);
        dialog.setData(data);
        dialog.setLink(data.getMicUserList() != null && !data.getMicUserList().isEmpty());
        // The row's action: 2 accepts an applicant, 3 invites a viewer, 4 hangs up a user on the mic.
        dialog.setClickCallBack(user -> linkRequest(472, linkParams(user, "type", user.getType()),
                result -> ToastUtil.toastShortMessage(user.getType() == 2 ? "已接通" : user.getType() == 3 ? "已发送邀请" : "已下麦")));
        dialog.setLinkClickCallBack(new LinkStateListener() {
            @Override
            public void onLinkUserUpdated(boolean mute, LinkUser user) {
                linkRequest(473, linkParams(user, "micState", user.getMicState()), result -> { });
            }

            @Override
            public void onCountChanged(int onlyFans, int onlyInvite, int viewDisable) {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("micOnlyFans", onlyFans);
                params.put("micOnlyInvite", onlyInvite);
                params.put("micViewDisable", viewDisable);
                linkRequest(475, params, result -> { });
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private static ArrayMap<String, Object> linkParams(LinkUser user, String key, int value) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("toUserId", user.getUserId());
        params.put(key, value);
        return params;
    }

    private void linkRequest(int id, ArrayMap<String, Object> params, java.util.function.Consumer<BaseResponse> done) {
        params.put("liveId", liveId);
        liveRequest(this, id, params, done);
    }

    /** A request of the live rooms' parts (liveReq): done takes the answer; a refusal shows the server's words. */
    static void liveRequest(androidx.lifecycle.LifecycleOwner owner, int id, ArrayMap<String, Object> params, java.util.function.Consumer<BaseResponse> done) {
        NetUtils.postEmptyTyped(owner, id, "liveReq", params, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                done.accept(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    // The IM signals of the anchor's room: a viewer's link application (its count shows on 连麦), another
    // anchor's PK invite, and the answer to mine.
    /** The anchor's own user id: the room takes no signal of its own. */
    private final String anchorId = String.valueOf(UserInfo.getInstance().getUserId());
    private final V2TIMAdvancedMsgListener signalListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (msg.getCustomElem() == null || anchorId.equals(msg.getSender())) return;
            String data = new String(msg.getCustomElem().getData(), java.nio.charset.StandardCharsets.UTF_8);
            String kind = msg.getCustomElem().getDescription();
            if ("linkApply".equals(kind)) {
                TextView unread = findViewById(R.id.tvLinkUnread);
                unread.setText(String.valueOf(GsonUtils.fromJson(data, JsonObject.class).get("count").getAsInt()));
                unread.setVisibility(View.VISIBLE);
            } else if ("pkInvite".equals(kind)) {
                showPkInvite(GsonUtils.fromJson(data, ExtInfo.class));
            } else if ("pkAccept".equals(kind)) {
                showPk(GsonUtils.fromJson(data, PkGroupAttributeBean.class));
            } else if ("pkRefuse".equals(kind)) {
                ToastUtil.toastShortMessage("对方拒绝了PK");
                refusedPk(GsonUtils.fromJson(data, LivePkHistoryBean.class).getPkId());
            } else if ("pkEnd".equals(kind) && pk != null) {
                endedPk();
            }
        }
    };

    // Popularity list (live 56): the anchors of the hour, day and week; a row's avatar opens that user's profile.
    private void showPopularity() {
        PopularityListDialog dialog = new PopularityListDialog();
        dialog.setLiveId(liveId);
        dialog.setListener((id, itLiveId, nick, userId) -> {
            NewUserDetailActivity.launchFromOther(this, TimeFormatUtils.parseLong(userId));
            return kotlin.Unit.INSTANCE;
        });
        dialog.show(getSupportFragmentManager(), "popularity");
    }
}
