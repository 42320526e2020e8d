/*
 * Pages moments from the userMoment request into a DynamicAdapter list, with pull-to-refresh and
 * load-more. The `page` field holds the last page actually shown: load-more asks for `page + 1`,
 * and only showPage advances it, once data has arrived. The first page of the plain recommended
 * feed, with no topic, goes through a cached fetch. Its cached copy fills an empty list before the
 * network answer replaces it. Row taps all end in openMoment, while child taps go to follow or
 * greet, and both of those first pass a TimeFormatUtils check.
 */
package com.zy.gamapp.ui.dynamic.dynamic;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.FragmentDynamicRecommendBinding;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.dynamic.DynamicAdapter;
import com.zy.gamapp.ui.dynamic.DynamicDetailActivity;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.List;

/**
 * One page of the moments feed (api 14 userMoment): type 1 recommended, 2 newest, 3 from the users
 * I follow; 4 recommended and 5 newest within the topic topicId. Pull to refresh, load more at the
 * end; a tap opens the moment's details (a video moment full screen). A row's 关注 follows the
 * author (api 132); its 喜欢/搭讪 greets them (chat 3) or, once greeted (私聊/聊聊), opens the chat.
 */
public class FindChildFragment extends BaseFragment<FragmentDynamicRecommendBinding, BasePresenter> {

    /**
     * Sent as pageSize. Whether another page exists comes from the server's isHasNextData, not
     * from counting the rows returned.
     */
    private static final int PAGE_SIZE = 10;

    public int type;
    public String topicId;
    /**
     * Starts at 1 and is set only in showPage. A failed load-more therefore leaves it unchanged,
     * and the next attempt asks for the same page again.
     */
    public int page = 1;
    public DynamicAdapter adapter;

