/*
 * Fetches up to three bitmaps for one noble danmaku (the avatar, the avatar decoration and the
 * first decoration icon) and tells a LoaderCallback when they are ready. startLoad builds a
 * NobleImageTask, whose constructor schedules a 10-second timeout on the main thread, starts each
 * load or marks its slot done when there is no URL, and then checks for completion. Every load
 * result marks its slot and calls notifyComplete. Whichever of notifyComplete and notifyTimeout
 * first finds its condition met reports the task, and the loaded flag blocks a second report.
 */
package com.duowan.kiwi.noble.impl.barrage;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.MsgCommDecoIcon;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.barrage.PowderElement;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.core.DanmakuInfo;
import app.core.ArrayUtils2;
import app.core.ListUtils;

public class NobleBarrageImageLoader {

    /**
     * Both configs decode to RGB_565 and deliver a Bitmap; only the primary one, used for the
     * avatar, asks for a circular image.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig sPrimaryDisplayConfig;
    public static final IImageLoaderStrategy.ImageDisplayConfig sSecondaryDisplayConfig;

    /**
     * A task reports only while this field still holds the callback it was created with, so
     * replacing the field silences tasks already running.
     */
    public LoaderCallback callback;

    static {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        ImageDecodeOptionsBuilder imageDecodeOptionsBuilder = new ImageDecodeOptionsBuilder();
        imageDecodeOptionsBuilder.setBitmapConfig(Bitmap.Config.RGB_565);
        ImageDecodeOptions decodeOptions = new ImageDecodeOptions(imageDecodeOptionsBuilder);
        builder.setDecodeOptions(decodeOptions);
        builder.setLoadAsBitmap(true);
        builder.setCircular(true);
        sPrimaryDisplayConfig = builder.build();

        IImageLoaderStrategy.ImageDisplayConfigBuilder builder1 = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        ImageDecodeOptionsBuilder imageDecodeOptionsBuilder1 = new ImageDecodeOptionsBuilder();
        imageDecodeOptionsBuilder1.setBitmapConfig(Bitmap.Config.RGB_565);
        ImageDecodeOptions decodeOptions1 = new ImageDecodeOptions(imageDecodeOptionsBuilder1);
        builder1.setDecodeOptions(decodeOptions1);
        builder1.setLoadAsBitmap(true);
        sSecondaryDisplayConfig = builder1.build();
    }

    public static IImageLoaderStrategy.ImageDisplayConfig getPrimaryDisplayConfig() {
        return sPrimaryDisplayConfig;
    }

    public static IImageLoaderStrategy.ImageDisplayConfig getSecondaryDisplayConfig() {
        return sSecondaryDisplayConfig;
    }

    public NobleBarrageImageLoader(LoaderCallback callback) {
        this.callback = callback;
    }

    public void startLoad(DanmakuInfo itemData,long startTime){
        // The task is not stored; its constructor starts the loads and the timeout, and results
        // arrive only through the callback.
        new NobleImageTask(itemData, startTime, callback);
    }

    public static LoaderCallback getCallback(NobleBarrageImageLoader loader) {
        return loader.callback;
    }

    public interface ImageLoadListener {

        void onLoadingComplete(Bitmap loadedImage);

        void onLoadingFail();

    }

    public interface LoaderCallback {

        void onLoadFinished(NobleImageTask task);

    }

    public class NobleImageTask {

        /**
         * Bitmaps are held weakly, so a getter can return null even after a successful load once
         * the bitmap has been collected.
         */
        public WeakReference<Bitmap> baseBitmap;

        public WeakReference<Bitmap> extraBitmap;

        public WeakReference<Bitmap> decoBitmap;

        /**
         * Each flag means its load has ended, successfully or not, or was never started because
         * its URL was empty.
         */
        public boolean baseLoaded;

        public boolean extraLoaded;

        public boolean decoLoaded;

        public WeakReference<LoaderCallback> callbackRef;

        /**
         * Set after the single report; both notify methods check it while holding the task's lock,
         * so onLoadFinished runs at most once per task.
         */
        public volatile boolean loaded;

        /**
         * 超时回调
         */
        public Runnable timeoutTask = new Runnable() {

            @Override
            public void run() {
                notifyTimeout();
            }
        };

        public List<PowderElement> elements;

        public DanmakuInfo itemData;

        public DanmakuInfo getItemData() {
            return itemData;
        }

        public List<PowderElement> getElements() {
            return elements;
        }

        public void setElements(List<PowderElement> ele) {
            elements = ele;
        }

