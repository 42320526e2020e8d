/*
 * Shows a paged two-column grid of voice party rooms, with a horizontal strip of liked anchors as
 * the list header and a banner entry placed among the rooms. initView sets up the refresh layout,
 * the grid adapter and then the header. onResume and pull-to-refresh reset pageNum to 1 before
 * calling loadPartyList, while the adapter's load-more callback raises it first. Responses go
 * through handlePartyResponse, which on page 1 also starts loadLikeLivers and loadBanners. pageNum
 * is the shared page cursor, and it is stepped back by one when a later page fails.
 */
package com.zy.gamapp.ui.lantaren.fragment;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.live.LikeLiverAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lantaren.adapter.VoicePartyListAdapter;

import org.greenrobot.eventbus.Subscribe;

import app.live.LiveNavigator;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseMvvmFragment;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.databinding.FragmentVoicePartyListBinding;
import com.zy.gamapp.family.FamilyPlazaActivity;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.LiveRoomResponse;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.ui.lantaren.TalkLiveRoomActivity;
import com.zy.gamapp.ui.lantaren.VoicePartyViewModel;
import com.zy.gamapp.ui.lantaren.bean.VoicePartyList;
import com.zy.gamapp.ui.lantaren.bean.VoicePartyResponse;
import com.zy.gamapp.utils.ChatUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.widgets.BannerView;
import com.zy.gamlib.base.utils.AutoRegister;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音房
 */
@AutoRegister
public class VoicePartyListFragment extends BaseMvvmFragment<FragmentVoicePartyListBinding, VoicePartyViewModel> {

    /**
     * Created lazily by getViewModel. loadBanners and loadLikeLivers read this field directly, and
     * they run only after loadPartyList has already called getViewModel.
     */
    public VoicePartyViewModel viewModel;

    public VoicePartyListAdapter partyAdapter;

    //喜欢的主播
    public LikeLiverAdapter likeLiverAdapter;
    public View likeLiverHeader;
    public RecyclerView likeLiverRecycler;
    /**
     * A value of 1 means the next response replaces the list; any higher value means it is
     * appended.
     */
    public int pageNum = 1;

