// Stand-in for TUICore's event bus: listeners registered by key and sub key, told by notifyEvent.
package com.tencent.qcloud.tuicore;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUICore {
    private static final Map<String, List<ITUINotification>> eventMap = new HashMap<>();

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        if (key == null || subKey == null || notification == null) {
            return;
        }
        synchronized (eventMap) {
            String eventKey = key + "," + subKey;
            List<ITUINotification> list = eventMap.get(eventKey);
            if (list == null) {
                list = new ArrayList<>();
                eventMap.put(eventKey, list);
            }
            if (!list.contains(notification)) {
                list.add(notification);
            }
        }
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list;
        synchronized (eventMap) {
            List<ITUINotification> registered = eventMap.get(key + "," + subKey);
            if (registered == null) {
                return;
            }
            list = new ArrayList<>(registered);
        }
        for (ITUINotification notification : list) {
            notification.onNotifyEvent(key, subKey, param);
        }
    }
}
