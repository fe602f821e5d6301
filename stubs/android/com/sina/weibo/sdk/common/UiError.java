// Stand-in for the Weibo SDK's error of an authorisation.
package com.sina.weibo.sdk.common;

public class UiError {
    public String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
