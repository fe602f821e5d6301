/*
 * Adapts Picasso to PictureSelector's image-loading interface through one shared instance. Each
 * load method first checks the context. It then builds a request through the common load helper,
 * which picks a Uri or File source and tags the request with the context. Last, it applies its own
 * sizing before drawing into the view.
 */
package com.welribex.tbxq.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * Loads the images of the PictureSelector gallery with Picasso. Requests are tagged with the
 * context, so pauseRequests and resumeRequests act on that screen's loads only.
 */
public class PicassoEngine implements ImageEngine {

    private static PicassoEngine instance;

    private PicassoEngine() {
    }

    /**
     * Creates the shared instance on the first call and returns that same one on later calls.
     */
    public static PicassoEngine createPicassoEngine() {
        if (instance == null) {
            instance = new PicassoEngine();
        }
        return instance;
    }

    /**
     * PictureSelector hands over content:// and http(s) URLs as well as plain file paths; Picasso
     * needs a File for the latter.
     */
    private RequestCreator load(Context context, String url) {
        RequestCreator creator;
        if (PictureMimeType.isContent(url) || PictureMimeType.isHasHttp(url)) {
            creator = Picasso.get().load(Uri.parse(url));
        } else {
            creator = Picasso.get().load(new File(url));
        }
        return creator.tag(context);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Nothing is loaded when ActivityCompatHelper rejects the context.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        load(context, url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Fits the image inside maxWidth × maxHeight without cropping. RGB_565 takes two bytes per
        // pixel instead of ARGB_8888's four and has no transparency.
        load(context, url).resize(maxWidth, maxHeight).centerInside().config(Bitmap.Config.RGB_565).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Album covers are cropped to fill a 180 × 180 square; the grid cells below use 200 × 200.
        load(context, url).resize(180, 180).centerCrop().config(Bitmap.Config.RGB_565).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        load(context, url).resize(200, 200).centerCrop().config(Bitmap.Config.RGB_565).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Requests with this tag are held back until resumeRequests is called with the same
        // context.
        Picasso.get().pauseTag(context);
    }

    @Override
    public void resumeRequests(Context context) {
        Picasso.get().resumeTag(context);
    }
}
