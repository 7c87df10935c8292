/*
 * Decodes background bitmaps from Android resource ids via BitmapCache, either on the caller's
 * thread or in a ThreadUtils background task. The async path caches a drawable under TAG plus the
 * id and then reports to the listener. It reports only when that id is still the latest one
 * requested, so a newer request silences older ones.
 */
package com.duowan.kiwi.filter.bg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.IdRes;

import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.image.BitmapCache;

import app.core.AppUtils3;
import app.core.BitmapUtils2;
import app.core.RecycleBitmapDrawable;

public class ResBackgroundBitmap implements IBackgroundBitmap<Integer> {
    public static final String TAG = "ResBackgroundBitmap";
    public OnBitmapListener mBitmapListener;
    /**
     * Volatile because the background task reads it to compare against its own id.
     */
    public volatile Integer mResId;

    public void setBitmapListener(OnBitmapListener listener) {
        mBitmapListener = listener;
    }

    @Override
    public Bitmap onProduceBitmap(@IdRes Integer param) {
        return BitmapCache.getInstance().decodeBitmapFromResId(param);
    }

    @Override
    public void onProduceBitmapAsync(final Context context, Integer param) {
        // Written before the task starts, so a task for an earlier id sees a different value when
        // it finishes.
        mResId = param;

        ThreadUtils.runAsync(() -> {
            Bitmap bitmap = BitmapCache.getInstance().decodeBitmapFromResId(param);
            if (bitmap != null) {
                //add to bitmap cache.
                BitmapDrawable drawable;
                if (AppUtils3.isApi11OrAbove()) {
                    drawable = new BitmapDrawable(context.getResources(), bitmap);
                } else {
                    drawable = new RecycleBitmapDrawable(context.getResources(), bitmap);
                }
                // Caching happens even for a stale result, so a superseded decode still fills the
                // cache.
                BitmapUtils2.addBitmapToCache2(key() + param, drawable);
                // Compared with equals rather than ==, because two boxed ids with the same value
                // need not be the same object. The listener runs on the background thread.
                if (mBitmapListener != null && param.equals(mResId)) {
                    mBitmapListener.onLoadComplete(bitmap);
                }
            } else {
                if (mBitmapListener != null && param.equals(mResId)) {
                    mBitmapListener.onLoadFail("decode bitmap from ResId fail");
                }
            }
        });
    }

    @Override
    public String key() {
        return TAG;
    }
}
