/*
 * Keeps a process-wide map from each hybrid subscriber to the HybridSignalDispatcher that wraps
 * it, and registers those dispatchers with the IChannelMsgPusher service. Subscribing and
 * unsubscribing are synchronized on the single instance, so the map and the pusher registrations
 * change together.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.kiwi.base.transmit.api.IChannelMsgPusher;
import com.duowan.kiwi.base.transmit.hybrid.common.IHybridTransmitSubscriber;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 移动端事件订阅管理器<br>
 */
public class HybridSubscriberRegistry {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile HybridSubscriberRegistry instance;
    public final Map<IHybridTransmitSubscriber, HybridSignalDispatcher> subscriberMap = new HashMap<>();

    public static HybridSubscriberRegistry getInstance() {
        if (instance == null) {
            synchronized (HybridSubscriberRegistry.class) {
                if (instance == null) {
                    instance = new HybridSubscriberRegistry();
                }
            }
        }

        return instance;
    }

    public synchronized void subscribe2(IHybridTransmitSubscriber subscriber) {
        if (subscriber != null) {
            // A subscriber already in the map is ignored, so repeated subscribe2 calls never
            // create a second dispatcher for it.
            if (MapUtils.containsKey(subscriberMap, subscriber, false)) {
                return;
            }
            HybridSignalDispatcher dispatcher = new HybridSignalDispatcher(subscriber);
            MapUtils.put(subscriberMap, subscriber, dispatcher);
            ServiceCenter2.getService(IChannelMsgPusher.class).subscribe(dispatcher);
        }
    }

    @SuppressLint({"AvoidExMethodDefaultNull"})
    public synchronized void unSubscribe(IHybridTransmitSubscriber subscriber) {
        if (subscriber != null) {
            HybridSignalDispatcher dispatcher = MapUtils.get(subscriberMap, subscriber, null);
            if (dispatcher != null) {
                ServiceCenter2.getService(IChannelMsgPusher.class)
                        .unSubscribe(dispatcher);
                dispatcher.destroy();
            }
            // Removal runs even when no dispatcher was found, so the subscriber is out of the map
            // either way.
            MapUtils.remove(subscriberMap, subscriber);
        }
    }
}
