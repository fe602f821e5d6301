// Stand-in for the UGC SDK's video decode controller: the members FrameDequeuedListener uses (nothing decodes here).
package com.tencent.ugc.decoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UGCVideoDecodeController {
    private final ExecutorService workThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "UGCVideoDecodeController");
        thread.setDaemon(true);
        return thread;
    });
    volatile Listener mListener;

    void runOnWorkThread(Runnable runnable) {
        workThread.execute(runnable);
    }

    interface Listener {
        void onFrameEnqueuedToDecoder();
    }
}
