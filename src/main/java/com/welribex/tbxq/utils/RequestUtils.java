/*
 * Fetches a user's detail record from the server by user id. It caches the returned data through
 * SpUtils and then hands it to the caller's callback. On failure it shows the error text as a
 * toast before passing it on.
 */
package com.welribex.tbxq.utils;

import android.widget.Toast;

import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.main.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtils {

    /**
     * getUserInfoDetail forwards either the response data or the error text here.
     */
    public interface RequestCallback {
        void onError(String msg);
        void onSuccess(JSONObject json);
    }

    /**
     * 查询个人信息
     */
    public static void getUserInfoDetail(String userId, RequestCallback callback) {
        JSONObject json = new JSONObject();
        try {
            // A JSONException is only possible here for a null key, so the catch just logs.
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.GET_USER_DETAIL_INFO, json.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject data) {
                // The cache is written before the caller is notified, so the callback can already
                // read the refreshed copy from SpUtils.
                SpUtils.saveUserDetailInfoToSP(data.toString());
                callback.onSuccess(data);
            }

            @Override
            public void onError(String error) {
                // The application context lets the toast show without an activity.
                Toast.makeText(MyApplication.mApplication, error, Toast.LENGTH_SHORT).show();
                callback.onError(error);
            }
        },false);
    }
}
