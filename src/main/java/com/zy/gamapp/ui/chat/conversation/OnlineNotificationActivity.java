/*
 * loadPage is the only method that moves page forward, and it sets page only when a response
 * arrives. The adapter's load-more hook always asks for page + 1, so after a failed request the
 * next load-more asks for the same page again. markRead reports a tapped user with request 24 and
 * ignores the outcome; the list itself is changed only by the adapter.
 */
package com.zy.gamapp.ui.chat.conversation;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.OnlineNotification;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import app.adapter.OnlineNotificationAdapter;

/**
 * The online assistant (the conversation list's "上线通知" entry): batches of the users this user
 * likes who came online, newest first, twenty a page (im 23). Tapping a user opens a chat with
 * them and marks them seen in that batch (im 24).
 */
public class OnlineNotificationActivity extends BaseActivity<ViewDataBinding, BasePresenter<MvpView>> {

    private OnlineNotificationAdapter adapter;
    private TextView emptyTv;
    /**
     * The last page that came back successfully, empty or not; 1 before any response.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_notification;
    }

    /** The requests are this screen's own; no presenter. */
    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.toolbar_title)).setText("上线通知");
        findViewById(R.id.toolbar_back_all).setOnClickListener(v -> finish());
        emptyTv = findViewById(R.id.empty_tv);
        RecyclerView recyclerView = findViewById(R.id.online_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OnlineNotificationAdapter();
        // The adapter reports a tap as a batch id and a user id, which markRead takes as they are.
        adapter.setListener(this::markRead);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadPage(page + 1));
        recyclerView.setAdapter(adapter);
        loadPage(1);
    }

    private void loadPage(int curPage) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("curPage", curPage);
        NetUtils.postImData(this, 23, "requestParam", params, OnlineNotification.class, new HttpCallback<OnlineNotification>() {
            @Override
            public void onSuccess(OnlineNotification response) {
                OnlineNotification data = response.getResponseBean();
                boolean empty = data == null || data.getList() == null || data.getList().isEmpty();
                // Set even when the page is empty: if page 3 comes back empty, page becomes 3 and
                // loadMoreEnd stops further loading.
                page = curPage;
                if (curPage == 1) {
                    // On page 1 an empty response clears the list with null and shows the empty
                    // text; later empty pages leave the rows and the empty text as they are.
                    adapter.setList(empty ? null : data.getList());
                    emptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
                } else if (!empty) {
                    adapter.addData(data.getList());
                }
                // An empty page ends loading for good, with loadMoreEnd(true). A non-empty one
                // lets the next scroll ask for more: page 2 with 20 rows completes, so the next
                // request is for page 3.
                if (empty) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // page is left as it was, so the retry that the load-more view offers asks for the
                // same page; a failed first load leaves the list and empty text unchanged.
                adapter.getLoadMoreModule().loadMoreFail();
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    private void markRead(String batchId, String userId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("batchId", batchId);
        params.put("userId", userId);
        // Both callbacks are empty: a failed mark is neither retried nor shown to the user.
        NetUtils.postImResponse(this, 24, "requestParam", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
