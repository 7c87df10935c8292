/*
 * Times Fresco image requests and reports per-request size details to an image-monitor callback.
 * Each listener method captures the time and request id on the calling thread, then posts its work
 * to one background handler, so all map updates happen on that thread in post order.
 * onRequestStart records a start time. Producer-finish events parse byte count, bitmap size and
 * sample size from the producer's extra map. onRequestSuccess or onRequestFailure removes all of
 * it and hands it to the callback. A producer cache hit drops the start time, so that request's
 * end is not reported, and cancellation clears its data without reporting.
 */
package app.core;

import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.ICallBack;
import com.facebook.common.util.UriUtil;
import com.facebook.imagepipeline.listener.RequestListener2;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;

public class RequestMonitor implements RequestListener2 {


    /**
     * Every map is keyed by the Fresco request id except refInfos, which is keyed by the UI
     * component id given to putRefInfo and later read through context.getUiComponentId().
     */
    public final ConcurrentMap<String, Long> startTimes = new ConcurrentHashMap<>();
    public final ConcurrentMap<String, RefInfo> refInfos = new ConcurrentHashMap<>();

    public final ConcurrentMap<String, Long> byteCounts = new ConcurrentHashMap<>();
    public final ConcurrentMap<String, Pair<Integer, Integer>> bitmapSizes = new ConcurrentHashMap<>();
    public final ConcurrentMap<String, Integer> sampleSizes = new ConcurrentHashMap<>();

    /**
     * A single background thread: running every update here keeps a request's start, producer and
     * end work in the order it was posted.
     */
    public final android.os.Handler handler = ThreadUtils.newThreadHandler("RequestMonitor", Process.THREAD_PRIORITY_BACKGROUND);

    /**
     * Stays null until setCallback supplies one; while it is null, end events are only logged.
     */
    public ICallBack.ImgMonitorCallBack callback;

    public boolean debug;

    public RequestMonitor() {
    }

    public static RequestMonitor getInstance() {
        return InstanceHolder.getInstance();
    }

    public final long now() {
        return SystemClock.uptimeMillis();
    }


    /**
     * Returns -1 when no start time was recorded, for example after a cache hit removed it or on a
     * second end event for the same id; callers treat a negative value as "do not report".
     */
    private long getElapsedTime(@Nullable Long startTime, long endTime) {
        long elapsedTime = -1;
        if (startTime != null) {
            elapsedTime = endTime - startTime;
        }
        return elapsedTime;
    }

    private boolean isFromCache(@Nullable Map<String, String> map) {
        // Fresco marks cache hits with cached_value_found set to "true"; a missing map or key
        // counts as not cached.
        return map != null && "true".equals(MapUtils.get(map, "cached_value_found", ""));
    }

    private void parseExtraInfo(String requestId, @Nullable Map<String, String> map) {
        if (map == null) {
            return;
        }
        parseExtraInfoMap(requestId, map, "byteCount", byteCounts);

        // bitmapSize is preferred, and encodedImageSize is the fallback. Both go into the same
        // map, so a later producer's value overwrites an earlier one for the same request.
        if (MapUtils.containsKey(map, "bitmapSize", false)) {
            parseExtraInfoMap(requestId, map, "bitmapSize", bitmapSizes);
        } else {
            parseExtraInfoMap(requestId, map, "encodedImageSize", bitmapSizes);
        }

        parseExtraInfoMap(requestId, map, "sampleSize", sampleSizes);
    }


    /**
     * targetMap is raw because each key stores a different value type: Long for byteCount, a
     * width-height Pair for the sizes, and Integer for sampleSize.
     */
    private void parseExtraInfoMap(String requestId, @Nullable Map<String, String> map, String key, Map targetMap) {
        if (map == null) {
            return;
        }

        String value = MapUtils.get(map, key, "");
        if (TextUtils.isEmpty(value)) {
            return;
        }
        switch (key) {
            case "byteCount":
                long byteCount = ParseUtil2.parseLong(value, -1L);
                if (byteCount != -1) {
                    MapUtils.put(targetMap, requestId, byteCount);
                }
                break;
            case "bitmapSize":
            case "encodedImageSize":
                // Sizes arrive as "WxH", so "640x480" gives (640, 480). A value with no "x" is
                // ignored, and a side that fails to parse is stored as -1.
                int index = value.indexOf("x");
                if (index == -1) {
                    return;
                }
                int w = ParseUtil2.parseInt(value.substring(0, index), -1);
                int h = ParseUtil2.parseInt(value.substring(index + 1), -1);
                MapUtils.put(targetMap, requestId, new Pair<>(w, h));
                break;
            case "sampleSize":
                int sampleSize = ParseUtil2.parseInt(value, -1);
                if (sampleSize != -1) {
                    MapUtils.put(targetMap, requestId, sampleSize);
                }
                break;
        }
    }

