package app.core;

import android.net.Uri;
import android.os.SystemClock;
import android.util.LruCache;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.biz.util.callback.ICallBack;
import com.facebook.imagepipeline.listener.BaseRequestListener2;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Request listener of the image pipeline: times each request and reports its end to the monitor
 * callback set at init, with the page/location of the view that shows it (bound by controller id).
 */
public class ImageLoadMonitor extends BaseRequestListener2 {
    private static final String TAG = "ImageLoadMonitor";
    private static final String NETWORK_PRODUCER = "NetworkFetchProducer";
    private static final ImageLoadMonitor sInstance = new ImageLoadMonitor();

    private final Map<String, Long> mStartTimes = new ConcurrentHashMap<>();
    private final Set<String> mFromNetwork = ConcurrentHashMap.newKeySet();
    // controller id -> view ref; bounded, since controllers are not told when they go away
    private final LruCache<String, RefInfo> mViewRefs = new LruCache<>(256);
    private volatile ICallBack.ImgMonitorCallBack mCallBack;
    private volatile boolean mDebug;

    public static ImageLoadMonitor getInstance() {
        return sInstance;
    }

    public void setCallBack(ICallBack.ImgMonitorCallBack callBack) {
        mCallBack = callBack;
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public void bindViewRef(String controllerId, RefInfo refInfo) {
        if (controllerId == null) {
            return;
        }
        if (refInfo == null) {
            mViewRefs.remove(controllerId);
        } else {
            mViewRefs.put(controllerId, refInfo);
        }
    }

    @Override
    public void onRequestStart(ProducerContext producerContext) {
        mStartTimes.put(producerContext.getId(), SystemClock.uptimeMillis());
    }

    @Override
    public void onUltimateProducerReached(ProducerContext producerContext, String producerName, boolean successful) {
        if (NETWORK_PRODUCER.equals(producerName)) {
            mFromNetwork.add(producerContext.getId());
        }
    }

    @Override
    public void onRequestSuccess(ProducerContext producerContext) {
        report(producerContext, null);
    }

    @Override
    public void onRequestFailure(ProducerContext producerContext, Throwable throwable) {
        report(producerContext, throwable);
    }

    @Override
    public void onRequestCancellation(ProducerContext producerContext) {
        mStartTimes.remove(producerContext.getId());
        mFromNetwork.remove(producerContext.getId());
    }

    private void report(ProducerContext producerContext, Throwable throwable) {
        String id = producerContext.getId();
        Long start = mStartTimes.remove(id);
        boolean fromCache = !mFromNetwork.remove(id);
        long cost = start == null ? 0 : SystemClock.uptimeMillis() - start;
        Uri uri = producerContext.getImageRequest().getSourceUri();
        String url = uri.toString();
        String host = uri.getHost() == null ? "" : uri.getHost();
        String uiId = producerContext.getUiComponentId();
        RefInfo refInfo = uiId == null ? null : mViewRefs.get(uiId);
        if (mDebug) {
            KLog.debug(TAG, "request end url=%s cost=%d fromCache=%b error=%s", url, cost, fromCache, throwable);
        }
        ICallBack.ImgMonitorCallBack callBack = mCallBack;
        if (callBack == null) {
            return;
        }
        if (throwable == null) {
            callBack.onReqSuccess(url, cost, host, 0, 0, 0, refInfo, 0, 0, fromCache);
        } else {
            callBack.onReqFail(url, cost, host, -1, 0, 0, 0, refInfo, 0, 0, true);
        }
    }
}
