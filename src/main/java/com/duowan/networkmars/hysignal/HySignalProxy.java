package com.duowan.networkmars.hysignal;

import com.dallevex.hysignal.core.HySignalClient;
import app.core.LiveConfigManager;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The live side's entry to the signal service's push: a push uri is registered and unregistered
 * as a group of NSRegisterApi, the uris whose history messages are wanted are kept as one set, and
 * the counts of pushes queued and taken from the queue are kept for the receive logs. init hands
 * the request link's state and the network's changes to the live side's listeners; the login uid
 * goes to the long link.
 */
public class HySignalProxy {

    private static final HySignalProxy INSTANCE = new HySignalProxy();

    public final AtomicLong pushEnqueueCount = new AtomicLong();
    public final AtomicLong pushDequeueCount = new AtomicLong();
    public volatile Set<Long> registerMsgUriSet = Collections.emptySet();

    public static HySignalProxy getInstance() {
        return INSTANCE;
    }

    public interface HySignalLinkStateListenter {
        void onLinkStateChanged(boolean isConnected);
    }

    public interface NetworkChangeListener {
        void onNetworkChanged(boolean enable);
    }

    public volatile HySignalLinkStateListenter linkStateListener;
    public volatile NetworkChangeListener networkChangeListener;
    public volatile long targetId;
    /** Heartbeat interval of the live side's link, in milliseconds. */
    public volatile int interval;
    public volatile boolean initialized;

    public final NSNetUtilApi.LinkStatusListener linkStatusListener = new NSNetUtilApi.LinkStatusListener() {
        @Override
        public void onLinkStateChange(int logicType, boolean isActive) {
            HySignalLinkStateListenter listener = linkStateListener;
            if (listener != null) {
                listener.onLinkStateChanged(isActive);
            }
        }
    };

    public final NSNetUtilApi.NetworkChangeListener hySignalNetworkListener = new NSNetUtilApi.NetworkChangeListener() {
        @Override
        public void onNetworkChange() {
            NetworkChangeListener listener = networkChangeListener;
            if (listener != null) {
                listener.onNetworkChanged(Boolean.TRUE.equals(NS.get(NSNetUtilApi.class).isInterNetConnect()));
            }
        }
    };

    /**
     * Registers once on the request long link's state and on the network's changes.
     */
    public synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        NS.get(NSNetUtilApi.class).addLinkStatusListener(LinkType.DEF_REQUEST_LONG_LINK.getTypeId(), linkStatusListener);
        HySignalClient.getInstance().addNetworkChangeListener(hySignalNetworkListener);
    }

    /**
     * Stops handing the link state on; the network listener stays with the client, which can't drop
     * it, and finds no listener here.
     */
    public synchronized void release() {
        if (initialized) {
            NS.get(NSNetUtilApi.class).removeLinkStatusListener(LinkType.DEF_REQUEST_LONG_LINK.getTypeId(), linkStatusListener);
        }
        initialized = false;
        linkStateListener = null;
        networkChangeListener = null;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setLinkStateListener(HySignalLinkStateListenter listener) {
        linkStateListener = listener;
    }

    public void setNetworkChangeListener(NetworkChangeListener listener) {
        networkChangeListener = listener;
    }

    /**
     * The channel the room's pushes are cast to: the live channel; a mobile live has no sub channel
     * of its own, so it is the same.
     */
    public long getTopChannelForCast() {
        return LiveConfigManager.getInstance().getChannelId();
    }

    public long getSubChannelForCast() {
        return LiveConfigManager.getInstance().getChannelId();
    }

    public final CopyOnWriteArrayList<ServicePushObserver> pushObservers = new CopyOnWriteArrayList<>();

    /**
     * Hands every push of the long link to the observers.
     */
    public final NSLongLinkApi.PushListener observerPushListener = new NSLongLinkApi.PushListener() {
        @Override
        public void onPush(NSLongLinkApi.HySignalMessage message) {
            for (ServicePushObserver observer : pushObservers) {
                observer.onReceiveEvent(message.iUri, message.sMsg);
            }
        }

        @Override
        public void onLinkStateChange(int state) {
        }
    };

    /**
     * The first observer starts listening on the long link, the last one to go stops it.
     */
    public synchronized void addPushObserver(ServicePushObserver observer) {
        if (observer == null || pushObservers.contains(observer)) {
            return;
        }
        pushObservers.add(observer);
        if (pushObservers.size() == 1 && NS.isApiInit(NSLongLinkApi.class)) {
            NS.get(NSLongLinkApi.class).addPushListener(observerPushListener);
        }
    }

    public synchronized void removePushObserver(ServicePushObserver observer) {
        if (pushObservers.remove(observer) && pushObservers.isEmpty() && NS.isApiInit(NSLongLinkApi.class)) {
            NS.get(NSLongLinkApi.class).removePushListener(observerPushListener);
        }
    }

    public void onLogin(long uid) {
        NS.get(NSUserInfoApi.class).updateUid(uid);
    }

    public void onLogout() {
        NS.get(NSUserInfoApi.class).updateUid(0);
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