    /**
     * Removes the entry as it reads it, so each per-request value is consumed by one end event
     * only.
     */
    private <V> V removeWithDefaultValueIfNull(ConcurrentMap<String, V> map, String key, V defaultValue) {
        V value = MapUtils.remove(map, key);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    public static class InstanceHolder {
        public static final RequestMonitor INSTANCE = new RequestMonitor();

        public static RequestMonitor getInstance() {
            return INSTANCE;
        }
    }

    public void putRefInfo(String id, RefInfo refInfo) {
        if (id == null || refInfo == null) {
            return;
        }
        MapUtils.put(refInfos, id, refInfo);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * A null argument keeps the current callback, so this method cannot clear it.
     */
    public void setCallback(ICallBack.ImgMonitorCallBack c) {
        if (c != null) {
            callback = c;
        }
    }

    @Override
    public boolean requiresExtraMap(@NonNull ProducerContext context, @NonNull String producerName) {
        // Returning true asks Fresco to build the extra maps that the producer-finish handlers
        // parse.
        return true;
    }

    @Override
    public void onProducerStart(@NonNull ProducerContext context, @NonNull String producerName) {

    }

    @Override
    public void onProducerEvent(@NonNull ProducerContext context, @NonNull String producerName, @NonNull String eventName) {

    }

    @Override
    public void onProducerFinishWithCancellation(@NonNull ProducerContext context,
                                                 @NonNull String producerName,
                                                 @androidx.annotation.Nullable Map<String, String> extraMap) {
        final String requestId = context.getId();
        if (debug) {
            KLog.debug("RequestMonitor", "onProducerFinishWithCancellation requestId:%s,producename:%s,extraMap:%s",
                    requestId,
                    producerName,
                    extraMap);
        }
        // Ignores requests with no recorded start time, so producer data is only kept for requests
        // this listener is timing.
        handler.post(() -> {
            if (!MapUtils.containsKey(startTimes, requestId, false)) {
                return;
            }
            // A cache hit removes the start time, so the later success or failure finds none,
            // computes -1 and sends nothing to the callback.
            if (isFromCache(extraMap)) {
                MapUtils.remove(startTimes, requestId);
            } else {
                parseExtraInfo(requestId, extraMap);
            }
        });
    }

    @Override
    public void onProducerFinishWithSuccess(@NonNull ProducerContext context,
                                            @NonNull String producerName,
                                            @androidx.annotation.Nullable Map<String, String> extraMap) {
        final String requestId = context.getId();
        if (debug) {
            KLog.debug("RequestMonitor", "onProducerFinishWithSuccess requestId:%s,producename:%s,extraMap:%s",
                    requestId,
                    producerName,
                    extraMap
            );
        }
        handler.post(() -> {
            if (!MapUtils.containsKey(startTimes, requestId, false)) {
                return;
            }
            if (isFromCache(extraMap)) {
                MapUtils.remove(startTimes, requestId);
            } else {
                parseExtraInfo(requestId, extraMap);
            }
        });
    }

    @Override
    public void onProducerFinishWithFailure(@NonNull ProducerContext context,
                                            String producerName,
                                            Throwable t,
                                            @androidx.annotation.Nullable Map<String, String> extraMap) {
        final String requestId = context.getId();
        if (debug) {
            KLog.debug("RequestMonitor", "onProducerFinishWithFailure requestId:%s,producename:%s,extraMap:%s",
                    requestId,
                    producerName,
                    extraMap
            );
        }

        handler.post(() -> {
            if (!MapUtils.containsKey(startTimes, requestId, false)) {
                return;
            }
            if (isFromCache(extraMap)) {
                MapUtils.remove(startTimes, requestId);
            } else {
                parseExtraInfo(requestId, extraMap);
            }
        });
    }

    @Override
    public void onUltimateProducerReached(@NonNull ProducerContext context, @NonNull String producerName, boolean successful) {

    }

    @Override
    public void onRequestStart(@NonNull ProducerContext context) {
        // The timestamp is taken before posting, so time spent waiting in the handler queue is not
        // counted.
        final long now = now();
        final String requestId = context.getId();
        handler.post(() -> MapUtils.put(startTimes, requestId, now));
    }

    @Override
    public void onRequestSuccess(@NonNull ProducerContext context) {
        final long now = now();
        final String requestId = context.getId();
        final ImageRequest imageRequest = context.getImageRequest();
        final String hostRef = context.getUiComponentId();
        handler.post(() -> {
            // Removing the start time here means a repeated end event for the same id finds none
            // and reports nothing.
            long elapsedTime = getElapsedTime(MapUtils.remove(startTimes, requestId), now);
            if (callback != null && elapsedTime >= 0) {
                boolean isNetwork = UriUtil.isNetworkUri(imageRequest.getSourceUri());
                String url = imageRequest.getSourceUri() == null ? "" : imageRequest.getSourceUri().toString();
                Integer encodedSize = context.getExtra("encoded_size", -1);

                Long byteCount = removeWithDefaultValueIfNull(byteCounts, requestId, -1L);
                Pair<Integer, Integer> bitmapSize = removeWithDefaultValueIfNull(bitmapSizes, requestId, new Pair<>(-1, -1));

                // When no byte count is known, memory is estimated at 4 bytes per pixel: 640x480
                // is 307,200 pixels, times 4 gives 1,228,800 bytes. Sizes of -1 leave byteCount at
                // -1.
                if (byteCount <= 0 && bitmapSize.first > 0 && bitmapSize.second > 0) {
                    byteCount = bitmapSize.first * bitmapSize.second * 4L;
                }
                // Sample size defaults to 1. The ref info is removed from refInfos by UI component
                // id, so it is handed over once.
                callback.onReqSuccess("fresco",
                        elapsedTime,
                        url,
                        encodedSize != null ? encodedSize : -1,
                        byteCount,
                        removeWithDefaultValueIfNull(sampleSizes, requestId, 1),
                        hostRef != null ? MapUtils.remove(refInfos, hostRef) : null,
                        bitmapSize.first,
                        bitmapSize.second,
                        isNetwork);

            }
            if (debug) {
                KLog.debug("RequestMonitor", "onRequestSuccess elapsedTime:%d ms,requestId:%s,url:%s",
                        elapsedTime,
                        requestId,
                        imageRequest.getSourceUri()
                );
            }
        });
    }

    @Override
    public void onRequestFailure(@NonNull ProducerContext context, @NonNull Throwable t) {

        final long now = now();
        final String requestId = context.getId();
        final ImageRequest imageRequest = context.getImageRequest();
        final String hostRef = context.getUiComponentId();
        handler.post(() -> {
            long elapsedTime = getElapsedTime(MapUtils.remove(startTimes, requestId), now);
            if (callback != null && elapsedTime >= 0) {
                boolean isNetwork = UriUtil.isNetworkUri(imageRequest.getSourceUri());
                String url = imageRequest.getSourceUri() == null ? "" : imageRequest.getSourceUri().toString();
                Integer encodedSize = context.getExtra("encoded_size", -1);

                Long byteCount = removeWithDefaultValueIfNull(byteCounts, requestId, -1L);
                Pair<Integer, Integer> bitmapSize = removeWithDefaultValueIfNull(bitmapSizes, requestId, new Pair<>(-1, -1));

                if (byteCount <= 0 && bitmapSize.first > 0 && bitmapSize.second > 0) {
                    byteCount = bitmapSize.first * bitmapSize.second * 4L;
                }
                // The fourth argument is a fixed -1; the other values are gathered exactly as in
                // onRequestSuccess.
                callback.onReqFail("fresco",
                        elapsedTime,
                        url,
                        -1,
                        encodedSize != null ? encodedSize : -1,
                        byteCount,
                        removeWithDefaultValueIfNull(sampleSizes, requestId, 1),
                        hostRef != null ? MapUtils.remove(refInfos, hostRef) : null,
                        bitmapSize.first,
                        bitmapSize.second,
                        isNetwork);
            }
            if (debug) {
                KLog.debug("RequestMonitor", "onRequestFailure elapsedTime:%d ms,requestId:%s,url:%s",
                        elapsedTime,
                        requestId,
                        imageRequest.getSourceUri()
                );
            }
        });
    }

    @Override
    public void onRequestCancellation(@NonNull ProducerContext context) {
        final long now = now();
        final String requestId = context.getId();
        // Only the request-id maps are cleared here; refInfos is left as it is.
        handler.post(() -> {
            // Cancellation only clears the start time and size data; nothing is sent to the callback.
            long elapsedTime = getElapsedTime(MapUtils.remove(startTimes, requestId), now);
            MapUtils.remove(byteCounts, requestId);
            MapUtils.remove(bitmapSizes, requestId);
            MapUtils.remove(sampleSizes, requestId);
            if (debug) {
                KLog.debug("RequestMonitor", "onRequestCancellation elapsedTime:%d ms,requestId:%s",
                        elapsedTime,
                        requestId
                );
            }
        });
    }
}
