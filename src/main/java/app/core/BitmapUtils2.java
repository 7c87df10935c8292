/*
 * Static helpers that store, clear and decode bitmaps through the shared BitmapCache singleton,
 * build new bitmaps that copy, rotate or mirror a source, and resize a view. None of the
 * transforms modifies its input. Each one returns null when given a null bitmap. Rotate and flip
 * also return null when the mutable copy or the transform cannot be made. Drawing or out-of-memory
 * failures are passed to ArkUtils.crashIfDebug rather than thrown from here.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.util.image.BitmapCache;

/**
 * bitmap 工具类
 */

public final class BitmapUtils2 {

    /**
     * 添加bitmap到内存缓存
     */
    public static void addBitmapToCache2(String url, BitmapDrawable bitmapDrawable) {
        BitmapCache.getInstance().addBitmapToCache(url, bitmapDrawable);
    }

    /**
     * 清空内存缓存
     */
    public static void clearBitmapCache() {
        BitmapCache.getInstance().clearCache();
    }

    /**
     * Copy bitmap.
     *
     * @param bitmap the bitmap
     * @return the bitmap
     */
    public static Bitmap copyBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap.Config config;
        // A bitmap can report a null config when its pixel format has no public Config value, so
        // ARGB_8888 is used to give createBitmap a valid format.
        if (bitmap.getConfig() != null) {
            config = bitmap.getConfig();
        } else {
            config = Bitmap.Config.ARGB_8888;
        }
        // The target is blank at the source's exact size, so drawing below with an identity Matrix
        // copies pixels one to one.
        Bitmap fart = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        try {
            Canvas canvas = new Canvas(fart);
            Paint paint = new Paint();
            canvas.drawBitmap(bitmap, new Matrix(), paint);
        } catch (Exception e) {
            // After a drawing failure the target bitmap is still returned, possibly blank or
            // partly drawn.
            ArkUtils.crashIfDebug("copyBitmap", e);
        }
        return fart;
    }

    /**
     * 解码bitmap
     */
    public static Bitmap decodeBitmap(byte[] buffer) {
        return BitmapCache.getInstance().decodeBitmapFromByteArray(buffer);
    }

    /**
     * 旋转一个Bitmap
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degress) {
        if (bitmap == null)
            return null;
        Matrix matrix = new Matrix();
        // Works on a mutable copy so the caller's bitmap is never changed; a failed copy makes the
        // method return null.
        Bitmap newBitmap = bitmap.copy(bitmap.getConfig(), true);
        if (newBitmap == null)
            return null;
        // Rotates about the centre, e.g. a 100x50 bitmap pivots at (50, 25); for 90 degrees
        // createBitmap sizes the result to the rotated bounds, 50x100.
        matrix.setRotate(degress, newBitmap.getWidth() / 2f, newBitmap.getHeight() / 2f);
        try {
            newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError ex) {
            ArkUtils.crashIfDebug("copyBitmap", ex);
            return null;
        }
        return newBitmap;
    }

    /**
     * flip a Bitmap
     */
    public static Bitmap flipHorizontal(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        Matrix matrix = new Matrix();
        Bitmap newBitmap = bitmap.copy(bitmap.getConfig(), true);
        if (newBitmap == null)
            return null;
        // Mirroring about x=0 maps pixels to negative x; createBitmap shifts the transformed
        // bounds back to the origin, so width and height are kept.
        matrix.postScale(-1, 1);
        try {
            newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError ex) {
            ArkUtils.crashIfDebug("copyBitmap", ex);
            return null;
        }
        return newBitmap;
    }

    /**
     * Set view size.
     *
     * @param v      the view
     * @param width  the width
     * @param height the height
     */
    public static void setViewSize(View v, int width, int height) {
        // A null view or a non-positive size leaves the view untouched; the view must already have
        // layout params.
        if (v != null && height > 0 && width > 0) {
            v.getLayoutParams().width = width;
            v.getLayoutParams().height = height;
            // Passing the same, now edited, params object back through setLayoutParams is what
            // requests a new layout.
            v.setLayoutParams(v.getLayoutParams());
        }
    }
}
