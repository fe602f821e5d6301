// Stand-in for ImageSelector's ISCameraActivity (com.yuyh.imgsel): lets the system camera take a photo, returns its path.
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * No screen of its own: it opens ACTION_IMAGE_CAPTURE, writing to a new MediaStore entry when one
 * can be made (otherwise the camera's small preview bitmap is used), copies the photo to a file in
 * the cache and finishes with RESULT_OK and its path as the String extra "result".
 */
public class ISCameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 2;
    private static final String STATE_OUTPUT = "output";

    private Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            output = savedInstanceState.getParcelable(STATE_OUTPUT);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            output = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            output = null;
        }
        if (output != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        }
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            discardOutput();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_OUTPUT, output);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = null;
        if (resultCode == RESULT_OK) {
            if (output != null) {
                file = ISListActivity.copyToCache(this, output);
            }
            if (file == null && data != null && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                file = savePreview((Bitmap) data.getExtras().get("data"));
            }
        }
        discardOutput();
        if (file != null) {
            setResult(RESULT_OK, new Intent().putExtra("result", file.getAbsolutePath()));
        } else if (resultCode == RESULT_OK) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    private File savePreview(Bitmap bitmap) {
        File file = ISListActivity.newImageFile(this);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** Removes the MediaStore entry made for the camera; the photo lives on in the cache copy. */
    private void discardOutput() {
        if (output != null) {
            try {
                getContentResolver().delete(output, null, null);
            } catch (RuntimeException ignored) {
                // the entry may already be gone
            }
            output = null;
        }
    }
}
