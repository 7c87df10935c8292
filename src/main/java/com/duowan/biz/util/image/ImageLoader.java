/*
 * Wraps one static FrescoImageLoader behind a lazily created singleton that implements the same
 * IImageLoaderStrategy interface, and forwards each call to that delegate unchanged. The
 * constructor pushes BitmapCache parameters (35% memory cache) before any load runs. The delegate
 * comes from the nested RequestHolder, so it is built on first use of RequestHolder. init is the
 * one method with logic of its own: it lets the delegate initialize only once per ImageLoader
 * instance. Callers are expected to call getInstance().init(...) before loading, though nothing
 * here enforces that.
 */
package com.duowan.biz.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.duowan.ark.ui.BaseActivity;
import com.duowan.biz.util.callback.ICallBack;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import app.core.ImageLoaderConfig;

/**
 * Holds no image state of its own apart from the init flag; everything else lives in the shared
 * delegate.
 */
public class ImageLoader implements IImageLoaderStrategy {
    /**
     * Set by getInstance on first call. The field is public and not final, so other code can also
     * replace or null it.
     */
    public static ImageLoader sInstance;

    /**
     * Becomes true only after the delegate's init returns normally. If that init throws, the flag
     * stays false and a later init call tries again.
     */
    public volatile boolean mInit = false;

    /**
     * Reading RequestHolder.request triggers loading of the holder class on first access, which
     * constructs the FrescoImageLoader then. The same object is returned to every ImageLoader
     * instance.
     */
    private IImageLoaderStrategy getImageRequest() {
        return RequestHolder.request;
    }

    /**
     * Synchronized so two threads calling at once cannot each see null and build two instances.
     */
    public static synchronized ImageLoader getInstance() {
        if (sInstance == null) {
            sInstance = new ImageLoader();
        }
        return sInstance;
    }

    @Override
    public boolean canAllowAutoPlay() {
        // Every override below only forwards to the delegate. Any validation, threading or null
        // handling comes from FrescoImageLoader, not this class.
        return this.getImageRequest().canAllowAutoPlay();
    }

    @Override
    public void clearAllCache() {
        this.getImageRequest().clearAllCache();
    }

    @Override
    public void clearImageTag(SimpleDraweeView view) {
        this.getImageRequest().clearImageTag(view);
    }

    @Override
    public void clearMemoryCache() {
        this.getImageRequest().clearMemoryCache();
    }

    @Override
    public void clearUrlCache(String url) {
        // The url is passed through as given, with no normalization, so it must match the form
        // used when the image was cached.
        this.getImageRequest().clearUrlCache(url);
    }

    @Override
    public void debugLog(boolean enable) {
        this.getImageRequest().debugLog(enable);
    }

    @Override
    public void displayImage(String url, SimpleDraweeView view) {
        this.getImageRequest().displayImage(url, view);
    }

    @Override
    public long getInterceptEncodeSize() {
        return this.getImageRequest().getInterceptEncodeSize();
    }

    @Override
    public float getInterceptMemoryScreenFactor() {
        return this.getImageRequest().getInterceptMemoryScreenFactor();
    }

    @Override
    public long getInterceptMemorySize() {
        return this.getImageRequest().getInterceptMemorySize();
    }

    @Override
    public synchronized void init(Context context, ICallBack.ImgMonitorCallBack monitorCallBack, ImageLoaderConfig initConfig) {
        if (this.mInit) {
            return;
        }

        // The delegate is initialized before the flag is set, so no caller sees mInit true while
        // initialization is still running.
        this.getImageRequest().init(context, monitorCallBack, initConfig);
        this.mInit = true;
    }

    @Override
    public boolean isInCache(String url, IImageLoaderStrategy.ImageDisplayConfig config) {
        // The config is forwarded, so the same url can report differently under different display
        // configs if the delegate takes the config into account.
        return this.getImageRequest().isInCache(url, config);
    }

    @Override
    public Bitmap loadImageForMemoryCache(Context context, String url, String extra, IImageLoaderStrategy.ImageDisplayConfig config) {
        return this.getImageRequest().loadImageForMemoryCache(context, url, extra, config);
    }

    @Override
    public Bitmap loadImageForMemoryCacheFetchFromNetInBGThread(Context context, String url, String extra, IImageLoaderStrategy.ImageDisplayConfig config) {
        return this.getImageRequest().loadImageForMemoryCacheFetchFromNetInBGThread(context, url, extra, config);
    }

    @Override
    public Bitmap loadImageLocalSync(Context context, String url, IImageLoaderStrategy.ImageDisplayConfig config) {
        return this.getImageRequest().loadImageLocalSync(context, url, config);
    }

    @Override
    public void loaderCheckImage(Context context, String url, IImageLoaderStrategy.ImageDisplayConfig config, IImageLoaderStrategy.BitmapLoadCheckUrlListener listener) {
        this.getImageRequest().loaderCheckImage(context, url, config, listener);
    }

    @Override
    public void loaderImage(String url, IImageLoaderStrategy.ImageDisplayConfig config, IImageLoaderStrategy.BitmapLoadListener listener) {
        this.getImageRequest().loaderImage(url, config, listener);
    }

    @Override
    public void loaderImageToLocalCache(String url, IImageLoaderStrategy.ImageDisplayConfig config) {
        this.getImageRequest().loaderImageToLocalCache(url, config);
    }

    @Override
    public void pause() {
        // pause and resume only forward, so pairing them correctly is left to callers.
        this.getImageRequest().pause();
    }

