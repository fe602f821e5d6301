// Stand-in for the TalkingData analytics SDK (com.talkingdata): the calls are only logged.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Unlike the real SDK, nothing is recorded or sent; Context and profile arguments are ignored, and
 * each call only writes one log line.
 */
public final class TalkingDataSDK {

    private static final String TAG = "TalkingData";

    public static void onEvent(Context context, String eventId, double value, Map<String, Object> eventValue) {
        Log.i(TAG, "event " + eventId + " value=" + value + (eventValue == null ? "" : " " + eventValue));
    }

    public static void onPageBegin(Context context, String pageName) {
        Log.i(TAG, "page begin " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.i(TAG, "page end " + pageName);
    }

    public static void onRegister(String profileId, TalkingDataProfile profile, String invitationCode) {
        Log.i(TAG, "register " + profileId);
    }

    public static void onLogin(String profileId, TalkingDataProfile profile) {
        Log.i(TAG, "login " + profileId);
    }
}
