/*
 * Supplies the current frame of an animated WebP to a PowderElement and falls back to a static
 * bitmap. setAnimatedDrawable2 reads the frame count and per-frame durations from the drawable's
 * animation backend. It then starts a chain on a handler thread that draws each frame once onto a
 * capturing canvas and stores a copy under its frame index. createKey maps wall-clock time since
 * start into the loop to pick a frame index, and getBitmap looks it up in that cache. Until that
 * frame is cached, or while no drawable is set, getBitmap returns the static bitmap. Passing null
 * stops caching and clears the cache.
 */
package com.duowan.kiwi.base.emoticon.barrage;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.kiwi.barrage.PowderElement;
import com.facebook.fresco.animation.backend.AnimationInformation;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.BitmapCaptureCanvas;
import app.core.BitmapUtils2;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.ListUtils;

public class WebpBitmapProvider implements PowderElement.BitmapProvider<Integer> {
    public static final String TAG = "WebpBitmapProvider";

    public final String mWebpName;
    public final Bitmap mStaticBitmap;
    public AnimatedDrawable2 animatedDrawable2;
    public int frameCount = 0;
    /**
     * Durations in frame order; their sum is stored in loopDurationMs.
     */
    public final List<Long> frameDurationMsList = new ArrayList<>();
    public long loopDurationMs = 0;
    public long startTimeMs = 0;

    /**
     * Filled on the handler thread while getBitmap reads it, hence a concurrent map.
     */
    public final Map<Integer, Bitmap> frameIndexBitmapMap = new ConcurrentHashMap<>();
    public boolean frameCaching = false;
    /**
     * The canvas callback uses this as the map key, so it must name the frame being drawn before
     * drawFrame is called.
     */
    public int currentCachingFrameIndex = 0;
    // 仅用于取出当前 Frame 的 Bitmap 用
    public final Canvas fakeCanvas = new BitmapCaptureCanvas() {

        @Override
        public void onDrawBitmap(Bitmap bitmap) {
            // 缓存当前帧 Bitmap 的副本
            MapUtils.put(frameIndexBitmapMap, currentCachingFrameIndex, BitmapUtils2.copyBitmap(bitmap));
        }
    };

    public KHandlerThread handlerThread = new KHandlerThread("WebpBitmapProvider");
    public final Runnable cacheRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (WebpBitmapProvider.this) {
                // The chain ends when caching was cancelled, the drawable is gone, or every frame
                // has been cached.
                if (!frameCaching || animatedDrawable2 == null
                        || animatedDrawable2.getAnimationBackend() == null
                        || currentCachingFrameIndex >= frameCount) return;
                animatedDrawable2.getAnimationBackend().drawFrame(animatedDrawable2, fakeCanvas, currentCachingFrameIndex);
                currentCachingFrameIndex++;
                // Re-posting handles one frame per message, and removeCallbacks in
                // stopCachingBitmap can cancel the rest.
                handlerThread.post(cacheRunnable);
            }
        }
    };

    public WebpBitmapProvider(String webpName, Bitmap staticBitmap) {
        mWebpName = webpName;
        mStaticBitmap = staticBitmap;
    }

    private int getCurrentFrameIndex() {
        long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        // max(..., 1) avoids a modulo by zero when there are no frames.
        long loopDuration = MathUtils2.max(loopDurationMs, 1L);
        // With durations 100, 100 and 200 ms, the loop lasts 400 ms, so an elapsed time of 950 ms
        // maps to 150 ms.
        long loopTimestampMs = elapsedTimeMs % loopDuration;
        return getFrameNumberWithinLoop(loopTimestampMs);
    }

    /**
     * Adds durations until the sum passes the timestamp and returns the frame that crossed it. For
     * 150 ms with durations 100, 100, 200, the sum is 100 after frame 0 and 200 after frame 1, so
     * the result is 1. An empty list gives -1.
     */
    private int getFrameNumberWithinLoop(long loopTimestampMs) {
        int i = 0;
        long durationMsSum = 0;
        while (frameDurationMsList.size() > i) {
            Long durationMs = ListUtils.get(frameDurationMsList, i, 0L);
            if (durationMs != null)
                durationMsSum += durationMs;
            i++;
            if (loopTimestampMs < durationMsSum) {
                break;
            }
        }
        return i - 1;
    }

    private void startCachingBitmap() {
        // A restart first clears the old cache and pending work so frames of two drawables never
        // mix.
        if (frameCaching) {
            stopCachingBitmap();
        }
        frameCaching = true;
        currentCachingFrameIndex = 0;
        handlerThread.post(cacheRunnable);
    }

    private void stopCachingBitmap() {
        frameCaching = false;
        MapUtils.clear(frameIndexBitmapMap);
        handlerThread.removeCallbacks(cacheRunnable);
    }

    /**
     * Resets all timing state before reading the new drawable, so a null or invalid drawable
     * leaves zero frames and zero duration.
     */
    public synchronized void setAnimatedDrawable2(AnimatedDrawable2 animatedDrawable2) {
        this.animatedDrawable2 = animatedDrawable2;
        frameCount = 0;
        loopDurationMs = 0;
        ListUtils.clear(frameDurationMsList);
        startTimeMs = 0;
        boolean drawableValid = animatedDrawable2 != null && animatedDrawable2.getAnimationBackend() != null;
        if (drawableValid) {
            AnimationInformation animationInformation = animatedDrawable2.getAnimationBackend();
            frameCount = animationInformation.getFrameCount();
            for (int i = 0; i < frameCount; i++) {
                long durationMs = animationInformation.getFrameDurationMs(i);
                ListUtils.add(frameDurationMsList, durationMs);
                loopDurationMs += durationMs;
            }
            startCachingBitmap();
            // The clock starts only after caching is queued, so elapsed time counts from frame 0.
            startTimeMs = System.currentTimeMillis();
        } else {
            stopCachingBitmap();
        }
        KLog.info(TAG, "setAnimatedDrawable2, webpName: %s, animatedDrawable2: %s, drawableValid: %s", mWebpName, animatedDrawable2, drawableValid);
    }

    @Override
    public Integer createKey() {
        // Without a drawable there is no timing data, so the key is fixed at 0.
        if (animatedDrawable2 == null) return 0;
        return getCurrentFrameIndex();
    }

    @Override
    public Bitmap getBitmap(Integer key) {
        if (animatedDrawable2 == null) return mStaticBitmap;
        return MapUtils.get(frameIndexBitmapMap, key, mStaticBitmap);
    }
}
