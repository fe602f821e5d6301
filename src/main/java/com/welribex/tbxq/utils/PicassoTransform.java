package com.welribex.tbxq.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformations shared by the list screens.
 */
public class PicassoTransform {

    /**
     * Scales images wider than targetWidth down to targetWidth, keeping the aspect ratio. Narrower
     * images pass through unchanged, so nothing is scaled up.
     */
    public static Transformation picZoomTransformation(final int targetWidth) {
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                if (source.getWidth() == 0 || source.getWidth() <= targetWidth) {
                    return source;
                }
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                int targetHeight = (int) (targetWidth * aspectRatio);
                // A very flat image can round to zero height, which createScaledBitmap rejects.
                if (targetHeight == 0) {
                    return source;
                }
                Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                // Picasso expects the source to be recycled whenever a different bitmap is returned.
                if (result != source) {
                    source.recycle();
                }
                return result;
            }

            @Override
            public String key() {
                // The width is part of the key so the cache keeps 120 px and 720 px results apart.
                return "picZoomTransformation" + targetWidth;
            }
        };
    }
}
