package com.zy.gamapp.ui.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.lxj.xpopup.XPopup;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.live.bean.LiveOverResponse;
import com.zy.gamapp.ui.live.dialog.LiveAnchorWelviLioDialog;
import com.zy.gamapp.ui.live.dialog.LivePlaybillDialog;
import com.zy.gamapp.ui.live.dialog.PopularityListDialog;
import com.zy.gamapp.ui.live.dialog.LiveWishGiftDialog;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.GlideImageLoader;

import org.json.JSONObject;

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
        findViewById(R.id.liveAnchorClose).setOnClickListener(v -> confirmExit());
        findViewById(R.id.liveAnchorFans).setOnClickListener(v -> showFansClub());
        findViewById(R.id.liveAnchorWish).setOnClickListener(v -> showWishGifts());
        findViewById(R.id.liveAnchorPlaybill).setOnClickListener(v -> showPlaybill());
        findViewById(R.id.liveAnchorRank).setOnClickListener(v -> showPopularity());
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

    @Override
    public void onBackPressed() {
        confirmExit();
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
        if (trtcCloud != null) {
            trtcCloud.stopLocalPreview();
            trtcCloud.stopLocalAudio();
        }
        super.onDestroy();
    }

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
