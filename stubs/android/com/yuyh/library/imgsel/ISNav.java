// Stand-in for ImageSelector's ISNav (com.yuyh.imgsel): opens the system gallery or camera for a picture.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISCameraActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

/**
 * The result comes back to source (an Activity or a Fragment) under reqCode with RESULT_OK:
 * from the camera, the photo's file path as the String extra "result"; from the list, the paths
 * as the String ArrayList extra "result".
 */
public class ISNav {

    private static final ISNav INSTANCE = new ISNav();

    private ISNav() {
    }

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /** The loader would draw the library's own list screen, which the system picker replaces. */
    public void init(ImageLoader loader) {
    }

    public void toCameraActivity(Object source, ISCameraConfig config, int reqCode) {
        start(source, new Intent(context(source), ISCameraActivity.class), reqCode);
    }

    public void toListActivity(Object source, ISListConfig config, int reqCode) {
        Intent intent = new Intent(context(source), ISListActivity.class);
        intent.putExtra(ISListActivity.EXTRA_MAX_NUM, config.multiSelect ? Math.max(1, config.maxNum) : 1);
        start(source, intent, reqCode);
    }

    private static Context context(Object source) {
        return source instanceof Fragment ? ((Fragment) source).requireContext() : (Context) source;
    }

    private static void start(Object source, Intent intent, int reqCode) {
        if (source instanceof Fragment) {
            ((Fragment) source).startActivityForResult(intent, reqCode);
        } else {
            ((Activity) source).startActivityForResult(intent, reqCode);
        }
    }
}
