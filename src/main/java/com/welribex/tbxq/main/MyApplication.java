/*
 * Runs once when the app process starts: it sets up the shared library and registers a listener
 * for offline push events. When a push event arrives with parameters, it first broadcasts to the
 * main screen and then starts the splash screen in a new task, passing the push's "ext" text
 * along.
 */
package com.welribex.tbxq.main;

import android.app.Application;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.welribex.commonlibrary.CommonLib;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import java.util.Map;

public class MyApplication extends Application {
    /**
     * Set in onCreate and used later as a Context, including by the push listener below; it is
     * null until onCreate has run.
     */
    public static Application mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // Loads the secondary dex files, so that classes outside the main dex can be found by the
        // library calls that follow.
        MultiDex.install(this);
        mApplication=this;
        //初始化基础库
        CommonLib.initCommenLib(this);

        //离线事件通知
        TUICore.registerEvent("offlinePushNotifyEvent", "notifyNotificationEvent", new ITUINotification() {
            @Override
            public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
                if ("offlinePushNotifyEvent".equals(key)) {
                    if ("notifyNotificationEvent".equals(subKey)) {
                        if (param != null) {
                            //发广播给主页面
                            Intent intent = new Intent();
                            // The action is a fixed prefix joined with MainActivity's fully
                            // qualified class name, so a receiver must register for exactly this
                            // string.
                            intent.setAction("com.welribex.finishbroadcast"+"."+MainActivity.class.getName());
                            sendBroadcast(intent);
                            //带着离线消息打开闪屏页
                            String ext = (String) param.get("ext");
                            Intent intent1=new Intent(MyApplication.mApplication, SplashAty.class);
                            // The start comes from the Application context rather than from an
                            // Activity, so Android requires NEW_TASK here.
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.putExtra("offlineMsg",ext);
                            MyApplication.this.startActivity(intent1);

                        }
                    }
                }
            }
        });
    }
}
