/*
 * Loads up to three decoration bitmaps (head, tail and background) for one styled barrage item and
 * reports the item through a LoaderCallback. Each addDownloadTask builds a DownloadTask. Its
 * constructor starts a main-thread timeout, derives the three URLs, and then either marks each
 * slot done or hands its URL to ImageLoader. Every load result sets its slot flag and calls
 * tryCallback. Delivery comes from tryCallback once all three flags are set, or from timeUp if the
 * timeout fires first, and the synchronized mHasCallback check lets only the first of these
 * through.
 */
package com.duowan.kiwi.barrage.api;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.duowan.HUYA.EffectsMessengerSimpleStyleItem;
import com.duowan.HUYA.EffectsMessengerStyleInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;

public class BarrageDecoLoader {

    public static final String TAG = "BarrageDecoLoader";
    /**
     * Delay after which mTimerRunnable reports a task with whatever has loaded so far; it is
     * scheduled when the task starts.
     */
    public static final int NOBLE_LOADER_TIME_OUT = 10000;
    /**
     * Callback given to every task this loader creates; a task delivers only while its weakly held
     * callback is still this same object, so reassigning this field silences tasks already
     * started.
     */
    public LoaderCallback mLoaderCallback;
    // 以 RGB_565 解码装饰图片
    public static final IImageLoaderStrategy.ImageDisplayConfig IMAGE_OPTIONS;

