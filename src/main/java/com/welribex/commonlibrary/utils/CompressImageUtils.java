/*
 * Shrinks images: getCompressImageFile decodes a file at half width and height, lowers JPEG
 * quality until the encoding is at most maxSize MB, decodes that back to a Bitmap and writes it to
 * the app's external cache. The private compressScale and getimage first downsample against fixed
 * bounds and then feed the same quality loop. Each stage encodes through an in-memory
 * ByteArrayOutputStream, so a bitmap and its JPEG bytes are held at the same time.
 */
package com.welribex.commonlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welribex.commonlibrary.CommonLib;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressImageUtils {

    /**
     * Runs System.gc() before building the options; inSampleSize 2 decodes at half width and half
     * height.
     */
    public static BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    public static File getCompressImageFile(String imageSrc,int maxSize) {
        // A path that cannot be decoded gives a null bitmap, and compressImage then throws
        // NullPointerException on it.
        return saveBitmapFile(compressImage(BitmapFactory.decodeFile(imageSrc, getBitmapOption(2)),maxSize));
    }

    public static File saveBitmapFile(Bitmap bmp) {
        String absolutePath = CommonLib.context.getExternalCacheDir().getAbsolutePath();
        // Names use the current millisecond, so two saves in the same millisecond write the same
        // file.
        String pictruename = System.currentTimeMillis() + "tempphoto.jpg";
        File file = new File(absolutePath, pictruename);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Re-encodes at quality 100, whatever quality compressImage settled on.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file;
    }

    /*缩放的方式压缩*/
    private static Bitmap compressScale(Bitmap bm,int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Example: a 1500 KB encoding at quality 100 is redone once at quality 80; there is no
        // loop here.
        if(baos.toByteArray().length / 1024>1024) {
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options(); // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // Bounds-only decode: it fills outWidth and outHeight and returns no bitmap.
        Bitmap bitmap = BitmapFactory.decodeStream(bais, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 512f;// 这里设置高度为512f
        float ww = 512f;// 这里设置宽度为512f    // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // Example: 2000x1000 gives be = (int)(2000/512) = 3; a square image matches neither branch
        // and keeps be = 1 at any size.
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be =(int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be =(int) (newOpts.outHeight / hh);
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例    // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bais = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(bais, null, newOpts);
        // 压缩好比例大小后再进行质量压缩
        return compressImage(bitmap,maxSize);
    }

    private static Bitmap getimage(String srcPath,int maxSize) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options(); // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bm为空
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;// 这里设置高度为800f
        float ww = 480f;// 这里设置宽度为480f    // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // Bounds here are 480 wide by 800 high: 1080x1920 takes the height branch, so be =
        // (int)(1920/800) = 2.
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be =(int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be =(int) (newOpts.outHeight / hh);
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例    // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);// 压缩好比例大小后再进行质量压缩
        return compressImage(bitmap,maxSize);
    }

    private static Bitmap compressImage(Bitmap image,int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);             //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 90;
        // Size is compared in KB against maxSize*1024, so maxSize is in MB; with maxSize 1, a 3000
        // KB quality-100 encoding is redone at 90, then at 80 and so on, until it is at most 1024
        // KB.
        while (baos.toByteArray().length / 1024>maxSize*1024) {  //循环判断压缩后图片是否大于maxSize MB,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap;
    }
}
