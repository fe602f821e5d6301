package com.welribex.tbxq.my;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welribex.tbxq.AppTestBase;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

/** What the tests of this package do on screens: read texts, follow started activities, answer the picker. */
final class Screens {

    private Screens() {
    }

    /** Clicks the view and returns the class name of the activity it started. */
    static String opens(Activity aty, int id) {
        aty.findViewById(id).performClick();
        return AppTestBase.nextStarted().getComponent().getClassName();
    }

    /** A view of a DialogX dialog, which sits on the activity's decor view. */
    static View inDialog(Activity aty, int id) {
        return aty.getWindow().getDecorView().findViewById(id);
    }

    static int rows(Activity aty, int recyclerId) {
        return ((RecyclerView) aty.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    /** Writes a small PNG as a picked photo would be. */
    static File photoFile(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(60, 60, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Taps a picker button as a user does a while after the last one (PictureSelector drops taps within 600 ms). */
    static void tapPicker(Activity aty, int id) throws Exception {
        AppTestBase.readyPicker();
        inDialog(aty, id).performClick();
    }

    /** Answers the photo picker (PictureSelector) as it does after the user picked these files. */
    static void pickPhotos(File... files) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            result.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }
}
