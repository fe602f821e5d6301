// Stand-in for the Tencent IM SDK (V2TIM) entry point.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A device-only IM without the cloud: it keeps the logged-in user, the users it was told of, messages
 * and conversations in memory.
 */
public class V2TIMManager {
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    /** Profile error "请求的用户帐号不存在". */
    static final int ERR_PROFILE_USER_NOT_FOUND = 40003;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();
    private static Handler mainHandler;

    private String loginUser;
    private final Map<String, V2TIMUserFullInfo> users = new HashMap<>();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return friendshipManager;
    }

    /**
     * Records the user as logged in on this device. The signature is not checked: there is no
     * cloud to check it.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        synchronized (this) {
            loginUser = userID;
            rememberUser(userID, null, null);
        }
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        succeed(callback);
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /**
     * Answers the profiles of users this device was told of (the logged-in user, peers of chats
     * opened through TUIKit). Any other user id fails the whole call, as the IM's profile error does.
     */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (getLoginUser() == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            return;
        }
        if (userIDList == null || userIDList.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        for (String userID : userIDList) {
            V2TIMUserFullInfo info = knownUser(userID);
            if (info == null) {
                fail(callback, ERR_PROFILE_USER_NOT_FOUND, "user not found: " + userID);
                return;
            }
            result.add(info);
        }
        succeed(callback, result);
    }

    /**
     * Not an IM SDK member: how this device-only IM is told of a peer (TUIKit's chat start passes
     * the peer's name and avatar). Null fields keep what was known.
     */
    public synchronized void rememberUser(String userID, String nickName, String faceUrl) {
        V2TIMUserFullInfo info = users.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            users.put(userID, info);
        }
        if (nickName != null) {
            info.setNickname(nickName);
        }
        if (faceUrl != null) {
            info.setFaceUrl(faceUrl);
        }
    }

    synchronized V2TIMUserFullInfo knownUser(String userID) {
        return users.get(userID);
    }

    /**
     * Callbacks and listeners run on the main thread, at once when the call came from it.
     */
    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        synchronized (V2TIMManager.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }

    static void succeed(final V2TIMCallback callback) {
        if (callback != null) {
            runOnMain(() -> callback.onSuccess());
        }
    }

    static void fail(final V2TIMCallback callback, final int code, final String desc) {
        if (callback != null) {
            runOnMain(() -> callback.onError(code, desc));
        }
    }

    static <T> void succeed(final V2TIMValueCallback<T> callback, final T value) {
        if (callback != null) {
            runOnMain(() -> callback.onSuccess(value));
        }
    }

    static void fail(final V2TIMValueCallback<?> callback, final int code, final String desc) {
        if (callback != null) {
            runOnMain(() -> callback.onError(code, desc));
        }
    }
}