    public static VoicePartyListFragment newInstance() {
        VoicePartyListFragment fragment = new VoicePartyListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public VoicePartyViewModel getViewModel() {
        // The provider is scoped to this fragment, so later calls return the same ViewModel
        // instance.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(VoicePartyViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void initView() {
        // The refresh layout's own load-more is off because paging runs through the adapter's
        // load-more module instead.
        getBinding().smartRefreshLayout.setEnableLoadMore(false);
        getBinding().include.goFamilyBtn.setOnClickListener(this::goFamilyPlaza);
        initPartyAdapter();
        getBinding().smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadPartyList();
            }
        });
        // Must come after initPartyAdapter, because the header is attached to partyAdapter, which
        // has to exist by then.
        initLikeLiverHeader();
    }

    public final void initPartyAdapter() {
        partyAdapter = new VoicePartyListAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        getBinding().roomRcv.setLayoutManager(gridLayoutManager);
        getBinding().roomRcv.setAdapter(partyAdapter);
        partyAdapter.setAlphaHex(ChatUtils.alphaToHex(0.55f));
        partyAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Marks the list as ended at setup, so load-more cannot fire before the first page arrives
        // and calls loadMoreComplete.
        partyAdapter.getLoadMoreModule().loadMoreEnd();
        partyAdapter.setOnItemClickListener(this::onPartyItemClick);
        partyAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request; the failure paths in loadPartyList lower it again so
                // the same page is retried.
                pageNum++;
                loadPartyList();
            }
        });
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 0 takes one of the two columns, so two such items sit side by side; every
                // other type spans the full width.
                int type = partyAdapter.getItemViewType(position);
                if (type == 0) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
    }

    /**
     * The click event is recorded before any check, so it is reported even when entry is then
     * blocked. Checks run in order: an active call shows a toast, a failed real-name check stops,
     * and an empty room id returns silently. Only then is the room opened by its id.
     */
    private void onPartyItemClick(BaseQuickAdapter adapter, View view, int position) {
        VoicePartyList item = partyAdapter.getItem(position);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("anchorId", item.getPartyOwner() + "");
        map.put("liveId", item.getId() + "");
        PointReporter.INSTANCE.recordEventDup("fun_room_click", map);
        if (CallConfig.isCalling) {
            ToastUtil.toastShortMessage("通话中,请稍后再试");
            return;
        }
        if (!ChatUtils.checkRealNameOrCertified(getContext())) {
            return;
        }
        if (TextUtils.isEmpty(item.getRoomId())) {
            return;
        }
        TalkLiveRoomActivity.start(getContext(), item.getId());
    }

    //初始化用户喜欢的主播
    public final void initLikeLiverHeader() {
        // Inflated with no parent because the adapter attaches it as a header. The header's banner
        // is hidden, since banners are inserted into the grid by loadBanners instead.
        likeLiverHeader = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_list_follow_head, null);
        likeLiverRecycler = likeLiverHeader.findViewById(R.id.likeLiverRcv);
        BannerView bannerView = likeLiverHeader.findViewById(R.id.bannerView);
        bannerView.setVisibility(View.GONE);
        likeLiverAdapter = new LikeLiverAdapter();
        likeLiverRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        likeLiverRecycler.setAdapter(likeLiverAdapter);
        likeLiverAdapter.setOnItemClickListener(this::onLikeLiverClick);
        partyAdapter.addHeaderView(likeLiverHeader);
    }

    /**
     * An entry with both a positive party id and a non-empty room id does nothing. Any other entry
     * opens a live room by the entry's user id.
     */
    private void onLikeLiverClick(BaseQuickAdapter adapter, View view, int position) {
        LiveRoomResponse.LikeLiver item = likeLiverAdapter.getItem(position);
        if (item.getPartyId() > 0 && !TextUtils.isEmpty(item.getRoomId())) {
            return;
        } else {
            LiveNavigator.enterLiveRoomById(getContext(), likeLiverAdapter.getItem(position).getUserId() + "");
        }
    }

    private void goFamilyPlaza(View view) {
        startActivity(new Intent(requireContext(), FamilyPlazaActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page. Through handlePartyResponse, that also reloads
        // the liked anchors and the banners.
        pageNum = 1;
        loadPartyList();
    }

    public final void loadPartyList() {
        getViewModel().getPartyList(pageNum, new ResponseObserver<VoicePartyResponse>() {
            @Override
            public void onFailure(int resultCode, String resultInfo) {
                super.onFailure(resultCode, resultInfo);
                ToastUtil.toastShortMessage(resultInfo);
                getBinding().smartRefreshLayout.finishRefresh();
                if (pageNum > 1) {
                    pageNum--;
                    partyAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onSuccessful(GamResponse<VoicePartyResponse> response) {
                getBinding().smartRefreshLayout.finishRefresh();
                // A non-zero result code is handled like a failure, including the page rollback.
                if (response.getResultCode() == 0) {
                    handlePartyResponse(response.getData());
                } else {
                    ToastUtil.toastShortMessage(response.getResultInfo());
                    if (pageNum > 1) {
                        pageNum--;
                        partyAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }
        });
    }

    public void handlePartyResponse(VoicePartyResponse resp) {
        // Page 1 replaces the whole list and reloads the liked anchors and banners; any later
        // page appends to what is shown.
        if (pageNum == 1) {
            // An empty or missing first page clears the grid and shows the included empty layout,
            // which holds the family-plaza button. It then marks load-more as ended.
            if (resp == null || resp.getVoicePartyInfos() == null || resp.getVoicePartyInfos().isEmpty()) {
                partyAdapter.setList(null);
                getBinding().include.getRoot().setVisibility(View.VISIBLE);
                partyAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                partyAdapter.setList(resp.getVoicePartyInfos());
                // A first page with fewer than 8 rooms is taken as the whole list, so load-more is
                // ended.
                if (resp.getVoicePartyInfos().size() < 8) {
                    partyAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
                getBinding().include.getRoot().setVisibility(View.GONE);
            }
            partyAdapter.getLoadMoreModule().loadMoreComplete();
            loadLikeLivers();
            loadBanners();
            PointReporter.INSTANCE.recordEvent("fun_room_fetch");
        } else {
            // An empty later page means there is nothing more, so pageNum stays where it is and
            // load-more ends.
            if (resp == null || resp.getVoicePartyInfos() == null || resp.getVoicePartyInfos().isEmpty()) {
                partyAdapter.getLoadMoreModule().loadMoreEnd(true);
                return;
            }
            partyAdapter.getLoadMoreModule().loadMoreComplete();
            // Duplicates are dropped with List.contains, so VoicePartyList equality decides them.
            // If page 2 returns A and B and A is already shown, only B is appended.
            List<VoicePartyList> data = partyAdapter.getData();
            List<VoicePartyList> list = new ArrayList<>();
            for (int i = 0; i < resp.getVoicePartyInfos().size(); i++) {
                VoicePartyList item = resp.getVoicePartyInfos().get(i);
                if (!data.contains(item)) {
                    list.add(item);
                }
            }
            partyAdapter.addData(list);
            PointReporter.INSTANCE.recordEvent("fun_room_more_fetch");
        }
    }

    public final void loadBanners() {
        // The banners are wrapped into a single VoicePartyList item. With fewer than 6 items in
        // the grid it goes first (or is simply added if the grid is empty). Otherwise it is
        // inserted at data index 4. With 10 rooms, for example, it becomes the fifth entry and the
        // remaining six shift down.
        viewModel.getBannerData(43, new ResponseObserver<BannerResponse>() {
            @Override
            public void onSuccessful(GamResponse<BannerResponse> response) {
                if (response.getResultCode() == 0) {
                    VoicePartyList voicePartyList = new VoicePartyList();
                    ArrayList<BannerBean> bannersList = response.getData().getAppBannerList();
                    // When there are no banners, nothing is inserted and the grid stays as it is.
                    if (bannersList == null || bannersList.isEmpty()) return;
                    voicePartyList.setAppBannerList(bannersList);
                    if (partyAdapter.getData().size() < 6) {
                        if (partyAdapter.getData().isEmpty()) {
                            partyAdapter.addData(voicePartyList);
                        } else {
                            partyAdapter.addData(0, voicePartyList);
                        }
                        partyAdapter.notifyDataSetChanged();
                    } else {
                        partyAdapter.addData(4, voicePartyList);
                        partyAdapter.notifyItemChanged(4);
                    }
                }
            }
        });
    }

    public final void loadLikeLivers() {
        viewModel.getLikerList(new ResponseObserver<LiveRoomResponse>() {
            @Override
            public void onSuccessful(GamResponse<LiveRoomResponse> response) {
                // Only the strip's RecyclerView is hidden when the list is missing or empty; the
                // header view itself stays in the adapter.
                if (response.getData() != null && response.getData().getUserLikeList() != null && !response.getData().getUserLikeList().isEmpty()) {
                    likeLiverRecycler.setVisibility(View.VISIBLE);
                    likeLiverAdapter.setList(response.getData().getUserLikeList());
                } else {
                    likeLiverRecycler.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh fires the OnRefreshListener set in initView, so the first load takes the
        // same path as a pull-to-refresh.
        getBinding().smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }
}
