// Stand-in for the UGC SDK's frame queue: only its listener interface is used (by com.tencent.ugc.decoder.FrameDequeuedListener).
package com.tencent.ugc;

public class UGCFrameQueue {

    public interface UGCFrameQueueListener {
        void onFrameDequeued();
    }
}
