/*
 * Counts response-body bytes per download id across OkHttp calls. The Factory builds one listener
 * per call from the request's String tag, and each listener adds the body byte count to the shared
 * static map under that id when the body ends. initTransferSize must put an entry before the body
 * finishes, or the bytes are dropped; calling it again resets the count to zero.
 */
package app.core;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.EventListener;

public class DownloadEventListener extends EventListener {
    public final String callId;
    public static final Map<String, AtomicLong> transferSizes = new ConcurrentHashMap<>();

    public static long getTransferSize(String id) {
        // Unknown ids read as 0, so a missing entry looks like no bytes transferred.
        AtomicLong value = transferSizes.get(id);
        if (value != null) {
            return value.get();
        }

        return 0L;
    }

    public static void initTransferSize(String id) {
        transferSizes.put(id, new AtomicLong(0L));
    }

    public DownloadEventListener(String id) {
        this.callId = id;
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);

        String id = call.request().tag(String.class);
        if (!TextUtils.equals(callId, id)) {
            LogUtil3.infof("DownloadEventListener", "responseBodyEnd, id %s, is not equal callId %s, ignore byteCount", callId, id);
            return;
        }

        AtomicLong valueInMap = transferSizes.get(callId);
        if (valueInMap == null) {
            LogUtil3.infof("DownloadEventListener", "responseBodyEnd, id %s, transferSize is null", callId);
            return;
        }

        // The atomic add keeps the total correct when parallel calls share one id.
        long after = valueInMap.addAndGet(byteCount);

        LogUtil3.infof("DownloadEventListener", "responseBodyEnd, id %s, update transferSize %s", callId, after);
    }

    public static class Factory implements EventListener.Factory {

        @Override
        public EventListener create(Call call) {
            String id = call.request().tag(String.class);
            return new DownloadEventListener(id);
        }
    }
}