    /**
     * onViewCreated reads these arguments back. A null topicId keeps topicId out of the request
     * and, with type 1, selects the cached first-page path.
     */
    public static FindChildFragment newInstance(int type, String topicId) {
        FindChildFragment fragment = new FindChildFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("topicId", topicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic_recommend;
    }

    @Override
    public void bindPresenter() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // A missing "type" key falls back to 1, the recommended feed.
            type = getArguments().getInt("type", 1);
            topicId = getArguments().getString("topicId");
        }
        // Three routes lead to openMoment: the adapter's constructor callback (its url arguments
        // are ignored), the dynamic click listener and the row click. openMoment ignores a null
        // moment.
        adapter = new DynamicAdapter((parent, position, url, urlList, moment) -> openMoment(moment));
        adapter.setClickDynamicListener(this::openMoment);
        adapter.setOnItemClickListener((a, v, position) -> openMoment(adapter.getItem(position)));
        // Dispatches by the clicked view's id. Child views with any other id do nothing here.
        adapter.setOnItemChildClickListener((a, v, position) -> {
            MomentData moment = adapter.getItem(position);
            if (v.getId() == R.id.tvFollow) {
                follow(moment, position);
            } else if (v.getId() == R.id.llWomenHi) {
                greet(moment, position);
            }
        });
        dataBinding.rvMoments.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.rvMoments.setAdapter(adapter);
        // Bases the next request on the last page shown. For example, after page 3 has been shown,
        // load-more requests page 4.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMoments(page + 1));
        // Refresh requests page 1, which showPage uses to replace the whole list rather than
        // append to it.
        dataBinding.refreshLayout.setOnRefreshListener(() -> loadMoments(1));
        loadMoments(1);
    }

    private void openMoment(MomentData moment) {
        if (moment == null || getContext() == null) {
            return;
        }
        // Uses "2".equals, so a null moment type falls through to DynamicDetailActivity rather
        // than throwing.
        if ("2".equals(moment.getMomentType())) {
            DynamicVideoDetailsActivity.start(getContext(), moment);
        } else {
            startActivity(DynamicDetailActivity.newIntent(getContext(), moment));
        }
    }

    /** As the moment's photo page follows (PhotoDetailsPopup.onFollowClick): the row's 关注 then hides. */
    private void follow(MomentData moment, int position) {
        // When the check returns false, nothing is sent. The request and the row update both
        // happen inside DynamicVideoDetailsActivity.follow, which is given this adapter and
        // position.
        if (!TimeFormatUtils.checkCertificationDialog(getContext())) return;
        DynamicVideoDetailsActivity.follow(this, adapter, moment, position);
    }

    /** As the moment's photo page greets (PhotoDetailsPopup.onMessageClick): once greeted the row reads 私聊. */
    private void greet(MomentData moment, int position) {
        if (!TimeFormatUtils.checkRealNameOrCertified(getContext())) return;
        // Once firstSendMsg is 1, the tap opens the chat directly and sends no greeting request.
        if (moment.getFirstSendMsg() == 1) {
            ChatActivity.startChatSimple(getContext(), 1, moment.getUserId(), moment.getUserBase().getNickName());
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("toUserId", moment.getUserId());
        params.put("isSayHello", 1);
        NetUtils.postChatResponse(this, 3, "sendIM", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // Marks the moment locally so that the next tap on this row takes the direct-chat
                // branch above. The "hi" payload lets the adapter rebind just that part of the
                // row.
                moment.setFirstSendMsg(1);
                adapter.notifyItemChanged(position, "hi");
                // The toast text depends on UserInfo.isMan for the current user.
                ToastUtil.toastShortMessage(UserInfo.getInstance().isMan() ? "已搭讪" : "已心动");
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure code 9 shows DialogHelper's moneyNotEnough dialog. Any other code shows
                // the server's message as a toast.
                if (code == 9) {
                    DialogHelper.getInstance().moneyNotEnough(getContext());
                } else {
                    ToastUtil.toastShortMessage(msg);
                }
            }
        });
    }

    /**
     * The parameter shadows the field. The callbacks below capture the requested page, not the
     * field, so each result is applied to the page it was asked for.
     */
    public void loadMoments(int page) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("type", type);
        // Only feeds opened with a topic send topicId.
        if (topicId != null) {
            params.put("topicId", topicId);
        }
        params.put("currentPage", page);
        params.put("pageSize", PAGE_SIZE);
        HttpCallback<CheckDynamicResponse> callback = new HttpCallback<CheckDynamicResponse>() {
            @Override
            public void onCacheSuccess(CheckDynamicResponse result) {
                // The cached copy is applied only to a page-1 request while the list is still
                // empty. It never overwrites rows already on screen, for example during a
                // pull-to-refresh over a filled list.
                if (page == 1 && adapter.getData().isEmpty()) {
                    showPage(1, result.getResponseBean());
                }
            }

            @Override
            public void onSuccess(CheckDynamicResponse result) {
                showPage(page, result.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                // The response can arrive after the view is destroyed, when dataBinding is null,
                // so the view must not be touched then.
                if (dataBinding == null) {
                    return;
                }
                // Both indicators are stopped whatever kind of load failed, since the callback
                // does not distinguish a refresh from a load-more.
                dataBinding.refreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().loadMoreFail();
                showMessage(msg);
            }
        };
        if (page == 1 && type == 1 && topicId == null) {
            // The main feed shows the copy cached from the last start first.
            NetUtils.fetchDynamicCached(this, 14, "userMoment", params, CheckDynamicResponse.class, callback);
        } else {
            // Every other page, type or topic goes straight to postApiData with the same callback.
            NetUtils.postApiData(this, 14, "userMoment", params, CheckDynamicResponse.class, callback);
        }
    }

    private void showPage(int page, CheckDynamicResponse data) {
        // A null response bean leaves page, list and indicators as they were.
        if (dataBinding == null || data == null) {
            return;
        }
        this.page = page;
        List<MomentData> moments = data.getMomentList();
        // Page 1 replaces the list and ends the refresh spinner. Later pages are appended only
        // when their list is non-null.
        if (page == 1) {
            dataBinding.refreshLayout.setRefreshing(false);
            adapter.setList(moments);
        } else if (moments != null) {
            adapter.addData(moments);
        }
        // loadMoreComplete keeps load-more armed for the next page, while loadMoreEnd stops
        // further requests until a refresh.
        if (data.isHasNextData()) {
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
