// Stand-in for the Tencent IM SDK (V2TIM): callback of sendMessage.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
}
