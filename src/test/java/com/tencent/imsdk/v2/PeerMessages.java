package com.tencent.imsdk.v2;

/**
 * Test helper: a message another user sent from their own device reaches this one, as the IM
 * cloud would hand it on.
 */
public class PeerMessages {

    public static void send(String from, String to, String text) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        message.msgID = from + "-" + System.nanoTime();
        message.sender = from;
        message.userID = to;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.self = true;
        V2TIMManager.getMessageManager().receive(message);
    }
}
