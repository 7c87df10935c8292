package app.core;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wraps Baidu's location client: the app's {@link LocationListener}s are registered with it
 * through one adapter each, so the same listener can be unregistered later. After release the
 * wrapper holds no client and every call does nothing.
 */
public class LocationClientWrapper {
    public volatile LocationClient client;
    public final Map<LocationListener, BDAbstractLocationListener> adapters = new ConcurrentHashMap<>();

    public LocationClientWrapper(Context context) {
        client = new LocationClient(context);
    }

    public LocationClientOption getLocOption() {
        LocationClient c = client;
        return c == null ? new LocationClientOption() : c.getLocOption();
    }

    public void setLocOption(LocationClientOption option) {
        LocationClient c = client;
        if (c != null) {
            c.setLocOption(option);
        }
    }

    public void registerLocationListener(final LocationListener listener) {
        LocationClient c = client;
        if (c == null || listener == null || adapters.containsKey(listener)) {
            return;
        }
        BDAbstractLocationListener adapter = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                listener.onReceiveLocation(location);
            }
        };
        adapters.put(listener, adapter);
        c.registerLocationListener(adapter);
    }

    public void unRegisterLocationListener(LocationListener listener) {
        if (listener == null) {
            return;
        }
        BDAbstractLocationListener adapter = adapters.remove(listener);
        LocationClient c = client;
        if (c != null && adapter != null) {
            c.unRegisterLocationListener(adapter);
        }
    }

    public void start() {
        LocationClient c = client;
        if (c != null) {
            c.start();
        }
    }

    public void stop() {
        LocationClient c = client;
        if (c != null) {
            c.stop();
        }
    }

    /**
     * Stops the client and drops it with all listener adapters.
     */
    public void release() {
        LocationClient c = client;
        client = null;
        if (c != null) {
            c.stop();
            for (BDAbstractLocationListener adapter : adapters.values()) {
                c.unRegisterLocationListener(adapter);
            }
        }
        adapters.clear();
    }
}
