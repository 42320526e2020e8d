/*
 * Shows a vertical, full-screen pager of users' cover videos, started from a serialized user list
 * and flags in the intent. Selecting a page pauses the previous player, plays the new page through
 * a cache-proxy URL and preloads the next item. currentPlayer holds the player started last, so
 * lifecycle callbacks can pause, resume or release it. When loading is on, the presenter fetches
 * appended or refreshed lists and answers through the CallRecordAdapter callbacks. Like state is
 * kept in step with other screens through sticky EventBus events.
 */
package com.zy.gamapp.ui.video;

import uservideo.CallRecordAdapter;
import uservideo.CoverVideoView;
import uservideo.RechargeConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import loadmore.LoadMoreView;

import cache.VideoCacheProxy;
import preload.VideoPreloader;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.UserVideoDetailsDataBing;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.helper.CallHelper2;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.model.responseBean.UserVideoListBean;
import com.zy.gamapp.service.FloatVideoWindowService;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.mine.vip.BuyVipActivity;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class UserVideoDetailsActivity extends BaseActivity<UserVideoDetailsDataBing, RechargeConfig> implements CallRecordAdapter {

    /**
     * Built from isVipChecked and freeNum; its data list is the source for every position lookup
     * below.
     */
    public CoverVideoView videoAdapter;

    public VideoPreloader videoPreloader;

    /**
     * Player of the page most recently started by playVideoAt. It stays null until the first
     * successful play and is reused by onPause, onResume and onDestroy.
     */
    public EmptyControlTxVideo currentPlayer;

    public int currentPage;

    public boolean isVipChecked;
    public List<UserBaseInfoBean> dataList;
    /**
     * When false, pull-to-refresh and auto load-more are disabled and both load handlers return
     * early, so only the passed-in list is shown.
     */
    public boolean shouldLoadData = true;

    /**
     * Chooses 3 instead of 1 as the last dial argument when calling from an item.
     */
    public boolean gratiaMode = false;
    public int freeNum;

    /**
     * Last selected page; -1 means none yet, so the first selection has nothing to pause.
     */
    public int currentPosition = -1;

    /**
     * Set once the user swipes past the first page in this instance, so the guide flag is written
     * only once.
     */
    public boolean hasSeenGuide;
    /**
     * Captured in onPause and used as the seek target when onResume has to reload instead of
     * resume.
     */
    public long savedPosition;

    /**
     * Lets the caller turn loading off. vipChecked is not put here, so it reads as false, and the
     * page defaults to 1.
     */
    public static void launch(Context context, List<UserBaseInfoBean> dataList, int freeNum, boolean isLoadData, boolean gratiaMode) {
        Intent intent = new Intent(context, UserVideoDetailsActivity.class);
        // The list must be Serializable at runtime, or this cast throws ClassCastException.
        intent.putExtra("list_data", (Serializable) dataList);
        intent.putExtra("free_num", freeNum);
        intent.putExtra("isLoadData", isLoadData);
        intent.putExtra("isGratia", gratiaMode);
        context.startActivity(intent);
    }

    /**
     * Always turns loading on and passes the VIP flag and start page; isGratia is not put, so
     * gratiaMode reads as false.
     */
    public static void launchForVip(Context context, List<UserBaseInfoBean> dataList, int currentPage, boolean vipChecked, int freeNum) {
        Intent intent = new Intent(context, UserVideoDetailsActivity.class);
        intent.putExtra("list_data", (Serializable) dataList);
        intent.putExtra("vipChecked", vipChecked);
        intent.putExtra("current_page", currentPage);
        intent.putExtra("free_num", freeNum);
        intent.putExtra("isLoadData", true);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_video_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();
        EventBus.getDefault().register(this);
        dataList = (List<UserBaseInfoBean>) getIntent().getSerializableExtra("list_data");
        isVipChecked = getIntent().getBooleanExtra("vipChecked", false);
        currentPage = getIntent().getIntExtra("current_page", 1);
        freeNum = getIntent().getIntExtra("free_num", 0);
        shouldLoadData = getIntent().getBooleanExtra("isLoadData", true);
        gratiaMode = getIntent().getBooleanExtra("isGratia", false);
        // Hands the start page to the presenter before any load can run.
        presenter.setCurrentPage(currentPage);
        // The guide is shown only on first use with loading on; either the stored flag or a fixed
        // list hides it.
        boolean isSeeGuide = SPUtils.getInstance().getBoolean("sp_is_see_video_guide", false);
        if (isSeeGuide || !shouldLoadData) {
            hideNewUserGuide();
        } else {
            binding.svgaNewUserGuide.setVisibility(View.VISIBLE);
        }
        binding.ivBack.setOnClickListener(v -> finish());
        // Pushes the refresh header below the status bar, since the window is set not to fit
        // system windows.
        SmartRefreshLayout.LayoutParams lp = (SmartRefreshLayout.LayoutParams) binding.materialHeader.getLayoutParams();
        lp.topMargin = BarUtils.getStatusBarHeight();
        binding.materialHeader.setLayoutParams(lp);
        videoAdapter = new CoverVideoView(isVipChecked, freeNum);
        videoAdapter.setList(dataList);
        // Sets the load-more module's preload distance to 10 items, so new pages are requested
        // before the user reaches the end.
        videoAdapter.getLoadMoreModule().setPreLoadNumber(10);
        binding.viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPager2.setAdapter(videoAdapter);
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Pauses only when leaving a real earlier page; selecting the same position again
                // keeps it playing.
                if (currentPosition != -1 && position != currentPosition) {
                    pauseVideoAt(currentPosition);
                }
                currentPosition = position;
                super.onPageSelected(position);
                playVideoAt(position);
                // Toasts on reaching the last item, but not when position 0 is the only item.
                if (position != 0 && position == videoAdapter.getData().size() - 1) {
                    ToastUtil.toastShortMessage("已滑动至最后一条");
                }
                // Example: swiping from page 0 to 1 stores the flag and hides the guide; later
                // swipes skip this because hasSeenGuide is true.
                if (!hasSeenGuide && position > 0) {
                    hasSeenGuide = true;
                    SPUtils.getInstance().put("sp_is_see_video_guide", true);
                    hideNewUserGuide();
                }
            }
        });
        // Posted so the pager has laid out and bound page 0's holder before playVideoAt looks it
        // up.
        binding.viewPager2.post(this::playFirstVideo);
        // Keeps one neighbouring page attached, so the next page's holder can exist for
        // preloading.
        binding.viewPager2.setOffscreenPageLimit(1);
        videoPreloader = VideoPreloader.create(this);
        videoAdapter.getLoadMoreModule().setEnableLoadMore(shouldLoadData);
        videoAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        videoAdapter.getLoadMoreModule().setAutoLoadMore(true);
        videoAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreVideos);
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> handleItemChildClick(adapter, view, position));
        if (!shouldLoadData) {
            binding.smartRefreshLayout.setEnableLoadMore(false);
            binding.smartRefreshLayout.setEnableRefresh(false);
            videoAdapter.getLoadMoreModule().setAutoLoadMore(false);
        }
        // Load-more on the refresh layout is off in every case; paging comes only from the
        // adapter's load-more module.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshListener(this::onRefreshVideos);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the last started player is released here.
        if (currentPlayer != null) {
            currentPlayer.release();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so an event posted before registering is still delivered on register. It runs on the
     * main thread because it updates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent event) {
        // Type 54 carries a map with targetId and like. The item is found by indexOf with a bean
        // holding only the user id, so the match relies on UserBaseInfoBean.equals.
        if (event.getType() == 54) {
            Map<String, Object> map = (Map<String, Object>) event.getObjValue();
            String userId = (String) map.get("targetId");
            boolean like = (boolean) map.get("like");
            UserBaseInfoBean info = new UserBaseInfoBean();
            info.setUserId(userId);
            int index = videoAdapter.getData().indexOf(info);
            if (index >= 0) {
                videoAdapter.getData().get(index).setMyLike(like);
                // The "like" payload is passed to the adapter as a partial-change payload.
                videoAdapter.notifyItemChanged(index, "like");
            }
            // Removing the sticky copy stops it from being redelivered to later subscribers.
            EventBus.getDefault().removeStickyEvent(event);
        } else if (event.getType() == 159) {
            // Type 159 closes this screen.
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (currentPlayer != null) {
            // Saves the position before pausing, so onResume can seek back if it must reload.
            savedPosition = currentPlayer.getCurrentPositionWhenPlaying();
            currentPlayer.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.viewPager2 != null) {
            if (currentPlayer != null) {
                // A paused player resumes in place; otherwise the video reloads and seeks to
                // savedPosition.
                if (currentPlayer.isPaused()) {
                    currentPlayer.resumePlayback(false);
                } else {
                    currentPlayer.setSeekOnStart(savedPosition);
                    currentPlayer.setIfCurrentIsFullscreen(true);
                    currentPlayer.reloadVideo();
                }
            }
        }
        // Re-attaches the presenter on every resume.
        presenter.onAttach(this);
        // Because && binds tighter than ||, this reads as (not small-calling and float service not
        // running and calling) or isToAnswer, so a pending answer alone reopens the call screen.
        if (!CallConfig.isSmallCalling && !ServiceUtils.isServiceRunning(FloatVideoWindowService.class) && CallConfig.isCalling || CallConfig.isToAnswer) {
            // callType 1 opens the video call screen and 0 the audio one; any other value opens
            // nothing.
            if (CallConfig.callType == 1) {
                //视频通话中
                Intent intent = new Intent(this, TCVideoCallActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (CallConfig.callType == 0) {
                //音频通话中
                Intent intent = new Intent(this, TCAudioCallActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public void initPresenter() {
        // Creates and attaches the presenter only once.
        if (presenter == null) {
            presenter = new RechargeConfig();
            presenter.onAttach(this);
        }
    }

    private void playFirstVideo() {
        playVideoAt(0);
    }

    private void playFirstVideoOnPost() {
        playVideoAt(0);
    }

    /**
     * Finds the page's holder inside ViewPager2's inner RecyclerView. If the holder isn't bound
     * yet, nothing plays, but the next item is still preloaded. Any exception, such as an
     * out-of-range position on an empty list, is printed and skips the rest.
     */
    private void playVideoAt(int position) {

        try {
            //ViewPager2 内部嵌套了一个RecyclerView，findViewHolderForAdapterPosition 本质上是从 RecyclerView 中查找。
            RecyclerView recyclerView = (RecyclerView) binding.viewPager2.getChildAt(0);
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            UserBaseInfoBean userBaseInfoBean = videoAdapter.getData().get(position);
            if (viewHolder != null && viewHolder instanceof RecyclerItemNormalHolder) {
                RecyclerItemNormalHolder holder = (RecyclerItemNormalHolder) viewHolder;
                currentPlayer = holder.getVideoPlayer();
                // Plays the URL returned by the cache proxy rather than the raw video URL.
                currentPlayer.playVideo(VideoCacheProxy.getProxy(this).getProxyUrl(userBaseInfoBean.getUserCoverVideo().getVideoUrl()));
            }
            // Preloads only when a next item exists: with 5 items, positions 0 to 3 preload
            // position+1 and position 4 does not. The next holder passed in may be null if it
            // isn't bound.
            if (videoAdapter.getData().size() - 1 > position) {
                UserBaseInfoBean nextUserBaseInfoBean = videoAdapter.getData().get(position + 1);
                videoPreloader.preload(nextUserBaseInfoBean.getUserCoverVideo().getVideoUrl(), position + 1, (RecyclerItemNormalHolder) recyclerView.findViewHolderForAdapterPosition(position + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses whatever currentPlayer holds when the given position still has a bound holder. It
     * runs in onPageSelected before currentPlayer is switched to the new page.
     */
    private void pauseVideoAt(int position) {
        try {
            RecyclerView recyclerView = (RecyclerView) binding.viewPager2.getChildAt(0);
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null && viewHolder instanceof RecyclerItemNormalHolder) {
                RecyclerItemNormalHolder holder = (RecyclerItemNormalHolder) viewHolder;
                currentPlayer.pausePlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both load paths call the presenter's loadVideos; the flag says whether the result replaces
     * the list or is appended.
     */
    private void loadMoreVideos() {
        if (!shouldLoadData) return;
        presenter.loadVideos(this, false);
    }

    private void onRefreshVideos(RefreshLayout refreshLayout) {
        if (!shouldLoadData) return;
        presenter.loadVideos(this, true);
    }

    @Override
    public void onVideoListLoaded(UserVideoListBean data, boolean isRefresh) {
        if (isRefresh && data.getUserBases() != null && data.getUserBases().size() > 0) {
            binding.smartRefreshLayout.finishRefresh();
            videoAdapter.setList(data.getUserBases());
            binding.viewPager2.post(this::playFirstVideoOnPost);
        } else if (data != null && data.getUserBases() != null && data.getUserBases().size() > 0) {
            videoAdapter.addData(data.getUserBases());
            videoAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (isRefresh) {
                binding.smartRefreshLayout.finishRefresh();
            }
            videoAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    @Override
    public void onLikeSuccess(int position) {
        videoAdapter.getData().get(position).setMyLike(true);
        videoAdapter.notifyItemChanged(position, "like");
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", "" + videoAdapter.getItem(position).getUserId());
        map.put("like", true);
        EventBus.getDefault().postSticky(new MessageEvent(54, map));
    }

    @Override
    public void onFreeNumChanged(int num) {
        videoAdapter.setFreeNum(num);
        // Rebinds every item with the "freeNum" payload, so each page shows the new free count.
        videoAdapter.notifyItemRangeChanged(0, videoAdapter.getData().size(), "freeNum");
    }

    @Override
    public void onLoadMoreComplete() {
        // Reports the current load to the load-more module as a failure.
        videoAdapter.getLoadMoreModule().loadMoreFail();
    }

    private void handleItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Looks up the item by adapter position; each branch is chosen by the clicked child view's
        // id.
        UserBaseInfoBean userBaseInfoBean = videoAdapter.getItem(position);
        if (view.getId() == R.id.llBuyVip) {
            startActivity(BuyVipActivity.newIntent(this));
        } else if (view.getId() == R.id.tvGotoChat) {
            ChatActivity.startChatSimple(this, 1, userBaseInfoBean.getUserId(), userBaseInfoBean.getNickName());
        } else if (view.getId() == R.id.llCall) {
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("toUserId", userBaseInfoBean.getUserId());
            // The event name depends on whether the screen was opened with loading on or as a
            // fixed list.
            if (shouldLoadData) {
                PointReporter.INSTANCE.recordEventDup("fun_call_call_click", map);
            } else {
                PointReporter.INSTANCE.recordEventDup("inside_dial_cilck", map);
            }
            // Passes 3 as the last argument in gratia mode, 1 otherwise.
            CallHelper2.getInstance().dialCall(this, userBaseInfoBean.getUserId(), 1, false, gratiaMode ? 3 : 1);
        } else if (view.getId() == R.id.ivFollow) {
            // Follow is skipped when the certification check returns false.
            if (!TimeFormatUtils.checkCertificationDialog(this)) return;
            presenter.follow(this, userBaseInfoBean.getUserId(), position);
        } else if (view.getId() == R.id.ivUserHead) {
            // The user id string is parsed as a long, so a non-numeric id throws
            // NumberFormatException.
            NewUserDetailActivity.launchFromOther(this, Long.parseLong(userBaseInfoBean.getUserId()));
        }
    }

    private void hideNewUserGuide() {
        // Stops and clears the guide animation before hiding its view.
        binding.svgaNewUserGuide.stopAnimation();
        binding.svgaNewUserGuide.clear();
        binding.svgaNewUserGuide.setVisibility(View.GONE);
    }
}
