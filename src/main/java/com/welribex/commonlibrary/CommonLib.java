/*
 * Holds the Application context for the shared library and offers app-wide actions: initialising
 * the dialog and HTTP libraries, logging out and restarting at the launcher screen, and sending a
 * flower message to a user over Tencent IM. initCommenLib must run first, because logoutApp reads
 * the context it stores.
 */
package com.welribex.commonlibrary;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.kongzue.dialogx.DialogX;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class CommonLib {
    /**
     * Static and assigned only by initCommenLib; null until that runs.
     */
    public static Context context;

    /**
     * 初始化基础库：对话框、网络请求
     */
    public static void initCommenLib(Application application) {
        context = application;
        DialogX.init(application);
        MyHttp.initOkGo();
    }

    /**
     * 退出登录：清除本地登录信息，退出IM，回到启动页
     */
    public static void logoutApp() {
        SpUtils.clearSpWithName(SpUtils.USERINFO_SP_NAME);
        TUILogin.logout(null);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The start comes from the application context rather than an activity, so NEW_TASK is
        // needed, and CLEAR_TASK drops the current task so the user lands on a fresh launcher
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 送花后给对方发一条送花消息
     */
    public static void sendFlowerMsg(String userId) {
        JSONObject data = new JSONObject();
        try {
            data.put("businessID", ChatMessageParser.BUSINESS_ID_FLOWER);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(data.toString().getBytes(StandardCharsets.UTF_8));
        // Sent one-to-one to userId with no group and no callback, so a failed send is not
        // reported.
        V2TIMManager.getMessageManager().sendMessage(msg, userId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, null);
    }
}
