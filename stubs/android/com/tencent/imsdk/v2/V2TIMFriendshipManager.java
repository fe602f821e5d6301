// Stand-in for the Tencent IM SDK (V2TIM) friendship manager: the logged-in user's black list, kept in this device's memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMFriendshipManager {
    /** Relation-chain error "请求的用户帐号不存在". */
    static final int ERR_FRIENDSHIP_USER_NOT_FOUND = 30003;

    /** Owner (logged-in user) to the user ids they blocked. */
    private final Map<String, Set<String>> blackLists = new HashMap<>();

    V2TIMFriendshipManager() {
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            return;
        }
        List<V2TIMFriendInfo> result = new ArrayList<>();
        synchronized (this) {
            for (String userID : blackListOf(self)) {
                result.add(new V2TIMFriendInfo(userID));
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        changeBlackList(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        changeBlackList(userIDList, false, callback);
    }

    private void changeBlackList(List<String> userIDList, boolean add,
                                 V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            return;
        }
        if (userIDList == null || userIDList.isEmpty()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        // A user counts as existing only if this device was told of them (login or rememberUser),
        // so any other id fails the whole call before anything changes.
        for (String userID : userIDList) {
            if (V2TIMManager.getInstance().knownUser(userID) == null) {
                V2TIMManager.fail(callback, ERR_FRIENDSHIP_USER_NOT_FOUND, "user not found: " + userID);
                return;
            }
        }
        List<V2TIMFriendOperationResult> result = new ArrayList<>();
        synchronized (this) {
            Set<String> blackList = blackListOf(self);
            for (String userID : userIDList) {
                if (add) {
                    blackList.add(userID);
                } else {
                    blackList.remove(userID);
                }
                // Each entry is empty here; the SDK's result carries the user id and a result
                // code.
                result.add(new V2TIMFriendOperationResult());
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    private Set<String> blackListOf(String owner) {
        Set<String> blackList = blackLists.get(owner);
        if (blackList == null) {
            blackList = new LinkedHashSet<>();
            blackLists.put(owner, blackList);
        }
        return blackList;
    }
}
