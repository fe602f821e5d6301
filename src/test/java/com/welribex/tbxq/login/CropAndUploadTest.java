/*
 * Checks the crop screen and the upload helpers of MyHttp against the stub server. A confirmed
 * crop hands back the path of a square picture, and a cancelled crop hands back nothing. A real
 * JPEG and a file with a WAV header both come back as file ids whose URL serves exactly the stored
 * bytes. Files whose content is plain text are refused with an error, and the server's upload
 * store stays empty. Each callback writes into one slot of a shared array, and settle() must run
 * before the slots are read because the answers arrive asynchronously.
 */
package com.welribex.tbxq.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.my.CropImageAty;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import stubserver.State;

import static com.welribex.tbxq.login.RegBaseInfoAtyTest.picture;
import static com.welribex.tbxq.login.RegBaseInfoAtyTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CropAndUploadTest extends AppTestBase {

    @Test
    public void cropReturnsASquareCopyAndCancelReturnsNothing() throws Exception {
        // The source is 600 by 400 and so not square, which means an equal width and height in the
        // result can only come from the crop.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CropImageAty.class)
                .putExtra("cropImagePath", picture(600, 400).getPath());
        CropImageAty aty = Robolectric.buildActivity(CropImageAty.class, start).setup().get();
        aty.findViewById(R.id.cropaty_ok).performClick();
        assertTrue(aty.isFinishing());
        // The crop screen sets 6543 as its result code on OK, and the test compares against that
        // value as it stands.
        assertEquals(6543, shadowOf(aty).getResultCode());
        String path = shadowOf(aty).getResultIntent().getStringExtra("cropImagePathResult");
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header size without building pixels. A failed decode
        // sets outWidth to -1, so the check that follows keeps two equal failure values from
        // passing as square.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        assertTrue(size.outWidth > 0);
        assertEquals(size.outWidth, size.outHeight);

        // The same start intent is reused to build a second, separate instance for the cancel
        // path.
        CropImageAty cancelled = Robolectric.buildActivity(CropImageAty.class, start).setup().get();
        cancelled.findViewById(R.id.cropaty_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertNull(shadowOf(cancelled).getResultIntent());
    }

    @Test
    public void uploadsPassTheContentCheckAndAreServedBack() throws Exception {
        login("13700000411", false);
        // Slot 0 receives the picture's result and slot 1 the audio file's result.
        String[] fileIds = new String[2];
        MyHttp.uploadFile(MyURL.UPLOAD_USER_HEADPIC, picture(300, 300), callback(fileIds, 0));
        File wav = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.wav");
        try (FileOutputStream out = new FileOutputStream(wav)) {
            // Only the RIFF and WAVE markers are written, with a dash-filled size field. The test
            // expects this to be accepted and given a .wav id.
            out.write("RIFF----WAVEfmt ".getBytes("US-ASCII"));
        }
        MyHttp.uploadFile(MyURL.UPLOAD_USER_HEADPIC, wav, callback(fileIds, 1));
        settle();
        for (String fileId : fileIds) {
            // The upload key is the last path segment of the file id, so an id ending in
            // /file/x.jpg is looked up as x.jpg.
            State.Upload upload = state().uploads.get(fileId.substring(fileId.lastIndexOf('/') + 1));
            try (InputStream in = new URL(fileId).openStream()) {
                byte[] served = in.readAllBytes();
                // The bytes served over HTTP must match the bytes the server stored, byte for
                // byte.
                assertTrue(Arrays.equals(upload.data, served));
            }
        }
        assertTrue(fileIds[0].endsWith(".jpg"));
        assertTrue(fileIds[1].endsWith(".wav"));
    }

    @Test
    public void aPictureOrRecordingThatIsNoneIsRefusedBeforeTheUpload() throws Exception {
        login("13700000412", false);
        String[] results = new String[2];
        // The names carry audio and picture extensions while the content is plain text, so only a
        // content check can refuse them.
        File noWav = new File(RuntimeEnvironment.getApplication().getCacheDir(), "noise.wav");
        File noPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.jpg");
        for (File file : new File[]{noWav, noPicture}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write("plain text".getBytes("US-ASCII"));
            }
        }
        MyHttp.uploadFile(MyURL.UPLOAD_USER_HEADPIC, noWav, callback(results, 0));
        MyHttp.checkPic(MyURL.UPLOAD_USER_HEADPIC, noPicture, callback(results, 1), CustomDialog.build());
        settle();
        assertEquals("error 音频内容违规", results[0]);
        assertEquals("error 图片内容违规", results[1]);
        // Neither refused file reached the store.
        assertTrue(state().uploads.isEmpty());
    }

    /**
     * onSuccess stores the fileId from the data, and optString gives an empty string when it is
     * absent. onError stores the message prefixed with "error ", so one string assertion tells
     * success from failure.
     */
    private static MyHttpCallback callback(String[] fileIds, int index) {
        return new MyHttpCallback() {
            @Override
            public void onSuccess(String message, JSONObject data) {
                fileIds[index] = data.optString("fileId");
            }

            @Override
            public void onError(String errorMsg) {
                fileIds[index] = "error " + errorMsg;
            }
        };
    }
}
