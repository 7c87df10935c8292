/*
 * Loads an emoticon image asynchronously through ImageLoaderProxy, with 4dp rounded corners when
 * asked, and on success stores its bitmap in the LruCache passed in, which DefaultSmile supplies
 * as its bitmapCache. The span variant also places a CenteredImageSpan2 over the given text range
 * through a SpanSetter. Cache writes synchronize on the cache object, and failures are ignored.
 */
package com.duowan.live.base.smile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.LruCache;
import android.widget.ImageView;

import com.duowan.ark.ArkValue;
import com.dallevex.live.utils.image.ImageLoaderListener;

import app.core.CenteredImageSpan2;
import app.core.DisplayUtil;
import app.core.ImageLoaderProxy;
import app.core.SpanSetter;

public class EmoticonDynamicLoadUtil {


    /**
     * key must match the key the synchronous lookups build, so that a later call finds the cached
     * bitmap.
     */
    public static void tryToLoadIntoImage(LruCache<String, Bitmap> msCache, String key, ImageView smileView, Context context, String path, boolean isCorner) {
        int cornerSize = 0;
        if (isCorner) {
            cornerSize = DisplayUtil.dip2px(ArkValue.gContext, 4);
        }
        ImageLoaderProxy.getInstance().loadImageOnly(context
                , path, cornerSize, new ImageLoaderListener<Drawable>() {
                    @Override
                    public void onLoadSuccess(Drawable result) {
                        synchronized (msCache) {
                            BitmapDrawable drawable = (BitmapDrawable) result;
                            msCache.put(key, drawable.getBitmap());
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });

    }

    /**
     * Returns early when start or end is -1, which skips both the span and the cache write. The
     * span is always sized to DefaultSmile.smileSize with alignment 3; isHorSmile only sets the
     * corner radius.
     */
    public static void tryToLoadIntoSpan(LruCache<String, Bitmap> msCache, String path, String key, Context context, int start, int end, SpanSetter spanContext, boolean isHorSmile) {
        int cornerSize = 0;
        if (isHorSmile) {
            cornerSize = DisplayUtil.dip2px(ArkValue.gContext, 4);
        }
        ImageLoaderProxy.getInstance().loadImageOnly(context
                , path, cornerSize, new ImageLoaderListener<Drawable>() {
                    @Override
                    public void onLoadSuccess(Drawable result) {
                        if (start == -1 || end == -1) {
                            return;
                        }
                        int size = DefaultSmile.smileSize;
                        result.setBounds(0, 0, size, size);
                        CenteredImageSpan2 imageSpan = new CenteredImageSpan2(result, 3);
                        spanContext.setRelativeSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        synchronized (msCache) {
                            // The cast assumes the loader delivers a BitmapDrawable.
                            BitmapDrawable drawable = (BitmapDrawable) result;
                            msCache.put(key, drawable.getBitmap());
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });

    }

}
