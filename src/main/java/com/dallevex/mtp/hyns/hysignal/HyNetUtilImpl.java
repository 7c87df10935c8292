/*
 * Adapts the signal client's link state, link info and local IP stack to the NSNetUtilApi
 * interface, and fans link-state events out to caller listeners. The instance registers itself
 * with HySignalClient as a link-status and network-change listener. It keeps two listener maps,
 * one keyed by integer logic type and one by LinkType, and onLinkStateChange notifies both groups.
 * The IP stack is read once, lazily, then refreshed by onNetworkChange. Pings go through
 * LiveLaunchServant and stamp start and end times into trace maps.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.duowan.HUYA.PingSignalContext;
import com.duowan.HUYA.api.LiveLaunchServant;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;
import com.dallevex.mtp.utils.StringUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.SafeLogger;

/**
 * One instance serves as the public API and as the client's listener, so client events pass
 * through it before reaching callers.
 */
public class HyNetUtilImpl implements NSNetUtilApi, NSNetUtilApi.LinkStatusListener, NSNetUtilApi.NetworkChangeListener {

    /**
     * The inner sets are plain HashSets, so every read, write and iteration of them happens while
     * synchronized on the owning map; the concurrent map alone does not guard the sets.
     */
    public final Map<Integer, Set<LinkStatusListener>> linkStatusListeners = new ConcurrentHashMap<>();
    public final Map<LinkType, Set<LinkStatusInfoListener>> linkStatusInfoListeners = new ConcurrentHashMap<>();

    /**
     * Holds None until getLocalIPStackFromCache first runs; volatile so a value written by
     * onNetworkChange is visible to other threads that read it.
     */
    public volatile HySignalIPStack cachedIPStack = HySignalIPStack.None;
    /**
     * Flips to true once, guarding the one-time initial read and the network-change registration.
     */
    public final AtomicBoolean ipStackCacheInitialized = new AtomicBoolean(false);

    @Override
    public boolean addLinkStatusListener(int logicType, LinkStatusListener linkStatusListener) {
        synchronized (linkStatusListeners) {
            // This object, not the caller's listener, is registered with the client, so client
            // events arrive at onLinkStateChange, which forwards them to the stored set.
            HySignalClient.getInstance().addLinkStatusListener(LinkType.getType(logicType), this);
            Set<LinkStatusListener> listeners = linkStatusListeners.get(logicType);
            if (listeners == null) {
                listeners = new HashSet<>();
                linkStatusListeners.put(logicType, listeners);
            }
            // Returns false when this listener is already present for the logic type, since
            // HashSet ignores duplicates.
            return listeners.add(linkStatusListener);
        }
    }

    @Override
    public boolean removeLinkStatusListener(int logicType, LinkStatusListener linkStatusListener) {
        synchronized (linkStatusListeners) {
            Set<LinkStatusListener> listeners = this.linkStatusListeners.get(logicType);
            if (listeners == null) {
                // Nothing was ever added for this logic type. Removing the last listener leaves an
                // empty set in the map and does not unregister this object from the client.
                return false;
            }
            return listeners.remove(linkStatusListener);
        }
    }

    @Override
    public boolean isLongLinkConnected(LinkType linkType) {
        return HySignalClient.getInstance().isLongLinkConnected(linkType);
    }

    @Override
    public void pingSignal(Map<String, Long> mTracePoint, PingCallBack callBack) {
        this.pingSignal("launch", "pingSignal", mTracePoint, callBack);
    }

    @Override
    public void pingSignal(String sWupServant, String sFuncName, Map<String, Long> mTracePoint, PingCallBack callBack) {
        // If either name is empty, both are reset to the default pair, so a half-specified target
        // is never sent.
        if (StringUtils.isNullOrEmpty(sWupServant) || StringUtils.isNullOrEmpty(sFuncName)) {
            sWupServant = "launch";
            sFuncName = "pingSignal";
        }
        // With no callback there is nowhere to report a result, so the ping is dropped after
        // logging.
        if (callBack == null) {
            SafeLogger.info("HyNetUtilImpl","ping callBack is null");
            return;
        }
        if (mTracePoint == null) {
            SafeLogger.info("HyNetUtilImpl","ping map is null");
            callBack.onFail("ping map is null");
            return;
        }
        // start is read again in onResponse to compute cost; for example, start 1000 and end 1250
        // logs cost 250.
        long start = System.currentTimeMillis();
        // The caller's own map is mutated and then sent as the request's trace points.
        mTracePoint.put("sdk_start", start);
        PingSignalContext pingSignalContext = new PingSignalContext();
        pingSignalContext.sFuncName = sFuncName;
        pingSignalContext.sWupServant = sWupServant;
        pingSignalContext.mTracePoint = mTracePoint;
        // The request is enqueued and the method returns at once; each callback branch below ends
        // in exactly one callBack call.
        NS.get(LiveLaunchServant.class).pingSignal(pingSignalContext).enqueue(new NSCallback<PingSignalContext>() {
            @Override
            public void onResponse(NSResponse<PingSignalContext> response) {
                // A malformed response is logged and reported to the caller as a failure.
                if (response == null || response.getData() == null || response.getData().getMTracePoint() == null) {
                    SafeLogger.info("HyNetUtilImpl","ping onResponse error");
                    callBack.onFail("ping onResponse error");
                    return;
                }
                long end = System.currentTimeMillis();
                // sdk_end goes into the map carried by the response, and that map, not the
                // caller's original, is what onSuccess receives.
                response.getData().mTracePoint.put("sdk_end", end);
                SafeLogger.info("HyNetUtilImpl","ping success sdk_start:" + start + "|sdk_end:" + end + "|cost:" + (end - start));
                callBack.onSuccess(response.getData().mTracePoint);
            }

            @Override
            public void onCancelled() {
                SafeLogger.info("HyNetUtilImpl","ping onCancel");
                callBack.onFail("cancel");
            }

            @Override
            public void onError(NSException tarsException) {
                // A null exception still yields a failure, reported as "error", so the caller
                // hears back on this path too.
                if (tarsException != null) {
                    SafeLogger.info("HyNetUtilImpl","ping onError:" + tarsException.getMessage());
                    callBack.onFail(tarsException.getMessage());
                } else {
                    SafeLogger.info("HyNetUtilImpl","ping onError null");
                    callBack.onFail("error");
                }

            }
        });
    }

