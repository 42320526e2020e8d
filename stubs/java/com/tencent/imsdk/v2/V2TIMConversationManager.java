// Stand-in for the IM SDK's V2TIMConversationManager: the conversation list from the stub server,
// with drafts, pins and deletions kept on this device.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationManager {
    private final IMStubClient client;

    V2TIMConversationManager(IMStubClient client) {
        this.client = client;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !client.conversationListeners.contains(listener)) client.conversationListeners.add(listener);
    }

    /**
     * Adding the same listener twice is ignored here, and removing one that is absent does
     * nothing.
     */
    public void removeConversationListener(V2TIMConversationListener listener) {
        client.conversationListeners.remove(listener);
    }

    /** One page: [count] conversations from position [nextSeq], newest first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        client.conversations(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> all) {
                V2TIMConversationResult result = new V2TIMConversationResult();
                int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
                int to = Math.min(all.size(), from + Math.max(count, 0));
                result.conversationList.addAll(all.subList(from, to));
                result.nextSeq = to;
                result.finished = to >= all.size();
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    /** The conversations with these ids that exist, in the order asked. */
    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        client.conversations(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> all) {
                List<V2TIMConversation> found = new java.util.ArrayList<>();
                for (String id : conversationIDList) {
                    for (V2TIMConversation c : all) {
                        if (c.conversationID.equals(id)) found.add(c);
                    }
                }
                if (callback != null) callback.onSuccess(found);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    /** The conversation with this id ("c2c_" + userID or "group_" + groupID), empty when new. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        client.conversations(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> all) {
                V2TIMConversation found = null;
                for (V2TIMConversation c : all) {
                    if (c.conversationID.equals(conversationID)) found = c;
                }
                if (callback != null) callback.onSuccess(found != null ? found : client.emptyConversation(conversationID));
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        client.conversations(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> all) {
                long total = 0;
                for (V2TIMConversation c : all) total += c.unreadCount;
                if (callback != null) callback.onSuccess(total);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        if (draftText == null || draftText.isEmpty()) {
            client.drafts.remove(conversationID);
            client.draftTimes.remove(conversationID);
        } else {
            client.drafts.put(conversationID, draftText);
            client.draftTimes.put(conversationID, System.currentTimeMillis() / 1000);
        }
        if (callback != null) client.main.post(callback::onSuccess);
    }

    /**
     * Only this device's pin set changes, and success is always posted; the SDK syncs pins to the
     * server and can call onError when that fails.
     */
    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        if (isPinned) client.pinned.add(conversationID);
        else client.pinned.remove(conversationID);
        if (callback != null) client.main.post(callback::onSuccess);
    }

    /** Hides the conversation until a newer message arrives in it. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        getConversation(conversationID, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation c) {
                client.deletedAtSeq.put(conversationID, c.lastMessage == null ? 0 : c.lastMessage.seq);
                client.drafts.remove(conversationID);
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }
}
