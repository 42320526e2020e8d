package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ConversationListAdapter2;

/**
 * The adapter of the conversation list: the rows of ConversationListAdapter2 over a data source
 * that the list and its screen replace or edit in place.
 */
public class ConversationListAdapter extends ConversationListAdapter2 {

    public ConversationListAdapter() {
        super();
        setList(new ArrayList<>());
    }

    /** Shows these rows (the adapter keeps its own list, so the caller's list may change later). */
    public void onDataSourceChanged(List<ConversationInfo> dataSource) {
        setList(new ArrayList<>(dataSource));
    }

    public List<ConversationInfo> getDataSource() {
        return getData();
    }

    public void removeItem(int position) {
        removeAt(position);
    }
}
