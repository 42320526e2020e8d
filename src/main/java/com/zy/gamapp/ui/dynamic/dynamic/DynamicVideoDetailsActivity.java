/*
 * Shows a video moment in a vertical, page-snapping list that always holds one row drawn by
 * MomentDetailProvider. The row comes from the intent's moment or is loaded by id, and a missing
 * id or a failed load closes the screen. Playback follows the visible row: it starts when
 * scrolling settles, after the row is set and on resume, pauses on pause and is released on
 * destroy. Taps on like, comment, follow and call are dispatched by view id. Like and follow talk
 * to the server directly and refresh the row with a payload.
 */
package com.zy.gamapp.ui.dynamic.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.dynamic.provider.MomentDetailProvider;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.helper.CallHelper2;
import com.zy.gamapp.model.responseBean.DynamicDetailResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.dynamic.DynamicDetailActivity;
import com.zy.gamapp.ui.video.RecyclerItemNormalHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A video moment full screen (MomentDetailProvider page): it plays while shown, and the viewer
 * likes it, follows its author, calls its author, or opens its comments (the moment's details).
 */
public class DynamicVideoDetailsActivity extends AppCompatActivity {

    /**
     * Intent keys; only the moment and its id are read back when the screen starts.
     */
    private static final String EXTRA_MOMENT = "moment";
    private static final String EXTRA_MOMENT_ID = "momentId";
    private static final String EXTRA_SCENE = "scene";

    public BaseProviderMultiAdapter<MomentData> adapter;
    public RecyclerView recyclerView;
    public String scene;

    /**
     * Passes the whole moment, so the screen shows it without a request.
     */
    public static void start(Context context, MomentData moment) {
        Intent intent = new Intent(context, DynamicVideoDetailsActivity.class);
        intent.putExtra(EXTRA_MOMENT, moment);
        intent.putExtra(EXTRA_MOMENT_ID, moment.getMomentId());
        context.startActivity(intent);
    }

    /** From a web page: scene names where it was opened from, index its place there. */
    public static void start(Activity activity, MomentData moment, int index, String scene) {
        Intent intent = new Intent(activity, DynamicVideoDetailsActivity.class);
        intent.putExtra(EXTRA_MOMENT, moment);
        intent.putExtra(EXTRA_MOMENT_ID, moment.getMomentId());
        intent.putExtra(EXTRA_SCENE, scene);
        activity.startActivity(intent);
    }

    /** Only the moment's id is known: it is loaded first. */
    public static void start(Context context, String momentId, String userId, boolean fromChat) {
        Intent intent = new Intent(context, DynamicVideoDetailsActivity.class);
        intent.putExtra(EXTRA_MOMENT_ID, momentId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_video_details);
        scene = getIntent().getStringExtra(EXTRA_SCENE);
        recyclerView = findViewById(R.id.rv_video_moments);
        findViewById(R.id.iv_video_back).setOnClickListener(v -> finish());
        // A single-type adapter: every row is type 1 and drawn by MomentDetailProvider, and the
        // four ids route taps to the listener below.
        adapter = new BaseProviderMultiAdapter<MomentData>() {
            {
                addItemProvider(new MomentDetailProvider());
                addChildClickViewIds(R.id.ivLike, R.id.tvComment, R.id.tvFollow, R.id.tvCall);
            }

            @Override
            protected int getItemType(List<? extends MomentData> data, int position) {
                return 1;
            }
        };
        // Dispatches by the tapped view's id, with the row's moment taken from the adapter at the
        // tapped position.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            MomentData moment = adapter.getItem(position);
            if (view.getId() == R.id.ivLike) {
                like(moment, position);
            } else if (view.getId() == R.id.tvComment) {
                startActivity(DynamicDetailActivity.newIntent(this, moment));
            } else if (view.getId() == R.id.tvFollow) {
                follow(moment, position);
            } else if (view.getId() == R.id.tvCall) {
                // A video call to the author, as the moment's photo page starts it.
                CallHelper2.getInstance().startCallWithoutKnapsack(this, moment.getUserId(), 1);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Makes each scroll settle on one full-height row, so that row is completely visible when
        // scrolling stops.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Starts or stops videos only when scrolling has come to rest, not during the drag.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisible();
                }
            }
        });

        // A passed moment shows at once; otherwise it is loaded by id.
        MomentData moment = (MomentData) getIntent().getSerializableExtra(EXTRA_MOMENT);
        if (moment != null) {
            show(moment);
        } else {
            load(getIntent().getStringExtra(EXTRA_MOMENT_ID));
        }
    }

    private void show(MomentData moment) {
        // Playback is posted so that it runs after the RecyclerView has laid out the new row and
        // its view holder exists.
        adapter.setList(java.util.Collections.singletonList(moment));
        recyclerView.post(this::playVisible);
    }

    private void load(String momentId) {
        if (TextUtils.isEmpty(momentId)) {
            finish();
            return;
        }
        // Asks for the moment as the signed-in user. Success shows only a response that holds a
        // moment; failure shows the message and closes the screen.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", momentId);
        NetUtils.postApiData(this, 301, "userMoment", params, DynamicDetailResponse.class, new HttpCallback<DynamicDetailResponse>() {
            @Override
            public void onSuccess(DynamicDetailResponse result) {
                if (result.getResponseBean() != null && result.getResponseBean().getMomentObject() != null) {
                    show(result.getResponseBean().getMomentObject());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
                finish();
            }
        });
    }

    private void playVisible() {
        // Starts the video of the first completely visible row and stops every other bound player.
        // Positions without a bound view and holders of other types are skipped. With no
        // completely visible row the position is RecyclerView.NO_POSITION (-1), so every player
        // stops.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = manager.findFirstCompletelyVisibleItemPosition();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof RecyclerItemNormalHolder) {
                if (i == position) {
                    ((RecyclerItemNormalHolder) holder).getVideoPlayer().startPlay(adapter.getItem(i).getVideoUrl());
                } else {
                    ((RecyclerItemNormalHolder) holder).getVideoPlayer().stop();
                }
            }
        }
    }

    private void like(MomentData moment, int position) {
        // Sends the opposite of the current flag, so flag 1 sends like=0.
        boolean like = moment.getLikeFlag() != 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", moment.getMomentId());
        params.put("like", like ? 1 : 0);
        NetUtils.postApiResponse(this, 15, "userMoment", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                try {
                    // Takes the new count from likeNum in the response data; when that cannot be
                    // parsed, the local count moves by one instead, so 5 becomes 6 for a like.
                    moment.setLikeCnt(new JSONObject(result.getData()).getInt("likeNum"));
                } catch (JSONException e) {
                    moment.setLikeCnt(moment.getLikeCnt() + (like ? 1 : -1));
                }
                // The flag changes only after success, and the "like" payload lets the row redraw
                // just that part.
                moment.setLikeFlag(like ? 1 : 0);
                adapter.notifyItemChanged(position, "like");
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    private void follow(MomentData moment, int position) {
        follow(this, adapter, moment, position);
    }

    /** Follows the moment's author (api 132); the row's 关注 then hides. Also the topic feed's (FindChildFragment). */
    static void follow(Object requestId, androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter, MomentData moment, int position) {
        // Sends likeType 1 with the author as target.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", moment.getUserId());
        params.put("likeType", 1);
        NetUtils.postApiResponse(requestId, 132, "userLike", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // Marks the author as followed and refreshes the row with a "follow" payload.
                moment.getUserBase().setMyLike(true);
                adapter.notifyItemChanged(position, "follow");
                ToastUtil.toastShortMessage("关注成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback of the visible row when the screen comes back.
        playVisible();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses every bound player instead of stopping it, so playback can pick up again on
        // resume.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof RecyclerItemNormalHolder) {
                ((RecyclerItemNormalHolder) holder).getVideoPlayer().pausePlayback();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases every bound player before super.onDestroy tears down the views.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof RecyclerItemNormalHolder) {
                ((RecyclerItemNormalHolder) holder).getVideoPlayer().release();
            }
        }
        super.onDestroy();
    }
}
