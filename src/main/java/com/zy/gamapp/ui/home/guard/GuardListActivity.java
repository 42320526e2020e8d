/*
 * Shows the current user's guard list in a vertical RecyclerView, loaded once when the screen is
 * created and delivered back through the showGuardList callback. initPresenter creates the
 * presenter and attaches this view to it, and onCreate then asks it for the list. A tapped row
 * opens MemorialDayActivity for that row's user id. An empty or missing result clears the adapter
 * and shows the empty text instead.
 */
package com.zy.gamapp.ui.home.guard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.model.responseBean.GuardResponse;

import app.lover.GuardListAdapter;
import app.lover.GuardListView;
import app.lover.GuardPresenter;

/**
 * The user's guards (lovers), ended ones included: one row per guard with the peer, the intimacy
 * level and the day count (GuardPresenter, im 82); a row opens the memorial days with its peer.
 * Opened from the message page and the mine page.
 */
public class GuardListActivity extends BaseActivity<ViewDataBinding, GuardPresenter> implements GuardListView {

    private GuardListAdapter adapter;
    private TextView emptyTv;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuardListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guard_list;
    }

    /**
     * Reuses an existing presenter and attaches this view to it. The loadGuardList call in
     * onCreate relies on this having run first.
     */
    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new GuardPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的守护");
        findViewById(R.id.toolbar_back_all).setOnClickListener(v -> finish());
        emptyTv = findViewById(R.id.empty_tv);
        RecyclerView recyclerView = findViewById(R.id.guard_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GuardListAdapter();
        recyclerView.setAdapter(adapter);
        // The row's item is read from the adapter at click time, so the position always maps to
        // the list last given to setList.
        adapter.setOnItemClickListener((a, v, position) -> MemorialDayActivity.start(this, adapter.getItem(position).getUserId()));
        presenter.loadGuardList(this, 1);
    }

    @Override
    public void showGuardList(GuardResponse guardResponse) {
        // A null response, a null list and an empty list all count as empty. The adapter then gets
        // null and the empty text becomes visible.
        boolean empty = guardResponse == null || guardResponse.getList() == null || guardResponse.getList().isEmpty();
        adapter.setList(empty ? null : guardResponse.getList());
        emptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
