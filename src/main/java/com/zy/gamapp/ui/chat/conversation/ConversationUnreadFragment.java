package com.zy.gamapp.ui.chat.conversation;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.zy.gamapp.UnreadListDataBinding;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.ui.chat.chat.ChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The message page's second tab ("待我回复"): only the conversations with unread messages. Each
 * change of the list tells the page how many there are (event 180 with the count, 177 when none)
 * so the tab shows or hides its badge; a tap opens the chat.
 */
public class ConversationUnreadFragment extends BaseFragment<UnreadListDataBinding, BasePresenter> {

    public static ConversationUnreadFragment newInstance() {
        return new ConversationUnreadFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.conversation_fragment_unread;
    }

    /** The rows come from ConversationManagerKit through the layout; no presenter. */
    @Override
    public void bindPresenter() {
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataBinding.conversationLayout.initDefault(true);
        dataBinding.conversationLayout.getConversationList().setOnItemClickListener((v, position, info) -> {
            String headUrl = info.getIconUrlList() != null && !info.getIconUrlList().isEmpty() && info.getIconUrlList().get(0) != null
                    ? String.valueOf(info.getIconUrlList().get(0)) : "";
            ChatActivity.startChat(getActivity(), info.isGroup() ? 2 : 1, info.getId(), info.getTitle(), headUrl);
        });
        dataBinding.conversationLayout.getConversationListAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                showCount();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                showCount();
            }
        });
        showCount();
    }

    /** Empty view when nothing waits, and the count for the tab's badge. */
    private void showCount() {
        if (dataBinding == null) {
            return;
        }
        int count = dataBinding.conversationLayout.getConversationListAdapter().getDataSource().size();
        dataBinding.noChatView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        dataBinding.tvTip.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        dataBinding.tvTip.setText("暂无待回复的消息");
        dataBinding.btnHome.setVisibility(View.GONE);
        EventBus.getDefault().post(count > 0 ? new MessageEvent(180, count) : new MessageEvent(177));
    }

    /** The tab was selected (event 176): load the list again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 176 && dataBinding != null) {
            dataBinding.conversationLayout.refreshList();
        }
    }
}
