// Stand-in for the Tencent IM SDK (V2TIM): a one-to-one message kept in this device's memory.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    String msgID;
    String sender;
    String userID;
    long timestamp;
    boolean self;
    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;

    V2TIMMessage(V2TIMTextElem textElem) {
        this.elemType = V2TIM_ELEM_TYPE_TEXT;
        this.textElem = textElem;
        this.customElem = null;
    }

    V2TIMMessage(V2TIMCustomElem customElem) {
        this.elemType = V2TIM_ELEM_TYPE_CUSTOM;
        this.textElem = null;
        this.customElem = customElem;
    }

    /** The receiver's copy of a sent message. */
    V2TIMMessage(V2TIMMessage sent) {
        this.elemType = sent.elemType;
        this.textElem = sent.textElem;
        this.customElem = sent.customElem;
        this.msgID = sent.msgID;
        this.sender = sent.sender;
        this.userID = sent.sender;
        this.timestamp = sent.timestamp;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /**
     * The other party of the one-to-one chat: the receiver of a sent message, the sender of a
     * received one.
     */
    public String getUserID() {
        return userID;
    }

    /**
     * Seconds since the epoch.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
