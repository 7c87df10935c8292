/*
 * Wraps a location client behind a lazily created singleton. The caller first creates the client
 * with startLocationClient, then calls startLocating, which registers this object as the location
 * callback and starts the client. onReceiveLocation keeps valid fixes as the last location and,
 * after each valid fix, reapplies a ten-minute scan interval and restarts the client. Each queued
 * ReceiveListener is notified once with every result, valid or not, and is then removed. release
 * stops locating and clears the client, the last location and the listeners. The public state is
 * shared under the object's monitor.
 */
package com.dallevex.live.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.LocationClientWrapper;
import app.core.LocationListener;

public class LocationBDUtil implements LocationListener {

    /**
     * The field is volatile so the double-checked locking in getInstance never hands out a partly
     * built instance; the singleton is built with the global application context.
     */
    public static volatile LocationBDUtil instance;

    public BDLocation lastLocation;
    public LocationClientWrapper locationClient;
    public List<ReceiveListener> listeners = new ArrayList<>();

    public static LocationBDUtil getInstance() {
        if (instance == null) {
            synchronized (LocationBDUtil.class) {
                if (instance == null) {
                    instance = new LocationBDUtil(ArkValue.gContext);
                }
            }
        }
        return instance;
    }

    /**
     * The context argument is ignored; the client is only created later in startLocationClient.
     */
    public LocationBDUtil(Context context) {
    }

    /**
     * Returns false for null and for the five listed type codes, and true for any other code; a
     * non-null location is logged before the check.
     */
    public static boolean isLocationValid(BDLocation bdLocation) {
        if (bdLocation != null) {
            L.info("LocationBDUtil", "location.getLocType " + bdLocation.getLocType());
        }

        if (bdLocation == null || bdLocation.getLocType() == 167
            || bdLocation.getLocType() == 162 || bdLocation.getLocType() == 505 ||
            bdLocation.getLocType() == 0 || bdLocation.getLocType() == 62) {
            return false;
        }

        return true;
    }

    /**
     * 实现定位回调监听
     */
    @Override
    public synchronized void onReceiveLocation(BDLocation location) {
        if (isLocationValid(location)) {
            lastLocation = location;
            if (locationClient != null) {
                // change scanSpan
                LocationClientOption locationClientOption = new LocationClientOption(locationClient.getLocOption());
                // 10 * 60 * 1000 = 600,000 milliseconds, so after the first valid fix the client
                // rescans every ten minutes. The option is copied from the current one so its
                // other settings carry over.
                locationClientOption.setScanSpan(10 * 60 * 1000);
                locationClient.setLocOption(locationClientOption);
                locationClient.start();
            }

            L.info("LocationBDUtil", String.format("Location success：latitude:%s , lontitude:%s, LocType:%s, getAddrStr:%s",
                                                   location.getLatitude(), location.getLongitude(), location.getLocType(), location.getAddrStr()));
        } else {
            // This branch also runs for a null location, since isLocationValid returns false for
            // null.
            if (location == null) {
                L.error("LocationBDUtil", "Location failed: null location");
            } else {
                L.error("LocationBDUtil", "Location failed locType:" + location.getLocType() + "\ndescription: "
                    + location.getLocTypeDescription());
            }
        }

        // Listeners are one-shot: each non-null listener gets this result, even a null or invalid
        // one, and is then removed through the iterator, so another fix needs addListener again.
        // Null entries are skipped and stay in the list.
        Iterator<ReceiveListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ReceiveListener next = iterator.next();
            if (next != null) {
                next.onLocationReceived(location);
                iterator.remove();
            }
        }
    }

    /**
     * Removing before adding means a listener is never queued twice; re-adding it moves it to the
     * end of the notification order.
     */
    public synchronized void addListener(ReceiveListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        listeners.remove(listener);
        listeners.add(listener);
    }

    public synchronized BDLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * This only creates the client, and only once. Until startLocating is called, no callback is
     * registered and no fix arrives.
     */
    public synchronized void startLocationClient(Context context) {
        if (locationClient == null) {
            locationClient = new LocationClientWrapper(context);
        }
    }

    public synchronized void release() {
        stopLocating();
        if (locationClient != null) {
            locationClient.release();
            locationClient = null;
        }
        lastLocation = null;
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * This does nothing when startLocationClient has not run. The client's current option is set
     * again before each start.
     */
    public synchronized void startLocating() {
        if (locationClient == null) {
            return;
        }
        locationClient.registerLocationListener(this);
        locationClient.setLocOption(locationClient.getLocOption());
        locationClient.start();
    }

    public synchronized void stopLocating() {
        if (locationClient == null) {
            return;
        }
        locationClient.unRegisterLocationListener(this);
        locationClient.stop();
    }

    public interface ReceiveListener {
        void onLocationReceived(BDLocation location);

        void onLocationStarted();

        void onLocationStopped();
    }
}
