/*
 * Relays each frame-queue dequeue to the decode controller's listener as a frame enqueued to the
 * decoder, posting the call to the controller's work thread.
 */
package com.tencent.ugc.decoder;

import com.tencent.ugc.UGCFrameQueue;

final class FrameDequeuedListener implements UGCFrameQueue.UGCFrameQueueListener {

    final UGCVideoDecodeController controller;

    FrameDequeuedListener(UGCVideoDecodeController uGCVideoDecodeController) {
        this.controller = uGCVideoDecodeController;
    }

    @Override // com.tencent.ugc.UGCFrameQueue.UGCFrameQueueListener
    public final void onFrameDequeued() {
        // Notify the controller's listener on its work thread
        this.controller.runOnWorkThread(() -> {
            // The null check runs inside the posted task, so a listener cleared before the task
            // runs is skipped.
            if (this.controller.mListener != null) {
                this.controller.mListener.onFrameEnqueuedToDecoder();
            }
        });
    }
}
