/*
 * Fetches icons by URL in the background for later lookup from the bitmap and animated-frame
 * caches. downloadIcons removes already cached URLs from the caller's list in place. It then
 * queues one pool task for the rest, unless more than 100 batches are pending. The task decodes
 * WebP URLs into frame lists and other URLs into bitmaps, then lowers the pending count and
 * reports to the listener. The listener gets false for empty input or a refused batch, and true
 * when everything was cached or the task finished, even if single icons failed.
 */
package com.dallevex.messageboard.utils;

import android.app.Application;
import android.graphics.Bitmap;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.utils.IconBitmapCache;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.duowan.live.webp.WebpUtils;
import com.duowan.live.webp.bean.DrawableFrame;
import com.dallevex.live.animator.AnimateFrameCache;
import com.dallevex.mtp.utils.FP;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.CrashSafeListUtil;
import okhttp3.Response;
import app.core.ImageLoader2;
import app.core.OkGoClient;

/**
 * 图标下载：已在缓存中的跳过，其余在线程池中下载并放入缓存
 */
public class IconLoader {

    public static final String TAG = IconLoader.class.getSimpleName();

    /**
     * Counts batches queued but not yet finished. It is raised before a task is submitted and
     * lowered at the end of that task.
     */
    private AtomicInteger pendingCount = new AtomicInteger(0);


    /**
     * Time of the last log that logThrottled let through.
     */
    private long lastLogTime = 0;

    public static IconLoader getInstance() {
        return InstanceHolder.instance;
    }

    private void logThrottled(String content) {
        long curTime = System.currentTimeMillis();
        // A message is logged only if more than 5000 ms have passed since the last one. With logs
        // at 0 and 3000 ms, the second is dropped, while one at 6000 ms is kept.
        if (curTime - lastLogTime > 5000) {
            lastLogTime = curTime;
            L.info(content);
        }
    }

    public void downloadIcons(List<IconRequest> iconRequests, DownloadListener listener) {
        if (FP.empty(iconRequests)) {
            if (listener != null) {
                listener.onFinished(false);
            }
            logThrottled("download icon urls is empty");
            return;
        }
        // iterator.remove deletes from the list the caller passed in, so the list must be
        // modifiable and will hold only uncached requests afterwards.
        for (Iterator<IconRequest> iterator = CrashSafeListUtil.iterator(iconRequests); iterator.hasNext(); ) {
            IconRequest iconRequest = iterator.next();
            String url = iconRequest.url;
            // A URL found in either cache counts as already loaded.
            if (IconBitmapCache.getInstance().contains(url) || AnimateFrameCache.getInstance().containsBitmap(url)) {
                iterator.remove();
            }
        }
        // An input list that was non-empty but is now empty was fully cached, so this reports
        // true, unlike the empty-input case above.
        if (FP.empty(iconRequests)) {
            if (listener != null) {
                listener.onFinished(true);
            }
            logThrottled("download icon urls all in cache");
            return;
        }
        // Batches are refused only when more than 100 are pending. At 100 a new batch is still
        // accepted and brings the count to 101, and the next one is refused.
        if (pendingCount.get() > 100) {
            if (listener != null) {
                listener.onFinished(false);
            }
            logThrottled("download icon reach max count ignore");
            return;
        }
        pendingCount.getAndIncrement();
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                Application context = ArkValue.gContext;
                // Runs on a pool thread over the same filtered list, so the caller should not
                // change that list afterwards.
                for (IconRequest iconRequest : iconRequests) {
                    // WebP URLs go through OkGoClient and are decoded into frame lists. An empty
                    // frame list is not cached.
                    if (WebpUtils.isWebpUrl(iconRequest.url)) {
                        L.debug(TAG, "downloadIcons start download:" + iconRequest.url);
                        InputStream stream = null;
                        Response response = null;
                        try {
                            // The request is tagged with this Runnable instance.
                            response = OkGoClient.get(iconRequest.url).tag(this).execute();
                            if (response.body() != null) {
                                stream = response.body().byteStream();
                                List<DrawableFrame> frames = WebpUtils.webpToDrawableFrames(ArkValue.gContext, stream, iconRequest.url);
                                if (!FP.empty(frames)) {
                                    AnimateFrameCache.getInstance().addBitmapToMemory(iconRequest.url, frames);
                                }
                            }
                            L.debug(TAG, "downloadIcons end download:" + iconRequest.url);
                        } catch (Exception e) {
                            L.error(TAG, e);
                        } finally {
                            // The stream is closed before the response. An error while closing is
                            // logged and does not stop the loop.
                            try {
                                if (stream != null) {
                                    stream.close();
                                }
                                if (response != null) {
                                    response.close();
                                }
                            } catch (Exception e) {
                                L.error(TAG, e);
                            }
                        }
                    } else {
                        try {
                            Bitmap bitmap;
                            // The sized load is used only when both dimensions are positive.
                            // Otherwise the image loads at its own size.
                            if (iconRequest.width > 0 && iconRequest.height > 0) {
                                bitmap = ImageLoader2.loadImage(context, iconRequest.url, iconRequest.width, iconRequest.height);
                            } else {
                                bitmap = ImageLoader2.loadImage(context, iconRequest.url);
                            }
                            IconBitmapCache.getInstance().put(iconRequest.url, bitmap);
                        } catch (Exception e) {
                            // Failures for non-WebP icons go through the 5-second log throttle,
                            // while WebP failures are logged every time.
                            logThrottled("download icon error url = " + iconRequest.url + " " + e.toString());
                        }
                    }
                }
                // The count drops only after every request in the batch has been tried, and the
                // listener then gets true regardless of individual failures.
                pendingCount.getAndDecrement();
                if (listener != null) {
                    listener.onFinished(true);
                }
            }
        });
    }

    public interface DownloadListener {
        void onFinished(boolean success);
    }

    /**
     * The instance is created when InstanceHolder is first used, which happens on the first
     * getInstance call.
     */
    private static class InstanceHolder {
        static IconLoader instance = new IconLoader();
    }

    /**
     * The one-argument constructor leaves width and height at 0, which selects the unsized load.
     */
    public static class IconRequest {
        public String url;
        public int width;
        public int height;

        public IconRequest(String url) {
            this.url = url;
        }

        public IconRequest(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }

}