        public NobleImageTask(final DanmakuInfo itemData, final long startTime, LoaderCallback callback) {
            this.callbackRef = new WeakReference<>(callback);
            this.itemData = itemData;
            // The timeout is posted before any load starts, so it is pending even if a load
            // finishes inside loadImage.
            BaseApp.runOnMainThreadDelayed(timeoutTask, 10000);

            if (!FP.empty(itemData.avatar)) {
                loadImage(itemData.avatar, new ImageLoadListener() {
                    @Override
                    public void onLoadingFail() {
                        baseLoaded = true;
                    }

                    @Override
                    public void onLoadingComplete(Bitmap loadedImage) {
                        baseLoaded = true;
                        baseBitmap = new WeakReference<Bitmap>(loadedImage);
                    }
                }, sPrimaryDisplayConfig);
            }else{
                baseLoaded = true;
            }

            if (!FP.empty(itemData.avatarDecorationUrl)) {
                loadImage(itemData.avatarDecorationUrl, new ImageLoadListener() {
                    @Override
                    public void onLoadingFail() {
                        extraLoaded = true;
                    }

                    @Override
                    public void onLoadingComplete(Bitmap loadedImage) {
                        extraLoaded = true;
                        extraBitmap = new WeakReference(loadedImage);
                    }
                }, sSecondaryDisplayConfig);
            }else{
                extraLoaded = true;
            }

            String url = getDecoUrl(itemData);
            if (!FP.empty(url)) {
                loadImage(url, new ImageLoadListener() {
                    @Override
                    public void onLoadingFail() {
                        decoLoaded = true;
                    }

                    @Override
                    public void onLoadingComplete(Bitmap loadedImage) {
                        decoLoaded = true;
                        decoBitmap = new WeakReference(loadedImage);
                    }
                }, sSecondaryDisplayConfig);
            }else{
                decoLoaded = true;
            }

            // This call covers the case where no load was started, for example no avatar, avatar
            // decoration or decoration URL. That case reports at once and cancels the timeout;
            // otherwise it returns until the last load ends.
            NobleImageTask.this.notifyComplete();

        }

        public Bitmap getBaseBitmap() {
            return null != baseBitmap ? baseBitmap.get() : null;
        }

        public Bitmap getExtraBitmap() {
            return null != extraBitmap ? extraBitmap.get() : null;
        }

        public Bitmap getDecoBitmap() {
            return null != decoBitmap ? decoBitmap.get() : null;
        }

        public final boolean isAllLoaded() {
            return baseLoaded && extraLoaded && decoLoaded;
        }

        /**
         * Runs on the main thread after 10 s. If loads are still pending, it reports the task
         * anyway with whatever bitmaps have arrived, so getters may return null, and loads
         * finishing later find loaded set and report nothing.
         */
        public final synchronized void notifyTimeout() {
            if (isAllLoaded() || loaded) {
                return;
            }
            KLog.error("NobleBarrageImageLoader", "download timeout, call loadFailed, msg:%s, avatar:%s", itemData.text,
                    itemData.avatar);
            LoaderCallback localCallback = callbackRef.get();
            if (null != localCallback && localCallback == getCallback(NobleBarrageImageLoader.this)) {
                localCallback.onLoadFinished(this);
            }
            loaded = true;
        }

        /**
         * Called after each load result and once from the constructor, and it cancels the timeout
         * before reporting. The weak callback must also equal the loader's current callback field;
         * loaded is set even when no report is made.
         */
        public final synchronized void notifyComplete() {
            if (!isAllLoaded() || loaded) {
                return;
            }
            BaseApp.removeRunOnMainThread(timeoutTask);
            LoaderCallback localCallback = callbackRef.get();
            if (null != localCallback && localCallback == getCallback(NobleBarrageImageLoader.this)) {
                localCallback.onLoadFinished(this);
            }
            loaded = true;
        }

        @Nullable
        public String getIconRightUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return "";
            } else {
                String[] ret = url.split("\\.");
                if (ret.length < 2) {
                    return "";
                } else {
                    String newFix = ArrayUtils2.getString(ret, ret.length - 2, "") + "_" + 8;
                    ArrayUtils2.set(ret, ret.length - 2, newFix);
                    StringBuilder sb = new StringBuilder(ArrayUtils2.getString(ret, 0, ""));

                    for (int i = 1; i < ret.length; ++i) {
                        sb.append(".").append(ArrayUtils2.getString(ret, i, ""));
                    }

                    return sb.toString();
                }
            }
        }

        /**
         * Unlike the outer item's version, this one uses the icon's sUrl and the local
         * getIconRightUrl, and it returns null unless the first decoration has view type 2.
         */
        @SuppressLint("AvoidExMethodDefaultNull") private String getDecoUrl(@NonNull DanmakuInfo itemData) {
            String s = null;
            if (itemData.decorations != null && itemData.decorations.size() > 0) {
                DecorationInfo cur = ListUtils.get(itemData.decorations,0,null);
                if (null != cur && cur.iViewType == 2) {
                    MsgCommDecoIcon decoIcon = WupHelper.parseJce(cur.vData, new MsgCommDecoIcon());
                    if (null != decoIcon && !FP.empty(decoIcon.sUrl)) {
                        s = NobleImageTask.this.getIconRightUrl(decoIcon.sUrl);
                    }
                }
            }
            return s;
        }

        /**
         * Each outcome first lets the listener set its slot flag and only then calls
         * notifyComplete, so the completion check sees the updated flag; failures are logged
         * before either step.
         */
        public final void loadImage(String url, final ImageLoadListener listener, IImageLoaderStrategy.ImageDisplayConfig config){
            ImageLoader.getInstance().loaderImage(url, config,new IImageLoaderStrategy.BitmapLoadListener() {
                @Override
                public void onLoadingFail(String message) {
                    KLog.error("NobleBarrageImageLoader",message);
                    listener.onLoadingFail();
                    NobleImageTask.this.notifyComplete();
                }

                @Override
                public void onLoadingComplete(Bitmap loadedImage) {
                    // A null bitmap on success is treated as a failed load, so the slot is still
                    // marked as loaded.
                    if(null != loadedImage) {
                        listener.onLoadingComplete(loadedImage);
                    } else {
                        listener.onLoadingFail();
                    }
                    NobleImageTask.this.notifyComplete();
                }
            });
        }
    }
}
