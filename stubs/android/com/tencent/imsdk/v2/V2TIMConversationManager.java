// Stand-in for the Tencent IM SDK (V2TIM) conversation manager: one conversation per peer the user chatted with, kept in this device's memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    /** Owner (logged-in user) to peer to conversation. */
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Pinned conversations first, then by the time of the last message, newest first. nextSeq is
     * the index to start at (0 for the first page).
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            return;
        }
        if (nextSeq < 0 || count <= 0) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid nextSeq or count");
            return;
        }
        List<V2TIMConversation> all;
        synchronized (this) {
            all = new ArrayList<>(mapOf(self).values());
        }
        Collections.sort(all, (a, b) -> {
            if (a.pinned != b.pinned) {
                return a.pinned ? -1 : 1;
            }
            return Long.compare(timeOf(b), timeOf(a));
        });
        // A nextSeq at or past the end gives an empty page, and no next seq or finished flag comes
        // back, though the SDK's result has both.
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        V2TIMManager.succeed(callback, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to))));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            return;
        }
        V2TIMManager.succeed(callback, totalUnread(self));
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            return;
        }
        // Only one-to-one IDs, c2c_ followed by a user id, are accepted; the SDK also has group_
        // conversation IDs.
        if (conversationID == null || !conversationID.startsWith("c2c_") || conversationID.length() == 4) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        String peer = conversationID.substring(4);
        V2TIMConversation conversation;
        boolean created;
        synchronized (this) {
            conversation = mapOf(self).get(peer);
            created = conversation == null;
            if (created) {
                conversation = new V2TIMConversation(peer);
                mapOf(self).put(peer, conversation);
            }
            conversation.pinned = isPinned;
        }
        notifyConversation(conversation, created);
        V2TIMManager.succeed(callback);
    }

    /**
     * A message of owner's chat with peer was stored: the conversation is made or updated. Only a
     * message from someone else counts as unread. Listeners hear of the logged-in user's chats only.
     */
    void onMessage(String owner, String peer, V2TIMMessage message) {
        V2TIMConversation conversation;
        boolean created;
        boolean unread = !owner.equals(message.getSender());
        synchronized (this) {
            conversation = mapOf(owner).get(peer);
            created = conversation == null;
            if (created) {
                conversation = new V2TIMConversation(peer);
                mapOf(owner).put(peer, conversation);
            }
            conversation.lastMessage = message;
            if (unread) {
                conversation.unreadCount++;
            }
        }
        if (!owner.equals(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        notifyConversation(conversation, created);
        if (unread) {
            notifyTotalUnread(owner);
        }
    }

    /**
     * Not an IM SDK member: zeroes the unread count of owner's chat with peer, and tells listeners
     * only when that count was above zero.
     */
    void markRead(String owner, String peer) {
        V2TIMConversation conversation;
        synchronized (this) {
            conversation = mapOf(owner).get(peer);
            if (conversation == null || conversation.unreadCount == 0) {
                return;
            }
            conversation.unreadCount = 0;
        }
        notifyConversation(conversation, false);
        notifyTotalUnread(owner);
    }

    private void notifyConversation(final V2TIMConversation conversation, final boolean created) {
        final List<V2TIMConversation> changed = Collections.singletonList(conversation);
        for (final V2TIMConversationListener listener : listeners) {
            V2TIMManager.runOnMain(() -> {
                if (created) {
                    listener.onNewConversation(changed);
                } else {
                    listener.onConversationChanged(changed);
                }
            });
        }
    }

    private void notifyTotalUnread(String owner) {
        final long total = totalUnread(owner);
        for (final V2TIMConversationListener listener : listeners) {
            V2TIMManager.runOnMain(() -> listener.onTotalUnreadMessageCountChanged(total));
        }
    }

    private synchronized long totalUnread(String owner) {
        long total = 0;
        for (V2TIMConversation conversation : mapOf(owner).values()) {
            total += conversation.unreadCount;
        }
        return total;
    }

    private static long timeOf(V2TIMConversation conversation) {
        return conversation.lastMessage == null ? 0 : conversation.lastMessage.getTimestamp();
    }

    private Map<String, V2TIMConversation> mapOf(String owner) {
        Map<String, V2TIMConversation> byPeer = conversations.get(owner);
        if (byPeer == null) {
            byPeer = new HashMap<>();
            conversations.put(owner, byPeer);
        }
        return byPeer;
    }
}