    static {
        // Built once in the static block and passed to every addTask call, so all decorations
        // share one decode setup.
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565).build());
        builder.setLoadAsBitmap(true);
        IMAGE_OPTIONS = builder.build();
    }


    public BarrageDecoLoader(LoaderCallback loaderCallback) {
        mLoaderCallback = loaderCallback;
    }


    public void addDownloadTask(EffectsMessengerSimpleStyleItem item, long pid) {
        // The task is not kept here; it starts loading in its constructor and reaches the caller
        // only through LoaderCallback.loadComplete.
        new DownloadTask(item, pid, mLoaderCallback);
    }

    /**
     * Per-slot hook used inside DownloadTask: completion stores the bitmap and sets the slot flag,
     * while failure sets only the flag, so a failed image still counts as finished.
     */
    public static interface TaskResut {

        void onLoadingComplete(Bitmap bitmap);

        void onLoadingFail();
    }

    public static interface LoaderCallback {

        void loadComplete(DownloadTask task);
    }

    public class DownloadTask {

        /**
         * Set after the first delivery attempt, even when the callback was gone; timeUp and
         * tryCallback both check it under the task's lock, so loadComplete runs at most once per
         * task.
         */
        public volatile boolean mHasCallback;
        public EffectsMessengerSimpleStyleItem mStyleItem;
        public WeakReference<LoaderCallback> mLoaderCallbackRef;

        /**
         * Each slot flag means finished (loaded, failed or skipped), not successfully loaded;
         * isAllOk needs all three.
         */
        public boolean mDecoStartOk;
        public boolean mDecoEndOk;
        public boolean mDecoBgOk;
        public String startDecoUrl;
        public String endDecoUrl;
        public String bgUrl;

        /**
         * Bitmaps are held weakly, so the getters can return null once a bitmap has been
         * collected.
         */
        public WeakReference<Bitmap> mStartBitmapRef;
        public WeakReference<Bitmap> mEndBitmapRef;
        public WeakReference<Bitmap> mBgBitmapRef;
        public volatile long mPid;
        public Runnable mTimerRunnable;

        private DownloadTask(EffectsMessengerSimpleStyleItem item, long pid, LoaderCallback loaderCallback) {
            // The timer is scheduled before anything else, so a task whose loads never answer is
            // still reported after NOBLE_LOADER_TIME_OUT ms.
            mTimerRunnable = new Runnable() {
                @Override
                public void run() {
                    timeUp();
                }
            };
            BaseApp.runOnMainThreadDelayed(mTimerRunnable, NOBLE_LOADER_TIME_OUT);
            mLoaderCallbackRef = new WeakReference<LoaderCallback>(loaderCallback);
            mPid = pid;
            mStyleItem = item;
            // tStyleInfo is dereferenced without a check, so the item must carry style info.
            final EffectsMessengerStyleInfo tInfo = item.tStyleInfo;
            // 图片地址
            if (!TextUtils.isEmpty(tInfo.sHeadIcon)) {
                // Each non-empty URL has its "<ua>" placeholder replaced with "8"; an empty field
                // leaves the URL null, which the checks below treat as nothing to load.
                startDecoUrl = tInfo.sHeadIcon.replace("<ua>", "8");
            }

            if (!TextUtils.isEmpty(tInfo.sTailIcon)) {
                endDecoUrl = tInfo.sTailIcon.replace("<ua>", "8");
            }

            if (!TextUtils.isEmpty(tInfo.sBackground)) {
                bgUrl = tInfo.sBackground.replace("<ua>", "8");
            }

            // 开始下载，webp 格式的首尾装饰不在这里下载
            if (FP.empty(startDecoUrl) || startDecoUrl.endsWith("webp")) {
                // A missing head URL, or one ending in "webp", counts as done at once and leaves
                // mStartBitmapRef null, so getStartDecoBitmap returns null for it.
                mDecoStartOk = true;
            } else {
                addTask(startDecoUrl, new TaskResut() {
                    @Override
                    public void onLoadingComplete(Bitmap loadedImage) {
                        mDecoStartOk = true;
                        mStartBitmapRef = new WeakReference<Bitmap>(loadedImage);
                    }

                    @Override
                    public void onLoadingFail() {
                        mDecoStartOk = true;
                    }
                }, IMAGE_OPTIONS);
            }

            if (FP.empty(endDecoUrl) || endDecoUrl.endsWith("webp")) {
                mDecoEndOk = true;
            } else {
                addTask(endDecoUrl, new TaskResut() {
                    @Override
                    public void onLoadingComplete(Bitmap loadedImage) {
                        mDecoEndOk = true;
                        mEndBitmapRef = new WeakReference<Bitmap>(loadedImage);
                    }

                    @Override
                    public void onLoadingFail() {
                        mDecoEndOk = true;
                    }
                }, IMAGE_OPTIONS);
            }

            // Unlike head and tail, the background is loaded whatever its extension; only an empty
            // URL skips it.
            if (FP.empty(bgUrl)) {
                mDecoBgOk = true;
            } else {
                addTask(bgUrl, new TaskResut() {
                    @Override
                    public void onLoadingComplete(Bitmap loadedImage) {
                        mDecoBgOk = true;
                        mBgBitmapRef = new WeakReference<Bitmap>(loadedImage);
                    }

                    @Override
                    public void onLoadingFail() {
                        mDecoBgOk = true;
                    }
                }, IMAGE_OPTIONS);
            }
            // Covers the case where no slot started a load (all URLs empty or webp): no listener
            // would ever call tryCallback, and the item would otherwise wait for the timeout.
            tryCallback();
        }

        /**
         * Returns null when the slot was skipped or failed, or when its bitmap has been collected.
         */
        public Bitmap getStartDecoBitmap() {
            return mStartBitmapRef != null ? mStartBitmapRef.get() : null;
        }

        public Bitmap getEndDecoBitmap() {
            return mEndBitmapRef != null ? mEndBitmapRef.get() : null;
        }

        public Bitmap getBgBitmap() {
            return mBgBitmapRef != null ? mBgBitmapRef.get() : null;
        }

        public EffectsMessengerSimpleStyleItem getStyleItem() {
            return mStyleItem;
        }

        public long getPid() {
            return mPid;
        }

        public String getStartDecoUrl() {
            return startDecoUrl;
        }

        public String getEndDecoUrl() {
            return endDecoUrl;
        }

        private boolean isAllOk() {
            return mDecoStartOk && mDecoEndOk && mDecoBgOk;
        }

        /**
         * Each listener outcome first updates the slot through taskResut and then rechecks
         * completion.
         */
        private void addTask(String nUrl, final TaskResut taskResut, IImageLoaderStrategy.ImageDisplayConfig options) {
            ImageLoader.getInstance().loaderImage(nUrl, options, new IImageLoaderStrategy.BitmapLoadListener() {
                @Override
                public void onLoadingFail(String imageUri) {
                    KLog.error(TAG, imageUri);
                    taskResut.onLoadingFail();
                    tryCallback();
                }

                @Override
                public void onLoadingComplete(Bitmap loadedImage) {
                    // A null bitmap is ignored entirely: the slot stays pending, and only the
                    // timeout can then report the task.
                    if (loadedImage != null) {
                        taskResut.onLoadingComplete(loadedImage);
                        tryCallback();
                    }
                }
            });
        }

        /**
         * Reports whatever has loaded when the timeout fires first; if all slots are already
         * finished it returns and leaves delivery to tryCallback.
         */
        private synchronized void timeUp() {
            if (isAllOk()) {
                return;
            }
            if (!mHasCallback) {
                KLog.error(TAG, "download timeout, call loadFailed, startDecoUrl:%s, endDecoUrl:%s", startDecoUrl, endDecoUrl);
                LoaderCallback loaderCallback = mLoaderCallbackRef.get();
                // Delivery goes ahead only when the callback is still alive and is still the
                // loader's current one; mHasCallback is set even when delivery is skipped, so
                // later completions stay silent.
                if (loaderCallback != null && loaderCallback == mLoaderCallback) {
                    loaderCallback.loadComplete(this);
                }
                mHasCallback = true;
            }
        }

        private synchronized void tryCallback() {
            if (!isAllOk()) {
                return;
            }
            if (!mHasCallback) {
                // Cancels the pending timeout before delivering; timeUp's own mHasCallback check
                // would also stop a second call.
                BaseApp.removeRunOnMainThread(mTimerRunnable);
                LoaderCallback loaderCallback = mLoaderCallbackRef.get();
                if (loaderCallback != null && loaderCallback == mLoaderCallback) {
                    loaderCallback.loadComplete(this);
                }
                mHasCallback = true;
            }
        }

    }
}