    @Override
    public void prefetchBitmap(String url, IImageLoaderStrategy.ImageDisplayConfig config) {
        this.getImageRequest().prefetchBitmap(url, config);
    }

    @Override
    public void resume() {
        this.getImageRequest().resume();
    }

    @Override
    public void setEnableAutoSwitchImgUrl(boolean enable) {
        this.getImageRequest().setEnableAutoSwitchImgUrl(enable);
    }

    @Override
    public void setInterceptEncodeSize(long size) {
        // Intercept thresholds are stored in the delegate, so a value set here is shared by every
        // user of the singleton.
        this.getImageRequest().setInterceptEncodeSize(size);
    }

    @Override
    public void setInterceptMemoryScreenFactor(float factor) {
        this.getImageRequest().setInterceptMemoryScreenFactor(factor);
    }

    @Override
    public void setInterceptMemorySize(long size) {
        this.getImageRequest().setInterceptMemorySize(size);
    }

    @Override
    public void setIsLowPerformanceDevice(boolean isLowPerformanceDevice) {
        this.getImageRequest().setIsLowPerformanceDevice(isLowPerformanceDevice);
    }

    @Override
    public void displayImage(String url, SimpleDraweeView view, IImageLoaderStrategy.ImageLoadListener listener) {
        this.getImageRequest().displayImage(url, view, listener);
    }

    @Override
    public Bitmap loadImageLocalSync(Context context, String url) {
        return this.getImageRequest().loadImageLocalSync(context, url);
    }

    @Override
    public void loaderImage(String url, IImageLoaderStrategy.ImageDisplayConfig config, IImageLoaderStrategy.BitmapLoadListener listener, boolean flag) {
        // The extra boolean is passed through unread.
        this.getImageRequest().loaderImage(url, config, listener, flag);
    }

    @Override
    public void prefetchBitmap(String url, IImageLoaderStrategy.ImageDisplayConfig config, SimpleDraweeView view, @NonNull IImageLoaderStrategy.ImageLoadListener listener) {
        this.getImageRequest().prefetchBitmap(url, config, view, listener);
    }

    @Override
    public void displayImage(String url, SimpleDraweeView view, IImageLoaderStrategy.ImageDisplayConfig config) {
        this.getImageRequest().displayImage(url, view, config);
    }

    @Override
    public Bitmap loadImageLocalSync(Context context, String url, String extra) {
        return this.getImageRequest().loadImageLocalSync(context, url, extra);
    }

    @Override
    public void loaderImage(View view, String url, IImageLoaderStrategy.ImageDisplayConfig config, IImageLoaderStrategy.BitmapLoadListener listener) {
        this.getImageRequest().loaderImage(view, url, config, listener);
    }

    @Override
    public void displayImage(String url, SimpleDraweeView view, IImageLoaderStrategy.ImageDisplayConfig config, IImageLoaderStrategy.ImageLoadListener listener) {
        this.getImageRequest().displayImage(url, view, config, listener);
    }

    @Override
    public Bitmap loadImageLocalSync(Context context, String url, String extra, IImageLoaderStrategy.ImageDisplayConfig config) {
        return this.getImageRequest().loadImageLocalSync(context, url, extra, config);
    }

    @Override
    public void loaderImage(BaseActivity activity, String url, IImageLoaderStrategy.ImageDisplayConfig config, IImageLoaderStrategy.BitmapLoadListener listener) {
        this.getImageRequest().loaderImage(activity, url, config, listener);
    }

    @Override
    public void displayImage(String url, String extra, SimpleDraweeView view, IImageLoaderStrategy.ImageDisplayConfig config) {
        this.getImageRequest().displayImage(url, extra, view, config);
    }

    @Override
    public List<Bitmap> loadImageLocalSync(Context context, List<String> urls, IImageLoaderStrategy.ImageDisplayConfig config) {
        return this.getImageRequest().loadImageLocalSync(context, urls, config);
    }

    @Override
    public void loaderImage(Fragment fragment, String url, IImageLoaderStrategy.ImageDisplayConfig config, IImageLoaderStrategy.BitmapLoadListener listener) {
        this.getImageRequest().loaderImage(fragment, url, config, listener);
    }

    @Override
    public void displayImage(String url, String extra, SimpleDraweeView view, IImageLoaderStrategy.ImageDisplayConfig config, IImageLoaderStrategy.ImageLoadListener listener, boolean flag) {
        this.getImageRequest().displayImage(url, extra, view, config, listener, flag);
    }

    @Override
    public void displayImage(String url, SimpleDraweeView view, IImageLoaderStrategy.ImageDisplayConfig config, IImageLoaderStrategy.ImageLoadListener listener, boolean flag) {
        this.getImageRequest().displayImage(url, view, config, listener, flag);
    }

    /**
     * Public, so new ImageLoader() can bypass the singleton, and each such call runs
     * BitmapCache.initParams again with the same parameters.
     */
    public ImageLoader() {
        BitmapCache.ImageCacheParams params = new BitmapCache.ImageCacheParams();
        // 0.35F is passed to setMemCacheSizePercent, so the memory cache is set to 35% of whatever
        // base BitmapCache measures against.
        params.setMemCacheSizePercent(0.35F);
        BitmapCache.initParams(params);
    }

    // Holds the Fresco-backed loader that all calls are delegated to
    public static class RequestHolder {
        /**
         * Static final, so it is created once per class loader and shared by all ImageLoader
         * instances.
         */
        public static final FrescoImageLoader request = new FrescoImageLoader();
    }
}
