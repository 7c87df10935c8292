/*
 * Produces a background bitmap from a file path, either directly through BitmapCache or
 * asynchronously through ImageLoader, which reports back to this object. mFileName holds the
 * latest async request. Both callbacks forward a result only when its url equals that path, so
 * results for superseded paths are dropped. The listener is read when a callback arrives, not when
 * the request starts.
 */
package com.duowan.kiwi.filter.bg;

import android.content.Context;
import android.graphics.Bitmap;

import com.duowan.biz.util.image.BitmapCache;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;

import app.core.ImageOptions2;

public class FileNameBackgroundBitmap implements IBackgroundBitmap<String>, IImageLoaderStrategy.BitmapLoadCheckUrlListener {
    public final String TAG = "FileNameBackgroundBitmap";

    public OnBitmapListener mBitmapListener;
    public volatile String mFileName;

    public FileNameBackgroundBitmap() {
    }

    @Override
    public void onLoadingComplete(Bitmap obj, String url) {
        // A url other than the latest request is stale. For example, after requesting a.png and
        // then b.png, the completion for a.png is ignored.
        if (mBitmapListener != null && url.equals(mFileName)) {
            mBitmapListener.onLoadComplete(obj);
        }
    }

    @Override
    public void onLoadingFail(String msg, String url) {
        if (mBitmapListener != null && url.equals(mFileName)) {
            mBitmapListener.onLoadFail(msg);
        }
    }

    public void setBitmapListener(OnBitmapListener bitmapListener) {
        this.mBitmapListener = bitmapListener;
    }

    @Override
    public Bitmap onProduceBitmap(String fileName) {
        return BitmapCache.getInstance().decodeBitmapFromFileName(fileName);
    }

    @Override
    public void onProduceBitmapAsync(Context context, String filePath) {
        // Stored before the load starts, so a callback for this path never compares against the
        // previous one.
        mFileName = filePath;
        ImageLoader.getInstance().loaderCheckImage(context, filePath, ImageOptions2.defaultConfig, this);
    }

    @Override
    public String key() {
        return TAG;
    }
}
