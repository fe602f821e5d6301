// Stand-in for VasDolly's ChannelReaderUtil (com.tencent.vasdolly:helper): an unsigned host build has no channel.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {

    public static String getChannel(Context context) {
        return null;
    }
}
