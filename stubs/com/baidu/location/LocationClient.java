package com.baidu.location;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient), which no
 * registry here serves: it keeps its options, listeners and started state, but there is no
 * location engine behind it, so no fix is ever reported to the listeners.
 */
public class LocationClient {
    public final Context context;
    public LocationClientOption option = new LocationClientOption();
    public final CopyOnWriteArrayList<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    public volatile boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
