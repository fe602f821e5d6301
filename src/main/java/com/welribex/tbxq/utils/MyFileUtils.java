package com.welribex.tbxq.utils;

import android.net.Uri;

import com.welribex.commonlibrary.CommonLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyFileUtils {

    /**
     * Turns a path handed back by the picture picker into a readable File. A plain path or a
     * file:// URL is used as it is; a content:// URL (the picker's form on newer systems) is
     * copied into the app's cache directory first. Returns null when the content cannot be read.
     */
    public static File getFileFromPath(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("file://")) {
            return new File(Uri.parse(path).getPath());
        }
        if (!path.startsWith("content://")) {
            return new File(path);
        }
        Uri uri = Uri.parse(path);
        File file = new File(CommonLib.context.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = CommonLib.context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
    }
}
