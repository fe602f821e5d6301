package com.welribex.tbxq.utils;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.welribex.commonlibrary.CommonLib;

import org.json.JSONObject;

import java.util.Map;

/**
 * Third-party authorisation (Alipay, WeChat, Weibo, QQ) for login and account binding. Each provider
 * answers through AuthCallback on the UI thread. QQ and Weibo answer through the calling activity's
 * onActivityResult, which hands the result to iUiListener and mWBAPI. A failure is toasted here,
 * because the callers ignore onError.
 */
public class AuthBindUtils {
    // Made-up placeholders: the provider app ids are not part of this code.
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String ALI_APP_ID = "YOUR_ALIPAY_APP_ID";

    /**
     * Listener of the QQ authorisation in progress, for Tencent.onActivityResultData.
     */
    public static IUiListener iUiListener;
    /**
     * Weibo API of the authorisation in progress, null before the first Weibo authorisation.
     */
    public static IWBAPI mWBAPI;
    /**
     * Callback of the WeChat authorisation in progress; wxapi.WXEntryActivity hands WeChat's answer to it.
     */
    public static AuthCallback wechatCallback;

    public interface AuthCallback {
        void onSuccess(String openIdPre, String openId, String unionid);

        void onError(String errorMsg);
    }

    public static boolean isInstallWechat() {
        IWXAPI api = WXAPIFactory.createWXAPI(CommonLib.context, WECHAT_APP_ID, true);
        return api.isWXAppInstalled();
    }

    /**
     * Opens WeChat's authorisation. WeChat answers in wxapi.WXEntryActivity; on success openId is
     * the code WeChat gives.
     */
    public static void getWechatAuthInfo(Activity activity, AuthCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
        if (!api.isWXAppInstalled()) {
            fail(activity, callback, "您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "tbxq_auth";
        wechatCallback = callback;
        api.sendReq(req);
    }

    /**
     * Alipay authorisation; on success openIdPre is the auth code.
     */
    public static void getAliAuthInfo(final Activity activity, final AuthCallback callback) {
        final String authInfo = "apiname=com.alipay.account.auth&app_id=" + ALI_APP_ID
                + "&biz_type=openservice&product_id=APP_FAST_LOGIN&scope=kuaijie&auth_type=AUTHACCOUNT"
                + "&target_id=" + System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // authV2 blocks until Alipay answers, so it runs off the UI thread.
                Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
                String authCode = "";
                if ("9000".equals(result.get("resultStatus"))) {
                    authCode = valueOf(result.get("result"), "auth_code");
                }
                final String code = authCode;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code.isEmpty()) {
                            fail(activity, callback, "支付宝授权失败");
                        } else {
                            callback.onSuccess(code, "", "");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Weibo authorisation; on success openIdPre is the access token, openId and unionid the uid.
     */
    public static void getSinaAuthInfo(final Activity activity, final AuthCallback callback) {
        mWBAPI = WBAPIFactory.createWBAPI(activity);
        mWBAPI.authorize(activity, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken token) {
                callback.onSuccess(token.getAccessToken(), token.getUid(), token.getUid());
            }

            @Override
            public void onError(UiError error) {
                fail(activity, callback, "微博授权失败：" + error.errorMessage);
            }

            @Override
            public void onCancel() {
                fail(activity, callback, "已取消微博授权");
            }
        });
    }

    /**
     * QQ authorisation; on success openIdPre is the access token and openId the openid.
     */
    public static void getQQAuthInfo(final Activity activity, final AuthCallback callback) {
        iUiListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                JSONObject json = (JSONObject) response;
                String openId = json.optString("openid");
                if (openId.isEmpty()) {
                    fail(activity, callback, "QQ授权失败");
                } else {
                    callback.onSuccess(json.optString("access_token"), openId, "");
                }
            }

            @Override
            public void onError(com.tencent.tauth.UiError error) {
                fail(activity, callback, "QQ授权失败：" + error.errorMessage);
            }

            @Override
            public void onCancel() {
                fail(activity, callback, "已取消QQ授权");
            }
        };
        Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext()).login(activity, "all", iUiListener);
    }

    /**
     * 微核 has no SDK in this code, so its authorisation always fails.
     */
    public static void getWeiheAuthInfo(Activity activity, AuthCallback callback) {
        fail(activity, callback, "暂不支持该授权方式");
    }

    public static void fail(Activity activity, AuthCallback callback, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        callback.onError(msg);
    }

    /**
     * The value of key in an Alipay result string such as "success=true&auth_code=…&result_code=200".
     */
    private static String valueOf(String result, String key) {
        if (result == null) {
            return "";
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith(key + "=")) {
                return pair.substring(key.length() + 1);
            }
        }
        return "";
    }
}
