/*
 * Turns each gift message into a LoadTask that finds a barrage shade item, loads the sender's
 * avatar when one is given, and hands itself once to the loader's callback. Handing off happens
 * either through deliverReady, once the task is ready (no avatar URL, image loaded or load
 * failed), or through deliverPending, when a 10-second timeout on the main thread fires first
 * while the task is still not ready. The synchronized deliver methods and the finished flag keep
 * it to one delivery. The callback is held weakly and must still be the loader's own callback at
 * delivery time.
 */
package com.duowan.kiwi.props.impl.barrage;

import android.graphics.Bitmap;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.res.sync.IShadeResourceManager;
import com.duowan.kiwi.res.sync.ShadeType;
import com.duowan.kiwi.res.sync.entity.ShadeItem;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.List;

import app.core.GiftMessage2;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

/**
 * Load the image ，after the downloading is complete, tell the drawing thread,then draw it
 */
public class GiftBarrageImageLoader {

    /**
     * Decodes to RGB_565 with caching and progressive rendering; getDisplayConfig returns it for
     * avatar loads.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig HIGH_QUALITY_CONFIG;
    public static final IImageLoaderStrategy.ImageDisplayConfig DEFAULT_CONFIG;
    /**
     * Deliveries check this field by identity, so replacing it stops tasks created earlier from
     * reaching the new callback.
     */
    public LoaderCallback callback;

    public GiftBarrageImageLoader(LoaderCallback callback) {
        this.callback = callback;
    }

    public static IImageLoaderStrategy.ImageDisplayConfig getDisplayConfig() {
        return HIGH_QUALITY_CONFIG;
    }

    public void load(GiftMessage2 data) {
        // The task is not stored here; its constructor starts the lookup, timeout and image load,
        // and the timeout runnable and image listener keep it reachable.
        new LoadTask(data, callback);
    }

    static {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder> decodeOptionsBuilder = new ImageDecodeOptionsBuilder<>();
        ImageDecodeOptions decodeOptions = new ImageDecodeOptions(decodeOptionsBuilder.setBitmapConfig(Bitmap.Config.RGB_565));
        builder.setDecodeOptions(decodeOptions);
        builder.setCacheEnabled(true);
        builder.setProgressiveRendering(true);
        HIGH_QUALITY_CONFIG = builder.build();

        IImageLoaderStrategy.ImageDisplayConfigBuilder builder1 = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder> decodeOptionsBuilder1 = new ImageDecodeOptionsBuilder<>();
        ImageDecodeOptions decodeOptions1 = new ImageDecodeOptions(decodeOptionsBuilder1.setBitmapConfig(Bitmap.Config.RGB_565));
        builder1.setDecodeOptions(decodeOptions1);
        builder1.setCacheEnabled(true);
        DEFAULT_CONFIG = builder1.build();
    }

    public static LoaderCallback getCallback(GiftBarrageImageLoader loader) {
        return loader.callback;
    }

    public interface LoadListener {
        void onLoadingComplete(Bitmap resource);

        void onLoadingFail();
    }

    public interface LoaderCallback {
        void onTaskReady(LoadTask task);
    }

    public class LoadTask {
        /**
         * Held weakly, so the avatar may be collected before drawing and getBitmap can return
         * null.
         */
        public WeakReference<Bitmap> bitmapRef;
        public WeakReference<LoaderCallback> callbackRef;
        public List<PowderElement> elements;
        public GiftMessage2 source;

        /**
         * Set to true when there is no avatar URL, when the image loads, or when the load fails; a
         * null bitmap from the loader leaves it false.
         */
        public boolean ready;
        public ShadeItem shadeItem;

