/*
 * Routes a background request to the resource-id producer or the file-name producer by the
 * parameter's runtime type. produceBitmap decodes on the calling thread, keeps the bitmap in
 * mBitmap and caches a drawable under the producer key plus the parameter. produceBitmapAsync
 * hands the request and listener to a producer and returns at once. Both methods share mLastParam,
 * so resetStatus is needed before the same parameter can be requested asynchronously again.
 */
package com.duowan.kiwi.filter.bg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Pair;

import androidx.annotation.Keep;

import com.duowan.ark.ArkUtils;

import app.core.AppUtils3;
import app.core.BitmapUtils2;
import app.core.RecycleBitmapDrawable;

@Keep
public class LiveBackgroundHelper {
    public ResBackgroundBitmap mResBackgroundBitmap;
    public FileNameBackgroundBitmap mFileNameBackgroundBitmap;

    public Object mLastParam;
    public Bitmap mBitmap;

    public LiveBackgroundHelper() {
        mResBackgroundBitmap = new ResBackgroundBitmap();
        mFileNameBackgroundBitmap = new FileNameBackgroundBitmap();
    }

    /**
     * Also true when no bitmap has been produced yet, which makes produceBitmap decode.
     */
    public boolean bitmapIsRecycle() {
        return mBitmap == null || mBitmap.isRecycled();
    }

    /**
     * The pair's Boolean is always true when a pair is returned, and a failed decode still yields
     * a pair holding a null bitmap. Null is returned only for a null or unsupported parameter.
     */
    public Pair<Boolean, Bitmap> produceBitmap(Context context, Object param) {
        if (param == null) {
            ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("param can not be null!"));
            return null;
        }
        // A repeated parameter whose bitmap is still live returns the current bitmap
        // without decoding.
        if (param.equals(mLastParam) && !bitmapIsRecycle()) {
            return Pair.create(true, mBitmap);
        }
        // Recorded before decoding; a later call with the same parameter decodes again
        // if this decode returned null.
        mLastParam = param;
        Class paramClazz = param.getClass();
        // The class of a boxed object is never primitive, so in practice only the Integer.class
        // test selects this branch.
        if (paramClazz.isPrimitive() && paramClazz == int.class || paramClazz.isAssignableFrom(Integer.class)) {
            mBitmap = mResBackgroundBitmap.onProduceBitmap((Integer) param);
            BitmapDrawable drawable;
            if (AppUtils3.isApi11OrAbove()) {
                drawable = new BitmapDrawable(context.getResources(), mBitmap);
            } else {
                drawable = new RecycleBitmapDrawable(context.getResources(), mBitmap);
            }
            // The cache key is the producer key with the id appended, for example
            // "ResBackgroundBitmap42" for id 42.
            BitmapUtils2.addBitmapToCache2(mResBackgroundBitmap.key() + (Integer) param, drawable);
        } else if (paramClazz.isAssignableFrom(String.class)) {
            mBitmap = mFileNameBackgroundBitmap.onProduceBitmap((String) param);
            BitmapDrawable drawable;
            if (AppUtils3.isApi11OrAbove()) {
                drawable = new BitmapDrawable(context.getResources(), mBitmap);
            } else {
                drawable = new RecycleBitmapDrawable(context.getResources(), mBitmap);
            }
            BitmapUtils2.addBitmapToCache2(mFileNameBackgroundBitmap.key() + param, drawable);
        } else {
            ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("param must be resId or fileName"));
            return null;
        }
        return Pair.create(true, mBitmap);
    }

    public void produceBitmapAsync(Context context, Object param, IBackgroundBitmap.OnBitmapListener listener) {
        if (param == null) {
            ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("param can not be null!"));
            return;
        }
        // Unlike produceBitmap, a repeated parameter returns here without checking the bitmap, and
        // the new listener is not registered.
        if (param.equals(mLastParam)) {
            return;
        }
        // Recorded before the producer starts, so repeating this parameter is ignored even while
        // the load is still running.
        mLastParam = param;
        Class paramClazz = param.getClass();
        if (paramClazz.isPrimitive() && paramClazz == int.class || paramClazz.isAssignableFrom(Integer.class)) {
            mResBackgroundBitmap.setBitmapListener(listener);
            mResBackgroundBitmap.onProduceBitmapAsync(context, (Integer) param);
        } else if (paramClazz.isAssignableFrom(String.class)) {
            mFileNameBackgroundBitmap.setBitmapListener(listener);
            mFileNameBackgroundBitmap.onProduceBitmapAsync(context, (String) param);
        } else {
            ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("param must be resId or fileName"));
            return;
        }
    }

    /**
     * Only the remembered parameter is cleared; mBitmap keeps its value.
     */
    public void resetStatus() {
        mLastParam = null;
    }
}
