/*
 * Holds a recording topic: an id and its text, both settable. It is Serializable so it can be
 * passed in an intent extra.
 */
package com.welribex.tbxq.model;

import java.io.Serializable;

/**
 * 录音话题
 */
public class VoiceTheme implements Serializable {
    private String contentId;
    private String content;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
