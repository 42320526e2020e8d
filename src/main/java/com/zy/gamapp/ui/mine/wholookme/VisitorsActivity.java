/*
 * Shows a paged list of users fetched through VisitorPresenter.loadVisitors in a RecyclerView
 * backed by VisitorAdapter. onCreate records a page-view event, registers a fixed chat entry on
 * the presenter, and wires the list, click handlers and empty view; when online it also marks the
 * matching c2c conversation as read. Each onResume reloads page 1, and the presenter answers
 * through showUsers, which replaces or appends rows depending on page. Tapping a row opens that
 * user's detail screen and a child view opens a chat. The C2C chat state is destroyed only when
 * the activity is finishing.
 */
package com.zy.gamapp.ui.mine.wholookme;

import app.visitor.VisitorAdapter;
import app.visitor.VisitorListView;
import app.visitor.VisitorPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.zy.gamapp.VisitorsDataBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.mine.vip.BuyVipActivity;
import com.zy.gamapp.utils.PointReporter;

/**
 * Screen listing the users who viewed this profile.
 */
public class VisitorsActivity extends BaseActivity<VisitorsDataBinding, VisitorPresenter> implements VisitorListView {
    public View emptyView;
    public VisitorAdapter adapter;
    /**
     * Page sent to the presenter: 1 means a fresh load that replaces the list, and any higher
     * value appends.
     */
    public int page;

    public void close() {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_visitors;
    }


    public static Intent getStartIntent(Context context) {
        return new Intent(context, VisitorsActivity.class);
    }


    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new VisitorPresenter();
            presenter.onAttach(this);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //统计“谁看过我”页面pv - 页 (PV)
        PointReporter.INSTANCE.recordEventDup("whoseeme_page");
        // Fixed entry with id "-2"; the same id forms the "c2c_-2" conversation key marked as read
        // below.
        ChatInfo info = new ChatInfo();
        info.setId("-2");
        info.setChatName("谁看过我");
        info.setTopChat(false);
        info.setType(1);
        presenter.setCurrentChat(info);
        // Both gestures start disabled, so the listeners bound below fire only if something
        // enables them later.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        adapter = new VisitorAdapter();
        binding.visitorsRv.setLayoutManager(new LinearLayoutManager(this));
        binding.visitorsRv.setAdapter(adapter);
        bindRefreshListeners();
        initEmptyView();
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Skipped when offline; a failure is only logged and does not stop the screen from
        // loading.
        if (NetworkUtils.isConnected()) {
            ConversationManagerKit.getInstance().markConversationAsRead("c2c_" + info.getId(), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.e("VisitorsActivity", "processHistoryMsgs setReadMessage failed, code = " + code + ", desc = " + desc);

                }

                @Override
                public void onSuccess() {
                    TUIKitLog.d("VisitorsActivity", "processHistoryMsgs setReadMessage success");
                }
            });
        }
        binding.backBtn.setOnClickListener(this::onBackClicked);
        binding.buyVipBtn.setOnClickListener(this::onBuyVipClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume so that coming back from a chat or detail screen replaces the list
        // instead of appending to it.
        page = 1;
        presenter.loadVisitors(this, page);
    }


    private void onBackClick(View v) {
        finish();
        // finish() runs first, then SELECT_HOME goes out on the event bus.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.SELECT_HOME));
    }

    public final void initEmptyView() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_search, null);
        TextView tv_desc = emptyView.findViewById(R.id.tv_null);
        // The text set below goes on the view with id tv_null, and the view with id tv_desc is the
        // one hidden.
        TextView tv_null = emptyView.findViewById(R.id.tv_desc);
        TextView btn_null = emptyView.findViewById(R.id.btn_null);
        tv_desc.setText("你还没有访客哦～");
        tv_null.setVisibility(View.GONE);
        btn_null.setVisibility(View.VISIBLE);
        btn_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
    }

    @Override
    public void showUsers(GetTargetUsersResponse response) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Example: after onResume sets page to 1, a response with 3 users replaces the list, while
        // a null response or an empty list clears it and shows emptyView. With page 2, the
        // returned rows are added after the existing ones.
        if (page > 1) {
            adapter.addData(response.getUserList());
        } else {
            if (response != null && response.getUserList() != null && !response.getUserList().isEmpty()) {
                adapter.setList(response.getUserList());
            } else {
                adapter.setList(null);
                adapter.setEmptyView(emptyView);
            }
        }


    }

    public final void bindRefreshListeners() {

        // Pull-to-refresh calls onLoadMore, which resets page to 1, and load-more calls onRefresh,
        // which advances page; go by the method bodies.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page++;
        presenter.loadVisitors(this, page);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        page = 1;
        presenter.loadVisitors(this, page);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from this activity's adapter field, not the callback parameter; the
        // numeric user id becomes a string and chat type 1 is passed.
        ChatActivity.startChatSimple(this, 1, "" + this.adapter.getData().get(position).getUserId(), this.adapter.getData().get(position).getNickName());
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewUserDetailActivity.launchFromOther(this, this.adapter.getData().get(position).getUserId());

    }


    private void onBackClicked(View v) {
        close();
    }

    private void onBuyVipClick(View view) {
        openBuyVip();
    }

    public void openBuyVip() {
        startActivity(BuyVipActivity.newIntent(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The chat is torn down only when the activity is closing, not on an ordinary pause such
        // as opening a detail screen.
        if (this.isFinishing()) {
            if (C2CChatManagerKit.getInstance() != null) {
                C2CChatManagerKit.getInstance().destroyChat();
            }
        }
    }
}
