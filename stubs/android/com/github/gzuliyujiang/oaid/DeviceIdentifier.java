// Stand-in for Android_CN_OAID's DeviceIdentifier (com.github.gzuliyujiang:oaid): no OAID on this host.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceIdentifier {

    public static String getOAID(Context context) {
        return "";
    }
}
