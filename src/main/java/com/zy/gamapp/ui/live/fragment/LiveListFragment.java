/*
 * Shows a two-column grid of live rooms with a header holding a banner and a horizontal strip of
 * liked streamers, all fed by a presenter that calls back into the view methods. Pull-to-refresh,
 * resume and a matching bus event reset the shared page counter to 1 and ask the presenter for a
 * page; showLiveRooms then reads that counter to decide between replacing and appending. An empty
 * first page swaps the grid for a child video-list fragment for male users, or for an empty hint
 * otherwise. Tapping a room builds a room descriptor from the list item, navigates into it and
 * reports a click event.
 */
package com.zy.gamapp.ui.live.fragment;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.live.LikeLiverAdapter;

import app.live.LiveRoomAdapter;

import state.ActivityStateChecker;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;

import app.live.LiveView;
import app.live.LiveNavigator;
import app.live.LivePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.databinding.FragmentLiveCenterDataBinding;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.LiveRoomResponse;
import com.zy.gamapp.ui.video.UserVideoListFragment;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.widgets.BannerView;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class LiveListFragment extends BaseFragment<FragmentLiveCenterDataBinding, LivePresenter> implements LiveView {
    public View headerView;
    public BannerView bannerView;
    public RecyclerView likeLiverRecyclerView;

    public LiveRoomAdapter liveRoomAdapter;
    public LikeLiverAdapter likeLiverAdapter;

    /**
     * Shared page counter: it must be set before each list request, because showLiveRooms reads it
     * when the reply arrives, e.g. a refresh sets 1 so the list is replaced, and a load-more
     * raises it to 2 so the reply is appended.
     */
    public int pageIndex = 1;
    /**
     * Read from the arguments in onViewCreated; it only picks which empty-list hint text is shown.
     */
    public boolean   liveEnterState;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_list;
    }

    /**
     * Instances must come from here, since onViewCreated reads the flag from the arguments and
     * would fail with no arguments bundle.
     */
    public static LiveListFragment newInstance(boolean liveEnterState) {
        LiveListFragment blogFragment = new LiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("liveEnterState", liveEnterState);
        blogFragment.setArguments(bundle);
        return blogFragment;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dataBinding.smartRefreshLayout.setEnableLoadMore(false);
        liveEnterState = getArguments().getBoolean("liveEnterState");
        if (liveEnterState) {
            dataBinding.listNullTv.setText("当前暂无直播\n" + "等你开播，创造精彩~");
        } else {
            dataBinding.listNullTv.setText("主播正在赶来中，先去认识一些新朋友吧~");
        }
        // Must run before initHeaderView, which adds its header to the adapter created here.
        setupLiveRoomList();

        dataBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            presenter.requestLiveList(this, pageIndex);
        });

        initHeaderView();
        // The banner request is made once per view creation, while the room list is requested
        // again by the autoRefresh below and on each resume.
        presenter.requestBanners(this);
        dataBinding.smartRefreshLayout.autoRefresh();
    }

    public final void setupLiveRoomList() {
        liveRoomAdapter = new LiveRoomAdapter();
        dataBinding.liveRoomRcv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        dataBinding.liveRoomRcv.setAdapter(liveRoomAdapter);
        // The adapter's load-more is switched off and marked ended at setup, so the listener below
        // fires only if paging is turned back on.
        liveRoomAdapter.getLoadMoreModule().setEnableLoadMore(false);
        liveRoomAdapter.getLoadMoreModule().loadMoreEnd();

        liveRoomAdapter.setOnItemClickListener((adapter, view, position) -> onLiveItemClick(adapter, view, position));
        liveRoomAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advancing the counter before the request makes showLiveRooms take its append
                // branch for the reply.
                pageIndex++;
                presenter.requestLiveList(LiveListFragment.this, pageIndex);
            }
        });
    }

    private void onLiveItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Entering a room is refused while a call is in progress, and also when the real-name or
        // certification check fails.
        if (CallConfig.isCalling) {
            ToastUtil.toastShortMessage("通话中,请稍后再试");
            return;
        }
        if (!TimeFormatUtils.checkRealNameOrCertified(getContext())) {
            return;
        }

        LiveRoomResponse.LiveRooms item = liveRoomAdapter.getItem(position);
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.roomName = item.getNickName();
        // The user id serves as both room id and owner id, and the head image URL serves as both
        // cover and avatar.
        roomInfo.roomId = item.getUserId();
        roomInfo.ownerName = item.getLiveName();
        roomInfo.ownerId = item.getUserId();
        roomInfo.streamUrl = item.getLivePlayUrl();
        roomInfo.coverUrl = item.getHeadImgUrl();
        roomInfo.ownerAvatar = item.getHeadImgUrl();
        roomInfo.liveId = item.getId();

        if (LiveConstants.isShowing) {
            ActivityStateChecker.check(getActivity());
        }
        // The false flag is passed through unchanged to the navigator.
        LiveNavigator.enterLiveRoom(getContext(), roomInfo, false);

        // The click is reported with the anchor's user id and the live record id as event
        // properties.
        ArrayMap map = new ArrayMap<>();
        map.put("anchorId", item.getUserId());
        map.put("liveId", item.getId());
        PointReporter.INSTANCE.recordEventDup("fun_live_click", map);

    }


    public final void initHeaderView() {
        headerView =
                LayoutInflater.from(getContext()).inflate(R.layout.layout_live_list_follow_head, null);
        bannerView = headerView.findViewById(R.id.bannerView);
        likeLiverRecyclerView = headerView.findViewById(R.id.likeLiverRcv);

        bannerView.initBanner();
        likeLiverAdapter = new LikeLiverAdapter();
        likeLiverRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        likeLiverRecyclerView.setAdapter(likeLiverAdapter);

        likeLiverAdapter.setOnItemClickListener((adapter, view, position) -> onLikeLiverItemClick(adapter, view, position));

        // Needs liveRoomAdapter to exist already, so this depends on setupLiveRoomList having run
        // first.
        liveRoomAdapter.addHeaderView(headerView);
    }

    private void onLikeLiverItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveRoomResponse.LikeLiver item = likeLiverAdapter.getItem(position);
        if (item.getPartyId() <= 0 || TextUtils.isEmpty(item.getRoomId())) {
            LiveNavigator.enterLiveRoomById(getContext(),likeLiverAdapter.getItem(position).getUserId() + "");
        }
    }

    @Override public void onFragmentResume() {
        super.onFragmentResume();
        // Every resume reloads the first page, which replaces whatever pages were appended before.
        pageIndex = 1;
        presenter.requestLiveList(this, pageIndex);

    }


    @Override public void showBanners(List<BannerBean> modelList) {
        bannerView.setData(modelList);

    }

    @Override public void showLiveRooms(LiveRoomResponse dataList) {
        // Called on every reply, so the refresh spinner stops whether the page is empty or not.
        dataBinding.smartRefreshLayout.finishRefresh();
        if (pageIndex == 1) {
            if (dataList == null || dataList.getLiveRecordList() == null || dataList.getLiveRecordList().isEmpty()) {
                // Male users get the video list instead of an empty page
                if (UserInfo.getInstance().isMan()) {
                    showUserVideoList();
                } else {
                    liveRoomAdapter.setList(null);
                    dataBinding.listNull.setVisibility(View.VISIBLE);
                }
            } else {
                liveRoomAdapter.setList(dataList.getLiveRecordList());
                dataBinding.videoContainer.setVisibility(View.GONE);
                dataBinding.liveRoomRcv.setVisibility(View.VISIBLE);
                dataBinding.listNull.setVisibility(View.GONE);
                if (!dataList.isHasNext()) {
                    // With no next page, passing true ends paging and, in this adapter library,
                    // hides the load-more footer.
                    liveRoomAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
            // A follow-up request is made after each first-page reply, whether or not it had
            // rooms.
            presenter.requestLiveRooms(this);

        } else {
            if (dataList == null || dataList.getLiveRecordList() == null || dataList.getLiveRecordList().isEmpty()) {
                // An empty later page ends paging, while a non-empty one is appended and paging is
                // marked complete for the next load.
                liveRoomAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                liveRoomAdapter.addData(dataList.getLiveRecordList());
                liveRoomAdapter.getLoadMoreModule().loadMoreComplete();
            }
            dataBinding.videoContainer.setVisibility(View.GONE);
            dataBinding.liveRoomRcv.setVisibility(View.VISIBLE);
            dataBinding.listNull.setVisibility(View.GONE);
        }
    }

    public void showUserVideoList() {
        // replace swaps out any earlier video fragment in the container rather than stacking a new
        // one, and commit applies the transaction asynchronously.
        UserVideoListFragment fragment = UserVideoListFragment.newInstance(true, true);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.videoContainer, fragment)
                .commit();
        dataBinding.videoContainer.setVisibility(View.VISIBLE);
        dataBinding.liveRoomRcv.setVisibility(View.GONE);
    }

    @Override public void showLikeLivers(List<LiveRoomResponse.LikeLiver> datalist) {
        // An empty or null list hides the header strip instead of showing an empty row.
        if (datalist == null || datalist.isEmpty()) {
            likeLiverRecyclerView.setVisibility(View.GONE);
        } else {
            likeLiverRecyclerView.setVisibility(View.VISIBLE);
            likeLiverAdapter.setList(datalist);
        }
    }

    @Override public void bindPresenter() {
        // An existing presenter is kept, but it is attached to this view on every call.
        if (presenter == null) {
            presenter = new LivePresenter();
        }
        presenter.onAttach(this);
    }


    /**
     * Returning true registers this fragment with the event bus so onMessageEvent receives events.
     */
    @Override public boolean openEventBus() {
        return true;
    }

    /**
     * MAIN delivery runs the handler on the UI thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case 69:
                // The binding is checked first because events can arrive when no view binding is
                // present.
                if (dataBinding != null && dataBinding.smartRefreshLayout != null) {
                    dataBinding.smartRefreshLayout.autoRefresh();
                }
                break;

            default:
                break;
        }
    }


}