        // Delivers the task anyway if the image has not finished loading in time
        public Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                forwardTimeout(LoadTask.this);
            }
        };

        public void forwardTimeout(LoadTask task) {
            task.deliverPending();
        }

        public boolean setReady(LoadTask task, boolean ready) {
            task.ready = ready;
            return ready;
        }

        public WeakReference setBitmapRef(LoadTask task, WeakReference reference) {
            task.bitmapRef = reference;
            return reference;
        }

        public void forwardReady(LoadTask task) {
            task.deliverReady();
        }

        public void setElements(List<PowderElement> elements) {
            this.elements = elements;
        }

        /**
         * Volatile and set after the first delivery attempt, whether or not the callback was
         * actually invoked.
         */
        public volatile boolean finished;

        public LoadTask(GiftMessage2 data, LoaderCallback callback) {
            callbackRef = new WeakReference<>(callback);
            source = data;

            // A comboText that cannot be parsed falls back to 0L.
            shadeItem = ServiceCenter2.getService(IShadeResourceManager.class).shadeItem(ShadeType.BARRAGE.INSTANCE, ParseUtil2.parseLong(data.comboText, 0L), true);

            // After 10000 ms, deliverPending runs on the main thread unless deliverReady has
            // removed it first.
            BaseApp.runOnMainThreadDelayed(timeoutTask, 10000L);

            // With no avatar URL, the task is ready at once, so the forwardReady call below
            // delivers straight away and cancels the timeout.
            if (FP.empty(data.avatarUrl)) {
                ready = true;
            } else {
                loadImage(data.avatarUrl, new LoadListener() {
                    @Override
                    public void onLoadingComplete(Bitmap resource) {
                        setReady(LoadTask.this, true);
                        setBitmapRef(LoadTask.this, new WeakReference<>(resource));
                    }

                    @Override
                    public void onLoadingFail() {
                        setReady(LoadTask.this, true);
                    }
                }, getDisplayConfig());
            }

            // This runs even while the image is still loading. In that case ready is false and
            // deliverReady returns, and the image listener calls forwardReady again later. If the
            // loader has already answered synchronously, finished is true and this call does
            // nothing.
            forwardReady(this);
        }

        public final void loadImage(String url, LoadListener listener, IImageLoaderStrategy.ImageDisplayConfig config) {
            ImageLoader.getInstance().loaderImage(url, config, new IImageLoaderStrategy.BitmapLoadListener() {
                @Override
                public void onLoadingComplete(Bitmap bitmap) {
                    // A null bitmap calls neither the listener nor forwardReady, so the task stays
                    // not ready and only the timeout delivers it, without an avatar.
                    if (bitmap != null) {
                        listener.onLoadingComplete(bitmap);
                        forwardReady(LoadTask.this);
                    }
                }

                @Override
                public void onLoadingFail(String failReason) {
                    KLog.error("GiftBarrageImageLoader", failReason);
                    // A failed load still counts as ready, so the task is delivered without a
                    // bitmap.
                    listener.onLoadingFail();
                    forwardReady(LoadTask.this);
                }
            });
        }

        public Bitmap getBitmap() {
            if (bitmapRef != null) {
                return bitmapRef.get();
            }
            return null;
        }

        public final boolean isReady() {
            return ready;
        }

        public List<PowderElement> getElements() {
            return elements;
        }

        public final synchronized void deliverPending() {
            // A ready task returns here, leaving delivery to deliverReady; being synchronized with
            // deliverReady prevents two deliveries of the same task.
            if (isReady()) {
                return;
            }
            if (finished) {
                return;
            }

            LoaderCallback loaderCallback = callbackRef.get();
            // If the loader's callback has been replaced or collected, the task is marked finished
            // without being delivered.
            if (loaderCallback != null && loaderCallback == getCallback(GiftBarrageImageLoader.this)) {
                loaderCallback.onTaskReady(this);
            }

            finished = true;
        }

        public final synchronized void deliverReady() {
            if (!isReady()) {
                return;
            }
            if (finished) {
                return;
            }
            // Cancels the pending timeout so deliverPending does not run later for a task that has
            // already been handed off.
            BaseApp.removeRunOnMainThread(timeoutTask);
            LoaderCallback loaderCallback = callbackRef.get();
            if (loaderCallback != null && loaderCallback == getCallback(GiftBarrageImageLoader.this)) {
                loaderCallback.onTaskReady(this);
            }

            finished = true;
        }
    }
}