    @Override
    public String getNetStatusDesc() {
        return NSDetectNetMgr.n().m();
    }

    @Override
    public Boolean isInterNetConnect() {
        return NSDetectNetMgr.n().p();
    }

    @Override
    public Boolean isICMPConnect() {
        return NSDetectNetMgr.n().o();
    }

    @Override
    public boolean isLongLinkConnected(int logicType) {
        // The logic type is mapped through LinkType.getType so the same client query serves both
        // overloads.
        return HySignalClient.getInstance().isLongLinkConnected(LinkType.getType(logicType));
    }

    @Override
    public int getLinkStatus(int logicType) {
        return HySignalClient.getInstance().getLinkStatus(LinkType.getType(logicType));
    }

    @Override
    public SignalLinkInfo getLinkInfo(LinkType linkType) {
        return HySignalClient.getInstance().getLinkInfo(linkType);
    }

    @Override
    public HySignalIPStack getLocalIPStack() {
        int ipStack = HySignalClient.getInstance().getLocalIPStack();
        SafeLogger.debug("HyNetUtilImpl","getLocalIPStack: " + ipStack);
        // The client's integer is used directly as an index into values(), so it must match the
        // enum's declaration order; a value outside that range throws
        // ArrayIndexOutOfBoundsException.
        return HySignalIPStack.values()[ipStack];
    }

    /**
     * 从缓存中获取的第一次可以直接调 {@link HyNetUtilImpl#getLocalIPStack()} 获取
     * 后面使用缓存
     */
    @Override
    public HySignalIPStack getLocalIPStackFromCache() {
        // compareAndSet lets only the first caller do the initial read and register for network
        // changes; later calls just return the cached field.
        if (ipStackCacheInitialized.compareAndSet(false, true)) {
            this.cachedIPStack = getLocalIPStack();
            HySignalClient.getInstance().addNetworkChangeListener(this);
        }
        SafeLogger.debug("HyNetUtilImpl","getLocalIPStackFromCache: " + this.cachedIPStack);
        return cachedIPStack;
    }

    @Override
    public boolean addConnStateChangeListener(LinkType linkType, LinkStatusInfoListener linkStatusListener) {
        // Unlike addLinkStatusListener, the client registration here happens outside the lock.
        HySignalClient.getInstance().addLinkStatusListener(linkType, this);
        synchronized (linkStatusInfoListeners) {
            Set<LinkStatusInfoListener> linkStatusInfoListeners1 = this.linkStatusInfoListeners.get(linkType);
            if (linkStatusInfoListeners1 == null) {
                linkStatusInfoListeners1 = new HashSet<>();
                this.linkStatusInfoListeners.put(linkType, linkStatusInfoListeners1);
            }
            return linkStatusInfoListeners1.add(linkStatusListener);
        }

    }

    @Override
    public boolean removeConnStateChangeListener(LinkType linkType, LinkStatusInfoListener linkStatusListener) {
        synchronized (linkStatusInfoListeners) {
            Set<LinkStatusInfoListener> linkStatusListeners1 = this.linkStatusInfoListeners.get(linkType);
            if (linkStatusListeners1 == null) {
                return false;
            }
            return linkStatusListeners1.remove(linkStatusListener);
        }
    }

    @Override
    public void onLinkStateChange(int logicType, boolean isActive) {
        // Integer-keyed listeners are told first, then LinkType-keyed ones; each loop holds its
        // map's lock, so add and remove calls on other threads wait until that dispatch finishes.
        synchronized (linkStatusListeners) {
            Set<LinkStatusListener> listeners = this.linkStatusListeners.get(logicType);
            if (listeners != null) {
                for (LinkStatusListener listener : listeners) {
                    if (listener != null) {
                        listener.onLinkStateChange(logicType, isActive);
                    }
                }
            }
        }

        synchronized (linkStatusInfoListeners) {
            Set<LinkStatusInfoListener> listeners1 = this.linkStatusInfoListeners.get(LinkType.getType(logicType));
            if (listeners1 != null) {
                for (LinkStatusInfoListener listener : listeners1) {
                    if (listener != null) {
                        // Each info listener also receives a SignalLinkInfo fetched from the
                        // client, queried once per listener.
                        listener.onLinkStateChange(LinkType.getType(logicType), isActive, getLinkInfo(LinkType.getType(logicType)));
                    }
                }
            }
        }
    }

    @Override
    public void onNetworkChange() {
        // Overwrites the cache with a fresh read from the client, so later
        // getLocalIPStackFromCache calls return the stack for the new network.
        this.cachedIPStack = getLocalIPStack();
        SafeLogger.debug("HyNetUtilImpl","onNetChange mLocalIPStack = " + this.cachedIPStack.value());
    }

}
