package com.zy.gamapp.ui.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.LiveCardResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.GlideImageLoader;

import app.live.AudienceExitAction;

/**
 * The audience side of a live room (LiveNavigator opens it): the anchor's card, the room title,
 * the stream (play_url), following the anchor, and leaving the room after a confirm.
 */
public class ShowLiveAudienceActivity extends BaseActivity {
    /** The anchor's user id (also the room id the list passes as group_id). */
    public String pusherId;
    public String liveId;
    public boolean isLike;
    public TXVodPlayer player;
    public TextView nameView;
    public TextView titleView;
    public TextView followView;
    public ImageView avatarView;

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
        LiveConstants.isInLive = true;
        pusherId = getIntent().getStringExtra("pusher_id");
        liveId = getIntent().getStringExtra("live_id");
        nameView = findViewById(R.id.liveAudienceName);
        titleView = findViewById(R.id.liveAudienceTitle);
        followView = findViewById(R.id.liveAudienceFollow);
        avatarView = findViewById(R.id.liveAudienceAvatar);
        findViewById(R.id.liveAudienceClose).setOnClickListener(v -> confirmExit());
        followView.setOnClickListener(this::onFollowClick);
        nameView.setText(getIntent().getStringExtra("pusher_name"));
        titleView.setText(getIntent().getStringExtra("room_title"));
        GlideImageLoader.loadCircleSmall(this, getIntent().getStringExtra("pusher_avatar"), avatarView);
        String playUrl = getIntent().getStringExtra("play_url");
        if (!TextUtils.isEmpty(playUrl)) {
            player = new TXVodPlayer(this);
            player.setPlayerView((TXCloudVideoView) findViewById(R.id.liveAudienceVideo));
            player.startVodPlay(playUrl);
        }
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
                if (card == null || card.getUserBase() == null) return;
                nameView.setText(card.getUserBase().getNickName());
                GlideImageLoader.loadCircleSmall(ShowLiveAudienceActivity.this, card.getUserBase().getHeadImgUrl(), avatarView);
                if (TextUtils.isEmpty(titleView.getText()) && card.getVoicePartyInfos() != null && !card.getVoicePartyInfos().isEmpty()) {
                    titleView.setText(card.getVoicePartyInfos().get(0).getPartyTitle());
                }
                isLike = card.getIsLike() == 1;
                followView.setVisibility(isLike ? View.GONE : View.VISIBLE);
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
        params.put("interestType", 1);
        NetUtils.postEmptyTyped(this, 13, "liveReq", params, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                isLike = true;
                followView.setVisibility(View.GONE);
                ToastUtil.toastShortMessage("关注成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    private void confirmExit() {
        DialogHelper.getInstance().showLiveExitConfirm(this, "确定要退出直播间吗？", "退出", new AudienceExitAction(this));
    }

    /** Leaves the live room: the screen closes, and onDestroy stops the stream. */
    public static void exitLive(ShowLiveAudienceActivity activity) {
        activity.finish();
    }

    @Override
    public void onDestroy() {
        LiveConstants.isInLive = false;
        if (player != null) {
            player.stopPlay(true);
        }
        super.onDestroy();
    }
}
