// Stand-in for the Tencent IM SDK (V2TIM): offline push settings of a message (no push service on this device).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
