/*
 * Loads decoration images as bitmaps through the shared ImageLoader and keeps them in an in-memory
 * LRU cache bounded by total byte size. loadImage starts an asynchronous fetch whose success
 * callback stores the bitmap under its url and then notifies the caller's listener. getBitmap is
 * the synchronous lookup that later code can call with the same url. The cache and display config
 * are created once in the constructor and shared by all loads.
 */
package com.duowan.kiwi.base.barrage.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;

import java.lang.ref.WeakReference;

public class DecorImageLoader {

    public final LruCache<String, Bitmap> bitmapCache;
    public final IImageLoaderStrategy.ImageDisplayConfig displayConfig;

    public DecorImageLoader(final int maxSize) {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        // RGB_565 stores two bytes per pixel and drops alpha, so a 100x100 image costs 20000 bytes
        // in the cache instead of 40000 with ARGB_8888.
        ImageDecodeOptions options = new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565).build();
        builder.setDecodeOptions(options);
        builder.setLoadAsBitmap(true);
        displayConfig = builder.build();
        // maxSize is in megabytes
        bitmapCache = new LruCache<String, Bitmap>(maxSize * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                if (bitmap != null) {
                    return bitmap.getByteCount();
                }
                return 0;
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                // Logs only evictions made to free space. Explicit remove calls pass evicted as
                // false, and replacing puts pass a non-null newValue, so neither is logged.
                if (evicted && newValue == null) {
                    KLog.info("DecorImageLoader", "remove %s to make space", key);
                }
            }
        };
    }

    public static LruCache getCache(DecorImageLoader loader) {
        return loader.bitmapCache;
    }

    public final Bitmap getBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            try {
                Bitmap bitmap = this.bitmapCache.get(url);
                // A recycled bitmap can't be drawn, so its entry is dropped and null is returned,
                // which lets the caller load the url again.
                if (bitmap != null && !bitmap.isRecycled()) {
                    return bitmap;
                } else {
                    this.bitmapCache.remove(url);
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

    }

    public final void loadImage(final String url, IImageLoaderStrategy.BitmapLoadListener listener) {
        // The listener is held weakly so a pending load doesn't keep it reachable. If it is
        // collected first, the result is still cached but nobody is notified.
        final WeakReference<IImageLoaderStrategy.BitmapLoadListener> listenerRef = new WeakReference<>(listener);
        ImageLoader.getInstance().loaderImage(url, displayConfig,
                new IImageLoaderStrategy.BitmapLoadListener() {
                    @Override
                    public void onLoadingComplete(Bitmap bitmap) {
                        if(bitmap != null) {
                            // The bitmap is cached before the listener runs, so getBitmap(url)
                            // called inside the callback already finds it.
                            DecorImageLoader.getCache(DecorImageLoader.this).put(url, bitmap);
                            KLog.info("DecorImageLoader", "load image success : %s", url);
                            IImageLoaderStrategy.BitmapLoadListener listener = listenerRef.get();
                            if(listener != null) {
                                listener.onLoadingComplete(bitmap);
                            }
                        } else {
                            KLog.error("DecorImageLoader", "load image fail : %s", url);
                            IImageLoaderStrategy.BitmapLoadListener listener = listenerRef.get();
                            if(listener != null) {
                                listener.onLoadingFail("bitmap is null");
                            }
                        }
                    }
                    @Override
                    public void onLoadingFail(String s) {
                        KLog.error("DecorImageLoader", "load image fail : %s", url);
                        IImageLoaderStrategy.BitmapLoadListener listener = listenerRef.get();
                        if(listener != null) {
                            listener.onLoadingFail(s);
                        }
                    }
                });
    }
}
