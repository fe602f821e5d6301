// Stand-in for the LiteAV demo's video record activity: recording is a device service not rebuilt, so it finishes at once with RESULT_CANCELED.
package com.tencent.liteav.demo.videorecord;

import android.app.Activity;
import android.os.Bundle;

public class TCVideoRecordActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
