// Stand-in for Android_CN_OAID's DeviceID (com.github.gzuliyujiang:oaid): no OAID provider on this host.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {

    public static boolean supportedOAID(Context context) {
        return false;
    }
}
