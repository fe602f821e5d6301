/*
 * Tests for the real-photo flow: the entry screen RealPhotoAty, the camera screen TakeRealPhotoAty
 * and the preview and upload screen UpRealPhotoAty. openPreview builds the preview with its
 * "photopath" extra. The upload test writes a real JPEG, waits for Picasso to show it and checks
 * the server record. Other tests cover retaking, having no camera and an empty path.
 */
package com.welribex.tbxq.my;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RealPhotoAtyTest extends AppTestBase {

    /**
     * The photo path travels to the preview screen as the "photopath" extra.
     */
    private static UpRealPhotoAty openPreview(String path) {
        return Robolectric.buildActivity(UpRealPhotoAty.class,
                new Intent(RuntimeEnvironment.getApplication(), UpRealPhotoAty.class).putExtra("photopath", path)).setup().get();
    }

    @Test
    public void theButtonOpensTheCamera() {
        RealPhotoAty aty = Robolectric.buildActivity(RealPhotoAty.class).setup().get();
        aty.findViewById(R.id.realphoto_takephoto).performClick();
        // Opening the camera leaves the entry screen open.
        assertEquals(TakeRealPhotoAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        assertFalse(aty.isFinishing());
    }

    @Test
    public void withoutACameraTheShutterTakesNothing() throws Exception {
        login("13800000080", true);
        // Camera and audio permissions are granted first, so the camera screen gets as far as
        // trying to open a camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ActivityController<TakeRealPhotoAty> controller = Robolectric.buildActivity(TakeRealPhotoAty.class).create();
        List<Integer> errors = new ArrayList<>();
        ((CameraView) controller.get().findViewById(R.id.takerealphoto_camera)).addCameraListener(new CameraListener() {
            @Override
            public void onCameraError(CameraException exception) {
                errors.add(exception.getReason());
            }
        });
        TakeRealPhotoAty aty = controller.start().resume().visible().get();
        waitFor(() -> !errors.isEmpty());
        // The Robolectric environment has no camera, which gives REASON_NO_CAMERA. After that, the
        // shutter starts nothing and the screen stays open.
        assertEquals(CameraException.REASON_NO_CAMERA, (int) errors.get(0));
        aty.findViewById(R.id.takerealphoto_take).performClick();
        assertNull(shadowOf(aty).getNextStartedActivity());
        assertFalse(aty.isFinishing());
    }

    @Test
    public void uploadSubmitsThePhotoForReview() throws Exception {
        String userId = login("13800000081", true);
        // The entry screen is built first, so the test can check that a successful upload also
        // finishes it.
        RealPhotoAty entry = Robolectric.buildActivity(RealPhotoAty.class).setup().get();
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "1realphoto.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 48x64 JPEG is written so the preview has a real file to decode.
            Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        UpRealPhotoAty aty = openPreview(file.getPath());
        ImageView preview = aty.findViewById(R.id.uprealphoto_myselfphoto);
        // Picasso hands results over in 200 ms batches on its own looper, so the clock has to move.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // A width of 48 confirms the preview shows the decoded photo inside a RoundedDrawable.
            return preview.getDrawable() instanceof RoundedDrawable
                    && ((RoundedDrawable) preview.getDrawable()).getSourceBitmap().getWidth() == 48;
        });
        aty.findViewById(R.id.uprealphoto_upload).performClick();
        waitForToast("照片认证已提交");
        assertTrue(aty.isFinishing());
        assertTrue(entry.isFinishing());
        JsonObject photo = call(MyURL.GET_USER_DETAIL_INFO, "{\"userId\":\"" + userId + "\"}").getAsJsonObject("data").getAsJsonObject("photo");
        // Status "3" means the photo is in review, and its image URL points to an upload under
        // baseUrl "/file/".
        assertEquals("3", photo.get("status").getAsString());
        assertTrue(photo.get("image").getAsString().startsWith(state().baseUrl + "/file/"));
    }

    @Test
    public void retakeReopensTheCamera() {
        // The path does not need to exist, since retake only restarts the camera and finishes the
        // preview.
        UpRealPhotoAty aty = openPreview(RuntimeEnvironment.getApplication().getExternalCacheDir() + "/2realphoto.jpg");
        aty.findViewById(R.id.uprealphoto_retake).performClick();
        assertEquals(TakeRealPhotoAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        assertTrue(aty.isFinishing());
    }

    @Test
    public void anEmptyPathIsNotUploaded() throws Exception {
        String userId = login("13800000082", true);
        UpRealPhotoAty aty = openPreview("");
        // An empty path stops the upload with a toast, keeps the screen open and leaves the
        // server's photo status unset.
        aty.findViewById(R.id.uprealphoto_upload).performClick();
        assertEquals("未识别到照片信息，请重新认证", ShadowToast.getTextOfLatestToast());
        assertFalse(aty.isFinishing());
        assertNull(state().users.get(userId).photo.status);
    }
}
