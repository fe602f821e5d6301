// Stand-in for the Tencent IM SDK (V2TIM): per-user result of a black-list change.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
}
