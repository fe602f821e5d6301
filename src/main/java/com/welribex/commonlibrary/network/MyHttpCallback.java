/*
 * Receives a request's result: server message and data, or error text.
 */
package com.welribex.commonlibrary.network;

import org.json.JSONObject;

public interface MyHttpCallback {
    void onSuccess(String msg, JSONObject data);

    /**
     * 错误回调
     */
    void onError(String msg);
}
