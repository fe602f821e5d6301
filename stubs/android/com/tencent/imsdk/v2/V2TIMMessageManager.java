// Stand-in for the Tencent IM SDK (V2TIM) message manager: one-to-one messages kept in this device's memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    /** Owner (logged-in user) to peer to messages, oldest first. */
    private final Map<String, Map<String, List<V2TIMMessage>>> messages = new HashMap<>();
    private long nextMsgSeq = 1;

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(new V2TIMCustomElem(data));
    }

    /**
     * Sends a one-to-one message to receiver (groups are not kept: groupID must be null). The
     * message is stored for the sender's conversation with receiver, then received (see receive).
     * Returns the message id, or null when the call failed.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            return null;
        }
        if (message == null || receiver == null || receiver.isEmpty() || groupID != null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid message or receiver");
            return null;
        }
        synchronized (this) {
            message.msgID = self + "-" + System.currentTimeMillis() + "-" + (nextMsgSeq++);
            message.sender = self;
            message.userID = receiver;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.self = true;
            listOf(self, receiver).add(message);
        }
        V2TIMManager.getConversationManager().onMessage(self, receiver, message);
        V2TIMManager.succeed(callback, message);
        receive(message);
        return message.getMsgID();
    }

    /**
     * The receiver's side of a sent message: a copy is stored for the receiver's conversation with
     * the sender, and the advanced message listeners are told while the receiver is logged in here.
     */
    void receive(V2TIMMessage sent) {
        V2TIMMessage message = sent;
        if (!sent.userID.equals(sent.sender)) {
            message = new V2TIMMessage(sent);
            synchronized (this) {
                listOf(sent.userID, sent.sender).add(message);
            }
            V2TIMManager.getConversationManager().onMessage(sent.userID, sent.sender, message);
        }
        if (sent.userID.equals(V2TIMManager.getInstance().getLoginUser())) {
            final V2TIMMessage received = message;
            for (final V2TIMAdvancedMsgListener listener : listeners) {
                V2TIMManager.runOnMain(() -> listener.onRecvNewMessage(received));
            }
        }
    }

    /**
     * Messages of the logged-in user's chat with userID, newest first, older than lastMsg when it
     * is given.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            return;
        }
        if (userID == null || count <= 0) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid userID or count");
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            List<V2TIMMessage> list = listOf(self, userID);
            int end = lastMsg == null ? list.size() : list.indexOf(lastMsg);
            if (end < 0) {
                end = list.size();
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(list.get(i));
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            return;
        }
        V2TIMManager.getConversationManager().markRead(self, userID);
        V2TIMManager.succeed(callback);
    }

    private List<V2TIMMessage> listOf(String owner, String peer) {
        Map<String, List<V2TIMMessage>> byPeer = messages.get(owner);
        if (byPeer == null) {
            byPeer = new HashMap<>();
            messages.put(owner, byPeer);
        }
        List<V2TIMMessage> list = byPeer.get(peer);
        if (list == null) {
            list = new ArrayList<>();
            byPeer.put(peer, list);
        }
        return list;
    }
}
