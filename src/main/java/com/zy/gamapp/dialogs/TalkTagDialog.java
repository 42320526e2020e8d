/*
 * Shows a popup listing topics from which at most two can be picked. A topic's selection is kept
 * in its TopicBean deleted flag and tracked by id in topicIdsMap. Back and confirm both dismiss,
 * and dismiss passes the whole list, selected or not, to TopicSelectCallback.
 */
package com.zy.gamapp.dialogs;

import app.adapter.TopicAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择话题弹窗
 */
public class TalkTagDialog extends BasePopupView {

    public RecyclerView recyclerView;
    public TopicAdapter adapter;
    public TopicSelectCallback callback;
    public List<TopicBean> list;
    public ImageView backIv;
    public TextView confirmBtn;

    /**
     * Keys are the ids of picked topics, capped at two by onTopicClick. A map passed in through
     * setTopicIdsMap must already hold the ids of topics marked as picked, or the cap counts
     * wrong.
     */
    public Map<String, Object> topicIdsMap = new HashMap<>();

    /**
     * Before onCreate this only stores the list, which onCreate hands to the adapter; afterwards
     * it also refreshes the adapter.
     */
    public void setList(List<TopicBean> list) {
        this.list = list;
        if (adapter != null) {
            adapter.setList(list);
        }
    }

    public TalkTagDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_talktag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.talk_topic_rcv);
        backIv = findViewById(R.id.back_iv);
        confirmBtn = findViewById(R.id.confirm_btn);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        adapter = new TopicAdapter(R.layout.item_talktag);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setHot(true);
        recyclerView.setAdapter(adapter);
        adapter.setList(list);
        adapter.setDefaultColor("#000000");
        adapter.setOnItemClickListener(this::onTopicClick);
        backIv.setOnClickListener(view -> {
            dismiss();
        });
        confirmBtn.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * With two ids stored, clicking a third topic shows a toast and changes nothing. Clicking a
     * stored id removes it, and any other click adds it, flipping the topic's deleted flag either
     * way.
     */
    private void onTopicClick(BaseQuickAdapter adapter, View view, int position) {
        String topicId = this.adapter.getData().get(position).getId();
        boolean selected = this.adapter.getData().get(position).isDeleted();
        if (topicIdsMap.get(topicId) == null && topicIdsMap.size() >= 2) {
            ToastUtil.toastShortMessage("最多选两个话题");
            return;
        }
        if (topicIdsMap.get(topicId) != null) {
            topicIdsMap.remove(topicId);
        } else {
            topicIdsMap.put(topicId, !selected);
        }
        this.adapter.getData().get(position).setDeleted(!selected);
        // The flip is mirrored into list at the same position so the callback sees it; this relies
        // on list and the adapter data sharing the same order.
        list.get(position).setDeleted(!selected);
        // The "select" payload lets the adapter update only that row.
        this.adapter.notifyItemChanged(position, "select");
    }

    public void setTopicIdsMap(Map<String, Object> topicIdsMap) {
        this.topicIdsMap = topicIdsMap;
    }

    @Override
    public int getInnerLayoutId() {
        return R.layout.dialog_talktag;
    }


    /**
     * The callback gets the list before the popup closes, so it runs on every close path, back and
     * confirm alike.
     */
    @Override
    public void dismiss() {
        if (callback != null) {
            callback.onTopicsSelected(list);
        }
        super.dismiss();
    }

    public void setCallback(TopicSelectCallback callback) {
        this.callback = callback;
    }

    public interface TopicSelectCallback {
        void onTopicsSelected(List<TopicBean> topics);
    }
}
