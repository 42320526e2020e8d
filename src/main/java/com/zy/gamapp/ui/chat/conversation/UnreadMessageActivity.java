package com.zy.gamapp.ui.chat.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.zy.gamapp.UnreadMessageBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.ui.chat.chat.ChatActivity;

/**
 * The "unread messages" entry of the conversation list: the conversations that still have unread
 * messages, each opening its chat; an empty note when there are none.
 */
public class UnreadMessageActivity extends BaseActivity<UnreadMessageBinding, BasePresenter<MvpView>> {

    public static void startUnreadMessage(Context context) {
        context.startActivity(new Intent(context, UnreadMessageActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unread_message;
    }

    /** Rows come from ConversationManagerKit through the layout; no presenter. */
    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.toolbar_title)).setText("未读消息");
        findViewById(R.id.toolbar_back_all).setOnClickListener(v -> finish());
        binding.tvTip.setText("暂无未读消息");
        binding.conversationLayout.initDefault(true);
        binding.conversationLayout.getConversationList().setOnItemClickListener((view, position, info) -> {
            String headUrl = info.getIconUrlList() != null && !info.getIconUrlList().isEmpty() && info.getIconUrlList().get(0) != null
                    ? String.valueOf(info.getIconUrlList().get(0)) : "";
            ChatActivity.startChat(this, info.isGroup() ? 2 : 1, info.getId(), info.getTitle(), headUrl);
        });
        binding.conversationLayout.getConversationListAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showEmpty();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                showEmpty();
            }
        });
        showEmpty();
    }

    private void showEmpty() {
        boolean empty = binding.conversationLayout.getConversationListAdapter().getDataSource().isEmpty();
        binding.noChatView.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.conversationLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
