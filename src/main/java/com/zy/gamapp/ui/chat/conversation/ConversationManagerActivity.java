/*
 * Builds a checklist of conversations once, when the screen opens, and keeps no ticked set of its
 * own. The tick state lives in each ConversationInfo's select flag, and the row click, the
 * select-all button and deletion all read or write that flag. After each change updateDeleteText
 * counts the ticks again, so the delete and select-all labels follow. A delete sends the ticked
 * ids to ConversationManagerKit and, on success, rebuilds the list locally without asking the kit
 * again.
 */
package com.zy.gamapp.ui.chat.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.config.ChatConfigProvider;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.ConversationManagerBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.MvpView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ConversationListAdapter2;

/**
 * Manages the one-to-one conversations in bulk (the message page's menu): tick rows, or all of
 * them, and delete the ticked conversations. The type picks the rows as the page's filters do
 * (ConversationManagerKit.getFilterList); 0 lists them all.
 */
public class ConversationManagerActivity extends BaseActivity<ConversationManagerBinding, BasePresenter<MvpView>> {

    /**
     * Its data list is the only copy of the rows that the screen reads; selectedUserIds walks it
     * on each call.
     */
    private ConversationListAdapter2 adapter;

    /**
     * Adds no new-task flag, so the context should be an Activity, since Android needs that flag
     * when an activity is started from any other context.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, ConversationManagerActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation_manager;
    }

    /** Rows come from ConversationManagerKit; no presenter. */
    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.toolbar_title)).setText("会话管理");
        findViewById(R.id.toolbar_back_all).setOnClickListener(v -> finish());

        // The checkbox shows a filled or empty circle from isSelect; notifyItemChanged runs
        // convert again to redraw it.
        adapter = new ConversationListAdapter2() {
            @Override
            public void convert(BaseViewHolder helper, ConversationInfo item) {
                super.convert(helper, item);
                helper.setVisible(R.id.checkbox, true);
                helper.setText(R.id.checkbox, item.isSelect() ? "●" : "○");
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            ConversationInfo info = adapter.getItem(position);
            info.setSelect(!info.isSelect());
            adapter.notifyItemChanged(position);
            updateDeleteText();
        });
        binding.conversationRcv.setLayoutManager(new LinearLayoutManager(this));
        binding.conversationRcv.setAdapter(adapter);
        // Reads the rows only here, so conversations that arrive later do not show until the
        // screen is opened again.
        adapter.setList(manageableRows(getIntent().getIntExtra("type", 0)));

        binding.checkAll.setOnClickListener(v -> {
            // Ticks every row when at least one is unticked, and clears them all otherwise: with 5
            // rows and 3 ticked, 3 < 5 ticks all 5; with 5 of 5 ticked, all are cleared. With no
            // rows, 0 < 0 is false and the loop does nothing.
            boolean all = selectedUserIds().size() < adapter.getData().size();
            for (ConversationInfo info : adapter.getData()) {
                info.setSelect(all);
            }
            adapter.notifyDataSetChanged();
            updateDeleteText();
        });
        binding.deleteBtn.setOnClickListener(v -> deleteSelected());
        updateDeleteText();
    }

    /** The user's one-to-one chats (not the system entries nor groups), none ticked. */
    private List<ConversationInfo> manageableRows(int type) {
        List<ConversationInfo> source = ConversationManagerKit.getInstance().getUiShowConversationList();
        // Type 0 keeps the kit's list as it is; any other type goes through the same filter the
        // message page uses.
        List<ConversationInfo> filtered = type == 0 ? source : ConversationManagerKit.getInstance().getFilterList(type, source);
        List<ConversationInfo> rows = new ArrayList<>();
        if (filtered == null) {
            return rows;
        }
        for (ConversationInfo info : filtered) {
            if (!info.isGroup() && !ChatConfigProvider.isFilterMessage(info)) {
                // Clears any tick already set on the object, so every visit starts with nothing
                // ticked.
                info.setSelect(false);
                rows.add(info);
            }
        }
        return rows;
    }

    private List<String> selectedUserIds() {
        List<String> ids = new ArrayList<>();
        for (ConversationInfo info : adapter.getData()) {
            if (info.isSelect()) {
                ids.add(info.getId());
            }
        }
        return ids;
    }

    private void updateDeleteText() {
        int count = selectedUserIds().size();
        binding.deleteBtn.setText(count > 0 ? "删除(" + count + ")" : "删除");
        // Shows "取消全选" only when at least one row exists and every row is ticked; with no rows the
        // count is 0 and the label stays "全选".
        binding.checkAll.setText(count > 0 && count == adapter.getData().size() ? "取消全选" : "全选");
    }

    private void deleteSelected() {
        List<String> ids = selectedUserIds();
        if (ids.isEmpty()) {
            ToastUtil.toastShortMessage("请选择要删除的会话");
            return;
        }
        ConversationManagerKit.getInstance().deleteConversationList(ids, new ConversationManagerKit.DeleteConversationCallBack() {
            @Override
            public void success() {
                // On success the unticked rows are kept and the ticked ones dropped; the remaining
                // rows are all unticked, so the labels fall back to "删除" and "全选".
                List<ConversationInfo> left = new ArrayList<>();
                for (ConversationInfo info : adapter.getData()) {
                    if (!info.isSelect()) {
                        left.add(info);
                    }
                }
                adapter.setList(left);
                updateDeleteText();
                ToastUtil.toastShortMessage("删除成功");
                EventBus.getDefault().post(new MessageEvent(20));
            }

            @Override
            public void fail(int error) {
                ToastUtil.toastShortMessage("删除失败");
                // Event 20 is posted on failure as well as on success, so listeners update either
                // way.
                EventBus.getDefault().post(new MessageEvent(20));
            }
        });
    }
}
