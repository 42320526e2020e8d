/*
 * Shows a two-column grid of users with video previews, optionally topped by a banner header, and
 * lets the viewer open a user's video details or start a call. VideoListPresenter does the
 * loading: refresh and load-more both call loadVideoList, and the results come back through
 * onVideoListLoaded, onLoadMoreComplete and onBannerLoaded. EventBus messages can force a refresh
 * or update the like flag on the list last handed to the details screen. The VIP flag and coupon
 * count from the latest load are kept in fields and forwarded when the details activity is
 * launched. Video playback is paused and resumed with the fragment lifecycle.
 */
package com.zy.gamapp.ui.video;

import videolist.VideoListView;
import videolist.UserVideoAdapter;
import videolist.VideoListPresenter;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.FragmentVideoListDataBinding;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.helper.CallHelper2;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.MineResponse;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.model.responseBean.UserVideoListBean;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.widgets.BannerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class UserVideoListFragment
        extends BaseFragment<FragmentVideoListDataBinding, VideoListPresenter> implements VideoListView {


    /**
     * Copy of the adapter data from the clicked item to the end, handed to the details screen. It
     * is null until the first call click, so like events before then are ignored.
     */
    public ArrayList<UserBaseInfoBean> userList;

    /**
     * When true, the adapter holds one header row ahead of the data, so click positions must be
     * shifted by one before indexing the data list.
     */
    public boolean addHeadView;
    public BannerView bannerView;

    public boolean vipChecked;
    public int videoCouponNum;
    public UserVideoAdapter userAdapter;

    /**
     * The two flags are stored as arguments and read back in onViewCreated, so they survive
     * fragment recreation.
     */
    public static UserVideoListFragment newInstance(boolean enableRefresh, boolean addHeadView) {
        Bundle args = new Bundle();
        UserVideoListFragment fragment = new UserVideoListFragment();
        args.putBoolean("enableRefresh", enableRefresh);
        args.putBoolean("isAddHeadView", addHeadView);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void bindPresenter() {

        // Creates and attaches the presenter only once, so repeated binding keeps the same paging
        // state.
        if (presenter == null) {
            presenter = new VideoListPresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_video_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Reload the list
        if (event.getType() == 69) {
            if (dataBinding != null && dataBinding.smartRefreshLayout != null) {
                dataBinding.smartRefreshLayout.autoRefresh();
                return;
            }

        }

        // Like state of a user changed
        if (event.getType() == 54) {
            // The payload is expected to be a map with a String "targetId" and a Boolean "like".
            Map<String, Object> map = (Map) event.getObjValue();
            String userId = (String) map.get("targetId");
            boolean isLike = (boolean) map.get("like");

            UserBaseInfoBean userBaseInfoBean = new UserBaseInfoBean();
            userBaseInfoBean.setUserId(userId);
            if (userList == null) {
                return;
            }
            // The lookup uses a probe bean that holds only the user id, so whether it matches
            // depends on how UserBaseInfoBean defines equality.
            int index = userList.indexOf(userBaseInfoBean);
            if (index < 0) {
                return;
            }
            userList.get(index).setMyLike(isLike);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (userAdapter != null) {
            userAdapter.pauseVideos();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Videos resume only when HomeActivity's last clicked tab index is 4. On any other tab
        // they stay paused after onPause.
        if (userAdapter != null && HomeActivity.lastClickedTab == 4) {
            userAdapter.resumeVideos();
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Guarded because the view can be recreated while the fragment instance lives on, and
        // registering twice would fail. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dataBinding.smartRefreshLayout.setEnableRefresh(false);
        if (getArguments() != null) {
            boolean enableRefresh = getArguments().getBoolean("enableRefresh", false);
            addHeadView = getArguments().getBoolean("isAddHeadView", false);
            // Turns the refresh layout's own load-more off when refresh is requested. Paging is
            // driven by the adapter's load-more module configured below.
            dataBinding.smartRefreshLayout.setEnableLoadMore(!enableRefresh);
            presenter.loadVideoList(getActivity(), true);
        }
        // The listener is set before autoRefresh is triggered at the end of this method, so that
        // refresh reaches the presenter.
        dataBinding.smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        dataBinding.videoRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        userAdapter = new UserVideoAdapter(this::onCallClick);
        dataBinding.videoRecyclerView.setAdapter(userAdapter);
        userAdapter.setOnItemChildClickListener(this::onItemChildClick);
        userAdapter.bindToRecyclerView(dataBinding.videoRecyclerView);
        userAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Auto load-more is off, so the next page is requested only when the load-more listener
        // fires.
        userAdapter.getLoadMoreModule().setAutoLoadMore(false);
        userAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        dataBinding.smartRefreshLayout.autoRefresh();
        if (addHeadView) {
            // Inflated without a parent because the adapter owns the header row. bannerView is
            // assigned only here, and banners are requested only here, so onBannerLoaded runs only
            // in header mode.
            View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_list_empty, null);
            bannerView = headView.findViewById(R.id.bannerView);
            userAdapter.addHeaderView(headView);
            presenter.loadBanners(this);
        }
    }


    private void loadMore() {
        presenter.loadVideoList(getActivity(), false);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadVideoList(getActivity(), true);
    }


    @Override
    public void onVideoListLoaded(UserVideoListBean userVideoListBean, boolean isRefresh) {
        // The callback may arrive after the view is gone, and touching the binding or adapter then
        // would fail.
        if (isDetached() || dataBinding == null) {
            return;
        }
        dataBinding.smartRefreshLayout.finishRefresh();
        if (userVideoListBean != null && userVideoListBean.getUserBases() != null && userVideoListBean.getUserBases().size() > 0) {
            if (isRefresh) {
                // A refresh replaces the list, and the scroll to top is posted so it runs after
                // the new items are laid out.
                userAdapter.setList(userVideoListBean.getUserBases());
                userAdapter.getLoadMoreModule().setPreLoadNumber(10);
                userAdapter.getLoadMoreModule().loadMoreComplete();
                dataBinding.videoRecyclerView.post(this::scrollToTop);
                PointReporter.INSTANCE.recordEvent("fun_call_fetch");
            } else {
                userAdapter.addData(userVideoListBean.getUserBases());
                userAdapter.getLoadMoreModule().loadMoreComplete();
                PointReporter.INSTANCE.recordEvent("fun_call_more_fetch");
            }
        } else {
            if (isRefresh) {
                userAdapter.getData().clear();
                userAdapter.notifyDataSetChanged();
                View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_empty_search, null);
                ((TextView) emptyView.findViewById(R.id.tv_null)).setText("暂无合适用户");
                userAdapter.setEmptyView(emptyView);
                PointReporter.INSTANCE.recordEvent("fun_call_fetch");
            } else {
                userAdapter.getLoadMoreModule().loadMoreEnd();
                PointReporter.INSTANCE.recordEvent("fun_call_more_fetch");
            }
        }
        if (userVideoListBean != null) {
            MineResponse.UserBaseInfoBean mine = userVideoListBean.getMine();
            if (mine != null) {
                vipChecked = mine.isVipChecked();
                userAdapter.setVipChecked(vipChecked);
            }
            // These values are kept for the next call click, which passes them to the details
            // activity.
            videoCouponNum = userVideoListBean.getVideoCouponNum();
        }
    }

    private void onCallClick(int position) {


        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播，请稍后再试");
            return;
        }
        if (Router.INSTANCE.isJoinTalkLiveRoom()) {
            ToastUtil.toastShortMessage("语音聊天中，无法使用此功能~");
            return;
        }

        // Skip the header view when one was added
        if (addHeadView && position > 0) {
            position--;
        }
        // Only the clicked user and those after it are passed. For example, index 2 of 10 items
        // gives 8 users, starting with the clicked one.
        List<UserBaseInfoBean> userBaseInfoBeans = userAdapter.getData().subList(position, userAdapter.getData().size());
        userList = new ArrayList<>(userBaseInfoBeans);
        // The presenter's current page is passed along with the users.
        UserVideoDetailsActivity.launchForVip(getContext(), userList, presenter.getCurrentPage(), vipChecked, videoCouponNum);


        ArrayMap<String, Object> map = new ArrayMap<>();
        // After the header adjustment, position is a data index, so this reports the clicked
        // user's id.
        map.put("toUserId", userAdapter.getData().get(position).getUserId());
        PointReporter.INSTANCE.recordEventDup("fun_call_click", map);


    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播，请稍后再试");
            return;
        }
        if (Router.INSTANCE.isInTalkLiveRoom()) {
            ToastUtil.toastShortMessage("语音聊天中，无法使用此功能~");
            return;
        }

        if (addHeadView && position > 0) {
            position--;
        }


        // The same header shift applies here, so the data index matches the tapped row.
        UserBaseInfoBean userBaseInfoBean = userAdapter.getData().get(position);
        CallHelper2.getInstance().startCallWithoutKnapsack(getActivity(), userBaseInfoBean.getUserId(), 1);


    }

    private void scrollToTop() {
        userAdapter.scrollToTop(dataBinding.videoRecyclerView);
    }

    @Override
    public void onBannerLoaded(List<BannerBean> bannerBeans) {
        bannerView.setData(bannerBeans);
    }

    @Override
    public void onLoadMoreComplete() {
        // Stops the refresh spinner and puts the adapter's load-more footer into its failed state.
        dataBinding.smartRefreshLayout.finishRefresh();
        userAdapter.getLoadMoreModule().loadMoreFail();
    }
}
