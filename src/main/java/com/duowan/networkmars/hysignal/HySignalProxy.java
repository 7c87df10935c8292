package com.duowan.networkmars.hysignal;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSRegisterApi;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The live side's entry to the signal service's push: a push uri is registered and unregistered
 * as a group of NSRegisterApi, the uris whose history messages are wanted are kept as one set, and
 * the counts of pushes queued and taken from the queue are kept for the receive logs.
 */
public class HySignalProxy {

    private static final HySignalProxy INSTANCE = new HySignalProxy();

    public final AtomicLong pushEnqueueCount = new AtomicLong();
    public final AtomicLong pushDequeueCount = new AtomicLong();
    public volatile Set<Long> registerMsgUriSet = Collections.emptySet();

    public static HySignalProxy getInstance() {
        return INSTANCE;
    }

    public void registerPushMsgListener(String pushMessageUri, NSRegisterApi.RegisterPushMsgListener listener) {
        NS.get(NSRegisterApi.class).registerGroup(Collections.singletonList(pushMessageUri), listener);
    }

    public void unregisterPushMsgListener(String pushMessageUri) {
        NS.get(NSRegisterApi.class).unRegisterGroup(Collections.singletonList(pushMessageUri), null);
    }

    /**
     * Replaces the whole set; a null set clears it.
     */
    public void updateRegisterMsgUriSet(Set<Long> msgUriSet) {
        registerMsgUriSet = msgUriSet == null ? Collections.<Long>emptySet() : new HashSet<>(msgUriSet);
    }

    public long getPushEnqueueCount() {
        return pushEnqueueCount.get();
    }

    public long getPushDequeueCount() {
        return pushDequeueCount.get();
    }
}
