/*
 * Buffers hybrid-channel signal packets and hands them, one at a time with a delay between each,
 * to a single weakly held subscriber. onHySignalDataArrived keeps only the codes the subscriber
 * lists and wraps each one as a BinaryPayload. It posts the payload to the handler, whose enqueue
 * step adds it to the shared queue and starts a dispatch chain if none is running. Each dispatch
 * message delivers one payload and schedules the next until the queue is empty. When the queue
 * first grows past the threshold, an overflow report names the code with the most payloads
 * waiting.
 */
package app.core;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.report.monitor.api.HybridWupError;
import com.duowan.kiwi.base.transmit.api.AbsHySignalDispatcher;
import com.duowan.kiwi.base.transmit.hybrid.common.IHybridTransmitSubscriber;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 混合通道信令数据分发器
 */
public class HybridSignalDispatcher extends AbsHySignalDispatcher {

    public final int dispatchThreshold = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_hybrid_transmit_dispatch_threshold", 100);
    /**
     * True while a WHAT_DISPATCH chain is pending. Only the handler clears it, when it finds the
     * queue empty, so a second enqueue can't start a parallel chain.
     */
    public boolean dispatching = false;
    public boolean overflowing = false;
    public final WeakReference<IHybridTransmitSubscriber> subscriberRef;
    public final int dispatchInterval;
    /**
     * Created with no Looper argument, so it runs on the looper of the thread that builds the
     * dispatcher. Routing incoming data through WHAT_ENQUEUE puts enqueue and dispatch on that one
     * thread.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_ENQUEUE:
                    Object obj = msg.obj;
                    if (obj instanceof BinaryPayload) {
                        enqueue((BinaryPayload) obj);
                    }
                    break;
                case WHAT_DISPATCH:
                    // Each message delivers one payload and then re-posts itself after
                    // dispatchInterval. With 3 payloads queued and an interval of 5, deliveries
                    // happen at about 0, 5 and 10 ms, and the message at 15 ms finds the queue
                    // empty and ends the chain.
                    if (!SafeQueueOps.isEmpty(queue)) {
                        dispatchNext();
                        sendEmptyMessageDelayed(WHAT_DISPATCH, dispatchInterval);
                    } else {
                        dispatching = false;
                    }
                    break;
            }
        }
    };

    private static final int WHAT_ENQUEUE = 1;
    private static final int WHAT_DISPATCH = 0;

    public final Queue<BinaryPayload> queue = new ConcurrentLinkedQueue<>();

    public HybridSignalDispatcher(IHybridTransmitSubscriber subscriber) {
        subscriberRef = new WeakReference<>(subscriber);
        dispatchInterval = subscriber != null ? subscriber.getDispatchInterval() : 5;
    }

    public void destroy() {
        if (ArkValue.debuggable()) {
            KLog.debug("HybridDispatcher", "[destroy]");
        }
        handler.removeCallbacksAndMessages(null);
        SafeQueueOps.clear(queue);
    }

    public final void enqueue(BinaryPayload payload) {
        if (payload == null) return;
        SafeQueueOps.add(queue, payload);
        if (ArkValue.debuggable()) {
            KLog.debug("HybridDispatcher", "[enqueue] uri: %s, isWorking: %s, queueSize: %s", payload.getCode(), dispatching, queue.size());
        }
        if (!dispatching) {
            dispatching = true;
            handler.sendEmptyMessage(WHAT_DISPATCH);
        }
        // Checked after the add, so with a threshold of 100 the report fires when the 101st
        // payload is waiting.
        if (SafeQueueOps.size(queue) > dispatchThreshold && !overflowing) {
            overflowing = true;
            reportOverflow();
        }
    }

    /**
     * Counts the queued payloads per code and returns {code, count} for the most frequent code; an
     * empty queue gives {-1, 0}.
     */
    public final int[] findHotUri() {
        int[] result = new int[2]; // 0 -> uri; 1 -> count
        SparseArray<Integer> distribution = new SparseArray<>();
        for (BinaryPayload payload : queue) {
            if (payload != null) {
                int uri = payload.getCode();
                Integer count = distribution.get(uri);
                // noinspection ConstantConditions
                distribution.put(uri, (null == count ? 0 : count) + 1);
            }
        }
        int hotUri = -1;
        int count = 0;
        for (int i = 0; i < distribution.size(); i++) {
            Integer v = distribution.valueAt(i);
            // The strict less-than keeps the first maximum in SparseArray's ascending key order.
            // For codes 7, 5, 7, 5 both codes count 2, and 5 is returned.
            if (v != null && count < v) {
                hotUri = distribution.keyAt(i);
                count = v;
            }
        }
        ArrayUtils2.setInt(result, 0, hotUri);
        ArrayUtils2.setInt(result, 1, count);
        return result;
    }

    public void dispatchNext() {
        // The payload is removed before the subscriber is checked, so once the subscriber is
        // collected, queued payloads are consumed without being delivered.
        BinaryPayload payload = SafeQueueOps.poll(queue);
        if (payload == null) return;
        IHybridTransmitSubscriber subscriber = subscriberRef.get();
        if (subscriber != null) {
            if (ArkValue.debuggable()) {
                KLog.debug("HybridDispatcher", "[realDispatch] uri: %s", payload.getCode());
            }
            subscriber.onReceivedWupData(payload.getCode(), payload.getData());
        }
    }

    public final void reportOverflow() {
        ThreadUtils.runOnMainThread(() -> {
            IHybridTransmitSubscriber subscriber = subscriberRef.get();
            if (subscriber == null) return;
            HybridWupError error = subscriber.getReportError();
            if (error == null) return;
            int[] hotUri = findHotUri();
            error.setUri(String.valueOf(ArrayUtils2.getInt(hotUri, 0, 0)));
            error.setBusiType(subscriber.getBusiType());
            error.setCount(ArrayUtils2.getInt(hotUri, 1, 0));
            error.setInterval(dispatchInterval);
            ServiceCenter2.getService(IMonitorCenter.class).reportHybridWupError(error);
        });
    }

    @Override
    public boolean onHySignalDataArrived(int code, byte[] data) {
        IHybridTransmitSubscriber subscriber = subscriberRef.get();
        if (subscriber != null) {
            // Unlisted codes are dropped here, before any message or payload is created.
            if (CollectionUtils.contains(subscriber.getSubscribedUris(), code, false)) {
                Message msg = Message.obtain();
                msg.what = WHAT_ENQUEUE;
                msg.obj = new BinaryPayload(code, data);
                handler.sendMessage(msg);
            }
        }
        return true;
    }
}
