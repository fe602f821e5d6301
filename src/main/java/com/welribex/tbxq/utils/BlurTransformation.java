/*
 * Picasso hands transform the loaded bitmap and caches the result under the name key returns.
 * Transform shrinks the bitmap, copies its pixels into an int array and blurs them with separate
 * row and column passes. It then wraps the pixels in a new bitmap and recycles the old ones. In
 * boxBlur, index maps a line and position onto the array, and clamp keeps window positions inside
 * the line.
 */
package com.welribex.tbxq.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Blurs a photo for users who may not see it yet. The image is shrunk by SAMPLING, box-blurred
 * twice with RADIUS and handed back at the small size; the ImageView stretches it again.
 */
public class BlurTransformation implements Transformation {

    private static final int SAMPLING = 4;
    private static final int RADIUS = 6;

    public BlurTransformation(Context context) {
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // Integer division can reach zero for tiny images, so each side keeps at least one pixel:
        // a 3x10 source becomes 1x2.
        int width = Math.max(1, source.getWidth() / SAMPLING);
        int height = Math.max(1, source.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[width * height];
        // Each pass blurs rows from pixels into temp, then columns from temp back into pixels, so
        // the result is back in pixels after both passes.
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, temp, width, height, true);
            boxBlur(temp, pixels, width, height, false);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        // createScaledBitmap may hand back the source itself when the size does not change, as for
        // a 1x1 source; this check keeps it from being recycled twice.
        if (small != source) {
            small.recycle();
        }
        // Picasso's Transformation contract asks for the source to be recycled when a different
        // bitmap is returned.
        source.recycle();
        return result;
    }

    /**
     * One pass of a moving-average blur along rows (horizontal) or columns, reading in and writing
     * out. Edge pixels are repeated beyond the border.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // With RADIUS 6 the window holds 13 pixels.
        int window = RADIUS * 2 + 1;
        for (int line = 0; line < lines; line++) {
            // The sums start with the window centred on position 0, positions -6 to 6; clamping
            // counts the first pixel 7 times.
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -RADIUS; i <= RADIUS; i++) {
                int c = in[index(line, clamp(i, length), width, horizontal)];
                a += c >>> 24;
                r += (c >> 16) & 0xFF;
                g += (c >> 8) & 0xFF;
                b += c & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // Each channel average stays within 0 to 255, so the shifted channels never
                // overlap; alpha is read with an unsigned shift so it cannot turn negative.
                out[index(line, i, width, horizontal)] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Sliding the window drops position i-6 and adds i+7, so the sums for i+1 cover
                // i-5 to i+7.
                int cOut = in[index(line, clamp(i - RADIUS, length), width, horizontal)];
                int cIn = in[index(line, clamp(i + RADIUS + 1, length), width, horizontal)];
                a += (cIn >>> 24) - (cOut >>> 24);
                r += ((cIn >> 16) & 0xFF) - ((cOut >> 16) & 0xFF);
                g += ((cIn >> 8) & 0xFF) - ((cOut >> 8) & 0xFF);
                b += (cIn & 0xFF) - (cOut & 0xFF);
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Horizontal lines are rows, so i is the column; vertical lines are columns, so i is the
        // row.
        return horizontal ? line * width + i : i * width + line;
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    @Override
    public String key() {
        // The key reads "blur4_6"; it changes with SAMPLING or RADIUS.
        return "blur" + SAMPLING + "_" + RADIUS;
    }
}
